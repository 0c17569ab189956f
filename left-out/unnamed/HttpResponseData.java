/*
 * An immutable record of one HTTP response: status, headers, protocol version, body, call context
 * and request time.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class HttpResponseData {

    public final HttpStatusCode statusCode;

    public final HeaderMap headers;

    public final HttpProtocolVersion version;

    public final ResponseBody body;

    public final Object callContext;

    public final HeaderMap responseDate;

    public final CallContext requestTime;

    @Override
    public final String toString() {
        // Only the status code is shown, so headers and body stay out of logs built from toString.
        return "HttpResponseData=(statusCode=" + (Object)statusCode + ")";
    }

    public HttpResponseData(HttpStatusCode statusCode, HeaderMap headers, HttpProtocolVersion httpProtocolVersion, ResponseBody responseBody, Object callContext, CallContext requestTime) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.version = httpProtocolVersion;
        this.body = responseBody;
        this.callContext = callContext;
        this.requestTime = requestTime;
        // responseDate is stamped from the current clock at construction, in the GMT zone with the
        // root locale, not read from any header.
        responseDate = CalendarUtils.createDate(Calendar.getInstance(CalendarUtils.GMT, Locale.ROOT), null);
    }

}
