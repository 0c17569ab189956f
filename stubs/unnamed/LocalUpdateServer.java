package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's update server, on this machine (127.0.0.1). It holds the latest release
 * (none at first) and answers GET v1/app/update?channel=..&versionCode=.. with {code, msg, data}:
 * data is the release when its version code is above the one asked with, else null. Every request
 * is kept in requests. The UpdateChecker.KEY_SERVER setting points the app at it. By hand:
 * java -cp target/classes:GSON_JAR unnamed.LocalUpdateServer PORT [VERSION_CODE VERSION_NAME URL NOTES]
 */
public final class LocalUpdateServer {
    /** The latest release, as the server's JSON has it. */
    public static final class Release {
        public long versionCode;
        public String versionName;
        public String downloadUrl;
        public String notes;
        public String releaseNotes;
        public long minVersionCode;
    }

    public final List<String> requests = new ArrayList<>();
    public volatile Release latest;
    private final Gson gson = new Gson();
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

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (requests) {
            requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        }
        JsonObject answer = new JsonObject();
        int status = 200;
        if (!"GET".equals(exchange.getRequestMethod()) || !"/v1/app/update".equals(path)) {
            status = 404;
            answer.addProperty("code", 404);
            answer.addProperty("msg", "not found");
        } else {
            long asked = -1;
            String value = param(query, "versionCode");
            try {
                asked = value == null ? -1 : Long.parseLong(value);
            } catch (NumberFormatException e) {
                asked = -1;
            }
            Release release = latest;
            if (asked < 0) {
                answer.addProperty("code", 400);
                answer.addProperty("msg", "versionCode missing");
            } else {
                answer.addProperty("code", 0);
                answer.addProperty("msg", "ok");
                answer.add("data", release != null && release.versionCode > asked ? gson.toJsonTree(release) : null);
            }
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        LocalUpdateServer server = new LocalUpdateServer();
        if (args.length >= 3) {
            Release release = new Release();
            release.versionCode = Long.parseLong(args[1]);
            release.versionName = args[2];
            release.downloadUrl = args.length > 3 ? args[3] : null;
            release.releaseNotes = args.length > 4 ? args[4] : null;
            server.latest = release;
        }
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
