/*
 * Tests the index bar's data helper and its touch handling. brands builds brand entities from
 * plain names, and describe flattens any index bean list to "tag:target" pairs for one string
 * comparison. The first test only sorts. The second wires three views in one FrameLayout: a
 * RecyclerView of 50 px rows over a header-plus-brands list, the bar, and a hidden hint TextView.
 * It then presses, drags and releases on the bar and checks the hint's text and visibility and the
 * list's first visible row.
 */
package com.obbero.youdaocar.common.suspension;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obbero.youdaocar.common.suspension.IndexBar.bean.BaseIndexPinyinBean;
import com.obbero.youdaocar.common.suspension.IndexBar.widget.IndexBar;
import com.obbero.youdaocar.entity.choose.ChooseCarEntity;
import com.obbero.youdaocar.entity.choose.ChooseCarHeaderEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexBarTest {

    private static List<ChooseCarEntity> brands(String... names) {
        List<ChooseCarEntity> list = new ArrayList<>();
        for (String name : names) {
            ChooseCarEntity entity = new ChooseCarEntity();
            entity.setBrandName(name);
            list.add(entity);
        }
        return list;
    }

    private static String describe(List<? extends BaseIndexPinyinBean> list) {
        StringBuilder sb = new StringBuilder();
        for (BaseIndexPinyinBean bean : list) {
            sb.append(bean.getBaseIndexTag()).append(':').append(bean.getTarget()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void sortsByPinyinAndGroupsByInitialWithOthersLast() {
        IndexBar indexBar = new IndexBar(Robolectric.buildActivity(Activity.class).get(), null);
        List<ChooseCarEntity> list = brands("宝马", "123go", "奥迪", "大众", "smart", "阿尔法·罗密欧", "比亚迪");
        // The list is read again afterwards, so the sort works in place and gives each entry its
        // index tag.
        indexBar.getDataHelper().sortSourceDatas(list);
        // Chinese names are ordered by pinyin, so a'er comes before ao. A Latin name goes under
        // its own capital, and a name starting with a digit falls under # after all the letters.
        assertEquals("A:阿尔法·罗密欧 A:奥迪 B:宝马 B:比亚迪 D:大众 S:smart #:123go", describe(list));
    }

    @Test
    public void pressingALetterShowsItAndScrollsToItsFirstRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseIndexPinyinBean> source = new ArrayList<>();
        // Two header rows come first: one tagged 热 and one with an empty tag and text.
        source.add(new ChooseCarHeaderEntity(null, "热门品牌", "热"));
        source.add(new ChooseCarHeaderEntity(null, "", ""));
        List<ChooseCarEntity> body = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Twenty rounds give 60 brands, sorted into 20 A, 20 B and 20 D rows. Behind the two
            // headers they fill positions 2–21, 22–41 and 42–61, and 大众0 sorts first among the 大众
            // rows.
            body.addAll(brands("奥迪" + i, "宝马" + i, "大众" + i));
        }
        IndexBar indexBar = new IndexBar(activity, null);
        indexBar.getDataHelper().sortSourceDatas(body);
        source.addAll(body);

        RecyclerView recyclerView = new RecyclerView(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // The list is 500 px high with 50 px rows, so ten rows show at a time. The 20 rows
                // from position 42 onward are enough for it to scroll there and keep that row at
                // the top.
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(source.get(position).getTarget());
            }

            @Override
            public int getItemCount() {
                return source.size();
            }
        });
        TextView hint = new TextView(activity);
        hint.setVisibility(View.GONE);
        FrameLayout root = new FrameLayout(activity);
        root.addView(recyclerView, new FrameLayout.LayoutParams(400, 500));
        root.addView(indexBar, new FrameLayout.LayoutParams(40, 400));
        root.addView(hint);
        activity.setContentView(root);
        // The header count is 0, so the index positions map straight into source.
        indexBar.setmPressedShowTextView(hint).setNeedRealIndex(true).setmLayoutManager(manager).setHeaderViewCount(0);
        indexBar.setmSourceDatas(source).invalidate();
        // Running the looper lets the views be measured and laid out before any touch.
        shadowOf(Looper.getMainLooper()).idle();

        // 索引为 热 A B D，每格 100px：按在第四格是 D
        indexBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 350, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("D", hint.getText().toString());
        // Pressing D scrolls the first D row, 大众0 at position 42, to the top.
        assertEquals(42, manager.findFirstVisibleItemPosition());
        assertEquals("大众0", source.get(42).getTarget());

        // y 10 lies in the first 100 px cell, so the drag moves to 热 and back to position 0.
        indexBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("热", hint.getText().toString());
        assertEquals(0, manager.findFirstVisibleItemPosition());

        // Releasing hides the hint again.
        indexBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 10, 0));
        assertEquals(View.GONE, hint.getVisibility());
    }
}
