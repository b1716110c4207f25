/*
 * Walks the withdraw flow across four activities: the combo list, a combo's detail page, the
 * withdraw form, and back to the list's history tab. Results are handed back by hand with
 * receiveResult. The list's controller is paused and stopped while the other screens are up, then
 * restarted and resumed, so the list gets the results as it would on returning to the foreground.
 * The second test checks that failed requests give no toast once the list is gone, and that a form
 * submit with the server stopped reports a network error.
 */
package cn.evvatra.fenxiangbei.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ListFragment;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.ComboModel;
import cn.evvatra.fenxiangbei.model.WithdrawModel;
import cn.evvatra.fenxiangbei.ui.dialog.LightDialog;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawTest extends AppTestCase {

    @Test
    public void checksFieldsAndBalanceThenWithdrawsAndListsIt() throws Exception {
        register("13800000001", "secret", null);
        earn("101", "102");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_person_center).performClick();
        settle(20);
        main.findViewById(R.id.btn_withdraw).performClick();
        ActivityController<ComboListActivity> controller =
                Robolectric.buildActivity(ComboListActivity.class, nextStarted()).setup();
        ComboListActivity list = controller.get();
        ListFragment combos = (ListFragment) list.fragments.get(0);
        waitFor(rows(combos, 3));
        // performItemClick with a null view still reaches the list's item listener, here with
        // position and id both 2.
        combos.getListView().performItemClick(null, 2, 2);
        ComboDetailActivity detail = start(ComboDetailActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent);
        assertEquals(R.drawable.tixian_xiangqing_kcbz, shadowOf(detail.iv_action.getDrawable()).getCreatedFromResId());
        combos.getListView().performItemClick(null, 0, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        detail = start(ComboDetailActivity.class, detailIntent);
        assertEquals(R.drawable.tixian_xiangqing_now, shadowOf(detail.iv_action.getDrawable()).getCreatedFromResId());
        // The list is paused and stopped as it would be under the detail and withdraw screens, and
        // it is restarted before it gets the result.
        controller.pause().stop();

        detail.iv_action.performClick();
        Intent withdrawIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        final WithdrawActivity withdraw = start(WithdrawActivity.class, withdrawIntent);
        withdraw.findViewById(R.id.btn_sure).performClick();
        settle(300);
        // Submitting the empty form must put the same error on all three fields and show no toast
        // at all.
        assertEquals("请填写 请填写 请填写 0", withdraw.et_alipay_account.getError() + " "
                + withdraw.et_alipay_name.getError() + " " + withdraw.et_alipay_phone.getError()
                + " " + ShadowToast.shownToastCount());
        withdraw.et_alipay_account.setText("pay@example.com");
        withdraw.et_alipay_name.setText("张三");
        withdraw.et_alipay_phone.setText("13800000001");
        withdraw.findViewById(R.id.btn_sure).performClick();
        // The balance from the first earn call is too low, and one more earn call lets the same
        // form go through.
        waitForToast("余额不足");
        earn("103");
        withdraw.findViewById(R.id.btn_sure).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withdraw.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        // Robolectric does not pass results between activities, so the detail page is handed the
        // withdraw result and must finish, and its own result is then handed to the list.
        shadowOf(detail).receiveResult(withdrawIntent, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        controller.restart();
        shadowOf(list).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        // The result is delivered between restart and resume, the order Android uses when an
        // activity comes back to the front.
        controller.resume();
        assertEquals("提现请求已发出，资金将在24小时内到账", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LightDialog && ShadowDialog.getLatestDialog().isShowing());
        ListFragment history = (ListFragment) list.fragments.get(1);
        waitFor(rows(history, 1));
        // The history tab, the list's second fragment, must then hold exactly one row, for the
        // 1-yuan withdrawal.
        assertEquals("提现1元", ((WithdrawModel) history.getListAdapter().getItem(0)).getName());
    }

    @Test
    public void failuresSayNetworkErrorAndNothingAfterTheListsAreLeft() throws Exception {
        register("13800000001", "secret", null);
        // Requests are held unanswered while the list screen is built and torn down, then failed;
        // no toast may follow for a screen that is already destroyed.
        ServerSocket held = holdRequests();
        Robolectric.buildActivity(ComboListActivity.class).setup().pause().stop().destroy();
        failHeldRequests(held);
        assertEquals(0, ShadowToast.shownToastCount());

        WithdrawActivity withdraw = start(WithdrawActivity.class, new Intent().putExtra(WithdrawActivity.INTENT_KEY_COMBO_MODEL,
                ComboModel.createByJSON("{\"combo_id\": \"1\"}", ComboModel.class)));
        withdraw.et_alipay_account.setText("pay@example.com");
        withdraw.et_alipay_name.setText("张三");
        withdraw.et_alipay_phone.setText("13800000001");
        server.stop();
        withdraw.findViewById(R.id.btn_sure).performClick();
        waitForToast("网络错误，错误码:0");
    }

    private static Callable<Boolean> rows(final ListFragment fragment, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Until an adapter is set, the fragment counts as not loaded rather than throwing.
                return fragment.getListAdapter() != null && fragment.getListAdapter().getCount() == count;
            }
        };
    }
}
