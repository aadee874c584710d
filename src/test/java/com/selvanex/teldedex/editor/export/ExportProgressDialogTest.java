package com.selvanex.teldedex.editor.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The export progress dialog: progress and time text, back asks to cancel, close after a pause cancels the export. */
@RunWith(RobolectricTestRunner.class)
public class ExportProgressDialogTest {

    @Test
    public void progressBackAndCloseReachTheExportListeners() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        ExportProgressDialog dialog = new ExportProgressDialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.setExportListener(new ExportListener2() {
            public void onExportCanceled() { calls.add("canceled"); }
            public void onDialogCancel() { calls.add("dialogCancel"); }
            public void onDialogDismiss() { calls.add("dismiss"); }
            public void onDialogHide() { calls.add("hide"); }
        });
        dialog.setListener(new ExportAnimationView.ExportAnimationListener() {
            public void onRetry() { calls.add("retry"); }
            public void onCancel() { calls.add("cancel"); }
            public void onShare() { calls.add("share"); }
            public void onVipStateChanged(boolean hd) { calls.add("vip " + hd); }
        });
        dialog.showDialog(false, false);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());

        // Within the first 2 s the bar moves by call count (capped at 15), so one call shows 1%;
        // under 1% reported, the time left is the placeholder.
        dialog.setProgress(0.5f);
        assertEquals("1.0%", ((TextView) dialog.findViewById(R.id.txtview_progressview)).getText().toString());
        assertEquals(activity.getString(R.string.strComExportTimeConsumeTip, "--:--"),
                ((TextView) dialog.findViewById(R.id.txtview_remain_timeview)).getText().toString());

        // Back while running asks the animation listener to cancel; the dialog stays.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of("cancel"), calls);
        assertTrue(dialog.isShowing());

        // Once paused, close cancels outright: onDialogCancel is skipped, onExportCanceled is told.
        dialog.setPausedState(false);
        dialog.findViewById(R.id.imgbtn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("cancel", "dismiss", "canceled"), calls);
    }
}
