package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface FastContract {

    interface IModel extends BaseModel {
        /**
         * get加载
         *
         * @param map 请求参数
         * @param url url
         */
        Observable<JSONObject> get(Map<String, Object> map, String url);

        /**
         * post加载
         *
         * @param map post参数
         * @param url url
         */
        Observable<JSONObject> post(Map<String, Object> map, String url);

        /**
         * 上传文件
         */
        Observable<JSONObject> uploadFile(String url, MultipartBody.Part body);
    }

    interface IView extends IBaseView {
        /**
         * 请求成功，输出
         *
         * @param object  返回json数据
         * @param flagUrl 结尾flagUrl
         */
        void onSuccess(JSONObject object, String flagUrl);

        /**
         * onError 失败返回错误
         *
         * @param flagUrl 结尾flagUrl
         * @param msg     错误信息
         */
        void onError(String msg, String flagUrl);
    }

    abstract class Presenter extends BasePresenter<IModel, IView> {
        public abstract void get(Map<String, Object> map, String url);

        public abstract void get(Map<String, Object> map, String url, boolean hideDialog);

        public abstract void post(Map<String, Object> map, String url);

        public abstract void post(Map<String, Object> map, String url, boolean hideDialog);

        public abstract void uploadFile(String url, String path);
    }

}
