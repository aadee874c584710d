/*
 * Edits the keyframe list of the effect supplied by a KeyFrameContext and pushes each result to
 * the effect board through updateKeyFrames, together with the board's origin model. Adding and
 * replacing build a new frame from the current scale-rotate view state, clear every other
 * selection, sort with the comparator, then unwrap rotations against each predecessor. Removing
 * drops the frame whose curTime matches selectedTime, which only setModified and replaceKeyFrame
 * set. The modified flag and the state sent to the listener move together: 1 after an add or
 * replace, 0 after a reset or removal.
 */
package com.selvanex.teldedex.editorx.board.effect.keyframe;

import teldedex.engine.clip.QEffect;
import teldedex.engine.clip.QKeyFrameMaskData;
import teldedex.utils.QRect;

import android.graphics.Rect;

import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.RectUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyFrameManager {

    /**
     * Told 1 or 0 each time this class changes the modified flag; may be null.
     */
    private KeyFrameStateListener stateListener;

    /**
     * Compared against each frame's curTime to pick the frame to remove or replace; 0 until
     * setModified or replaceKeyFrame sets it.
     */
    private int selectedTime;
    public boolean modified;

    /**
     * Every editing method returns early when this is false; nothing in this class changes it.
     */
    private boolean enabled = true;
    private KeyFrameContext context;
    private KeyFrameComparator comparator = new KeyFrameComparator();

    public KeyFrameManager(KeyFrameContext context, KeyFrameStateListener listener) {
        this.context = context;
        this.stateListener = listener;
    }

    /**
     * False when there is no effect model, no list, or an empty list.
     */
    public boolean hasKeyFrames() {
        if (context.getEffectModel() == null) {
            return false;
        }
        List<EffectKeyFrameRange> list = context.getEffectModel().keyFrameRanges;
        return list != null && list.size() != 0;
    }

    /**
     * Pushes an empty list with a null origin model; the model's own list is not cleared here.
     */
    public void reset() {
        modified = false;
        if (stateListener != null) {
            stateListener.onStateChanged(0);
        }
        context.getEffectApi().updateKeyFrames(new ArrayList<EffectKeyFrameRange>(), null);
    }

    /**
     * Returns the curTime of the removed frame, or -1 when editing is disabled, when the model has
     * no list, or when no frame has curTime equal to selectedTime.
     */
    public int removeCurrentKeyFrame() {
        int errorCode = -1;
        if (!enabled) {
            return errorCode;
        }
        EffectDataModel originModel = context.getEffectApi().getOriginModel();
        EffectDataModel model = context.getEffectModel();
        ArrayList<EffectKeyFrameRange> ranges = model.keyFrameRanges;
        if (ranges == null) {
            return errorCode;
        }
        int pos = findKeyFrameIndex(selectedTime);
        if (pos < 0) {
            return errorCode;
        }
        EffectKeyFrameRange frameToDelete = ranges.remove(pos);
        modified = false;
        if (stateListener != null) {
            stateListener.onStateChanged(0);
        }
        // The removed frame's neighbours are now adjacent, so rotations are unwrapped again
        // against their new predecessors; no frame stays selected afterwards.
        smoothRotations(ranges);
        clearSelection(ranges);
        context.getEffectApi().updateKeyFrames(ranges, originModel);
        return frameToDelete != null ? frameToDelete.curTime : errorCode;
    }

    /**
     * time is absolute. When it falls before the effect's destination start, buildKeyFrameRange
     * returns null and no frame is added, yet the modified flag, state 1 and the update are still
     * applied. keyFrameType 3 asks the context for mask data, and types 0, 1 and 3 get rotation
     * smoothing.
     */
    public void addKeyFrame(int time, int keyFrameType, boolean reversed) {
        if (!enabled) {
            return;
        }
        EffectDataModel originModel = context.getEffectApi().getOriginModel();
        EffectDataModel model = context.getEffectModel();
        if (model != null && model.getScaleRotateViewState() != null) {
            ScaleRotateViewState viewState = model.getScaleRotateViewState();
            if (viewState.getRectArea() == null) {
                return;
            }
            if (time < 0) {
                return;
            }
            ArrayList<EffectKeyFrameRange> ranges = model.keyFrameRanges;
            // A fresh list is used when the model has none; it is handed to updateKeyFrames but
            // not assigned back to the model here.
            if (ranges == null) {
                ranges = new ArrayList<>();
            }
            EffectKeyFrameRange keyFrameRange = buildKeyFrameRange(time, RectUtils.toRect(viewState.getRectArea()), viewState,
                    context.getScalePercent() / 100.0F, context.getMaskValue(keyFrameType == 3, reversed));
            // Only for the first frame of a subtitle effect, the font model's current size and
            // initial width are copied into the kit attribute before the frame is added.
            if (ranges.size() == 0 && model.subtitleFontModel != null && model.getKitEffectAttribute() != null) {
                model.getKitEffectAttribute().setTextSize(model.subtitleFontModel.currentSize);
                model.getKitEffectAttribute().setTextWidth(model.subtitleFontModel.initWidth);
            }
            if (keyFrameRange != null) {
                // For mask frames, the new frame's reversed flag is copied to every existing
                // frame; frames with no mask data are given the new frame's Value object itself,
                // so they share it.
                if (keyFrameType == 3) {
                    QKeyFrameMaskData.Value maskDataValue = keyFrameRange.maskDataValue;
                    if (maskDataValue != null) {
                        int invert = maskDataValue.reversed;
                        for (EffectKeyFrameRange range : ranges) {
                            if (range.maskDataValue == null) {
                                range.maskDataValue = maskDataValue;
                            }
                            range.maskDataValue.reversed = invert;
                        }
                    }
                }
                // Clearing before adding leaves the new frame as the only selected one.
                clearSelection(ranges);
                keyFrameRange.select = true;
                ranges.add(keyFrameRange);
                // Sorting comes before smoothing so that each rotation is unwrapped against its
                // neighbour in the final order.
                Collections.sort(ranges, comparator);
            }
            if (keyFrameType == 1 || keyFrameType == 0 || keyFrameType == 3) {
                smoothRotations(ranges);
            }
            modified = true;
            if (stateListener != null) {
                stateListener.onStateChanged(1);
            }

            context.getEffectApi().updateKeyFrames(ranges, originModel);
        }
    }


    /**
     * Removes the frame at selectedTime and builds a new one at the context's current time, which
     * then becomes selectedTime. It returns with no change when disabled, when there is no view
     * state, list or rect area, or when no frame matches. If the new frame cannot be built, the
     * old one stays removed and modified is still set to true.
     */
    public void replaceKeyFrame(int keyFrameType, boolean reversed) {
        if (!enabled) {
            return;
        }
        EffectDataModel originModel = context.getEffectApi().getOriginModel();
        EffectDataModel model = context.getEffectModel();
        if (model == null || model.getScaleRotateViewState() == null) {
            return;
        }
        ArrayList<EffectKeyFrameRange> ranges = model.keyFrameRanges;
        if (ranges == null) {
            return;
        }
        int pos = findKeyFrameIndex(selectedTime);
        if (pos < 0) {
            return;
        }
        ScaleRotateViewState viewState = model.getScaleRotateViewState();
        if (viewState.getRectArea() == null) {
            return;
        }
        EffectKeyFrameRange deleted = ranges.remove(pos);
        if (deleted == null) {
            return;
        }
        int curTime = context.getCurrentTime();
        EffectKeyFrameRange newRange = buildKeyFrameRange(curTime, RectUtils.toRect(viewState.getRectArea()), viewState, context.getScalePercent() / 100.0F,
                context.getMaskValue(keyFrameType == 3, reversed));
        if (newRange != null) {
            if (keyFrameType == 3) {
                QKeyFrameMaskData.Value maskDataValue = newRange.maskDataValue;
                if (maskDataValue != null) {
                    int invert = maskDataValue.reversed;
                    for (EffectKeyFrameRange range : ranges) {
                        if (range.maskDataValue == null) {
                            range.maskDataValue = maskDataValue;
                        }
                        range.maskDataValue.reversed = invert;
                    }
                }
            }
            clearSelection(ranges);
            newRange.select = true;
            ranges.add(newRange);
            selectedTime = curTime;
            Collections.sort(ranges, comparator);
        }
        if (keyFrameType == 1 || keyFrameType == 0 || keyFrameType == 3) {
            smoothRotations(ranges);
        }
        modified = true;
        if (stateListener != null) {
            stateListener.onStateChanged(1);
        }
        context.getEffectApi().updateKeyFrames(ranges, originModel);
    }

    /**
     * Returns null when there is no model or destination range, or when time is before the range
     * start. The stored keyframe time is relative: time 5000 with a range position of 2000 gives
     * 3000, while time 1500 gives -500 and null. The frame's position is the centre of
     * keyFrameRect, its scales come from computeScaleFactors, and its rotation is the view state's
     * degree truncated to int. The effect's property 4208 rectangle, when present, is kept as the
     * frame's keyFrameRect.
     */
    private EffectKeyFrameRange buildKeyFrameRange(int time, Rect keyFrameRect, ScaleRotateViewState viewState,
        float scalePercent, QKeyFrameMaskData.Value maskValue) {
        EffectDataModel model = context.getEffectModel();
        if (model == null) {
            return null;
        }
        VeRange range = model.getDestRange();
        if (range == null) {
            return null;
        }
        int keyFrameTime = time - range.getmPosition();
        if (keyFrameTime < 0) {
            return null;
        }
        // Mask rotation uses the same 100x scale as in smoothRotations, so 18000 is half a turn
        // and 27000 becomes -9000; the passed Value is changed in place.
        if (maskValue != null && maskValue.rotation > 18000) {
            maskValue.rotation = maskValue.rotation - 36000;
        }
        float[] scales = computeScaleFactors(RectUtils.toRect(viewState.mEffectPosInfo.getRectArea()), context.getEffectApi().getCurrentIndex(), model);
        EffectKeyFrameRange keyFrameRange = new EffectKeyFrameRange(keyFrameTime, time,
                keyFrameRect.centerX(), keyFrameRect.centerY(), scales[0], scales[1], scalePercent, maskValue, ((int) model.getScaleRotateViewState().mEffectPosInfo.degree));
        QEffect keyFrameEffect = EffectUtils.getEffect(context.getProject().getStoryboard(),
                context.getEffectApi().getGroupId(), context.getEffectApi().getCurrentIndex());
        if (keyFrameEffect == null) {
            return keyFrameRange;
        }
        QRect keyQRect = (QRect) keyFrameEffect.getProperty(4208);
        if (keyQRect != null) {
            keyFrameRange.keyFrameRect = new Rect(keyQRect.left, keyQRect.top, keyQRect.right, keyQRect.bottom);
        }
        return keyFrameRange;
    }

    /**
     * Walks the list from the second frame and brings each rotation within half a turn of the
     * already adjusted frame before it, so 350 followed by 10 turns the 10 into 370. Mask
     * rotations get the same treatment on the 100x scale, but only when both frames carry mask
     * data. All changes are made in place.
     */
    private static void smoothRotations(ArrayList<EffectKeyFrameRange> keyFrames) {
        if (keyFrames.size() > 1) {
            for (int i = 1; i < keyFrames.size(); i++) {
                EffectKeyFrameRange current = keyFrames.get(i);
                EffectKeyFrameRange previous = keyFrames.get(i - 1);
                current.rotation = (int) wrapAngle(current.rotation, previous.rotation, 1.0F);
                QKeyFrameMaskData.Value currentMask = current.maskDataValue;
                if (currentMask != null) {
                    QKeyFrameMaskData.Value previousMask = previous.maskDataValue;
                    if (previousMask != null) {
                        currentMask.rotation = (int) wrapAngle(currentMask.rotation, previousMask.rotation, 100.0F);
                    }
                }
            }
        }
    }

    // Shifts the angle by whole turns (360 * rate) until it lies within half a turn of ref.
    public static float wrapAngle(float angle, float ref, float rate) {
        // The bound is inclusive, so a difference of exactly 180 * rate is kept, and rate must be
        // positive for the loop to end. For angle 10, ref 350 and rate 1, the difference is -340,
        // so one +360 step returns 370.
        while (angle - ref > 180.0F * rate || angle - ref < -180.0F * rate) {
            if (angle - ref > 180.0F * rate) {
                angle -= 360.0F * rate;
            } else if (angle - ref < -180.0F * rate) {
                angle += 360.0F * rate;
            }
        }
        return angle;
    }

    /**
     * Returns the first frame whose curTime equals time exactly, or -1 when there is no context,
     * model or match; with duplicate times only the first is found.
     */
    private int findKeyFrameIndex(int time) {
        if (context == null) {
            return -1;
        }
        EffectDataModel model = context.getEffectModel();
        if (model != null && model.keyFrameRanges != null && !model.keyFrameRanges.isEmpty()) {
            ArrayList<EffectKeyFrameRange> ranges = model.keyFrameRanges;
            for (int i = 0; i < ranges.size(); i++) {
                if (ranges.get(i).curTime == time) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void refreshEffect() {
        context.getEffectApi().refreshEffect();
    }


    public void clearSelection(List<EffectKeyFrameRange> ranges) {
        if (ranges == null) {
            return;
        }
        for (EffectKeyFrameRange range : ranges) {
            range.select = false;
        }
    }

    /**
     * Selects every frame whose curTime equals item.time and deselects the rest; it does not
     * change selectedTime.
     */
    public void selectKeyFrameAt(List<EffectKeyFrameRange> ranges, KeyFrameItem item) {
        if (ranges == null) {
            return;
        }
        for (EffectKeyFrameRange range : ranges) {
            range.select = false;
            if (range.curTime == item.time) {
                range.select = true;
            }
        }
    }

    /**
     * selectedTime follows time only when modified is true and time is not negative, so
     * setModified(false, t) or a negative time keeps the earlier selection.
     */
    public void setModified(boolean modified, int time) {
        this.modified = modified;
        if (stateListener != null) {
            stateListener.onStateChanged(modified ? 1 : 0);
        }
        if (modified && time >= 0) {
            this.selectedTime = time;
        }
    }

    /**
     * Returns {1, 1} unless the effect exists and its property 4208 rectangle is non-null with
     * nonzero width and height. In that case each factor is the rect size over the rectangle size,
     * so a 200 by 50 rect against a 100 by 100 rectangle gives 2.0 and 0.5.
     */
    public float[] computeScaleFactors(Rect rect, int index, EffectDataModel model) {
        float[] scales = {1.0F, 1.0F};
        QEffect effect = EffectUtils.getEffect(context.getProject().getStoryboard(),
                context.getEffectApi().getGroupId(), index);
        // computeKeyFrameRect runs only while the model has no keyframes; later calls read the
        // property as it already stands.
        if (model.keyFrameRanges == null || model.keyFrameRanges.size() == 0) {
            EffectUtils.computeKeyFrameRect(effect, rect);
        }
        if (effect == null) {
            return scales;
        }
        if (effect.getProperty(4208) == null) {
            return scales;
        }
        QRect qRect = (QRect) effect.getProperty(4208);
        if ((qRect.right - qRect.left != 0) && (qRect.bottom - qRect.top != 0)) {
            float scaleX = (float) rect.width() / (qRect.right - qRect.left);
            float scaleY = (float) rect.height() / (qRect.bottom - qRect.top);
            scales[0] = scaleX;
            scales[1] = scaleY;
        }
        return scales;
    }

    /**
     * Receives 1 after an add, a replace or setModified(true), and 0 after reset, removal or
     * setModified(false).
     */
    public interface KeyFrameStateListener {
        void onStateChanged(int state);
    }

}
