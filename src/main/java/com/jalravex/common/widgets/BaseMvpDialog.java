/*
 * Dialog base that adds the two result methods, with the same signatures as
 * MyConsumerCallBack<JSONObject>, for subclasses to implement.
 */
package com.jalravex.common.widgets;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * 接收请求结果的对话框
 */
public abstract class BaseMvpDialog extends BaseDialog {
    public BaseMvpDialog(Context context) {
        super(context);
    }

    public abstract void onSuccess(JSONObject object, String flagUrl);

    public abstract void onError(String msg, String flagUrl);
}
