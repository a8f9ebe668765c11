// Stand-in for ImageViewer by liyi (no android.support build of it is served): a full-screen pager over the images of a bound group, zooming out of the tapped one.
package indi.liyi.viewer;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import indi.liyi.viewer.listener.OnBrowseStatusListener;

import java.util.ArrayList;
import java.util.List;

public class ImageViewer extends FrameLayout {
    private final ViewPager mViewPager;
    private final List<ViewData> mViewData = new ArrayList<>();
    private final List<ImageView> mSources = new ArrayList<>();
    private OnBrowseStatusListener mOnBrowseStatusListener;

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        setVisibility(INVISIBLE);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mSources.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page shows the drawable already in the bound source view and loads nothing
                // itself. In this stub no ImageLoader is ever called, unlike the library, which
                // loads each page's image through the loader it is given.
                ImageView page = new ImageView(getContext());
                page.setImageDrawable(mSources.get(position).getDrawable());
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                    }
                });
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

    /**
     * Takes the group's image children as the images to browse, with their places on screen.
     */
    public void bindViewGroup(ViewGroup viewGroup) {
        mViewData.clear();
        mSources.clear();
        int[] location = new int[2];
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (!(viewGroup.getChildAt(i) instanceof ImageView)) {
                continue;
            }
            ImageView child = (ImageView) viewGroup.getChildAt(i);
            child.getLocationOnScreen(location);
            ViewData data = new ViewData();
            data.targetX = location[0];
            data.targetY = location[1];
            data.targetWidth = child.getWidth();
            data.targetHeight = child.getHeight();
            mViewData.add(data);
            mSources.add(child);
        }
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * One entry per image to browse, there before the images load; bindViewGroup then sets their places.
     */
    public void setViewData(List<ViewData> viewData) {
        mViewData.clear();
        mViewData.addAll(viewData);
    }

    public List<ViewData> getViewData() {
        return mViewData;
    }

    public void setOnBrowseStatusListener(OnBrowseStatusListener listener) {
        mOnBrowseStatusListener = listener;
    }

    /**
     * Opens on image position, growing out of its place; a position with no image opens nothing.
     */
    public void watch(int position) {
        if (position < 0 || position >= mSources.size()) {
            return;
        }
        status(1);
        mViewPager.setCurrentItem(position, false);
        setVisibility(VISIBLE);
        ViewData data = mViewData.get(position);
        int[] location = new int[2];
        getLocationOnScreen(location);
        float scaleX = getWidth() > 0 ? data.targetWidth / getWidth() : 1;
        float scaleY = getHeight() > 0 ? data.targetHeight / getHeight() : 1;
        setPivotX(0);
        setPivotY(0);
        setScaleX(scaleX);
        setScaleY(scaleY);
        setTranslationX(data.targetX - location[0]);
        setTranslationY(data.targetY - location[1]);
        status(2);
        animate().scaleX(1).scaleY(1).translationX(0).translationY(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                status(3);
            }
        });
    }

    private void close() {
        status(4);
        status(5);
        // Closing only fades the viewer out where it stands. The library can instead play an exit
        // animation that shrinks the image back into its source view's place.
        animate().alpha(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(INVISIBLE);
                setAlpha(1);
                status(0);
            }
        });
    }

    private void status(int code) {
        if (mOnBrowseStatusListener != null) {
            mOnBrowseStatusListener.onBrowseStatus(code);
        }
    }
}
