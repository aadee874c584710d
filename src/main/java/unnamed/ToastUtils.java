/*
 * Shows a short, centred custom toast with a message. A single static field holds the current
 * toast, so each new show replaces the one before it.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
    public static Toast toast;

    public static void show(Context context, String message) {
        try {
            // Cancels any toast still on screen, so only the newest message is visible.
            if (toast != null) {
                toast.getView();
                toast.cancel();
            }
            View toastView = LayoutInflater.from(context).inflate(LayoutIds2.galleryToastLayout, null);
            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            TextView textView = (TextView) toastView.findViewById(ViewIds.toastContent);
            // If the layout lacks the text view or the message is null, the toast still shows,
            // with the layout's default text.
            if (!(textView == null || message == null)) {
                textView.setText(message);
            }
            toast.setView(toastView);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
