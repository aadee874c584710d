package com.selvanex.teldedex.editorx.board.mode;

import android.graphics.PointF;

import com.selvanex.mobile.engine.model.PIPRegionControlModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;

import java.util.List;

/**
 * The touch layer over the preview: the boards set a mode and a target (a position in preview
 * pixels) and receive taps, drags and picks through the listeners (implemented by FakeEngineLayer).
 */
public interface BoardModeHolder {

    enum BoardMode {
        NULL, LOCATION, SELECT_NO_ACTION, KIT, CLIP, FINE_TUNE, FINE_TUNE_OUT, DELETE_SCALE,
        DELETE_FLIP_SCALE, WATER, WATER_SYSTEM, MOSAIC, COLOR_TRAP, PIP, PIP_EDIT
    }

    /** A tap on the preview, in units of 1/10000 of its width and height (as positions are kept). */
    abstract class LocationListener {
        public void onLocationTapped(float x, float y) {
        }
    }

    /** Drags of the target; each board overrides the steps it needs. */
    abstract class ActionListener {
        public void onTouchStart(EffectPosInfo effectPosInfo) {
        }

        public void onPosStart(EffectPosInfo effectPosInfo) {
        }

        public void onPosChanging(EffectPosInfo effectPosInfo, boolean move, boolean scale) {
        }

        public void onPosChanged(EffectPosInfo effectPosInfo, boolean fromUser, boolean finished) {
        }

        public void onPosEnd(EffectPosInfo effectPosInfo) {
        }

        public void onTouchEnd(EffectPosInfo effectPosInfo) {
        }

        public void onDragStart() {
        }

        public void onMove(EffectPosInfo effectPosInfo, boolean finished, boolean atDefault) {
        }

        public void onScale(EffectPosInfo effectPosInfo, boolean finished, boolean atDefault) {
        }

        public void onRotate(EffectPosInfo effectPosInfo, boolean finished, boolean atDefault) {
        }

        public void onFlip(EffectPosInfo effectPosInfo) {
        }

        public void onFlipWithState(EffectPosInfo effectPosInfo, boolean rotateLock, boolean rotateUnlockOnce) {
        }

        /** A tap on the target itself. */
        public void onTargetClick() {
        }

        /** A tap on the preview outside the target. */
        public void onSingleTap() {
        }

        public void onClose(EffectPosInfo effectPosInfo) {
        }

        public void onDelete(EffectPosInfo effectPosInfo) {
        }

        /** The scale a drag may reach; the default keeps it. */
        public float limitScale(EffectPosInfo effectPosInfo, float scale, float defaultScale) {
            return scale;
        }

        /** A pinch is scaling the target; called on each step, finished false. */
        public void onScaleChanging(EffectPosInfo effectPosInfo, boolean finished, boolean atDefault) {
        }
    }

    interface KitListener {
        void onEditRequested();
    }

    abstract class ColorTripListener {
        public void onColorTripMove(float previewX, float previewY) {
        }

        public void onTouchDown(EffectPosInfo posInfo) {
        }

        public void onTouchUp(EffectPosInfo posInfo) {
        }
    }

    interface FineTuneOutListener {
        int getTotalTime();

        void onTrimChanged(int startTime, int endTime, boolean fromUser);

        int getCurrentEditTime();
    }

    /** Taps, crop changes and trim requests on the picture-in-picture regions. */
    abstract class PipListener {
        public void onPipSelected(int index, PIPRegionControlModel model) {
        }

        public void onPipChanged(int index, PIPRegionControlModel model, boolean finished) {
        }

        public void onPipTrim(int index, PIPRegionControlModel model) {
        }
    }

    void setMode(BoardMode mode);

    void setTarget(EffectPosInfo target);

    /** Sets the target; show false keeps it without drawing its frame. */
    void showTarget(EffectPosInfo target, boolean show);

    /** True when the position sits at the default place: centred in the preview, unrotated. */
    boolean isDefaultPosition(EffectPosInfo posInfo);

    /** True when the centre of the position lies inside the preview. */
    boolean isTargetVisible(EffectPosInfo posInfo);

    /** The clip's position and its source size; the target follows the position. */
    void bindTarget(EffectPosInfo target, int sourceWidth, int sourceHeight);

    void initTarget(EffectPosInfo target, int previewWidth, int previewHeight);

    void setDefaultWaterTarget(EffectPosInfo target);

    void resetTarget();

    void reset();

    void refresh();

    void notifyChanged();

    void onClipSelected();

    void setLocationListener(LocationListener listener);

    void setActionListener(ActionListener listener);

    void setKitListener(KitListener listener);

    void setColorTripListener(ColorTripListener listener);

    void setColorTripColor(int color);

    void setColorTripPosition(float previewX, float previewY);

    /** Maps a preview point into the unrotated frame of the target, from its top-left corner. */
    PointF mapToSourcePoint(EffectPosInfo target, float previewX, float previewY);

    void setFineTuneOutListener(FineTuneOutListener listener);

    void setTrimRange(String end, String start);

    void setPipListener(PipListener listener);

    void setPipTarget(List<PIPRegionControlModel> regions);

    void setPipSelectedIndex(int index);
}
