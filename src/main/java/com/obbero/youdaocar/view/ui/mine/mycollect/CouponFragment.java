/*
 * Same swipe-to-delete collection list as the article tab, but for collect type 1, and it answers
 * the clear event only when the id is 0. initUI here does nothing but register with the EventBus.
 * The status layout, the swipe listener, the delete handler and the first query are set up in
 * onLazyInitView, so loading waits until the base class starts lazy init. Requests and replies go
 * by path string through the presenter, just as in the other tab.
 */
package com.obbero.youdaocar.view.ui.mine.mycollect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.eventbus.MyCollectEventBus;
import com.obbero.youdaocar.entity.mine.mycollect.CouponEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.mine.mycollect.CouponAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BasePagedRecycleFragment;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.SwipeItemLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.test1_fragment)
public class CouponFragment extends BasePagedRecycleFragment<FastPresenter, FastModel, CouponEntity> implements FastContract.IView {
    /**
     * Set in initAdapter and used once onLazyInitView runs.
     */
    private CouponAdapter mAdapter;
    /**
     * Row index saved by the delete listener and removed in onSuccess when the cancel reply
     * arrives.
     */
    private int mPosition;

    public static CouponFragment newInstance() {
        Bundle args = new Bundle();
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initPresenter() {
        // Points presenter replies back at this fragment's onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // Registered at once, so a clear event can reach this tab before its lazy setup has run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.no_date7).setDefaultEmptyText("暂无收藏");
        // Turns off the spring view's pull gestures for this list.
        mSpringView.setEnable(false);
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mAdapter.setOnFastItemDeleteListener(new FastBaseAdapter.onFastItemDeleteListener<CouponEntity>() {
            @Override
            public void onItemClick(CouponEntity couponEntity, int position) {
                // Saved first, since the cancel reply carries no position.
                mPosition = position;
                mPresenter.post(HttpUtils.cancleCollect(couponEntity.getId()), "personal/cancleCollect");
            }
        });
        // The first page loads here instead of in initUI, so it is fetched only on lazy init.
        queryInitData();
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        mAdapter = new CouponAdapter();
        return mAdapter;
    }

    @Override
    protected View getBindView() {
        return mSpringView;
    }


    @Override
    protected void queryInitData() {
        // Collect type 1 at the current pageNum.
        mPresenter.post(HttpUtils.getCollectList(1, pageNum), "personal/getCollectList");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearData(MyCollectEventBus myCollectEventBus) {
        // Tab index 0 is this fragment; a clear event sent from tab 1 is ignored.
        if (myCollectEventBus.getId() == 0) {
            // Asks the server to clear only when rows are loaded; otherwise it shows a toast.
            if (!CollectionUtils.isNullOrEmpty(mAdapter.getData()))
                mPresenter.post(HttpUtils.clearCollectList(1), "personal/clearCollectList");
            else showToast("暂无数据");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(JSONObject data, String apiPath) {
        // Each case string must be identical to the path passed to mPresenter.post.
        switch (apiPath) {
            case "personal/getCollectList":
                setData(CJSON.getResultsArray(data, "list", CouponEntity.class));
                break;
            case "personal/cancleCollect":
                // Drops the row whose index was saved before the cancel request.
                mAdapter.remove(mPosition);
                break;
            case "personal/clearCollectList":
                // The rows go with the collections, and the empty layout shows.
                mAdapter.setNewData(null);
                mStatusLayoutManager.showEmptyLayout();
                break;

        }
    }


    @Override
    public void onError(String msg, String apiPath) {
        super.onError(msg, apiPath);
        switch (apiPath) {
            case "personal/getCollectList":
                super.onError(msg, apiPath);
                break;

            // Cancel and clear failures reach the user as a toast.
            default:
                showToast(msg);
                break;
        }

    }
}
