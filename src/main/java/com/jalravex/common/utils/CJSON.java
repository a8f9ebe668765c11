/*
 * Pulls the result field out of a response body already parsed by fastjson and converts it to a
 * bean, a string or a list. The nested variants first walk one or two object keys below result.
 * Each step returns null instead of failing when an object or array along the path is absent.
 */
package com.jalravex.common.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 读取返回体 {"code":200,"message":"…","result":…} 中的数据
 */
public class CJSON {
    private static final String RESULT = "result";

    public static <T> T getResults(JSONObject json, Class<T> clazz) {
        return json.getObject(RESULT, clazz);
    }

    public static String getResults(JSONObject json) {
        return json.getString(RESULT);
    }

    public static <T> List<T> getResultsArray(JSONObject json, Class<T> clazz) {
        return toList(json.getJSONArray(RESULT), clazz);
    }

    public static <T> List<T> getResultsArray(JSONObject json, String key, Class<T> clazz) {
        JSONObject result = json.getJSONObject(RESULT);
        return result == null ? null : toList(result.getJSONArray(key), clazz);
    }

    /**
     * Example: for {"result":{"page":{"rows":[...]}}}, passing "page" and "rows" converts the rows
     * array into a list of clazz.
     */
    public static <T> List<T> getResultsArray(JSONObject json, String key1, String key2, Class<T> clazz) {
        JSONObject result = json.getJSONObject(RESULT);
        JSONObject inner = result == null ? null : result.getJSONObject(key1);
        return inner == null ? null : toList(inner.getJSONArray(key2), clazz);
    }

    public static String getResultsString(JSONObject json, String key) {
        JSONObject result = json.getJSONObject(RESULT);
        return result == null ? null : result.getString(key);
    }

    public static String getMessage(JSONObject json) {
        return json.getString("message");
    }

    private static <T> List<T> toList(JSONArray array, Class<T> clazz) {
        // Null passes through, so every getResultsArray variant yields null, not an empty list,
        // when the array is missing.
        return array == null ? null : array.toJavaList(clazz);
    }
}
