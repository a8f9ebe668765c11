/*
 * Concrete presenter for the generic contract. get and post forward the presenter's view, model
 * and mRxManager to FastPresenterUtils, while uploadFile builds a multipart request itself. The
 * overloads without a flag pass true, so the loading dialog is shown by default. Each request's
 * subscription is registered with mRxManager, and results reach the view through onSuccess,
 * onError or showNetworkError.
 */
package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.callback.MyConsumerCallBack;
import com.jalravex.common.helper.callback.MyThrowableCallBack;
import com.jalravex.common.helper.utils.MyConsumer;
import com.jalravex.common.helper.utils.MyThrowable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FastPresenter extends FastContract.Presenter {

    @Override
    public void get(Map<String, Object> map, String url) {
        get(map, url, true);
    }

    @Override
    public void get(Map<String, Object> map, String url, boolean hideDialog) {
        FastPresenterUtils.getData(mIView, mIModel, mRxManager, map, url, hideDialog);
    }

    @Override
    public void post(Map<String, Object> map, String url) {
        post(map, url, true);
    }

    @Override
    public void post(Map<String, Object> map, String url, boolean hideDialog) {
        FastPresenterUtils.postData(mIView, mIModel, mRxManager, map, url, hideDialog);
    }

    @Override
    public void uploadFile(String url, String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field name file with the file's own name, so
        // /sdcard/a.jpg goes up as a.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Without both a view and a model nothing is sent and no dialog appears; unlike get and
        // post, upload has no flag and always shows the dialog.
        if (mIView != null && mIModel != null) {
            mIView.showDialog();
            mRxManager.register(mIModel.uploadFile(url, body).subscribe(new MyConsumer(new MyConsumerCallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject object, String flagUrl) {
                    // mIView is read again when the result arrives, so if the field has become
                    // null by then no callback runs and the dialog is not touched.
                    if (mIView == null) {
                        return;
                    }
                    mIView.hideDialog();
                    mIView.onSuccess(object, flagUrl);
                }

                @Override
                public void onError(String msg, String flagUrl) {
                    if (mIView == null) {
                        return;
                    }
                    mIView.hideDialog();
                    mIView.onError(msg, flagUrl);
                }
            }, url), new MyThrowable(new MyThrowableCallBack() {

                @Override
                public void throwable(Throwable throwable) {
                    if (mIView == null) {
                        return;
                    }
                    mIView.hideDialog();
                    mIView.showNetworkError();
                }
            })));
        }
    }
}
