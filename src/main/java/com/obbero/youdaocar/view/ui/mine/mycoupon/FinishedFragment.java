/*
 * Shows a paged, pull-to-refresh list of the user's coupons, fetched with a fixed status filter,
 * and lets the user tick coupons and delete them. The SpringView header and footer set pageNo.
 * queryInitData posts the page request through the presenter, and onSuccess replaces the adapter's
 * data when pageNo is 1 or appends to it otherwise. Delete mode is switched from outside by a
 * MyCouponDeleteDataEvent on the EventBus, which updates the adapter and swaps the bottom delete
 * bar for the how-to-exchange link. The fragment registers with the EventBus in initUI and
 * unregisters in onDestroy, so the two calls must stay paired.
 */
package com.obbero.youdaocar.view.ui.mine.mycoupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.eventbus.MyCouponDeleteDataEvent;
import com.obbero.youdaocar.entity.mine.mycoupon.MyCouponEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.mine.mycoupon.MyCoupon3Adapter;
import com.obbero.youdaocar.view.ui.choose.choosecar.WelfareCashbackActivity;
import com.obbero.youdaocar.view.ui.mine.set.ExchangeActivity;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseMvpFragment;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.mine_my_coupon_fragment)
public class FinishedFragment extends BaseMvpFragment<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.delete_ll)
    LinearLayout mDeleteLl;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.get_coupon_ll)
    LinearLayout mGetCouponLl;
    @BindView(R.id.how_change_tv)
    TextView mHowChangeTv;
    @BindView(R.id.all_check_box)
    CheckBox mAllCheckBox;

    /**
     * One-based page index sent as pageNo. Refresh and a successful delete reset it to 1,
     * load-more increments it and a failed page steps it back, so a value of 1 when a response
     * arrives means the list is replaced.
     */
    private int pageNo = 1; //页数
    private boolean isDelectType = false;
    /**
     * Holds the MyCouponEntity rows; its data list also carries the per-row selection flags that
     * select-all writes and delete reads.
     */
    private MyCoupon3Adapter mFinishedAdapter;

    /**
     * Builds the fragment with an empty arguments Bundle; no parameters are passed in.
     */
    public static FinishedFragment newInstance() {
        Bundle bundle = new Bundle();
        FinishedFragment fragment = new FinishedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // Links the presenter to the model and to this fragment as the view, so results of post
        // calls come back through onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Registered here so setTypes receives edit-mode events from the host activity; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFinishedAdapter = new MyCoupon3Adapter();
        mRecyclerView.setAdapter(mFinishedAdapter);
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down goes back to the first page, so the response replaces the whole list.
                pageNo = 1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                // Pull-up asks for the next page; a non-empty response is appended and an empty
                // one shows a no-more-data toast.
                pageNo++;
                queryInitData();
            }
        });

        //全选
        mAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelect) {
                if (mFinishedAdapter != null) {
                    // Writes the checkbox state into every loaded row, including rows added by
                    // load-more, then redraws the list.
                    for (MyCouponEntity myCouponEntity : mFinishedAdapter.getData()) {
                        myCouponEntity.setSelect(isSelect);
                    }
                }
                mFinishedAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page request is made here rather than in initUI.
        queryInitData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTypes(MyCouponDeleteDataEvent event) {
        // Passes the event's edit flag to the adapter and redraws every row so existing rows show
        // the change at once.
        mFinishedAdapter.setDelectType(event.isDelectType());
        mFinishedAdapter.notifyDataSetChanged();
        // In edit mode the delete bar replaces the how-to-exchange link; leaving edit mode swaps
        // them back.
        if (event.isDelectType()) {
            mDeleteLl.setVisibility(View.VISIBLE);
            mHowChangeTv.setVisibility(View.GONE);
        } else {
            mDeleteLl.setVisibility(View.GONE);
            mHowChangeTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(JSONObject response, String apiMethodName) {
        // Both requests report through this one callback, so responses are told apart by the
        // endpoint name that was passed to post.
        switch (apiMethodName) {
            case "personal/userCouponGetList":
                // Reads the response's "list" array as MyCouponEntity rows; null or empty means
                // this page had nothing.
                List<MyCouponEntity> list = CJSON.getResultsArray(response, "list", MyCouponEntity.class);
                if (!CollectionUtils.isNullOrEmpty(list)) {
                    // Page 1 replaces the data and shows the list instead of the empty panel;
                    // later pages append. For example, a refresh returning 10 items shows 10 rows,
                    // and a load-more at pageNo 2 returning 3 items brings the list to 13.
                    if (pageNo == 1) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mGetCouponLl.setVisibility(View.GONE);
                        mFinishedAdapter.setNewData(list);
                    } else {
                        mFinishedAdapter.addData(list);
                    }
                } else {
                    // An empty first page hides the list and shows the get-coupon panel; an empty
                    // later page only shows a toast and keeps the existing rows.
                    if (pageNo == 1) {
                        mRecyclerView.setVisibility(View.GONE);
                        mGetCouponLl.setVisibility(View.VISIBLE);
                    } else {
                        showToast(R.string.no_more_data);
                    }
                }
                // Ends the refresh or load-more animation whether or not the page had data.
                mSpringView.onFinishFreshAndLoadDelay();
                break;
            case "personal/userCouponsDelete":
                // After a delete the list reloads from page 1, so paging restarts and the list is
                // rebuilt from the server's data.
                pageNo = 1;
                queryInitData(); // 删除成功刷新首页
                break;
            default:
                break;
        }
    }


    @Override
    public void onError(String error, String url) {
        showToast(error);
        // A failed page finishes the pull and steps pageNo back, so the next load-more asks for
        // that page again.
        if (url.equals("personal/userCouponGetList")) {
            mSpringView.onFinishFreshAndLoadDelay();
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    @Override
    public void showNetworkError() {
        // The list is the only paged request, so a failure without a url is taken as its page.
        onError(getString(R.string.fast_network_error), "personal/userCouponGetList");
    }

    //刷新数据
    protected void queryInitData() {
        // Requests one page of ten coupons for the current pageNo, with the sortType and status
        // values fixed; the result arrives in onSuccess under the same endpoint name.
        mPresenter.post(HttpUtils.params(
                "sortType", 1,
                "status", 4,
                "pageNo", pageNo,
                "pageSize", 10),
                "personal/userCouponGetList");
    }

    @OnClick({R.id.get_coupon_tv, R.id.how_change_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_coupon_tv: //前往领券中心
                startNewActivity(WelfareCashbackActivity.class);
                break;
            case R.id.how_change_tv: //如何兑换
                startNewActivity(ExchangeActivity.class);
                break;
            case R.id.delete_tv: //删除
                // Collects the ids of ticked rows, each followed by a comma. For example, selected
                // ids 5 and 9 give "5,9,".
                StringBuilder sb = new StringBuilder();
                for (MyCouponEntity myCouponEntity : mFinishedAdapter.getData()) {
                    if (myCouponEntity.isSelect()) {
                        sb.append(myCouponEntity.getId()).append(",");
                    }
                }
                String ids = sb.toString();
                // With nothing ticked the string is empty and no request is sent.
                if (!StringUtils.isEmpty(ids)) {
                    // Drops the trailing comma, turning "5,9," into "5,9".
                    ids = ids.substring(0, ids.length() - 1);
                    mPresenter.post(HttpUtils.params(
                            "ids", ids),
                            "personal/userCouponsDelete");
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the EventBus to match the register call in initUI.
        EventBus.getDefault().unregister(this);
    }
}
