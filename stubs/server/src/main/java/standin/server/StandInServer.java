// Stand-in for the app's server: the HTTP side (routes, headers, JSON in and out) on 127.0.0.1 only.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the calls of the app's Retrofit interface (CashRegisterApi.kt) under "/" and under "/api/v1/", so the
 * app's api_url may be either http://127.0.0.1:PORT/ or http://127.0.0.1:PORT/api/v1/.
 * Use {@link #start(Path, int)} in-process, or main(seedFile, port) from the command line.
 */
public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX][X]");

    private final Store store;
    private final Receipts receipts;
    private final HttpServer http;
    private final ExecutorService threads;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private StandInServer(Store store, HttpServer http, ExecutorService threads) {
        this.store = store;
        this.receipts = new Receipts(store);
        this.http = http;
        this.threads = threads;
    }

    /** Loads the seed file and listens on 127.0.0.1:port (0 picks a free port; see {@link #port()}). */
    public static StandInServer start(Path seed, int port) throws IOException {
        return listen(new Store(seed), port);
    }

    private static StandInServer listen(Store store, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService threads = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        StandInServer server = new StandInServer(store, http, threads);
        http.createContext("/", server::handle);
        http.setExecutor(threads);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app as api_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/v1/";
    }

    /** Makes every issued token unknown, as an expired sign-in would (the app has no sign-out call). */
    public void expireSessions() {
        store.expireSessions();
    }

    /** Each request received so far, as "METHOD path X-License-Key" (the key part only when sent). */
    public List<String> requests() {
        return requests;
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    /** After stop(): a server on that port with this one's state, as when the server answers again. */
    public StandInServer answerAgain(int port) throws IOException {
        return listen(store, port);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: StandInServer <seed.json> <port>   (port 0 = any free port)");
            System.exit(2);
        }
        StandInServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("stand-in server listening on " + server.baseUrl() + " (port " + server.port() + ")");
        System.out.flush();
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/v1/")) path = path.substring("/api/v1".length());
            path = path.replaceAll("/+$", "");
            String key = ex.getRequestHeaders().getFirst("X-License-Key");
            requests.add(ex.getRequestMethod() + " " + path + (key == null ? "" : " " + key));
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            Object answer = route(ex, ex.getRequestMethod(), path, query);
            if (answer instanceof byte[] bytes) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "application/pdf", bytes);
            } else if (answer instanceof String text) {
                send(ex, 200, "text/plain; charset=utf-8", text);
            } else {
                int status = ex.getRequestMethod().equals("POST") && (path.equals("/shifts") || path.equals("/reports")) ? 201 : 200;
                send(ex, status, "application/json; charset=utf-8", GSON.toJson((JsonElement) answer));
            }
        } catch (ApiError e) {
            send(ex, e.status, "application/json; charset=utf-8", GSON.toJson(e.toJson()));
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(new ApiError(500, "Internal error: " + e).toJson()));
        } finally {
            ex.close();
        }
    }

    private Object route(HttpExchange ex, String method, String path, Map<String, String> q) throws IOException {
        if (method.equals("POST") && path.equals("/cashier/signin")) {
            return store.signIn(body(ex));
        }
        if (method.equals("POST") && path.matches("/bank/invoices/[^/]+/pay")) {
            return store.payments.payInvoice(path.split("/")[3]);   // the customer's bank, not the app: no cashier
        }
        // Every other call needs a signed-in cashier; the register (X-License-Key) is checked after the token.
        boolean known = path.matches("/cashier/(me|shift)|/cash-registers(/info|/go-offline|/go-online)?|/goods(/organization/settings|/groups)?|/tax|/integration/cart(/close|/[^/]+(/quantity)?)?"
                + "|/shifts(/close|/[^/]+)?|/reports(/search|/[^/]+/text)?|/receipts/[^/]+(/text|/pdf)?|/organization/text_logo\\.png"
                + "|/iban|/terminals|/prepayment-receipts|/invoices/[^/]+|/tap2phone/(terminals|connection_intent/[^/]+|get_session_token/[^/]+)"
                + "|/orders(/[^/]+|/integration/edit-order)?|/telephony/call|/prepayment-receipts/[^/]+(/return)?");
        if (!known) throw new ApiError(404, "Not found");
        Store.Cashier cashier = store.authorize(ex.getRequestHeaders().getFirst("Authorization"));
        String licenseKey = ex.getRequestHeaders().getFirst("X-License-Key");
        String client = ex.getRequestHeaders().getFirst("X-Client-Name");
        switch (method + " " + path) {
            case "GET /cashier/me": return store.cashierJson(cashier);
            case "GET /cashier/shift": return store.currentShift(cashier);
            case "GET /goods/organization/settings": return store.organizationSettings();
            case "GET /tax": return store.taxes();
            case "GET /cash-registers/info": return store.registerInfo(store.register(licenseKey));
            case "POST /cash-registers/go-offline": return OfflineSessions.goOffline(store, store.register(licenseKey), body(ex));
            case "POST /cash-registers/go-online": return OfflineSessions.goOnline(store, store.register(licenseKey));
            case "POST /receipts/sell-offline": return OfflineSessions.sellOffline(store, cashier, store.register(licenseKey), body(ex));
            case "GET /cash-registers":
                return store.registerList(q.get("fiscal_number"), number(q, "limit", 25, 1, 1000), number(q, "offset", 0, 0, Integer.MAX_VALUE));
            case "POST /shifts": return OfflineSessions.openShift(store, cashier, store.register(licenseKey), client, body(ex));
            case "POST /shifts/close": return store.closeShift(cashier, store.register(licenseKey), body(ex), client);
            case "POST /reports": return store.xReport(cashier, store.register(licenseKey));
            case "POST /receipts/service": return store.serviceReceipt(cashier, store.register(licenseKey), body(ex));
            case "POST /receipts/verify": return store.verifyReceipt(cashier, store.register(licenseKey), body(ex));
            case "POST /prepayment-receipts": return store.payments.prePayment(cashier, store.register(licenseKey), body(ex));
            case "GET /iban": return store.payments.ibans();
            case "GET /terminals": return store.payments.acquiringTerminals(store.register(licenseKey));
            case "POST /invoices/fiscalize":
                return store.payments.fiscalizeInvoice(cashier, store.register(licenseKey), body(ex),
                        "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/v1/");
            case "GET /tap2phone/terminals": return store.payments.tapToPhoneTerminals(store.register(licenseKey));
            case "POST /receipts/sell": {
                JsonObject draft = body(ex);
                return Receipts.isReturn(draft) ? receipts.sellReturn(cashier, store.register(licenseKey), draft) : store.sellReceipt(cashier, store.register(licenseKey), draft);
            }
            case "POST /receipts/cash-withdrawal": return receipts.cashWithdrawal(cashier, store.register(licenseKey), body(ex));
            case "GET /organization/text_logo.png": return receipts.textLogo(licenseKey);
            case "GET /receipts/search":
                return receipts.search(cashier, q.get("fiscal_code"), date(q, "from_date"), date(q, "to_date"), !"false".equalsIgnoreCase(q.get("self_receipts")),
                        "true".equalsIgnoreCase(q.get("desc")), number(q, "limit", 25, 1, 1000), number(q, "offset", 0, 0, Integer.MAX_VALUE));
            case "GET /goods":
                return store.goods(q.get("query"), q.get("barcode"), q.get("group_id"), "true".equalsIgnoreCase(q.get("without_group_only")),
                        q.get("order_by_name"), q.get("order_by_code"),
                        number(q, "limit", 25, 1, 1000), number(q, "offset", 0, 0, Integer.MAX_VALUE));
            case "GET /goods/groups":
                return store.catalogue.groups(q.get("search"), "true".equalsIgnoreCase(q.get("parent_groups_only")), q.get("parent_id"),
                        q.get("order_by_name"), number(q, "limit", 25, 1, 1000), number(q, "offset", 0, 0, Integer.MAX_VALUE));
            case "GET /integration/cart": return store.catalogue.cart();
            case "PUT /integration/cart": store.catalogue.putGood(body(ex)); return new JsonObject();
            case "DELETE /integration/cart": store.catalogue.clear(false); return new JsonObject();
            case "POST /integration/cart/close": store.catalogue.clear(true); return new JsonObject();
            case "GET /reports/search":
                return store.searchReports(store.register(licenseKey), date(q, "from_date"), date(q, "to_date"),
                        !"false".equalsIgnoreCase(q.get("desc")), number(q, "limit", 25, 1, 1000), number(q, "offset", 0, 0, Integer.MAX_VALUE));
            case "GET /orders":
                return store.orders.list(values(ex.getRequestURI().getRawQuery(), "status"), "true".equalsIgnoreCase(q.get("delivery_desc")),
                        date(q, "delivered_from_date"), date(q, "delivered_to_date"), !"false".equalsIgnoreCase(q.get("desc")),
                        number(q, "limit", 25, 1, 1000), number(q, "offset", 0, 0, Integer.MAX_VALUE));
            case "POST /orders/sync":
                store.register(licenseKey);
                return store.orders.sync();
            case "POST /orders/integration/edit-order": return store.orders.edit(body(ex));
            case "POST /telephony/call": return store.orders.call(body(ex));
            case "PATCH /orders/close": return store.orders.close(q.get("order_id"));
            case "GET /prepayment-receipts/search":
                return store.prePayments.search(q.get("search"), q.get("status"), date(q, "from_date"), date(q, "to_date"),
                        !"false".equalsIgnoreCase(q.get("desc")), number(q, "limit", 25, 1, 1000), number(q, "offset", 0, 0, Integer.MAX_VALUE));
            default:
                break;
        }
        if (method.equals("GET") && path.matches("/orders/[^/]+")) {
            return store.orders.get(path.substring("/orders/".length()));
        }
        if (path.matches("/prepayment-receipts/[^/]+(/return)?")) {
            String relationId = path.split("/")[2];
            if (method.equals("GET") && !path.endsWith("/return")) return store.prePayments.get(relationId);
            if (method.equals("POST") && path.endsWith("/return")) return store.prePayments.refund(cashier, store.register(licenseKey), relationId);
            if (method.equals("POST")) return store.prePayments.complete(cashier, store.register(licenseKey), relationId, body(ex));
        }
        if (method.equals("DELETE") && path.matches("/integration/cart/[^/]+")) {
            store.catalogue.removeGood(path.substring("/integration/cart/".length()));
            return new JsonObject();
        }
        if (method.equals("POST") && path.matches("/integration/cart/[^/]+/quantity")) {
            store.catalogue.setQuantity(path.split("/")[3], number(q, "count", 0, 1, Integer.MAX_VALUE));
            return new JsonObject();
        }
        if (method.equals("GET") && path.matches("/shifts/[^/]+") && !path.equals("/shifts/close")) {
            return store.shift(path.substring("/shifts/".length()));
        }
        if (path.matches("/invoices/[^/]+") && (method.equals("GET") || method.equals("DELETE"))) {
            String id = path.substring("/invoices/".length());
            if (method.equals("GET")) return store.payments.invoice(id);
            store.payments.deleteInvoice(id);
            return com.google.gson.JsonNull.INSTANCE;
        }
        if (method.equals("PUT") && path.matches("/tap2phone/connection_intent/[^/]+")) {
            return store.payments.connectionIntent(store.register(licenseKey), path.substring("/tap2phone/connection_intent/".length()));
        }
        if (method.equals("POST") && path.matches("/tap2phone/get_session_token/[^/]+")) {
            return store.payments.sessionToken(store.register(licenseKey), path.substring("/tap2phone/get_session_token/".length()), body(ex));
        }
        if (method.equals("GET") && path.matches("/receipts/[^/]+")) {
            return store.receipt(path.substring("/receipts/".length()));
        }
        if (method.equals("GET") && path.matches("/receipts/[^/]+/pdf")) {
            return receipts.pdf(path.substring("/receipts/".length(), path.length() - "/pdf".length()));
        }
        if (method.equals("GET") && path.matches("/receipts/[^/]+/text")) {
            String id = path.substring("/receipts/".length(), path.length() - "/text".length());
            return store.receiptText(id, number(q, "width", 32, 1, 1000));
        }
        if (method.equals("GET") && path.matches("/reports/[^/]+/text")) {
            String id = path.substring("/reports/".length(), path.length() - "/text".length());
            return store.reportText(id, number(q, "width", 32, 1, 1000));
        }
        throw new ApiError(405, "Method not allowed");
    }

    /** The JSON body as an object, or null when there is none (e.g. POST shifts sends no body). */
    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return null;
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            throw new ApiError(400, "Request body is not valid JSON");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(key, value);
        }
        return q;
    }

    /** Every value of a query key that repeats (e.g. status=A&status=B). */
    private static List<String> values(String raw, String key) {
        List<String> values = new java.util.ArrayList<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static int number(Map<String, String> q, String key, int fallback, int min, int max) {
        String v = q.get(key);
        if (v == null || v.isBlank()) return fallback;
        try {
            int n = Integer.parseInt(v.trim());
            if (n < min || n > max) throw new NumberFormatException();
            return n;
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Validation error", "must be a number from " + min + " to " + max, "type_error.integer", "query", key);
        }
    }

    /**
     * The app sends dates as yyyy-MM-dd'T'HH:mm:ssZ (e.g. +0200); an unencoded '+' arrives as a space, so it is put
     * back. A date without an offset is taken in the JVM's zone, as the app's own date pattern does.
     */
    private static Date date(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isBlank()) return null;
        String s = v.trim().replace(' ', '+');
        try {
            if (s.length() == 10) return Date.from(LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault()).toInstant());
            if (s.matches(".*([Zz]|[+-]\\d\\d(:?\\d\\d)?)$")) return Date.from(OffsetDateTime.parse(s, QUERY_DATE).toInstant());
            return Date.from(LocalDateTime.parse(s, QUERY_DATE).atZone(ZoneId.systemDefault()).toInstant());
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "Validation error", "invalid datetime format", "value_error.datetime", "query", key);
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        send(ex, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        // One exchange a connection: a client's pooled connection never outlives a stopped or restarted stand-in.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
