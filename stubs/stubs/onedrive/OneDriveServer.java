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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.LocalServer;

public final class OneDriveServer extends LocalServer {
    private static final Pattern ITEM_ACTION = Pattern.compile("/me/drive/special/approot:/(.+?):/(content|createUploadSession)");
    private static final Pattern ITEM = Pattern.compile("/me/drive/special/approot:/(.+)");
    private static final Pattern UPLOAD = Pattern.compile("/upload/([\\w-]+)");

    public final File directory;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Upload sessions to the file they write. */
    private final Map<String, File> sessions = new ConcurrentHashMap<>();

    public OneDriveServer(File directory) {
        this.directory = directory;
    }

    public OneDriveServer start(int port) throws IOException {
        directory.mkdirs();
        listen(port);
        return this;
    }

    public OneDriveServer start() throws IOException {
        return start(0);
    }

    /** A new access token for the account. */
    public String issueToken() {
        String token = newToken();
        tokens.add(token);
        return token;
    }

    @Override
    protected void handle(HttpExchange exchange) throws Exception {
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
                String id = newToken();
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

    public static void main(String[] args) throws IOException {
        OneDriveServer server = new OneDriveServer(new File(args[0])).start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Microsoft Graph on " + server.url() + " token " + server.issueToken());
    }
}
