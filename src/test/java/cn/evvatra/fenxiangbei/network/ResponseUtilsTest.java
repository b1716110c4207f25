package cn.evvatra.fenxiangbei.network;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResponseUtilsTest implements ResponseUtils.SuccessHandler, ResponseUtils.ErrorHandler,
        ResponseUtils.CompleteHandler {

    private String seen = "";

    @Test
    public void successAndErrorRepliesReachTheirHandlers() {
        Context context = RuntimeEnvironment.getApplication();
        ResponseUtils.create(context, "{\"error_code\":0,\"msg\":\"成功\",\"data\":{\"invite_count\":\"1\"}}")
                .setSuccessHandler(this).setErrorHandler(this).setCompleteHandler(this).handle();
        ResponseUtils.create(context, "{\"error_code\":2,\"msg\":\"请先登录\",\"data\":null}")
                .setSuccessHandler(this).setErrorHandler(this).setCompleteHandler(this).handle();
        ResponseUtils.create(context, "{\"error_code\":1,\"msg\":\"余额不足\",\"data\":null}")
                .setSuccessHandler(this).setCompleteHandler(this).handle();
        assertEquals("data {\"invite_count\":\"1\"}, complete, error 2 请先登录, complete, complete, ", seen);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Override
    public void onSuccess(String data) {
        seen += "data " + data + ", ";
    }

    @Override
    public void onError(Integer error_code, String msg) {
        seen += "error " + error_code + " " + msg + ", ";
    }

    @Override
    public void onComplete() {
        seen += "complete, ";
    }
}
