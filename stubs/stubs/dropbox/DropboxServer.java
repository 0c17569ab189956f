/*
 * Stand-in for Dropbox (a cloud storage the app signs in to and syncs with, which a test cannot
 * reach): a small HTTP server on 127.0.0.1 that plays the three Dropbox hosts the app uses, for
 * one registered app key and one signed-in user.
 * - The sign-in page, GET /1/connect?k=KEY&state=...&extra_query_params=code_challenge=...: the
 *   user is taken as signed in and agreeing, so it answers 302 to
 *   db-KEY://1/connect?oauth_token=oauth2code:&oauth_token_secret=CODE&uid=UID&state=STATE, with a
 *   new code kept for that key and PKCE challenge.
 * - POST /oauth2/token: a code it handed out (once, for its app key, with the verifier whose S256
 *   matches the challenge) or a refresh token gives a new access token, valid for expiresIn
 *   seconds.
 * - With a valid "Bearer" token: POST /2/users/get_current_account, and the files, kept as real
 *   files in a directory: POST /2/files/upload, /2/files/download (409 path/not_found for a
 *   missing file) and /2/files/delete_v2; "Dropbox-API-Arg" carries the path as in Dropbox.
 * Run it from a test (new DropboxServer(dir, key).start()), or on its own:
 * java stubs.dropbox.DropboxServer DIR KEY [PORT].
 */
package stubs.dropbox;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.LocalServer;

public final class DropboxServer extends LocalServer {
    public final File directory;
    public final String appKey;
    public String accountId = "dbid:AAH4f99T0taONIb-OurWxbNQ6ywGRopQngc";
    public String displayName = "Alice Liddell";
    public String email = "alice@example.org";
    /** How long an access token lasts, in seconds. */
    public long expiresIn = 14400;
    /** Codes handed out and not yet used: code to PKCE challenge. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Access tokens to the time they end (ms). */
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> refreshTokens = new ConcurrentHashMap<>();

    public DropboxServer(File directory, String appKey) {
        this.directory = directory;
        this.appKey = appKey;
    }

    /** Starts on the port (0 for any free one); returns this. */
    public DropboxServer start(int port) throws IOException {
        directory.mkdirs();
        listen(port);
        return this;
    }

    public DropboxServer start() throws IOException {
        return start(0);
    }

    @Override
    protected void handle(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        byte[] body = readAll(exchange.getRequestBody());
        if (method.equals("GET") && path.equals("/1/connect")) {
            connect(exchange, query(exchange.getRequestURI().getRawQuery()));
            return;
        }
        if (!method.equals("POST")) {
            send(exchange, 405, new byte[0], null);
            return;
        }
        if (path.equals("/oauth2/token")) {
            token(exchange, query(new String(body, StandardCharsets.UTF_8)));
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Long end = auth == null || !auth.startsWith("Bearer ") ? null : accessTokens.get(auth.substring(7));
        if (end == null || end < System.currentTimeMillis()) {
            sendJson(exchange, 401, error(end == null ? "invalid_access_token/" : "expired_access_token/"));
            return;
        }
        String arg = exchange.getRequestHeaders().getFirst("Dropbox-API-Arg");
        switch (path) {
            case "/2/users/get_current_account": {
                JsonObject account = new JsonObject();
                account.addProperty("account_id", accountId);
                JsonObject name = new JsonObject();
                name.addProperty("display_name", displayName);
                account.add("name", name);
                account.addProperty("email", email);
                sendJson(exchange, 200, account);
                return;
            }
            case "/2/files/upload": {
                File file = resolve(gson.fromJson(arg, JsonObject.class).get("path").getAsString());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), body);
                sendJson(exchange, 200, metadata(file));
                return;
            }
            case "/2/files/download": {
                File file = resolve(gson.fromJson(arg, JsonObject.class).get("path").getAsString());
                if (!file.isFile()) {
                    sendJson(exchange, 409, error("path/not_found/"));
                    return;
                }
                exchange.getResponseHeaders().set("Dropbox-API-Result", gson.toJson(metadata(file)));
                send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
                return;
            }
            case "/2/files/delete_v2": {
                File file = resolve(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).get("path").getAsString());
                if (!file.exists()) {
                    sendJson(exchange, 409, error("path_lookup/not_found/"));
                    return;
                }
                JsonObject result = new JsonObject();
                result.add("metadata", metadata(file));
                file.delete();
                sendJson(exchange, 200, result);
                return;
            }
            default:
                send(exchange, 404, new byte[0], null);
        }
    }

    private void connect(HttpExchange exchange, Map<String, String> query) throws IOException {
        Map<String, String> extra = query(query.get("extra_query_params"));
        String state = query.get("state");
        if (!appKey.equals(query.get("k")) || state == null || !"S256".equals(extra.get("code_challenge_method"))
                || extra.get("code_challenge") == null || !"code".equals(extra.get("response_type"))) {
            send(exchange, 400, "Invalid sign-in request".getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        String code = newToken();
        codes.put(code, extra.get("code_challenge"));
        String location = "db-" + appKey + "://1/connect?oauth_token=oauth2code:&oauth_token_secret=" + code
                + "&uid=" + enc(accountId) + "&state=" + enc(state);
        exchange.getResponseHeaders().set("Location", location);
        send(exchange, 302, new byte[0], null);
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws Exception {
        if (!appKey.equals(form.get("client_id"))) {
            sendJson(exchange, 400, oauthError("invalid_client"));
            return;
        }
        String grant = form.get("grant_type");
        boolean valid;
        if ("authorization_code".equals(grant)) {
            String challenge = form.get("code") == null ? null : codes.remove(form.get("code"));
            String verifier = form.get("code_verifier");
            valid = challenge != null && verifier != null && challenge.equals(s256(verifier));
        } else if ("refresh_token".equals(grant)) {
            valid = form.get("refresh_token") != null && refreshTokens.containsKey(form.get("refresh_token"));
        } else {
            sendJson(exchange, 400, oauthError("unsupported_grant_type"));
            return;
        }
        if (!valid) {
            sendJson(exchange, 400, oauthError("invalid_grant"));
            return;
        }
        String access = newToken();
        accessTokens.put(access, System.currentTimeMillis() + expiresIn * 1000L);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("expires_in", expiresIn);
        token.addProperty("token_type", "bearer");
        if ("authorization_code".equals(grant)) {
            String refresh = newToken();
            refreshTokens.put(refresh, true);
            token.addProperty("scope", "account_info.read files.content.read files.content.write");
            token.addProperty("refresh_token", refresh);
            token.addProperty("account_id", accountId);
            token.addProperty("uid", "12345");
        }
        sendJson(exchange, 200, token);
    }

    /** The file for a Dropbox path, or an error for one outside the directory. */
    private File resolve(String path) throws IOException {
        File file = new File(directory, path.startsWith("/") ? path.substring(1) : path);
        String root = directory.getCanonicalPath();
        if (!file.getCanonicalPath().startsWith(root + File.separator)) {
            throw new IOException("Path outside the storage: " + path);
        }
        return file;
    }

    private JsonObject metadata(File file) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty(".tag", "file");
        metadata.addProperty("name", file.getName());
        metadata.addProperty("path_display", "/" + directory.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/'));
        metadata.addProperty("size", file.length());
        return metadata;
    }

    private static JsonObject error(String summary) {
        JsonObject error = new JsonObject();
        error.addProperty("error_summary", summary);
        return error;
    }

    private static String s256(String verifier) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
    }

    public static void main(String[] args) throws IOException {
        DropboxServer server = new DropboxServer(new File(args[0]), args[1]).start(args.length > 2 ? Integer.parseInt(args[2]) : 0);
        System.out.println("Dropbox on " + server.url());
    }
}
