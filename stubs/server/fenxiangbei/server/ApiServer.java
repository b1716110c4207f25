/*
 * Replacement for the app's backend (the api.shareapp.example and mobapp hosts, which can't be had):
 * a small in-memory API server on 127.0.0.1 serving the paths of the app's network/api classes by path,
 * also for absolute-URI requests sent to it as an HTTP proxy. Seed data: stubs/server/seed.json
 * (read relative to the project root). A fresh start reseeds; nothing is written to disk.
 */
package fenxiangbei.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer implements HttpHandler {

    private static final int ERR_REFUSED = 1;
    private static final int ERR_NOT_LOGGED_IN = 2;
    private static final int ERR_UNKNOWN_PATH = 404;

    private static final String SEED_FILE = "stubs/server/seed.json";
    private static final String[] USER_FIELDS = {"user_id", "username", "nickname", "avatar", "invite_num",
            "sex", "birthday", "qq", "wechat", "phone", "alipay", "email"};
    private static final String[] UPDATE_FIELDS = {"avatar", "nickname", "qq", "wechat", "phone", "alipay",
            "email", "sex", "birthday"};

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    private final List<Map<String, String>> shareTasks;
    private final List<Map<String, String>> followTasks;
    private final List<Map<String, String>> combos;
    private final List<Map<String, String>> carousel;
    private final Map<String, User> users = new LinkedHashMap<>();      // by username
    private final Map<String, User> sessions = new HashMap<>();         // by SID cookie
    private int nextUserId = 1001;
    private int nextWithdrawId = 1;

    private static class User {
        final Map<String, String> info = new LinkedHashMap<>();
        String password;
        User inviter;
        final Map<String, String> followStatus = new HashMap<>();       // task_id -> "0" / "2"
        final List<Credit> credits = new ArrayList<>();
        final List<Map<String, String>> withdrawals = new ArrayList<>();
    }

    private static class Credit {
        long fen;
        boolean commission;
        String day;
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A server on any free loopback port (see port()). */
    public ApiServer() throws IOException {
        JsonObject seed;
        try (Reader in = Files.newBufferedReader(new File(SEED_FILE).toPath(), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(in, JsonObject.class);
        }
        Type listType = new TypeToken<List<Map<String, String>>>() {
        }.getType();
        shareTasks = gson.fromJson(seed.get("share_tasks"), listType);
        followTasks = gson.fromJson(seed.get("follow_tasks"), listType);
        combos = gson.fromJson(seed.get("combos"), listType);
        carousel = gson.fromJson(seed.get("carousel"), listType);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/carousel/api/v1/list.json")) {
                send(exchange, 200, carousel);
                return;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            int httpCode = 200;
            try {
                Object data = dispatch(path, params(exchange), exchange);
                reply.put("error_code", 0);
                reply.put("msg", "成功");
                reply.put("data", data);
            } catch (ApiError e) {
                reply.put("error_code", e.code);
                reply.put("msg", e.getMessage());
                reply.put("data", null);
                if (e.code == ERR_UNKNOWN_PATH) {
                    httpCode = 404;
                }
            }
            send(exchange, httpCode, reply);
        } finally {
            exchange.close();
        }
    }

    private Object dispatch(String path, Map<String, String> p, HttpExchange exchange) {
        switch (path) {
            case "/Api/User/register":
                return register(p);
            case "/Api/User/login":
                return login(p, exchange);
            case "/Api/User/resetPassword":
                return resetPassword(p);
            case "/Api/Task/getTaskList":
                List<Map<String, String>> tasks = new ArrayList<>();
                for (Map<String, String> task : shareTasks) {
                    if (task.get("tasktype_id").equals(p.get("tasktype_id"))) {
                        tasks.add(task);
                    }
                }
                return page(tasks, p);
            case "/Api/Task/getFollowList":
                List<Map<String, String>> follows = new ArrayList<>();
                for (Map<String, String> task : followTasks) {
                    follows.add(withoutCode(task));
                }
                return page(follows, p);
            case "/Api/Combo/listCombo":
                return page(combos, p);
        }
        User user = sessions.get(sessionId(exchange));
        switch (path) {
            case "/Api/User/updateInfo":
            case "/Api/User/getInviteCount":
            case "/Api/Task/getFollowByTask":
            case "/Api/UserTask/addUserTask":
            case "/Api/UserTask/finishTask":
            case "/Api/Income/listDetails":
            case "/Api/Withdraw/addWithdraw":
            case "/Api/Withdraw/listWithdraw":
                if (user == null) {
                    throw new ApiError(ERR_NOT_LOGGED_IN, "请先登录");
                }
                break;
            default:
                throw new ApiError(ERR_UNKNOWN_PATH, "接口不存在");
        }
        switch (path) {
            case "/Api/User/updateInfo":
                for (String field : UPDATE_FIELDS) {
                    if (p.containsKey(field)) {
                        user.info.put(field, p.get(field));
                    }
                }
                return user.info;
            case "/Api/User/getInviteCount":
                int count = 0;
                for (User other : users.values()) {
                    if (other.inviter == user) {
                        count++;
                    }
                }
                Map<String, String> inviteCount = new LinkedHashMap<>();
                inviteCount.put("invite_count", String.valueOf(count));
                return inviteCount;
            case "/Api/Task/getFollowByTask":
                return followWithStatus(user, followTask(p.get("task_id")));
            case "/Api/UserTask/addUserTask":
                return addUserTask(user, p.get("task_id"));
            case "/Api/UserTask/finishTask":
                return finishTask(user, p);
            case "/Api/Income/listDetails":
                return listDetails(user);
            case "/Api/Withdraw/addWithdraw":
                return addWithdraw(user, p);
            default: // "/Api/Withdraw/listWithdraw"
                List<Map<String, String>> newestFirst = new ArrayList<>();
                for (int i = user.withdrawals.size() - 1; i >= 0; i--) {
                    newestFirst.add(user.withdrawals.get(i));
                }
                return newestFirst;
        }
    }

    private Object register(Map<String, String> p) {
        String username = value(p, "username");
        if (username.isEmpty() || value(p, "password").isEmpty()) {
            throw new ApiError(ERR_REFUSED, "用户名和密码不能为空");
        }
        if (users.containsKey(username)) {
            throw new ApiError(ERR_REFUSED, "该用户名已被注册");
        }
        if (value(p, "code").isEmpty()) {
            throw new ApiError(ERR_REFUSED, "验证码不能为空");
        }
        User inviter = null;
        String inviteNum = value(p, "invite_num");
        if (!inviteNum.isEmpty()) {
            for (User other : users.values()) {
                if (other.info.get("invite_num").equals(inviteNum)) {
                    inviter = other;
                }
            }
            if (inviter == null) {
                throw new ApiError(ERR_REFUSED, "邀请码不存在");
            }
        }
        User user = new User();
        int id = nextUserId++;
        for (String field : USER_FIELDS) {
            user.info.put(field, "");
        }
        user.info.put("user_id", String.valueOf(id));
        user.info.put("username", username);
        user.info.put("nickname", value(p, "nickname"));
        user.info.put("avatar", value(p, "avatar"));
        user.info.put("invite_num", String.valueOf(880000 + id));
        user.password = p.get("password");
        user.inviter = inviter;
        users.put(username, user);
        return user.info;
    }

    private Object login(Map<String, String> p, HttpExchange exchange) {
        User user = users.get(value(p, "username"));
        if (user == null || !user.password.equals(value(p, "password"))) {
            throw new ApiError(ERR_REFUSED, "用户名或密码错误");
        }
        String sid = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(sid, user);
        exchange.getResponseHeaders().add("Set-Cookie", "SID=" + sid + "; Path=/");
        return user.info;
    }

    private Object resetPassword(Map<String, String> p) {
        User user = users.get(value(p, "username"));
        if (user == null) {
            throw new ApiError(ERR_REFUSED, "该用户不存在");
        }
        if (value(p, "code").isEmpty()) {
            throw new ApiError(ERR_REFUSED, "验证码不能为空");
        }
        if (value(p, "password").isEmpty()) {
            throw new ApiError(ERR_REFUSED, "密码不能为空");
        }
        user.password = p.get("password");
        return null;
    }

    private Object addUserTask(User user, String taskId) {
        for (Map<String, String> task : shareTasks) {
            if (task.get("task_id").equals(taskId)) {
                credit(user, task.get("task_gold"));
                return task;
            }
        }
        Map<String, String> task = followTask(taskId);
        if (!user.followStatus.containsKey(taskId)) {
            user.followStatus.put(taskId, "0");
        }
        return followWithStatus(user, task);
    }

    private Object finishTask(User user, Map<String, String> p) {
        Map<String, String> task = followTask(p.get("task_id"));
        if ("2".equals(user.followStatus.get(task.get("task_id")))) {
            throw new ApiError(ERR_REFUSED, "该任务已完成");
        }
        if (!task.get("verify_code").equals(value(p, "task_verify_code"))) {
            throw new ApiError(ERR_REFUSED, "验证码错误");
        }
        user.followStatus.put(task.get("task_id"), "2");
        credit(user, task.get("task_gold"));
        return followWithStatus(user, task);
    }

    /** Task gold for the user, and a tenth of it (rounded down to the fen) for whoever invited the user. */
    private void credit(User user, String gold) {
        long fen = toFen(gold);
        addCredit(user, fen, false);
        if (user.inviter != null) {
            addCredit(user.inviter, fen / 10, true);
        }
    }

    private void addCredit(User user, long fen, boolean commission) {
        Credit credit = new Credit();
        credit.fen = fen;
        credit.commission = commission;
        credit.day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        user.credits.add(credit);
    }

    private Map<String, String> listDetails(User user) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        long task = 0, commission = 0, todayTask = 0, todayCommission = 0, withdrawn = 0;
        for (Credit credit : user.credits) {
            boolean isToday = credit.day.equals(today);
            if (credit.commission) {
                commission += credit.fen;
                todayCommission += isToday ? credit.fen : 0;
            } else {
                task += credit.fen;
                todayTask += isToday ? credit.fen : 0;
            }
        }
        for (Map<String, String> withdrawal : user.withdrawals) {
            withdrawn += toFen(withdrawal.get("cash"));
        }
        Map<String, String> details = new LinkedHashMap<>();
        details.put("balance", toYuan(task + commission - withdrawn));
        details.put("today", toYuan(todayTask + todayCommission));
        details.put("today_task", toYuan(todayTask));
        details.put("today_commission", toYuan(todayCommission));
        details.put("task", toYuan(task));
        details.put("commission", toYuan(commission));
        details.put("income", toYuan(task + commission));
        return details;
    }

    private Object addWithdraw(User user, Map<String, String> p) {
        Map<String, String> combo = null;
        for (Map<String, String> c : combos) {
            if (c.get("combo_id").equals(p.get("combo_id"))) {
                combo = c;
            }
        }
        if (combo == null) {
            throw new ApiError(ERR_REFUSED, "套餐不存在");
        }
        int stock = Integer.parseInt(combo.get("stock"));
        if (stock <= 0) {
            throw new ApiError(ERR_REFUSED, "库存不足");
        }
        long balance = toFen(listDetails(user).get("balance"));
        if (balance < toFen(combo.get("cash"))) {
            throw new ApiError(ERR_REFUSED, "余额不足");
        }
        combo.put("stock", String.valueOf(stock - 1));
        Map<String, String> withdrawal = new LinkedHashMap<>();
        withdrawal.put("withdraw_id", String.valueOf(nextWithdrawId++));
        withdrawal.put("name", combo.get("name"));
        withdrawal.put("cash", combo.get("cash"));
        withdrawal.put("alipay_account", value(p, "alipay_account"));
        withdrawal.put("alipay_name", value(p, "alipay_name"));
        withdrawal.put("alipay_phone", value(p, "alipay_phone"));
        withdrawal.put("status", "审核中");
        withdrawal.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        user.withdrawals.add(withdrawal);
        return withdrawal;
    }

    private Map<String, String> followTask(String taskId) {
        for (Map<String, String> task : followTasks) {
            if (task.get("task_id").equals(taskId)) {
                return task;
            }
        }
        throw new ApiError(ERR_REFUSED, "任务不存在");
    }

    private Map<String, String> followWithStatus(User user, Map<String, String> task) {
        Map<String, String> reply = withoutCode(task);
        String status = user.followStatus.get(task.get("task_id"));
        reply.put("status", status == null ? "-1" : status);
        return reply;
    }

    private static Map<String, String> withoutCode(Map<String, String> task) {
        Map<String, String> copy = new LinkedHashMap<>(task);
        copy.remove("verify_code");
        return copy;
    }

    private static List<Map<String, String>> page(List<Map<String, String>> items, Map<String, String> p) {
        int page = Math.max(1, toInt(p.get("page"), 1));
        int limit = Math.max(1, toInt(p.get("limit"), 10));
        int from = Math.min(items.size(), (page - 1) * limit);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + limit)));
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long toFen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValue();
    }

    private static String toYuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    private static String value(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String sessionId(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    if (cookie.trim().startsWith("SID=")) {
                        return cookie.trim().substring(4);
                    }
                }
            }
        }
        return "";
    }

    /** Query fields and, for a form-urlencoded body, its fields too (UTF-8). */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), p);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parseForm(String form, Map<String, String> p) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void send(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
