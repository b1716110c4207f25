/*
 * Checks the person-center tab after registration: balance, today's income, username and version
 * name, then that each of four buttons opens BrowserActivity with its URL. Two of those URLs point
 * into the app's assets, and the test opens both files to show they exist.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.content.Intent;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.ui.BrowserActivity;
import cn.evvatra.fenxiangbei.ui.MainActivity;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PersonalCenterFragmentTest extends AppTestCase {

    @Test
    public void showsIncomeUserVersionAndOpensPages() throws Exception {
        register("13800000001", "secret", null);
        final MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_person_center).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An empty today label means the income has not been filled in yet, and the other
                // labels are read only after it has.
                return text(main, R.id.tv_today).length() > 0;
            }
        });
        assertEquals("0.00 0.00 13800000001 v1.0", text(main, R.id.tv_balance) + " " + text(main, R.id.tv_today)
                + " " + text(main, R.id.tv_username) + " " + text(main, R.id.tv_versionName));
        int[] buttons = {R.id.btn_help, R.id.btn_cooperation, R.id.btn_wuliu, R.id.btn_order};
        String[] urls = {"file:///android_asset/preview/html/help.html",
                "file:///android_asset/preview/html/cooperation.html",
                "https://h5.m.taobao.com/awp/mtb/olist.htm", "https://h5.m.taobao.com/mlapp/olist.html"};
        // Buttons and URLs are matched by index, so the two arrays must stay in the same order.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // A short settle lets the click's activity start run before nextStarted reads it.
            settle(20);
            Intent intent = nextStarted();
            assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("url"));
        }
        main.getAssets().open("preview/html/help.html").close();
        main.getAssets().open("preview/html/cooperation.html").close();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
