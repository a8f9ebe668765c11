/*
 * Connects LoginActivity's layout to its fields and sends clicks on ten views to
 * target.onViewClicked, then undoes all of it in unbind. The constructor finds each view in the
 * source view and writes the six typed views into the activity's fields. It also keeps every
 * clickable view in a private field of this class, so that unbind can remove the listeners it
 * attached. Creation and unbind are the two ends of one lifecycle: unbind works once per binding
 * and must follow a successful construction.
 */
package com.obbero.youdaocar.view.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private LoginActivity target;

  /**
   * Each view field holds a clickable view only so that unbind can clear its listener. The first
   * three are also stored on the target, while the remaining seven exist only here.
   */
  private View view2131296436;

  private View view2131296433;

  private View view2131296863;

  private View view2131296575;

  private View view2131296714;

  private View view2131296886;

  private View view2131297202;

  private View view2131296865;

  private View view2131296964;

  private View view2131296855;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    // Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that quotes the description string if
    // the id is absent or has another type, so a layout mismatch fails here rather than later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", EditText.class);
    // The description names both the field and the click method, because this one view serves both
    // and a lookup failure should report both uses.
    view = Utils.findRequiredView(source, R.id.clear_user_name_iv, "field 'mClearUserNameIv' and method 'onViewClicked'");
    target.mClearUserNameIv = Utils.castView(view, R.id.clear_user_name_iv, "field 'mClearUserNameIv'", ImageView.class);
    view2131296436 = view;
    // Each anonymous listener captures target, and the debouncing base class filters rapid repeat
    // clicks before doClick runs. All ten listeners call the same onViewClicked, which has to tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'mPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_pwd_iv, "field 'mClearPwdIv' and method 'onViewClicked'");
    target.mClearPwdIv = Utils.castView(view, R.id.clear_pwd_iv, "field 'mClearPwdIv'", ImageView.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_iv, "field 'mPwdIv' and method 'onViewClicked'");
    target.mPwdIv = Utils.castView(view, R.id.pwd_iv, "field 'mPwdIv'", ImageView.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views only take clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "method 'onViewClicked'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_rl, "method 'onViewClicked'");
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_rl, "method 'onViewClicked'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreement_tv, "method 'onViewClicked'");
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "method 'onViewClicked'");
    view2131296855 = view;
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
    LoginActivity target = this.target;
    // A second unbind, or one after the target is gone, fails fast instead of touching the views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call sees null even if a step below
    // throws.
    this.target = null;

    target.mTitleBar = null;
    target.mUserNameTv = null;
    target.mClearUserNameIv = null;
    target.mPwdEt = null;
    target.mClearPwdIv = null;
    target.mPwdIv = null;

    // Removing each listener drops the view's reference to the target captured by the anonymous
    // listeners. Nulling the field then releases the view itself.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
  }
}
