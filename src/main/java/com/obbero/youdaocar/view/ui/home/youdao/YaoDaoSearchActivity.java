/*
 * Runs a keyword search against index/youdaoSeek and shows either a list of car coupons or a paged
 * list of Youdao items from the reply. initView wires the adapters and the refresh and search-box
 * listeners, then sends the first query with the keyword passed in the intent. Refresh, load-more
 * and a new search change the shared pageNo and searchContent before calling queryInitData.
 * onSuccess and onError then read pageNo to decide whether to replace, append or roll back.
 * Coupons take precedence: the item list is only updated when the reply yields no coupons.
 */
package com.obbero.youdaocar.view.ui.home.youdao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.youdao.YoudaoEntity;
import com.obbero.youdaocar.entity.welfare.carcoupon.CarCouponEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.home.youdao.YoudaoAdapter;
import com.obbero.youdaocar.view.adapter.welfare.carcoupon.CarCouponAdapter;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponDetailActivity;
import com.obbero.youdaocar.widgets.SearchView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;

import java.util.List;

/**
 * @description:优道-搜索界面
 */

@ContentView(R.layout.home_youdao_search_activity)
public class YaoDaoSearchActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.coupon_rv)
    RecyclerView mCouponRv;
    @BindView(R.id.new_rv)
    RecyclerView mYouDaoRv;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.no_data_ll)
    LinearLayout mNoDataLl;
    private String searchContent = "";
    /**
     * 1-based page sent with every request. At 1 the reply replaces the item list; at higher
     * values it is appended.
     */
    private int pageNo = 1;
    //卡券
    private CarCouponAdapter mCouponAdapter;

    private YoudaoAdapter mYoudaoAdapter;

    @Override
    protected void initPresenter() {
        // Gives the presenter the model and this view, so replies to post come back through
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The keyword from the intent seeds both the first query and the search box title; later
        // searches overwrite it.
        searchContent = getIntent().getStringExtra("searchContent");
        mSearchView.setTitleText(searchContent);
        mCouponRv.setLayoutManager(new LinearLayoutManager(this));
        mCouponAdapter = new CarCouponAdapter();
        mCouponRv.setAdapter(mCouponAdapter);

        mYouDaoRv.setLayoutManager(new LinearLayoutManager(this));
        mYoudaoAdapter = new YoudaoAdapter();
        mYouDaoRv.setAdapter(mYoudaoAdapter);

        // The header and footer enable pull-down refresh and pull-up load-more, both handled by
        // the listener below.
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1, so onSuccess replaces the lists instead of appending.
                pageNo = 1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; a failed request lowers it again, an
                // empty page does not.
                pageNo++;
                queryInitData();
            }
        });

        mCouponAdapter.setOnFastItemClickListener(new FastBaseAdapter.onFastItemClickListener<CarCouponEntity>() {
            @Override
            public void onItemClick(CarCouponEntity model) {
                Bundle bundle = new Bundle();
                // The detail screen gets both ids as strings, under periodId and id.
                bundle.putString("periodId", model.getPeriodId() + "");
                bundle.putString("id", model.getId() + "");
                startNewActivity(CarCouponDetailActivity.class, bundle);
            }
        });
        mSearchView.setCloseClickListener(new SearchView.closeClickListener() {
            @Override
            public void onCancel() {
                back();
            }

            @Override
            public void search(String keyword) {
                // An empty keyword only shows a toast; the previous keyword and page stay as they
                // were.
                if (StringUtils.isEmpty(keyword)) {
                    showToast("搜索内容不能为空");
                } else {
                    // A new keyword restarts at page 1, so its first reply replaces the old
                    // results.
                    searchContent = keyword;
                    pageNo = 1;
                    queryInitData();
                }
            }

            @Override
            public void textChanged(String keyword) {

            }
        });

        // First load: page 1 with the keyword from the intent.
        queryInitData();
    }

    @Override
    public void onSuccess(JSONObject response, String tag) {
        // The no-data layout follows only the reply's message text, not whether either list below
        // turns out empty.
        if (CJSON.getMessage(response).contains("success")) {
            //无法搜索到 优道卡的视频
            mNoDataLl.setVisibility(View.VISIBLE);
        } else {
            mNoDataLl.setVisibility(View.GONE);
        }
        try {
            // Any missing level in result.carCouponList.list throws and lands in the catch, which
            // hides the coupon list; an empty list hides it too, so the videos show. Coupons on a
            // first page take the place of the last search's groups.
            List<CarCouponEntity> list = response.getJSONObject("result").getJSONObject("carCouponList").getJSONArray("list").toJavaList(CarCouponEntity.class);
            if (!CollectionUtils.isNullOrEmpty(list)) {
                mCouponRv.setVisibility(View.VISIBLE);
                mCouponAdapter.setNewData(list);
                if (pageNo == 1) mYoudaoAdapter.setNewData(null);
            } else {
                mCouponRv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mCouponRv.setVisibility(View.GONE);
        }

        //优道视频
        if (mCouponRv.getVisibility() == View.GONE) {
            List<YoudaoEntity> list = CJSON.getResultsArray(response, "articleVideoList", "list", YoudaoEntity.class);
            if (!CollectionUtils.isNullOrEmpty(list)) {
                if (pageNo == 1) {
                    mYoudaoAdapter.setNewData(list);
                } else {
                    mYoudaoAdapter.addDatas(list);
                }
            } else {
                // An empty first page empties the list and shows no toast; only an empty later
                // page reports that there is no more data.
                if (pageNo != 1) {
                    showToast(R.string.no_more_data);
                } else {
                    mYoudaoAdapter.setNewData(list);
                }
            }
        }

        // Every successful reply ends the refresh or load-more animation, whichever list was
        // updated.
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onError(String message, String tag) {
        // The message is shown, the spring view's loading state is finished and a failed
        // load-more lowers the page again.
        showToast(message);
        mSpringView.onFinishFreshAndLoad();
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void showNetworkError() {
        // The list is the only paged request, so a failure without a url is taken as its page.
        onError(getString(R.string.fast_network_error), "index/youdaoSeek");
    }

    protected void queryInitData() {
        // Page size is fixed at 10, and the same url serves first load, refresh, search and
        // load-more.
        mPresenter.post(HttpUtils.params("content", searchContent, "pageNo", pageNo, "pageSize", 10), "index/youdaoSeek");
    }
}
