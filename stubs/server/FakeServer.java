package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server (the API that ApiInterface names, base URL
 * BaseApplication.DEV_HOST), which cannot be had here. It listens on 127.0.0.1 on a free port,
 * reads GET query and POST form parameters as Retrofit sends them, checks the "token" header on
 * every path but the guest login, and answers the {resultCode, msg, data} envelope that
 * component.net.Response reads. The work is done on the in-memory {@link Store} loaded from
 * seed.json beside this file; the *Api classes hold the paths.
 */
public final class FakeServer {
    /** Every path answers its result through this; errors through {@link ApiError}. */
    interface Handler {
        Object handle(Req req);
    }

    static final Gson GSON = new GsonBuilder().create();
    private static final String SEED = "stubs/server/seed.json";

    private static HttpServer http;
    private static Store store;
    private static final Map<String, Handler> ROUTES = new HashMap<>();

    private FakeServer() {
    }

    /**
     * Starts the server once per class loader (Robolectric keeps one per SDK, so later calls in
     * the same run get the running one) and returns its base URL, ending in "/".
     */
    public static synchronized String start() {
        if (http == null) {
            reset();
            CatalogApi.routes(ROUTES);
            OrderApi.routes(ROUTES);
            CustomerApi.routes(ROUTES);
            FinanceApi.routes(ROUTES);
            SortingApi.routes(ROUTES);
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            http.createContext("/", FakeServer::exchange);
            http.start();
        }
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Throws away everything recorded and reloads the seed state (logins included). */
    public static synchronized void reset() {
        store = Store.load(SEED);
    }

    /** The state the server works on, for tests to read what it recorded. */
    public static Store state() {
        return store;
    }

    private static void exchange(HttpExchange ex) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            Map<String, String> params = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Handler handler = ROUTES.get(path);
            if (handler == null) {
                throw new ApiError(404, "接口不存在: " + path);
            }
            Object data;
            synchronized (FakeServer.class) {
                Req req = new Req(store, params);
                store.requestHeaders.add(ex.getRequestHeaders());
                if (!path.startsWith("tenant/t/guest/")) {
                    req.employee = store.employeeByToken(ex.getRequestHeaders().getFirst("token"));
                    if (req.employee == null) {
                        throw new ApiError(401, "登录已失效，请重新登录");
                    }
                    req.token = ex.getRequestHeaders().getFirst("token");
                }
                data = handler.handle(req);
            }
            envelope.addProperty("resultCode", 200);
            envelope.addProperty("msg", "操作成功");
            if (data != null) {
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            }
        } catch (ApiError e) {
            envelope.addProperty("resultCode", e.code);
            envelope.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("resultCode", 500);
            envelope.addProperty("msg", "服务器异常: " + e);
        }
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A business or request error: answered as the envelope with this code and msg. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        static ApiError bad(String msg) {
            return new ApiError(400, msg);
        }
    }

    /** One request: its parameters, the logged-in employee and the state. */
    static final class Req {
        final Store store;
        final Map<String, String> params;
        Store.Employee employee;
        String token;

        Req(Store store, Map<String, String> params) {
            this.store = store;
            this.params = params;
        }

        /** The parameter, or null when absent or empty. */
        String str(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /** A parameter the path cannot do without: a missing one answers 400. */
        String need(String name) {
            String value = str(name);
            if (value == null) {
                throw ApiError.bad("缺少参数: " + name);
            }
            return value;
        }

        BigDecimal dec(String name) {
            String value = str(name);
            try {
                return value == null ? null : new BigDecimal(value);
            } catch (NumberFormatException e) {
                throw ApiError.bad("参数格式错误: " + name);
            }
        }

        BigDecimal needDec(String name) {
            need(name);
            return dec(name);
        }

        Integer integer(String name) {
            BigDecimal value = dec(name);
            return value == null ? null : value.intValue();
        }

        Boolean bool(String name) {
            String value = str(name);
            return value == null ? null : Boolean.valueOf(value);
        }

        /** A comma-joined id list (a trailing comma or a JSON array is taken too); null when absent. */
        List<String> ids(String name) {
            String value = str(name);
            if (value == null) {
                return null;
            }
            List<String> ids = new ArrayList<>();
            for (String id : value.replaceAll("[\\[\\]\"]", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            return ids;
        }

        /** A JSON list parameter (itemsJson, ordersJson) as Gson wrote it from the app's params. */
        <T> List<T> jsonList(String name, Class<T[]> type) {
            try {
                T[] items = GSON.fromJson(need(name), type);
                return items == null ? new ArrayList<>() : new ArrayList<>(List.of(items));
            } catch (RuntimeException e) {
                throw ApiError.bad("参数格式错误: " + name);
            }
        }

        /** The rows of the requested page (pageNum from 1, pageSize; all rows when absent). */
        <T> List<T> page(List<T> rows) {
            Integer num = integer("pageNum");
            Integer size = integer("pageSize");
            if (num == null || size == null || size <= 0) {
                return rows;
            }
            long from = Math.max(0, (long) (num - 1) * size);
            return from >= rows.size() ? new ArrayList<>()
                    : rows.subList((int) from, (int) Math.min(rows.size(), from + size));
        }

        /** {currentPage, pageSize, totalCount, totalPage, resultList} for the requested page. */
        JsonObject pageInfo(List<?> rows) {
            JsonObject page = new JsonObject();
            int size = integer("pageSize") == null ? Math.max(1, rows.size()) : Math.max(1, integer("pageSize"));
            page.addProperty("currentPage", integer("pageNum") == null ? 1 : integer("pageNum"));
            page.addProperty("pageSize", size);
            page.addProperty("totalCount", rows.size());
            page.addProperty("totalPage", (int) ((rows.size() + (long) size - 1) / size));
            page.add("resultList", GSON.toJsonTree(page(rows)));
            return page;
        }
    }
}
