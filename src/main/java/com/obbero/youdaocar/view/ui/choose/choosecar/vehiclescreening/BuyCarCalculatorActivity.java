/*
 * Shows seven car-cost rows: compulsory insurance, vessel and vehicle tax, and five optional
 * insurances. Tapping a row opens a single-column wheel picker, and the chosen name is written
 * into that row's TextView. Each tap goes through onViewClicked to a matching helper, which builds
 * its picker only on first use, loads the options from a string-array resource via pieceData, then
 * shows it. Each row has three pieces of state in the activity: its picker, its option list and
 * its last chosen index. The picker's select callback reads the list and writes the index.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.ProvinceEntity;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购车计算器
 */
@ContentView(R.layout.choose_buy_car_calculator_activity)
public class BuyCarCalculatorActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    /**
     * Text views like this one receive, through their picker's select callback, the name chosen
     * for their row.
     */
    @BindView(R.id.strong_risk_tv)
    TextView mStrongRiskTv;
    @BindView(R.id.vessel_use_tax_tv)
    TextView mVesselUseTaxTv;
    @BindView(R.id.three_insurance_cb)
    CheckBox mThreeInsuranceCb;
    @BindView(R.id.three_insurance_tv)
    TextView mThreeInsuranceTv;
    @BindView(R.id.risk_of_breakage_cb)
    CheckBox mRiskOfBreakageCb;
    @BindView(R.id.risk_of_breakage_tv)
    TextView mRiskOfBreakageTv;
    @BindView(R.id.scratch_risk_cb)
    CheckBox mScratchRiskCb;
    @BindView(R.id.scratch_risk_tv)
    TextView mScratchRiskTv;
    @BindView(R.id.Driver_liability_insurance_cb)
    CheckBox mDriverLiabilityInsuranceCb;
    @BindView(R.id.Driver_liability_insurance_tv)
    TextView mDriverLiabilityInsuranceTv;
    @BindView(R.id.passenger_liability_insurance_cb)
    CheckBox mPassengerLiabilityInsuranceCb;
    @BindView(R.id.passenger_liability_insurance_tv)
    TextView mPassengerLiabilityInsuranceTv;

    /**
     * Pickers stay null until their row is first tapped; the helper then builds and keeps them, so
     * later taps reuse the same instance.
     */
    private OptionsPickerView strongRiskOpv;
    private OptionsPickerView vesselUseTaxOpv;
    private OptionsPickerView threeInsuranceOpv;
    private OptionsPickerView riskOfBreakageOpv;
    private OptionsPickerView scratchRiskOpv;
    private OptionsPickerView driverLiabilityInsuranceOpv;
    private OptionsPickerView passengerLiabilityInsuranceOpv;

    /**
     * Option lists, filled by pieceData right after the matching picker is built; each select
     * callback indexes into its list with the chosen wheel position, which equals the element id.
     */
    private List<ProvinceEntity> strongRiskOpvList;
    private List<ProvinceEntity> vesselUseTaxOpvList;
    private List<ProvinceEntity> threeInsuranceList;
    private List<ProvinceEntity> riskOfBreakageList;
    private List<ProvinceEntity> scratchRiskList;
    private List<ProvinceEntity> driverLiabilityInsuranceList;
    private List<ProvinceEntity> passengerLiabilityInsuranceList;

    /**
     * Last chosen position per picker, written by the select callback. It reaches setSelectOptions
     * only when the picker is built, and int fields start at 0, so the first open uses position 0
     * for every picker.
     */
    private int strongRiskOpvIndex;
    private int vesselUseTaxOpvIndex;
    private int threeInsuranceOpvIndex = 0;
    private int riskOfBreakageOpvIndex = 0;
    private int scratchRiskOpvIndex = 0;
    private int driverLiabilityInsuranceIndex = 0;
    private int passengerLiabilityInsuranceIndex = 0;

    @Override
    protected void initPresenter() {
        // Links the presenter to its model and to this activity as the view that receives
        // onSuccess and onError.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the title is set up here; the pickers are built lazily on first tap rather than at
        // start-up.
        initTitleBarView(mTitleBar, "购车计算器");

    }

    /**
     * Only the seven row containers listed here reach this handler. The switch maps each id to the
     * helper that opens its picker, so an id added to the annotation without a matching case would
     * be ignored.
     */
    @OnClick({R.id.strong_risk_rl, R.id.vessel_use_tax_rl, R.id.three_insurance_rl, R.id.risk_of_breakage_rl, R.id.scratch_risk_rl, R.id.Driver_liability_insurance_rl, R.id.passenger_liability_insurance_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.strong_risk_rl:
                //交强险
                strongRisk();
                break;
            case R.id.vessel_use_tax_rl:
                //车船使用税
                vesselUseTax();
                break;
            case R.id.three_insurance_rl:
                //第三者责任险
                threeInsurance();
                break;

            case R.id.risk_of_breakage_rl:
                //玻璃单独破碎险
                riskOfBreakage();
                break;

            case R.id.scratch_risk_rl:
                //车身划痕险
                scratchRisk();
                break;

            case R.id.Driver_liability_insurance_rl:
                //司机责任险
                driverLiabilityInsurance();
                break;

            case R.id.passenger_liability_insurance_rl:
                //乘客责任险
                passengerLiabilityInsurance();
                break;
        }
    }

    /**
     * 交强险
     */
    private void strongRisk() {
        // Built once and cached: because of the null check, the title, colours and default
        // selection are fixed at the first tap.
        if (strongRiskOpv == null) {
            strongRiskOpv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Example: with three names in the array, picking the second wheel item gives
                    // options1 = 1, so the row shows the name at list index 1 and
                    // strongRiskOpvIndex becomes 1.
                    mStrongRiskTv.setText(strongRiskOpvList.get(options1).getName() + "");
                    strongRiskOpvIndex = options1;
                }
            }).setTitleText("交强险")
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.parseColor("#E3E3E3"))//设置分割线的颜色
                    .setSelectOptions(strongRiskOpvIndex)//设置默认选中项
                    .setTitleBgColor(Color.parseColor("#F4F4F4"))//标题背景颜色
                    .setTitleColor(Color.LTGRAY)//标题文字颜色
                    .setCancelColor(Color.parseColor("#949EA7"))//取消按钮文字颜色
                    .setSubmitColor(ResourcesUtils.getColor(R.color.sys2))//确定按钮文字颜色
                    .setTextColorCenter(ResourcesUtils.getColor(R.color.c333))//设置选中项文字颜色
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")//设置选择的三级单位
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            // The list is assigned after build() but before show(). The callback only runs on a
            // selection, so the list is always set by the time it reads it.
            strongRiskOpvList = pieceData(R.array.strongRisk);
            // Passes a single-level list, so the wheel shows one column.
            strongRiskOpv.setPicker(strongRiskOpvList);
        }
        // Shows the cached picker on every tap, the first one included.
        strongRiskOpv.show();
    }

    /**
     * 车船使用税
     */
    private void vesselUseTax() {
        // Same lazy build-and-show steps as strongRisk, backed by R.array.vesselUseTax and
        // vesselUseTaxOpvIndex.
        if (vesselUseTaxOpv == null) {
            vesselUseTaxOpv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    mVesselUseTaxTv.setText(vesselUseTaxOpvList.get(options1).getName() + "");
                    vesselUseTaxOpvIndex = options1;
                }
            }).setTitleText("车船使用税")
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.parseColor("#E3E3E3"))//设置分割线的颜色
                    .setSelectOptions(vesselUseTaxOpvIndex)//设置默认选中项
                    .setTitleBgColor(Color.parseColor("#F4F4F4"))//标题背景颜色
                    .setTitleColor(Color.LTGRAY)//标题文字颜色
                    .setCancelColor(Color.parseColor("#949EA7"))//取消按钮文字颜色
                    .setSubmitColor(ResourcesUtils.getColor(R.color.sys2))//确定按钮文字颜色
                    .setTextColorCenter(ResourcesUtils.getColor(R.color.c333))//设置选中项文字颜色
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")//设置选择的三级单位
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            vesselUseTaxOpvList = pieceData(R.array.vesselUseTax);
            vesselUseTaxOpv.setPicker(vesselUseTaxOpvList);
        }
        vesselUseTaxOpv.show();
    }

    /**
     * 第三者责任险
     */
    private void threeInsurance() {
        // Same lazy build-and-show steps, backed by R.array.thirdLiabilityInsurance; the selection
        // updates only mThreeInsuranceTv and the stored index.
        if (threeInsuranceOpv == null) {
            threeInsuranceOpv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    mThreeInsuranceTv.setText(threeInsuranceList.get(options1).getName() + "");
                    // threeInsuranceOpvIndex and the four indexes below it start at 0 through
                    // explicit initializers, the same value the two fields above get by default.
                    threeInsuranceOpvIndex = options1;
                }
            }).setTitleText("第三者责任险")
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.parseColor("#E3E3E3"))//设置分割线的颜色
                    .setSelectOptions(threeInsuranceOpvIndex)//设置默认选中项
                    .setTitleBgColor(Color.parseColor("#F4F4F4"))//标题背景颜色
                    .setTitleColor(Color.LTGRAY)//标题文字颜色
                    .setCancelColor(Color.parseColor("#949EA7"))//取消按钮文字颜色
                    .setSubmitColor(ResourcesUtils.getColor(R.color.sys2))//确定按钮文字颜色
                    .setTextColorCenter(ResourcesUtils.getColor(R.color.c333))//设置选中项文字颜色
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")//设置选择的三级单位
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            threeInsuranceList = pieceData(R.array.thirdLiabilityInsurance);
            threeInsuranceOpv.setPicker(threeInsuranceList);
        }
        threeInsuranceOpv.show();
    }

    /**
     * 玻璃单独破碎险
     */
    private void riskOfBreakage() {
        // Same lazy build-and-show steps, backed by R.array.riskOfBreakage and
        // riskOfBreakageOpvIndex.
        if (riskOfBreakageOpv == null) {
            riskOfBreakageOpv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    mRiskOfBreakageTv.setText(riskOfBreakageList.get(options1).getName() + "");
                    riskOfBreakageOpvIndex = options1;
                }
            }).setTitleText("玻璃单独破碎险")
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.parseColor("#E3E3E3"))//设置分割线的颜色
                    .setSelectOptions(riskOfBreakageOpvIndex)//设置默认选中项
                    .setTitleBgColor(Color.parseColor("#F4F4F4"))//标题背景颜色
                    .setTitleColor(Color.LTGRAY)//标题文字颜色
                    .setCancelColor(Color.parseColor("#949EA7"))//取消按钮文字颜色
                    .setSubmitColor(ResourcesUtils.getColor(R.color.sys2))//确定按钮文字颜色
                    .setTextColorCenter(ResourcesUtils.getColor(R.color.c333))//设置选中项文字颜色
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")//设置选择的三级单位
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            riskOfBreakageList = pieceData(R.array.riskOfBreakage);
            riskOfBreakageOpv.setPicker(riskOfBreakageList);
        }
        riskOfBreakageOpv.show();
    }


    /**
     * 车身划痕险
     */
    private void scratchRisk() {
        // Same lazy build-and-show steps, backed by R.array.scratchRisk and scratchRiskOpvIndex.
        if (scratchRiskOpv == null) {
            scratchRiskOpv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    mScratchRiskTv.setText(scratchRiskList.get(options1).getName() + "");
                    scratchRiskOpvIndex = options1;
                }
            }).setTitleText("车身划痕险")
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.parseColor("#E3E3E3"))//设置分割线的颜色
                    .setSelectOptions(scratchRiskOpvIndex)//设置默认选中项
                    .setTitleBgColor(Color.parseColor("#F4F4F4"))//标题背景颜色
                    .setTitleColor(Color.LTGRAY)//标题文字颜色
                    .setCancelColor(Color.parseColor("#949EA7"))//取消按钮文字颜色
                    .setSubmitColor(ResourcesUtils.getColor(R.color.sys2))//确定按钮文字颜色
                    .setTextColorCenter(ResourcesUtils.getColor(R.color.c333))//设置选中项文字颜色
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")//设置选择的三级单位
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            scratchRiskList = pieceData(R.array.scratchRisk);
            scratchRiskOpv.setPicker(scratchRiskList);
        }
        scratchRiskOpv.show();
    }

    /**
     * 司机责任险
     */
    private void driverLiabilityInsurance() {
        // Same lazy build-and-show steps, backed by R.array.driverLiabilityInsurance and
        // driverLiabilityInsuranceIndex.
        if (driverLiabilityInsuranceOpv == null) {
            driverLiabilityInsuranceOpv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    mDriverLiabilityInsuranceTv.setText(driverLiabilityInsuranceList.get(options1).getName() + "");
                    driverLiabilityInsuranceIndex = options1;

                }
            }).setTitleText("司机责任险")
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.parseColor("#E3E3E3"))//设置分割线的颜色
                    .setSelectOptions(driverLiabilityInsuranceIndex)//设置默认选中项
                    .setTitleBgColor(Color.parseColor("#F4F4F4"))//标题背景颜色
                    .setTitleColor(Color.LTGRAY)//标题文字颜色
                    .setCancelColor(Color.parseColor("#949EA7"))//取消按钮文字颜色
                    .setSubmitColor(ResourcesUtils.getColor(R.color.sys2))//确定按钮文字颜色
                    .setTextColorCenter(ResourcesUtils.getColor(R.color.c333))//设置选中项文字颜色
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")//设置选择的三级单位
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            driverLiabilityInsuranceList = pieceData(R.array.driverLiabilityInsurance);
            driverLiabilityInsuranceOpv.setPicker(driverLiabilityInsuranceList);
        }
        driverLiabilityInsuranceOpv.show();
    }

    /**
     * 乘客责任险
     */
    private void passengerLiabilityInsurance() {
        // Same lazy build-and-show steps, backed by R.array.passengerLiabilityInsurance and
        // passengerLiabilityInsuranceIndex.
        if (passengerLiabilityInsuranceOpv == null) {
            passengerLiabilityInsuranceOpv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    mPassengerLiabilityInsuranceTv.setText(passengerLiabilityInsuranceList.get(options1).getName() + "");
                    passengerLiabilityInsuranceIndex = options1;
                }
            }).setTitleText("乘客责任险")
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.parseColor("#E3E3E3"))//设置分割线的颜色
                    .setSelectOptions(passengerLiabilityInsuranceIndex)//设置默认选中项
                    .setTitleBgColor(Color.parseColor("#F4F4F4"))//标题背景颜色
                    .setTitleColor(Color.LTGRAY)//标题文字颜色
                    .setCancelColor(Color.parseColor("#949EA7"))//取消按钮文字颜色
                    .setSubmitColor(ResourcesUtils.getColor(R.color.sys2))//确定按钮文字颜色
                    .setTextColorCenter(ResourcesUtils.getColor(R.color.c333))//设置选中项文字颜色
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")//设置选择的三级单位
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            passengerLiabilityInsuranceList = pieceData(R.array.passengerLiabilityInsurance);
            passengerLiabilityInsuranceOpv.setPicker(passengerLiabilityInsuranceList);
        }
        passengerLiabilityInsuranceOpv.show();
    }


    /**
     * 将字符串数组资源转为选项列表，下标作为 id
     */
    private List<ProvinceEntity> pieceData(int arrayId) {
        // getStringArray throws Resources.NotFoundException for an unknown id; an empty array
        // gives an empty list and so an empty wheel.
        String[] names = getResources().getStringArray(arrayId);
        List<ProvinceEntity> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ProvinceEntity provinceEntity = new ProvinceEntity();
            // Using the position as id keeps ids aligned with wheel positions: names {"A", "B",
            // "C"} become entities with ids 0, 1 and 2.
            provinceEntity.setId(i);
            provinceEntity.setName(names[i]);
            list.add(provinceEntity);
        }
        // A new list is built on each call; the caller keeps it in the field its picker's callback
        // reads.
        return list;
    }

    @Override
    public void onSuccess(JSONObject object, String tag) {

    }

    @Override
    public void onError(String err, String tag) {

    }
}
