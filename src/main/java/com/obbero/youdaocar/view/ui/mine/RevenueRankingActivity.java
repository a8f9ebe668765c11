/*
 * Shows a paged revenue ranking list with the user's own earnings above it, and fades the title
 * bar in as the page scrolls. initView wires the scroll listener and the SpringView pull handlers,
 * then asks for page 1. Each pull-to-refresh resets pageNum to 1 and each load-more increments it
 * before queryInitData posts the request. onSuccess reads the items from result.rankList.list and
 * replaces the adapter data on page 1 or appends on later pages, while onError steps pageNum back
 * so a failed page is asked for again. pageNum is the state shared by the request and both
 * callbacks.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.entity.mine.RevenueRankingEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.mine.RevenueRankingAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.DisplayUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.recyclerview.FullyLinearLayoutManager;
import com.jalravex.common.widgets.recyclerview.SimpleDividerItemDecoration;

import java.util.List;

@ContentView(R.layout.mine_revenue_ranking_activity)
public class RevenueRankingActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {


    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.head_img_tv)
    ImageView mHeadImgTv;
    @BindView(R.id.rank_tv)
    TextView mRankTv;
    @BindView(R.id.earnings_tv)
    TextView mEarningsTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.bottom_hint_tv)
    TextView mBottomHintTv;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    private RevenueRankingAdapter mAdapter;

    private int mTitleBarHeight;
    /**
     * Page being requested, starting at 1; queryInitData sends it as pageNo and onSuccess uses it
     * to choose between replace and append, so it must be changed before the request is posted.
     */
    private int pageNum = 1;
    /**
     * Holds only the items of the most recent response, not everything the adapter shows.
     */
    private List<RevenueRankingEntity> mList;


    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(mTitleBar, "收益排行");

        // The avatar is loaded only when a user is present; otherwise the image view keeps what
        // the layout gave it.
        if (App.getUser() != null)
            GlideUtils.loadCircleImage(this, App.getUser().getHeadImage(), mHeadImgTv, R.mipmap.head_img_def);

        mTitleBar.setLeftTextDrawable(R.mipmap.back_white);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reading the height on each scroll event rather than once in initView avoids the
                // 0 a view reports before it has been laid out.
                mTitleBarHeight = mTitleBar.getHeight();
                // The threshold is half the title bar height: with a 120px bar, scrollY 50 becomes
                // -10 and keeps the transparent, white-text style, while scrollY 80 becomes 20,
                // switches to a white background with black text, and sets alpha 20.
                scrollY -= (mTitleBarHeight / 2);
                if (scrollY >= 0) {
                    mTitleBar.setTitleMainTextColor(Color.BLACK)
                            .setLeftTextDrawable(R.mipmap.back)
                            .setDividerHeight(1);
                    mTitleBar.setBackgroundColor(Color.WHITE);
                } else {
                    mTitleBar.setTitleMainTextColor(Color.WHITE)
                            .setLeftTextDrawable(R.mipmap.back_white)
                            .setDividerHeight(0);
                    mTitleBar.setBackgroundColor(Color.TRANSPARENT);
                }
                // Alpha follows the shifted offset clamped to 0..255, so the white background
                // fades in over the first 255px past the threshold.
                if (scrollY <= 0) {
                    mTitleBar.getBackground().setAlpha(0);
                } else if (scrollY <= 255) {
                    mTitleBar.getBackground().setAlpha(scrollY);
                } else {
                    mTitleBar.getBackground().setAlpha(255);
                }
            }
        });

        //上拉加载，下拉刷新
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        // Both handlers change pageNum before posting, because queryInitData reads it to pick the
        // page.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                queryInitData();
            }
        });

        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayout.VERTICAL, DisplayUtils.dp2px(15), DisplayUtils.dp2px(15)));
        // With nested scrolling off, scroll gestures over the list go to the enclosing
        // NestedScrollView, whose offset drives the title bar fade above.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new RevenueRankingAdapter();
        mRecyclerView.setAdapter(mAdapter);
        queryInitData();
    }

    @Override
    public void onSuccess(JSONObject result, String method) {
        // The response must contain result, rankList and list; fastjson returns null for a missing
        // key, and the next call in the chain would then throw.
        mList = result.getJSONObject("result").getJSONObject("rankList").getJSONArray("list").toJavaList(RevenueRankingEntity.class);


        if (!CollectionUtils.isNullOrEmpty(mList)) {
            // Page 1 replaces the adapter data and refreshes the earnings text; later pages only
            // append rows, and an empty later page only shows a toast.
            if (pageNum == 1) {
                mEarningsTv.setText(CJSON.getResultsString(result, "myEarnings"));
                mAdapter.setNewData(mList);
                mRecyclerView.setAdapter(mAdapter);
            } else mAdapter.addData(mList);
        } else if (pageNum != 1) {
            showToast(R.string.no_more_data);
        } else {
            // An empty first page empties the list and still shows the earnings.
            mEarningsTv.setText(CJSON.getResultsString(result, "myEarnings"));
            mAdapter.setNewData(mList);
        }
        // Ends the header or footer animation after every response, whichever branch ran.
        mSpringView.onFinishFreshAndLoadDelay();
    }

    /**
     * 初始化方法获取数据
     */
    protected void queryInitData() {
        // Each request asks for 10 items of page pageNum; the answer arrives in onSuccess or
        // onError, not here.
        mPresenter.post(HttpUtils.params(
                "pageNo", pageNum,
                "pageSize", 10
        ), "personal/revenueRanking");
    }


    /**
     * A failed page shows nothing, but finishes the pull and steps pageNum back, so the next
     * load-more asks for that page again.
     */
    @Override
    public void onError(String msg, String url) {
        mSpringView.onFinishFreshAndLoadDelay();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // The list is the only paged request, so a failure without a url is taken as its page.
        onError(getString(R.string.fast_network_error), "personal/revenueRanking");
    }

    @OnClick(R.id.promote_ranking_tv)
    public void onViewClicked() {
    }
}
