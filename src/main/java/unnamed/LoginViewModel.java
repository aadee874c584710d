package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The sign-in screen's view model: the step it is at. The sign-in here is a stand-in (see
 * LoginActivity), so only the step the sign-in helpers test for is named.
 */
public class LoginViewModel extends ViewModel {

    public enum LoginStep {
        Enter_CheckCode
    }
}
