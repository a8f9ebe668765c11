/*
 * Shows province search results as mine_select_city_item rows with the forward icon visible, and
 * passes a tapped row's AddressEntity to mOnFastItemClickListener when one is set.
 */
package com.obbero.youdaocar.view.adapter.mine.address;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.address.AddressEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class ProvinceSearchAdapter extends FastBaseAdapter<AddressEntity> {
    // region 构造函数 ( 1 )

    public ProvinceSearchAdapter() {
        super(R.layout.mine_select_city_item);
    }
    // endregion

    @Override
    protected void convert(BaseViewHolder helper, final AddressEntity item) {
        // setGone with true makes enter_icon visible; SelectCityAdapter uses the same layout but
        // leaves the icon as the layout defines it.
        helper.setText(R.id.city_tv, item.getName())
                .setGone(R.id.enter_icon, true);
        // The whole row's base layout takes the tap, and the listener is rebound each time so it
        // captures the current item.
        helper.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFastItemClickListener != null) {
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }
}
