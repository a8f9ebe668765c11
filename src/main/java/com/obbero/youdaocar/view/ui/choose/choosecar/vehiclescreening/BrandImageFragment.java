/*
 * Shows one category of a car's pictures as a paged thumbnail grid with a full-screen viewer.
 * newInstance stores the ids and the type as arguments. initUI reads them and sets up
 * pull-to-refresh, the grid's image loader and the viewer's status handling. The first request is
 * sent from onLazyInitView through queryInitData. Every reply reaches onSuccess, which uses the
 * shared pageNumber to either replace or extend the list and then rebuilds the grid and the viewer
 * data. Tapping a thumbnail opens the viewer at that index, and the viewer's status codes show or
 * hide the enquiry button and recolour the status bar.
 */
package com.obbero.youdaocar.view.ui.choose.choosecar.vehiclescreening;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liyi.grid.AutoGridView;
import com.liyi.grid.adapter.SimpleAutoGridAdapter;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.vehiclescreening.BrandImageEntity;
import com.obbero.youdaocar.utils.HttpUtils;
import com.obbero.youdaocar.widgets.EnquiryPriceDialog;
import com.obbero.youdaocar.widgets.StatementDialog;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.fragment.BaseRecycleFragment;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.common.springview.container.DefaultFooter;
import com.jalravex.common.common.springview.container.DefaultHeader;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.CJSON;
import com.jalravex.common.utils.GlideUtils;
import com.jalravex.common.utils.annotations.ContentView;

import indi.liyi.viewer.ImageViewer;
import indi.liyi.viewer.ViewData;
import indi.liyi.viewer.listener.OnBrowseStatusListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.List;

@ContentView(value = R.layout.choose_brand_image_fragment)
public class BrandImageFragment extends BaseRecycleFragment<FastPresenter, FastModel> implements FastContract.IView {

    private SimpleAutoGridAdapter mAutoGridAdapter;
    @BindView(R.id.autoGridView)
    AutoGridView mAutoGridView;
    @BindView(R.id.enquiry_price_tv)
    TextView mEnquiryPriceTv;
    /**
     * Every picture loaded so far, across pages; it stays null until the first onSuccess creates
     * it.
     */
    List<BrandImageEntity> mImageEntityList;
    @BindView(R.id.imageViewer)
    ImageViewer mImageViewer;
    @BindView(R.id.spring_view)
    SpringView mSpringView;
    /**
     * Picture category from the arguments, sent with every request.
     */
    private int type;
    private String carCarId = "";
    private String carSeriesId = "";
    /**
     * Page to request next, counted from 1. Refresh resets it and load more raises it before
     * querying, and onSuccess reads it to choose between replacing and appending.
     */
    private int pageNumber = 1;


    /**
     * The values travel in the arguments Bundle so they survive the fragment being recreated;
     * initUI reads them back under the same keys.
     */
    public static BrandImageFragment newInstance(String carCarId, String carSeriesId, int type){
        Bundle bundle = new Bundle();
        bundle.putString("carCarId",carCarId);
        bundle.putString("carSeriesId",carSeriesId);
        bundle.putInt("type",type);
        BrandImageFragment fragment = new BrandImageFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {

        mPresenter.setVM(mModel, this);

    }


    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        carCarId = getArguments().getString("carCarId");
        carSeriesId = getArguments().getString("carSeriesId");
        type = getArguments().getInt("type");
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess start a new list rather than append to the
                // old one.
                pageNumber = 1;
                queryInitData();
            }

            @Override
            public void onLoadMore() {
                // For example, after pages 1 and 2 have loaded this asks for page 3, and onSuccess
                // appends its pictures to the existing ones.
                pageNumber = pageNumber+1;
                queryInitData();
            }
        });

        mAutoGridView.setRow(4);

        mAutoGridView.setOnItemClickListener(new AutoGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The tapped index is also the index into the viewer data and image list that
                // onSuccess built in the same order.
                mImageViewer.bindViewGroup(mAutoGridView);
                mImageViewer.watch(position);
            }
        });
        mAutoGridAdapter = new SimpleAutoGridAdapter();
        mAutoGridAdapter.setImageLoader(new SimpleAutoGridAdapter.ImageLoader() {
            @Override
            public void onLoadImage(final int position, Object image, final ImageView imageView) {

                // Loads into a SimpleTarget instead of straight into the ImageView, so the
                // drawable's intrinsic size can be written into the matching viewer entry before
                // display. The default drawable resource is handed to GlideUtils as its last
                // argument.
                GlideUtils.loadImage(getActivity(), image, new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        // This needs a viewer entry at this position, which holds
                                        // because onSuccess sets one ViewData per image before
                                        // giving the adapter its source.
                                        mImageViewer.getViewData().get(position).setImageWidth(resource.getIntrinsicWidth());
                                        mImageViewer.getViewData().get(position).setImageHeight(resource.getIntrinsicHeight());
                                        imageView.setImageDrawable(resource);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        // On failure the thumbnail shows whatever errorDrawable
                                        // Glide supplies, which may be null.
                                        imageView.setImageDrawable(errorDrawable);
                                    }
                                },
                        R.mipmap.head_img_def);
            }
        });



        mAutoGridView.setOnItemClickListener(new AutoGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                mImageViewer.bindViewGroup(mAutoGridView);
                mImageViewer.watch(position);
            }
        });

        mAutoGridView.setAdapter(mAutoGridAdapter);


        // 设置状态栏变化监听器
        mImageViewer.setOnBrowseStatusListener(new OnBrowseStatusListener() {
            @Override
            public void onBrowseStatus(int code) {
                // Mapping used here: code 1 darkens the status bar; 0 hides the enquiry button and
                // makes the bar transparent; 5 hides the button; 2 shows it. Other codes change
                // nothing.
                if (code == 1) {
                    changeStatusBarColor(R.color.txt_black);
                } else if (code == 0) {
                    mEnquiryPriceTv.setVisibility(View.GONE);
                    changeStatusBarColor(R.color.transparent);
                } else if (code == 5) {
                    mEnquiryPriceTv.setVisibility(View.GONE);
                } else if (code == 2) {
                    mEnquiryPriceTv.setVisibility(View.VISIBLE);
                }
            }
        });

    }



    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first request is made here rather than in initUI, so a page loads only when the base
        // class lazily initialises it. pageNumber is still 1 then, so the reply starts a new list.
        super.onLazyInitView(savedInstanceState);

        queryInitData();
    }

    @Override
    public void onSuccess(JSONObject result, String url) {
        ViseLog.e(result);
        // Page 1 starts the grid anew, later pages add to it; the viewer gets one entry per
        // picture before the grid loads them.
        if (pageNumber == 1) {
            mImageEntityList = new ArrayList<>();
        }
        // Worked case: a first page of 10 pictures, then a second page of 4, leaves 14 entities.
        // Each pass then yields 14 image URLs and 14 ViewData entries.
        mImageEntityList.addAll(CJSON.getResultsArray(result, "list", BrandImageEntity.class));
        List<String> images = new ArrayList<>();
        List<ViewData> viewData = new ArrayList<>();
        for (BrandImageEntity entity : mImageEntityList) {
            images.add(entity.getImage());
            viewData.add(new ViewData());
        }
        // The viewer data is replaced before the adapter gets its source, so every onLoadImage
        // callback finds an entry at its position.
        mImageViewer.setViewData(viewData);
        mAutoGridAdapter.setSource(images);
        // Setting the adapter again after setSource is how the grid receives the rebuilt list
        // here.
        mAutoGridView.setAdapter(mAutoGridAdapter);
        // Ends whichever refresh or load-more animation started the request.
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    protected View getBindView() {
        return mSpringView;
    }

    @Override
    protected void queryInitData() {

        // Sends the ids, the type, a fixed pageSize of 10 and the current pageNumber.
        Map<String, Object> params = HttpUtils.params(
                "carCarId", carCarId,
                "carSeriesId", carSeriesId,
                "type", type,
                "pageSize", 10,
                "pageNumber", pageNumber);


        // onSuccess does not check the url, because this is the only request the fragment makes.
        mPresenter.post(params,"ChooseACar/detailsImage");
    }


    @OnClick(R.id.enquiry_price_tv)
    public void onViewClicked() {
        // A StatementDialog is opened only from the enquiry dialog's open-statement callback, on
        // top of the enquiry dialog.
        EnquiryPriceDialog enquiryPriceDialog = new EnquiryPriceDialog(getActivity());
        enquiryPriceDialog.setOnOpenStatementListener(new EnquiryPriceDialog.OpenStatementListener() {
            @Override
            public void open() {
                StatementDialog statementDialog = new StatementDialog(getActivity());
                statementDialog.show();
            }
        });

        enquiryPriceDialog.show();
    }

    /**
     * color is a colour resource id and is resolved through getResources. Before Lollipop nothing
     * changes. From Lollipop on, the translucent flag is cleared and system bar backgrounds are
     * enabled, because setStatusBarColor has no effect without them.
     */
    public void changeStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }
}
