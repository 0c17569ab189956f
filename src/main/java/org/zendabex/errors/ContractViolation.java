package org.zendabex.errors;

/**
 * Raised when a contract check fails. Because it extends AssertionError, catch blocks for
 * Exception do not catch it.
 */
public class ContractViolation extends AssertionError {

    private static final long serialVersionUID = 4277032519114670211L;

    /**
     * Constructor for the ContractViolation type.
     * 
     * @param msg
     *            the message.
     */
    public ContractViolation(String msg) {
        super(msg);
    }

    /**
     * Constructor for the ContractViolation type.
     * 
     * @param ex
     *            nested exception
     * @param msg
     *            the message.
     */
    public ContractViolation(Throwable ex, String msg) {
        super(msg, ex);
    }
}
