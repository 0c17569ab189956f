/*
 * Stand-in for OneDrive's Microsoft Graph (a cloud storage the app syncs with, which a test
 * cannot reach): a small HTTP server on 127.0.0.1 that keeps the app folder (approot) of one
 * account as real files in a directory. It accepts the access tokens it issued (issueToken; the
 * Microsoft sign-in stand-in hands them to the app) as "Bearer", and answers
 * GET /me/drive/special/approot:/NAME:/content (404 itemNotFound for a missing file),
 * POST /me/drive/special/approot:/NAME:/createUploadSession (an upload url on this server) and
 * DELETE /me/drive/special/approot:/NAME. An upload url takes the bytes with PUT and a
 * Content-Range that covers them all, without the token, as Graph's upload sessions do.
 * Run it from a test (new OneDriveServer(dir).start()), or on its own:
 * java stubs.onedrive.OneDriveServer DIR [PORT] (it prints a token).
 */
package stubs.onedrive;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OneDriveServer {
    private static final Pattern ITEM_ACTION = Pattern.compile("/me/drive/special/approot:/(.+?):/(content|createUploadSession)");
    private static final Pattern ITEM = Pattern.compile("/me/drive/special/approot:/(.+)");
    private static final Pattern UPLOAD = Pattern.compile("/upload/([\\w-]+)");

    public final File directory;
    /** Every request, as "METHOD /path", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Upload sessions to the file they write. */
    private final Map<String, File> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private HttpServer server;

    public OneDriveServer(File directory) {
        this.directory = directory;
    }

    public OneDriveServer start(int port) throws IOException {
        directory.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
            } finally {
                exchange.close();
            }
        });
        server.start();
        return this;
    }

    public OneDriveServer start() throws IOException {
        return start(0);
    }

    /** Graph's base address here: http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A new access token for the account. */
    public String issueToken() {
        String token = newId();
        tokens.add(token);
        return token;
    }

    private void handle(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        requests.add(method + " " + path);
        byte[] body = readAll(exchange.getRequestBody());
        Matcher m;
        if (method.equals("PUT") && (m = UPLOAD.matcher(path)).matches()) {
            upload(exchange, m.group(1), body);
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
            sendJson(exchange, 401, error("InvalidAuthenticationToken"));
            return;
        }
        if ((m = ITEM_ACTION.matcher(path)).matches()) {
            File file = resolve(m.group(1));
            if (method.equals("GET") && m.group(2).equals("content")) {
                if (!file.isFile()) {
                    sendJson(exchange, 404, error("itemNotFound"));
                    return;
                }
                send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
            } else if (method.equals("POST") && m.group(2).equals("createUploadSession")) {
                String id = newId();
                sessions.put(id, file);
                JsonObject session = new JsonObject();
                session.addProperty("uploadUrl", url() + "upload/" + id);
                session.addProperty("expirationDateTime", "2099-01-01T00:00:00Z");
                JsonArray ranges = new JsonArray();
                ranges.add("0-");
                session.add("nextExpectedRanges", ranges);
                sendJson(exchange, 200, session);
            } else {
                send(exchange, 405, new byte[0], null);
            }
        } else if (method.equals("DELETE") && (m = ITEM.matcher(path)).matches()) {
            File file = resolve(m.group(1));
            if (!file.isFile()) {
                sendJson(exchange, 404, error("itemNotFound"));
                return;
            }
            file.delete();
            send(exchange, 204, new byte[0], null);
        } else {
            sendJson(exchange, 400, error("invalidRequest"));
        }
    }

    private void upload(HttpExchange exchange, String id, byte[] body) throws IOException {
        File file = sessions.get(id);
        if (file == null) {
            sendJson(exchange, 404, error("itemNotFound"));
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        String whole = "bytes 0-" + (body.length - 1) + "/" + body.length;
        if (!whole.equals(range)) {
            sendJson(exchange, 416, error("invalidRange"));
            return;
        }
        sessions.remove(id);
        Files.write(file.toPath(), body);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", file.getName());
        item.addProperty("size", body.length);
        sendJson(exchange, 201, item);
    }

    /** The file of a name in the app folder, or an error for one outside it. */
    private File resolve(String name) throws IOException {
        File file = new File(directory, name);
        if (!file.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator)) {
            throw new IOException("Path outside the app folder: " + name);
        }
        return file;
    }

    private static JsonObject error(String code) {
        JsonObject inner = new JsonObject();
        inner.addProperty("code", code);
        JsonObject error = new JsonObject();
        error.add("error", inner);
        return error;
    }

    private String newId() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private void sendJson(HttpExchange exchange, int code, JsonObject json) throws IOException {
        send(exchange, code, gson.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        OneDriveServer server = new OneDriveServer(new File(args[0])).start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Microsoft Graph on " + server.url() + " token " + server.issueToken());
    }
}
