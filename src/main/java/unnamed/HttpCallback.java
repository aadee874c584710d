package unnamed;

import java.io.IOException;

/**
 * The result of an HttpTransport request: the status and body of a successful response, or the
 * status (-1 when no response came) and the error.
 */
public interface HttpCallback {
    void onSuccess(int statusCode, String body);

    void onFailure(int statusCode, IOException error);
}
