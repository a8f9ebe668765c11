/*
 * Shared request flow for get and post. Each first checks that a view and model exist, optionally
 * shows the loading dialog, subscribes to the model's Observable and registers the subscription
 * with the given RxManager. Success and server errors go to the view's onSuccess or onError, and a
 * thrown error becomes showNetworkError. When hideDialog is true, each of these three outcomes
 * hides the dialog before notifying the view.
 */
package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.base.app.RxManager;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.callback.MyConsumerCallBack;
import com.jalravex.common.helper.callback.MyThrowableCallBack;
import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.helper.utils.MyThrowable;

import java.util.Map;

public class FastPresenterUtils {
    public static void getData(FastContract.IView iView, FastContract.IModel iModel,
                               RxManager mRxManager, Map<String, Object> map, String url, boolean hideDialog) {
        // A null view or model makes the call a no-op: no dialog and no request.
        if (iView != null && iModel != null) {
            if (hideDialog) {
                iView.showDialog();
            }

            // The callbacks use the iView argument captured here rather than a presenter field, so
            // they keep talking to the view checked above even if the presenter later drops its
            // view.
            mRxManager.register(iModel.get(map, url).subscribe(new MyConsumer(new MyConsumerCallBack<JSONObject>() {

                @Override
                public void onSuccess(JSONObject object, String flagUrl) {
                    if (hideDialog) {
                        iView.hideDialog();
                    }
                    // Only the get path logs the response before delivering it.
                    ViseLog.e(object);
                    iView.onSuccess(object, flagUrl);
                }

                @Override
                public void onError(String msg, String flagUrl) {
                    if (hideDialog) {
                        iView.hideDialog();
                    }
                    iView.onError(msg, flagUrl);
                }
            }, url), new MyThrowable(new MyThrowableCallBack() {

                @Override
                public void throwable(Throwable throwable) {
                    // The throwable itself is not passed on; the view only learns that a network
                    // error occurred.
                    if (hideDialog) {
                        iView.hideDialog();
                    }
                    iView.showNetworkError();
                }
            })));
        }
    }

    /**
     * Same flow as getData but through iModel.post, whose parameters travel as a query string
     * according to FastApi.
     */
    public static void postData(final FastContract.IView iView, FastContract.IModel iModel,
                                RxManager mRxManager, Map<String, Object> map, String url, boolean hideDialog) {
        if (iView != null && iModel != null) {
            if (hideDialog) {
                iView.showDialog();
            }
            mRxManager.register(iModel.post(map, url).subscribe(new MyConsumer(new MyConsumerCallBack<JSONObject>() {

                @Override
                public void onSuccess(JSONObject object, String flagUrl) {
                    if (hideDialog) {
                        iView.hideDialog();
                    }
                    iView.onSuccess(object, flagUrl);
                }

                @Override
                public void onError(String msg, String flagUrl) {
                    if (hideDialog) {
                        iView.hideDialog();
                    }
                    iView.onError(msg, flagUrl);
                }
            }, url), new MyThrowable(new MyThrowableCallBack() {

                @Override
                public void throwable(Throwable throwable) {
                    if (hideDialog) {
                        iView.hideDialog();
                    }
                    iView.showNetworkError();
                }
            })));

        }
    }
}
