/*
 * Binds a user's collected articles and videos into one mine_mycollect_article_video layout that
 * holds three sections, showing one section per item and hiding the others. Type 1 uses the video
 * section with a JzvdStd player and cover. Type 0 uses the single-picture section for zero or one
 * image URL and the multi-image grid section for more. Each visible section reports taps to the
 * registered listener with a code naming that section. Every row also passes its delete view, item
 * and position to the base adapter's deleteListener.
 */
package com.obbero.youdaocar.view.adapter.mine.mycollect;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.mine.mycollect.ArticleVideoEntity;
import com.obbero.youdaocar.view.adapter.home.find.FindItemAdapter;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

public class ArticleVideoAdapter extends FastBaseAdapter<ArticleVideoEntity> {
    /**
     * Set through setOnFastItemClickListener; while it is null, taps on any section are ignored.
     */
    public onFastItemClickListener mOnFastItemClickListener;

    public ArticleVideoAdapter() {
        super(R.layout.mine_mycollect_article_video);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ArticleVideoEntity item) {
        // Only types 0 and 1 have cases; for any other value no case runs and only the delete
        // wiring after the switch is applied.
        switch (item.getType()) {
            case 1://视频
                // Section 3 holds the video; sections 1 and 2 are set to GONE so a view recycled
                // from an article row does not show them as well.
                helper.setGone(R.id.item1_ll, false)
                        .setGone(R.id.item2_ll, false)
                        .setGone(R.id.item3_ll, true);
                helper.setText(R.id.title_tv3, item.getArticleTitle());
                JzvdStd jzVideoPlayerStandard = helper.getView(R.id.video_player);
                // The player gets the video URL and an empty title on every bind, so a recycled
                // player switches to this item's video.
                jzVideoPlayerStandard.setUp(item.getVideoUrl(), "");
                ViseLog.e(item.getVideoCover() + "-----------------------");
                // The cover goes into the player's own thumbImageView rather than into a separate
                // ImageView.
                GlideUtils.loadImage(mContext, item.getVideoCover(), jzVideoPlayerStandard.thumbImageView);
                // Code 3 tells the listener that the tap came from the video section.
                helper.getView(R.id.item3_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnFastItemClickListener != null) {
                            mOnFastItemClickListener.onItemClick(item, 3);
                        }
                    }
                });
                break;
            case 0://文章
                // Null and empty image lists both take this branch, so get(0) in the other branch
                // is reached only when there is at least one URL.
                if (CollectionUtils.isNullOrEmpty(item.getImageUrlList())) {
                    helper.setGone(R.id.item1_ll, true)
                            .setGone(R.id.item2_ll, false)
                            .setGone(R.id.item3_ll, false);
                    helper.setText(R.id.title_tv1, item.getArticleTitle())
                            .setText(R.id.from_tv1, item.getArticleSource())
                            .setText(R.id.look_sum_tv1, item.getReadNumber() + "")
                            .setText(R.id.time_tv1, item.getCreateDate());

                    // no images: clear the recycled cover instead of reading a missing first entry
                    ImageView imageView = helper.getView(R.id.img1);
                    imageView.setImageDrawable(null);

                    helper.getView(R.id.item1_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnFastItemClickListener != null) {
                                mOnFastItemClickListener.onItemClick(item, 1);
                            }
                        }
                    });
                } else {
                    // Exactly one URL reuses section 1 with that image; two or more URLs go to the
                    // grid in section 2.
                    if (item.getImageUrlList().size() == 1) {
                        helper.setGone(R.id.item1_ll, true)
                                .setGone(R.id.item2_ll, false)
                                .setGone(R.id.item3_ll, false);
                        helper.setText(R.id.title_tv1, item.getArticleTitle())
                                .setText(R.id.from_tv1, item.getArticleSource())
                                .setText(R.id.look_sum_tv1, item.getReadNumber() + "")
                                .setText(R.id.time_tv1, item.getCreateDate());

                        ImageView imageView = helper.getView(R.id.img1);
                        GlideUtils.loadImage(mContext, item.getImageUrlList().get(0), imageView);

                        helper.getView(R.id.item1_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnFastItemClickListener != null) {
                                    mOnFastItemClickListener.onItemClick(item, 1);
                                }
                            }
                        });
                    } else {
                        // With several images, e.g. five URLs, section 2 lays them out in a
                        // three-column grid as one row of three and one row of two.
                        helper.setGone(R.id.item1_ll, false)
                                .setGone(R.id.item2_ll, true)
                                .setGone(R.id.item3_ll, false);
                        helper.setText(R.id.title_tv2, item.getArticleTitle())
                                .setText(R.id.from_tv2, item.getArticleSource())
                                .setText(R.id.look_sum_tv2, item.getReadNumber() + "")
                                .setText(R.id.time_tv2, item.getCreateDate());

                        //添加图片
                        RecyclerView imageRv = helper.getView(R.id.image_rv);
                        // A fresh GridLayoutManager and FindItemAdapter are created on each bind,
                        // so the grid never keeps images from the item the view held before.
                        imageRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                        FindItemAdapter imageAdapter = new FindItemAdapter();
                        imageRv.setAdapter(imageAdapter);
                        imageAdapter.setDataFirst(item.getImageUrlList());

                        helper.getView(R.id.item2_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnFastItemClickListener != null) {
                                    // Code 2 marks a tap on the multi-image section; codes 1 and 3
                                    // come from the single-image and video sections.
                                    mOnFastItemClickListener.onItemClick(item, 2);
                                }
                            }
                        });
                    }
                }
                break;
        }

        // Runs after the switch for every type, so the delete view is wired even when no case
        // matched; the position passed is the one read at bind time.
        deleteListener(helper.getView(R.id.delete), item, helper.getAdapterPosition());
    }

    public interface onFastItemClickListener {
        /**
         * type is the section code passed on a tap: 1 for a single-image article, 2 for a
         * multi-image article, 3 for a video.
         */
        void onItemClick(ArticleVideoEntity item, int type);
    }

    public void setOnFastItemClickListener(onFastItemClickListener onFastItemClickListener) {
        this.mOnFastItemClickListener = onFastItemClickListener;
    }
}
