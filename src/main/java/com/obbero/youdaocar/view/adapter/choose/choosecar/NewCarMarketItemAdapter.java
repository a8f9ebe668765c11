/*
 * Binds each launched car's image, series name and guide price into a row. Tapping a row opens a
 * dialog with a fixed message and one button that closes it. No item data leaves the adapter, and
 * the inherited click listener is never called.
 */
package com.obbero.youdaocar.view.adapter.choose.choosecar;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclecontrast.NewCarMarketEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.DialogCustom;
import com.jalravex.common.widgets.FastBaseAdapter;

public class NewCarMarketItemAdapter extends FastBaseAdapter<NewCarMarketEntity.ListCarLaunchBean> {

    public NewCarMarketItemAdapter() {
        super(R.layout.choose_new_car_market_item_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCarMarketEntity.ListCarLaunchBean item) {
        ImageView imageView = helper.getView(R.id.car_iv);
        GlideUtils.loadImage(mContext, item.getImage(), imageView);

        // The empty-string concatenation converts both values to text, so a missing name or price
        // shows as "null" rather than failing.
        helper.setText(R.id.car_tv, item.getCarSeriesName() + "")
                .setText(R.id.price_tv, item.getGuidingPrice() + "");

        helper.getView(R.id.base_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, and its only button just dismisses it.
                DialogCustom.Builder builder = new DialogCustom.Builder(mContext);
                builder.setMessage("新车详细参数，小编努力收集中~");
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

}
