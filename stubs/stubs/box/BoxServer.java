/*
 * Stand-in for Box (a cloud storage the app signs in to and syncs with, which a test cannot
 * reach): a small HTTP server on 127.0.0.1 that plays the Box hosts the app uses, for one
 * registered app (client id and secret) and one signed-in user.
 * - The sign-in page, GET /oauth2/authorize?response_type=code&client_id=...&redirect_uri=...&state=...:
 *   the user is taken as signed in and agreeing, so it answers 302 to redirect_uri?code=CODE&state=STATE,
 *   with a new code kept for that client and redirect.
 * - POST /oauth2/token: a code it handed out (once, with the client's id and secret and the same
 *   redirect) or a refresh token (which is then used up) gives a new access token, valid for
 *   expiresIn seconds, and a new refresh token.
 * - With a valid "Bearer" token: GET /2.0/users/me, and the folders and files, kept as real
 *   files in a directory (an item's id comes from its path there, so a restarted server knows the
 *   files it holds): GET /2.0/folders/ID/items,
 *   POST /2.0/folders, POST /2.0/files/content and /2.0/files/ID/content (multipart "attributes"
 *   and "file"; 409 item_name_in_use for a name taken), GET /2.0/files/ID/content and
 *   DELETE /2.0/files/ID.
 * Run it from a test (new BoxServer(dir, clientId, secret).start()), or on its own:
 * java stubs.box.BoxServer DIR CLIENT_ID SECRET [PORT].
 */
package stubs.box;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import stubs.LocalServer;

public final class BoxServer extends LocalServer {
    private static final Pattern FILE_CONTENT = Pattern.compile("/2\\.0/files/(\\d+)/content");
    private static final Pattern FILE = Pattern.compile("/2\\.0/files/(\\d+)");
    private static final Pattern FOLDER_ITEMS = Pattern.compile("/2\\.0/folders/(\\d+)/items");

    public final File directory;
    public final String clientId;
    public final String clientSecret;
    public String userId = "11446498";
    public String userName = "Alice Liddell";
    public String login = "alice@example.org";
    /** How long an access token lasts, in seconds. */
    public long expiresIn = 3600;
    /** Codes handed out and not yet used: code to redirect_uri. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> refreshTokens = new ConcurrentHashMap<>();

    public BoxServer(File directory, String clientId, String clientSecret) {
        this.directory = directory;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public BoxServer start(int port) throws IOException {
        directory.mkdirs();
        listen(port);
        return this;
    }

    public BoxServer start() throws IOException {
        return start(0);
    }

    @Override
    protected synchronized void handle(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        byte[] body = readAll(exchange.getRequestBody());
        if (method.equals("GET") && path.equals("/oauth2/authorize")) {
            authorize(exchange, query(exchange.getRequestURI().getRawQuery()));
            return;
        }
        if (method.equals("POST") && path.equals("/oauth2/token")) {
            token(exchange, query(new String(body, StandardCharsets.UTF_8)));
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Long end = auth == null || !auth.startsWith("Bearer ") ? null : accessTokens.get(auth.substring(7));
        if (end == null || end < System.currentTimeMillis()) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer realm=\"Service\", error=\"invalid_token\"");
            send(exchange, 401, new byte[0], null);
            return;
        }
        Matcher m;
        if (method.equals("GET") && path.equals("/2.0/users/me")) {
            JsonObject user = new JsonObject();
            user.addProperty("type", "user");
            user.addProperty("id", userId);
            user.addProperty("name", userName);
            user.addProperty("login", login);
            sendJson(exchange, 200, user);
        } else if (method.equals("GET") && (m = FOLDER_ITEMS.matcher(path)).matches()) {
            File folder = find(m.group(1));
            if (folder == null || !folder.isDirectory()) {
                sendJson(exchange, 404, error("not_found"));
                return;
            }
            JsonArray entries = new JsonArray();
            for (File child : folder.listFiles()) {
                entries.add(item(id(child), child));
            }
            JsonObject result = new JsonObject();
            result.addProperty("total_count", entries.size());
            result.add("entries", entries);
            sendJson(exchange, 200, result);
        } else if (method.equals("POST") && path.equals("/2.0/folders")) {
            JsonObject request = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            File parent = find(request.getAsJsonObject("parent").get("id").getAsString());
            File folder = new File(parent, request.get("name").getAsString());
            if (folder.exists()) {
                sendJson(exchange, 409, error("item_name_in_use"));
                return;
            }
            folder.mkdir();
            sendJson(exchange, 201, item(id(folder), folder));
        } else if (method.equals("POST") && (path.equals("/2.0/files/content") || FILE_CONTENT.matcher(path).matches())) {
            upload(exchange, path, body);
        } else if (method.equals("GET") && (m = FILE_CONTENT.matcher(path)).matches()) {
            File file = find(m.group(1));
            if (file == null || !file.isFile()) {
                sendJson(exchange, 404, error("not_found"));
                return;
            }
            send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
        } else if (method.equals("DELETE") && (m = FILE.matcher(path)).matches()) {
            File file = find(m.group(1));
            if (file == null || !file.isFile()) {
                sendJson(exchange, 404, error("not_found"));
                return;
            }
            file.delete();
            send(exchange, 204, new byte[0], null);
        } else {
            sendJson(exchange, 404, error("not_found"));
        }
    }

    private void authorize(HttpExchange exchange, Map<String, String> query) throws IOException {
        String redirect = query.get("redirect_uri");
        if (!clientId.equals(query.get("client_id")) || !"code".equals(query.get("response_type")) || redirect == null || query.get("state") == null) {
            send(exchange, 400, "Invalid sign-in request".getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        String code = newToken();
        codes.put(code, redirect);
        exchange.getResponseHeaders().set("Location", redirect + "?code=" + code + "&state=" + enc(query.get("state")));
        send(exchange, 302, new byte[0], null);
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (!clientId.equals(form.get("client_id")) || !clientSecret.equals(form.get("client_secret"))) {
            sendJson(exchange, 400, oauthError("invalid_client"));
            return;
        }
        String grant = form.get("grant_type");
        boolean valid;
        if ("authorization_code".equals(grant)) {
            String redirect = form.get("code") == null ? null : codes.remove(form.get("code"));
            valid = redirect != null && (form.get("redirect_uri") == null || redirect.equals(form.get("redirect_uri")));
        } else if ("refresh_token".equals(grant)) {
            valid = form.get("refresh_token") != null && refreshTokens.remove(form.get("refresh_token")) != null;
        } else {
            sendJson(exchange, 400, oauthError("unsupported_grant_type"));
            return;
        }
        if (!valid) {
            sendJson(exchange, 400, oauthError("invalid_grant"));
            return;
        }
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, System.currentTimeMillis() + expiresIn * 1000L);
        refreshTokens.put(refresh, true);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("expires_in", expiresIn);
        token.addProperty("refresh_token", refresh);
        token.addProperty("token_type", "bearer");
        token.add("restricted_to", new JsonArray());
        sendJson(exchange, 200, token);
    }

    private void upload(HttpExchange exchange, String path, byte[] body) throws IOException {
        Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        if (!parts.containsKey("attributes") || !parts.containsKey("file")) {
            sendJson(exchange, 400, error("bad_request"));
            return;
        }
        JsonObject attributes = gson.fromJson(new String(parts.get("attributes"), StandardCharsets.UTF_8), JsonObject.class);
        Matcher version = FILE_CONTENT.matcher(path);
        String id;
        File file;
        if (version.matches()) {
            id = version.group(1);
            file = find(id);
            if (file == null || !file.isFile()) {
                sendJson(exchange, 404, error("not_found"));
                return;
            }
        } else {
            File parent = find(attributes.getAsJsonObject("parent").get("id").getAsString());
            if (parent == null || !parent.isDirectory()) {
                sendJson(exchange, 404, error("not_found"));
                return;
            }
            file = new File(parent, attributes.get("name").getAsString());
            if (file.exists()) {
                sendJson(exchange, 409, error("item_name_in_use"));
                return;
            }
            id = null;
        }
        Files.write(file.toPath(), parts.get("file"));
        if (id == null) {
            id = id(file);
        }
        JsonArray entries = new JsonArray();
        entries.add(item(id, file));
        JsonObject result = new JsonObject();
        result.addProperty("total_count", 1);
        result.add("entries", entries);
        sendJson(exchange, version.matches() ? 200 : 201, result);
    }

    /** An item's id, from its path under the directory; "0" is the top folder. */
    private String id(File file) {
        String path = directory.toPath().relativize(file.toPath()).toString();
        return path.isEmpty() ? "0" : String.valueOf(1000 + (path.hashCode() & 0x3fffffff));
    }

    /** The file or folder in the directory with that id, or null. */
    private File find(String id) throws IOException {
        try (Stream<Path> all = Files.walk(directory.toPath())) {
            return all.map(Path::toFile).filter(file -> id(file).equals(id)).findFirst().orElse(null);
        }
    }

    private static JsonObject item(String id, File file) {
        JsonObject item = new JsonObject();
        item.addProperty("type", file.isDirectory() ? "folder" : "file");
        item.addProperty("id", id);
        item.addProperty("name", file.getName());
        return item;
    }

    private static JsonObject error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("type", "error");
        error.addProperty("code", code);
        return error;
    }

    public static void main(String[] args) throws IOException {
        BoxServer server = new BoxServer(new File(args[0]), args[1], args[2]).start(args.length > 3 ? Integer.parseInt(args[3]) : 0);
        System.out.println("Box on " + server.url());
    }
}
