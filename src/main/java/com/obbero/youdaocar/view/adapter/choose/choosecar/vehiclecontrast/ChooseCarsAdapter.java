/*
 * Renders each row as a container holding a vertical nested list, driven by a new
 * ChooseCarsItemAdapter on each bind. Taps on inner rows bubble up through this adapter's own
 * click listener, so callers register once on the outer adapter. The inner list always receives
 * three newly created entries, and the bound item is not read.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar.vehiclecontrast;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclecontrast.ChooseCarsEntity;
import com.jalravex.common.utils.DisplayUtils;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.jalravex.common.widgets.recyclerview.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChooseCarsAdapter extends FastBaseAdapter<ChooseCarsEntity> {

    public ChooseCarsAdapter() {
        super(R.layout.choose_choose_cars_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseCarsEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.car_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Added only on the first bind, so a recycled row keeps one divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(15), DisplayUtils.dp2px(15)));
        }
        ChooseCarsItemAdapter adapter = new ChooseCarsItemAdapter();
        recyclerView.setAdapter(adapter);
        // The forwarding callback looks up mOnFastItemClickListener at tap time. A listener set on
        // the outer adapter after binding still receives inner clicks, and nothing happens while
        // it is null.
        adapter.setOnFastItemClickListener(new onFastItemClickListener<ChooseCarsEntity>() {
            @Override
            public void onItemClick(ChooseCarsEntity entity) {
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(entity);
                }
            }
        });
        // A fresh list of three empty entities is built on every bind, so inner rows are recreated
        // each time instead of being carried over from the last bind.
        List<ChooseCarsEntity> list = new ArrayList<>();
        list.add(new ChooseCarsEntity());
        list.add(new ChooseCarsEntity());
        list.add(new ChooseCarsEntity());
        adapter.setDataFirst(list);
    }

}
