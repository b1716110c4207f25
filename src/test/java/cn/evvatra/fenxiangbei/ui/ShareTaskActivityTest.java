/*
 * Checks share tasks opened from the main screen's two share lists. In the first list, task 101
 * shows only the Moments button and credits 0.50 per share. In the second list, a read task shows
 * all five buttons and copies its article link. After two shares to Moments and two to QQ Zone it
 * refuses more of each for the day. visible reports the weibo, wechat, Moments, QQ Zone and copy
 * buttons as 1s and 0s. FollowTaskDetailActivityTest also uses the static helpers.
 */
package cn.evvatra.fenxiangbei.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.TaskModel;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTaskActivityTest extends AppTestCase {

    @Test
    public void shareTaskRowOpensPageAndMomentsShareEarnsGold() throws Exception {
        register("13800000001", "secret", null);
        Intent intent = openFromMissionCenter(R.id.lv_share_tasks);
        assertEquals(ShareTaskActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", ((TaskModel) intent.getSerializableExtra("taskModel")).getTask_id());
        // A platform list of just 3 goes with only the Moments button showing below.
        assertEquals(Arrays.asList(3), intent.getIntegerArrayListExtra("platforms"));
        ShareTaskActivity a = start(ShareTaskActivity.class, intent);
        assertEquals("+0.50金币/次", a.tv_gold.getText().toString());
        assertEquals("0 0 1 0 0", visible(a));

        share(a.btn_wechat_moment, "分享成功");
        assertEquals("分享任务完成", dialogText());
        assertEquals("0.50", balance());
    }

    @Test
    public void readTaskShowsAllPlatformsAndCopiesLink() throws Exception {
        // No user is registered here; opening the task, showing the buttons and copying the link
        // all work logged out.
        ShareTaskActivity a = start(ShareTaskActivity.class, openFromMissionCenter(R.id.lv_share_tasks2));
        assertEquals("+0.10金币/阅读", a.tv_gold.getText().toString());
        assertEquals("1 1 1 1 1", visible(a));
        // The copy button checks the SIM as well, so a ready SIM is set first.
        sim(TelephonyManager.SIM_STATE_READY);
        share(a.btn_copy, "已复制到剪切板");
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://api.shareapp.example/article/201.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void noSimAndTwiceADayLimitRefuseWithoutServerCall() throws Exception {
        register("13800000001", "secret", null);
        ShareTaskActivity a = start(ShareTaskActivity.class, openFromMissionCenter(R.id.lv_share_tasks2));
        sim(TelephonyManager.SIM_STATE_ABSENT);
        a.btn_wechat_moment.performClick();
        assertEquals("无SIM卡不可操作", ShadowToast.getTextOfLatestToast());

        sim(TelephonyManager.SIM_STATE_READY);
        share(a.btn_wechat, "分享成功");
        // One WeChat share and two each to Moments and QQ Zone are accepted, so the refusals below
        // come from each platform reaching two, not from a total.
        for (int i = 0; i < 2; i++) {
            share(a.btn_wechat_moment, "分享成功");
            share(a.btn_qzone, "分享成功");
        }
        int toasts = ShadowToast.shownToastCount();
        // A third share to the same platform opens a dialog instead of sharing.
        click(a.btn_wechat_moment);
        assertEquals("今天分享到朋友圈已达2次", dialogText());
        click(a.btn_qzone);
        assertEquals("今天分享到QQ空间已达2次", dialogText());
        settle(300);
        // After 300 ms no new toast has appeared, so the refused shares got no reply.
        assertEquals(toasts, ShadowToast.shownToastCount());
        // After five accepted shares of this task the balance is 0.50.
        assertEquals("0.50", balance());
    }

    @Test
    public void withoutTaskOrPlatformsShowsNoShareButton() throws Exception {
        // With no intent extras no share button shows, and a task without a platforms extra shows
        // none either.
        assertEquals("0 0 0 0 0", visible(start(ShareTaskActivity.class)));
        TaskModel task = TaskModel.createByJSON("{\"task_id\": \"201\", \"tasktype_id\": \"3\"}", TaskModel.class);
        assertEquals("0 0 0 0 0", visible(start(ShareTaskActivity.class, new Intent().putExtra("taskModel", task))));
    }

    /**
     * Waits for the list to fill from the server, clicks its first row and returns the intent that
     * click started.
     */
    private Intent openFromMissionCenter(int listId) throws Exception {
        MainActivity main = start(MainActivity.class);
        final ViewGroup list = (ViewGroup) main.findViewById(listId);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        list.getChildAt(0).performClick();
        return nextStarted();
    }

    private static String visible(ShareTaskActivity a) {
        return shown(a.btn_weibo, a.btn_wechat, a.btn_wechat_moment, a.btn_qzone, a.btn_copy);
    }

    static String shown(View... views) {
        String s = "";
        for (View v : views) {
            s += (s.isEmpty() ? "" : " ") + (v.getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return s;
    }

    static void sim(int state) {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(state);
    }

    static void click(View v) {
        // Runs queued main looper work first, so anything the previous click left pending, such as
        // clicks being re-enabled, is done before this click.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /**
     * Counts toasts before clicking, so the wait ends on a new toast even when its text matches an
     * earlier one.
     */
    private void share(View button, final String toast) throws Exception {
        final int before = ShadowToast.shownToastCount();
        click(button);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > before;
            }
        });
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fails unless the latest dialog is showing, then returns the text of its tv_light view.
     */
    static String dialogText() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_light)).getText().toString();
    }
}
