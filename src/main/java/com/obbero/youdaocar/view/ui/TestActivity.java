/*
 * Shows a share dialog when the button is pressed. When the user picks a platform in it, a fixed
 * test title, link and text are sent through ShareSDK to that platform. The dialog is built on the
 * first click and reused after that. Its listener dismisses it after starting the share or on
 * close. Each share's result comes back to shareListener, which toasts on success, logs and toasts
 * on error, and stays silent on cancel.
 */
package com.obbero.youdaocar.view.ui;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.widgets.mine.ShareDialog;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.HashMap;

@ContentView(R.layout.test_activity)
public class TestActivity extends BaseActivity {


    ShareDialog mShareDialog;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // The dialog is created lazily, so repeated clicks reuse one dialog and its listener
        // instead of building new ones.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(TestActivity.this);
            mShareDialog.setClicklistener(new ShareDialog.ClickListener() {
                @Override
                public void share(String platformName) {
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle("友道汽车测试的标题");
                    sp.setTitleUrl("http://sharesdk.cn"); // 标题的超链接
                    sp.setText("友道汽车测试");
                    sp.setSite("发布分享的网站名称");
                    sp.setSiteUrl("发布分享网站的地址");
                    sp.setShareType(2);

                    // The platform is looked up by the name the dialog passes in. The listener is
                    // attached before share() so that the result callback reaches this activity.
                    Platform platform = ShareSDK.getPlatform(platformName);
                    platform.setPlatformActionListener(shareListener);
                    platform.share(sp);
                    mShareDialog.dismiss();
                }

                @Override
                public void closeDialog() {
                    mShareDialog.dismiss();
                }
            });
        }
        mShareDialog.show();
    }

    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ViseLog.e(throwable.getMessage());
            showToast("分享失败");

        }

        @Override
        public void onCancel(Platform platform, int i) {
            //取消不提示
        }
    };
}
