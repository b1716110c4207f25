/*
 * Checks that UpdateUserInfoActivity sends the picked sex and year-month birthday to the server,
 * stores them locally and closes, and that a save with the server stopped reports a network error.
 * The date is chosen through the pickerview stub's popup, whose layout the test walks by child
 * index.
 */
package cn.evvatra.fenxiangbei.ui;

import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.storage.KVDB;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UpdateUserInfoActivityTest extends AppTestCase {

    @Test
    public void savesSexAndBirthday() throws Exception {
        register("13800000001", "secret", null);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_person_center).performClick();
        settle(50);
        main.findViewById(R.id.btn_update_user_info).performClick();
        UpdateUserInfoActivity update = start(UpdateUserInfoActivity.class, nextStarted());
        update.findViewById(R.id.radio_male).performClick();
        update.findViewById(R.id.tv_date).performClick();
        settle(50);
        assertTrue(update.pwTime.isShowing());
        ViewGroup popup = (ViewGroup) update.pwTime.getContentView();
        // The stub popup's root holds the picker row at index 0 and the confirm button at index 1;
        // the row holds the year picker and then the month picker.
        ViewGroup pickers = (ViewGroup) popup.getChildAt(0);
        ((NumberPicker) pickers.getChildAt(0)).setValue(1990);
        ((NumberPicker) pickers.getChildAt(1)).setValue(5);
        popup.getChildAt(1).performClick();
        // The label shows only year and month, so 1990 and 5 give "1990-05".
        assertEquals("1990-05", ((TextView) update.findViewById(R.id.tv_date)).getText().toString());

        update.findViewById(R.id.btn_save).performClick();
        waitForToast("更新成功");
        assertTrue(update.isFinishing());
        UserInfoModel stored = KVDB.getUserInfo(update);
        assertEquals("m", stored.getSex());
        // The day comes from the date the popup opened on, so only the year-month prefix is fixed.
        assertTrue(stored.getBirthday(), stored.getBirthday().startsWith("1990-05-"));
        UserInfoModel onServer = login("13800000001", "secret");
        // Logging in again reads the values back from the server, and they must match the local
        // copy.
        assertEquals("m " + stored.getBirthday(), onServer.getSex() + " " + onServer.getBirthday());
    }

    @Test
    public void saveWithoutConnectionSaysNetworkError() throws Exception {
        register("13800000001", "secret", null);
        UpdateUserInfoActivity update = start(UpdateUserInfoActivity.class);
        server.stop();
        update.findViewById(R.id.btn_save).performClick();
        // With the server stopped no response arrives, and the test expects the message that
        // carries code 0.
        waitForToast("网络错误，错误码:0");
    }
}
