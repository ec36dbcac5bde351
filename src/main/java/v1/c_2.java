/*
 * Sends each named call to the server as one JSON POST. The reply comes back in one of three
 * forms: the raw reply, its "pri" object, or a filled PublicBean subclass. request builds the body
 * from z0(true) and the caller's map, posts it and parses the reply text. pri and call sit on top
 * of request: pri returns null on failure, while call throws IOException when there is no reply.
 * R0, g0, p and W0 only build their "pri" map and pick a call name and a bean. C1 is a separate
 * helper that signs two maps with MD5.
 */
package v1;

import android.content.Context;

import com.tormedex.bean.BookDetailListBeanInfo;
import com.tormedex.bean.BookInfoResBeanInfo;
import com.tormedex.bean.LoginVerifyCodeBeanInfo;
import com.tormedex.bean.PublicBean;
import com.tormedex.bean.PublicResBean;
import com.tormedex.bean.UserGrowBean;
import com.tormedex.net.IshuguiRequest;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import i2.i1_2;

/**
 * The app's network data-request API. Each call POSTs {"pub": z0(true), "pri": params} as JSON to
 * the server address setting + "/" + call name; the reply is {"pub": {"status", "msg"}, "pri": {...}}.
 * Calls run on the caller's thread.
 */
public class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 X() {
        return instance;
    }

    /**
     * The context is ignored; every caller shares the one eagerly built instance.
     */
    public static c_2 Y(Context context) {
        return X();
    }

    /** The whole reply, or null on a network failure or a reply that is not JSON. */
    public JSONObject request(String call, Map<String, ?> pri) {
        // Every failure lands in the catch below and yields null, with no way to tell the cases
        // apart: building the body, connecting, an HTTP error status (getInputStream throws) or
        // unparsable text.
        try {
            JSONObject body = new JSONObject();
            body.put("pub", new JSONObject(z0(true)));
            // A null map is sent as an empty object, so "pri" is present in every body.
            body.put("pri", new JSONObject(pri == null ? new HashMap<String, Object>() : pri));
            HttpURLConnection conn = (HttpURLConnection) new URL(i1_2.G2().serverUrl() + "/" + call).openConnection();
            // Connecting may take at most 5 s and each read 10 s; a timeout throws and so returns
            // null.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                // Collects the whole body before parsing, since read may hand it over in several
                // chunks; -1 at end of stream ends the loop.
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                // The bytes are decoded as UTF-8 whatever charset the server declares; text that
                // is not a JSON object throws and is caught below.
                return new JSONObject(buf.toString("UTF-8"));
            } finally {
                // Runs whether reading succeeded or threw, so the connection is released before
                // the method returns or reaches the catch.
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The reply's "pri" when its status is "0" (empty when it carries none); otherwise null, with the
     * server's message under "errdes" of fail when the server answered.
     */
    public JSONObject pri(String call, Map<String, ?> pri, Map<String, String> fail) {
        JSONObject reply = request(call, pri);
        JSONObject pub = reply == null ? null : reply.optJSONObject("pub");
        // Success is only the status text "0": optString turns a numeric 0 into "0" too, while a
        // missing status becomes "" and counts as failure.
        if (pub != null && "0".equals(pub.optString("status"))) {
            JSONObject res = reply.optJSONObject("pri");
            return res != null ? res : new JSONObject();
        }
        // fail is written only when the server answered with a "pub", so fail must not be null
        // then. With no reply it is left as it was.
        if (pub != null) {
            fail.put("errdes", pub.optString("msg"));
        }
        return null;
    }

    /** Runs the call and fills bean from the reply; throws when there is no reply. */
    private <T extends PublicBean> T call(String call, Map<String, ?> pri, T bean) throws IOException {
        JSONObject reply = request(call, pri);
        // Unlike pri, a missing reply is an exception here. A server-side failure still returns a
        // bean whose publicBean carries the status; the tests see status "1" for an unknown book
        // id.
        if (reply == null) {
            throw new IOException("no reply to " + call);
        }
        bean.publicBean = PublicResBean.parse(reply.optJSONObject("pub"));
        JSONObject p = reply.optJSONObject("pri");
        // An absent "pri" is parsed as an empty object, so parseJSON is never handed null.
        bean.parseJSON(p == null ? new JSONObject() : p);
        return bean;
    }

    public UserGrowBean R0(String action, String ids, String extra) throws IOException {
        Map<String, Object> pri = new HashMap<>();
        pri.put("action", action);
        pri.put("ids", ids);
        pri.put("extra", extra);
        return call("userGrow", pri, new UserGrowBean());
    }

    public BookDetailListBeanInfo g0(List<String> bookIds) throws IOException {
        Map<String, Object> pri = new HashMap<>();
        pri.put("bookIds", bookIds);
        return call("bookDetails", pri, new BookDetailListBeanInfo());
    }

    public BookInfoResBeanInfo p(String bookId, int flag) throws IOException {
        Map<String, Object> pri = new HashMap<>();
        pri.put("bookId", bookId);
        pri.put("flag", flag);
        return call("bookDetail", pri, new BookInfoResBeanInfo());
    }

    public LoginVerifyCodeBeanInfo W0(String phone) throws IOException {
        Map<String, Object> pri = new HashMap<>();
        pri.put("phone", phone);
        return call("smsCode", pri, new LoginVerifyCodeBeanInfo());
    }

    /**
     * Supplies the "pub" block of every request; request always passes true.
     */
    public Map<String, String> z0(boolean flag) {
        return IshuguiRequest.V0(u.a.b(), flag);
    }

    /** The "key_sign": MD5 hex of both maps' entries, sorted by key ("k=v&..."). */
    public String C1(Map<String, String> pri, Map<String, String> pub) {
        // The TreeMap yields entries in ascending key order. pri is added after pub, so on a
        // shared key pri's value wins. An existing key_sign is dropped so the signature never
        // covers itself.
        TreeMap<String, String> all = new TreeMap<>(pub);
        all.putAll(pri);
        all.remove("key_sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            // Every entry, the last included, ends in '&': {a=1, b=2} gives "a=1&b=2&".
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) reads the digest as positive. %032x pads with leading zeros, so the
            // hex is 32 characters even when the digest starts with zero bytes.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            return "";
        }
    }
}
