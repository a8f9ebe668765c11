/*
 * Runs one paging script, checkPaging, against both a BaseRecycleActivity subclass and a
 * BasePagedRecycleFragment subclass. Neither subclass wires a presenter. queryInitData is
 * overridden to record the pageNum each request would ask for, and the test plays the server's
 * part by calling setData and onError directly through Pages. Pulls come from AppTestBase.pull on
 * the SpringView. Negative distances pull up at the bottom for the next page; positive ones pull
 * down at the top to refresh. The script covers an empty first page, appending, retrying after an
 * error, the last page coming back empty, and a refresh that starts again from page 1.
 */
package com.jalravex.common.base;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.base.activity.BaseRecycleActivity;
import com.jalravex.common.base.fragment.BasePagedRecycleFragment;
import com.jalravex.common.common.springview.widget.SpringView;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.obbero.youdaocar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.obbero.youdaocar.AppTestBase.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paging of the recycler bases, driven by pulls on their SpringView: refresh, next page, last page.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleBaseTest {

    /**
     * One row per string, using the platform's single-TextView item, so a row view can be read
     * directly as a TextView.
     */
    static class RowAdapter extends FastBaseAdapter<String> {
        RowAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    @ContentView(R.layout.fast_layout_title_bar_spring_recycler_view)
    public static class PagingActivity extends BaseRecycleActivity<FastPresenter, FastModel, String> implements Pages {
        @Override
        public void setData(List<String> list) {
            super.setData(list);
            // Drains the main looper so adapter updates and toasts the base posts are in place
            // before the next assertion.
            shadowOf(Looper.getMainLooper()).idle();
        }

        @Override
        public void onError(String msg) {
            // Passes the message to the base's two-argument onError with the flag "list"; the base
            // shows it as a toast.
            onError(msg, "list");
        }

        /**
         * The base's pageNum at each request, in order.
         */
        final List<Integer> requestedPages = new ArrayList<>();

        @Override
        protected void initPresenter() {
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            // The activity asks for its first page from initView.
            queryInitData();
        }

        @Override
        protected FastBaseAdapter initAdapter() {
            return new RowAdapter();
        }

        @Override
        protected View bindReplaceView() {
            // The view the base replaces with the empty layout when page 1 has no data.
            return mSpringView;
        }

        @Override
        protected void queryInitData() {
            // Records the page number instead of sending a request.
            requestedPages.add(pageNum);
        }
    }

    @ContentView(R.layout.fast_layout_spring_recycler_view)
    public static class PagingFragment extends BasePagedRecycleFragment<FastPresenter, FastModel, String> implements Pages {
        @Override
        public void setData(List<String> list) {
            super.setData(list);
            shadowOf(Looper.getMainLooper()).idle();
        }

        @Override
        public void onError(String msg) {
            onError(msg, "list");
        }

        final List<Integer> requestedPages = new ArrayList<>();

        @Override
        protected void initPresenter() {
        }

        @Override
        public void initUI(View view, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onLazyInitView(@Nullable Bundle savedInstanceState) {
            super.onLazyInitView(savedInstanceState);
            // The fragment asks for its first page only when first shown.
            queryInitData();
        }

        @Override
        protected FastBaseAdapter initAdapter() {
            return new RowAdapter();
        }

        @Override
        protected View getBindView() {
            // The fragment's counterpart of bindReplaceView.
            return mSpringView;
        }

        @Override
        protected void queryInitData() {
            requestedPages.add(pageNum);
        }
    }

    /** What a screen does with the answer to a page request. */
    public interface Pages {
        void setData(List<String> list);

        void onError(String msg);
    }

    /**
     * page("a", 3) gives [a0, a1, a2].
     */
    private static List<String> page(String prefix, int size) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(prefix + i);
        }
        return list;
    }

    private static void checkPaging(View root, List<Integer> requested, Pages pages) {
        SpringView springView = root.findViewById(R.id.spring_view);
        android.support.v7.widget.RecyclerView list = root.findViewById(R.id.recycler_view);
        // Setup made exactly one request, for page 1.
        assertEquals(Collections.singletonList(1), requested);

        // page 1 empty: empty layout in place of the list
        pages.setData(null);
        // No data on page 1: the spring view has been taken out of its parent.
        assertNull(springView.getParent());
        pages.setData(page("a", 20));
        // A later page-1 answer fills the list with 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());

        // Pulling up at the bottom asks for page 2.
        pull(springView, list, -400);
        assertEquals(Arrays.asList(1, 2), requested);
        pages.setData(page("b", 20));
        // The next page is appended: 20 + 20 = 40.
        assertEquals(40, list.getAdapter().getItemCount());

        // a failed page keeps the list and the next pull asks for the same page again
        pull(springView, list, -400);
        pages.onError("出错了");
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
        pull(springView, list, -400);
        // The failure left pageNum at 3, so the retry asks for 3 again.
        assertEquals(Arrays.asList(1, 2, 3, 3), requested);

        // the last page comes back empty: nothing added, and the page after it is asked again
        pages.setData(Collections.<String>emptyList());
        // The empty page adds nothing and shows "没有更多数据了".
        assertEquals(40, list.getAdapter().getItemCount());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        pull(springView, list, -400);
        // pageNum did not move past the empty page.
        assertEquals(Arrays.asList(1, 2, 3, 3, 3), requested);
        pages.setData(Collections.<String>emptyList());

        // Pulling down at the top refreshes, and pageNum goes back to 1.
        pull(springView, list, 400);
        assertEquals(Arrays.asList(1, 2, 3, 3, 3, 1), requested);
        pages.setData(page("c", 5));
        // A refresh replaces the rows instead of appending: 5 rows, starting with "c0".
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("c0", ((TextView) list.getLayoutManager().findViewByPosition(0)).getText().toString());
    }

    @Test
    public void recycleActivityPages() {
        // Started through the helper that sets an AppCompat theme first.
        PagingActivity activity = BaseActivityTest.start(PagingActivity.class).get();
        checkPaging(activity.getWindow().getDecorView(), activity.requestedPages, activity);
    }

    @Test
    public void recycle2FragmentPages() {
        FragmentActivity host = BaseActivityTest.start(FragmentActivity.class).get();
        PagingFragment fragment = new PagingFragment();
        // commitNow returns with the fragment shown, and by then it has asked for page 1, which
        // checkPaging checks first.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        checkPaging(fragment.getView(), fragment.requestedPages, fragment);
    }
}
