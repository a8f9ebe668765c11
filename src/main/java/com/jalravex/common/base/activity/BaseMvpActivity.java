/*
 * Adds MVP wiring on top of BaseActivity's hooks, and in onDestroy detaches the presenter before
 * the base teardown runs, so its pending subscriptions are disposed before the views are unbound.
 */
package com.jalravex.common.base.activity;

import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.base.TypeUtils;
import com.obbero.youdaocar.R;

/**
 * 由泛型实参创建 mPresenter、mModel，在 initView 之前调用 initPresenter
 */
public abstract class BaseMvpActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity {
    protected P mPresenter;
    protected M mModel;

    @Override
    protected void initBase() {
        super.initBase();
        // Indexes 0 and 1 follow the declared order <P, M>; a concrete subclass must bind both to
        // classes with public no-argument constructors.
        mPresenter = TypeUtils.newInstance(this, 0);
        mModel = TypeUtils.newInstance(this, 1);
        initPresenter();
    }

    protected abstract void initPresenter();

    public void showNetworkError() {
        showToast(R.string.fast_network_error);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroy();
    }
}
