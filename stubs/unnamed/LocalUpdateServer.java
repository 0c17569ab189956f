package unnamed;

import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import stubs.LocalServer;

/**
 * Stand-in for the app's update server, on this machine (127.0.0.1). It holds the latest release
 * (none at first) and answers GET v1/app/update?channel=..&versionCode=.. with {code, msg, data}:
 * data is the release when its version code is above the one asked with, else null. Every request
 * is kept in requests. ServerSettings.baseUrl points the app at it. By hand:
 * java -cp target/classes:GSON_JAR unnamed.LocalUpdateServer PORT [VERSION_CODE VERSION_NAME URL NOTES]
 */
public final class LocalUpdateServer extends LocalServer {
    /** The latest release. */
    public volatile UpdateInfo latest;

    /** Starts on 127.0.0.1 at the port (0 for any free one) and returns the base URL. */
    public String start(int port) throws IOException {
        listen(port);
        return url();
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        JsonObject answer = new JsonObject();
        int status = 200;
        if (!"GET".equals(exchange.getRequestMethod()) || !"/v1/app/update".equals(path)) {
            status = 404;
            answer.addProperty("code", 404);
            answer.addProperty("msg", "not found");
        } else {
            long asked;
            String value = query(query).get("versionCode");
            try {
                asked = value == null ? -1 : Long.parseLong(value);
            } catch (NumberFormatException e) {
                asked = -1;
            }
            UpdateInfo release = latest;
            if (asked < 0) {
                answer.addProperty("code", 400);
                answer.addProperty("msg", "versionCode missing");
            } else {
                answer.addProperty("code", 0);
                answer.addProperty("msg", "ok");
                answer.add("data", release != null && release.versionCode > asked ? gson.toJsonTree(release) : null);
            }
        }
        sendJson(exchange, status, answer);
    }

    public static void main(String[] args) throws Exception {
        LocalUpdateServer server = new LocalUpdateServer();
        if (args.length >= 3) {
            UpdateInfo release = new UpdateInfo();
            release.versionCode = Long.parseLong(args[1]);
            release.versionName = args[2];
            release.downloadUrl = args.length > 3 ? args[3] : null;
            release.releaseNotes = args.length > 4 ? args[4] : null;
            server.latest = release;
        }
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
