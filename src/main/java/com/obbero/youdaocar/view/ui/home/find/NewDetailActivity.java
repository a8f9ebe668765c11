/*
 * Shows the detail of one article, fetched from index/getDetails with the id extra. The screen
 * holds the header fields, the HTML body in a web view, the collect state, a banner of related car
 * series and a list of related articles. onSuccess routes by request path. The detail response is
 * kept in mNewDetailEntity and drawn by initNewDetailData; the collect button reads that object
 * later, and its flag is flipped after index/collectArticle succeeds. The title bar adds a share
 * action that uses a ShareDialog, created on first use, and ShareSDK. Related items open this
 * activity, NewDetailVideoActivity or VehicleScreeningDetailActivity.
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
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.CustomWebView;
import com.stx.xhb.xbanner.XBanner;

import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.home_new_detail_activity)
public class NewDetailActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView {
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
    @BindView(R.id.web_view)
    CustomWebView mWebView;
    @BindView(R.id.relevant_range_tv)
    TextView mRelevantRangeTv;
    @BindView(R.id.new_rv)
    RecyclerView new_rv;
    @BindView(R.id.earnings_tv)
    TextView earnings_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.car_type_iv)
    ImageView car_type_iv;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.periods_tv)
    TextView periods_tv;
    @BindView(R.id.coupon_item_view)
    RelativeLayout coupon_item_view;
    @BindView(R.id.collect_iv)
    ImageView collect_iv;

    private NewDetailAdapter mAdapter;
    /**
     * Created on the first share tap and reused afterwards, so its click listener is attached only
     * once.
     */
    private ShareDialog mShareDialog;
    /**
     * Article id from the intent, reused for the contact-service screen and for both collect
     * requests.
     */
    private String mId = "";
    private String mTitle = "";
    /**
     * Null until the detail response arrives. The collect click checks it, and the collectArticle
     * branch of onSuccess flips its isCollect flag.
     */
    private NewDetailEntity mNewDetailEntity;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getStringExtra returns null for an absent extra, replacing the "" defaults above.
        mId = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");
        initTitleBarView(mTitleBar, mTitle);
        new_rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewDetailAdapter();
        new_rv.setAdapter(mAdapter);
        mTitleBar.setRightTextDrawable(R.mipmap.nav_icon_share).setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(NewDetailActivity.this);
                    mShareDialog.setClicklistener(new ShareDialog.ClickListener() {
                        @Override
                        public void share(String platform) {
                            Platform.ShareParams sp = new Platform.ShareParams();
                            sp.setTitle("示例应用测试的标题");
                            sp.setText("示例应用测试");
                            sp.setImageUrl("http://www.someserver.com/测试图片网络地址.jpg");
                            sp.setSite("发布分享的网站名称");
                            sp.setSiteUrl("发布分享网站的地址");

                            // platform is the name the dialog passes back; its result callbacks go
                            // to shareListener, which only shows toasts.
                            Platform p = ShareSDK.getPlatform(platform);
                            p.setPlatformActionListener(shareListener);
                            p.share(sp);
                        }

                        @Override
                        public void closeDialog() {
                            // Closing only dismisses the dialog, so the same instance and listener
                            // are shown again on the next tap.
                            mShareDialog.dismiss();
                        }
                    });
                }
                mShareDialog.show();
            }
        });

        mAdapter.setOnFastItemClickListener(new NewDetailAdapter.onFastItemClickListener() {
            @Override
            public void onItemClick(NewDetailEntity.ArticleListBean.ListBean listBean, int type) {
                // Type 1 falls through to type 2, and both open this activity for the related
                // article with a fixed title. Type 3 opens the video screen, and other types are
                // ignored. The braces give each case its own bundle variable.
                switch (type) {
                    case 1:
                        //1：图文
                    case 2: {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", listBean.getId());
                        bundle.putString("title", "文章详情");
                        startNewActivity(NewDetailActivity.class, bundle);
                    }

                    break;
                    case 3: {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", listBean.getId());
                        bundle.putString("title", "文章详情");
                        bundle.putString("videoUrl", listBean.getVideoUrl());
                        bundle.putString("videoImage", listBean.getVideoCover());
                        startNewActivity(NewDetailVideoActivity.class, bundle);
                    }
                    break;
                }
            }
        });

        // The detail request is the only call sent on start; the rest of the screen is filled when
        // its response arrives.
        mPresenter.post(HttpUtils.getNewDetail(mId), "index/getDetails");
    }

    @Override
    public void onSuccess(JSONObject response, String type) {
        // type is the path string that was passed to mPresenter.post, so each response reaches its
        // own branch.
        switch (type) {
            case "index/getDetails":
                // Stored in the field before drawing so the collect button can read its state
                // later.
                mNewDetailEntity = CJSON.getResults(response, NewDetailEntity.class);
                initNewDetailData(mNewDetailEntity);
                break;
            case "index/collectArticle":
                // onViewClicked sent the opposite of the current flag, so on success the local
                // flag and icon are flipped to match. A flag of 1 becomes 0 with the uncollect
                // icon; any other value becomes 1 with the collect icon.
                if (mNewDetailEntity.getArticleVideo().getIsCollect() == 1) {
                    mNewDetailEntity.getArticleVideo().setIsCollect(0);
                    showToast("取消收藏成功");
                    collect_iv.setImageResource(R.mipmap.nav_icon_uncollect);
                } else {
                    mNewDetailEntity.getArticleVideo().setIsCollect(1);
                    showToast("收藏成功");
                    collect_iv.setImageResource(R.mipmap.nav_icon__collect1);
                }

                break;
        }
    }

    /**
     * Each of the three share callbacks only shows a toast for its outcome.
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
    public void onError(String msg, String type) {

    }

    /**
     * The parameter shadows the field of the same name; onSuccess passes the field itself.
     */
    private void initNewDetailData(NewDetailEntity mNewDetailEntity) {
        // The header, body and collect icon are filled only when articleVideo is present; the
        // banner and related list below are handled either way.
        if (mNewDetailEntity.getArticleVideo() != null) {
            mTitleTv.setText("" + mNewDetailEntity.getArticleVideo().getArticleTitle());
            mFromTv.setText("" + mNewDetailEntity.getArticleVideo().getArticleSource());
            // "" + turns the value into text for setText, so a null shows as "null".
            mLookSumTv.setText("" + mNewDetailEntity.getArticleVideo().getReadNumber());
            mTimeTv.setText(mNewDetailEntity.getArticleVideo().getCreateDate());
            // The article HTML is wrapped by WebUtils.getHtmlData, and UTF-8 is given both in the
            // MIME type and as the encoding.
            mWebView.loadData(WebUtils.getHtmlData(mNewDetailEntity.getArticleVideo().getArticleContent()), "text/html;charset=utf-8", "utf-8");
            // An isCollect of 1 means collected; any other value shows the uncollected icon.
            if (mNewDetailEntity.getArticleVideo().getIsCollect() == 1) {
                collect_iv.setImageResource(R.mipmap.nav_icon__collect1);
            } else {
                collect_iv.setImageResource(R.mipmap.nav_icon_uncollect);
            }
        }

        // With no related cars, both the banner and its heading are hidden.
        if (CollectionUtils.isNullOrEmpty(mNewDetailEntity.getCarList().getList())) {
            mXBanner.setVisibility(View.GONE);
            mRelevantRangeTv.setVisibility(View.GONE);
        } else {
            List<NewDetailEntity.CarListBean.ListBeanX> listCarData = mNewDetailEntity.getCarList().getList();
            // Auto-play is on only with two or more cars; a banner with one car stays still.
            mXBanner.setAutoPlayAble(listCarData.size() > 1);
            mXBanner.setBannerData(R.layout.layout_banner_consult_item, listCarData);
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // model is an element of listCarData, so this cast matches the list's element
                    // type.
                    NewDetailEntity.CarListBean.ListBeanX carListBean = (NewDetailEntity.CarListBean.ListBeanX) model;
                    TextView carNameTv = view.findViewById(R.id.car_name_tv);
                    TextView carPriceTv = view.findViewById(R.id.car_price_tv);
                    // Errors while filling one banner page are caught and printed, leaving that
                    // page partly filled.
                    try {
                        carNameTv.setText("" + carListBean.getSeriesName());
                        carPriceTv.setText("" + carListBean.getGuidePrice());
                        ImageView imageView = view.findViewById(R.id.car_iv);
                        GlideUtils.loadBanner(NewDetailActivity.this, carListBean.getSeriesPic(), imageView);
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
                    // Passes the series id, name and picture to the vehicle screening detail
                    // screen.
                    bundle.putString("carSeriesId", listBean.getId());
                    bundle.putString("series", listBean.getSeriesName());
                    bundle.putString("seriesPic", listBean.getSeriesPic());
                    startNewActivity(VehicleScreeningDetailActivity.class, bundle);

                }
            });
        }

        // The coupon card is hidden on every draw, although its click case in onViewClicked
        // remains.
        coupon_item_view.setVisibility(View.GONE);

        // An empty related-article list hides the list view instead of leaving an empty area.
        if (CollectionUtils.isNullOrEmpty(mNewDetailEntity.getArticleList().getList())) {
            new_rv.setVisibility(View.GONE);
        } else {
            mAdapter.setDataFirst(mNewDetailEntity.getArticleList().getList());
        }

    }

    /**
     * One handler for four views, chosen by view id.
     */
    @OnClick({R.id.collect_ll, R.id.to_top_iv, R.id.coupon_item_view, R.id.contact_service_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coupon_item_view:
                // Opens the coupon detail with no extras.
                startNewActivity(CarCouponDetailActivity.class);
                break;
            case R.id.to_top_iv:
                mNestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                break;
            case R.id.contact_service_tv:
                // Without a logged-in user the contact button leads to login; with one, it opens
                // the contact screen with this article's id.
                if (App.getUser() == null) {
                    startNewActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mId);
                    startNewActivity(NotescontactActivity.class, bundle);
                }
                break;
            case R.id.collect_ll:
                //收藏
                if (mNewDetailEntity != null && mNewDetailEntity.getArticleVideo() != null) {
                    if (mNewDetailEntity.getArticleVideo().getIsCollect() == 1) {
                        // status is the wanted new state: 0 to uncollect when the flag is 1,
                        // otherwise 1. The local flag changes only when the response reaches
                        // onSuccess.
                        mPresenter.post(HttpUtils.params("id", mId, "status", 0), "index/collectArticle");
                    } else {
                        mPresenter.post(HttpUtils.params("id", mId, "status", 1), "index/collectArticle");
                    }
                }
                break;
        }
    }
}
