/*
 * A Handler created with the view reposts one Runnable after each step, and that drives the
 * scrolling; startAutoScroll and stopAutoScroll only add or remove this callback.
 */
package cn.evvatra.fenxiangbei.ui.widget.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page every interval while auto scroll is on, and back to
 * the first page after the last.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 2000;
    private Handler handler = new Handler();

    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                // With 3 pages, current page 2 gives next 3, which is not below 3, so the pager
                // goes back to page 0.
                int next = getCurrentItem() + 1;
                setCurrentItem(next < adapter.getCount() ? next : 0);
            }
            // The task reposts even when there is no adapter or no page, so scrolling resumes once
            // pages appear; only stopAutoScroll ends the loop.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new interval applies from the next post onward; a step that is already queued keeps its
     * old delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Removing the callback first keeps repeated starts from queueing two loops, which would
        // scroll twice per interval.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }
}
