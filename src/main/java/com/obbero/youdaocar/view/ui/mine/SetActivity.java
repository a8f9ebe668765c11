/*
 * Settings screen offering about-us and exchange pages, cache clearing, and logout for a signed-in
 * user. initView shows the current cache size and reveals the logout row only when App.getUser()
 * is non-null. Logout goes through a confirmation dialog before logout() posts the sign-out
 * request. That is the only request posted here, so onSuccess treats any success as a finished
 * logout: it wipes stored and in-memory login state, opens LoginActivity and closes this screen.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.ui.login.LoginActivity;
import com.obbero.youdaocar.view.ui.mine.set.AboutUsActivity;
import com.obbero.youdaocar.view.ui.mine.set.ExchangeActivity;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.DataCleanManagerUtils;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.ClauseView;
import com.jalravex.common.widgets.DialogCustom;

@ContentView(R.layout.mine_set_activity)
public class SetActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {


    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.clear_cache_cv)
    ClauseView mClearCacheCv;
    @BindView(R.id.logout_ll)
    LinearLayout mLogoutLl;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, R.string.mine_set);

        // A failure reading the cache size is only printed; the remark then keeps whatever it
        // showed before.
        try {
            mClearCacheCv.setRemark(DataCleanManagerUtils.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The row is only ever made visible here; onSuccess hides it again after a logout.
        if (App.getUser() != null) mLogoutLl.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.about_us_cv, R.id.update_version_cv, R.id.clear_cache_cv, R.id.exchange_cv, R.id.logout_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us_cv:
                startNewActivity(AboutUsActivity.class);
                break;
            // Clears the cache, then reads the size again so the remark shows what remains; if
            // that read throws, "0KB" is shown instead.
            case R.id.clear_cache_cv:
                showDialog("清除缓存中");
                DataCleanManagerUtils.clearAllCache(mContext);
                try {
                    mClearCacheCv.setRemark(DataCleanManagerUtils.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                    mClearCacheCv.setRemark("0KB");
                }
                hideDialog();
                break;
            case R.id.exchange_cv:
                startNewActivity(ExchangeActivity.class);
                break;
            case R.id.logout_ll:
                DialogCustom.Builder builder = new DialogCustom.Builder(this);
                builder.setMessage("是否退出当前用户？");
                // The negative button carries the confirm action and the positive one cancels, so
                // only the negative button leads to logout().
                builder.setNegativeButton("确认退出",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                logout();
                            }
                        });
                builder.setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
        }
    }

    @Override
    public void onSuccess(JSONObject result, String method) {
        // Removes the three stored keys and clears the in-memory user and authorization together,
        // so no signed-in state is left behind before LoginActivity is started and this activity
        // finished.
        SpUtils.remove(this, "user_info");
        SpUtils.remove(this, "Authorization");
        SpUtils.remove(this, "search_history");
        App.setUser(null);
        AppConfig.setAuthorization("");
        mLogoutLl.setVisibility(View.GONE);
        startNewActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onError(String code, String msg) {

    }

    private void logout() {
        // Posts with no parameters; the response lands in onSuccess or onError.
        mPresenter.post(HttpUtils.params(), "userAccount/thirdLoginOut");
    }
}
