/*
 * Binds one dated group of the home feed. The header shows the fixed 今天 (today) label when the
 * group's date equals DateUtils.getToDay(), and otherwise the date as text. The group's
 * fast-reading entries go into a nested vertical list that YoudaoItemAdapter drives.
 */
package com.obbero.youdaocar.view.adapter.home.youdao;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.youdao.YoudaoEntity;
import com.jalravex.common.utils.DateUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

public class YoudaoAdapter extends FastBaseAdapter<YoudaoEntity> {

    public YoudaoAdapter() {
        super(R.layout.home_youdao_base_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YoudaoEntity item) {
        if (DateUtils.getToDay().equals(item.getDate())) {
            helper.setText(R.id.time_tv, "今天");
        } else {
            helper.setText(R.id.time_tv, item.getDate() + "");
        }
        // Every bind creates a new layout manager and a new item adapter. A recycled group row
        // therefore never shows the entries of the group it displayed before.
        RecyclerView recyclerView = helper.getView(R.id.item_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        YoudaoItemAdapter adapter = new YoudaoItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setDataFirst(item.getFastReadingDtoList());
    }
}
