/*
 * Binds one fast-reading entry: its title and text, the first of its images, a related-article
 * link, up to two screenshots from a comma-separated URL string, a banner of car series and the
 * first car coupon. Each optional part is shown or hidden with setGone according to whether its
 * data exists, and the banner and coupon blocks fall back to hidden when reading their data
 * throws. Taps open a web page, a car-series detail screen or a coupon detail screen, each with
 * extras passed in a Bundle. The screenshot views set their own height once Glide delivers the
 * image.
 */
package com.obbero.youdaocar.view.adapter.home.youdao;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.home.youdao.YoudaoEntity;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningDetailActivity;
import com.obbero.youdaocar.view.ui.login.ServiceAgreementActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponDetailActivity;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.stx.xhb.xbanner.XBanner;

public class YoudaoItemAdapter extends FastBaseAdapter<YoudaoEntity.FastReadingDtoListBean> {

    public YoudaoItemAdapter() {
        super(R.layout.home_youdao_item);
    }

    /**
     * Rows are recycled, so every optional part sets its visibility in both branches. Without
     * that, a row could keep views shown or hidden from the entry it displayed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, YoudaoEntity.FastReadingDtoListBean item) {
        helper.setText(R.id.title_tv, item.getArticleVideoEntity().getArticleTitle())
                .setText(R.id.content_tv, item.getArticleVideoEntity().getArticleContent());
        if (!CollectionUtils.isNullOrEmpty(item.getArticleVideoEntity().getImageUrlList())) {
            // The boolean passed to setGone is the visibility: true shows the view and false
            // removes it from the layout. Only the first URL in the image list is loaded.
            helper.setGone(R.id.new_iv, true);
            GlideUtils.loadImage(mContext, item.getArticleVideoEntity().getImageUrlList().get(0), helper.getView(R.id.new_iv));
        } else {
            helper.setGone(R.id.new_iv, false);
        }
        // The link is shown with its click listener only when a related-article URL exists;
        // otherwise it is hidden.
        if (!StringUtils.isEmpty(item.getArticleVideoEntity().getRelateArticle())) {
            helper.setGone(R.id.related_articles_tv, true);
            // A new listener replaces the previous one on each bind. It reads the URL from this
            // row's item when the link is tapped.
            helper.getView(R.id.related_articles_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到相关文章
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The extras under page_title and web_url carry the page title and the
                    // related-article URL to ServiceAgreementActivity.
                    bundle.putString("page_title", "相关文章");
                    bundle.putString("web_url", item.getArticleVideoEntity().getRelateArticle());
                    intent.putExtras(bundle);
                    intent.setClass(mContext, ServiceAgreementActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else {
            helper.setGone(R.id.related_articles_tv, false);
        }
        // An empty or null value gives no URLs (case 0); split alone would give one empty element.
        String[] screenUrls = StringUtils.isEmpty(item.getArticleVideoEntity().getWonderfulScreenUrl())
                ? new String[0] : item.getArticleVideoEntity().getWonderfulScreenUrl().split(",");
        // The case is chosen by how many URLs the split gives. For example, "a,b,c" gives 3 and
        // takes the default branch, where only a and b are loaded and c is ignored.
        switch (screenUrls.length) {
            case 0:
                helper.setGone(R.id.comment_ll1, false);
                helper.setGone(R.id.comment_ll2, false);
                break;
            // One URL: only the first screenshot slot is shown; the second slot is hidden.
            case 1:
                helper.setGone(R.id.comment_ll1, true);
                helper.setGone(R.id.comment_ll2, false);
                // The view is declared final so that the anonymous listener below can read it.
                final ImageView imageView = helper.getView(R.id.comment_iv1);
                Glide.with(mContext)
                        .load(screenUrls[0])
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide carry on with its own failure
                                // handling for the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The height is set so that the image keeps its aspect ratio at
                                // the view's width. For example, a 1000 px wide view with 20 px
                                // left and right padding gives vw = 960. An image 480 x 320 then
                                // gives scale = 2.0 and vh = 640, and with 20 px top and bottom
                                // padding the height becomes 680.
                                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                                int vh = Math.round(resource.getIntrinsicHeight() * scale);

                                params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                                imageView.setLayoutParams(params);
                                // Returning false lets Glide still put the drawable into the view
                                // after the height change.
                                return false;
                            }
                        })
                        .into(imageView);
                break;
            // Two or more URLs: both screenshot slots are shown, and the first two URLs are loaded
            // with the same height sizing as the single-URL case.
            default:
                helper.setGone(R.id.comment_ll1, true);
                final ImageView imageView1 = helper.getView(R.id.comment_iv1);
                Glide.with(mContext)
                        .load(screenUrls[0])
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ViewGroup.LayoutParams params = imageView1.getLayoutParams();
                                int vw = imageView1.getWidth() - imageView1.getPaddingLeft() - imageView1.getPaddingRight();
                                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                                int vh = Math.round(resource.getIntrinsicHeight() * scale);

                                params.height = vh + imageView1.getPaddingTop() + imageView1.getPaddingBottom();
                                imageView1.setLayoutParams(params);
                                return false;
                            }
                        })
                        .into(imageView1);

                helper.setGone(R.id.comment_ll2, true);
                // The second slot sizes itself from its own view and its own image, so the two
                // screenshots can end up with different heights.
                final ImageView imageView2 = helper.getView(R.id.comment_iv2);
                Glide.with(mContext)
                        .load(screenUrls[1])
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ViewGroup.LayoutParams params = imageView2.getLayoutParams();
                                int vw = imageView2.getWidth() - imageView2.getPaddingLeft() - imageView2.getPaddingRight();
                                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                                int vh = Math.round(resource.getIntrinsicHeight() * scale);

                                params.height = vh + imageView2.getPaddingTop() + imageView2.getPaddingBottom();
                                imageView2.setLayoutParams(params);
                                return false;
                            }
                        })
                        .into(imageView2);
                break;
        }

        //车系
        XBanner banner = helper.getView(R.id.banner);
        // Any exception while reading the series data, such as a null getCarSeriesEntityList(),
        // goes to the catch, which hides both the banner and its label.
        try {
            if (!CollectionUtils.isNullOrEmpty(item.getCarSeriesEntityList().getList())) {
                helper.setGone(R.id.relevant_range_tv, true);
                banner.setVisibility(View.VISIBLE);
                // The banner autoplays only when it has more than one series; a single series
                // stays still.
                banner.setAutoPlayAble(item.getCarSeriesEntityList().getList().size() > 1);
                // Each banner page inflates layout_banner_consult_item and later receives one list
                // element as the model in loadBanner.
                banner.setBannerData(R.layout.layout_banner_consult_item, item.getCarSeriesEntityList().getList());
                banner.loadImage(new XBanner.XBannerAdapter() {

                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // The cast relies on the model coming from the list passed to
                        // setBannerData above.
                        YoudaoEntity.FastReadingDtoListBean.CarSeriesEntityListBean.ListBean entity = (YoudaoEntity.FastReadingDtoListBean.CarSeriesEntityListBean.ListBean) model;
                        TextView carNameTv = view.findViewById(R.id.car_name_tv);
                        TextView carPriceTv = view.findViewById(R.id.car_price_tv);
                        // A failure while filling one page is only printed, so that page can stay
                        // partly filled while the other pages still render.
                        try {
                            carNameTv.setText(entity.getSeriesName() + "");
                            // The + "" turns the name and the price into text, whatever types the
                            // getters return.
                            carPriceTv.setText(entity.getGuidePrice() + "");
                            ImageView imageView = view.findViewById(R.id.car_iv);
                            GlideUtils.loadBanner(mContext, entity.getSeriesPic(), imageView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // The tapped series passes its id, name and picture to the detail screen
                        // under the keys carSeriesId, series and seriesPic.
                        YoudaoEntity.FastReadingDtoListBean.CarSeriesEntityListBean.ListBean entity = (YoudaoEntity.FastReadingDtoListBean.CarSeriesEntityListBean.ListBean) model;
                        Bundle bundle = new Bundle();
                        bundle.putString("carSeriesId", entity.getId());
                        bundle.putString("series", entity.getSeriesName());
                        bundle.putString("seriesPic", entity.getSeriesPic());
                        Intent intent = new Intent(mContext, VehicleScreeningDetailActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                banner.setVisibility(View.GONE);
                helper.setGone(R.id.relevant_range_tv, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setGone(R.id.relevant_range_tv, false);
            banner.setVisibility(View.GONE);
        }

        //优惠券
        try {
            // Only the first coupon in the list is displayed, even when the list holds several.
            if (!CollectionUtils.isNullOrEmpty(item.getCarCouponEntity().getList())) {
                YoudaoEntity.FastReadingDtoListBean.CarCouponEntityBean.ListBeanX listBean = item.getCarCouponEntity().getList().get(0);
                helper.setGone(R.id.discount_coupon_ll, true);
                // The + "" makes the face value a CharSequence, so the plain-text setText overload
                // is chosen.
                helper.setText(R.id.periods_tv, listBean.getSeries())
                        .setText(R.id.end_time_tv, listBean.getEndTime())
                        .setText(R.id.earnings_tv, listBean.getFaceValue() + "");
                helper.getView(R.id.discount_coupon_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The click reads the first coupon from the item again at tap time instead
                        // of using listBean. Its id and periodId are passed as strings.
                        bundle.putString("id", item.getCarCouponEntity().getList().get(0).getId() + "");
                        bundle.putString("periodId", item.getCarCouponEntity().getList().get(0).getPeriodId() + "");
                        Intent intent = new Intent(mContext, CarCouponDetailActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });//进入优惠券详情界面
            } else {
                helper.setGone(R.id.discount_coupon_ll, false);
            }
        } catch (Exception e) {
            // Any exception while reading the coupon data, such as a null getCarCouponEntity(),
            // hides the whole coupon block.
            e.printStackTrace();
            helper.setGone(R.id.discount_coupon_ll, false);
        }
    }
}
