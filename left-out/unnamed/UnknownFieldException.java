/*
 * BaseException built from a given message, or from an index via
 * UnknownFieldExceptionKt.buildMessage.
 */
package unnamed;

public class UnknownFieldException extends BaseException {
    public UnknownFieldException(int index) {
        super(UnknownFieldExceptionKt.buildMessage(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
