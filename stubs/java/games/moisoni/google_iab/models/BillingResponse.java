// Stand-in for the billing library's error report: what went wrong, a response code and a message.
package games.moisoni.google_iab.models;

public class BillingResponse {
    public enum ErrorType { EMPTY_PRODUCT_ID, PRODUCT_NOT_REGISTERED, NOT_PAID, CONSUME_ERROR, ACKNOWLEDGE_ERROR }

    private final ErrorType errorType;
    private final String debugMessage;
    private final int responseCode;

    public BillingResponse(ErrorType errorType, String debugMessage, int responseCode) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
