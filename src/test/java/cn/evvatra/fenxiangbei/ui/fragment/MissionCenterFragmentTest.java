/*
 * Exercises the mission-center tab, the first page of MainActivity: its three task lists and the
 * carousel must fill from the server, a refresh must fill them again, and tapping the carousel
 * opens a browser page. It also checks that requests failing after the screen is destroyed show no
 * toast. The last test checks that the looping carousel adapter reports no pages while empty and
 * maps a large position back onto its items. The loaded condition reads the fragment's fields
 * directly, and it also requires the swipe refresh to have stopped.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.CarouselItemModel;
import cn.evvatra.fenxiangbei.ui.BrowserActivity;
import cn.evvatra.fenxiangbei.ui.MainActivity;
import cn.evvatra.fenxiangbei.ui.adapter.CarouselPagerAdapter;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class MissionCenterFragmentTest extends AppTestCase {

    @Test
    public void listsFillRefreshRefetchesAndCarouselOpensPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        final MissionCenterFragment f = (MissionCenterFragment) main.getSupportFragmentManager().getFragments().get(0);
        Callable<Boolean> loaded = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.lv_follow_tasks.getChildCount() == 2 && f.lv_share_tasks_count.getChildCount() == 3
                        && f.lv_share_tasks_read.getChildCount() == 2
                        && f.autoScrollViewPager.getAdapter().getCount() == 3 && !f.swipeRefreshLayout.isRefreshing();
            }
        };
        waitFor(loaded);
        assertEquals("关注分享呗官方公众号 +2.00金币", row(f.lv_follow_tasks, 0));
        assertEquals("家常红烧肉的做法 +0.20金币/次", row(f.lv_share_tasks_count, 2));
        assertEquals("新手理财入门指南 +0.10金币/阅读", row(f.lv_share_tasks_read, 0));

        // Emptying the follow list and checking that it shows no rows proves that the refresh
        // below has to refetch, not just keep what was there.
        f.followTaskModels.clear();
        f.followTaskAdapter.notifyDataSetChanged();
        assertEquals(0, f.lv_follow_tasks.getChildCount());
        f.onRefresh();
        waitFor(loaded);

        f.autoScrollViewPager.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("新手指南", intent.getStringExtra(BrowserActivity.INTENT_KEY_TITLE));
        assertEquals("http://mobapp.shareapp.example/static/app/activity/newbie.html",
                intent.getStringExtra(BrowserActivity.INTENT_KEY_URL));
    }

    @Test
    public void failuresAfterTheScreenIsLeftShowNothing() throws Exception {
        // Requests are held while a MainActivity is built and destroyed, then failed, and no toast
        // may appear for the closed screen.
        ServerSocket held = holdRequests();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        failHeldRequests(held);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void loopingCarouselHasNoPageUntilItHasItemsThenWraps() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<CarouselItemModel> items = new ArrayList<>();
        CarouselPagerAdapter adapter = new CarouselPagerAdapter(activity, items).setInfiniteLoop(true);
        // Even with infinite looping set, an empty list must report 0 pages.
        assertEquals(0, adapter.getCount());
        items.addAll(CarouselItemModel.createByJSONArray("[{\"title\": \"a\"}, {\"title\": \"b\", \"img\": \"\", \"action\": \""
                + CarouselItemModel.TYPE_ACTION_OPEN_ACTIVITY + "\", \"class_name\": \"" + BrowserActivity.class.getName() + "\"}]", CarouselItemModel.class));
        // The test expects position 7 to land on "b", the second of two items, as 7 mod 2 = 1;
        // that item's open-activity action and BrowserActivity class carry its title into the
        // started intent.
        adapter.getView(7, null, new FrameLayout(activity)).performClick();
        assertEquals("b", nextStarted().getStringExtra(BrowserActivity.INTENT_KEY_TITLE));
    }

    private static String row(View list, int i) {
        // Joins a row's tv_name and tv_gold text with a space, the form the assertions above
        // compare against.
        View row = ((android.view.ViewGroup) list).getChildAt(i);
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_gold)).getText();
    }
}
