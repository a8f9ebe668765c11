// Stand-in for XBanner's SimpleBannerInfo (no android.support build of it is served): a banner page with no title.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
