/*
 * Turns an editor task into a string resource ID for display, using instanceof chains where the
 * first matching branch wins and 0 means no match. getGroupResId is the layered entry point: it
 * reads the task's group ID through ClipEvent, asks getStateResId for a fine-grained ID, and only
 * when that gives 0 falls back to task-type and group-number checks. getTypeResId and
 * getOperationResId are separate lookups over theme tasks and over clip, filter and audio tasks.
 * The class holds no state, and the methods can be called in any order.
 */
package com.selvanex.teldedex.editorx.d;

import com.selvanex.teldedex.sdk.edit.action.AddEndClipOperate;
import com.selvanex.teldedex.sdk.edit.action.ClipAudioOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipBackgroundCheck;
import com.selvanex.teldedex.sdk.edit.action.ClipBgOperate;
import com.selvanex.teldedex.sdk.edit.action.ClipFlagAction;
import com.selvanex.teldedex.sdk.edit.action.ClipInsertOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipMoveAction;
import com.selvanex.teldedex.sdk.edit.action.ClipMuteAction;
import com.selvanex.teldedex.sdk.edit.action.ClipPropertyOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipRestoreOperate;
import com.selvanex.teldedex.sdk.edit.action.ClipSizeOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipSpeedOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipTrimOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipValueOperation;
import com.selvanex.teldedex.sdk.edit.action.EffectParamAction;
import com.selvanex.teldedex.sdk.edit.action.EffectPosAction;
import com.selvanex.teldedex.sdk.edit.action.EffectTextAction;
import com.selvanex.teldedex.sdk.edit.action.FilterOperate;
import com.selvanex.teldedex.sdk.edit.action.SoundToneAction;
import com.selvanex.teldedex.sdk.edit.action.SplitClipOp;
import com.selvanex.teldedex.sdk.edit.action.TransitionAction;
import com.selvanex.teldedex.sdk.edit.action.TrimClipsAction;
import com.selvanex.teldedex.sdk.effect.AnimToggleOp;
import com.selvanex.teldedex.sdk.effect.CollageEffectOp;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectModelUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectPosCommand;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.EffectReloadOperate;
import com.selvanex.teldedex.sdk.effect.KeyFrameCommand;
import com.selvanex.teldedex.sdk.effect.TextBubbleEditAction;
import com.selvanex.teldedex.sdk.effect.TextBubbleEditAction.TextEditType;
import com.selvanex.teldedex.sdk.effect.operate.ThemeApplyOperate;
import com.selvanex.teldedex.sdk.effect.operate.ThemeModifyTitleOperate;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import unnamed.AppStringIds;

/**
 * Static mapping functions from BaseTask operation types to
 * human-readable string resource IDs.
 *
 * <p>Each method inspects a specific operation category and returns
 * the corresponding string resource ID. Returns 0 if the
 * task type is not recognized.</p>
 */
public class ResIdMapper {

    /**
     * Returns the resource ID for a theme-related operation.
     *
     * @param task the BaseTask object
     * @return resource ID or 0
     */
    public static int getTypeResId(BaseTask task) {
        // Only the two theme task types are recognised here; any other task, including null, falls
        // through to 0 because instanceof is false for null.
        if (task instanceof ThemeApplyOperate) {
            return AppStringIds.strEditorThemeApply;
        } else if (task instanceof ThemeModifyTitleOperate) {
            return AppStringIds.strEditorThemeTitle;
        }
        return 0;
    }

    /**
     * Maps an undo/redo task + group ID to a specific state resource ID.
     * Handles fine-grained effect and text operations.
     */
    public static int getStateResId(BaseTask task, int nGroupID) {
        // Starts at 0 so that every branch which sets nothing reports no match and lets
        // getGroupResId fall back to its own checks.
        int resId = 0;
        if (task instanceof EffectAddAction) {
            EffectAddAction effectAddAction = (EffectAddAction) task;
            // Only non-overlay adds get the copy label; an overlay-mode add stays 0.
            if (!effectAddAction.isOverlayMode()) {
                resId = AppStringIds.strVeUndoEffectCopy;
            }
        } else if (task instanceof EffectDeleteAction) {
            resId = AppStringIds.strVeUndoEffectDelete;
        } else if (task instanceof EffectPosCommand) {
            EffectPosCommand posCommand = (EffectPosCommand) task;
            // Checked in order: no flip change gives the move label; otherwise a pending command
            // gives the font-size label and a non-pending one the overturn label.
            if (!posCommand.hasFlipChanged()) {
                resId = AppStringIds.strVeUndoEffectMove;
            } else if (posCommand.isPending()) {
                resId = AppStringIds.strVeUndoEffectFontSize;
            } else {
                resId = AppStringIds.strVeUndoEffectOverturn;
            }
        } else if (task instanceof EffectRangeOperate) {
            resId = AppStringIds.strEditorEffectRange;
        } else if (task instanceof KeyFrameCommand) {
            KeyFrameCommand kfCommand = (KeyFrameCommand) task;
            // More keyframes than before maps to add and fewer maps to delete; an unchanged count
            // leaves 0, so getGroupResId then returns strTemplateKeyFrame.
            if (kfCommand.hasMoreKeyFrames()) {
                resId = AppStringIds.strVeUndoEffectKeyframeAdd;
            } else if (kfCommand.hasFewerKeyFrames()) {
                resId = AppStringIds.strVeUndoEffectKeyframeDel;
            }
        } else if (task instanceof TextBubbleEditAction) {
            // Each TextEditType compared below has its own label; any other type, or a null type,
            // leaves 0.
            TextEditType editType = ((TextBubbleEditAction) task).getEditType();
            if (editType == TextEditType.TEXT_EDITOR) {
                resId = AppStringIds.strVeUndoEffectTextEdit;
            } else if (editType == TextEditType.TEXT_COLOR) {
                resId = AppStringIds.strVeUndoEffectTextColor;
            } else if (editType == TextEditType.SHADOW_ON) {
                resId = AppStringIds.strVeUndoEffectShadowOn;
            } else if (editType == TextEditType.SHADOW_OFF) {
                resId = AppStringIds.strVeUndoEffectShadowOff;
            } else if (editType == TextEditType.SHADOW_COLOR) {
                resId = AppStringIds.strVeUndoEffectShadowColor;
            } else if (editType == TextEditType.SHADOW_SIZE) {
                resId = AppStringIds.strVeUndoEffectShadowSize;
            } else if (editType == TextEditType.STROKE_COLOR) {
                resId = AppStringIds.strVeUndoEffectStokeColor;
            } else if (editType == TextEditType.STROKE_SIZE) {
                resId = AppStringIds.strVeUndoEffectStokeSize;
            } else if (editType == TextEditType.FONT) {
                resId = AppStringIds.strVeUndoEffectFont;
            } else if (editType == TextEditType.ALIGNMENT) {
                resId = AppStringIds.strVeUndoEffectAlign;
            }
        } else if (task instanceof AnimToggleOp) {
            // The anim-toggle label depends on the caller's group ID: with any group other than 3
            // this stays 0. For example, an AnimToggleOp in group 20 is then resolved by
            // getGroupResId to strComHomeEditPip.
            if (nGroupID == 3) {
                AnimToggleOp animToggleOp = (AnimToggleOp) task;
                resId = (animToggleOp.animOn) ?
                        AppStringIds.strVeUndoEffectAnmiOn :
                        AppStringIds.strVeUndoEffectAnmiOff;
            }
        } else if (task instanceof CollageEffectOp) {
            resId = AppStringIds.strEffectCollageImageCut;
        }
        return resId;
    }

    /**
     * Maps a BaseTask to a general operation description resource ID.
     * Covers all major editor operation types (clip, filter, audio, etc.).
     */
    public static int getOperationResId(BaseTask task) {
        int resId = 0;
        // When a task matches several types, the earlier test wins, so EffectTextAction takes
        // priority over every clip check below.
        if (task instanceof EffectTextAction) {
            resId = AppStringIds.strVeSubtitleTitle;
        } else if (task instanceof AddEndClipOperate
                || ((task instanceof ClipInsertOperation)
                && !((ClipInsertOperation) task).isSilent())) {
            // ClipInsertOperation is split by isSilent: a non-silent insert shares the add-clip
            // label with AddEndClipOperate, while a silent one gets the duplicate label in the
            // next branch.
            resId = AppStringIds.strVeStrAddClipTitle;
        } else if (task instanceof ClipInsertOperation
                && ((ClipInsertOperation) task).isSilent()) {
            resId = AppStringIds.strVeBasicDuplicateTitle;
        } else if (task instanceof ClipBgOperate) {
            // ClipBgOperate and EffectPosAction both map to strPipMixedModeTitle, so the two
            // cannot be told apart from the returned ID alone.
            resId = AppStringIds.strPipMixedModeTitle;
        } else if (task instanceof ClipRestoreOperate) {
            resId = AppStringIds.strVeClipDeleteTitle;
        } else if (task instanceof FilterOperate) {
            resId = AppStringIds.strVeEffectTitle;
        } else if (task instanceof SoundToneAction) {
            resId = AppStringIds.strClipFuncMagicSound;
        } else if (task instanceof ClipMoveAction) {
            resId = AppStringIds.strClipOrderTitle;
        } else if (task instanceof ClipMuteAction) {
            resId = AppStringIds.strVeBasicMuteTitle;
        } else if (task instanceof EffectParamAction) {
            resId = AppStringIds.strVeVideoParamAdjust;
        } else if (task instanceof EffectPosAction) {
            resId = AppStringIds.strPipMixedModeTitle;
        } else if (task instanceof ClipBackgroundCheck) {
            resId = AppStringIds.strVeEditPicAnimTitle;
        } else if (task instanceof ClipTrimOperation) {
            resId = AppStringIds.strVeImgDurationTitle;
        } else if (task instanceof ClipSizeOperation) {
            resId = AppStringIds.strVeEditRatioTitle;
        } else if (task instanceof ClipPropertyOperation) {
            resId = AppStringIds.strVeBasicMoreMenuReverseTitle;
        } else if (task instanceof ClipValueOperation) {
            resId = AppStringIds.strVeBasicRotateTitle;
        } else if (task instanceof ClipSpeedOperation) {
            resId = AppStringIds.strVeBasicSpeedToolTitle;
        } else if (task instanceof SplitClipOp) {
            resId = AppStringIds.strVeSplitClipTitle;
        } else if (task instanceof TransitionAction) {
            resId = AppStringIds.strVeTransitionTitle;
        } else if (task instanceof TrimClipsAction) {
            resId = AppStringIds.strVeBasicTrimTitle;
        } else if (task instanceof ClipAudioOperation) {
            resId = AppStringIds.strEditAudioVolumeChangeText;
        } else if (task instanceof ClipFlagAction) {
            resId = AppStringIds.strVeBasicMirrorTitle;
        }
        // Stays 0 for any task not matched above, including null.
        return resId;
    }

    /**
     * Maps a BaseTask to a group-level resource ID (e.g., Multi-BGM, PIP).
     * First tries state resource ID, then falls back to group-based mapping.
     */
    public static int getGroupResId(BaseTask task) {
        int resId;
        // The task must be a ClipEvent, or this cast throws ClassCastException; a null task passes
        // the cast and then throws NullPointerException on getGroupId.
        int nGroupID = ((ClipEvent) task).getGroupId();
        // A non-zero state ID wins over every check below. For example, an EffectDeleteAction in
        // group 20 resolves to strVeUndoEffectDelete, never strComHomeEditPip. The group ID is
        // passed along because the AnimToggleOp case depends on it.
        resId = getStateResId(task, nGroupID);
        if (resId != 0) {
            return resId;
        }
        // Reached only when getStateResId gave 0, so for a KeyFrameCommand this is the case where
        // the keyframe count went neither up nor down.
        if (task instanceof KeyFrameCommand) {
            resId = AppStringIds.strTemplateKeyFrame;
        } else if (task instanceof EffectReloadOperate) {
            resId = AppStringIds.xiaoying_str_speech_to_text_speech_title;
        } else if (task instanceof EffectModelUpdateOperate) {
            resId = AppStringIds.strEffectModelUpdateTitle;
        } else if (nGroupID == 1) {
            resId = AppStringIds.strVeMultiBgmTitle;
        } else if (nGroupID == 4 || nGroupID == 11) {
            resId = AppStringIds.strVeDubTitle;
        } else if (nGroupID == 3) {
            resId = AppStringIds.strVeSubtitleTitle;
        } else if (nGroupID == 6) {
            resId = AppStringIds.strVeAnimateFrameTitle;
        } else if (nGroupID == 20) {
            resId = AppStringIds.strComHomeEditPip;
        } else if (nGroupID == 8) {
            resId = AppStringIds.strEditorStickerTitle;
        } else if (nGroupID == 40) {
            resId = AppStringIds.strVeMosaicTitle;
        } else if (nGroupID == 50) {
            resId = AppStringIds.strEditClipWatermark;
        }
        return resId;
    }
}
