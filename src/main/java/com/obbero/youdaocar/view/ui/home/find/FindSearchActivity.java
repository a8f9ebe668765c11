/*
 * Shows search results for a query passed in the "searchContent" extra as two lists: car coupons,
 * and article, video and ad items. Both lists are filled from one "index/indexSearch" POST.
 * initView sets up the adapters, pull-to-refresh, item clicks and the search box, then sends the
 * first request; a refresh or a new non-empty search sends it again with the current
 * searchContent. onSuccess parses result.carCouponList.list and result.articleVideoList.list in
 * separate try blocks, so a failure in one does not stop the other. The success, error and
 * network-error paths each end the pull-down animation.
 */
package com.obbero.youdaocar.view.ui.home.find;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.find.FindNewEntity;
import com.obbero.youdaocar.entity.welfare.carcoupon.CarCouponEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.home.find.FindAdapter;
import com.obbero.youdaocar.view.adapter.welfare.carcoupon.CarCouponAdapter;
import com.obbero.youdaocar.view.ui.login.ServiceAgreementActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponDetailActivity;
import com.obbero.youdaocar.widgets.SearchView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.FullyLinearLayoutManager;

import java.util.List;

@ContentView(R.layout.home_find_search_activity)
public class FindSearchActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {


    /**
     * The binding class assigns these five views from the content layout by id and sets them back
     * to null on unbind.
     */
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.coupon_rv)
    RecyclerView mCouponRv;
    @BindView(R.id.new_rv)
    RecyclerView mNewRv;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.no_data_ll)
    LinearLayout mNoDataLl;
    /**
     * Current query. It is set from the intent, replaced by each non-empty search from the search
     * box, and read by queryData on every request.
     */
    private String searchContent;
    private CarCouponAdapter mCouponAdapter;
    private FindAdapter mFindAdapter;


    @Override
    protected void initPresenter() {
        // Gives the presenter its model and this activity as the view; the post in queryData goes
        // through this presenter.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // No check is made, so a missing extra leaves searchContent null for both the title and
        // the first request.
        searchContent = getIntent().getStringExtra("searchContent");

        mSearchView.setTitleText(searchContent);

        mCouponRv.setLayoutManager(new FullyLinearLayoutManager(this));
        mCouponAdapter = new CarCouponAdapter();
        mCouponRv.setAdapter(mCouponAdapter);

        mNewRv.setLayoutManager(new FullyLinearLayoutManager(this));
        mFindAdapter = new FindAdapter();
        mNewRv.setAdapter(mFindAdapter);

        mSpringView.setHeader(new DefaultHeader(this));
        // The footer is turned off, matching the empty onLoadMore; only the header pull triggers a
        // reload, through onRefresh.
        mSpringView.setEnableFooter(false);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh sends the stored searchContent, not text typed into the search box but
                // not yet submitted.
                queryData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        mCouponAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarCouponEntity>() {
            @Override
            public void onItemClick(CarCouponEntity carCouponEntity) {
                Bundle bundle = new Bundle();
                // Both ids go out as String extras, converted with + "" whatever their type.
                bundle.putString("periodId", carCouponEntity.getPeriodId() + "");
                bundle.putString("id", carCouponEntity.getId() + "");
                startNewActivity(CarCouponDetailActivity.class, bundle);
            }
        });

        mFindAdapter.setOnFastItemClickListener(new FindAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(FindNewEntity findNewEntity, int type) {
                // Type 1 has no break and falls through into type 2, so both open
                // NewDetailActivity with the same id and title; types other than 1 to 4 do
                // nothing.
                switch (type) {
                    case 1:
                        //1：图文
                    case 2:
                        //文章
                        Bundle bundle = new Bundle();
                        bundle.putString("id", findNewEntity.getId());
                        // Prefixing "" makes a null title arrive as the text "null" rather than as
                        // a null extra.
                        bundle.putString("title", "" + findNewEntity.getArticleTitle());
                        startNewActivity(NewDetailActivity.class, bundle);
                        break;

                    case 3:
                        //3：视频
                        bundle = new Bundle();
                        bundle.putString("id", findNewEntity.getId());
                        bundle.putString("title", "" + findNewEntity.getArticleTitle());
                        // Video items also pass the video URL and cover image for
                        // NewDetailVideoActivity to use.
                        bundle.putString("videoUrl", findNewEntity.getVideoUrl());
                        bundle.putString("videoImage", findNewEntity.getVideoCover());
                        startNewActivity(NewDetailVideoActivity.class, bundle);
                        break;
                    case 4:
                        //4：广告
                        bundle = new Bundle();
                        bundle.putString("page_title", "广告H5页面标题");
                        // Ads open their link in ServiceAgreementActivity, which receives a fixed
                        // page title and the link as web_url.
                        bundle.putString("web_url", findNewEntity.getAdLink());
                        ViseLog.e(findNewEntity.getAdLink());
                        startNewActivity(ServiceAgreementActivity.class, bundle);
                        break;
                }
            }
        });

        mSearchView.setCloseClickListener(new SearchView.closeClickListener() {
            @Override
            public void onCancel() {
                back();
            }

            @Override
            public void search(String text) {
                // Empty text only shows a toast; the previous searchContent and the results on
                // screen stay as they were.
                if (StringUtils.isEmpty(text)) {
                    showToast("搜索内容不能为空");
                } else {
                    // Stored before querying so that later pull refreshes repeat this new query.
                    searchContent = text;
                    queryData();
                }

            }

            @Override
            public void textChanged(String text) {

            }
        });

        // The first request is sent after all setup, so both adapters and listeners exist when the
        // response arrives.
        queryData();
    }


    /**
     * The type argument is not checked because this screen posts to only one path.
     */
    @Override
    public void onSuccess(JSONObject response, String type) {
        try {
            // A missing result, carCouponList or list throws inside this try and leaves the coupon
            // list as it was; the article block below still runs.
            JSONArray couponArray = response.getJSONObject("result").getJSONObject("carCouponList").getJSONArray("list");
            List<CarCouponEntity> couponEntityList = couponArray.toJavaList(CarCouponEntity.class);
            ViseLog.e(couponEntityList.size());
            ViseLog.e(couponEntityList);
            mCouponAdapter.setNewData(couponEntityList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            ViseLog.e(response.getJSONObject("result").getJSONObject("articleVideoList"));
            // A null articleVideoList shows the no-data layout here; the next line then throws,
            // and the catch keeps the layout visible.
            if (response.getJSONObject("result").getJSONObject("articleVideoList") == null) {
                mNoDataLl.setVisibility(View.VISIBLE);
            }
            JSONArray listArray = response.getJSONObject("result").getJSONObject("articleVideoList").getJSONArray("list");
            List<FindNewEntity> findNewEntityList = listArray.toJavaList(FindNewEntity.class);
            mFindAdapter.setNewData(findNewEntityList);
            // The no-data layout depends only on the article list. For example, three coupons and
            // zero articles still show it.
            if (!CollectionUtils.isNullOrEmpty(findNewEntityList)) {
                mNoDataLl.setVisibility(View.GONE);
            } else {
                mNoDataLl.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mNoDataLl.setVisibility(View.VISIBLE);
        }

        // Stops the pull-down animation; it is reached even if both parsing blocks failed, and a
        // failed request stops it in onError or showNetworkError.
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onError(String msg, String type) {
        showToast(msg);
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * Initial load, refresh and search all post the current searchContent under the key
     * searchContent to index/indexSearch.
     */
    private void queryData() {
        mPresenter.post(HttpUtils.params("searchContent", searchContent), "index/indexSearch");
    }
}
