/*
 * Routes each launch: if the isFirst preference is still empty, the guide has not been completed
 * and SplashActivity opens; otherwise MainActivity opens. finish() then closes this activity so it
 * does not stay on the back stack.
 */
package com.obbero.youdaocar.view.ui.login;

import android.os.Bundle;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.MainActivity;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.SpUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;

@ContentView(R.layout.welcome_activity)
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        String isFirst = SpUtils.getString(this,"isFirst","");
        if (StringUtils.isEmpty(isFirst)) {
            startNewActivity(SplashActivity.class);
        }else {
            startNewActivity(MainActivity.class);
        }

        finish();
    }
}
