/*
 * Robolectric tests for FolderTextView's folding. Text too long for two lines at a width of 300 px
 * must show as a two-line prefix of itself ending in "...展开". A click must swap in the full text
 * followed by " 收起", and a second click must bring back the same folded string. Short text must
 * stay unchanged, even after a click. Each check measures and lays the view out first, so the
 * assertions see it as laid out at that width.
 */
package com.obbero.youdaocar.widgets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * NATIVE graphics mode makes Robolectric measure text with real fonts, so line counts reflect real
 * line breaks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FolderTextViewTest {

    private static FolderTextView newView() {
        FolderTextView view = new FolderTextView(Robolectric.buildActivity(Activity.class).get(), null);
        view.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static void layout(FolderTextView view) {
        // An exact width of 300 matches the layout params, and an unbounded height lets the view
        // take as many lines as it asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 300, view.getMeasuredHeight());
    }

    @Test
    public void foldsLongTextToTwoLinesAndUnfoldsOnClick() {
        FolderTextView view = newView();
        StringBuilder sb = new StringBuilder();
        // Ten repetitions give a string far longer than two lines at 300 px.
        for (int i = 0; i < 10; i++) {
            sb.append("本券限深圳市南山区、福田区").append(i).append("号门店使用。");
        }
        String full = sb.toString();
        view.setText(full);
        layout(view);
        String folded = view.getText().toString();
        assertTrue(folded, folded.endsWith("...展开"));
        // Stripping the four-character "...展开" must leave a prefix of the full text, so folding
        // only cuts text and adds nothing but the suffix.
        assertTrue(full.startsWith(folded.substring(0, folded.length() - "...展开".length())));
        assertEquals(2, view.getLineCount());

        view.performClick();
        layout(view);
        assertEquals(full + " 收起", view.getText().toString());
        assertTrue(view.getLineCount() > 2);

        view.performClick();
        layout(view);
        // Folding again must give exactly the earlier string, not a re-cut one.
        assertEquals(folded, view.getText().toString());
    }

    @Test
    public void leavesShortTextAsItIs() {
        FolderTextView view = newView();
        view.setText("深圳市南山区");
        layout(view);
        // Clicking short text must not add "...展开" or " 收起".
        view.performClick();
        layout(view);
        assertEquals("深圳市南山区", view.getText().toString());
    }
}
