// Stand-in for the app's PHP backend (see Backend): one feedback sent by a user.
package backend;

public class Feedback {
    public User user;
    public String comments = "";
    public String phone = "";
    public long addtime;
}
