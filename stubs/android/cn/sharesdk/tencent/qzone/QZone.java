// Stand-in for ShareSDK's QZone platform (no build of it is served): its name for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone;

public final class QZone {
    public static final String NAME = "QZone";
}
