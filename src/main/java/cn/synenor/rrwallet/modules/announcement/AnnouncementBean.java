package cn.synenor.rrwallet.modules.announcement;

/**
 * One announcement of shop/noticeInfo: picture, title, time text and the page it links to.
 */
public class AnnouncementBean {
    private String title;
    private String pic;
    private String addtime;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getLink() {
        return link;
    }
}
