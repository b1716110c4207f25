/*
 * Checks that the app's JSON response handler reports both an HTTP 404 and a failed connection
 * through onResponseError with error code -1. One shared recorder handler keeps the last error,
 * and await reads it and resets it.
 */
package cn.evvatra.fenxiangbei.network;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.network.api.ComboApi;

import cz.msebera.android.httpclient.Header;

import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DefaultJsonHttpResponseHandlerTest extends AppTestCase {

    @Test
    public void notFoundAndRefusedConnectionGiveErrorCodeMinusOne() throws Exception {
        RestClient.get("/Api/Nope", null, recorder);
        assertEquals("error 404 -1 ", await());
        // With the server stopped, nothing answers on the proxy port, so the request fails before
        // any status arrives and the status is expected as 0.
        server.stop();
        ComboApi.listCombo(1, 1, recorder);
        assertEquals("error 0 -1 ", await());
    }

    private String result;

    private final DefaultJsonHttpResponseHandler recorder = new DefaultJsonHttpResponseHandler() {
        @Override
        public void onResponseError(int statusCode, Header[] headers, Integer error_code, String msg) {
            result = "error " + statusCode + " " + error_code + " " + msg;
        }
    };

    /**
     * Clears result after reading it, so the next await waits for a fresh reply instead of
     * returning the previous one.
     */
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
