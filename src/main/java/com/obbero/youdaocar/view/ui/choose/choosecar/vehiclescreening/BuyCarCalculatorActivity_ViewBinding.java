/*
 * Connects BuyCarCalculatorActivity's annotated view fields and its click handler to views in its
 * layout, using ButterKnife's Utils lookups. The constructor finds each view by id under a root
 * view and stores it in the activity's field. For the seven row containers it also keeps a
 * reference and installs a listener that forwards to onViewClicked. unbind reverses all of this:
 * it clears the target and its fields, detaches the row listeners and drops the row references,
 * and it may be called only once.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class BuyCarCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BuyCarCalculatorActivity target;

  /**
   * Row containers are kept only so that unbind can remove their click listeners.
   */
  private View strongRiskRlView;
  private View vesselUseTaxRlView;
  private View threeInsuranceRlView;
  private View riskOfBreakageRlView;
  private View scratchRiskRlView;
  private View driverLiabilityInsuranceRlView;
  private View passengerLiabilityInsuranceRlView;

  @UiThread
  public BuyCarCalculatorActivity_ViewBinding(BuyCarCalculatorActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCarCalculatorActivity_ViewBinding(final BuyCarCalculatorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type; the quoted string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mStrongRiskTv = Utils.findRequiredViewAsType(source, R.id.strong_risk_tv, "field 'mStrongRiskTv'", TextView.class);
    target.mVesselUseTaxTv = Utils.findRequiredViewAsType(source, R.id.vessel_use_tax_tv, "field 'mVesselUseTaxTv'", TextView.class);
    target.mThreeInsuranceCb = Utils.findRequiredViewAsType(source, R.id.three_insurance_cb, "field 'mThreeInsuranceCb'", CheckBox.class);
    target.mThreeInsuranceTv = Utils.findRequiredViewAsType(source, R.id.three_insurance_tv, "field 'mThreeInsuranceTv'", TextView.class);
    target.mRiskOfBreakageCb = Utils.findRequiredViewAsType(source, R.id.risk_of_breakage_cb, "field 'mRiskOfBreakageCb'", CheckBox.class);
    target.mRiskOfBreakageTv = Utils.findRequiredViewAsType(source, R.id.risk_of_breakage_tv, "field 'mRiskOfBreakageTv'", TextView.class);
    target.mScratchRiskCb = Utils.findRequiredViewAsType(source, R.id.scratch_risk_cb, "field 'mScratchRiskCb'", CheckBox.class);
    target.mScratchRiskTv = Utils.findRequiredViewAsType(source, R.id.scratch_risk_tv, "field 'mScratchRiskTv'", TextView.class);
    target.mDriverLiabilityInsuranceCb = Utils.findRequiredViewAsType(source, R.id.Driver_liability_insurance_cb, "field 'mDriverLiabilityInsuranceCb'", CheckBox.class);
    target.mDriverLiabilityInsuranceTv = Utils.findRequiredViewAsType(source, R.id.Driver_liability_insurance_tv, "field 'mDriverLiabilityInsuranceTv'", TextView.class);
    target.mPassengerLiabilityInsuranceCb = Utils.findRequiredViewAsType(source, R.id.passenger_liability_insurance_cb, "field 'mPassengerLiabilityInsuranceCb'", CheckBox.class);
    target.mPassengerLiabilityInsuranceTv = Utils.findRequiredViewAsType(source, R.id.passenger_liability_insurance_tv, "field 'mPassengerLiabilityInsuranceTv'", TextView.class);
    // view is reused for each clickable row. An id bound here must also have a case in the
    // activity's onViewClicked switch, or its click does nothing.
    view = Utils.findRequiredView(source, R.id.strong_risk_rl, "method 'onViewClicked'");
    strongRiskRlView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a fast double tap on a row
    // forwards a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, whose id selects the branch in the activity's switch.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vessel_use_tax_rl, "method 'onViewClicked'");
    vesselUseTaxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_insurance_rl, "method 'onViewClicked'");
    threeInsuranceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.risk_of_breakage_rl, "method 'onViewClicked'");
    riskOfBreakageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scratch_risk_rl, "method 'onViewClicked'");
    scratchRiskRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Driver_liability_insurance_rl, "method 'onViewClicked'");
    driverLiabilityInsuranceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.passenger_liability_insurance_rl, "method 'onViewClicked'");
    passengerLiabilityInsuranceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCarCalculatorActivity target = this.target;
    // The first call nulled target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, which uses the local copy, so the guard above
    // holds even if a later step fails.
    this.target = null;

    // Nulling the activity's fields releases its references to the views; any use of them in the
    // activity after this would hit null.
    target.mTitleBar = null;
    target.mStrongRiskTv = null;
    target.mVesselUseTaxTv = null;
    target.mThreeInsuranceCb = null;
    target.mThreeInsuranceTv = null;
    target.mRiskOfBreakageCb = null;
    target.mRiskOfBreakageTv = null;
    target.mScratchRiskCb = null;
    target.mScratchRiskTv = null;
    target.mDriverLiabilityInsuranceCb = null;
    target.mDriverLiabilityInsuranceTv = null;
    target.mPassengerLiabilityInsuranceCb = null;
    target.mPassengerLiabilityInsuranceTv = null;

    // Each row first loses its listener, which drops the link from that view back to the activity,
    // then the stored reference is dropped.
    strongRiskRlView.setOnClickListener(null);
    strongRiskRlView = null;
    vesselUseTaxRlView.setOnClickListener(null);
    vesselUseTaxRlView = null;
    threeInsuranceRlView.setOnClickListener(null);
    threeInsuranceRlView = null;
    riskOfBreakageRlView.setOnClickListener(null);
    riskOfBreakageRlView = null;
    scratchRiskRlView.setOnClickListener(null);
    scratchRiskRlView = null;
    driverLiabilityInsuranceRlView.setOnClickListener(null);
    driverLiabilityInsuranceRlView = null;
    passengerLiabilityInsuranceRlView.setOnClickListener(null);
    passengerLiabilityInsuranceRlView = null;
  }
}
