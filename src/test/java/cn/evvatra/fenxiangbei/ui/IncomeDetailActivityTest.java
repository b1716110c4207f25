/*
 * Checks the seven figures on the income detail screen. First it shows the server's figures after
 * one share task is earned, then the invite button. Then it points the proxy at a local HttpServer
 * that answers every path with blank balance and today fields, and expects every figure to show
 * 0.0. figures waits for tv_income to get text and joins the seven figures in screen order.
 */
package cn.evvatra.fenxiangbei.ui;

import android.widget.TextView;

import cn.evvatra.fenxiangbei.AppTestCase;
import cn.evvatra.fenxiangbei.R;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IncomeDetailActivityTest extends AppTestCase {

    @Test
    public void showsServerFiguresAndOpensInvite() throws Exception {
        register("13800000001", "secret", null);
        earn("101");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_person_center).performClick();
        // Lets the person center tab open before the income detail button inside it is clicked.
        settle(20);
        main.findViewById(R.id.btn_income_detail).performClick();
        IncomeDetailActivity detail = start(IncomeDetailActivity.class, nextStarted());
        // Task 101 earns 0.50, so every figure is 0.50 except today's commission and total
        // commission, which are 0.00.
        assertEquals("0.50 0.50 0.50 0.00 0.50 0.00 0.50", figures(detail));
        detail.findViewById(R.id.btn_invite).performClick();
        settle(20);
        assertEquals(InviteActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The invite button starts the invite screen and also finishes this one.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void blankFiguresShowZero() throws Exception {
        register("13800000001", "secret", null);
        // Port 0 takes any free port, and the proxy setting is then pointed at it, so the income
        // request gets this fixed reply.
        HttpServer blank = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        blank.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Only balance and today are present, both empty, and the other fields are
                // missing; all seven still show 0.0 rather than empty text.
                byte[] body = "{\"error_code\":0,\"data\":{\"balance\":\"\",\"today\":\"\"}}".getBytes();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        blank.start();
        System.setProperty("http.proxyPort", String.valueOf(blank.getAddress().getPort()));
        assertEquals("0.0 0.0 0.0 0.0 0.0 0.0 0.0", figures(start(IncomeDetailActivity.class)));
        blank.stop(0);
    }

    private String figures(final IncomeDetailActivity detail) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits only on tv_income and then reads the other six as they stand.
                return detail.tv_income.length() > 0;
            }
        });
        String shown = "";
        for (TextView view : new TextView[]{detail.tv_balance, detail.tv_today, detail.tv_today_task,
                detail.tv_today_commission, detail.tv_task, detail.tv_commission, detail.tv_income}) {
            shown += " " + view.getText();
        }
        return shown.trim();
    }
}
