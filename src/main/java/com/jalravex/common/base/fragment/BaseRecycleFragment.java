/*
 * List fragment base that only owns the status layout. Tapping the empty or the error layout calls
 * queryInitData with no page bookkeeping, and the error callbacks toast and stop the surrounding
 * SpringView's animation when one was found.
 */
package com.jalravex.common.base.fragment;

import android.view.View;

import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.widgets.recyclerview.OnStatusChildClickListener;
import com.jalravex.common.widgets.recyclerview.StatusLayoutManager;

/**
 * 列表页（列表、刷新与页码由子类自己管理）：在 initUI 之前以 getBindView 建好状态布局
 */
public abstract class BaseRecycleFragment<P extends BasePresenter, M extends BaseModel> extends BaseMvpFragment<P, M> {
    protected StatusLayoutManager mStatusLayoutManager;
    /**
     * getBindView 本身或其所在的 SpringView
     */
    private SpringView mBindSpringView;

    @Override
    protected void initBase(View view) {
        super.initBase(view);
        View bindView = getBindView();
        // The SpringView is found only as the bound view itself or as its direct parent; deeper
        // nesting leaves mBindSpringView null, and finishFresh then does nothing.
        Object spring = bindView instanceof SpringView ? bindView : bindView.getParent();
        mBindSpringView = spring instanceof SpringView ? (SpringView) spring : null;
        mStatusLayoutManager = new StatusLayoutManager.Builder(bindView)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        queryInitData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        queryInitData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
    }

    protected abstract View getBindView();

    protected abstract void queryInitData();

    public void onError(String msg, String flagUrl) {
        showToast(msg);
        finishFresh();
    }

    @Override
    public void showNetworkError() {
        // The toast comes from BaseMvpFragment; this override only adds the animation reset.
        super.showNetworkError();
        finishFresh();
    }

    private void finishFresh() {
        if (mBindSpringView != null) {
            mBindSpringView.onFinishFreshAndLoad();
        }
    }
}
