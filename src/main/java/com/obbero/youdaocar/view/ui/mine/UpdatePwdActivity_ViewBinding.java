/*
 * Connects UpdatePwdActivity's annotated fields to views in its layout and routes clicks on the
 * three eye icons, the save button and to_login_tv to onViewClicked. The constructor looks up each
 * view by id, casts it to the field's type and stores it on the target. For clickable views it
 * also keeps a private reference and attaches a DebouncingOnClickListener. unbind reverses this:
 * it nulls the target's fields, removes the listeners and drops the references, and may run only
 * once per binding.
 */
package com.obbero.youdaocar.view.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means the binding was already
   * released.
   */
  private UpdatePwdActivity target;

  /**
   * Each of these fields holds a clickable view only so unbind can remove its listener.
   * to_login_tv has no activity field, so view1397 is the only reference to it.
   */
  private View view1396;

  private View view1395;

  private View view1393;

  private View view1391;

  private View view1397;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message. A layout change therefore fails at bind time rather than with a null
    // later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mOldPwdEt = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'mOldPwdEt'", EditText.class);
    // One lookup serves both the field and the click listener, and the description string names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.old_pwd_iv, "field 'mOldPwdIv' and method 'onViewClicked'");
    target.mOldPwdIv = Utils.castView(view, R.id.old_pwd_iv, "field 'mOldPwdIv'", ImageView.class);
    view1396 = view;
    // DebouncingOnClickListener ignores a second click delivered in quick succession, so a fast
    // double tap on save triggers one post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'mNewPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_pwd_iv, "field 'mNewPwdIv' and method 'onViewClicked'");
    target.mNewPwdIv = Utils.castView(view, R.id.new_pwd_iv, "field 'mNewPwdIv'", ImageView.class);
    view1395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_et, "field 'mConfirmPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_pwd_iv, "field 'mConfirmPwdIv' and method 'onViewClicked'");
    target.mConfirmPwdIv = Utils.castView(view, R.id.confirm_pwd_iv, "field 'mConfirmPwdIv'", ImageView.class);
    view1393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onViewClicked'");
    target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    view1391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBeforeLl = Utils.findRequiredViewAsType(source, R.id.before_ll, "field 'mBeforeLl'", LinearLayout.class);
    target.mAfterLl = Utils.findRequiredViewAsType(source, R.id.after_ll, "field 'mAfterLl'", LinearLayout.class);
    // Only the click is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.to_login_tv, "method 'onViewClicked'");
    view1397 = view;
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
    UpdatePwdActivity target = this.target;
    // A second unbind throws here rather than failing later on the view references it has already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds its views after unbind.
    target.mTitleBar = null;
    target.mOldPwdEt = null;
    target.mOldPwdIv = null;
    target.mNewPwdEt = null;
    target.mNewPwdIv = null;
    target.mConfirmPwdEt = null;
    target.mConfirmPwdIv = null;
    target.mSaveBtn = null;
    target.mBeforeLl = null;
    target.mAfterLl = null;

    // Listeners are removed before the references are dropped. Each listener captures target, so
    // leaving them in place would keep the activity reachable from the views.
    view1396.setOnClickListener(null);
    view1396 = null;
    view1395.setOnClickListener(null);
    view1395 = null;
    view1393.setOnClickListener(null);
    view1393 = null;
    view1391.setOnClickListener(null);
    view1391 = null;
    view1397.setOnClickListener(null);
    view1397 = null;
  }
}
