/*
 * Shows a RecyclerView whose FindAdapter is wrapped in a header adapter that puts a banner, a
 * four-shortcut menu and two spacer rows above the articles. The lazy first load, refresh and
 * load-more all call queryInitData with pageNum. onSuccess hands the response to setIndexData,
 * which stores the banner list and fills or extends the article rows. Banner setup needs both the
 * XBanner view from the bound header row and the banner list from a response, so setBanner is
 * called from both places and bannerIsSet stops it repeating. A failed load steps pageNum back,
 * and a row leaving the screen stops its playing video.
 */
package com.obbero.youdaocar.view.ui.home.find;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.BannerEntity;
import com.obbero.youdaocar.entity.home.find.FindNewEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.home.find.FindAdapter;
import com.obbero.youdaocar.view.ui.SearchActivity;
import com.obbero.youdaocar.view.ui.choose.KnowledgeActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.NewCarMarketActivity;
import com.obbero.youdaocar.view.ui.choose.choosecar.WelfareCashbackActivity;
import com.obbero.youdaocar.view.ui.login.ServiceAgreementActivity;
import com.obbero.youdaocar.view.ui.welfare.consider.ConsiderActivity;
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
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.recyclerview.HeaderRecyclerAndFooterWrapperAdapter;
import com.jalravex.common.widgets.recyclerview.ViewHolder;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

/**
 * 首页 > 发现
 */
@ContentView(R.layout.home_find_fragment)
public class FindFragment extends BaseRecycleFragment<FastPresenter, FastModel>
        implements FastContract.IView {
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Not bound from the fragment layout: it sits in the banner header row and is assigned each
     * time that row binds, so it stays null until the header is first shown.
     */
    XBanner mXBanner;

    private FindAdapter mAdapter;
    /**
     * The next page to request, starting at 1. onRefresh resets it, onLoadMore raises it before
     * sending, and onError lowers it when it is above 1.
     */
    private int pageNum = 1;
    /**
     * Wraps mAdapter. The RecyclerView holds this wrapper, so list changes are announced through
     * it.
     */
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    public static FindFragment newInstance() {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        mSpringView.setType(SpringView.Type.FOLLOW);

        // 初始化 RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created before the wrapper below, which takes it as the inner adapter.
        mAdapter = new FindAdapter();

        // 刷新监听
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

        // 设置头部布局
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int layoutId, Object o) {
                switch (layoutId) {
                    case R.layout.home_find_banner:
                        // 首页banner
                        mXBanner = holder.getView(R.id.banner);
                        // Either the view or the banner list may arrive first, and whichever comes
                        // second lets setBanner finish. For example, if the response arrived
                        // before this row bound, mXBanner was null then and setBanner did nothing,
                        // so the call here completes it.
                        if (!bannerIsSet) {
                            setBanner();
                        }
                        break;

                    case R.layout.home_find_menu:
                        // 榜单
                        holder.getView(R.id.home_rank_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startNewActivity(ConsiderActivity.class);
                            }
                        });

                        // 优惠返现
                        holder.getView(R.id.home_gift_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startNewActivity(WelfareCashbackActivity.class);
                            }
                        });

                        // 新车超市
                        holder.getView(R.id.home_car_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startNewActivity(NewCarMarketActivity.class);
                            }
                        });

                        // 买车知识
                        holder.getView(R.id.home_choose_car_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startNewActivity(KnowledgeActivity.class);
                            }
                        });
                        break;

                    default:
                        break;
                }
            }
        };
        // 布局 banner + 15分割线 + menu + 15分割线
        mHeaderAdapter.setHeaderView(0, R.layout.home_find_banner, null);
        mHeaderAdapter.setHeaderView(1, R.layout.choose_car_header_height_15, null);
        mHeaderAdapter.setHeaderView(2, R.layout.home_find_menu, null);
        mHeaderAdapter.setHeaderView(3, R.layout.choose_car_header_height_15, null);
        mRecyclerView.setAdapter(mHeaderAdapter);

        // 列表监听
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Rows without a video_player view give null and are skipped.
                Jzvd player = view.findViewById(R.id.video_player);
                // Only the row that holds the playing player stops it when it leaves the window.
                if (player != null && player == Jzvd.CURRENT_JZVD) {
                    Jzvd.releaseAllVideos();
                }
            }
        });

        // 条目点击
        mAdapter.setOnFastItemClickListener(new FindAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(FindNewEntity item, int itemType) {
                // This is the same mapping as the test-drive tab: 1 and 2 open the article detail,
                // 3 adds the video url and cover, and 4 opens the ad link. Other types are
                // ignored.
                switch (itemType) {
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
                        bundle.putString("page_title", "广告");
                        bundle.putString("web_url", item.getAdLink());
                        ViseLog.e(item.getAdLink());
                        startNewActivity(ServiceAgreementActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first request is sent on lazy init with pageNum 1, so its response replaces the rows
        // and resets the banner.
        queryInitData();
    }

    @Override
    protected View getBindView() {
        // Unlike the test-drive tab, the RecyclerView itself is handed to the base class, not the
        // SpringView.
        return mRecyclerView;
    }

    @Override
    protected void queryInitData() {
        // HttpUtils.getIndexList builds the parameters from pageNum. The path must equal the case
        // label in onSuccess, whose default branch ignores other urls.
        mPresenter.post(HttpUtils.getIndexList(pageNum), "index/getIndexList", false);
    }

    @Override
    public void onSuccess(JSONObject object, String url) {
        switch (url) {
            case "index/getIndexList":
                setIndexData(object);
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(String message, String url) {
        // The base toasts the message and finishes the refresh; a failed load-more steps pageNum
        // back so the next one asks for the same page again.
        super.onError(message, url);
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void showNetworkError() {
        // The list is the only paged request, so a failure without a url is taken as its page.
        onError(getString(R.string.fast_network_error), "index/getIndexList");
    }

    /**
     * 设置首页banner和list数据
     *
     * @param object List列表消息
     */
    private void setIndexData(JSONObject object) {
        // 设置banner图
        mBannerList = CJSON.getResultsArray(object, "adBannerList", BannerEntity.class);
        // Banners are read on every page response; a first page (a load or a refresh) applies
        // them again, later pages keep the banner as it is.
        if (pageNum == 1) {
            bannerIsSet = false;
        }
        // Does nothing when bannerIsSet is still true, when the header has not bound mXBanner yet,
        // or when the list is empty. In the last two cases the flag stays false, so the header
        // bind can finish it later.
        setBanner();
        // 设置列表数据
        List<FindNewEntity> list = CJSON.getResultsArray(object, "indexTextList",
                "list", FindNewEntity.class);
        // A null or empty page decides the branch: page 1 shows the empty layout, while page 2 or
        // later only toasts and leaves the rows shown.
        if (!CollectionUtils.isNullOrEmpty(list)) {
            if (pageNum == 1) {
                // 第一次加载，显示listview
                mAdapter.setNewData(list);
                // The wrapper is notified because it is the adapter the RecyclerView observes.
                // notifyDataSetChanged rebinds every visible row, so the header rows run
                // onBindHeaderHolder again.
                mHeaderAdapter.notifyDataSetChanged();
                mStatusLayoutManager.showSuccessLayout();
            } else {
                // 后续加载
                mAdapter.addDatas(list);
                mHeaderAdapter.notifyDataSetChanged();
            }
        } else {
            if (pageNum == 1) {
                // 第一次加载数据为空
                mStatusLayoutManager.showEmptyLayout();
            } else {
                // 后续加载没有更多数据
                showToast(R.string.no_more_data);
            }
        }
        // Ends the refresh or load animation whether the page had rows or not.
        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * This flag becomes true after the banner is configured, and a first page's response clears it
     * so that a refresh shows its banners.
     */
    private boolean bannerIsSet;
    /**
     * Null until the first response; setBanner checks for null or empty before using it.
     */
    private List<BannerEntity> mBannerList;

    /**
     * 设置首页banner图
     */
    private void setBanner() {
        // Once a banner is configured, later calls return here until setIndexData clears the flag
        // for a first page.
        if (bannerIsSet) {
            return;
        }
        // Any exception while configuring the banner is printed and swallowed. Since the flag is
        // set only at the end of the try, the next call tries again.
        try {
            if (mXBanner != null && !CollectionUtils.isNullOrEmpty(mBannerList)) {
                // 多于一张时自动播放
                mXBanner.setAutoPlayAble(mBannerList.size() > 1);
                // 这个方法是针对没有占满全屏的图片的,可以使图片在跳动的时候有缩放效果
                mXBanner.setIsClipChildrenMode(true);
                // 给Banner设置数据
                mXBanner.setBannerData(mBannerList);
                // 加载banner图片
                mXBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // Each slide's image comes from the entity's banner url, loaded by
                        // GlideUtils into the slide's ImageView.
                        GlideUtils.loadBanner(getActivity(),
                                ((BannerEntity) model).getXBannerUrl(), (ImageView) view);
                    }
                });
                // banner监听
                mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        BannerEntity item = ((BannerEntity) model);

                        Bundle bundle = new Bundle();
                        // Banner clicks open the ad link in ServiceAgreementActivity with an empty
                        // page title.
                        bundle.putString("page_title", "");
                        bundle.putString("web_url", item.getAdLink());
                        startNewActivity(ServiceAgreementActivity.class, bundle);
                    }
                });
                bannerIsSet = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.search_view})
    public void onViewClicked(View view) {
        // Only search_view is wired to this method. It opens SearchActivity with searchType 1, as
        // the test-drive tab does.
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
