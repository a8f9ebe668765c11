/*
 * Banner item that extends SimpleBannerInfo and adds an image string and a link string.
 */
package com.obbero.youdaocar.entity.home;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;

/**
 * 广告图，点击打开 adLink
 */
public class BannerEntity extends SimpleBannerInfo implements Serializable {
    private String adImage;
    private String adLink;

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

    /**
     * Gives adImage to the banner library as the image URL, so the URL is null when adImage is
     * null. adLink is not read by this class.
     */
    @Override
    public String getXBannerUrl() {
        return adImage;
    }
}
