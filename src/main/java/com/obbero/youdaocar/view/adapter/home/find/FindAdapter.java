/*
 * Binds feed entries into one shared row layout that holds four alternative containers, and shows
 * exactly one of them per row: news with a single thumbnail, news with three images, video, or
 * advertisement. The choice depends on the entry's type and, for news, its image count. convert
 * fills the chosen container's texts and images through Glide and GlideUtils, nests a
 * FindItemAdapter grid for three-image news, and attaches a click handler. Every handler reads the
 * shared mOnFastItemClickListener field at click time, so a listener set after binding still gets
 * clicks, and clicks are dropped while the field is null.
 */
package com.obbero.youdaocar.view.adapter.home.find;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.find.FindNewEntity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.widgets.FastBaseAdapter;

/**
 * Description: 发现主页
 */
public class FindAdapter extends FastBaseAdapter<FindNewEntity> {
    //子项点击监听
    public onFastItemClickListener mOnFastItemClickListener;

    /**
     * Every entry, whatever its type, uses home_find_item. The variant is chosen in convert by
     * visibility, not by view type.
     */
    public FindAdapter() {
        super(R.layout.home_find_item);
    }

    /**
     * Runs on every bind, including rebinds of recycled holders. For that reason each handled
     * branch sets the visibility of all four containers and re-attaches its own click handler
     * instead of relying on what the holder showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, FindNewEntity item) {
        switch (item.getType()) {
            case 0://新闻
                // A null or empty image list takes the text-only path. Testing it first also keeps
                // the size() call in the next branch from running on a null list.
                if (CollectionUtils.isNullOrEmpty(item.getImageUrlList())) {//无图片
                    helper.setGone(R.id.item1_ll, true);
                    helper.setGone(R.id.item2_ll, false);
                    helper.setGone(R.id.item3_ll, false);
                    helper.setGone(R.id.item4_ll, false);
                    // Appending "" turns the read count into text before it is passed to setText.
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
                                // News rows report 1 to the listener, not the entry's own type 0.
                                // Video rows report 3 and advertisement rows report 4.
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
                    // Three or more images switch to the horizontal container, whose images come
                    // from a three-column grid.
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
                    // A new GridLayoutManager and a new FindItemAdapter are created on every bind.
                    // They replace whatever grid a recycled holder showed for its previous item.
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    FindItemAdapter adapter = new FindItemAdapter();
                    recyclerView.setAdapter(adapter);
                    // Caps the grid at three cells. With five URLs, subList(0, 3) passes the first
                    // three as a view backed by the entry's list, not a copy.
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
            case 1://视频
                // Only the video container stays visible, so text or grid content left by a news
                // bind on this holder is hidden.
                helper.setGone(R.id.item1_ll, false);
                helper.setGone(R.id.item2_ll, false);
                helper.setGone(R.id.item3_ll, true);
                helper.setGone(R.id.item4_ll, false);
                helper.setText(R.id.title_tv3, item.getArticleTitle());
                JzvdStd player = helper.getView(R.id.video_player);
                // Hands the player the video URL with an empty title.
                player.setUp(item.getVideoUrl(), "");
                ViseLog.e(item.getVideoCover() + "-----------------------");
                // The cover is loaded into the player's own thumbnail view.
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
            case 2://广告
                // Only the advertisement container is shown. Its image height is set by the
                // listener below once the image arrives.
                helper.setGone(R.id.item1_ll, false);
                helper.setGone(R.id.item2_ll, false);
                helper.setGone(R.id.item3_ll, false);
                helper.setGone(R.id.item4_ll, true);
                ImageView adImageView = helper.getView(R.id.advertising_iv);
                Glide.with(mContext)
                        .load(item.getAdImage())
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide's default
                                // behaviour.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Scales the view's height so it keeps the image's aspect ratio at
                                // the view's current width. For example, a 1080 px wide view with
                                // 20 px left and right padding gives vw = 1040. A 520×200 drawable
                                // then gives scale 2.0 and vh 400, and the height becomes 400 plus
                                // the top and bottom padding.
                                ViewGroup.LayoutParams params = adImageView.getLayoutParams();
                                int vw = adImageView.getWidth() - adImageView.getPaddingLeft() - adImageView
                                        .getPaddingRight();
                                float scale = (float) vw / (float) drawable.getIntrinsicWidth();
                                int vh = Math.round(drawable.getIntrinsicHeight() * scale);
                                params.height = vh + adImageView.getPaddingTop() + adImageView.getPaddingBottom();
                                adImageView.setLayoutParams(params);
                                // Returning false lets Glide still place the drawable into
                                // adImageView after the resize. Returning true would mark the
                                // result as handled and leave the view without it.
                                return false;
                            }
                        })
                        .into(adImageView);
                //设置监听
                helper.getView(R.id.item4_ll).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mOnFastItemClickListener != null) {
                            mOnFastItemClickListener.onItemClick(item, 4);
                        }
                    }
                });
                break;
        }
    }

    //----------------------------子项监听---------------------------

    public interface onFastItemClickListener {
        /**
         * type is the click code that convert passes: 1 for news, 3 for video, 4 for
         * advertisements. It is not the entry's own type value.
         */
        void onItemClick(FindNewEntity item, int type);
    }

    /**
     * Holds a single listener. Passing null silences every row, since each handler checks the
     * field when it is clicked.
     */
    public void setOnFastItemClickListener(onFastItemClickListener onFastItemClickListener) {
        mOnFastItemClickListener = onFastItemClickListener;
    }

}
