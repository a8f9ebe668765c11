/*
 * Callbacks for clicks on the views StatusLayoutManager shows in place of content.
 */
package com.jalravex.common.widgets.recyclerview;

import android.view.View;

public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
