/*
 * Base for the app's activities: onCreate registers the activity with the process-wide AppManager
 * before building anything, and onDestroy reverses each setup step, dismissing the dialog,
 * unbinding views, leaving EventBus and deregistering. Subclasses only supply initView and,
 * optionally, initBase and initData. The class also offers shared helpers for a title bar with a
 * back button, toasts, starting activities and one lazily created loading dialog.
 */
package com.jalravex.common.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.app.AppManager;
import com.jalravex.common.utils.annotations.ContentView;
import com.obbero.youdaocar.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 布局取自 @ContentView；依次 绑定 ButterKnife → initBase → initView → initData。
 * 含 @Subscribe 方法的页面自动注册 EventBus。
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // getAnnotation returns null when the concrete class has no ContentView annotation, so
        // every subclass must carry one or onCreate throws NullPointerException.
        setContentView(getClass().getAnnotation(ContentView.class).value());
        // Binding must follow setContentView so the views exist, and precede the init hooks so
        // they can use the bound fields.
        mUnbinder = ButterKnife.bind(this);
        // EventBus register throws for an object with no Subscribe methods, which is why
        // registration is conditional on the scan below.
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
        initBase();
        initView(savedInstanceState);
        initData();
    }

    private boolean hasSubscriber() {
        // Checks the concrete class and each superclass up to, but not including, BaseActivity,
        // which declares no Subscribe methods itself.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 子基类在 initView 之前的准备（presenter、列表等）
     */
    protected void initBase() {
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog so it is not left attached to a destroyed activity.
        hideDialog();
        mUnbinder.unbind();
        // Only activities that had Subscribe methods were registered in onCreate, so the others
        // must not be unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 标题与返回键（点击关闭页面）
     */
    public void initTitleBarView(TitleBarView titleBar, String title) {
        // The left text shows the back icon, and tapping it calls back, which finishes this
        // activity.
        titleBar.setTitleMainText(title)
                .setLeftTextDrawable(R.mipmap.back)
                .setOnLeftTextClickListener(v -> back());
    }

    public void initTitleBarView(TitleBarView titleBar, @StringRes int title) {
        initTitleBarView(titleBar, getString(title));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int msg) {
        showToast(getString(msg));
    }

    public void startNewActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startNewActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void back() {
        finish();
    }

    public void onBackPressedSupport() {
        finish();
    }

    public void showDialog() {
        showDialog(getString(R.string.fast_loading));
    }

    public void showDialog(String msg) {
        // One dialog per activity, created on first use and reused afterwards; later calls only
        // replace its message, and touches outside it do not cancel it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(msg);
        // When the activity is already finishing, the message is updated but the dialog is not
        // shown.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideDialog() {
        // Does nothing when no dialog was ever created, so onDestroy can call it unconditionally.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
