/*
 * Fragment counterpart of BaseMvpActivity. Loading dialog calls go to the host activity when it is
 * a BaseActivity and do nothing otherwise, and the presenter is detached whenever the view is
 * destroyed.
 */
package com.jalravex.common.base.fragment;

import android.view.View;

import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.base.TypeUtils;
import com.jalravex.common.base.activity.BaseActivity;
import com.obbero.youdaocar.R;

/**
 * 由泛型实参创建 mPresenter、mModel，在 initUI 之前调用 initPresenter；视图销毁时解除绑定
 */
public abstract class BaseMvpFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment {
    protected P mPresenter;
    protected M mModel;

    @Override
    protected void initBase(View view) {
        super.initBase(view);
        // Created once per fragment instance; when the view is recreated, the same presenter and
        // model are kept and initPresenter runs again to rebind them.
        if (mPresenter == null) {
            mPresenter = TypeUtils.newInstance(this, 0);
            mModel = TypeUtils.newInstance(this, 1);
        }
        initPresenter();
    }

    protected abstract void initPresenter();

    public void showDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialog();
        }
    }

    public void hideDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideDialog();
        }
    }

    public void showNetworkError() {
        showToast(R.string.fast_network_error);
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base class unbinds the views, so the presenter drops its view
        // reference and pending requests first.
        mPresenter.detachVM();
        super.onDestroyView();
    }
}
