/*
 * Checks that logging out from the person-center tab shows a toast, opens LoginActivity, finishes
 * MainActivity, and clears both the stored credentials and the share counters kept through
 * Treasure. The counters are raised first, so their reset to zero can be seen.
 */
package cn.evvatra.fenxiangbei.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;
import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.storage.KVDB;
import cn.evvatra.fenxiangbei.ui.LoginActivity;
import cn.evvatra.fenxiangbei.ui.MainActivity;
import cn.evvatra.fenxiangbei.utils.preferences.ILocalInfo;
import cn.evvatra.fenxiangbei.utils.preferences.LocalInfoWrapper;

import com.baoyz.treasure.Treasure;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LogoutTest extends AppTestCase {

    @Test
    public void logoutEmptiesStoredUserAndShareCountersAndOpensLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        register("13800000020", "secret20", null);
        LocalInfoWrapper.addShareToWechatCount(app);
        LocalInfoWrapper.addShareToQZoneCount(app);

        final MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_person_center).performClick();
        // Waiting until the label shows the registered number makes sure the tab has loaded the
        // user before logout is pressed.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView name = (TextView) main.findViewById(R.id.tv_username);
                return name != null && "13800000020".equals(name.getText().toString());
            }
        });
        settle(50);
        main.findViewById(R.id.btn_logout).performClick();
        settle(50);

        assertTrue(ShadowToast.showedToast("退出登录成功"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        UserInfoModel user = KVDB.getUserInfo(app);
        // A record still comes back after logout, with username and password null, so the test
        // does not expect getUserInfo to return null here.
        assertNull(user.getUsername());
        assertNull(user.getPassword());
        ILocalInfo info = Treasure.get(app, ILocalInfo.class);
        assertEquals(0, info.getShareToWechatCount());
        assertEquals(0, info.getShareToQZoneCount());
    }
}
