/*
 * Connects ForgetPasswordActivity's annotated fields to views found under a source view and routes
 * clicks on four views to its onViewClicked. The constructor fills each field, failing with a
 * message that names the field if a required view is missing. It keeps each clickable view so
 * unbind can detach its listener, and unbind clears fields and listeners and may run only once.
 */
package com.obbero.youdaocar.view.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131297176;

  private View view2131296592;

  private View view2131296928;

  private View view2131296436;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_user_name_iv, "field 'mClearUserNameIv' and method 'onViewClicked'");
    target.mClearUserNameIv = Utils.castView(view, R.id.clear_user_name_iv, "field 'mClearUserNameIv'", ImageView.class);
    view2131296436 = view;
    // The debouncing listener drops repeat taps that come too close together before forwarding the
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGetSmCodeEt = Utils.findRequiredViewAsType(source, R.id.get_sm_code_et, "field 'mGetSmCodeEt'", EditText.class);
    target.mVCodeEt = Utils.findRequiredViewAsType(source, R.id.v_code_et, "field 'mVCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.v_code_iv, "field 'mVCodeIv' and method 'onViewClicked'");
    target.mVCodeIv = Utils.castView(view, R.id.v_code_iv, "field 'mVCodeIv'", ImageView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_sm_code_tv, "field 'mGetSmCodeTv' and method 'onViewClicked'");
    target.mGetSmCodeTv = Utils.castView(view, R.id.get_sm_code_tv, "field 'mGetSmCodeTv'", TextView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPhoneEt = null;
    target.mClearUserNameIv = null;
    target.mGetSmCodeEt = null;
    target.mVCodeEt = null;
    target.mVCodeIv = null;
    target.mGetSmCodeTv = null;

    // Detaching listeners stops these views from holding the activity through the click callbacks
    // after unbind.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
  }
}
