/*
 * Runtime exception built from an HTTP response. Its message reads "HTTP <code> <message>" from
 * the status line, and the code, message and response stay available as fields. The response is
 * transient, so it is left out when the exception is serialized.
 */
package unnamed;

import java.util.Objects;

/** An exception that includes the HTTP response. */
public class HttpException extends RuntimeException {
  public final int code;
  public final String message;
  public final transient Response response;

  public HttpException(Response response) {
    // requireNonNull runs before getMessage, so a null response throws NullPointerException with
    // the text "response == null".
    super(getMessage(Objects.requireNonNull(response, "response == null")));
    this.code = response.statusLine.code;
    this.message = response.statusLine.message;
    this.response = response;
  }

  private static String getMessage(Response response) {
    StatusLine statusLine = response.statusLine;
    return "HTTP " + statusLine.code + " " + statusLine.message;
  }
}
