package com.selvanex.teldedex.xyui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.movisvideo.videomaker.videoeffect.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A message dialog shown over a screen: its button runs the listener set on it, which closes it. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void rightButtonRunsItsListenerWhichClosesTheDialog() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageDialog dialog = new MessageDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean("hasTitle", false);
        arguments.putString("message", "Project saved");
        dialog.setArguments(arguments);
        StringBuilder calls = new StringBuilder();
        dialog.setRightButtonListener(control -> {
            calls.append("right;");
            control.dismiss();
        });
        dialog.setOnDismissListener(() -> calls.append("dismissed;"));
        dialog.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        TextView right = host.findViewById(R.id.tv_right_dialog);
        assertEquals("OK", right.getText().toString());
        right.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals("right;dismissed;", calls.toString());
        assertNull(host.findViewById(R.id.tv_right_dialog));
    }
}
