/*
 * Binds one article card: cover image, title, subtitle and creation date from the entity, a like
 * icon chosen by the like flag, and a capped like count. A click on the card view passes the bound
 * item to the adapter's item-click listener, if one is set.
 */
package com.obbero.youdaocar.view.adapter.welfare.foleysquare;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.welfare.foleysquare.FoleySquareEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

public class FoleySquareAdapter extends FastBaseAdapter<FoleySquareEntity> {
    public FoleySquareAdapter() {
        super(R.layout.welfare_foleysquare_item);
    }

    @Override
    protected void convert(BaseViewHolder holder,FoleySquareEntity item) {
        ImageView imageView = holder.getView(R.id.head_img_tv);
        GlideUtils.loadImage(mContext,item.getDefaultImage(),imageView);
        SlantedTextView slantedTextView = holder.getView(R.id.slanted_tv);

        holder.setText(R.id.title_tv,"" + item.getTitle())
                .setText(R.id.content_tv,"" + item.getViceTitle())
                .setText(R.id.time_tv,item.getCreateDate());
        // Only the value 1 shows the active like icon; 0 or any other value shows the unlike icon.
        if(item.getIsLike() == 1){
            holder.setImageResource(R.id.is_like_iv,R.mipmap.content_icon_like_active);
        }else {
            holder.setImageResource(R.id.is_like_iv,R.mipmap.content_icon_unlike_active);
        }
        // Counts above 999 are capped: 1500 shows "999+", while 999 shows "999".
        if(item.getLikeNumber() > 999){
            holder.setText(R.id.page_view_tv,"999+");
        }else {
            holder.setText(R.id.page_view_tv,""+item.getLikeNumber());
        }

        // The listener is replaced on every bind, so a recycled card reports the item it now
        // shows.
        holder.getView(R.id.base_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnFastItemClickListener != null){
                    mOnFastItemClickListener.onItemClick(item);
                }
            }
        });
    }
}
