/*
 * Inflates one home_find_search_item row for each FindSearchEntity. convert sets nothing, so every
 * row shows the layout exactly as inflated.
 */
package com.obbero.youdaocar.view.adapter.home.find;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.find.FindSearchEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

/**
 * Description: 搜索 -- 搜索记录
 */
public class FindSearchAdapter extends FastBaseAdapter<FindSearchEntity> {
    public FindSearchAdapter() {
        super(R.layout.home_find_search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSearchEntity item) {

    }
}
