/*
 * Draws index letters in a column, each letter getting an equal share of the height, and turns a
 * press or drag over the column into a letter. That letter is shown in the optional hint view, and
 * the layout manager scrolls to the first source item with the same tag, offset by the header
 * count. DataHelper fills in tags and pinyin and sorts the list. When only real indexes are
 * wanted, it must run before setmSourceDatas, which reads the tags.
 */
package com.obbero.youdaocar.common.suspension.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 右侧字母索引条：按下字母时在 HintTextView 显示该字母，并把列表滚到该字母的第一条
 */
public class IndexBar extends View {
    private static final List<String> DEFAULT_INDEX = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    /**
     * Starts as the shared fixed letter list; this class only swaps it for a new list and never
     * modifies it.
     */
    private List<String> mIndexDatas = DEFAULT_INDEX;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private int mHeaderViewCount;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DataHelper mDataHelper = new DataHelper();

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * true：只显示数据里有的索引
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * 列表里不在数据源中的头部个数
     */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        // The letter list changes only when real indexes are on, so setNeedRealIndex must be
        // called first. Tags are kept in first-seen order, so a sorted list gives sorted letters
        // with # last; for example, tags B, B, D, # give B, D, #.
        if (isNeedRealIndex) {
            mIndexDatas = new ArrayList<>();
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String tag = bean.getBaseIndexTag();
                if (!TextUtils.isEmpty(tag) && !mIndexDatas.contains(tag)) {
                    mIndexDatas.add(tag);
                }
            }
        }
        // The letter count sets the measured height, so a new list needs a new layout pass.
        requestLayout();
        return this;
    }

    public DataHelper getDataHelper() {
        return mDataHelper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is twice the width of a W plus padding.
        int width = (int) mPaint.measureText("W") * 2 + getPaddingLeft() + getPaddingRight();
        int height = (int) (mPaint.getFontSpacing() * mIndexDatas.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float gap = getGapHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Puts each letter's vertical centre at its slot centre: the text midpoint,
            // baseline+(fm.top+fm.bottom)/2, works out to slot top plus gap/2.
            float baseline = getPaddingTop() + gap * i + (gap - fm.bottom - fm.top) / 2;
            canvas.drawText(mIndexDatas.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#33000000"));
                // The slot index is the touch y divided by the slot height, clamped so drags above
                // or below the bar select the first or last letter. For example, a 540 px bar with
                // 27 letters has 20 px slots, so y 105 picks index 5, F.
                int index = (int) ((event.getY() - getPaddingTop()) / getGapHeight());
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                onIndexPressed(mIndexDatas.get(index));
                break;
            // Up, cancel and any other action clear the highlight and hide the hint.
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                break;
        }
        return true;
    }

    private float getGapHeight() {
        // Never divides by zero, because both callers return early when the list is empty.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        // The first match wins, so items must be grouped by tag, as DataHelper's sort makes them;
        // a letter with no item leaves the list where it is.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }

    /**
     * 把数据按首字母拼音分组排序，字母以外的归到 # 并排在最后
     */
    public static class DataHelper {
        private HanyuPinyinOutputFormat mFormat = new HanyuPinyinOutputFormat();

        DataHelper() {
            mFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            mFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            mFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        }

        public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
            if (datas == null) {
                return;
            }
            for (BaseIndexPinyinBean bean : datas) {
                if (!bean.isNeedToPinyin()) {
                    continue;
                }
                String pinyin = toPinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                // The tag is the pinyin's first character if it is A to Z, and # otherwise, which
                // also covers empty text and digits.
                String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
            }
            Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
                @Override
                public int compare(BaseIndexPinyinBean o1, BaseIndexPinyinBean o2) {
                    boolean other1 = "#".equals(o1.getBaseIndexTag());
                    boolean other2 = "#".equals(o2.getBaseIndexTag());
                    // # entries sort after all others. Within each group, items are ordered by the
                    // full pinyin string, so the sort follows the whole name, not only its first
                    // letter.
                    if (other1 != other2) {
                        return other1 ? 1 : -1;
                    }
                    return o1.getBaseIndexPinyin().compareTo(o2.getBaseIndexPinyin());
                }
            });
        }

        private String toPinyin(String target) {
            if (TextUtils.isEmpty(target)) {
                return "";
            }
            try {
                // The last argument keeps characters that have no pinyin, and toUpperCase also
                // upper-cases Latin letters kept from the input, so "bmw" gets tag B. If
                // conversion throws, the upper-cased input is used instead.
                return PinyinHelper.toHanYuPinyinString(target.trim(), mFormat, "", true).toUpperCase();
            } catch (Exception e) {
                return target.toUpperCase();
            }
        }
    }
}
