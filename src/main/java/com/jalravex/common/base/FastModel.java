/*
 * Implements the model side of the generic contract. Each of get, post and uploadFile builds a
 * FastApi against AppConfig.getBaseUrl(), calls the matching endpoint and composes RxHelper's
 * scheduler transformer onto the returned Observable. FastPresenter and FastPresenterUtils
 * subscribe to these Observables and register the subscriptions.
 */
package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.RxHelper;
import com.jalravex.common.helper.utils.AppConfig;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class FastModel implements FastContract.IModel {
    @Override
    public Observable<JSONObject> get(Map<String, Object> map, String url) {
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).get(url, map).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> post(Map<String, Object> map, String url) {
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).post(url, map).compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<JSONObject> uploadFile(String url, MultipartBody.Part body) {
        return RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl()).uploadFile(url, body).compose(RxHelper.rxSchedulerHelper());
    }
}
