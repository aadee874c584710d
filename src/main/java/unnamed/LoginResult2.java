package unnamed;

import android.content.Intent;

/**
 * The result an activity started for a result hands back: its result code and data intent.
 */
public class LoginResult2 {
    public final int resultCode;
    public final Intent data;

    public LoginResult2(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
