/*
 * Checks the three list tabs against the server's fixed answers: the banner and ads on 热门, paging
 * from 15 to 18 rows and back, and taps during a reload. It also covers the details screen, the
 * hidden banner on 精选 and the two-column 技巧 grid.
 */
package com.misanix.parttimewzjob;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misanix.parttimewzjob.activity.NewsDetialsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * 热门, 精选 and 技巧: banner, ads, paged list, refresh and details.
 */
public class ListTabsTest extends AppTest {
    @Test
    public void homeShowsBannerAdsAndFirstPage() throws Exception {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_banner).getVisibility());
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(15, list().getAdapter().getItemCount());
        assertEquals("兼职1 促销", row(0));
        ShadowActivity shadow = shadowOf(activity);
        // Each ad picture starts a view intent carrying its own link.
        tap(R.id.img_001);
        assertEquals("http://example.com/ad1", shadow.getNextStartedActivity().getDataString());
        tap(R.id.img_002);
        assertEquals("http://example.org/ad2", shadow.getNextStartedActivity().getDataString());

        // Page 1 then page 2 are around the current page: a tap opens an http link, not another one.
        pager.setCurrentItem(1, false);
        pager.getChildAt(0).performClick();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://example.com/banner1", intent.getDataString());
        pager.getChildAt(2).performClick();
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void pullUpAppendsTheNextPageAndPullDownStartsAgain() throws Exception {
        loadMore();
        // 18 is the 15 rows of page 1 plus 3 from page 2, appended after them.
        assertEquals(18, list().getAdapter().getItemCount());
        assertEquals("兼职18 装箱", row(17));

        ((ViewGroup) activity.findViewById(R.id.fresh)).getChildAt(0).scrollTo(0, 0);
        pull(100, 400);
        later();
        // The refresh replaced the rows with page 1: 15 again, starting at 兼职1.
        assertEquals(15, list().getAdapter().getItemCount());
        assertEquals("兼职1 促销", row(0));
    }

    @Test
    public void aRowTappedBeforeTheRefreshedPageArrivesOpensNothing() throws Exception {
        for (int id : new int[]{R.id.tab_home, R.id.tab_zjz, R.id.tab_zx}) {
            tap(id);
            pull(100, 400);
            // Runs up to the reload, which empties the list before page 1 comes back.
            while (list().getAdapter().getItemCount() > 0) {
                // One task at a time, so the test stops right after the list empties and before
                // page 1 arrives.
                shadowOf(getMainLooper()).runOneTask();
            }
            // The view still attached belongs to the old list, so the adapter's NO_POSITION check
            // is what keeps this tap from opening details.
            list().getChildAt(0).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Lets page 1 arrive before the next tab is tried.
            settle();
        }
    }

    @Test
    public void rowTapShowsItsDetails() throws Exception {
        // Position 1 is the second row, whose details are checked below.
        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetialsActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the start, so the details screen is built from that intent.
        NewsDetialsActivity details = Robolectric.buildActivity(NewsDetialsActivity.class, intent).setup().get();
        assertEquals("详情", ((TextView) details.findViewById(R.id.title_name)).getText().toString());
        // The HTML becomes plain text with a blank line between paragraphs; trim drops any
        // trailing breaks.
        assertEquals("周末\n\n20元/时", ((TextView) details.findViewById(R.id.tv_text)).getText().toString().trim());
        details.findViewById(R.id.title_back).performClick();
        assertEquals(true, details.isFinishing());
    }

    @Test
    public void zjzHasNoBannerPicturesAndHidesTheBanner() throws Exception {
        tap(R.id.tab_zjz);
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
        // 4 rows are served on 精选's first page.
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("日结1 保洁", row(0));
    }

    @Test
    public void zxLaysItsRowsOutInTwoColumns() throws Exception {
        tap(R.id.tab_zx);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        View first = list().findViewHolderForAdapterPosition(0).itemView;
        View second = list().findViewHolderForAdapterPosition(1).itemView;
        // Side by side: same top, and the first cell ends where the second begins.
        assertEquals(first.getTop(), second.getTop());
        assertEquals(first.getRight(), second.getLeft());
    }
}
