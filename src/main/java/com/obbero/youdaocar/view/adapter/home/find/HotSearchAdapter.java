/*
 * Shows each hot-search string as the text of text_tv in a home_find_hot_search_item row. The
 * adapter itself attaches no click handling.
 */
package com.obbero.youdaocar.view.adapter.home.find;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.jalravex.common.widgets.FastBaseAdapter;

/**
 * Description: 搜索 -- 热门搜索
 */
public class HotSearchAdapter extends FastBaseAdapter<String> {
    public HotSearchAdapter() {
        super(R.layout.home_find_hot_search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text_tv, item);
    }
}
