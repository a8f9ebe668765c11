/*
 * One serializable record is used for articles, videos and ads alike. Every field exists on every
 * instance, and type tells the reader which fields apply. Nothing ties the fields to the type, so
 * readers must pick fields by type themselves; a field that does not apply stays null unless it is
 * set.
 */
package com.obbero.youdaocar.entity.home.find;

import java.io.Serializable;
import java.util.List;

/**
 * 文章、视频、广告条目，type 0 文章 1 视频 2 广告
 */
public class FindNewEntity implements Serializable {
    private String id;
    /**
     * Defaults to 0 when never set, which is the article code, so an entry with no type reads as
     * an article.
     */
    private int type;
    /**
     * List of image strings, null until set; its size is not checked here.
     */
    private List<String> imageUrlList;
    private String articleTitle;
    private String articleSource;
    /**
     * int counter defaulting to 0.
     */
    private int readNumber;
    /**
     * Held as text; no date parsing happens here.
     */
    private String createDate;
    /**
     * Video fields, used alongside type 1.
     */
    private String videoUrl;
    private String videoCover;
    /**
     * Ad fields, with the same names BannerEntity uses.
     */
    private String adImage;
    private String adLink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public int getReadNumber() {
        return readNumber;
    }

    public void setReadNumber(int readNumber) {
        this.readNumber = readNumber;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }
}
