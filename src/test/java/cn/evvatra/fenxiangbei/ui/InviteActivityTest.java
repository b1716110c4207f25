/*
 * Checks the invite screen after a second user registers with the first user's invite number. The
 * first user sees an income of 0.00 and an invite count of 1. The invite number dialog copies the
 * number and closes. The invite dialog copies the download link. clip reads the first item of the
 * primary clip.
 */
package cn.evvatra.fenxiangbei.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class InviteActivityTest extends AppTestCase {

    @Test
    public void showsIncomeAndInvitesAndCopies() throws Exception {
        register("13800000001", "secret", null);
        // On a fresh server the first registered user gets invite number 881001, and the second
        // user enters it.
        register("13800000002", "secret", "881001");
        // Logs back in as the inviter, since registering the second user left that user stored as
        // the current one.
        login("13800000001", "secret");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_person_center).performClick();
        settle(20);
        main.findViewById(R.id.btn_invite).performClick();
        final InviteActivity invite = start(InviteActivity.class, nextStarted());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return invite.tv_income.length() > 0 && invite.tv_invite_num.length() > 0;
            }
        });
        assertEquals("0.00 1", invite.tv_income.getText() + " " + invite.tv_invite_num.getText());

        invite.findViewById(R.id.btn_get_invite_num).performClick();
        settle(20);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("881001", ((TextView) dialog.findViewById(R.id.tv_invite_num)).getText().toString());
        dialog.findViewById(R.id.btn_copy).performClick();
        assertEquals("881001 已复制", clip(invite) + " " + ShadowToast.getTextOfLatestToast());
        // Copying the invite number also dismisses its dialog.
        assertFalse(dialog.isShowing());

        invite.findViewById(R.id.btn_invite).performClick();
        settle(20);
        // The invite button opens a separate dialog whose copy button copies the download link,
        // with its own toast text.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy).performClick();
        assertEquals("http://download.sample.example 已复制到剪切板", clip(invite) + " " + ShadowToast.getTextOfLatestToast());
    }

    private static String clip(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
