package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Sign-in screen stand-in: this build has no account service, so it says so and returns
 * RESULT_CANCELED without signing anyone in.
 */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, AppStringIds.STR_NOT_LOGIN, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
