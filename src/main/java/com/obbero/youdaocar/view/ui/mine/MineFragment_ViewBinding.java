/*
 * Connects MineFragment to its layout. The constructor looks up each required view in source,
 * stores the twelve typed views in the fragment's fields, and gives fourteen views a click
 * listener that forwards to target.onViewClicked. Each of those fourteen views is also kept in a
 * private field, so that unbind can remove its listener later. unbind clears the fragment's view
 * fields and all the listeners, and it may run only once per binding.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.youdaocar.R;
import com.obbero.youdaocar.widgets.CountTextView;

/**
 * target is non-null only between construction and unbind, and a null target marks the bindings as
 * already cleared.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * view2131296606 and the thirteen fields after it each keep one view that was given a click
   * listener, only so that unbind can detach it again.
   */
  private View view2131296606;

  private View view2131296887;

  private View view2131296718;

  private View view2131296965;

  private View view2131296594;

  private View view2131296343;

  private View view2131296467;

  private View view2131297074;

  private View view2131296422;

  private View view2131296901;

  private View view2131296463;

  private View view2131296740;

  private View view2131296739;

  private View view2131296744;

  /**
   * Annotated to run on the UI thread. source must already contain every id used below, because
   * findRequiredView throws when one is missing. The description string given with each lookup is
   * what appears in that error, so a layout that drops one of these views fails here rather than
   * later.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One variable is reused for every lookup that also needs a listener. Each value is copied
    // into its own field before the next lookup overwrites it.
    View view;
    // head_img is the only view that is both a field and a click target. It is found once with
    // findRequiredView and then checked as an ImageView with castView.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'mHeadImg' and method 'onViewClicked'");
    target.mHeadImg = Utils.castView(view, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    view2131296606 = view;
    // The debouncing listener ignores a click that comes too soon after another, then calls
    // doClick, which passes the clicked view on to onViewClicked. That method tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only fields use findRequiredViewAsType, which finds and casts in one call.
    // They get no listener and no kept field.
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mLoginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'mLoginLl'", LinearLayout.class);
    target.mLoginBtnLl = Utils.findRequiredViewAsType(source, R.id.login_btn_ll, "field 'mLoginBtnLl'", LinearLayout.class);
    target.mNoLoginCard = Utils.findRequiredViewAsType(source, R.id.no_login_card, "field 'mNoLoginCard'", CardView.class);
    target.mLoginCard = Utils.findRequiredViewAsType(source, R.id.login_card, "field 'mLoginCard'", CardView.class);
    target.mAvailableVouchersTv = Utils.findRequiredViewAsType(source, R.id.available_vouchers_tv, "field 'mAvailableVouchersTv'", TextView.class);
    target.mConvertibleAmountTv = Utils.findRequiredViewAsType(source, R.id.convertible_amount_tv, "field 'mConvertibleAmountTv'", TextView.class);
    target.mToExpireTv = Utils.findRequiredViewAsType(source, R.id.to_expire_tv, "field 'mToExpireTv'", TextView.class);
    target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'mMsgCountTv'", CountTextView.class);
    target.mCashCouponTv = Utils.findRequiredViewAsType(source, R.id.cash_coupon_tv, "field 'mCashCouponTv'", TextView.class);
    target.mCashCouponTv2 = Utils.findRequiredViewAsType(source, R.id.cash_coupon_tv2, "field 'mCashCouponTv2'", TextView.class);
    // register_tv and the views after it are click targets only, so the fragment has no field for
    // them. Each one goes through the same find, keep and listen steps as head_img.
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onViewClicked'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_img, "method 'onViewClicked'");
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_voucher_btn, "method 'onViewClicked'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.available_vouchers_ll, "method 'onViewClicked'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.convertible_amount_ll, "method 'onViewClicked'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_expire_ll, "method 'onViewClicked'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_my_coupons_tv, "method 'onViewClicked'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.revenue_ranking_tv, "method 'onViewClicked'");
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.conversion_detail_tv, "method 'onViewClicked'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_msg_rl, "method 'onViewClicked'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect_rl, "method 'onViewClicked'");
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_share_rl is the last view given a listener, and it is likewise the last one unbind
    // detaches.
    view = Utils.findRequiredView(source, R.id.mine_share_rl, "method 'onViewClicked'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets target to null first, so a second call throws IllegalStateException instead of running
   * against fields that are already cleared. The local copy keeps the fragment reachable for the
   * rest of the method.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old view tree, so any later use of these fields
    // inside MineFragment finds null.
    target.mHeadImg = null;
    target.mUserNameTv = null;
    target.mLoginLl = null;
    target.mLoginBtnLl = null;
    target.mNoLoginCard = null;
    target.mLoginCard = null;
    target.mAvailableVouchersTv = null;
    target.mConvertibleAmountTv = null;
    target.mToExpireTv = null;
    target.mMsgCountTv = null;
    target.mCashCouponTv = null;
    target.mCashCouponTv2 = null;

    // Each listener is removed before its field is set to null. Otherwise the listener, which
    // holds target, would keep calling onViewClicked from a view that outlives the binding.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
