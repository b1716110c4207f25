/*
 * Checks that share counters stamped a day earlier are reset to zero by the ableToShare checks,
 * which still allow sharing.
 */
package cn.evvatra.fenxiangbei.utils.preferences;

import android.content.Context;

import com.baoyz.treasure.Treasure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalInfoWrapperTest {

    @Test
    public void countsFromYesterdayAreResetOnANewDay() {
        Context context = RuntimeEnvironment.getApplication();
        ILocalInfo info = Treasure.get(context, ILocalInfo.class);
        // 24 hours back is normally the previous calendar day, so the stored counters count as
        // old.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        info.setShareToWechatCount(2);
        info.setLastModifyShareToWechatCountTime(yesterday);
        info.setShareToQZoneCount(2);
        info.setLastModifyShareToQZoneCountTime(yesterday);

        assertTrue(LocalInfoWrapper.ableToShareWechat(context));
        assertEquals(0, info.getShareToWechatCount());
        assertTrue(LocalInfoWrapper.ableToShareQZone(context));
        assertEquals(0, info.getShareToQZoneCount());
    }
}
