/*
 * Shows a paged list of test-drive articles with pull-to-refresh and load-more. initUI wires the
 * SpringView, the FindAdapter and its item clicks. onLazyInitView sends the first request, and
 * refresh or load-more set pageNo before calling queryInitData again. Each response comes back
 * through onSuccess, which uses pageNo to choose between replacing the list, appending to it,
 * showing the empty layout or toasting that nothing more exists. The search box opens
 * SearchActivity, and a video row leaving the screen stops the playing video.
 */
package com.obbero.youdaocar.view.ui.home.drivetest;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.find.FindNewEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.home.find.FindAdapter;
import com.obbero.youdaocar.view.ui.SearchActivity;
import com.obbero.youdaocar.view.ui.home.find.NewDetailActivity;
import com.obbero.youdaocar.view.ui.home.find.NewDetailVideoActivity;
import com.obbero.youdaocar.view.ui.login.ServiceAgreementActivity;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseRecycleFragment;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.List;

/**
 * 首页 > 试驾
 */
@ContentView(R.layout.home_find_fragment)
public class DriveTestFragment extends BaseRecycleFragment<FastPresenter, FastModel>
        implements FastContract.IView {
    /**
     * These fields stay package-private so DriveTestFragment_ViewBinding, in the same package, can
     * assign them directly.
     */
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.v_15)
    View mV15;
    
    private FindAdapter mAdapter;
    /**
     * The page to request next, starting at 1. onRefresh resets it, onLoadMore raises it and
     * onError lowers it again when it is above 1.
     */
    private int pageNo = 1;

    public static DriveTestFragment newInstance() {
        Bundle args = new Bundle();
        DriveTestFragment fragment = new DriveTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // This fragment shares home_find_fragment with FindFragment, but only here is the v_15
        // view bound and made visible.
        mV15.setVisibility(View.VISIBLE);

        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the next response replace the adapter's data rather
                // than append to it.
                pageNo = 1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                // The counter goes up before the request and a failed request steps it back, so
                // the next load-more asks for the same page again.
                pageNo++;
                queryInitData();
            }
        });

        // 初始化 RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is set directly, with no header rows, unlike FindFragment, which wraps the
        // same adapter.
        mAdapter = new FindAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // 条目点击监听
        mAdapter.setOnFastItemClickListener(new FindAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(FindNewEntity item, int itemType) {
                // Types 1 and 2 open the article detail by id, 3 also passes the video url and
                // cover, and 4 opens the ad link in ServiceAgreementActivity. Any other type does
                // nothing.
                switch (itemType){
                    case 1:
                    case 2:

                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("title", "文章详情");
                        startNewActivity(NewDetailActivity.class, bundle);
                        break;

                    case 3:

                        bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("title", "文章详情");
                        bundle.putString("videoUrl", item.getVideoUrl());
                        bundle.putString("videoImage", item.getVideoCover());
                        startNewActivity(NewDetailVideoActivity.class, bundle);
                        break;

                    case 4:

                        // 广告条目点击
                        // 广告页面
                        bundle = new Bundle();
                        bundle.putString("page_title", "广告H5页面标题");
                        bundle.putString("web_url", item.getAdLink());
                        startNewActivity(ServiceAgreementActivity.class, bundle);
                        break;
                }
            }
        });

        // 列表监听
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {}

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Rows without a video_player view give null here and are skipped.
                Jzvd player = view.findViewById(R.id.video_player);
                // Only the row that holds the playing player stops it when it leaves the window;
                // players in rows that stay visible keep playing.
                if (player != null && player == Jzvd.CURRENT_JZVD) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first request waits for lazy init and goes out with pageNo still 1, so its response
        // takes the setNewData path.
        queryInitData();
    }

    @Override
    protected View getBindView() {
        // The SpringView, not the list, is handed to the base class here; FindFragment hands over
        // its RecyclerView instead.
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        // Sends pageNo and a page size of 10 to the test-drive list path. That path string must
        // match the case label in onSuccess, whose default branch ignores any other url.
        mPresenter.post(HttpUtils.params("pageNo", pageNo, "pageSize", 10),
                "index/getIndexTestDriveList", false);
    }

    @Override
    public void onSuccess(JSONObject object, String url) {
        switch (url) {
            case "index/getIndexTestDriveList":
                // 获取到数据
                List<FindNewEntity> list = CJSON.getResultsArray(object, "list", FindNewEntity.class);
                ViseLog.e(object);
                if (!CollectionUtils.isNullOrEmpty(list)) {
                    // With pageNo 1 after a refresh, setNewData replaces the old rows; with pageNo
                    // 2 the new rows go after them.
                    if (pageNo == 1) {
                        // 第一次加载，显示listview
                        mAdapter.setNewData(list);
                        mStatusLayoutManager.showSuccessLayout();
                    } else {
                        // 后续加载
                        mAdapter.addDatas(list);
                    }
                } else {
                    if (pageNo == 1) {
                        // 第一次加载数据为空
                        mStatusLayoutManager.showEmptyLayout();
                    } else {
                        // 后续加载没有更多数据
                        showToast(R.string.no_more_data);
                    }
                }
                // The refresh and load animations end here on success; the base class ends them
                // on a failed request.
                mSpringView.onFinishFreshAndLoad();
                break;

            default:
                break;
        }
    }

    /**
     * The base class toasts the message and stops the spinner; a failed load-more steps the page
     * counter back.
     */
    @Override
    public void onError(String message, String url) {
        super.onError(message, url);
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void showNetworkError() {
        // The list is the only paged request, so a failure without a url is taken as its page.
        onError(getString(R.string.fast_network_error), "index/getIndexTestDriveList");
    }

    @OnClick({R.id.search_view})
    public void onViewClicked(View view) {
        // Only search_view is wired to this method. It opens SearchActivity with searchType 1, the
        // same value FindFragment sends.
        switch (view.getId()) {
            case R.id.search_view:
                Bundle bundle = new Bundle();
                bundle.putInt("searchType", 1);
                startNewActivity(SearchActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
