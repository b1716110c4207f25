/*
 * Drives a follow task through its detail screen against the test server: the task is opened from
 * the main list, copying the account name joins the task, and confirming a verify code finishes it
 * and credits gold. The copy, verify and finish sections are read as a string of 1s and 0s through
 * ShareTaskActivityTest.shown, and pause with resume makes the screen show the new state. A second
 * test checks that confirm refuses with no SIM, a blank code and a wrong code. A third checks that
 * no section shows without a task.
 */
package cn.evvatra.fenxiangbei.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.FollowTaskModel;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class FollowTaskDetailActivityTest extends AppTestCase {

    @Test
    public void copyJoinsTaskAndVerifyCodeFinishesIt() throws Exception {
        register("13800000001", "secret", null);
        MainActivity main = start(MainActivity.class);
        final ViewGroup list = (ViewGroup) main.findViewById(R.id.lv_follow_tasks);
        // Waits until both rows of the follow list have arrived from the server.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 2;
            }
        });
        list.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(FollowTaskDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Built by hand instead of with start so the controller is kept, letting the test pause
        // and resume this same activity later.
        ActivityController<FollowTaskDetailActivity> c = Robolectric.buildActivity(FollowTaskDetailActivity.class, intent).setup();
        FollowTaskDetailActivity a = c.get();
        waitForSections(a, "1 0 0");

        // The copy and confirm handlers check the SIM state, so a ready SIM is set before
        // clicking.
        ShareTaskActivityTest.sim(TelephonyManager.SIM_STATE_READY);
        ShareTaskActivityTest.click(a.findViewById(R.id.btn_copy));
        waitForToast("已复制到剪切板");
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("fenxiangbei_official", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        c.pause().resume();
        // After pause and resume, the verify section replaces the copy section, since copying
        // joined the task on the server.
        waitForSections(a, "1 1 0");

        a.et_vertify_code.setText("FXB301");
        ShareTaskActivityTest.click(a.findViewById(R.id.btn_comfirm));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertEquals("关注任务完成", ShareTaskActivityTest.dialogText());
        // The balance of a new user goes from 0.00 to 2.00 when this follow task is finished.
        assertEquals("2.00", balance());
        c.pause().resume();
        waitForSections(a, "0 0 1");
    }

    @Test
    public void confirmRefusesNoSimBlankAndWrongCode() throws Exception {
        register("13800000001", "secret", null);
        // A task with only task_id set is enough to reach the confirm path without opening the
        // main list first.
        FollowTaskModel task = FollowTaskModel.createByJSON("{\"task_id\": \"301\"}", FollowTaskModel.class);
        FollowTaskDetailActivity a = start(FollowTaskDetailActivity.class,
                new Intent().putExtra(FollowTaskDetailActivity.INTENT_KEY_FOLLOW_TASK, task));
        View confirm = a.findViewById(R.id.btn_comfirm);
        ShareTaskActivityTest.sim(TelephonyManager.SIM_STATE_ABSENT);
        a.et_vertify_code.setText("FXB301");
        ShareTaskActivityTest.click(confirm);
        // The toast is read right away without waiting, so the SIM refusal happens on the click
        // itself.
        assertEquals("无SIM卡不可操作", ShadowToast.getTextOfLatestToast());

        ShareTaskActivityTest.sim(TelephonyManager.SIM_STATE_READY);
        // Input made only of spaces is refused as blank.
        a.et_vertify_code.setText("  ");
        ShareTaskActivityTest.click(confirm);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        a.et_vertify_code.setText("WRONG");
        ShareTaskActivityTest.click(confirm);
        // The wrong-code toast comes only after a reply, so it is waited for; the balance stays
        // 0.00.
        waitForToast("验证码错误");
        assertEquals("0.00", balance());
    }

    @Test
    public void withoutTaskShowsNoSection() throws Exception {
        FollowTaskDetailActivity a = start(FollowTaskDetailActivity.class);
        // Gives any work started on create 100 ms to run before the sections are read.
        settle(100);
        assertEquals("0 0 0", ShareTaskActivityTest.shown(a.container_copy, a.container_vertify_code, a.container_finish));
    }

    /**
     * Polls because the sections change only after server replies are run on the main looper.
     */
    private void waitForSections(final FollowTaskDetailActivity a, final String expected) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShareTaskActivityTest.shown(a.container_copy, a.container_vertify_code, a.container_finish).equals(expected);
            }
        });
    }
}
