/*
 * Stand-in for the Baidu net disk open API (a cloud storage the app syncs with, which a test
 * cannot reach): a small HTTP server on 127.0.0.1 that plays the OAuth host, the file API host
 * and the upload host at once, for one app (client id and secret). It hands out an authorization
 * code on oauth/2.0/authorize (a 302 to the redirect uri, as after the user allowed it), issues
 * tokens for the codes it handed out (each once) and for its refresh tokens on oauth/2.0/token,
 * and keeps real files in a directory: precreate, locateupload, superfile2 slices, create, search,
 * filemetas with a download link, and filemanager delete. A call with a token it did not issue
 * gets errno -6. The app's hosts (NetDiskApi.appInfo) default to PlatformConfigProvider.LOCAL_URL.
 * Run it from a test (new BaiduNetDiskServer(dir, clientId, secret).start()), or on its own:
 * java stubs.baidu.BaiduNetDiskServer DIR CLIENT_ID SECRET [PORT].
 */
package stubs.baidu;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.LocalServer;

/**
 * Acts as Baidu's OAuth, file API and upload hosts in one handler that dispatches on the path plus
 * the method query parameter. Every call other than OAuth and the /file/ links needs an access
 * token that token() issued. An upload runs in three steps: precreate opens a new upload id,
 * superfile2 stores each slice by partseq, and create joins slices 0 to n-1. create writes the
 * file only if each slice's MD5 matches block_list and the joined size matches size.
 */
public final class BaiduNetDiskServer extends LocalServer {
    public final File directory;
    public final String clientId;
    public final String clientSecret;
    /** Codes handed out and not used yet, with the redirect uri each was given for. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    /** The slices of each upload, by upload id and part number. */
    private final Map<String, Map<Integer, byte[]>> uploads = new ConcurrentHashMap<>();
    /** The file ids given out, by path under the directory. */
    private final Map<String, Long> ids = new ConcurrentHashMap<>();

    public BaiduNetDiskServer(File directory, String clientId, String clientSecret) {
        this.directory = directory;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    /** Starts on the port (0 for any free one); returns this. */
    public BaiduNetDiskServer start(int port) throws IOException {
        directory.mkdirs();
        listen(port);
        return this;
    }

    public BaiduNetDiskServer start() throws IOException {
        return start(0);
    }

    /** The file kept at a net disk path such as /apps/PassStore/data_db.zip. */
    public File file(String path) {
        return new File(directory, path);
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String method = query.get("method");
        requests.add(exchange.getRequestMethod() + " " + path + (method == null ? "" : "?method=" + method));
        if (path.equals("/oauth/2.0/authorize")) {
            authorize(exchange, query);
            return;
        }
        if (path.equals("/oauth/2.0/token")) {
            token(exchange, query);
            return;
        }
        if (path.startsWith("/file/")) {
            // A download link, valid with a token.
            File file = fileOf(Long.parseLong(path.substring("/file/".length())));
            if (!accessTokens.contains(query.get("access_token")) || file == null) {
                send(exchange, 403, new byte[0], null);
            } else {
                send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
            }
            return;
        }
        if (!accessTokens.contains(query.get("access_token"))) {
            JsonObject error = new JsonObject();
            error.addProperty("errno", -6);
            error.addProperty("errmsg", "invalid access token");
            sendJson(exchange, 200, error);
            return;
        }
        String key = path + "?" + method;
        switch (key) {
            case "/rest/2.0/xpan/nas?uinfo": {
                JsonObject user = ok();
                user.addProperty("baidu_name", "pan_user");
                user.addProperty("netdisk_name", "Pan User");
                user.addProperty("avatar_url", url() + "avatar.png");
                user.addProperty("vip_type", 0);
                user.addProperty("uk", 1001L);
                sendJson(exchange, 200, user);
                return;
            }
            case "/rest/2.0/xpan/file?precreate": {
                Map<String, String> form = query(new String(body, StandardCharsets.UTF_8));
                JsonArray blocks = gson.fromJson(form.get("block_list"), JsonArray.class);
                String uploadId = UUID.randomUUID().toString();
                uploads.put(uploadId, new ConcurrentHashMap<>());
                JsonObject reply = ok();
                reply.addProperty("path", form.get("path"));
                reply.addProperty("uploadid", uploadId);
                reply.addProperty("return_type", 1);
                JsonArray parts = new JsonArray();
                for (int i = 0; i < blocks.size(); i++) {
                    parts.add(i);
                }
                reply.add("block_list", parts);
                sendJson(exchange, 200, reply);
                return;
            }
            case "/rest/2.0/pcs/file?locateupload": {
                JsonObject reply = new JsonObject();
                reply.addProperty("error_code", 0);
                JsonArray servers = new JsonArray();
                JsonObject server = new JsonObject();
                server.addProperty("server", url().substring(0, url().length() - 1));
                servers.add(server);
                reply.add("servers", servers);
                sendJson(exchange, 200, reply);
                return;
            }
            case "/rest/2.0/pcs/superfile2?upload": {
                Map<Integer, byte[]> parts = uploads.get(query.get("uploadid"));
                byte[] part = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body).get("file");
                if (parts == null || part == null) {
                    sendJson(exchange, 200, error(31024, "no such upload"));
                    return;
                }
                parts.put(Integer.parseInt(query.get("partseq")), part);
                JsonObject reply = ok();
                reply.addProperty("md5", md5(part));
                sendJson(exchange, 200, reply);
                return;
            }
            case "/rest/2.0/xpan/file?create": {
                Map<String, String> form = query(new String(body, StandardCharsets.UTF_8));
                Map<Integer, byte[]> parts = uploads.remove(form.get("uploadid"));
                JsonArray blocks = gson.fromJson(form.get("block_list"), JsonArray.class);
                if (parts == null || parts.size() != blocks.size()) {
                    sendJson(exchange, 200, error(31363, "block miss in superfile2"));
                    return;
                }
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                for (int i = 0; i < blocks.size(); i++) {
                    byte[] part = parts.get(i);
                    if (part == null || !md5(part).equals(blocks.get(i).getAsString())) {
                        sendJson(exchange, 200, error(31363, "block miss in superfile2"));
                        return;
                    }
                    content.write(part);
                }
                if (content.size() != Long.parseLong(form.get("size"))) {
                    sendJson(exchange, 200, error(31061, "size mismatch"));
                    return;
                }
                File file = file(form.get("path"));
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), content.toByteArray());
                JsonObject reply = info(form.get("path"));
                reply.addProperty("errno", 0);
                sendJson(exchange, 200, reply);
                return;
            }
            case "/rest/2.0/xpan/file?search": {
                JsonArray list = new JsonArray();
                File[] files = file(query.get("dir")).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile() && file.getName().contains(query.get("key"))) {
                            list.add(info(query.get("dir") + "/" + file.getName()));
                        }
                    }
                }
                JsonObject reply = ok();
                reply.add("list", list);
                sendJson(exchange, 200, reply);
                return;
            }
            case "/rest/2.0/xpan/multimedia?filemetas": {
                JsonArray list = new JsonArray();
                for (com.google.gson.JsonElement id : gson.fromJson(query.get("fsids"), JsonArray.class)) {
                    File file = fileOf(id.getAsLong());
                    if (file != null) {
                        JsonObject meta = info(directory.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/'));
                        meta.addProperty("dlink", url() + "file/" + id.getAsLong() + "?sign=" + UUID.randomUUID());
                        list.add(meta);
                    }
                }
                JsonObject reply = ok();
                reply.add("list", list);
                sendJson(exchange, 200, reply);
                return;
            }
            case "/rest/2.0/xpan/file?filemanager": {
                // Only delete is served here. Baidu's filemanager also copies, moves and renames,
                // and this stub answers those with errno 2.
                if (!"delete".equals(query.get("opera"))) {
                    sendJson(exchange, 200, error(2, "unsupported opera"));
                    return;
                }
                // The body is form-encoded, whatever its content type says.
                Map<String, String> form = query(new String(body, StandardCharsets.UTF_8));
                for (com.google.gson.JsonElement item : gson.fromJson(form.get("filelist"), JsonArray.class)) {
                    file(item.getAsString()).delete();
                }
                sendJson(exchange, 200, ok());
                return;
            }
            default:
                sendJson(exchange, 200, error(2, "unknown method " + key));
        }
    }

    /** The user allowed the app: back to its redirect uri with a fresh code and its state. */
    private void authorize(HttpExchange exchange, Map<String, String> query) throws IOException {
        String redirect = query.get("redirect_uri");
        if (!clientId.equals(query.get("client_id")) || !"code".equals(query.get("response_type")) || redirect == null) {
            send(exchange, 400, "invalid_client".getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, redirect);
        String state = query.get("state");
        exchange.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + (state == null ? "" : "&state=" + URLEncoder.encode(state, "UTF-8")));
        send(exchange, 302, new byte[0], null);
    }

    private void token(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject error = new JsonObject();
        if (!clientId.equals(query.get("client_id")) || !clientSecret.equals(query.get("client_secret"))) {
            error.addProperty("error", "invalid_client");
            sendJson(exchange, 401, error);
            return;
        }
        String grant = query.get("grant_type");
        boolean valid;
        if ("authorization_code".equals(grant)) {
            String redirect = codes.remove(String.valueOf(query.get("code")));
            valid = redirect != null && redirect.equals(query.get("redirect_uri"));
        } else if ("refresh_token".equals(grant)) {
            valid = refreshTokens.remove(String.valueOf(query.get("refresh_token")));
        } else {
            valid = false;
        }
        if (!valid) {
            error.addProperty("error", "invalid_grant");
            sendJson(exchange, 400, error);
            return;
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.add(access);
        refreshTokens.add(refresh);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        token.addProperty("expires_in", 2592000);
        token.addProperty("scope", "basic netdisk");
        token.addProperty("session_key", "");
        token.addProperty("session_secret", "");
        sendJson(exchange, 200, token);
    }

    private JsonObject info(String path) throws IOException {
        File file = file(path);
        JsonObject info = new JsonObject();
        // Ids are handed out 1, 2, 3 in the order paths are first seen, and they live only in
        // memory. A new server therefore renumbers the same files, and fileOf finds a file only
        // after info has seen it. Baidu instead keeps a file's fs_id.
        info.addProperty("fs_id", ids.computeIfAbsent(path.startsWith("/") ? path : "/" + path, p -> (long) (ids.size() + 1)));
        info.addProperty("path", path.startsWith("/") ? path : "/" + path);
        info.addProperty("server_filename", file.getName());
        info.addProperty("size", file.length());
        info.addProperty("isdir", 0);
        info.addProperty("md5", md5(Files.readAllBytes(file.toPath())));
        return info;
    }

    private File fileOf(long id) {
        for (Map.Entry<String, Long> entry : ids.entrySet()) {
            if (entry.getValue() == id && file(entry.getKey()).isFile()) {
                return file(entry.getKey());
            }
        }
        return null;
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("errno", 0);
        reply.addProperty("request_id", UUID.randomUUID().toString());
        return reply;
    }

    private static JsonObject error(int errno, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errno", errno);
        reply.addProperty("errmsg", message);
        return reply;
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        BaiduNetDiskServer server = new BaiduNetDiskServer(new File(args[0]), args[1], args[2]).start(args.length > 3 ? Integer.parseInt(args[3]) : 0);
        System.out.println("Baidu net disk on " + server.url());
    }
}
