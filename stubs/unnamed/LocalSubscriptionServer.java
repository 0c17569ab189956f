package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own subscription server, on this machine (127.0.0.1). It answers the
 * v1/subscriptions calls with {code, msg, data} where data is the user's status. It can verify no
 * Google Play purchase, so every user is unpaid (no subscription) and no free trial is granted;
 * only a test's own call (activate) makes a purchase token one it reports as an active
 * subscription. Like the server, it answers a request without the app's headers (X-App-Id,
 * X-Version, X-Device-Id, X-EP) with code 400. Every request is kept in requests, in order, with its
 * headers.
 */
public final class LocalSubscriptionServer {
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> form;
        public final String contentType;
        /** The first value of each header, by its name in lower case. */
        public final Map<String, String> headers;

        Call(String method, String path, Map<String, String> form, String contentType, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.form = form;
            this.contentType = contentType;
            this.headers = headers;
        }
    }

    private static final String[] APP_HEADERS = {"X-App-Id", "X-Version", "X-Device-Id", "X-EP"};

    public final List<Call> requests = new ArrayList<>();
    private final Set<String> activeTokens = new HashSet<>();
    private String boundToken;
    private HttpServer server;

    /** Starts on 127.0.0.1 at the port (0 for any free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A test's own call: the purchase with this token is a paid, active subscription. */
    public synchronized void activate(String purchaseToken) {
        activeTokens.add(purchaseToken);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
        String answer;
        int status = 200;
        synchronized (this) {
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
            }
            requests.add(new Call(exchange.getRequestMethod(), path, form,
                    exchange.getRequestHeaders().getFirst("Content-Type"), headers));
            String missing = null;
            for (String name : APP_HEADERS) {
                String value = exchange.getRequestHeaders().getFirst(name);
                if (missing == null && (value == null || value.isEmpty())) {
                    missing = name;
                }
            }
            if (missing != null) {
                answer = "{\"code\":400,\"msg\":\"" + missing + " missing\"}";
            } else switch (path) {
                case "/v1/subscriptions/get":
                case "/v1/subscriptions/freeTrial":
                    answer = statusAnswer(boundToken);
                    break;
                case "/v1/subscriptions/bindGP":
                case "/v1/subscriptions/restore": {
                    String token = form.get("purchaseToken");
                    if (token == null) {
                        answer = "{\"code\":400,\"msg\":\"purchaseToken missing\"}";
                    } else {
                        if (activeTokens.contains(token)) {
                            boundToken = token;
                        }
                        answer = statusAnswer(activeTokens.contains(token) ? token : boundToken);
                    }
                    break;
                }
                default:
                    status = 404;
                    answer = "{\"code\":404,\"msg\":\"not found\"}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String statusAnswer(String token) {
        if (token == null || !activeTokens.contains(token)) {
            return "{\"code\":0,\"msg\":\"\",\"data\":{\"subscription\":null}}";
        }
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"subscription\":{\"active\":true,\"platform\":1,"
                + "\"offer\":{\"freeTrial\":false},\"items\":[]}}}";
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }
}
