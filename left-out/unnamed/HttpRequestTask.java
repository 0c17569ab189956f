/*
 * Runs one HTTP exchange over HttpURLConnection on the thread that calls run and reports the
 * outcome to a ResponseHandler. run wraps execute, which builds a GET with a query string or a
 * POST with a multipart or form-encoded body from the Session, adds its headers and any stored
 * WebView cookie, sends the request and reads the whole response into memory. Handlers flagged
 * async get failures through deliverFailure; the others receive Handler messages: 2 before, 0 on
 * success, 1 on failure and 3 after. The context, request and responseHandler fields must be set
 * before run, and boundary too for multipart posts; execute opens connection and run closes it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class HttpRequestTask implements Runnable {

    public Context context;
    public Session request;
    public HttpURLConnection connection;
    public ResponseHandler responseHandler;
    /**
     * Multipart delimiter; it must be non-null before a multipart post, since concat on a null
     * argument throws.
     */
    public String boundary;
    /**
     * Set once the opening "--boundary" line is written, so that each later part is preceded by
     * CRLF "--boundary" CRLF instead.
     */
    public boolean boundaryWritten;
    /**
     * 64 characters, sampled by the multipart loop.
     */
    public static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    public final void run() {
        // Read once, so every outcome of this run goes the same way: through deliverFailure, or
        // through numbered messages.
        boolean async = responseHandler.async;
        if (!async) responseHandler.sendMessage(responseHandler.obtainMessage(2));
        try {
            try {
                execute();
            } catch (Exception e) {
                // a cancelled request ends without any further message
                if (e instanceof InterruptedException || e instanceof InterruptedIOException)
                    return;
                // The message may be null; the non-async failure message carries the exception and
                // this text.
                String errorMsg = e.getMessage();
                if (async)
                    responseHandler.deliverFailure(e);
                else
                    responseHandler.sendMessage(responseHandler.obtainMessage(1, new Object[]{e, errorMsg}));
            }
        } finally {
            // Runs on success, failure and cancellation alike; connection is still null when
            // execute returned or threw before opening it.
            if (connection != null)
                connection.disconnect();
        }
        if (!async) responseHandler.sendMessage(responseHandler.obtainMessage(3));
    }

    public final void execute() throws Exception {
        Session request = this.request;
        // An already interrupted thread makes execute return quietly, and run then still sends
        // message 3 to a non-async handler.
        if (!Thread.currentThread().isInterrupted()) {
            byte[] entity = null;
            // 1 selects GET, 2 selects POST
            switch (MethodTypes.switchMap[RequestMethod.ordinalOf(1)]) {
                case 1:
                    String query = buildQuery(request.state);
                    if (!TextUtils.isEmpty(query)) {
                        request.token = request.token + "?" + query;
                    }
                    connection = (HttpURLConnection) new URL(request.token).openConnection();
                    connection.setRequestMethod("GET");
                    connection.setUseCaches(false);
                    break;

                case 2:
                    connection = (HttpURLConnection) new URL(request.token).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    URLConnection conn = connection;
                    // A CommonBase state gets a multipart body; any other non-null state is sent
                    // form-encoded through buildQuery, and a null one sends no body.
                    if (request.state instanceof CommonBase) {
                        conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=".concat(boundary));
                        OutputStream entityBytes = new ByteArrayOutputStream();
                        RequestParams p = request.state;
                        if (p != null) {
                            String encodedKey, encodedValue;
                            // With boundary B and params a=1, b=2, the body becomes "--B\r\n", the
                            // part a, "\r\n--B\r\n", the part b, then "\r\n--B--\r\n", each part
                            // being the disposition header, a blank line and the value.
                            byte[] endEntry, endBoundary = ("\r\n--" + boundary + "\r\n").getBytes();
                            for (Map.Entry entry : (Set<Map.Entry>) p.params.entrySet()) {
                                // Entries with an empty key or value are skipped here and in
                                // buildQuery; a key or value that is not a String throws
                                // ClassCastException, which run reports as a failure.
                                if (TextUtils.isEmpty((CharSequence) entry.getKey()) ||
                                        TextUtils.isEmpty((CharSequence) entry.getValue()))
                                    continue;
                                encodedKey = URLEncoder.encode((String) entry.getKey(), "UTF-8");
                                // Names and values are URL-encoded even inside parts, so "a b" is
                                // sent as "a+b".
                                encodedValue = URLEncoder.encode((String) entry.getValue(), "UTF-8");
                                Random random = new Random();
                                // the picked characters are not used
                                for (int i = 0; i < 30; i++) {
                                    char c = BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)];
                                }
                                endEntry = endBoundary;
                                if (!boundaryWritten) {
                                    boundaryWritten = true;
                                    endEntry = ("--" + boundary + "\r\n").getBytes();
                                    entityBytes.write(endEntry);
                                } else {
                                    entityBytes.write(endEntry);
                                }
                                entityBytes.write(("Content-Disposition: form-data; name=\"" + encodedKey + "\"" + "\r\n" + "\r\n").getBytes());
                                entityBytes.write(encodedValue.getBytes());
                            }
                        }
                        // The closing delimiter is written only if some part was; if every entry
                        // was skipped, the entity is an empty array and the write below sends
                        // nothing.
                        if (boundaryWritten)
                            entityBytes.write(("\r\n--" + boundary + "--\r\n").getBytes());
                        // the multipart body is sent as the request entity
                        ((CommonBase) request.state).getClass();
                        entity = ((ByteArrayOutputStream) entityBytes).toByteArray();
                    } else {
                        if (request.state != null) {
                            // Same text as a GET query, e.g. "a=1&b=2", as UTF-8 bytes.
                            entity = buildQuery(request.state).getBytes("UTF-8");
                        }
                    }
                    break;

                default:
                    // Returns before any connection is opened, so run has nothing to disconnect.
                    Logger2.error("GET" + " method not support");
                    return;
            }

            // 15-second limit on establishing the connection.
            connection.setConnectTimeout(15000);
            URLConnection conn = connection;
            String userAgent = null;
            if (!TextUtils.isEmpty(userAgent))
                conn.setRequestProperty("User-Agent", userAgent);
            conn = connection;
            // Applied after Content-Type, so an entry with that name replaces the multipart
            // header.
            HashMap headers = request.attributes;
            if (headers != null) {
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    conn.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            conn = connection;
            try {
                CookieSyncManager.createInstance(context);
                String storedCookie = CookieManager.getInstance().getCookie("https://" + new URI(request.token).getHost());
                // only the log level is read here; nothing is logged
                int level = LogConfig.level;
                String cookieHeader = "";
                if (!TextUtils.isEmpty(storedCookie)) {
                    if (!TextUtils.isEmpty(storedCookie)) {
                        // The ";" appended here is cut off again by the substring, so the header
                        // equals the stored cookie string.
                        cookieHeader = storedCookie + ";";
                    }
                    if (!TextUtils.isEmpty(cookieHeader)) {
                        conn.setRequestProperty("Cookie", cookieHeader.substring(0, cookieHeader.length() - 1));
                    }
                }
            } catch (Exception e) {
                e.toString();
                int level = LogConfig.level;
            }
            // Written only after every header is set, since getOutputStream commits the request
            // headers; a null entity (GET or null state) never opens the output stream.
            if (entity != null) {
                OutputStream outStream = connection.getOutputStream();
                outStream.write(entity);
                outStream.flush();
                outStream.close();
            }

            // Error statuses are read from the error stream, so the non-200 branch sees their
            // status and body.
            int status = connection.getResponseCode();
            InputStream stream = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] responseBytes = stream != null ? convertToByteArray(stream) : null;
            if (responseBytes != null) {
                new String(responseBytes);
                int level = LogConfig.level;
            }

            HttpURLConnection cn = connection;
            HashMap<String, String> map = new HashMap<String, String>();
            // Built with put, so when several header lines share a name only the last one is kept
            // in the map.
            for (int i = 0; i < cn.getHeaderFields().size(); i++)
                map.put(cn.getHeaderFieldKey(i), cn.getHeaderField(i));

            int level = LogConfig.level;

            // An interrupt during the exchange ends as InterruptedException, which run treats as a
            // cancellation, so the handler hears neither success nor failure.
            if (Thread.currentThread().isInterrupted())
                throw new InterruptedException("the request has been cancelled");

            if (stream != null && responseBytes == null)
                throw new IOException("the response body could not be read");

            ResponseHandler responseHandler1 = responseHandler;
            // Only exactly 200 counts as success; 204 or 302, for example, take the failure branch
            // with statusCode set.
            if (status == 200) {
                if (responseHandler1.async) {
                    if (responseBytes != null)
                        new String(responseBytes);
                } else
                    responseHandler1.sendMessage(responseHandler1.obtainMessage(0,
                            new Object[]{Integer.valueOf(status), map, responseBytes}));
            } else {
                String body = null;
                if (responseBytes != null) body = new String(responseBytes);
                // The body text, possibly null, becomes the exception's message; non-async
                // handlers get it again as the second element of message 1.
                HttpException2 e = new HttpException2(body);
                e.statusCode = status;
                if (responseHandler1.async)
                    responseHandler1.deliverFailure(e);
                else
                    responseHandler1.sendMessage(responseHandler1.obtainMessage(1, new Object[]{e, body}));
                return;
            }
        }
    }

    /**
     * Joins the entries with a non-empty key and value as URL-encoded key=value pairs separated by
     * "&", in the map's iteration order; {q: "a b", n: ""} gives "q=a+b". Null params, a null map
     * or no usable entries give "".
     */
    public static String buildQuery(RequestParams params) {
        StringBuilder res = new StringBuilder();
        if (params != null && params.params != null) {
            String encodedKey, encodedValue;
            for (Map.Entry entry : (Set<Map.Entry>) params.params.entrySet()) {
                if (TextUtils.isEmpty((CharSequence) entry.getKey()) ||
                        TextUtils.isEmpty((CharSequence) entry.getValue()))
                    continue;
                try {
                    encodedKey = URLEncoder.encode((String) entry.getKey(), "UTF-8");
                    encodedValue = URLEncoder.encode((String) entry.getValue(), "UTF-8");
                    res.append(encodedKey);
                    res.append("=");
                    res.append(encodedValue);
                    res.append("&");
                } catch (UnsupportedEncodingException ex) {
                    ex.getMessage();
                    int level = LogConfig.level;
                }
            }
        }
        if (!TextUtils.isEmpty(res)) {
            // Drops the trailing "&"; the emptiness check keeps deleteCharAt off an empty builder,
            // where index -1 would throw.
            res.deleteCharAt(res.length() - 1);
        }
        return res.toString();
    }

    /**
     * Reads the whole stream into memory in 8 KiB chunks and returns the bytes, or null after an
     * IOException; both streams are closed on every path, and failures to close are printed and
     * ignored.
     */
    private static byte[] convertToByteArray(InputStream inputStream) {
        BufferedInputStream bufferedInput = new BufferedInputStream(inputStream);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        BufferedOutputStream bufferedOutput = new BufferedOutputStream(byteArrayOutputStream);
        int length;
        byte[] buffer = new byte[1024 * 8];
        try {
            while ((length = bufferedInput.read(buffer)) > 0) {
                bufferedOutput.write(buffer, 0, length);
            }
            bufferedOutput.flush();
            byte[] toByteArray = byteArrayOutputStream.toByteArray();
            try {
                bufferedOutput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bufferedInput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return toByteArray;
        } catch (IOException e2) {
            e2.printStackTrace();
            try {
                bufferedOutput.close();
            } catch (IOException e22) {
                e22.printStackTrace();
            }
            try {
                bufferedInput.close();
            } catch (IOException e222) {
                e222.printStackTrace();
            }
            return null;
        } catch (Throwable th) {
            try {
                bufferedOutput.close();
            } catch (IOException e2222) {
                e2222.printStackTrace();
            }
            try {
                bufferedInput.close();
            } catch (IOException e22222) {
                e22222.printStackTrace();
            }
            // Streams are closed first, then any unchecked error propagates to the caller
            // unchanged.
            throw th;
        }
    }
}
