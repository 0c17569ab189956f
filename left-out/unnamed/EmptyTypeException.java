package unnamed;

public final class EmptyTypeException extends MessageException
{
    public final String type;

    /**
     * The type must be non-empty. An empty type is logged and then throw null raises a
     * NullPointerException.
     */
    public EmptyTypeException(String type, String message) {
        super(message);
        this.type = type;
        if(type.length() <= 0) {
            ErrorLogger.error("type must not be empty");
            throw null;
        }
    }
}
