/*
 * Builds Retrofit service proxies that all share one OkHttpClient with fixed timeouts and an
 * interceptor that adds the stored login token. createApi adds the fastjson converter so service
 * methods can return JSONObject, while createApiNoJson keeps only Retrofit's built-in converters.
 * Both go through builder(), which also sets main-thread callbacks and the RxJava2 call adapter.
 */
package com.jalravex.common.helper;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitCreateHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                // 已登录时带上令牌
                String authorization = AppConfig.getAuthorization();
                // The token is read on every request rather than once, so logging in or out
                // through AppConfig takes effect without rebuilding the client.
                Request request = chain.request();
                if (!StringUtils.isEmpty(authorization)) {
                    // header() replaces any Authorization header the call already set; an empty
                    // token or the text "null" leaves the request untouched.
                    request = request.newBuilder().header("Authorization", authorization).build();
                }
                return chain.proceed(request);
            })
            .build();

    /**
     * 返回 fastjson 的 JSONObject
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        return builder(baseUrl).addConverterFactory(new Retrofit2ConverterFactory()).build().create(clazz);
    }

    /**
     * 只返回原始 ResponseBody
     */
    public static <T> T createApiNoJson(Class<T> clazz, String baseUrl) {
        return builder(baseUrl).build().create(clazz);
    }

    /**
     * A new Retrofit is built on each call, but always around the shared CLIENT, so the
     * interceptor and connections are reused. baseUrl must end with a slash or Retrofit rejects
     * it.
     */
    private static Retrofit.Builder builder(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                // 回调在主线程（Android 上 Retrofit 的默认）
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
