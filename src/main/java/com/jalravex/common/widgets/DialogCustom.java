/*
 * AlertDialog with a message and up to two buttons. It can only be created through its Builder,
 * because the constructor is private.
 */
package com.jalravex.common.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

/**
 * 提示对话框：一条消息与左右两个按钮
 */
public class DialogCustom extends AlertDialog {
    private DialogCustom(Context context) {
        super(context);
    }

    /**
     * Collects settings and applies them all in create(). OnClickListener here is
     * DialogInterface.OnClickListener, reached through AlertDialog's inheritance.
     */
    public static class Builder {
        private final Context context;
        private String message;
        private String negativeText;
        private OnClickListener negativeListener;
        private String positiveText;
        private OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Unlike the negative button, the label is a string resource, resolved immediately with
         * the Builder's context.
         */
        public Builder setPositiveButton(@StringRes int text, DialogInterface.OnClickListener listener) {
            positiveText = context.getString(text);
            positiveListener = listener;
            return this;
        }

        public DialogCustom create() {
            DialogCustom dialog = new DialogCustom(context);
            // The message is always applied, even if it was never set.
            dialog.setMessage(message);
            // A button whose text was never set is left out, so a Builder with no buttons gives a
            // message-only dialog.
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            return dialog;
        }
    }
}
