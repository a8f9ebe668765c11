// Stand-in for ShareSDK's WechatMoments platform (no build of it is served): its name for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";
}
