package cn.evvatra.fenxiangbei.network;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.network.api.CarouselApi;
import cn.evvatra.fenxiangbei.network.api.ComboApi;
import cn.evvatra.fenxiangbei.network.api.UserApi;

import cz.msebera.android.httpclient.Header;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DefaultJsonHttpResponseHandlerTest extends AppTestCase {

    @Test
    public void splitsRepliesByEnvelopeCodeAndFailures() throws Exception {
        ComboApi.listCombo(3, 1, recorder);
        assertEquals("success 200 0 [{\"combo_id\":\"3\",\"name\":\"提现50元\",\"cash\":\"50.00\",\"total\":\"10\","
                + "\"stock\":\"0\"}]", await());
        UserApi.login("13800000001", "wrong", recorder);
        assertEquals("error 200 1 用户名或密码错误", await());
        CarouselApi.list(recorder);
        assertEquals("array 3", await());
        RestClient.get("/Api/Nope", null, recorder);
        assertEquals("error 404 -1 ", await());
        server.stop();
        ComboApi.listCombo(1, 1, recorder);
        assertEquals("error 0 -1 ", await());
    }

    private String result;

    private final DefaultJsonHttpResponseHandler recorder = new DefaultJsonHttpResponseHandler() {
        @Override
        public void onResponseSuccess(int statusCode, Header[] headers, Integer code, String data) {
            result = "success " + statusCode + " " + code + " " + data;
        }

        @Override
        public void onResponseError(int statusCode, Header[] headers, Integer error_code, String msg) {
            result = "error " + statusCode + " " + error_code + " " + msg;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
            super.onSuccess(statusCode, headers, response);
            result = result == null ? "array " + response.length() : result;
        }
    };

    private String await() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result != null;
            }
        });
        String shown = result;
        result = null;
        return shown;
    }
}
