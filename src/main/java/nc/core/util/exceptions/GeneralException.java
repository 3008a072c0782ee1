/*
 * Unchecked exception carrying a message code from any enum, so MessageCodes and
 * ReportMessageCodes both fit.
 */
package nc.core.util.exceptions;

public class GeneralException extends RuntimeException {

    private final Enum<?> messageCode;

    public GeneralException(final Enum<?> messageCode, final String message) {
        // Delegates to the full constructor with a null cause.
        this(messageCode, message, null);
    }

    public GeneralException(final Enum<?> messageCode, final String message, final Throwable cause) {
        super(message, cause);
        this.messageCode = messageCode;
    }

    public Enum<?> getMessageCode() {
        return messageCode;
    }
}
