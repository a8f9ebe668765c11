/*
 * Reads and writes one private SharedPreferences file, fetched afresh in every call, and stores
 * lists as fastjson text under a key.
 */
package com.jalravex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有键存于同一个 SharedPreferences 文件
 */
public class SpUtils {
    private static final String FILE_NAME = "fast_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static <T> void setDataList(String key, List<T> list) {
        // Serialises the list to a JSON array string. getDataList parses it back with the element
        // class, so both calls must use the same key and element type.
        putString(AppUtils.getContext(), key, JSON.toJSONString(list));
    }

    public static <T> List<T> getDataList(String key, Class<T> clazz) {
        String json = getString(AppUtils.getContext(), key, null);
        // A key that was never written yields a new empty list rather than null.
        return json == null ? new ArrayList<T>() : JSON.parseArray(json, clazz);
    }
}
