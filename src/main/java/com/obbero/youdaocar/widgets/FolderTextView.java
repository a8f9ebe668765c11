/*
 * Shows a text that, when it needs more than two lines, is cut to two lines ending in "...展开", and
 * toggles on each click between that and the full text followed by " 收起". Callers' setText calls
 * store the full text. The view's own replacement text is written back through the same setText
 * while isInnerSet is true, so it never overwrites the stored text. onMeasure picks the text to
 * show for the width it is given and swaps it in before the normal measure. Line counts come from
 * StaticLayout objects built with the view's own paint and spacing.
 */
package com.obbero.youdaocar.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可折叠的文字：超过两行时折叠并以“...展开”结尾，点击展开全文（结尾“收起”），再点击折叠
 */
public class FolderTextView extends AppCompatTextView {
    /**
     * Lines kept when folded, and also the threshold: text that fits in this many lines is shown
     * as is, with no marker.
     */
    private static final int FOLD_LINE = 2;
    private static final String UNFOLD_TEXT = "...展开";
    private static final String FOLD_TEXT = " 收起";

    /**
     * The text as callers last set it, never the cut or marked version; every shown variant is
     * derived from it.
     */
    private CharSequence mFullText;
    private boolean isUnfold;
    /**
     * True only around onMeasure's own setText, so that call updates the display without replacing
     * mFullText.
     */
    private boolean isInnerSet;

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the flag; the shown text changes in the next onMeasure. Text that
                // already fits ignores the flag.
                isUnfold = !isUnfold;
                requestLayout();
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's one-argument setText ends up here as well, so the flag is the only thing that
        // tells the view's own calls apart from callers' calls.
        if (!isInnerSet) {
            mFullText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width left for text after the compound paddings; a spec with size 0 gives zero or less,
        // and the fold step is skipped.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (!TextUtils.isEmpty(mFullText) && width > 0) {
            CharSequence shown = getShownText(width);
            // setText requests a new layout, so it is called only when the shown text actually
            // differs; otherwise every measure would trigger another one.
            if (!TextUtils.equals(shown, getText())) {
                isInnerSet = true;
                setText(shown);
                isInnerSet = false;
            }
        }
        // Measures with the text just swapped in, so the height matches two lines or the full
        // text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence getShownText(int width) {
        if (lineCount(mFullText, width) <= FOLD_LINE) {
            return mFullText;
        }
        if (isUnfold) {
            return mFullText + FOLD_TEXT;
        }
        // Starts at the end offset of the last kept line. It then drops one character at a time
        // until the prefix plus "...展开" fits in two lines. Example: if line two ends at offset 40
        // and prefix 40 plus the marker wraps to a third line, it tries 39, 38, … and stops at the
        // first that fits. At 0 the loop stops and shows the marker alone.
        int end = makeLayout(mFullText, width).getLineEnd(FOLD_LINE - 1);
        while (end > 0 && lineCount(mFullText.subSequence(0, end) + UNFOLD_TEXT, width) > FOLD_LINE) {
            end--;
        }
        return mFullText.subSequence(0, end) + UNFOLD_TEXT;
    }

    private int lineCount(CharSequence text, int width) {
        return makeLayout(text, width).getLineCount();
    }

    /**
     * Uses the view's paint, line spacing and font padding so the counted lines match what the
     * view draws; each call builds a new layout, one per trimmed character in the loop above.
     */
    private Layout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
