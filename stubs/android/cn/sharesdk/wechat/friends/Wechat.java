// Stand-in for ShareSDK's Wechat platform (no build of it is served): its name for ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";
}
