/*
 * Plain holder for one push message, filled through its setters and read through its getters. No
 * field is checked or defaulted, so any of them may be null.
 */
package cn.synenor.rrwallet.entity;

/**
 * A push message from user/getPush; content is the URL opened on tap.
 */
public class Message {
    private String title;
    private String description;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
