/*
 * First step of the address picker: a pinyin-sorted, sticky-header list of provinces with a side
 * index bar. initView wraps ProvinceAdapter in a HeaderRecyclerAndFooterWrapperAdapter and adds a
 * SuspensionDecoration. It sets the IndexBar to use the same layout manager, then posts
 * "personal/getProvince". onSuccess flattens the grouped response into AddressEntity rows, sorts
 * them with the IndexBar's data helper, and hands the sorted rows to the adapter, the index bar
 * and the decoration. Tapping a province opens SelectCityActivity with its id, name and type, and
 * the search bar opens ProvinceSearchActivity.
 */
package com.obbero.youdaocar.view.ui.mine.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;
import com.obbero.youdaocar.common.suspension.suspension.SuspensionDecoration;
import com.obbero.youdaocar.entity.mine.address.AddressEntity;
import com.obbero.youdaocar.entity.mine.address.AddressHeaderEntity;
import com.obbero.youdaocar.entity.mine.address.BaseAddressEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.view.adapter.mine.address.ProvinceAdapter;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.recyclerview.HeaderRecyclerAndFooterWrapperAdapter;
import com.jalravex.common.widgets.recyclerview.SimpleDividerItemDecoration;
import com.jalravex.common.widgets.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.mine_select_province_activity)
public class SelectProvinceActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.address_rv)
    RecyclerView mAddressRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mSideBarHintTv;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    /**
     * Caller-supplied tag forwarded unchanged to SelectCityActivity and the screens after it; it
     * defaults to 0.
     */
    private int type;

    //定位
    AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    AMapLocationClientOption mLocationOption;
    /**
     * 数据源
     */
    private List<BaseIndexPinyinBean> mSourceList;

    /**
     * Flat province rows, assigned anew on each getProvince response and unassigned before the
     * first one.
     */
    private List<AddressEntity> mBodyList;

    /**
     * 标题栏列表
     */
    private List<AddressHeaderEntity> mHeaderList;
    /**
     * 导航栏（吸顶悬浮）
     */
    private SuspensionDecoration mDecoration;

    /**
     * RecyclerView 布局管理器
     */
    private LinearLayoutManager mManager;

    /**
     * 省份适配器
     */
    private ProvinceAdapter mProvinceAdapter;
    /**
     * 头部循环适配器
     */
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        //初始化标题栏
        initTitleBarView(mTitleBar, R.string.select_province);
        type = getIntent().getIntExtra("type", 0);
        /**
         * 数据源初始化
         */
        mSourceList = new ArrayList<>();
        // mHeaderList stays empty in this method, so the addAll below adds nothing and the header
        // offsets given to the decoration and index bar subtract zero.
        mHeaderList = new ArrayList<>();
        /**
         * 设置RecyclerView管理器
         */
        mAddressRv.setLayoutManager(mManager = new LinearLayoutManager(this));

        mSourceList.addAll(mHeaderList);
        // mBodyList is not yet assigned at this point; the rows reach the adapter later through
        // setDatas in onSuccess.
        mProvinceAdapter = new ProvinceAdapter(this, mBodyList);
        mAddressRv.setAdapter(mProvinceAdapter);
        //设置头部Adapter

        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mProvinceAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {

            }
        };



        // These keys must match what SelectCityActivity reads: provinceId, provinceName and type.
        mProvinceAdapter.setOnFastItemClickListener(new ProvinceAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(AddressEntity item) {
                Bundle bundle = new Bundle();
                bundle.putString("provinceId", item.getId());
                bundle.putString("provinceName", item.getName());
                bundle.putInt("type", type);
                startNewActivity(SelectCityActivity.class, bundle);
            }
        });
        //设置RecyclerView
        mAddressRv.setAdapter(mHeaderAdapter);
        /**
         * 添加导航栏（吸顶悬浮）
         */
        mAddressRv.addItemDecoration(
                mDecoration = new SuspensionDecoration(this, mSourceList)
                        //设置titleHeight
                        .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                        //设置标题背景颜色
                        .setColorTitleBg(0xFFefefef)
                        //设置标题字体大小
                        .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                        //标题字体颜色
                        .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                        .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size())
        );

        //设置分隔线
        mAddressRv.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayout.VERTICAL, 40));

        /**
         * 添加索引栏
         */
        mIndexBar
                .setmPressedShowTextView(mSideBarHintTv)
                //设置是否使用真实的索引条（就是右边的那个）
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderList.size());

        // The id value is sent as-is; the request code must match the case label in onSuccess.
        mPresenter.post(HttpUtils.params("id", "203218052814001"), "personal/getProvince");
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String requestCode) {
        switch (requestCode) {
            case "personal/getProvince":
                // The response is a list of groups, each with its own inner list. The nested loops
                // copy every inner item's id and name into a new flat AddressEntity; for example,
                // groups holding 2 and 3 provinces give 5 rows.
                List<BaseAddressEntity> addressEntityList = CJSON.getResultsArray(jsonObject, BaseAddressEntity.class);
                mBodyList = new ArrayList<>();
                for (int i = 0; i < addressEntityList.size(); i++) {
                    for (int j = 0; j < addressEntityList.get(i).getList().size(); j++) {
                        mBodyList.add(new AddressEntity(addressEntityList.get(i).getList().get(j).getId(),
                                addressEntityList.get(i).getList().get(j).getName()));
                    }
                }
                // Sorting happens before the list is handed to the adapter, index bar and
                // decoration, so all three see the same sorted order.
                mIndexBar.getDataHelper().sortSourceDatas(mBodyList);
                mProvinceAdapter.setDatas(mBodyList);
                // The wrapper is notified rather than ProvinceAdapter because the wrapper is the
                // adapter attached to the RecyclerView.
                mHeaderAdapter.notifyDataSetChanged();
                // mSourceList holds any header entries (none here) followed by the sorted
                // provinces; this combined list drives both the index bar and the sticky titles.
                mSourceList.addAll(mBodyList);
                mIndexBar.setmSourceDatas(mSourceList)//并设置数据
                        .invalidate();
                mDecoration.setmDatas(mSourceList);
                break;
        }
    }

    @Override
    public void onError(String code, String message) {

    }


    @OnClick(R.id.search_view)
    public void onViewClicked() {
        // Opens the search screen without passing any extras.
        startNewActivity(ProvinceSearchActivity.class);
    }


    /**
     * Used by location(). On a fix with error code 0, it replaces the city list of the first
     * header entry with the located province name and redraws adapter position 0. Other error
     * codes are logged with their code and info; a null location is ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    AddressHeaderEntity addressHeaderEntity = mHeaderList.get(0);
                    addressHeaderEntity.getCityList().clear();
                    addressHeaderEntity.getCityList().add(aMapLocation.getProvince());
                    mHeaderAdapter.notifyItemChanged(0);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 开始定位
     */
    private void location() {
        // The client is created once and reused; later calls only build fresh options and restart
        // it.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
        }

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Because onceLocation is set, this delivers a single fix to mLocationListener and then
        // stops.
        mLocationClient.startLocation();
    }
}
