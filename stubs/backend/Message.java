// Stand-in for the app's PHP backend (see Backend): a system message or an announcement.
package backend;

/**
 * A system message to one user (user/getPush; user null = to everyone) or an announcement
 * (shop/noticeInfo). text is shown on its own page (the content / link URL).
 */
public class Message {
    public int id;
    public User user;
    public String title = "";
    public String description = "";
    public String text = "";
    public long addtime;
}
