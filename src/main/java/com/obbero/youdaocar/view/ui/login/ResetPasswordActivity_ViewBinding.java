/*
 * Binds the reset-password layout to ResetPasswordActivity's fields and sends clicks on six views
 * to its onViewClicked method, then reverses both in unbind. Lookups run against a source view,
 * which the one-argument constructor takes from the window's decor view. The save button and
 * to-login link get a listener but no activity field, so the click-view fields here are the only
 * references to them. unbind clears the target first, so a second call throws.
 */
package com.obbero.youdaocar.view.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind to mark the binding as cleared.
   */
  private ResetPasswordActivity target;

  /**
   * Every view given a listener, kept so unbind can remove it; the last two are not stored on the
   * activity at all.
   */
  private View clearPwdClickView;
  private View pwdClickView;
  private View clearRepetitionPwdClickView;
  private View repetitionPwdClickView;
  private View saveClickView;
  private View toLoginClickView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this lookup fail with an error naming the quoted
    // field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", EditText.class);
    // Clickable fields are fetched once untyped, cast into the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.clear_pwd_iv, "field 'mClearPwdIv' and method 'onViewClicked'");
    target.mClearPwdIv = Utils.castView(view, R.id.clear_pwd_iv, "field 'mClearPwdIv'", ImageView.class);
    clearPwdClickView = view;
    // The debouncing listener drops clicks arriving before the main thread re-enables clicking
    // after the first, then forwards the view so the activity can switch on its id.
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
    // The two layouts that onSuccess swaps are plain fields with no click handling.
    target.mBeforeLl = Utils.findRequiredViewAsType(source, R.id.before_ll, "field 'mBeforeLl'", LinearLayout.class);
    target.mAfterLl = Utils.findRequiredViewAsType(source, R.id.after_ll, "field 'mAfterLl'", LinearLayout.class);
    // These two views are found untyped and only given a listener, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login_tv, "method 'onViewClicked'");
    toLoginClickView = view;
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
    ResetPasswordActivity target = this.target;
    // The first unbind nulls target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including the two swapped layouts.
    target.mTitleBar = null;
    target.mPwdEt = null;
    target.mClearPwdIv = null;
    target.mPwdIv = null;
    target.mRepetitionPwdEt = null;
    target.mClearRepetitionPwdIv = null;
    target.mRepetitionPwdIv = null;
    target.mBeforeLl = null;
    target.mAfterLl = null;

    // Listeners hold the activity, so each is removed before its view reference is dropped.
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
    toLoginClickView.setOnClickListener(null);
    toLoginClickView = null;
  }
}
