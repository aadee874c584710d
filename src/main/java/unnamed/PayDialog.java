package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Blocking progress dialog shown while a payment or a consume call runs; the caller sets its
 * message and dismisses it when the call ends.
 */
public class PayDialog extends ProgressDialog {
    public PayDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
