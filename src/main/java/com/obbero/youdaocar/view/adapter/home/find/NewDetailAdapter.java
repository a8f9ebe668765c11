/*
 * Binds an article list's entries into the same home_find_item layout that FindAdapter uses,
 * showing one container per row: news with a single thumbnail, news with a nested three-column
 * FindItemAdapter grid, or video. The choice depends on the entry's type and image count. Each
 * bind re-attaches a click handler to the visible container. Handlers read
 * mOnFastItemClickListener at click time, so the listener can be set or replaced after rows are
 * already bound.
 */
package com.obbero.youdaocar.view.adapter.home.find;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.find.NewDetailEntity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

/**
 * Description: 新闻详情 -- 文章列表
 */
public class NewDetailAdapter extends FastBaseAdapter<NewDetailEntity.ArticleListBean.ListBean> {
    //子项点击监听
    public onFastItemClickListener mOnFastItemClickListener;

    /**
     * Shares FindAdapter's row layout, so the container ids and text view ids used below must
     * match that layout.
     */
    public NewDetailAdapter() {
        super(R.layout.home_find_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDetailEntity.ArticleListBean.ListBean item) {
        // Hides every variant before the switch so recycled holders start from a known state; a
        // type with no case here shows none of the previous item's texts and takes no clicks.
        helper.setGone(R.id.item1_ll, false);
        helper.setGone(R.id.item2_ll, false);
        helper.setGone(R.id.item3_ll, false);
        helper.setGone(R.id.item4_ll, false);
        // The cases below set all four containers again even after the reset above, so each case
        // stays correct on its own.
        switch (item.getType()) {
            case 0://新闻
                // A null or empty image list is tested first. This sends such entries to the
                // text-only layout and keeps size() in the next test from running on null.
                if (CollectionUtils.isNullOrEmpty(item.getImageUrlList())) {//无图片
                    helper.setGone(R.id.item1_ll, true);
                    helper.setGone(R.id.item2_ll, false);
                    helper.setGone(R.id.item3_ll, false);
                    helper.setGone(R.id.item4_ll, false);
                    // The read count is appended to "" so that setText receives text.
                    helper.setText(R.id.title_tv1, item.getArticleTitle())
                            .setText(R.id.from_tv1, item.getArticleSource())
                            .setText(R.id.look_sum_tv1, item.getReadNumber() + "")
                            .setText(R.id.time_tv1, item.getCreateDate());
                    // No picture: clears the one a recycled row showed, and any load still coming
                    // for it.
                    Glide.with(mContext).clear((ImageView) helper.getView(R.id.img1));
                    if (!CollectionUtils.isNullOrEmpty(item.getImageUrlList())) {
                        ImageView imageView = helper.getView(R.id.img1);
                        GlideUtils.loadImageCircular(mContext, item.getImageUrlList().get(0), imageView);
                    }
                    //设置监听
                    helper.getView(R.id.item1_ll).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (mOnFastItemClickListener != null) {
                                // News clicks report 1 to the listener, whether or not the row has
                                // images. Video clicks report 3.
                                mOnFastItemClickListener.onItemClick(item, 1);
                            }
                        }
                    });
                } else if (item.getImageUrlList().size() < 3) {//一张图片、两张图片
                    helper.setGone(R.id.item1_ll, true);
                    helper.setGone(R.id.item2_ll, false);
                    helper.setGone(R.id.item3_ll, false);
                    helper.setGone(R.id.item4_ll, false);
                    helper.setText(R.id.title_tv1, item.getArticleTitle())
                            .setText(R.id.from_tv1, item.getArticleSource())
                            .setText(R.id.look_sum_tv1, item.getReadNumber() + "")
                            .setText(R.id.time_tv1, item.getCreateDate());
                    if (!CollectionUtils.isNullOrEmpty(item.getImageUrlList())) {
                        ImageView imageView = helper.getView(R.id.img1);
                        GlideUtils.loadImageCircular(mContext, item.getImageUrlList().get(0), imageView);
                    }
                    //设置监听
                    helper.getView(R.id.item1_ll).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (mOnFastItemClickListener != null) {
                                mOnFastItemClickListener.onItemClick(item, 1);
                            }
                        }
                    });
                } else {//其他都是横向的三个
                    // Three or more images use the horizontal container with a grid built fresh
                    // below.
                    helper.setGone(R.id.item1_ll, false);
                    helper.setGone(R.id.item2_ll, true);
                    helper.setGone(R.id.item3_ll, false);
                    helper.setGone(R.id.item4_ll, false);
                    helper.setText(R.id.title_tv2, item.getArticleTitle())
                            .setText(R.id.from_tv2, item.getArticleSource())
                            .setText(R.id.look_sum_tv2, item.getReadNumber() + "")
                            .setText(R.id.time_tv2, item.getCreateDate());
                    //图片
                    RecyclerView recyclerView = helper.getView(R.id.image_rv);
                    // A new GridLayoutManager and a new FindItemAdapter are created on each bind.
                    // They replace any grid a recycled holder kept from its previous entry.
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    FindItemAdapter adapter = new FindItemAdapter();
                    recyclerView.setAdapter(adapter);
                    // Limits the grid to three cells. With four URLs, subList(0, 3) hands over the
                    // first three as a view backed by the entry's list.
                    if (item.getImageUrlList().size() > 3) {
                        adapter.setDataFirst(item.getImageUrlList().subList(0, 3));
                    } else {
                        adapter.setDataFirst(item.getImageUrlList());
                    }
                    //设置监听
                    helper.getView(R.id.item2_ll).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (mOnFastItemClickListener != null) {
                                mOnFastItemClickListener.onItemClick(item, 1);
                            }
                        }
                    });
                }
                break;
            // Type 2 advertisements have no case, so their row shows no variant.
            case 1://视频
                helper.setGone(R.id.item1_ll, false);
                helper.setGone(R.id.item2_ll, false);
                helper.setGone(R.id.item3_ll, true);
                helper.setGone(R.id.item4_ll, false);
                helper.setText(R.id.title_tv3, item.getArticleTitle());
                JzvdStd player = helper.getView(R.id.video_player);
                // Gives the player the video URL with an empty title.
                player.setUp(item.getVideoUrl(), "");
                ViseLog.e(item.getVideoCover() + "-----------------------");
                // Loads the cover image into the player's thumbnail view.
                GlideUtils.loadImageCircular(mContext, item.getVideoCover(),
                        player.thumbImageView);
                //设置监听
                helper.getView(R.id.item3_ll).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mOnFastItemClickListener != null) {
                            mOnFastItemClickListener.onItemClick(item, 3);
                        }
                    }
                });
                break;
        }
    }

    //----------------------------子项监听---------------------------

    public interface onFastItemClickListener {
        /**
         * type carries the click code from convert (1 for news, 3 for video), not the entry's own
         * type.
         */
        void onItemClick(NewDetailEntity.ArticleListBean.ListBean item, int type);
    }

    /**
     * Stores the single listener. Passing null makes every row ignore clicks, because the handlers
     * check the field when clicked.
     */
    public void setOnFastItemClickListener(onFastItemClickListener onFastItemClickListener) {
        mOnFastItemClickListener = onFastItemClickListener;
    }

}
