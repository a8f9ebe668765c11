/*
 * Builds the car-choice screen: two child pages in a ViewPager driven by a sliding tab strip, and
 * a province label filled from an AMap location. initUI wires the pages and the tabs.
 * onLazyInitView then calls location(), which creates the client on first use, attaches
 * mLocationListener and starts a single high-accuracy fix with an address lookup. The listener
 * writes the province into mAddressTv on success and logs the error code otherwise. onViewClicked
 * opens the province picker.
 */
package com.obbero.youdaocar.view.ui.choose;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.view.ui.choose.choosecar.ChooseCarFragment;
import com.obbero.youdaocar.view.ui.choose.newenergy.NewEnergyFragment;
import com.obbero.youdaocar.view.ui.mine.address.SelectProvinceActivity;
import com.jalravex.common.base.adapter.BaseFragmentAdapter;
import com.jalravex.common.base.fragment.BaseFragment;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选车：选车、新能源两页，顶部为定位所在省份
 */
@ContentView(R.layout.choose_fragment)
public class ChooseFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager vpContent;
    @BindView(R.id.address_tv)
    TextView mAddressTv;

    /**
     * Created on the first call to location() and reused by any later call.
     */
    AMapLocationClient mLocationClient;

    /**
     * Built when the fragment is constructed, but it only touches mAddressTv inside the callback,
     * by which time the views are bound.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is skipped without any message.
            if (null != aMapLocation) {
                // An error code of 0 marks a successful fix, and only then is the province shown;
                // the label keeps its previous text otherwise.
                if (aMapLocation.getErrorCode() == 0) {
                    mAddressTv.setText(aMapLocation.getProvince());
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    public static ChooseFragment newInstance() {
        Bundle args = new Bundle();
        ChooseFragment fragment = new ChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // The two titles match the two fragments below by index; the adapter and the tab strip
        // both rely on that order.
        String[] title = {getString(R.string.choose_inactive), "新能源"};
        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(ChooseCarFragment.newInstance());
        listFragment.add(NewEnergyFragment.newInstance());
        // The child fragment manager makes the pages children of this fragment, not of the
        // activity.
        vpContent.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), listFragment, Arrays.asList(title)));
        // Passing the same titles gives the tab strip one tab for each page.
        mSlidingTab.setViewPager(vpContent, title);
    }

    /**
     * 本页第一次显示时才定位
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        location();
    }

    /**
     * Starts SelectProvinceActivity without asking for a result, so nothing in this class updates
     * mAddressTv from the choice.
     */
    public void onViewClicked() {
        startNewActivity(SelectProvinceActivity.class);
    }

    private void location() {
        // The listener is attached only when the client is created, so repeated calls do not
        // attach it again.
        if (mLocationClient == null) {
            // The application context is used, so the client keeps no reference to the activity.
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            mLocationClient.setLocationListener(mLocationListener);
        }
        // A fresh option object is applied on every call, so each start uses these settings.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The address lookup must be on, or getProvince in the listener has nothing to return.
        option.setNeedAddress(true);
        // One fix only, so the label is set once for each call to location().
        option.setOnceLocation(true);
        // Mock locations are rejected.
        option.setMockEnable(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }
}
