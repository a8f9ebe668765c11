/*
 * Binds city names to mine_select_city_item rows and forwards a tap anywhere on a row's base
 * layout, with the bound AddressEntity, to mOnFastItemClickListener when one is set.
 */
package com.obbero.youdaocar.view.adapter.mine.address;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.address.AddressEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

public class SelectCityAdapter extends FastBaseAdapter<AddressEntity> {
    // region 构造函数 ( 1 )

    public SelectCityAdapter() {
        super(R.layout.mine_select_city_item);
    }
    // endregion

    @Override
    protected void convert(BaseViewHolder helper, final AddressEntity item) {
        // Only the name is set here; enter_icon is not touched, so it keeps the visibility given
        // in the layout.
        helper.setText(R.id.city_tv, item.getName());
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
