/*
 * Base for dialogs whose layout id comes from @ContentView on the concrete subclass. onCreate
 * loads that layout, binds the ButterKnife views and only then calls initView, so bound fields are
 * ready there.
 */
package com.jalravex.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.jalravex.common.utils.annotations.ContentView;

import butterknife.ButterKnife;

/**
 * 布局取自 @ContentView，绑定 ButterKnife 后调用 initView
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getClass() reads the runtime subclass, which must carry @ContentView itself, since
        // getAnnotation returns null otherwise.
        setContentView(getClass().getAnnotation(ContentView.class).value());
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);
}
