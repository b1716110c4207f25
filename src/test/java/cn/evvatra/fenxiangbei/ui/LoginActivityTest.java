/*
 * Checks logging in through the login screen against the test server. The right password stores
 * the user with password and invite number, opens the main screen and keeps the password out of
 * the debug logs. A wrong password shows the server's message and stores nothing. A screen that
 * needs login sends a logged-out user to it. loggedOutUser registers a user and then stores an
 * empty model over it.
 */
package cn.evvatra.fenxiangbei.ui;

import android.content.Intent;
import android.widget.EditText;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.storage.KVDB;
import cn.evvatra.fenxiangbei.utils.L;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void loginStoresUserKeptAcrossNewKVDBAndOpensMain() throws Exception {
        loggedOutUser("13800000002", "secret2");
        // Debug logging is switched on only around the login, so there are request logs to search
        // for the password.
        L.setDebug(true);
        LoginActivity login = typeAndLogin("13800000002", "secret2");
        waitForToast("登陆成功");
        L.setDebug(false);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("==>")) {
            assertFalse(item.msg, item.msg.contains("secret2"));
        }
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Clearing the static snappydb field makes KVDB start over, so the user is checked as read
        // back from storage.
        KVDB.snappydb = null;
        UserInfoModel user = KVDB.getUserInfo(RuntimeEnvironment.getApplication());
        assertEquals("13800000002", user.getUsername());
        assertEquals("secret2", user.getPassword());
        assertEquals("881001", user.getInvite_num());
    }

    @Test
    public void wrongPasswordShowsServerErrorAndStoresNothing() throws Exception {
        loggedOutUser("13800000003", "secret3");
        LoginActivity login = typeAndLogin("13800000003", "wrong33");
        waitForToast("用户名或密码错误");
        // Waits 300 ms so a late start of the main screen would be seen before asserting none
        // happened.
        settle(300);
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
        // Still null because the empty model from loggedOutUser was not replaced.
        assertNull(KVDB.getUserInfo(RuntimeEnvironment.getApplication()).getUsername());
    }

    @Test
    public void screenNeedingLoginSendsLoggedOutUserToLogin() throws Exception {
        IncomeDetailActivity income = start(IncomeDetailActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(income.isFinishing());
    }

    private void loggedOutUser(String username, String password) throws Exception {
        register(username, password, null);
        // register logs in and stores the user, so an empty model is saved to leave no one logged
        // in.
        KVDB.saveUserInfoModel(RuntimeEnvironment.getApplication(), new UserInfoModel());
    }

    private LoginActivity typeAndLogin(String username, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }
}
