/*
 * Serializable message record with a title, a creation date and content, all strings exposed
 * through plain getters and setters with no checks.
 */
package com.obbero.youdaocar.entity.mine;

import java.io.Serializable;

public class MessageEntity implements Serializable {
    private String messageTitle;
    /**
     * Kept as text; this class does no date ordering or formatting.
     */
    private String createDate;
    private String content;

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
