/*
 * Shows one row per launch date and nests a vertical list inside each row. That list is filled by
 * a new NewCarMarketItemAdapter holding the date's car launches, so the outer adapter owns the
 * dates and the inner one owns the cars.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclecontrast.NewCarMarketEntity;
import com.jalravex.common.utils.DisplayUtils;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.SimpleDividerItemDecoration;

public class NewCarMarketAdapter extends FastBaseAdapter<NewCarMarketEntity> {

    public NewCarMarketAdapter() {
        super(R.layout.choose_new_car_market_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCarMarketEntity item) {
        // Appending an empty string turns the date into text, and a missing date prints as "null"
        // instead of throwing.
        helper.setText(R.id.time_tv, item.getDate() + "");

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is added only on the first bind, so a recycled row's inner list keeps one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(15), DisplayUtils.dp2px(15)));
        }
        // A new layout manager and a new inner adapter are created on every bind, so a recycled
        // row drops the list it showed for its previous item.
        NewCarMarketItemAdapter adapter = new NewCarMarketItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setDataFirst(item.getListCarLaunch());
    }

}
