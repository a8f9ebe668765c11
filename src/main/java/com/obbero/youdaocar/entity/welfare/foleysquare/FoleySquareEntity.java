/*
 * Serializable data for one square post: a cover image, a title and subtitle, a creation date, a
 * like flag, a like count and an external link.
 */
package com.obbero.youdaocar.entity.welfare.foleysquare;

import java.io.Serializable;

public class FoleySquareEntity implements Serializable {
    private String defaultImage;
    private String title;
    private String viceTitle;
    /**
     * The date is stored as text and is not parsed here.
     */
    private String createDate;
    /**
     * The like state is an int flag that is kept apart from the count.
     */
    private int isLike;
    /**
     * Changing the flag does not change this count, so a like toggle has to update both fields.
     */
    private int likeNumber;
    /**
     * Holds the link target as given; it is not checked or parsed here.
     */
    private String externalLink;

    public String getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }
}
