/*
 * Static entry points for start-up setup and for storing the signed-in user as JSON, through
 * SpUtils, under a single key.
 */
package com.obbero.youdaocar.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.StringUtils;
import com.obbero.youdaocar.entity.UserInfoEntity;
import com.obbero.youdaocar.utils.HttpUtils;

/**
 * 应用级初始化与登录用户。
 * 不继承 Application：编译所用的 android-all 中 Context 带有 getUser()，与这里的静态 getUser() 冲突；
 * 由 AppApplication 在启动时调用 init。
 */
public class App {
    private static final String USER_INFO = "user_info";

    /**
     * 服务器地址可由系统属性 youdaocar.baseUrl 指定
     */
    public static void init(Context context) {
        AppUtils.init(context);
        // Falls back to HttpUtils.BASE_URL when the property is unset.
        AppConfig.setBaseUrl(System.getProperty("youdaocar.baseUrl", HttpUtils.BASE_URL));
    }

    /**
     * 保存登录用户，null 为退出登录
     */
    public static void setUser(UserInfoEntity user) {
        // Logging out stores an empty string, which getUser reads back as null.
        SpUtils.putString(AppUtils.getContext(), USER_INFO, user == null ? "" : JSON.toJSONString(user));
    }

    /**
     * 当前登录用户，未登录为 null
     */
    public static UserInfoEntity getUser() {
        String json = SpUtils.getString(AppUtils.getContext(), USER_INFO, "");
        // Empty means logged out; anything else is parsed back into the entity that setUser wrote.
        return StringUtils.isEmpty(json) ? null : JSON.parseObject(json, UserInfoEntity.class);
    }
}
