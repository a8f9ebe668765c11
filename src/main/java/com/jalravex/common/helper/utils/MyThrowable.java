/*
 * RxJava error consumer that logs the throwable through ViseLog before handing it to the callback,
 * so the failure is recorded first.
 */
package com.jalravex.common.helper.utils;

import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.callback.MyThrowableCallBack;

import io.reactivex.functions.Consumer;

/**
 * 网络层失败（连接、HTTP 错误码、解析）
 */
public class MyThrowable implements Consumer<Throwable> {
    private final MyThrowableCallBack mCallBack;

    public MyThrowable(MyThrowableCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void accept(Throwable throwable) {
        ViseLog.e(throwable);
        mCallBack.throwable(throwable);
    }
}
