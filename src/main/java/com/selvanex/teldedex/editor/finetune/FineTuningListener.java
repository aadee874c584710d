package com.selvanex.teldedex.editor.finetune;

import android.graphics.Point;

/**
 * Receives the preview's fine-tuning gestures (a drag that nudges a value) and taps on the preview.
 */
public interface FineTuningListener {
    /** The dragged value; returns the value applied. */
    int onTuningChange(int value);

    void onTuningStart();

    void onTuningItemSelected(FineTuningItem item);

    void onTuningEnd(int value);

    /** A tap on the preview at point; true when it is consumed. */
    boolean onPreviewTap(Point point);

    int getTuningValue();

    void onTuningCancel();

    boolean isTuningActive();
}
