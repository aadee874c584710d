/*
 * Links ten adjustment seek bars to effect indices 0–9 (brightness through fade) and sends slider
 * changes to a FilterPresetListener. Call bindViews first, then setListener, before any drag,
 * because the shared callback does not check listener for null. Values move both ways: dragging a
 * bar reports an index and value through handleChange, and applyProgress pushes a ten-value array,
 * such as a preset row or the output of fromEffectProps, back into the bars. Vignette and fade are
 * stored with the opposite sign to their bar position, and a bar is marked disabled whenever its
 * value is zero.
 */
package com.selvanex.teldedex.editorx.board.filter;

import android.view.View;

import com.selvanex.mobile.engine.model.effect.EffectPropData;

import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;

import unnamed.ViewIds;

public class FilterParamPresets {
    // Values per preset, in the order brightness, contrast, saturation, sharpen, temperature,
    // vignette, hue, shadow, highlight, fade.
    public static final int[][] PRESET_VALUES = {new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, new int[]{25, 30, 15, 20, -15, 30, -5, 0, 20, 15}, new int[]{0, 20, 0, 15, -10, 0, 5, 0, -10, 0}, new int[]{0, 10, -15, 15, -10, 0, 5, 0, -10, 0}, new int[]{0, -10, -5, 10, 30, 10, -5, 0, -30, 10}, new int[]{10, -10, -10, 10, -10, 0, 10, 15, -15, 25}};
    /**
     * A second table of ten values in the same index order: 50 for the first nine and 0 for fade.
     */
    public static final int[] DEFAULT_VALUES = {50, 50, 50, 50, 50, 50, 50, 50, 50, 0};
    /**
     * Called without a null check from the drag callbacks, so it must be set before the user can
     * touch a bar.
     */
    private FilterPresetListener listener;
    private FilterReverseSeekBarView brightnessBar;
    private FilterReverseSeekBarView contrastBar;
    private FilterReverseSeekBarView highlightBar;
    private FilterReverseSeekBarView saturationBar;
    private FilterReverseSeekBarView sharpenBar;
    private FilterReverseSeekBarView shadowBar;
    private FilterReverseSeekBarView temperatureBar;
    private FilterReverseSeekBarView vignetteBar;
    private FilterReverseSeekBarView hueBar;
    private FilterReverseSeekBarView fadeBar;
    /**
     * One instance is shared by all ten bars, and the bar that changed is found by its string tag,
     * not its identity.
     */
    private final FilterReverseSeekBarView.ProgressListener seekBarCallback = new FilterReverseSeekBarView.ProgressListener() {
        @Override
        public void onDragStart() {
            FilterParamPresets.this.listener.onPanelChanged();
        }

        @Override
        public void onProgressChanged(FilterReverseSeekBarView view, int progress) {
            handleChange(view, progress, false);
        }

        @Override
        public void onDragStop(FilterReverseSeekBarView view, int progress) {
            // A release logs a "slide" use, then reports the final value with the flag set to
            // true; mid-drag updates pass false.
            EditorXBehaviour.reportAdjustUse("slide");
            handleChange(view, progress, true);
        }

        // Works in two steps: the tag selects a case number, and the case disables its own bar and
        // sets the effect index. An unknown tag gives 65535, which falls to the default case: no
        // bar is disabled, and the value is reported under index 0. A null tag throws
        // NullPointerException from the string switch.
        private void handleChange(FilterReverseSeekBarView view, int progress, boolean isDontSupportUndo) {
            char c;
            int effectIndex;
            String str = (String) view.getTag();
            switch (str) {
                case "vignette":
                    c = 5;
                    break;
                case "shadow":
                    c = 7;
                    break;
                case "saturation":
                    c = 2;
                    break;
                case "brightness":
                    c = 0;
                    break;
                case "highlight":
                    c = 8;
                    break;
                case "sharpen":
                    c = 3;
                    break;
                case "fade":
                    c = 9;
                    break;
                case "hue":
                    c = 6;
                    break;
                case "temperature":
                    c = 4;
                    break;
                case "contrast":
                    c = 1;
                    break;
                default:
                    c = 65535;
                    break;
            }
            switch (c) {
                case 0:
                    // A bar is shown as disabled when its value is exactly zero.
                    FilterParamPresets.this.brightnessBar.setDisable(progress == 0);
                    effectIndex = 0;
                    break;
                case 1:
                    FilterParamPresets.this.contrastBar.setDisable(progress == 0);
                    effectIndex = 1;
                    break;
                case 2:
                    FilterParamPresets.this.saturationBar.setDisable(progress == 0);
                    effectIndex = 2;
                    break;
                case 3:
                    FilterParamPresets.this.sharpenBar.setDisable(progress == 0);
                    effectIndex = 3;
                    break;
                case 4:
                    FilterParamPresets.this.temperatureBar.setDisable(progress == 0);
                    effectIndex = 4;
                    break;
                case 5:
                    // The vignette bar runs opposite to the stored value, so a bar position of -30
                    // is reported as 30. Negating first does not change the zero check.
                    progress *= -1;
                    FilterParamPresets.this.vignetteBar.setDisable(progress == 0);
                    effectIndex = 5;
                    break;
                case 6:
                    FilterParamPresets.this.hueBar.setDisable(progress == 0);
                    effectIndex = 6;
                    break;
                case 7:
                    FilterParamPresets.this.shadowBar.setDisable(progress == 0);
                    effectIndex = 7;
                    break;
                case 8:
                    FilterParamPresets.this.highlightBar.setDisable(progress == 0);
                    effectIndex = 8;
                    break;
                case 9:
                    // Fade is flipped the same way as vignette, so a bar at -15 reports 15.
                    progress *= -1;
                    FilterParamPresets.this.fadeBar.setDisable(progress == 0);
                    effectIndex = 9;
                    break;
                default:
                    effectIndex = 0;
                    break;
            }
            FilterParamPresets.this.listener.onValueChanged(effectIndex, progress, isDontSupportUndo);
        }
    };

    public interface FilterPresetListener {
        void onPanelChanged();

        void onValueChanged(int effectIndex, int progress, boolean isCaptureStage);
    }

    /**
     * With a null root nothing is bound, and getPresetProgress then returns an empty array. Every
     * id must be found, because setCallback is called on each bar without a check.
     */
    public void bindViews(View rootView) {
        if (rootView != null) {
            this.brightnessBar = (FilterReverseSeekBarView) rootView.findViewById(ViewIds.filterParamBrightness);
            this.contrastBar = (FilterReverseSeekBarView) rootView.findViewById(ViewIds.filterParamContrast);
            this.highlightBar = (FilterReverseSeekBarView) rootView.findViewById(ViewIds.filterParamHighlight);
            this.sharpenBar = (FilterReverseSeekBarView) rootView.findViewById(ViewIds.filterParamSharpenId);
            this.temperatureBar = (FilterReverseSeekBarView) rootView.findViewById(ViewIds.filterParamTemperatureId);
            this.vignetteBar = (FilterReverseSeekBarView) rootView.findViewById(ViewIds.filterParamVignette);
            this.hueBar = (FilterReverseSeekBarView) rootView.findViewById(ViewIds.filterParamHue);
            this.shadowBar = (FilterReverseSeekBarView) rootView.findViewById(ViewIds.filterParamShadowId);
            this.fadeBar = (FilterReverseSeekBarView) rootView.findViewById(ViewIds.filterParamFade);
            this.saturationBar = (FilterReverseSeekBarView) rootView.findViewById(ViewIds.filterParamSaturationId);
            FilterReverseSeekBarView filterReverseSeekBarView = this.brightnessBar;
            FilterReverseSeekBarView.ProgressListener progressListener = this.seekBarCallback;
            filterReverseSeekBarView.setCallback(progressListener);
            this.contrastBar.setCallback(progressListener);
            this.saturationBar.setCallback(progressListener);
            this.sharpenBar.setCallback(progressListener);
            this.vignetteBar.setCallback(progressListener);
            this.temperatureBar.setCallback(progressListener);
            this.hueBar.setCallback(progressListener);
            this.shadowBar.setCallback(progressListener);
            this.highlightBar.setCallback(progressListener);
            this.fadeBar.setCallback(progressListener);
        }
    }

    public void setListener(FilterPresetListener listener2) {
        this.listener = listener2;
    }

    /**
     * Expects at least ten values in index order and reverses handleChange's sign flip: an input
     * of 30 at index 5 puts the vignette bar at -30, and the bar is not disabled. The disable
     * checks use the value before negation, which gives the same result for zero.
     */
    public void applyProgress(int[] progress) {
        this.brightnessBar.setProgress(progress[0]);
        boolean z = true;
        this.brightnessBar.setDisable(progress[0] == 0);
        this.contrastBar.setProgress(progress[1]);
        this.contrastBar.setDisable(progress[1] == 0);
        this.saturationBar.setProgress(progress[2]);
        this.saturationBar.setDisable(progress[2] == 0);
        this.sharpenBar.setProgress(progress[3]);
        this.sharpenBar.setDisable(progress[3] == 0);
        this.temperatureBar.setProgress(progress[4]);
        this.temperatureBar.setDisable(progress[4] == 0);
        this.vignetteBar.setProgress(progress[5] * -1);
        this.vignetteBar.setDisable(progress[5] == 0);
        this.hueBar.setProgress(progress[6]);
        this.hueBar.setDisable(progress[6] == 0);
        this.shadowBar.setProgress(progress[7]);
        this.shadowBar.setDisable(progress[7] == 0);
        this.highlightBar.setProgress(progress[8]);
        this.highlightBar.setDisable(progress[8] == 0);
        this.fadeBar.setProgress(-progress[9]);
        FilterReverseSeekBarView filterReverseSeekBarView = this.fadeBar;
        if (progress[9] != 0) {
            z = false;
        }
        filterReverseSeekBarView.setDisable(z);
    }

    /**
     * Returns an empty array if any bar is unbound or the index is not below the six preset rows.
     * A negative index throws ArrayIndexOutOfBoundsException. The row is cloned, so callers can
     * change it without changing the table; for example, index 2 gives {0, 20, 0, 15, -10, 0, 5,
     * 0, -10, 0}.
     */
    public int[] getPresetProgress(int presetIndex) {
        if (this.brightnessBar == null || this.contrastBar == null || this.saturationBar == null || this.sharpenBar == null || this.vignetteBar == null || this.temperatureBar == null || this.hueBar == null || this.shadowBar == null || this.highlightBar == null || this.fadeBar == null) {
            return new int[0];
        }
        int[][] iArr = PRESET_VALUES;
        if (presetIndex >= iArr.length) {
            return new int[0];
        }
        return iArr[presetIndex].clone();
    }

    /**
     * Returns null unless exactly ten props are given, then copies their mValue in array order,
     * which gives the layout applyProgress expects. A null element throws NullPointerException.
     */
    public static int[] fromEffectProps(EffectPropData[] props) {
        if (props == null || props.length != 10) {
            return null;
        }
        return new int[]{props[0].mValue, props[1].mValue, props[2].mValue, props[3].mValue, props[4].mValue, props[5].mValue, props[6].mValue, props[7].mValue, props[8].mValue, props[9].mValue};
    }
}
