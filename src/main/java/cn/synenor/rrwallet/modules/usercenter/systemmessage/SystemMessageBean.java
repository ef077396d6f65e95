/*
 * Holds one system message: title, description, time, logo image and the content to open, all as
 * strings filled through the setters. addtime must be parsed before it can be formatted as a date.
 */
package cn.synenor.rrwallet.modules.usercenter.systemmessage;

/**
 * One system message of user/getPush. addtime is in seconds; content is the page opened on a tap.
 */
public class SystemMessageBean {

    private String title;
    private String description;
    private String addtime;
    private String logo;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
