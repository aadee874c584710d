// Stand-in for the sign-in service (no Google, Facebook or e-mail sign-in here): it signs in the device's own account at the account server.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.selvanex.mobile.platform.ucenter.LoginCallback;
import com.selvanex.mobile.platform.ucenter.UserCenter;
import com.selvanex.mobile.platform.ucenter.api.LoginRequestParams;
import com.selvanex.teldedex.router.app.device.DeviceUserProxy;

/**
 * Signs in the device's own account (its device id as the account id) through the user center's
 * login, whose answer (uid and token) the user center keeps. RESULT_OK once signed in; a failed
 * sign-in says so and returns RESULT_CANCELED.
 */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginRequestParams params = new LoginRequestParams();
        params.setAccountId(DeviceUserProxy.getDuid());
        params.setCountryCode(RegionLocaleInfo.INSTANCE.getConfig().getCountryCode());
        UserCenter.login(params, new LoginCallback() {
            @Override
            public void onSuccess() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                Toast.makeText(LoginActivity.this, AppStringIds.STR_NOT_LOGIN, Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        }, null);
    }
}
