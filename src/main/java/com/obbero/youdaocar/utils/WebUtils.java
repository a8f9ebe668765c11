/*
 * Wraps an HTML fragment in a full page whose viewport and styles fit the screen width.
 */
package com.obbero.youdaocar.utils;

/**
 * 文章正文（HTML 片段）包成适配屏幕宽度的完整页面
 */
public class WebUtils {

    /**
     * 结果交给 WebView.loadData，所以 % 和 # 要转义
     */
    public static String getHtmlData(String bodyHTML) {
        // Images are capped at the viewport width and long words wrap, so wide content does not
        // force sideways scrolling.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100vw;height:auto;} body{word-wrap:break-word;}</style></head>";
        // A null body gives an empty page rather than the text "null".
        String html = "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
        // % is escaped first, because escaping # first would turn its %23 into %2523.
        return html.replace("%", "%25").replace("#", "%23");
    }
}
