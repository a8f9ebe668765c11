/*
 * Paged list fragment on top of BaseMvpFragment. initBase runs on every created view and wires the
 * list, the pull gestures and a StatusLayoutManager around getBindView. The subclass's
 * queryInitData fetches the page in pageNum and answers through setData, onError or
 * showNetworkError. pageNum is the page being requested and mShownPage the last page the list
 * really holds; each answer path reconciles the two and ends the SpringView animation.
 */
package com.jalravex.common.base.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.OnStatusChildClickListener;
import com.jalravex.common.widgets.recyclerview.StatusLayoutManager;
import com.obbero.youdaocar.R;

import java.util.List;

/**
 * 分页列表页：布局须含 spring_view 与 recycler_view。下拉刷新 pageNum 回到 1，上拉加载 pageNum + 1，
 * 均调用 queryInitData；结果交给 setData。
 */
public abstract class BasePagedRecycleFragment<P extends BasePresenter, M extends BaseModel, T> extends BaseMvpFragment<P, M> {
    protected SpringView mSpringView;
    protected RecyclerView mRecyclerView;
    protected StatusLayoutManager mStatusLayoutManager;
    /**
     * Page the next queryInitData call must fetch, starting at 1.
     */
    protected int pageNum = 1;
    private FastBaseAdapter mAdapter;
    /**
     * 列表当前显示到的页
     */
    private int mShownPage = 1;

    @Override
    protected void initBase(View view) {
        super.initBase(view);
        // 视图重建时列表从第 1 页重新开始
        pageNum = 1;
        mShownPage = 1;
        // Looked up on the passed view because getView is still null while onCreateView runs.
        mSpringView = view.findViewById(R.id.spring_view);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // A new adapter is made for each created view, so the list starts empty after recreation.
        mAdapter = initAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request and rolled back to mShownPage when that page is
                // empty or fails. Example: with page 2 shown, load-more asks for 3, and a failed
                // reply sets pageNum back to 2.
                pageNum++;
                queryInitData();
            }
        });
        // Tapping the empty or the error layout reloads from page 1; the customer child click does
        // nothing.
        mStatusLayoutManager = new StatusLayoutManager.Builder(getBindView())
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        reload();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        reload();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
    }

    private void reload() {
        // The loading layout covers the list while page 1 is fetched again.
        mStatusLayoutManager.showLoadingLayout();
        pageNum = 1;
        queryInitData();
    }

    protected abstract FastBaseAdapter initAdapter();

    protected abstract View getBindView();

    protected abstract void queryInitData();

    /**
     * 第 1 页替换列表（空则显示空布局）；之后的页追加，空页提示没有更多并退回上一页
     */
    @SuppressWarnings("unchecked")
    protected void setData(List<T> list) {
        // Page 1 replaces the whole list, so a refresh drops every page loaded before.
        if (pageNum == 1) {
            mAdapter.setNewData(list);
            if (CollectionUtils.isNullOrEmpty(list)) {
                mStatusLayoutManager.showEmptyLayout();
            } else {
                mStatusLayoutManager.showSuccessLayout();
            }
        } else if (CollectionUtils.isNullOrEmpty(list)) {
            // An empty later page means no more data: pageNum returns to the shown page, so the
            // next load-more asks for the same page again.
            pageNum = mShownPage;
            showToast(R.string.no_more_data);
        } else {
            mAdapter.addData(list);
        }
        // Set on every path, so mShownPage stays put after a rollback and advances after a
        // successful append.
        mShownPage = pageNum;
        // Stops whichever header or footer animation started this request.
        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * Request errors take the same path as network errors.
     */
    public void onError(String msg, String flagUrl) {
        showListError(msg);
    }

    @Override
    public void showNetworkError() {
        showListError(getString(R.string.fast_network_error));
    }

    /**
     * 列表为空时显示出错布局（点击重试），否则提示；页码回到已显示的页
     */
    private void showListError(String msg) {
        pageNum = mShownPage;
        // An empty list would leave nothing on screen, so it shows the error layout with
        // tap-to-retry; a list with rows keeps them and only toasts.
        if (mAdapter.getData().isEmpty()) {
            mStatusLayoutManager.showErrorLayout();
        } else {
            showToast(msg);
        }
        mSpringView.onFinishFreshAndLoad();
    }
}
