/*
 * Connects the views of the register layout to RegisterActivity's fields and sends clicks on ten
 * of them to its onViewClicked method, then undoes both in unbind. The two-argument constructor
 * does every lookup against a source view, and the one-argument form passes the activity window's
 * decor view as that source. Each clickable view is also kept in a field here, because unbind
 * needs it again to detach its listener. unbind clears the target reference first, so it can run
 * at most once per binding instance.
 */
package com.obbero.youdaocar.view.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is what marks the
   * binding as cleared.
   */
  private RegisterActivity target;

  /**
   * Views that received a click listener in the constructor, held only so unbind can remove those
   * listeners; each is the same object stored in the matching activity field.
   */
  private View clearUserNameClickView;
  private View vCodeClickView;
  private View getSmCodeClickView;
  private View clearPwdClickView;
  private View pwdClickView;
  private View clearRepetitionPwdClickView;
  private View repetitionPwdClickView;
  private View saveClickView;
  private View serviceAgreementClickView;
  private View privacyPolicyClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks everything up under the decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the layout or the view has another type, so a layout change surfaces here at bind time
    // instead of as a later null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    // Views that are both fields and click targets are fetched once untyped, cast into the field,
    // then given the listener; the description names both uses so a lookup failure says which
    // field and method needed the id.
    view = Utils.findRequiredView(source, R.id.clear_user_name_iv, "field 'mClearUserNameIv' and method 'onViewClicked'");
    target.mClearUserNameIv = Utils.castView(view, R.id.clear_user_name_iv, "field 'mClearUserNameIv'", ImageView.class);
    clearUserNameClickView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread re-enables
    // clicking after the first, so a fast double tap reaches onViewClicked once; the clicked view
    // is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input fields get no listener and need no click-view field.
    target.mVCodeEt = Utils.findRequiredViewAsType(source, R.id.v_code_et, "field 'mVCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.v_code_iv, "field 'mVCodeIv' and method 'onViewClicked'");
    target.mVCodeIv = Utils.castView(view, R.id.v_code_iv, "field 'mVCodeIv'", ImageView.class);
    vCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code input and its send-code text view are bound separately; only the text view reacts
    // to clicks.
    target.mGetSmCodeEt = Utils.findRequiredViewAsType(source, R.id.get_sm_code_et, "field 'mGetSmCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sm_code_tv, "field 'mGetSmCodeTv' and method 'onViewClicked'");
    target.mGetSmCodeTv = Utils.castView(view, R.id.get_sm_code_tv, "field 'mGetSmCodeTv'", TextView.class);
    getSmCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_pwd_iv, "field 'mClearPwdIv' and method 'onViewClicked'");
    target.mClearPwdIv = Utils.castView(view, R.id.clear_pwd_iv, "field 'mClearPwdIv'", ImageView.class);
    clearPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_iv, "field 'mPwdIv' and method 'onViewClicked'");
    target.mPwdIv = Utils.castView(view, R.id.pwd_iv, "field 'mPwdIv'", ImageView.class);
    pwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRepetitionPwdEt = Utils.findRequiredViewAsType(source, R.id.repetition_pwd_et, "field 'mRepetitionPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_repetition_pwd_iv, "field 'mClearRepetitionPwdIv' and method 'onViewClicked'");
    target.mClearRepetitionPwdIv = Utils.castView(view, R.id.clear_repetition_pwd_iv, "field 'mClearRepetitionPwdIv'", ImageView.class);
    clearRepetitionPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv' and method 'onViewClicked'");
    target.mRepetitionPwdIv = Utils.castView(view, R.id.repetition_pwd_iv, "field 'mRepetitionPwdIv'", ImageView.class);
    repetitionPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is cast to Button, so a layout that changes its widget type fails at this
    // cast.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onViewClicked'");
    target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text views below are click targets as well as fields, and share the same
    // onViewClicked entry point as the buttons and icons.
    view = Utils.findRequiredView(source, R.id.service_agreement_tv, "field 'mServiceAgreementTv' and method 'onViewClicked'");
    target.mServiceAgreementTv = Utils.castView(view, R.id.service_agreement_tv, "field 'mServiceAgreementTv'", TextView.class);
    serviceAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "field 'mPrivacyPolicyTv' and method 'onViewClicked'");
    target.mPrivacyPolicyTv = Utils.castView(view, R.id.privacy_policy_tv, "field 'mPrivacyPolicyTv'", TextView.class);
    privacyPolicyClickView = view;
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
    RegisterActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor filled, so the activity keeps no reference to its
    // old views after unbinding.
    target.mTitleBar = null;
    target.mPhoneEt = null;
    target.mClearUserNameIv = null;
    target.mVCodeEt = null;
    target.mVCodeIv = null;
    target.mGetSmCodeEt = null;
    target.mGetSmCodeTv = null;
    target.mPwdEt = null;
    target.mClearPwdIv = null;
    target.mPwdIv = null;
    target.mRepetitionPwdEt = null;
    target.mClearRepetitionPwdIv = null;
    target.mRepetitionPwdIv = null;
    target.mSaveBtn = null;
    target.mServiceAgreementTv = null;
    target.mPrivacyPolicyTv = null;

    // Listeners are removed before each view reference is dropped, because every listener holds
    // the activity as its target; each click-view field was set in the constructor, so none is
    // null on a first unbind.
    clearUserNameClickView.setOnClickListener(null);
    clearUserNameClickView = null;
    vCodeClickView.setOnClickListener(null);
    vCodeClickView = null;
    getSmCodeClickView.setOnClickListener(null);
    getSmCodeClickView = null;
    clearPwdClickView.setOnClickListener(null);
    clearPwdClickView = null;
    pwdClickView.setOnClickListener(null);
    pwdClickView = null;
    clearRepetitionPwdClickView.setOnClickListener(null);
    clearRepetitionPwdClickView = null;
    repetitionPwdClickView.setOnClickListener(null);
    repetitionPwdClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    serviceAgreementClickView.setOnClickListener(null);
    serviceAgreementClickView = null;
    privacyPolicyClickView.setOnClickListener(null);
    privacyPolicyClickView = null;
  }
}
