package cn.evvatra.fenxiangbei.utils;

import android.support.v4.widget.SwipeRefreshLayout;

public class SwipeRefreshLayoutUtils {

    /**
     * Posted to the view, so the spinner also shows when called before the first layout.
     */
    public static void setRefreshing(final SwipeRefreshLayout swipeRefreshLayout, final boolean refreshing) {
        // The call returns before the state is set; it takes effect later on the UI thread.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
