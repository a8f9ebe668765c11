/*
 * Renders a weekly revenue ranking list. Each row shows the rank as a medal image for ranks 1 to 3
 * or as a number otherwise, a circular avatar loaded through GlideUtils, the nickname, and the
 * weekly income in yuan. All shown values come from the RevenueRankingEntity passed to convert;
 * the adapter keeps no state of its own.
 */
package com.obbero.youdaocar.view.adapter.mine;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.RevenueRankingEntity;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

public class RevenueRankingAdapter extends FastBaseAdapter<RevenueRankingEntity> {
    public RevenueRankingAdapter() {
        super(R.layout.mine_revenue_ranking_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RevenueRankingEntity item) {
        // Fetched once before the switch so each of the three medal cases can set its drawable on
        // it.
        ImageView rankingIv = helper.getView(R.id.ranking_iv);
        // Ranks 1 to 3 hide the text and show the image; the others hide the image and show the
        // text, so a recycled row that showed a medal shows the number again.
        switch (item.getRank()) {
            case 1:
                helper.setGone(R.id.ranking_iv, true)
                        .setGone(R.id.ranking_tv, false);
                rankingIv.setImageResource(R.mipmap.rank_1);
                break;
            case 2:
                helper.setGone(R.id.ranking_iv, true)
                        .setGone(R.id.ranking_tv, false);
                rankingIv.setImageResource(R.mipmap.rank_2);
                break;
            case 3:
                helper.setGone(R.id.ranking_iv, true)
                        .setGone(R.id.ranking_tv, false);
                rankingIv.setImageResource(R.mipmap.rank_3);
                break;
            default:
                helper.setGone(R.id.ranking_iv, false)
                        .setGone(R.id.ranking_tv, true);
                // Prefixing "" turns the rank into text; e.g. rank 7 shows "7" with the medal
                // image hidden.
                helper.setText(R.id.ranking_tv, "" + item.getRank());
                break;
        }

        ImageView headImageTv = helper.getView(R.id.head_img_tv);
        // head_img_def is handed to loadCircleImage as the default image resource for the avatar.
        GlideUtils.loadCircleImage(mContext, item.getHeadImage(), headImageTv, R.mipmap.head_img_def);

        // Income gets the yuan unit appended, e.g. a weekIncome of 120 shows "120元".
        helper.setText(R.id.user_name_tv, item.getNickName())
                .setText(R.id.money_tv, item.getWeekIncome() + "元");
    }
}
