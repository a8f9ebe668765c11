/*
 * Wires NotescontactActivity's eleven view fields and seven click targets to views found under a
 * root, and undoes this in unbind. Each of rb1 to rb6 is cast into a field and also given a click
 * listener, save_tv gets only a listener, and the remaining views are fields only. Every listener
 * forwards to onViewClicked. Each clicked view is kept in its own field, such as view2131296873,
 * so that unbind can later remove its listener.
 */
package com.obbero.youdaocar.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;

public class NotescontactActivity_ViewBinding implements Unbinder {
  private NotescontactActivity target;

  /**
   * Holds rb1's view only so unbind can remove the listener set on it. The six fields below do the
   * same for rb2 to rb6 and save_tv.
   */
  private View view2131296873;

  private View view2131296874;

  private View view2131296875;

  private View view2131296876;

  private View view2131296877;

  private View view2131296878;

  private View view2131296932;

  @UiThread
  public NotescontactActivity_ViewBinding(NotescontactActivity target) {
    // With no root given, the window's decor view is searched, since it contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotescontactActivity_ViewBinding(final NotescontactActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    // findRequiredView is used here instead of findRequiredViewAsType because the same view also
    // needs a listener. The description names both the field and the method, so a missing id
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'mRb1' and method 'onViewClicked'");
    target.mRb1 = Utils.castView(view, R.id.rb1, "field 'mRb1'", RadioButton.class);
    view2131296873 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking, so a quick double tap does not reach onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'mRb2' and method 'onViewClicked'");
    target.mRb2 = Utils.castView(view, R.id.rb2, "field 'mRb2'", RadioButton.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb3, "field 'mRb3' and method 'onViewClicked'");
    target.mRb3 = Utils.castView(view, R.id.rb3, "field 'mRb3'", RadioButton.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb4, "field 'mRb4' and method 'onViewClicked'");
    target.mRb4 = Utils.castView(view, R.id.rb4, "field 'mRb4'", RadioButton.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb5, "field 'mRb5' and method 'onViewClicked'");
    target.mRb5 = Utils.castView(view, R.id.rb5, "field 'mRb5'", RadioButton.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb6, "field 'mRb6' and method 'onViewClicked'");
    target.mRb6 = Utils.castView(view, R.id.rb6, "field 'mRb6'", RadioButton.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mSuccessfulLl = Utils.findRequiredViewAsType(source, R.id.successful_ll, "field 'mSuccessfulLl'", LinearLayout.class);
    target.mFeedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'mFeedbackEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    // save_tv has no activity field, so it is looked up only to hold its click listener.
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    view2131296932 = view;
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
    NotescontactActivity target = this.target;
    // Clearing target before touching the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mRb4 = null;
    target.mRb5 = null;
    target.mRb6 = null;
    target.mContentLl = null;
    target.mSuccessfulLl = null;
    target.mFeedbackEt = null;
    target.mPhoneEt = null;

    // Removing the listeners means the views no longer refer to the activity through the anonymous
    // listener classes, which capture target.
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
