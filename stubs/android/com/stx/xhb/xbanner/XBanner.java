// Stand-in for XBanner (no android.support build of it is served): a ViewPager carousel of models that the caller's adapter fills.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager fills the frame. Its adapter builds each page as a centre-cropped ImageView, or from
 * the layout given with the data, wires the page's click to the item listener and hands the page
 * to the XBannerAdapter to fill. Every data or adapter change rebuilds all pages. With auto-play
 * on and at least two models, the pager advances every 5 s and wraps from the last page to the
 * first. A touch pauses auto-play until release, and detaching from the window stops it.
 */
public class XBanner extends FrameLayout {
    private static final int AUTO_PLAY_TIME = 5000;
    private final ViewPager mViewPager;
    private final List<Object> mModels = new ArrayList<>();
    /**
     * 0 gives each page a plain ImageView.
     */
    private int mLayoutResId;
    private boolean mAutoPlay;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mModels.size());
            restartAutoPlay();
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final View page;
                if (mLayoutResId == 0) {
                    page = new ImageView(getContext());
                    ((ImageView) page).setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    page = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
                }
                final Object model = mModels.get(position);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(XBanner.this, model, v, position);
                        }
                    }
                });
                if (mAdapter != null) {
                    mAdapter.loadBanner(XBanner.this, model, page, position);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlay = autoPlayAble;
        restartAutoPlay();
    }

    /**
     * Shows slices of the neighbouring pages beside the current one.
     */
    public void setIsClipChildrenMode(boolean mIsClipChildrenMode) {
        int margin = mIsClipChildrenMode ? (int) (30 * getResources().getDisplayMetrics().density) : 0;
        ((LayoutParams) mViewPager.getLayoutParams()).setMargins(margin, 0, margin, 0);
        mViewPager.setPageMargin(margin / 3);
        setClipChildren(!mIsClipChildrenMode);
        mViewPager.requestLayout();
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        setBannerData(0, models);
    }

    public void setBannerData(@LayoutRes int layoutResId, List<? extends BaseBannerInfo> models) {
        mLayoutResId = layoutResId;
        mModels.clear();
        mModels.addAll(models);
        mViewPager.getAdapter().notifyDataSetChanged();
        restartAutoPlay();
    }

    public void loadImage(XBannerAdapter mAdapter) {
        this.mAdapter = mAdapter;
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (mOnPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = onPageChangeListener;
        mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    private void restartAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && mModels.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_TIME);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoPlayTask);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
