// Stand-in for XBanner's BaseBannerInfo (no android.support build of it is served): what one banner page shows.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
