/*
 * Shows a paged coupon list under a banner header, with a search button, pull-to-refresh and
 * load-more. Each list response also carries the banner data. setBanner builds the banner once
 * both the banner view, which comes from binding the header row, and that data exist, whichever
 * arrives second. pageNum is shared state: refresh sets it to 1, load-more raises it, onError
 * steps it back while above 1, and setIndexData reads it to choose between replacing and
 * appending. Tapping a banner, or an item that has a link, opens ServiceAgreementActivity with
 * that link, and the search button opens SearchActivity.
 */
package com.obbero.youdaocar.view.ui.welfare.foleysquare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.BannerEntity;
import com.obbero.youdaocar.entity.welfare.foleysquare.FoleySquareEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.welfare.foleysquare.FoleySquareAdapter;
import com.obbero.youdaocar.view.ui.SearchActivity;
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
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.HeaderRecyclerAndFooterWrapperAdapter;
import com.jalravex.common.widgets.recyclerview.ViewHolder;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

@ContentView(R.layout.welfare_foleysquare_fragment)
public class FoleySquareFragment extends BaseRecycleFragment<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    /**
     * Not bound by id. It is set when the banner header row is bound and stays null until then.
     */
    XBanner mXBanner;
    Unbinder unbinder;

    /**
     * Once this is true, setBanner returns at once, so banner lists parsed from later responses
     * are stored but not shown.
     */
    private boolean bannerIsSet;
    private List<BannerEntity> mBannerList;
    private FoleySquareAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    /**
     * This 1-based number is sent as pageNo. A value of 1 makes setIndexData replace the list
     * rather than append to it.
     */
    private int pageNum = 1;




    public static FoleySquareFragment newInstance() {
        Bundle bundle = new Bundle();
        FoleySquareFragment fragment = new FoleySquareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        mSpringView.setType(SpringView.Type.FOLLOW);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new FoleySquareAdapter();
        // The wrapper puts the two header rows before mAdapter's items, and the RecyclerView is
        // attached to the wrapper, so list changes are announced through mHeaderAdapter.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // Only the banner row needs binding, because the header at index 1 carries no
                // data.
                if (layoutId == R.layout.home_find_banner) {
                    mXBanner = holder.getView(R.id.banner);
                    if (!bannerIsSet) {
                        setBanner();
                    }
                }
            }
        };
        mHeaderAdapter.setHeaderView(0, R.layout.home_find_banner, null);
        mHeaderAdapter.setHeaderView(1, R.layout.choose_car_header_height_15, null);
        mRecyclerView.setAdapter(mHeaderAdapter);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes setIndexData replace the list instead of appending to it.
                pageNum = 1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                // pageNum goes up before the request is sent; a failed request steps it back. If
                // that page comes back empty, it stays increased, so the next load-more skips a page
                // number.
                pageNum += 1;
                queryInitData();
            }
        });
        mAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<FoleySquareEntity>() {
            @Override
            public void onItemClick(FoleySquareEntity item) {
                ViseLog.e(item.getExternalLink());
                // Items without an external link do nothing when tapped.
                if (!StringUtils.isEmpty(item.getExternalLink())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", item.getTitle());
                    bundle.putString("web_url", item.getExternalLink());
                    startNewActivity(ServiceAgreementActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Sends the first request while pageNum is still 1.
        queryInitData();
    }

    @Override
    protected View getBindView() {
        return mSpringView;
    }

    @Override
    protected void queryInitData() {
        // Asks for ten items per page. For example, after two load-mores pageNo is 3.
        mPresenter.post(HttpUtils.params("pageNo", pageNum, "pageSize", 10),
                "index/getIndexCouponPlazaList", false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String url) {
        // Only the list url is handled, and any other url is ignored.
        switch (url) {
            case "index/getIndexCouponPlazaList":
                // Parsed from every response, later pages included, then handed to setBanner,
                // which does nothing once the banner is set.
                mBannerList = CJSON.getResultsArray(jsonObject, "adBannerList", BannerEntity.class);
                setBanner();
                setIndexData(jsonObject);
                break;
        }
    }

    private void setIndexData(JSONObject jsonObject) {

        // The items sit under couponPlazaList and then list in the response.
        List<FoleySquareEntity> couponEntities = CJSON.getResultsArray(jsonObject, "couponPlazaList", "list", FoleySquareEntity.class);
        if (!CollectionUtils.isNullOrEmpty(couponEntities)) {
            // Page 1 replaces the rows and shows the success layout, while later pages append. For
            // example, a refresh gives 10 rows and one load-more adds up to 10 more.
            if (pageNum == 1) {
                mAdapter.setNewData(couponEntities);
                mHeaderAdapter.notifyDataSetChanged();
                mStatusLayoutManager.showSuccessLayout();
            } else {
                mAdapter.addDatas(couponEntities);
                mHeaderAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty first page shows the empty layout. An empty later page only shows a
            // no-more-data toast and keeps the rows.
            if (pageNum == 1) {
                mStatusLayoutManager.showEmptyLayout();
            } else {
                showToast(R.string.no_more_data);
            }
        }
        // Runs on every path, so neither the refresh header nor the load footer stays open.
        mSpringView.onFinishFreshAndLoad();
    }

    private void setBanner() {
        if (bannerIsSet) return;
        try {
            // Returns without setting bannerIsSet, so a later call can still finish the setup
            // once both the view and the data are there.
            if (mXBanner == null || CollectionUtils.isNullOrEmpty(mBannerList)) {
                return;
            }
            // With a single banner autoplay is off and it stays still, while two or more banners
            // rotate.
            mXBanner.setAutoPlayAble(mBannerList.size() > 1);
            //设置为剪切类型
            mXBanner.setIsClipChildrenMode(true);
            //设置banner资源
            mXBanner.setBannerData(mBannerList);
            //加载图片
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each model is a BannerEntity because setBannerData was given mBannerList.
                    BannerEntity entity = (BannerEntity) model;
                    GlideUtils.loadBanner(getActivity(), entity.getXBannerUrl(), (ImageView) view);
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    BannerEntity entity = (BannerEntity) model;
                    Bundle bundle = new Bundle();
                    // Banner pages open with an empty title and the ad link as the url.
                    bundle.putString("page_title", "");
                    bundle.putString("web_url", entity.getAdLink());
                    startNewActivity(ServiceAgreementActivity.class, bundle);
                }
            });
            // Set only after every step has succeeded. If a step throws, the catch leaves the flag
            // false, so a later call tries again.
            bannerIsSet = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.search_view)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", 1);
        startNewActivity(SearchActivity.class, bundle);
    }

    @Override
    public void onError(String msg, String url) {
        super.onError(msg, url);
        // The failed page is asked again by the next pull.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void showNetworkError() {
        // The list is the only paged request, so a failure without a url is taken as its page.
        onError(getString(R.string.fast_network_error), "index/getIndexCouponPlazaList");
    }
}
