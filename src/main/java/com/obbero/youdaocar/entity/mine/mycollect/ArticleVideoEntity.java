/*
 * Extends the feed list item with the full article body, a collect flag, related articles and a
 * screenshot string, so one object serves both the list and the detail view.
 */
package com.obbero.youdaocar.entity.mine.mycollect;

import com.obbero.youdaocar.entity.home.find.FindNewEntity;

/**
 * 文章视频：列表条目加正文、收藏状态（1 已收藏）、相关文章和精彩截图（逗号分隔）
 */
public class ArticleVideoEntity extends FindNewEntity {
    /**
     * Holds the article body as received; it is not escaped or wrapped here.
     */
    private String articleContent;
    /**
     * Stored as an int flag; the class comment gives 1 as collected.
     */
    private int isCollect;
    private String relateArticle;
    /**
     * Several screenshot addresses are packed into one string; splitting it on commas gives each
     * address in turn.
     */
    private String wonderfulScreenUrl;

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getRelateArticle() {
        return relateArticle;
    }

    public void setRelateArticle(String relateArticle) {
        this.relateArticle = relateArticle;
    }

    public String getWonderfulScreenUrl() {
        return wonderfulScreenUrl;
    }

    public void setWonderfulScreenUrl(String wonderfulScreenUrl) {
        this.wonderfulScreenUrl = wonderfulScreenUrl;
    }
}
