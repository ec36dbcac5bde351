/*
 * Replacement for the app's book server: a small HTTP server on 127.0.0.1 that answers the app's
 * network client (v1.c_2) from its own data file stubs/server/data.json (books with chapters and
 * prices, users with balances, tasks, reward activities). Each call is a POST of
 * {"pub": {"uid", ...}, "pri": {...}} to /<call>; the reply is {"pub": {"status", "msg"}, "pri": {...}},
 * computed from the request and the data (changes are kept in memory only).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class StubServer {
    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<JSONObject> requests = new ArrayList<>();
    private final Random random = new Random();
    private int nextUid = 1000;

    private StubServer(int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0 = a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException("stubs/server/data.json", e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("book server stand-in on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to the phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The user's balance (看点), or -1 for an unknown user. */
    public synchronized int balance(String uid) {
        JSONObject user = find("users", "uid", uid);
        return user == null ? -1 : user.optInt("balance");
    }

    /** Every request body received, with "call" added, in order. */
    public synchronized List<JSONObject> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String call = exchange.getRequestURI().getPath().substring(1);
            body.put("call", call);
            JSONObject pub = body.optJSONObject("pub");
            JSONObject pri = body.optJSONObject("pri");
            reply = answer(call, body, pub == null ? "" : pub.optString("uid"), pri == null ? new JSONObject() : pri);
        } catch (JSONException e) {
            reply = fail("请求格式错误");
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JSONObject answer(String call, JSONObject body, String uid, JSONObject pri) throws JSONException {
        requests.add(body);
        JSONObject user = find("users", "uid", uid);
        JSONObject book = find("books", "bookId", pri.optString("bookId"));
        JSONObject out = new JSONObject();
        switch (call) {
            case "register":
                do {
                    uid = "u" + nextUid++;
                } while (find("users", "uid", uid) != null);
                data.getJSONArray("users").put(new JSONObject().put("uid", uid).put("balance", 0).put("vouchers", 0).put("phone", ""));
                return ok(out.put("uid", uid));
            case "bookDetails":
                JSONArray ids = pri.optJSONArray("bookIds");
                JSONArray books = new JSONArray();
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    JSONObject b = find("books", "bookId", ids.optString(i));
                    if (b != null) {
                        books.put(detail(b));
                    }
                }
                return books.length() == 0 ? fail("书籍不存在") : ok(out.put("books", books));
            case "bookDetail":
                return book == null ? fail("书籍不存在") : ok(detail(book));
            case "recommend":
                JSONObject pick = null;
                JSONArray all = data.getJSONArray("books");
                for (int i = all.length() - 1; i >= 0; i--) {
                    JSONObject b = all.getJSONObject(i);
                    boolean sameKind = book == null || book.optString("isComic").equals(b.optString("isComic"));
                    if (b != book && (pick == null || sameKind)) {
                        pick = b;
                    }
                }
                if (pick == null) {
                    return fail("没有可推荐的书");
                }
                return ok(out.put("bookId", pick.get("bookId")).put("bookName", pick.get("bookName")).put("coverWap", pick.get("coverWap"))
                        .put("chapterId", pick.getJSONArray("chapters").getJSONObject(0).get("chapterId")));
            case "smsCode":
                String phone = pri.optString("phone");
                if (!phone.matches("\\d{11}")) {
                    return ok(out.put("result", "0").put("message", "手机号格式不正确"));
                }
                smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok(out.put("result", "1").put("message", "验证码已发送"));
            case "freeUser":
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                boolean free = user != null && user.optString("adFreeUntil").compareTo(today) >= 0;
                return ok(out.put("isFree", free ? "1" : "0"));
            case "userGrow":
                return userGrow(user, pri);
        }
        if (user == null) {
            return fail("用户不存在");
        }
        switch (call) {
            case "bindPhone":
                String phone = pri.optString("phone");
                if (smsCodes.get(phone) == null || !smsCodes.get(phone).equals(pri.optString("code"))) {
                    return fail("验证码错误");
                }
                smsCodes.remove(phone);
                user.put("phone", phone);
                return ok(out);
            case "uploadBirthday":
                if (!pri.optString("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
                    return fail("生日格式不正确");
                }
                user.put("birthday", pri.getString("birthday"));
                return ok(out);
            case "rewardClaim":
                JSONObject act = find("activities", "actId", pri.optString("actId"));
                if (act == null) {
                    return fail("活动不存在");
                }
                user.put("vouchers", user.optInt("vouchers") + act.optInt("reward"));
                return ok(out.put("reward", act.optInt("reward")).put("vouchers", user.optInt("vouchers")));
            case "orderPage":
            case "chapterOrder":
                return order(call, user, book, pri);
        }
        return fail("未知请求");
    }

    /** "7": credits the known install tasks not done yet and lists them done; "11": a known book; "3": shelf add. */
    private JSONObject userGrow(JSONObject user, JSONObject pri) throws JSONException {
        String action = pri.optString("action");
        JSONObject out = new JSONObject();
        if ("7".equals(action) && user != null) {
            JSONArray tids = new JSONArray(pri.optString("ids", "[]"));
            JSONArray status = new JSONArray();
            JSONArray done = user.optJSONArray("doneTasks") == null ? new JSONArray() : user.getJSONArray("doneTasks");
            user.put("doneTasks", done);
            for (int i = 0; i < tids.length(); i++) {
                JSONObject task = find("tasks", "tid", tids.optString(i));
                if (task == null) {
                    continue;
                }
                if (!done.toString().contains(JSONObject.quote(task.getString("tid")))) {
                    done.put(task.getString("tid"));
                    user.put("vouchers", user.optInt("vouchers") + task.optInt("reward"));
                }
                status.put(new JSONObject().put("tid", task.get("tid")).put("status", "1"));
            }
            return ok(out.put("taskStatus", status.toString()));
        }
        if ("11".equals(action)) {
            return find("books", "bookId", pri.optString("ids")) == null ? fail("书籍不存在") : ok(out);
        }
        return "3".equals(action) ? ok(out) : fail("未知操作");
    }

    /** The order page, or the order itself, for the selected chapters against the user's balance. */
    private JSONObject order(String call, JSONObject user, JSONObject book, JSONObject pri) throws JSONException {
        if (book == null) {
            return fail("书籍不存在");
        }
        String orderType = pri.optString("orderType");
        boolean whole = "whole".equals(orderType);
        JSONArray ids = pri.optJSONArray("chapterIds");
        Set<String> wanted = new HashSet<>();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            wanted.add(ids.optString(i));
        }
        int afterNum = pri.optInt("afterNum", 1);
        JSONArray bought = user.optJSONArray("bought") == null ? new JSONArray() : user.getJSONArray("bought");
        List<JSONObject> selected = new ArrayList<>();
        int price = 0;
        int free = 0;
        // a lot order (afterNum, no orderType) takes the afterNum chapters that follow chapterId
        boolean lot = pri.has("afterNum") && orderType.isEmpty();
        boolean after = false;
        JSONArray chapters = book.getJSONArray("chapters");
        for (int i = 0; i < chapters.length(); i++) {
            JSONObject c = chapters.getJSONObject(i);
            String id = c.getString("chapterId");
            boolean take = ids != null ? wanted.contains(id)
                    : whole || (lot ? after && selected.size() < afterNum
                    : selected.isEmpty() ? id.equals(pri.optString("chapterId")) : selected.size() < afterNum);
            after |= id.equals(pri.optString("chapterId"));
            if (take) {
                selected.add(c);
                if ("1".equals(c.optString("isCharge")) && !bought.toString().contains(JSONObject.quote(book.get("bookId") + "/" + id))) {
                    price += c.optInt("price");
                } else {
                    free++;
                }
            }
        }
        if (selected.isEmpty()) {
            return fail("章节不存在");
        }
        int pay = whole ? price * book.optInt("wholeDiscount", 100) / 100 : price;
        int balance = user.optInt("balance");
        JSONObject out = new JSONObject().put("remain", balance);
        if ("orderPage".equals(call)) {
            boolean enough = balance >= pay;
            String name = selected.get(0).getString("chapterName");
            return ok(out.put("bookName", book.get("bookName")).put("chapterName", selected.size() > 1 ? name + "等" + selected.size() + "章" : name)
                    .put("price", price + "看点").put("discount", pay < price ? pay + "看点" : "").put("select_num", selected.size()).put("free_num", free > 0 ? String.valueOf(free) : "")
                    .put("rUnit", "看点").put("vouchers", user.optInt("vouchers")).put("vUnit", "代金券")
                    .put("noticeInfo", enough ? "" : "余额不足，还差" + (pay - balance) + "看点").put("action", enough ? "1" : "2")
                    .put("actionTips", enough ? "确认购买" : "余额不足，去充值").put("orderType", orderType));
        }
        if (balance < pay) {
            return fail("余额不足");
        }
        user.put("balance", balance - pay);
        user.put("bought", bought);
        JSONArray infos = new JSONArray();
        for (JSONObject c : selected) {
            bought.put(book.get("bookId") + "/" + c.get("chapterId"));
            infos.put(new JSONObject(c.toString()).put("bookId", book.get("bookId")));
        }
        return ok(out.put("remain", balance - pay).put("chapterInfos", infos));
    }

    /** {"book": the book without its chapters, "chapters": its chapters}. */
    private static JSONObject detail(JSONObject book) throws JSONException {
        JSONObject copy = new JSONObject(book.toString());
        return new JSONObject().put("chapters", copy.remove("chapters")).put("book", copy);
    }

    private JSONObject find(String list, String key, String value) {
        JSONArray items = data.optJSONArray(list);
        for (int i = 0; items != null && i < items.length(); i++) {
            if (items.optJSONObject(i).optString(key).equals(value)) {
                return items.optJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject ok(JSONObject pri) throws JSONException {
        return new JSONObject().put("pub", new JSONObject().put("status", "0").put("msg", "ok")).put("pri", pri);
    }

    private static JSONObject fail(String msg) {
        try {
            return new JSONObject().put("pub", new JSONObject().put("status", "1").put("msg", msg)).put("pri", new JSONObject());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
