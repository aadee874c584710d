/*
 * Pairs an integer error code with a message, and stores an empty string when the constructor is
 * given a null message.
 */
package unnamed;

/**
 * 封装错误信息
 */
public class ErrorResult {

    public int errorCode;
    public String errorMessage;

    public ErrorResult(int errCode, String errMsg) {
        errorCode = errCode;
        errorMessage = null == errMsg ? "" : errMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("errorCode:");
        sb.append(errorCode);
        sb.append(", errorMessage:").append(errorMessage);
        // Produces text such as "errorCode:404, errorMessage:Not found".
        return sb.toString();
    }
}
