/*
 * Shows a video article detail page. It plays the video named in the launching Intent, asks the
 * server for the article details, and then fills in the title, source, read count, date, HTML
 * body, favourite icon, a banner of related cars and a list of related articles. Every request
 * goes through the presenter's post with a flag string, and onSuccess and onError switch on that
 * same flag to route the reply. After a collect request succeeds, the favourite state stored in
 * mNewDetailEntity is flipped locally, so the icon and the status sent by the next request follow
 * it. Pausing the page releases every video player.
 */
package com.obbero.youdaocar.view.ui.home.find;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.app.App;
import com.obbero.youdaocar.entity.home.find.NewDetailEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.utils.WebUtils;
import com.obbero.youdaocar.view.adapter.home.find.NewDetailAdapter;
import com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening.VehicleScreeningDetailActivity;
import com.obbero.youdaocar.view.ui.home.NotescontactActivity;
import com.obbero.youdaocar.view.ui.login.LoginActivity;
import com.obbero.youdaocar.view.ui.welfare.carcoupon.CarCouponDetailActivity;
import com.obbero.youdaocar.widgets.mine.ShareDialog;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.CollectionUtils;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.CustomWebView;
import com.stx.xhb.xbanner.XBanner;

import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.home_new_detail_video_activity)
public class NewDetailVideoActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {

    /**
     * Fields marked BindView are filled from the layout named in ContentView; each id must exist
     * there or binding throws.
     */
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.base_sv)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.banner)
    XBanner mXBanner;

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.from_tv)
    TextView mFromTv;
    @BindView(R.id.look_sum_tv)
    TextView mLookSumTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.relevant_range_tv)
    TextView mRelevantRangeTv;
    @BindView(R.id.web_view)
    CustomWebView mWebView;
    @BindView(R.id.coupon_item_view)
    RelativeLayout coupon_item_view;
    @BindView(R.id.car_type_iv)
    ImageView car_type_iv;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.periods_tv)
    TextView periods_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.earnings_tv)
    TextView earnings_tv;
    @BindView(R.id.new_rv)
    RecyclerView new_rv;
    @BindView(R.id.collect_iv)
    ImageView collect_iv;

    /**
     * Links the model to this view so server replies come back to onSuccess and onError.
     */
    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    private NewDetailAdapter mAdapter;

    /**
     * These come from Intent extras; mId is also sent with contact-service and collect requests.
     */
    private String mId, mTitle,videoImage,videoUrl;
    /**
     * Null until the getDetails reply arrives; until then, collect taps send nothing.
     */
    private NewDetailEntity mNewDetailEntity;
    /**
     * Created on the first share tap and reused afterwards.
     */
    ShareDialog mShareDialog;
    @BindView(R.id.video_player)
    JzvdStd mVideoPlayer;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras missing from the Intent come back null; the type-3 item click below shows a
        // launch that supplies id, title, videoUrl and videoImage.
        mId = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoImage = getIntent().getStringExtra("videoImage");
        initTitleBarView(mTitleBar, mTitle);
        mTitleBar.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
        mTitleBar.setDividerVisible(false);
        // The player gets an empty title and starts right away, while the cover image loads into
        // its thumbnail view.
        mVideoPlayer.setUp(videoUrl, "");
        mVideoPlayer.startVideo();
        GlideUtils.loadImage(mContext,videoImage,mVideoPlayer.thumbImageView);
        mTitleBar.setRightTextDrawable(R.mipmap.nav_icon_share)
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog and its listener are built once; later taps only show it
                        // again.
                        if(mShareDialog==null){
                            mShareDialog=new ShareDialog(NewDetailVideoActivity.this);
                            mShareDialog.setClicklistener(new ShareDialog.ClickListener() {
                                @Override
                                public void share(String type) {
                                    Platform.ShareParams sp = new Platform.ShareParams();
                                    sp.setTitle("友道汽车测试的标题");//分享的标题
                                    sp.setText("友道汽车测试");//分享的文本
                                    sp.setImageUrl("http://www.someserver.com/测试图片网络地址.jpg");//网络图片的url
                                    sp.setSite("发布分享的网站名称");//分享网站名称
                                    sp.setSiteUrl("发布分享网站的地址");//分享网站
                                    // The type chosen in the dialog picks the ShareSDK platform,
                                    // and the outcome is reported to shareListener.
                                    Platform platform = ShareSDK.getPlatform(type);
                                    platform.setPlatformActionListener(shareListener); //设置分享事件回调
                                    platform.share(sp);
                                }

                                @Override
                                public void closeDialog() {
                                    // Closing only dismisses the dialog, which stays cached for
                                    // the next tap.
                                    mShareDialog.dismiss();
                                }
                            });
                        }
                        mShareDialog.show();

                    }
                });
        new_rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewDetailAdapter();
        new_rv.setAdapter(mAdapter);
        mAdapter.setOnFastItemClickListener(new NewDetailAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(NewDetailEntity.ArticleListBean.ListBean item, int type) {
                // Types 1 and 2 both open NewDetailActivity with the item's id. Type 3 opens
                // another NewDetailVideoActivity with the video URL and cover added. Any other
                // type does nothing.
                switch (type){
                    case 1:
                        Bundle bundle=new Bundle();
                        bundle.putString("id",item.getId());
                        bundle.putString("title","文章详情");
                        startNewActivity(NewDetailActivity.class,bundle);
                        break;
                    case 2:
                        bundle=new Bundle();
                        bundle.putString("id",item.getId());
                        bundle.putString("title","文章详情");
                        startNewActivity(NewDetailActivity.class,bundle);
                        break;
                    case 3:
                        bundle=new Bundle();
                        bundle.putString("id",item.getId());
                        bundle.putString("title","文章详情");
                        bundle.putString("videoUrl",item.getVideoUrl());
                        bundle.putString("videoImage",item.getVideoCover());
                        startNewActivity(NewDetailVideoActivity.class,bundle);
                        break;
                }
            }
        });
        // Tagging this request with "index/getDetails" makes onSuccess send its reply to
        // initNewDetailData.
        mPresenter.post(HttpUtils.getNewDetail(mId), "index/getDetails");
    }

    /**
     * Each of the three share outcomes only shows a toast.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            showToast("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            showToast("分享取消");
        }
    };

    @Override
    public void onSuccess(JSONObject jsonObject, String flag) {
        // flag is the string that was passed to post with the request.
        switch (flag) {
            case "index/getDetails":
                mNewDetailEntity = CJSON.getResults(jsonObject, NewDetailEntity.class);
                initNewDetailData(mNewDetailEntity);
                break;
            case "index/collectArticle":
                // Flips the stored state to match the status that onViewClicked sent. For example,
                // if isCollect was 1, status 0 was sent, so it becomes 0 and the unfavourited icon
                // shows. The entity is non-null here because the collect request is only sent once
                // details are loaded.
                if(mNewDetailEntity.getArticleVideo().getIsCollect()==1){
                    mNewDetailEntity.getArticleVideo().setIsCollect(0);
                    showToast("取消收藏成功");
                    collect_iv.setImageResource(R.mipmap.nav_icon_uncollect);
                }else {
                    mNewDetailEntity.getArticleVideo().setIsCollect(1);
                    showToast("收藏成功");
                    collect_iv.setImageResource(R.mipmap.nav_icon__collect1);
                }
                break;

        }

    }

    @Override
    public void onError(String message, String flag) {
        // Only the getDetails flag is listed, and it does nothing, so failed requests show nothing
        // to the user.
        switch (flag) {
            case "index/getDetails":
                break;
        }
    }

    private void initNewDetailData(NewDetailEntity entity) {
        // Header fields are filled only when articleVideo is present. Concatenating with an empty
        // string turns a null value into the text "null" rather than throwing.
        if(entity.getArticleVideo()!=null){
            mTitleTv.setText(""+entity.getArticleVideo().getArticleTitle());
            mFromTv.setText(""+entity.getArticleVideo().getArticleSource());
            mLookSumTv.setText(""+entity.getArticleVideo().getReadNumber());
            mTimeTv.setText(entity.getArticleVideo().getCreateDate());
            // WebUtils.getHtmlData wraps the article content, which is then loaded as UTF-8 HTML.
            mWebView.loadData(WebUtils.getHtmlData(entity.getArticleVideo().getArticleContent()), "text/html;charset=utf-8", "utf-8");
            if (entity.getArticleVideo().getIsCollect() == 1) {
                collect_iv.setImageResource(R.mipmap.nav_icon__collect1);
            } else {
                collect_iv.setImageResource(R.mipmap.nav_icon_uncollect);
            }
        }

        // The banner is filled only for a non-empty car list; otherwise the banner and its heading
        // are hidden.
        if (!CollectionUtils.isNullOrEmpty(entity.getCarList().getList())) {
            List<NewDetailEntity.CarListBean.ListBeanX> carList = entity.getCarList().getList();
            // Autoplay runs only when there is more than one car, so a single car gives a static
            // banner.
            mXBanner.setAutoPlayAble(carList.size() > 1);
            mXBanner.setBannerData(R.layout.layout_banner_consult_item, carList);
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // model is an element of the carList passed to setBannerData, so this cast
                    // matches.
                    NewDetailEntity.CarListBean.ListBeanX listBeanX = (NewDetailEntity.CarListBean.ListBeanX) model;
                    TextView carNameTv,carPriceTv;
                    carNameTv = view.findViewById(R.id.car_name_tv);
                    carPriceTv = view.findViewById(R.id.car_price_tv);

                    // Any exception while filling a banner page is printed, and that page is left
                    // partly filled.
                    try {
                        carNameTv.setText(""+listBeanX.getSeriesName());
                        carPriceTv.setText(""+listBeanX.getGuidePrice());

                        ImageView imageView;
                        imageView = view.findViewById(R.id.car_iv);
                        GlideUtils.loadBanner(NewDetailVideoActivity.this, listBeanX.getSeriesPic(), imageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    NewDetailEntity.CarListBean.ListBeanX listBean = (NewDetailEntity.CarListBean.ListBeanX) model;
                    Bundle bundle = new Bundle();
                    // The vehicle detail page gets the tapped series' id, name and picture.
                    bundle.putString("carSeriesId", listBean.getId());
                    bundle.putString("series", listBean.getSeriesName());
                    bundle.putString("seriesPic", listBean.getSeriesPic());
                    startNewActivity(VehicleScreeningDetailActivity.class, bundle);
                }
            });
        } else {
            mXBanner.setVisibility(View.GONE);
            mRelevantRangeTv.setVisibility(View.GONE);
        }

        // The coupon card is always hidden on this page, so its click branch below cannot be
        // reached through a visible view.
        coupon_item_view.setVisibility(View.GONE);

        // Related articles go to the adapter through setDataFirst; an empty or null list hides the
        // RecyclerView instead.
        if (!CollectionUtils.isNullOrEmpty(entity.getArticleList().getList())) {
            mAdapter.setDataFirst(entity.getArticleList().getList());
        } else {
            new_rv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.to_top_iv, R.id.coupon_item_view, R.id.contact_service_tv
            , R.id.collect_ll})
    public void onViewClicked(View view) {
        // One handler serves four ids and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.to_top_iv:
                // FOCUS_UP scrolls the nested scroll view back to the top.
                mNestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                break;
            case R.id.coupon_item_view:
                startNewActivity(CarCouponDetailActivity.class);
                break;
            case R.id.contact_service_tv://联系客服
                //判断是否登录
                if (App.getUser() == null) {
                    // With no logged-in user, the login page opens; otherwise the contact page
                    // receives the article id.
                    startNewActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mId);
                    startNewActivity(NotescontactActivity.class, bundle);
                }
                break;
            case R.id.collect_ll:
                // Taps are ignored until details with an articleVideo have loaded, so the toggle
                // in onSuccess always has an entity to update.
                if (mNewDetailEntity != null && mNewDetailEntity.getArticleVideo() != null) {
                    if (mNewDetailEntity.getArticleVideo().getIsCollect() == 1) {
                        //取消收藏
                        mPresenter.post(HttpUtils.params("id", mId, "status", 0), "index/collectArticle");
                    } else {
                        //点击收藏
                        mPresenter.post(HttpUtils.params("id", mId, "status", 1), "index/collectArticle");
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players stops playback once the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
