// Stand-in for ShareSDK's ShareSDK (no build of it is served): hands out a platform by name.
package cn.sharesdk.framework;

public final class ShareSDK {
    /**
     * Every platform shares alike here.
     */
    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
