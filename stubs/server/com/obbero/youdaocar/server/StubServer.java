// Stands in for the app's own backend (HttpUtils.BASE_URL): an HTTP server on 127.0.0.1 for every path the app calls.
package com.obbero.youdaocar.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers each API path (with or without the "/platform/" prefix) in the envelope
 * {"code":200,"message":…,"result":…}; a business error keeps HTTP 200 with another code. Pictures and
 * videos named in the data are served from files/ under "PHOTOSPATH/", and their names are turned into
 * URLs on this server's own address. A start loads seed.json afresh; all state lives in memory.
 */
public class StubServer {
    /** One API path; what it returns is the envelope's result (a byte[] is sent as a PNG instead). */
    interface Api {
        Object call(Req r);
    }

    /** A business error, answered with HTTP 200 and this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final String FILES = "PHOTOSPATH/";
    /** The web pages the app opens outside the API (the user agreement), served from files/. */
    private static final String PAGES = "file-server/subsidy/";
    private static final String FILE = "[\\w-]+\\.(png|jpe?g|gif|webp|mp4|html)";
    private static final Pattern FILE_NAMES = Pattern.compile(FILE + "(," + FILE + ")*");
    private static final Map<String, Api> ROUTES = new HashMap<>();
    static JSONObject db;
    static Map<String, byte[]> uploads;
    private static HttpServer server;
    private static ExecutorService pool;
    private static int seq;

    static {
        Content.routes(ROUTES);
        Account.routes(ROUTES);
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("服务已启动: http://127.0.0.1:" + port + "/platform/");
    }

    /** Starts with fresh seed data on the port (0 for a free one) and returns the port it is bound to. */
    public static synchronized int start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        stop();
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            db = JSON.parseObject(new String(read(in), StandardCharsets.UTF_8));
        }
        uploads = new HashMap<>();
        seq = 100;
        Account.reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/(platform/)?", "");
            Api api = ROUTES.get(path);
            if (path.startsWith(FILES) || path.startsWith(PAGES)) {
                file(ex, path.substring(path.lastIndexOf('/') + 1));
            } else if (api == null) {
                send(ex, 404, "text/plain;charset=utf-8", ("没有这个接口: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                Req r = new Req(ex);
                JSONObject out = new JSONObject(true);
                try {
                    Object result;
                    synchronized (StubServer.class) {
                        result = api.call(r);
                    }
                    if (result instanceof byte[]) {
                        send(ex, 200, "image/png", (byte[]) result);
                        return;
                    }
                    out.fluentPut("code", 200).fluentPut("message", r.message).fluentPut("result", result);
                } catch (Fail f) {
                    out.fluentPut("code", f.code).fluentPut("message", f.getMessage()).fluentPut("result", null);
                }
                String json = JSON.toJSONString(urls(out, r.base), SerializerFeature.WriteMapNullValue);
                send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Serves an uploaded avatar, an article page ("a1.html") or one of the placeholder files. */
    private static void file(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (StubServer.class) {
            data = uploads.get(name);
            if (data == null && name.matches("[\\w-]+\\.html")) {
                data = Content.html(name.substring(0, name.length() - 5));
            }
        }
        if (data == null && name.matches("[\\w-]+\\.\\w+")) {
            try (InputStream in = StubServer.class.getResourceAsStream("files/" + name)) {
                data = in == null ? null : read(in);
            }
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = ext.equals("html") ? "text/html;charset=utf-8" : ext.equals("mp4") ? "video/mp4"
                : "image/" + ext.replace("jpg", "jpeg");
        if (data == null) {
            send(ex, 404, "text/plain;charset=utf-8", ("没有这个文件: " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    /** A copy of the value in which every file name of the data ("red.png", "a.png,b.png") is a URL. */
    @SuppressWarnings("unchecked")
    private static Object urls(Object value, String base) {
        if (value instanceof Map) {
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                copy.put(e.getKey(), urls(e.getValue(), base));
            }
            return copy;
        }
        if (value instanceof List) {
            JSONArray copy = new JSONArray();
            for (Object o : (List<Object>) value) {
                copy.add(urls(o, base));
            }
            return copy;
        }
        if (value instanceof String && FILE_NAMES.matcher((String) value).matches()) {
            return base + ((String) value).replace(",", "," + base);
        }
        return value;
    }

    /** One request: its parameters (query string, or a form body), headers and body. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final HttpExchange ex;
        final byte[] body;
        final String base;
        String message = "操作成功";

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = read(ex.getRequestBody());
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/platform/" + FILES;
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String query) throws UnsupportedEncodingException {
            if (query == null) {
                return;
            }
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        String str(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        String need(String key, String message) {
            String value = str(key);
            if (value.isEmpty()) {
                throw fail(message);
            }
            return value;
        }

        int num(String key, int otherwise) {
            String value = str(key);
            try {
                return value.isEmpty() ? otherwise : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw fail("参数格式错误: " + key);
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The named part of a multipart body as {file name, bytes}, or null. */
        Object[] part(String name) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(header("Content-Type")));
            if (!boundary.find()) {
                return null;
            }
            byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            for (int at = indexOf(body, delimiter, 0), next; at >= 0; at = next) {
                next = indexOf(body, delimiter, at + delimiter.length);
                int head = indexOf(body, gap, at);
                if (next < 0 || head < 0 || head > next) {
                    return null;
                }
                String headers = new String(body, at, head - at, StandardCharsets.UTF_8);
                if (headers.contains("name=\"" + name + "\"")) {
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                    return new Object[]{file.find() ? file.group(1) : "", Arrays.copyOfRange(body, head + 4, next - 2)};
                }
            }
            return null;
        }
    }

    static Fail fail(String message) {
        return new Fail(500, message);
    }

    static String next(String prefix) {
        return prefix + (++seq);
    }

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String key : keys) {
            if (from.containsKey(key)) {
                o.put(key, from.get(key));
            }
        }
        return o;
    }

    /** The live objects of one seed list. */
    static List<JSONObject> rows(String name) {
        JSONArray array = db.getJSONArray(name);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    static JSONObject byId(String name, String id, String missing) {
        for (JSONObject o : rows(name)) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        throw fail(missing);
    }

    /** The page that pageNo (or pageNumber) and pageSize ask for, with PageHelper-style counts. */
    static JSONObject page(Req r, List<?> all) {
        int no = Math.max(1, r.num("pageNo", r.num("pageNumber", 1)));
        int size = Math.max(1, r.num("pageSize", 10));
        int from = (int) Math.min(all.size(), (long) (no - 1) * size);
        // Only pageNum, pageSize, total, pages and list are filled in this stub, unlike
        // PageHelper's PageInfo, which also carries fields such as size, startRow, endRow,
        // prePage, nextPage, isFirstPage, isLastPage, hasPreviousPage and hasNextPage.
        return obj("pageNum", no, "pageSize", size, "total", all.size(), "pages", (all.size() + size - 1) / size,
                "list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    /** yyyy-MM-dd of the day that many days ago (negative: ahead). */
    static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
