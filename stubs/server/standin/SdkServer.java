// Stand-in for the game's servers (SDK account/pay API, resource host, WeChat-code service, fusion pay API, one-key login):
// an in-memory HTTP server on 127.0.0.1 that tests and the example start in-process. Each XxxEndpoints class
// registers the routes of one area; the state lives here and is cleared by reset().
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkServer {
    /** The example app key of the manifest's MR_APP_KEY meta-data. */
    public static final String APP_KEY = "demo_app_key_8f2c";

    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    public static class Call {
        public final String key;
        public final String path;
        public final Map<String, String> params;

        Call(String key, String path, Map<String, String> params) {
            this.key = key;
            this.path = path;
            this.params = params;
        }

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    public static class Account {
        public String uid, username, password, phone, token, deviceId, realName, idNumber;
    }

    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<String, Object> store = new ConcurrentHashMap<>();
    private int seq;
    private HttpServer http;

    public SdkServer() {
        reset();
    }

    public synchronized void reset() {
        routes.clear();
        calls.clear();
        accounts.clear();
        codes.clear();
        store.clear();
        InitEndpoints.register(this);
        LoginEndpoints.register(this);
        BindEndpoints.register(this);
        PayEndpoints.register(this);
        UserCenterEndpoints.register(this);
        CommonEndpoints.register(this);
        FusionEndpoints.register(this);
        OneKeyEndpoints.register(this);
    }

    /** Route key: "ct/ac" from the query (either may be empty), else the path. */
    public void on(String key, Endpoint endpoint) {
        routes.put(key, endpoint);
    }

    public SdkServer start() throws IOException {
        // Port 0 lets the system pick a free port. start() writes the resulting URL to the
        // mr.server system property, and stop() clears it.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        System.setProperty("mr.server", url());
        return this;
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("mr.server");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public List<Call> calls(String key) {
        List<Call> list = new ArrayList<>();
        for (Call c : calls) {
            if (c.key.equals(key)) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized String newUid() {
        // Uids and order numbers share this counter, which starts at 100001. reset() does not
        // restart it.
        return String.valueOf(100001 + seq++);
    }

    public Account account(String uid) {
        return uid == null ? null : accounts.get(uid);
    }

    public Account findAccount(String name) {
        for (Account a : accounts.values()) {
            if (name.equals(a.username) || name.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>(), params = new HashMap<>();
        parse(new String(readAll(ex.getRequestBody()), "UTF-8"), form);
        parse(ex.getRequestURI().getRawQuery(), params);
        String ct = params.get("ct"), ac = params.get("ac");
        params.putAll(form);
        String key = ct != null || ac != null ? (ct == null ? "" : ct) + "/" + (ac == null ? "" : ac) : ex.getRequestURI().getPath();
        Call call = new Call(key, ex.getRequestURI().getPath(), params);
        calls.add(call);
        Object body;
        Endpoint endpoint = routes.get(key);
        try {
            if (endpoint == null) {
                body = err(507, "api not exist");
            } else if (form.containsKey("sdkversion") && !sign(form).equals(form.get("sign"))) {
                body = err(506, "sign error");
            } else {
                body = endpoint.handle(call);
            }
        } catch (Exception e) {
            // An exception from a route, such as a bad cast of a store value, still gets HTTP 200
            // with code 506 and the exception text.
            body = err(506, String.valueOf(e));
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes("UTF-8");
        ex.getResponseHeaders().add("Content-Type", body instanceof byte[] ? "application/octet-stream" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** md5 of the fields sorted by name as "k=v&" (sign left out) followed by "key=" + APP_KEY. */
    public static String sign(Map<String, String> fields) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (!"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(sb.append("key=").append(APP_KEY).toString().getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** A success answer whose data holds the given name/value pairs, signed over its plain fields. */
    public static String ok(Object... kv) throws Exception {
        JSONObject data = new JSONObject();
        for (int n = 0; n + 1 < kv.length; n += 2) {
            data.put((String) kv[n], kv[n + 1]);
        }
        return ok(data);
    }

    public static String ok(JSONObject data) throws Exception {
        JSONObject parsed = new JSONObject(data.toString());
        Map<String, String> fields = new TreeMap<>();
        for (Iterator<String> it = parsed.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = parsed.opt(k);
            if (!(v instanceof JSONObject || v instanceof JSONArray)) {
                fields.put(k, String.valueOf(v));
            }
        }
        return new JSONObject().put("code", 0).put("msg", "ok").put("data", parsed).put("sign", sign(fields)).toString();
    }

    public static String err(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
