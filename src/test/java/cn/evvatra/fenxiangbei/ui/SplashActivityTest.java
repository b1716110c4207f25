/*
 * Drives the splash screen under Robolectric in both start-up cases: with stored credentials it
 * must log in silently before moving to the main screen, and without them it must move there after
 * its delay with no login. The first test then carries on into MainActivity, checking its tab
 * pager and the two-press back exit. Time is moved by hand on the main looper, so each delay in
 * the app only runs when advance or settle lets it.
 */
package cn.evvatra.fenxiangbei.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.storage.KVDB;
import cn.evvatra.fenxiangbei.ui.widget.NoScrollViewPager;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void savedUserIsLoggedInSilentlyThenMainShowsThreeTabsAndBackTwiceLeaves() throws Exception {
        register("13800000001", "secret1", null);
        UserInfoModel saved = new UserInfoModel();
        saved.setUsername("13800000001");
        saved.setPassword("secret1");
        // Storing only a username and password stands for an earlier session; the user id stays
        // null, so the waitFor below can tell when the silent login has stored the server's
        // answer.
        KVDB.saveUserInfoModel(RuntimeEnvironment.getApplication(), saved);

        SplashActivity splash = start(SplashActivity.class);
        // 1500 ms of looper time covers the splash delay, which the second test pins between 1400
        // and 1500 ms.
        advance(1500);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return KVDB.getUserInfo(RuntimeEnvironment.getApplication()).getUser_id() != null;
            }
        });
        UserInfoModel user = KVDB.getUserInfo(RuntimeEnvironment.getApplication());
        assertEquals("1001", user.getUser_id());
        // The test requires the saved password to survive the update that fills in the user id.
        assertEquals("secret1", user.getPassword());
        assertTrue(splash.isFinishing());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        NoScrollViewPager pager = (NoScrollViewPager) main.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        View tab = main.findViewById(R.id.btn_person_center);
        tab.performClick();
        settle(100);
        // The person-center button is the third tab, index 2; its child view tagged "button"
        // carries the selected state, which must move off the mission-center tab.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tab.findViewWithTag("button").isSelected());
        assertFalse(main.findViewById(R.id.btn_mission_center).findViewWithTag("button").isSelected());

        // The first back press only shows the press-again toast, and the activity finishes on the
        // second.
        pressBack(main);
        assertTrue(ShadowToast.showedToast("再按一次退出"));
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutSavedUserGoesToMainWithoutLogin() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        advance(1400);
        // At 1400 ms nothing has started yet, and 100 ms more crosses the delay.
        assertNull(nextStarted());
        advance(100);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        UserInfoModel user = KVDB.getUserInfo(RuntimeEnvironment.getApplication());
        // Either no record or one without an id is accepted, since no login ever happened.
        assertTrue(user == null || user.getUser_id() == null);
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void pressBack(MainActivity main) {
        // Both the down and the up event are sent so that a full key press reaches the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
