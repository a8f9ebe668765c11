/*
 * Holds the API base URL in a static field, so it lasts only for the process, and keeps the login
 * token in SharedPreferences through SpUtils, so it survives restarts. Token access needs
 * AppUtils.init first.
 */
package com.jalravex.common.helper.utils;

import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.SpUtils;

public class AppConfig {
    private static final String AUTHORIZATION = "Authorization";
    private static String sBaseUrl;

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    /**
     * 保存登录令牌（"Bearer &lt;token&gt;"），空串表示退出登录
     */
    public static void setAuthorization(String authorization) {
        SpUtils.putString(AppUtils.getContext(), AUTHORIZATION, authorization);
    }

    public static String getAuthorization() {
        // Returns an empty string when no token was saved, which the request interceptor treats as
        // logged out.
        return SpUtils.getString(AppUtils.getContext(), AUTHORIZATION, "");
    }
}
