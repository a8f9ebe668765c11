/*
 * Base for the app's fragments. onActivityCreated, setUserVisibleHint and onHiddenChanged all
 * funnel into tryLazyInit, which runs only when a view exists and the whole parent chain is
 * visible, then passes the check on to child BaseFragments. The one-shot flag is cleared in
 * onDestroyView, so a recreated view gets its own lazy init. Toast and activity-start helpers
 * mirror those of BaseActivity.
 */
package com.jalravex.common.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalravex.common.utils.annotations.ContentView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 布局取自 @ContentView；绑定 ButterKnife → initBase → initUI → initData。
 * 每次创建的视图第一次对用户可见时（ViewPager 切到该页或 show 出该页，且父 Fragment 也可见）调用一次 onLazyInitView。
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * True once onLazyInitView has run for the current view; cleared in onDestroyView.
     */
    private boolean mLazyInitDone;
    /**
     * State saved in onActivityCreated and handed to onLazyInitView whenever that finally runs.
     */
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The concrete class must carry a ContentView annotation or this throws
        // NullPointerException; attachToRoot is false because the framework attaches the returned
        // view itself.
        View view = inflater.inflate(getClass().getAnnotation(ContentView.class).value(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initBase(view);
        initUI(view, savedInstanceState);
        initData(view);
        return view;
    }

    /**
     * 子基类在 initUI 之前的准备（presenter、列表等）
     */
    protected void initBase(View view) {
    }

    public abstract void initUI(View view, @Nullable Bundle savedInstanceState);

    public void initData(View view) {
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        // Handles a fragment that is already visible when created; later visibility changes arrive
        // through the two callbacks below.
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible matters; a hint that arrives before the view exists is dropped by
        // the getView check in tryLazyInit.
        if (isVisibleToUser) {
            tryLazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyInit();
        }
    }

    private void tryLazyInit() {
        // With no view yet, or with this fragment or an ancestor hidden or off-page, it waits for
        // a later trigger.
        if (getView() == null || !isShownToUser()) {
            return;
        }
        if (!mLazyInitDone) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
        // 本页可见后，其中可见的子页也随之初始化
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment) {
                ((BaseFragment) child).tryLazyInit();
            }
        }
    }

    private boolean isShownToUser() {
        // Walks up the parent chain: an off-screen pager page reports a false user-visible hint
        // and a fragment hidden by a transaction reports isHidden, and either one blocks.
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        // Cleared so the next created view runs onLazyInitView again.
        mLazyInitDone = false;
    }

    public void showToast(String msg) {
        // mContext is set in onAttach, so toasts need an attached fragment.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int msg) {
        showToast(getString(msg));
    }

    public void startNewActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startNewActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(getActivity(), cls).putExtras(bundle));
    }
}
