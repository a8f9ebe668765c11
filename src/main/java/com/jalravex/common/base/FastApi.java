/*
 * Declares the Retrofit endpoints that generic requests go through. Each method takes its address
 * through @Url, so one interface serves any path. post also sends its map as query parameters, not
 * as a form body.
 */
package com.jalravex.common.base;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface FastApi {
    @GET
    Observable<JSONObject> get(@Url String url, @QueryMap Map<String, Object> map);

    @POST
    Observable<JSONObject> post(@Url String url, @QueryMap Map<String, Object> map);

    @POST
    Call<ResponseBody> file(@Url String url);

    @GET
    Call<ResponseBody> wx(@Url String url, @QueryMap Map<String, Object> map);

    @Multipart
    @POST
    Observable<JSONObject> uploadFile(@Url String url, @Part MultipartBody.Part file);

}
