/*
 * Receives callbacks from the WeChat SDK and, on a successful authorization, turns the returned
 * code into a user profile that is posted on EventBus as a LoginEvent. onCreate and onNewIntent
 * hand the incoming intent to the SDK, which calls back onReq or onResp. onResp exchanges the code
 * for an access token through FastApi.wx, and getUserInfo then uses the token and openid for a
 * second wx request. The activity finishes on every failure and after the profile is posted,
 * except in the ERR_BAN case, where it stays open.
 */
package com.obbero.youdaocar.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obbero.youdaocar.entity.eventbus.LoginEvent;
import com.obbero.youdaocar.entity.wx.WXAccessTokenEntity;
import com.obbero.youdaocar.entity.wx.WXBaseRespEntity;
import com.obbero.youdaocar.entity.wx.WXUserInfo;
import com.obbero.youdaocar.utils.HttpUtils;
import com.jalravex.common.base.FastApi;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.helper.RetrofitCreateHelper;
import com.jalravex.common.helper.utils.AppConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, which relies on onCreate having run first.
     */
    private IWXAPI api;
    /**
     * Set in getUserInfo and read later by its response callback to build the LoginEvent.
     */
    private String openId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        try {
            // handleIntent returns false for an intent the SDK does not recognize; there is then
            // nothing to wait for, so the activity closes.
            if (!api.handleIntent(getIntent(), this)) {
                ViseLog.d("参数不合法，未被SDK处理，退出");
                finish();
            }

        } catch (Exception e) {
            // An exception from the SDK also closes the activity rather than leaving it open.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before the SDK handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
        // The activity is finished right after the intent is handed on, so any follow-up requests
        // started from onResp complete while it is already finishing.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        ViseLog.d("baseReq:" + JSON.toJSONString(baseReq));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        ViseLog.d("baseResp:--A" + JSON.toJSONString(baseResp));
        ViseLog.d("baseResp--B:" + baseResp.errStr + "," + baseResp.openId + "," + baseResp.transaction + "," + baseResp.errCode);
        // Copies the response's fields, including the authorization code read through getCode,
        // into WXBaseRespEntity; BaseResp itself declares no code field.
        WXBaseRespEntity entity = JSON.parseObject(JSON.toJSONString(baseResp), WXBaseRespEntity.class);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_BAN:
                // 签名错误时不关闭页面
                ViseLog.d("签名错误");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Exchanges the code for an access token with a GET to HttpUtils.WX_TOKEN, using
                // the query built by HttpUtils.getWxToken.
                RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())
                        .wx(HttpUtils.WX_TOKEN, HttpUtils.getWxToken("YOUR_WX_APP_ID",
                                "YOUR_WX_APP_SECRET", entity.getCode()))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    // A null body or unparsable JSON throws and is caught below,
                                    // which finishes the activity just as a missing token does.
                                    WXAccessTokenEntity wxAccessTokenEntity
                                            = JSON.parseObject(response.body().string(), WXAccessTokenEntity.class);
                                    // Only a token that is present continues to the user-info
                                    // request.
                                    if (wxAccessTokenEntity != null && wxAccessTokenEntity.getAccess_token() != null) {
                                        getUserInfo(wxAccessTokenEntity);
                                    } else {
                                        ViseLog.d("获取失败");
                                        finish();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ViseLog.d("获取失败");
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                ViseLog.d("获取失败");
                                finish();
                            }
                        });
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ViseLog.d("发送被拒绝");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ViseLog.d("发送取消");
                finish();
                break;
            default:
                // Codes not listed above close the activity without logging.
                finish();
                break;
        }
    }

    private void getUserInfo(WXAccessTokenEntity entity) {
        openId = entity.getOpenid();
        ViseLog.e(openId + "-------");
        RetrofitCreateHelper.createApi(FastApi.class, AppConfig.getBaseUrl())
                .wx(HttpUtils.WX_USER_INFO, HttpUtils.getWxUserInfo(entity.getAccess_token(), openId))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ViseLog.d("获取失败1");
                        try {
                            ViseLog.d("获取失败2");
                            WXUserInfo wxUserInfo = JSON.parseObject(response.body().string(), WXUserInfo.class);
                            // Subscribers receive the openid, nickname, sex and head image URL; a
                            // null wxUserInfo makes this line throw into the catch, so no event is
                            // posted.
                            EventBus.getDefault().post(new LoginEvent(openId, wxUserInfo.getNickname(),
                                    wxUserInfo.getSex(), wxUserInfo.getHeadimgurl()));
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ViseLog.d("获取失败3");
                            finish();
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ViseLog.d("获取失败11");
                        finish();
                    }
                });
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        // Only a non-null message brings the app's launch activity to the front.
        if (msg != null) {
            //跳回到本应用的启动页面
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(launchIntent);
        }
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        // Only a WXAppExtendObject payload has extInfo to show; other messages are ignored.
        if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject extendObject = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, extendObject.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
