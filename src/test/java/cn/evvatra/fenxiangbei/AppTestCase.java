package cn.evvatra.fenxiangbei;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.evvatra.fenxiangbei.form.IncomeDetailForm;
import cn.evvatra.fenxiangbei.model.UserInfoModel;
import cn.evvatra.fenxiangbei.network.DefaultJsonHttpResponseHandler;
import cn.evvatra.fenxiangbei.network.api.IncomeApi;
import cn.evvatra.fenxiangbei.network.api.UserApi;
import cn.evvatra.fenxiangbei.network.api.UserTaskApi;
import cn.evvatra.fenxiangbei.storage.KVDB;

import cz.msebera.android.httpclient.Header;

import fenxiangbei.server.ApiServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a fresh replacement server per test, points the app's proxy setting at it and gives the
 * waits that the app's asynchronous requests need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * A new instance per test, started in startServer and stopped in stopServer.
     */
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        server.start();
        // Requests go through this proxy, so they reach the local server whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Clearing the cached store makes KVDB open it again, so no instance from an earlier test
        // is reused.
        KVDB.snappydb = null;
    }

    @After
    public void stopServer() {
        // Runs what a last click left queued, such as Butter Knife re-enabling clicks.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive there), failing after 10 s. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // 10000 ms is the 10 s limit; with 10 ms sleeps that allows roughly 1000 checks.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives the HTTP threads time to reply; idle then runs what they posted to
            // the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper while its clock and real time both advance by the given time. */
    protected void settle(long millis) throws Exception {
        // Steps of 10 ms, so settle(100) makes 10 passes and settle(20) makes 2; any value from 1
        // to 10 still makes one pass.
        for (long t = 0; t < millis; t += 10) {
            Thread.sleep(10);
            // Advancing the looper clock lets delayed messages come due, which idle() alone would
            // not run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Points the app at a socket that accepts nothing, so requests wait until the returned socket
     * is closed, which makes them fail with no reply.
     */
    protected ServerSocket holdRequests() throws IOException {
        // Port 0 picks a free port. Connections wait in the backlog of 50 and are never accepted,
        // so no reply ever comes.
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Only the port changes. Every later request in the test also comes here until the port is
        // set again.
        System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        return socket;
    }

    /** Fails the held requests and runs their replies, which come before that of a later request. */
    protected void failHeldRequests(ServerSocket socket) throws Exception {
        // Closing the socket makes the held requests fail. The request below goes to the same
        // closed port, so it fails too.
        socket.close();
        // A one-element array, because the anonymous handler can only capture effectively final
        // locals.
        final boolean[] done = new boolean[1];
        UserApi.getInviteCount(new DefaultJsonHttpResponseHandler() {
            @Override
            public void onRequestFinish() {
                done[0] = true;
            }
        });
        waitFor(flag(done));
    }

    /**
     * Passes if any toast with this text has been shown so far in the test, not only the latest
     * one.
     */
    protected void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        // Each call removes the intent it returns, so a second call gives the next one or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Registers a user on the server and logs in through UserApi, storing the user as the app does. */
    protected UserInfoModel register(String username, String password, String inviteNum) throws Exception {
        UserInfoModel user = new UserInfoModel();
        user.setUsername(username);
        user.setPassword(password);
        user.setUniqid(UserInfoModel.generateUUID());
        final boolean[] done = new boolean[1];
        // The result of the registration is not checked. If it fails, the login below never
        // succeeds and its wait times out.
        UserApi.register(user, "1234", inviteNum, new DefaultJsonHttpResponseHandler() {
            @Override
            public void onRequestFinish() {
                done[0] = true;
            }
        });
        waitFor(flag(done));
        return login(username, password);
    }

    protected UserInfoModel login(final String username, final String password) throws Exception {
        final UserInfoModel[] result = new UserInfoModel[1];
        UserApi.login(username, password, new DefaultJsonHttpResponseHandler() {
            @Override
            public void onResponseSuccess(int statusCode, Header[] headers, Integer code, String data) {
                // Username and password are taken from the arguments and set over whatever the
                // reply held.
                result[0] = UserInfoModel.createByJSON(data, UserInfoModel.class);
                result[0].setUsername(username);
                result[0].setPassword(password);
                KVDB.saveUserInfoModel(RuntimeEnvironment.getApplication(), result[0]);
            }
        });
        // Only a successful reply fills result; a failed login ends in the 10 s timeout.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null;
            }
        });
        return result[0];
    }

    /** Joins each task on the server as the logged-in user (a share task credits its gold). */
    protected void earn(String... taskIds) throws Exception {
        for (String taskId : taskIds) {
            final boolean[] done = new boolean[1];
            // Tasks are joined one at a time, each one waited for before the next.
            UserTaskApi.addUserTask(taskId, new DefaultJsonHttpResponseHandler() {
                @Override
                public void onRequestFinish() {
                    done[0] = true;
                }
            });
            waitFor(flag(done));
        }
    }

    /** The logged-in user's balance as the server computes it. */
    protected String balance() throws Exception {
        final String[] balance = new String[1];
        IncomeApi.listDetails(new DefaultJsonHttpResponseHandler() {
            @Override
            public void onResponseSuccess(int statusCode, Header[] headers, Integer code, String data) {
                // The server's balance string, for example "0.50".
                balance[0] = IncomeDetailForm.createByJSON(data, IncomeDetailForm.class).getBalance();
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return balance[0] != null;
            }
        });
        return balance[0];
    }

    protected static Callable<Boolean> flag(final boolean[] done) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        };
    }
}
