/*
 * Checks the screen that handles both registration and password reset, opened from the login
 * screen's register or forget password button. Registration uses an SMS code and an invite number,
 * and the inviter's count goes up. After a password reset, the new password logs in. The field
 * checks control the work button and block submit. Code 1234 is accepted by the test server, as in
 * AppTestCase.register. The helpers type into fields by id and read their text and errors.
 */
package cn.evvatra.fenxiangbei.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.network.DefaultJsonHttpResponseHandler;
import cn.evvatra.fenxiangbei.network.api.UserApi;

import cz.msebera.android.httpclient.Header;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends AppTestCase {

    @Test
    public void registerWithSmsCodeAndInviteCodeCountsForInviter() throws Exception {
        // The inviter registers first on the fresh server, so it gets invite number 881001, which
        // the new user enters below.
        register("13800000010", "inviter1", null);
        RegisterActivity reg = openFromLogin(R.id.btn_register);
        assertEquals("用户注册", text(reg, R.id.tv_top_title));
        assertEquals(View.VISIBLE, reg.findViewById(R.id.et_invite_num).getVisibility());
        type(reg, R.id.et_phone, "13800000011");
        Button getCode = (Button) reg.findViewById(R.id.btn_vertify_code);
        getCode.performClick();
        waitForToast("获取验证码成功");
        settle(50);
        // After the code is sent, the button counts down from 60s and is disabled. Settling 50 ms
        // is far less than a second, so it still reads 60s.
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        fill(reg, "1234", "secret11", "secret11");
        type(reg, R.id.et_invite_num, "881001");
        reg.findViewById(R.id.btn_work).performClick();
        waitForToast("注册成功");
        // Successful registration finishes the screen.
        assertTrue(reg.isFinishing());

        login("13800000011", "secret11");
        // Logging in as the inviter last leaves the inviter stored as current, so getInviteCount
        // returns the inviter's count.
        login("13800000010", "inviter1");
        final String[] count = new String[1];
        UserApi.getInviteCount(new DefaultJsonHttpResponseHandler() {
            @Override
            public void onResponseSuccess(int statusCode, Header[] headers, Integer code, String data) {
                count[0] = data;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count[0] != null;
            }
        });
        // The count arrives as a string in the JSON data, and the raw data is given as the failure
        // message.
        assertTrue(count[0], count[0].contains("\"invite_count\":\"1\""));
    }

    @Test
    public void resetPasswordFromLoginThenNewPasswordLogsIn() throws Exception {
        register("13800000012", "oldpass1", null);
        RegisterActivity reg = openFromLogin(R.id.btn_forget_password);
        assertEquals("修改密码", text(reg, R.id.tv_top_title));
        // In reset mode the invite number field is hidden.
        assertEquals(View.GONE, reg.findViewById(R.id.et_invite_num).getVisibility());
        type(reg, R.id.et_phone, "13800000012");
        // No code is requested first, yet 1234 is accepted for the reset.
        fill(reg, "1234", "newpass1", "newpass1");
        reg.findViewById(R.id.btn_work).performClick();
        waitForToast("修改密码成功");
        assertTrue(reg.isFinishing());

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "13800000012");
        type(login, R.id.et_password, "newpass1");
        login.findViewById(R.id.btn_login).performClick();
        waitForToast("登陆成功");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fieldChecksBlockSubmitAndWorkButtonFollowsFields() throws Exception {
        RegisterActivity reg = openFromLogin(R.id.btn_register);
        View work = reg.findViewById(R.id.btn_work);
        assertFalse(work.isEnabled());
        type(reg, R.id.et_phone, "123");
        type(reg, R.id.et_confirmPassword, "456");
        assertFalse(work.isEnabled());
        type(reg, R.id.et_vertify_code, "1234");
        // The button enables once phone, confirm password and code have text, even with the
        // password empty, and their content is not checked for this.
        assertTrue(work.isEnabled());
        type(reg, R.id.et_password, "123");
        type(reg, R.id.et_vertify_code, "");
        // Emptying the code disables the button again.
        assertFalse(work.isEnabled());

        // performClick runs the listener even on a disabled view. The field checks then flag a
        // three-digit phone, a three-character password, a mismatched confirmation and an empty
        // code, and nothing is sent or finished.
        work.performClick();
        settle(300);
        assertEquals("请正确填写手机号码", error(reg, R.id.et_phone));
        assertEquals("密码长度至少6位", error(reg, R.id.et_password));
        assertEquals("输入密码不一致", error(reg, R.id.et_confirmPassword));
        assertNotNull(error(reg, R.id.et_vertify_code));
        // The invite number is optional, so it gets no error.
        assertNull(error(reg, R.id.et_invite_num));
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(reg.isFinishing());
    }

    /**
     * Starts the register screen with the intent from the login button, since that intent decides
     * whether it opens as registration or reset, as the titles checked show.
     */
    private RegisterActivity openFromLogin(int button) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(button).performClick();
        settle(50);
        Intent intent = nextStarted();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return start(RegisterActivity.class, intent);
    }

    private static void fill(RegisterActivity reg, String code, String password, String confirm) {
        type(reg, R.id.et_vertify_code, code);
        type(reg, R.id.et_password, password);
        type(reg, R.id.et_confirmPassword, confirm);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the field has no error, so assertNull can pass.
     */
    private static String error(RegisterActivity reg, int id) {
        CharSequence error = ((EditText) reg.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
