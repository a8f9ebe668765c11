/*
 * RxJava success consumer that turns a parsed response body into one of the two MyConsumerCallBack
 * calls, tagging each with the URL given at construction. It pairs with MyThrowable, which handles
 * the stream's errors.
 */
package com.jalravex.common.helper.utils;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;

import io.reactivex.functions.Consumer;

/**
 * 按返回体的 code 分发：200 为成功，其余为业务错误（带 message）
 */
public class MyConsumer implements Consumer<JSONObject> {
    private final MyConsumerCallBack<JSONObject> mCallBack;
    private final String mUrl;

    public MyConsumer(MyConsumerCallBack<JSONObject> callBack, String url) {
        mCallBack = callBack;
        mUrl = url;
    }

    @Override
    public void accept(JSONObject json) {
        // getIntValue yields 0 when code is missing, so such a body goes to onError, with a null
        // message if message is absent too.
        if (json.getIntValue("code") == 200) {
            mCallBack.onSuccess(json, mUrl);
        } else {
            mCallBack.onError(json.getString("message"), mUrl);
        }
    }
}
