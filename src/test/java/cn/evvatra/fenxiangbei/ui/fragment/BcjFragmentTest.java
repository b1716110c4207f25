/*
 * Checks that tapping the middle tab shows the pager's second page and that its fragment's WebView
 * has loaded the home URL from Constant.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.ui.MainActivity;
import cn.evvatra.fenxiangbei.utils.Constant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BcjFragmentTest extends AppTestCase {

    @Test
    public void middleTabLoadsBcjHome() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_bcj).performClick();
        // Idling the main looper runs the pending page switch and fragment setup before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // Index 1 in the fragment manager's list is taken to be the second page's fragment.
        BcjFragment bcj = (BcjFragment) main.getSupportFragmentManager().getFragments().get(1);
        WebView webview = (WebView) bcj.getView().findViewById(R.id.webview);
        assertEquals(Constant.URL_BCJ_HOME, shadowOf(webview).getLastLoadedUrl());
    }
}
