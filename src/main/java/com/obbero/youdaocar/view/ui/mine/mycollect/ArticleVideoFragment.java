/*
 * Shows the saved items that the server lists under collect type 2 as a paged list whose rows can
 * be swiped open and deleted. initUI registers for events, sets up the empty state and swipe
 * handling, and asks for the first page. Every request is sent through the presenter with a path
 * string, and the reply comes back to onSuccess or onError, where that same string picks the
 * action: fill the list, drop the row saved in mPosition, or empty the list. clearData answers the
 * activity's clear-all event only when the event id is 1.
 */
package com.obbero.youdaocar.view.ui.mine.mycollect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.eventbus.MyCollectEventBus;
import com.obbero.youdaocar.entity.mine.mycollect.ArticleVideoEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.mine.mycollect.ArticleVideoAdapter;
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
public class ArticleVideoFragment extends BasePagedRecycleFragment<FastPresenter, FastModel, ArticleVideoEntity> implements FastContract.IView {
    /**
     * Set only in initAdapter; initUI uses it straight away, so initAdapter must already have run.
     */
    private ArticleVideoAdapter mAdapter;
    /**
     * Index of the row whose cancel request was sent last; the reply holds only the path, so
     * onSuccess reads the row from here.
     */
    private int mPosition;

    /**
     * The arguments Bundle is empty; the fragment takes no parameters.
     */
    public static ArticleVideoFragment newInstance() {
        Bundle args = new Bundle();
        ArticleVideoFragment fragment = new ArticleVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and to this view, so replies reach onSuccess and
        // onError.
        mPresenter.setVM(mModel, this);
    }


    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it clearData never gets the activity's
        // event.
        EventBus.getDefault().register(this);
        mStatusLayoutManager.setDefaultEmptyImage(R.mipmap.no_date7).setDefaultEmptyText("暂无收藏");
        // Lets rows swipe open to show their delete control.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mAdapter.setOnFastItemDeleteListener(new FastBaseAdapter.onFastItemDeleteListener<ArticleVideoEntity>() {
            @Override
            public void onItemClick(ArticleVideoEntity articleVideoEntity, int position) {
                // Saved before posting, because onSuccess removes the row at this index when the
                // cancel succeeds.
                mPosition = position;
                mPresenter.post(HttpUtils.cancleCollect(articleVideoEntity.getId()), "personal/cancleCollect");
            }
        });
        // Requests the first page once the listeners are in place.
        queryInitData();
    }

    @Override
    protected FastBaseAdapter initAdapter() {
        mAdapter = new ArticleVideoAdapter();
        return mAdapter;
    }

    @Override
    protected View getBindView() {
        return mSpringView;
    }


    @Override
    protected void queryInitData() {
        // Collect type 2 together with the current pageNum; the reply is handled under the same
        // path string in onSuccess.
        mPresenter.post(HttpUtils.getCollectList(2, pageNum), "personal/getCollectList");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearData(MyCollectEventBus myCollectEventBus) {
        // The id is the tab index posted by MyCollectActivity: 1 is this tab, while 0 is the
        // coupon tab and is ignored here.
        if (myCollectEventBus.getId() == 1) {
            // The clear request goes out only when the adapter holds rows; with nothing loaded the
            // user sees a toast.
            if (!CollectionUtils.isNullOrEmpty(mAdapter.getData()))
                mPresenter.post(HttpUtils.clearCollectList(2), "personal/clearCollectList");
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
        // The case strings must match the paths passed to mPresenter.post exactly, or the reply is
        // dropped in silence.
        switch (apiPath) {
            case "personal/getCollectList":
                // Parses the "list" array of the reply into entities and gives it to the paged
                // base.
                setData(CJSON.getResultsArray(data, "list", ArticleVideoEntity.class));
                break;
            case "personal/cancleCollect":
                // Removes the row whose index onItemClick saved.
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

            // Failures of cancel and clear are shown to the user as a toast.
            default:
                showToast(msg);
                break;
        }

    }
}
