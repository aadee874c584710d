package unnamed;

import android.content.Context;

/** The kit timeline's time scale: how many milliseconds one pixel stands for. */
public class ScaleController {
    private float msPerPx = 1f;

    public ScaleController(Context context) {
    }

    public void setScale(float msPerPx) {
        if (msPerPx > 0) {
            this.msPerPx = msPerPx;
        }
    }
}
