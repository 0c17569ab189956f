/*
 * Stand-in for a WebDAV server (a cloud storage the app syncs with, which a test cannot reach):
 * a small HTTP server on 127.0.0.1 that keeps real files in a directory and answers the WebDAV
 * methods a client needs - PROPFIND (Depth 0 or 1), GET, PUT, DELETE and MKCOL - for one account
 * signed in with Basic authentication. Run it from a test (new WebDavServer(dir, user, password)
 * .start()), or on its own: java stubs.webdav.WebDavServer DIR USER PASSWORD [PORT].
 */
package stubs.webdav;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import stubs.LocalServer;

public final class WebDavServer extends LocalServer {
    /** The path the storage is served under: http://127.0.0.1:PORT/dav/ */
    public static final String ROOT = "/dav/";

    public final File directory;
    public final String user;
    public final String password;

    public WebDavServer(File directory, String user, String password) {
        this.directory = directory;
        this.user = user;
        this.password = password;
    }

    /** Starts on the port (0 for any free one); returns this. */
    public WebDavServer start(int port) throws IOException {
        directory.mkdirs();
        listen(port);
        return this;
    }

    public WebDavServer start() throws IOException {
        return start(0);
    }

    /** The address a user types into the app: http://127.0.0.1:PORT/dav/ */
    @Override
    public String url() {
        return super.url() + ROOT.substring(1);
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        requests.add(method + " " + path);
        byte[] body = readAll(exchange.getRequestBody());
        String expected = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        // Only the single account given to the constructor is accepted, and only through Basic
        // authentication.
        if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"webdav\"");
            send(exchange, 401, new byte[0], null);
            return;
        }
        File file = resolve(path);
        if (file == null) {
            send(exchange, 404, new byte[0], null);
            return;
        }
        switch (method) {
            case "PROPFIND":
                propfind(exchange, path, file);
                return;
            case "GET":
                if (!file.isFile()) {
                    send(exchange, 404, new byte[0], null);
                } else {
                    send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
                }
                return;
            case "PUT":
                if (!file.getParentFile().isDirectory()) {
                    send(exchange, 409, new byte[0], null);
                } else if (file.isDirectory()) {
                    send(exchange, 405, new byte[0], null);
                } else {
                    boolean existed = file.exists();
                    File temp = new File(file.getParentFile(), "." + file.getName() + ".part");
                    Files.write(temp.toPath(), body);
                    Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    send(exchange, existed ? 204 : 201, new byte[0], null);
                }
                return;
            case "DELETE":
                if (!file.exists() || file.equals(directory)) {
                    send(exchange, 404, new byte[0], null);
                } else {
                    deleteTree(file);
                    send(exchange, 204, new byte[0], null);
                }
                return;
            case "MKCOL":
                if (file.exists()) {
                    send(exchange, 405, new byte[0], null);
                } else if (!file.getParentFile().isDirectory()) {
                    send(exchange, 409, new byte[0], null);
                } else {
                    send(exchange, file.mkdir() ? 201 : 500, new byte[0], null);
                }
                return;
            default:
                exchange.getResponseHeaders().add("Allow", "PROPFIND, GET, PUT, DELETE, MKCOL");
                send(exchange, 405, new byte[0], null);
        }
    }

    /** The file for a path under ROOT, or null for a path outside it. */
    private File resolve(String path) throws IOException {
        if (!path.startsWith(ROOT) && !path.equals(ROOT.substring(0, ROOT.length() - 1))) {
            return null;
        }
        String relative = path.length() > ROOT.length() ? path.substring(ROOT.length()) : "";
        File file = new File(directory, relative);
        String root = directory.getCanonicalPath();
        String canonical = file.getCanonicalPath();
        if (!canonical.equals(root) && !canonical.startsWith(root + File.separator)) {
            return null;
        }
        return file;
    }

    private void propfind(HttpExchange exchange, String path, File file) throws IOException {
        if (!file.exists()) {
            send(exchange, 404, new byte[0], null);
            return;
        }
        String depth = exchange.getRequestHeaders().getFirst("Depth");
        List<File> files = new ArrayList<>();
        files.add(file);
        // Only a Depth of exactly 1 lists the children. A missing Depth, or "infinity", answers
        // for the resource alone, unlike RFC 4918, where a missing Depth means infinity. Names
        // that start with a dot, such as the temporary files that PUT writes, are left out of the
        // listing.
        if (file.isDirectory() && "1".equals(depth)) {
            File[] children = file.listFiles((dir, name) -> !name.startsWith("."));
            if (children != null) {
                for (File child : children) {
                    files.add(child);
                }
            }
        }
        // The request body is never read here, so any prop or allprop request gets the same
        // answer. Each entry carries only resourcetype, getcontentlength and getlastmodified,
        // where a WebDAV server returns the properties that were asked for.
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<d:multistatus xmlns:d=\"DAV:\">\n");
        for (File f : files) {
            String href = f.equals(file) ? path : (path.endsWith("/") ? path : path + "/") + f.getName() + (f.isDirectory() ? "/" : "");
            xml.append("<d:response><d:href>").append(href).append("</d:href><d:propstat><d:prop>")
                    .append(f.isDirectory() ? "<d:resourcetype><d:collection/></d:resourcetype>" : "<d:resourcetype/>")
                    .append("<d:getcontentlength>").append(f.isDirectory() ? 0 : f.length()).append("</d:getcontentlength>")
                    .append("<d:getlastmodified>").append(http.format(new Date(f.lastModified()))).append("</d:getlastmodified>")
                    .append("</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>\n");
        }
        xml.append("</d:multistatus>\n");
        send(exchange, 207, xml.toString().getBytes(StandardCharsets.UTF_8), "application/xml; charset=utf-8");
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    public static void main(String[] args) throws IOException {
        WebDavServer server = new WebDavServer(new File(args[0]), args[1], args[2]).start(args.length > 3 ? Integer.parseInt(args[3]) : 0);
        System.out.println("WebDAV on " + server.url());
    }
}
