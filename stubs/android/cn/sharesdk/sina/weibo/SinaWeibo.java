// Stand-in for ShareSDK's SinaWeibo platform (no build of it is served): its name for ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
