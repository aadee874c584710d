package com.selvanex.teldedex.editor.finetune;

import android.graphics.Point;

/**
 * A FineTuningListener that ignores every gesture; subclasses override the ones they handle.
 */
public abstract class FineTuningListenerAdapter implements FineTuningListener {
    @Override
    public int onTuningChange(int value) {
        return value;
    }

    @Override
    public void onTuningStart() {
    }

    @Override
    public void onTuningItemSelected(FineTuningItem item) {
    }

    @Override
    public void onTuningEnd(int value) {
    }

    @Override
    public boolean onPreviewTap(Point point) {
        return false;
    }

    @Override
    public int getTuningValue() {
        return 0;
    }

    @Override
    public void onTuningCancel() {
    }

    @Override
    public boolean isTuningActive() {
        return false;
    }
}
