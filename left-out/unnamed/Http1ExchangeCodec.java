/*
 * Writes HTTP/1.1 requests and reads responses over a connection's buffered sink and source,
 * tracking progress in the int state. writeHeaders moves 0 to 1 and createRequestBody moves 1 to
 * 2. readResponseHeaders accepts 0 to 3 and ends at 3 for informational codes or 4 otherwise. Each
 * response body source needs 4 and sets 5. Calls out of order go to StateErrors.illegalState and
 * return null, and body sources are given this codec.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.net.Proxy;

public final class Http1ExchangeCodec implements ExchangeCodec {
    /**
     * Fixed header set with one name and value pair, built once in the static block.
     */
    public static final Headers TRAILER_FIELDS;
    public final HttpClient client;
    public final RouteConnection connection;
    public final Streams streams;
    /**
     * Reads the status line and headers from the same source the body sources use, so headers must
     * be read before a body source is opened.
     */
    public final HeaderReader headerReader;
    public int state;

    static {
        new Companion(0);
        HeadersFactory headersFactory = Headers.BUILDER;
        String[] namesAndValues = {"OkHttp-Response-Body", "Truncated"};
        headersFactory.getClass();
        TRAILER_FIELDS = HeadersFactory.of(namesAndValues);
    }

    public Http1ExchangeCodec(HttpClient client, RouteConnection connection, Streams streams) {
        this.client = client;
        this.connection = connection;
        this.streams = streams;
        this.headerReader = new HeaderReader((RealBufferedSource) streams.source);
    }

    @Override
    public final void cancel() {
        this.connection.cancel();
    }

    @Override
    public final Source openResponseBody(Response response) {
        // Chooses the body source by the same order as contentLength: no body, then chunked, then
        // a parsed length, then read to end.
        Request request = response.request;
        // A response without a body still gets a fixed source of length 0, which needs state 4.
        if (!HttpHeaders.hasBody(response)) {
            return newKnownLengthSink(request.url, 0L);
        }
        String transferEncoding = response.headers.get("Transfer-Encoding");
        if ("chunked".equalsIgnoreCase(transferEncoding)) {
            HttpUrl chunkedUrl = request.url;
            if (this.state == 4) {
                this.state = 5;
                return new ChunkedSource(this, chunkedUrl);
            }
            StateErrors.illegalState(this.state, "state: ");
            return null;
        }
        // A parsed value of -1 is treated as an unknown length.
        long contentLength = ContentLengths.parse(response);
        if (contentLength != -1L) {
            return newKnownLengthSink(request.url, contentLength);
        }
        HttpUrl url = request.url;
        if (this.state != 4) {
            StateErrors.illegalState(this.state, "state: ");
            return null;
        }
        this.state = 5;
        // When no length is known, the body is read until the stream ends, and the connection's
        // release is called before that source is returned.
        this.connection.release();
        return new UnknownLengthSource(this, url);
    }

    @Override
    public final void writeRequest(Request request) {
        RequestLine requestLine = RequestLine.INSTANCE;
        Proxy.Type type = this.connection.getRoute().proxy.type();
        requestLine.getClass();
        StringBuilder builder = new StringBuilder();
        builder.append(request.method);
        builder.append(' ');
        HttpUrl url = request.url;
        // Plain HTTP through an HTTP proxy sends the absolute URL as request target.
        if (!Equality.areEqual(url.scheme, "https") && type == Proxy.Type.HTTP) {
            builder.append(url);
        } else {
            // Origin form: the encoded path, plus "?query" when a query exists, e.g. /a/b?x=1.
            String path = url.encodedPath();
            String query = url.encodedQuery();
            builder.append(query != null ? path + "?" + query : path);
        }
        // Example result: GET /a/b?x=1 HTTP/1.1.
        String line = builder.append(" HTTP/1.1").toString();
        // writeHeaders needs state 0, so a second writeRequest on this codec fails.
        writeHeaders(request.headers, line);
    }

    @Override
    public final void flushRequest() {
        ((RealBufferedSink) this.streams.sink).flush();
    }

    @Override
    public final long contentLength(Response response) {
        // Returns 0 when there is no body and -1 for chunked bodies; otherwise it returns the
        // parsed header value.
        if (!HttpHeaders.hasBody(response)) {
            return 0L;
        }
        String transferEncoding = response.headers.get("Transfer-Encoding");
        if ("chunked".equalsIgnoreCase(transferEncoding)) {
            return -1L;
        }
        return ContentLengths.parse(response);
    }

    @Override
    public final boolean isClosed() {
        // True only in state 6.
        return this.state == 6;
    }

    @Override
    public final void finishRequest() {
        ((RealBufferedSink) this.streams.sink).flush();
    }

    @Override
    public final ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        HeaderReader headerReader = this.headerReader;
        int currentState = this.state;
        // Headers may be read only in states 0 to 3. State 3 allows a further block after an
        // informational response.
        if (currentState != 0 && currentState != 1 && currentState != 2 && currentState != 3) {
            StateErrors.illegalState(this.state, "state: ");
            return null;
        }
        try {
            StatusLineParser statusLineParser = StatusLine.Companion;
            // The line length is taken off the reader's limit, so the limit bounds the total size
            // of the header block.
            String line = headerReader.source.readLine(headerReader.limit);
            headerReader.limit -= (long) line.length();
            statusLineParser.getClass();
            StatusLine statusLine = StatusLineParser.parse(line);
            int code = statusLine.code;
            ResponseBuilder responseBuilder = new ResponseBuilder();
            responseBuilder.protocol = statusLine.protocol;
            responseBuilder.code = code;
            responseBuilder.message = statusLine.message;
            responseBuilder.headers = headerReader.readHeaders().build();
            // A 100 response while the caller expects one returns null and leaves the state
            // unchanged.
            if (expectContinue && code == 100) {
                return null;
            }
            if (code == 100) {
                this.state = 3;
                return responseBuilder;
            }
            // Codes 100 and 102 to 199 set state 3 so that another header block can be read. 101
            // is outside that range and falls through to state 4.
            if (102 <= code && code < 200) {
                this.state = 3;
                return responseBuilder;
            }
            // A final response sets state 4, which each body source method requires.
            this.state = 4;
            return responseBuilder;
        } catch (EOFException e) {
            // A stream that ends during the status line or headers becomes an IOException naming
            // the redacted URL of the route.
            String url = this.connection.getRoute().address.url.redact();
            throw new IOException("unexpected end of stream on ".concat(url), e);
        }
    }

    @Override
    public final Trailers trailers() {
        return this.streams;
    }

    /**
     * Used both for responses without a body (length 0) and for responses with a known length.
     */
    public final FixedLengthSource newKnownLengthSink(HttpUrl url, long length) {
        if (this.state == 4) {
            this.state = 5;
            return new FixedLengthSource(this, url, length);
        }
        StateErrors.illegalState(this.state, "state: ");
        return null;
    }

    @Override
    public final RouteConnection connection() {
        return this.connection;
    }

    public final void writeHeaders(Headers headers, String requestLine) {
        // Allowed once, from state 0. Each header is written as "name: value" followed by CRLF,
        // and an empty line ends the block.
        if (this.state == 0) {
            Streams streams = this.streams;
            RealBufferedSink realBufferedSink = (RealBufferedSink) streams.sink;
            realBufferedSink.writeUtf8(requestLine);
            realBufferedSink.writeUtf8("\r\n");
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                RealBufferedSink headerSink = (RealBufferedSink) streams.sink;
                headerSink.writeUtf8(headers.name(i));
                headerSink.writeUtf8(": ");
                headerSink.writeUtf8(headers.value(i));
                headerSink.writeUtf8("\r\n");
            }
            RealBufferedSink endSink = (RealBufferedSink) streams.sink;
            endSink.writeUtf8("\r\n");
            this.state = 1;
            return;
        }
        StateErrors.illegalState(this.state, "state: ");
    }

    @Override
    public final Sink createRequestBody(Request request, long contentLength) {
        // The chunked header takes priority over contentLength. Both branches need state 1 and set
        // state 2.
        if ("chunked".equalsIgnoreCase(request.headers.get("Transfer-Encoding"))) {
            int currentState = this.state;
            if (currentState != 1) {
                StateErrors.illegalState(currentState, "state: ");
                return null;
            }
            this.state = 2;
            return new ChunkedSink(this);
        }
        // An unknown length without chunked encoding is logged and returns null without changing
        // state.
        if (contentLength == -1L) {
            ErrorLogger.error("Cannot stream a request body without chunked encoding or a known content length!");
            return null;
        }
        int currentState = this.state;
        if (currentState != 1) {
            StateErrors.illegalState(currentState, "state: ");
            return null;
        }
        this.state = 2;
        return new KnownLengthSink(this);
    }
}
