// Stand-in for the ConvenientBanner carousel library (that library is not served by any registry).
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/** A ViewPager of holder-made pages with indicator dots along the bottom and optional auto-turning. */
public class ConvenientBanner extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT(RelativeLayout.ALIGN_PARENT_LEFT),
        CENTER_HORIZONTAL(RelativeLayout.CENTER_HORIZONTAL),
        ALIGN_PARENT_RIGHT(RelativeLayout.ALIGN_PARENT_RIGHT);

        final int rule;

        PageIndicatorAlign(int rule) {
            this.rule = rule;
        }
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<View> pages = new ArrayList<>();
    private int[] indicatorIds;
    private OnItemClickListener itemClickListener;
    /**
     * Starts false, so auto-turning stops on the last page unless setCanLoop(true) is called. The
     * library's banner starts with looping on.
     */
    private boolean canLoop;
    private long turnInterval;

    /** Moves to the next page and reposts itself; with no pages it only reposts. */
    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            if (next < pages.size()) {
                pager.setCurrentItem(next);
            } else if (canLoop && pages.size() > 1) {
                pager.setCurrentItem(0);
            }
            postDelayed(this, turnInterval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        addView(dots);
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    /** Replaces all pages: one new holder from the creator per item of data. */
    @SuppressWarnings("unchecked")
    public ConvenientBanner setPages(CBViewHolderCreator creator, List<?> data) {
        pages.clear();
        for (int i = 0; i < data.size(); i++) {
            Holder<Object> holder = (Holder<Object>) creator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), i, data.get(i));
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            pages.add(page);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildDots();
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        dots.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    /** ids[0] is the unselected dot drawable, ids[1] the selected one. */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        buildDots();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(align.rule);
        dots.setLayoutParams(params);
        return this;
    }

    /** With true, auto-turning wraps from the last page to the first. */
    public ConvenientBanner setCanLoop(boolean loop) {
        canLoop = loop;
        return this;
    }

    /** Turns a page every ms milliseconds until stopTurning; safe to call before setPages. */
    public ConvenientBanner startTurning(long ms) {
        // Turning keeps running while the banner is being touched. The library's banner stops
        // turning on a press and starts again on release.
        removeCallbacks(turner);
        turnInterval = ms;
        postDelayed(turner, ms);
        return this;
    }

    public void stopTurning() {
        removeCallbacks(turner);
    }

    private void buildDots() {
        dots.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            dots.addView(dot);
        }
        updateDots();
    }

    private void updateDots() {
        if (indicatorIds == null) {
            return;
        }
        int current = pager.getCurrentItem();
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }
}
