/*
 * Turns edit tasks into short analytics names. resolveActionName dispatches on the task's type.
 * Effect events get a group prefix from resolveGroupName joined to an action suffix from
 * resolveEffectActionName. Clip tasks are named by resolveClipActionName and theme events by
 * resolveThemeActionName. Each resolver is a first-match instanceof chain that falls back to the
 * runtime class's simple name, so an unlisted subtype still gets a readable name. The class holds
 * no state, and every method is static.
 */
package com.selvanex.teldedex.editorx.board.behavior;

import com.selvanex.teldedex.sdk.edit.action.AddEndClipOperate;
import com.selvanex.teldedex.sdk.edit.action.ClipAudioOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipBackgroundCheck;
import com.selvanex.teldedex.sdk.edit.action.ClipBgOperate;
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
import com.selvanex.teldedex.sdk.edit.action.TrimClipsAction;
import com.selvanex.teldedex.sdk.edit.action.TransitionAction;
import com.selvanex.teldedex.sdk.effect.AnimToggleOp;
import com.selvanex.teldedex.sdk.effect.AudioFadeCommand;
import com.selvanex.teldedex.sdk.effect.AudioVolumeOp;
import com.selvanex.teldedex.sdk.effect.BooleanParamOp;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectAlphaAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectPosCommand;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.KeyFrameCommand;
import com.selvanex.teldedex.sdk.effect.LegacyEffectOperation;
import com.selvanex.teldedex.sdk.effect.MosaicCommand;
import com.selvanex.teldedex.sdk.effect.TextBubbleEditAction;
import com.selvanex.teldedex.sdk.effect.operate.ThemeApplyOperate;
import com.selvanex.teldedex.sdk.effect.operate.ThemeModifyTitleOperate;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.base.ClipEvent;
import com.selvanex.mobile.engine.work.task.EffectEvent;

public class BoardActionNames {
    /**
     * Starts from a generic name built from the id and overwrites it only for the listed ids. For
     * example, 40 gives "EffectMosaic", while an unlisted 99 stays "EffectGroup99". Negative ids
     * pass through the same way, as in "EffectGroup-1".
     */
    public static String resolveGroupName(int groupId) {
        String cmdName = "EffectGroup" + groupId;
        switch (groupId) {
            case 1:
                cmdName = "MusicBgm";
                break;

            case 40:
                cmdName = "EffectMosaic";
                break;

            case 8:
                cmdName = "EffectSticker";
                break;

            case 11:
                cmdName = "MusicRecord";
                break;

            case 6:
                cmdName = "EffectFX";
                break;

            case 20:
                cmdName = "EffectCollage";
                break;
            case 4:
                cmdName = "MusicDubbing";
                break;
            case 3:
                cmdName = "EffectSubtitle";
                break;
            default:
                break;
        }
        return cmdName;
    }

    /**
     * Branches are tested top to bottom and the first matching type wins, so reordering them can
     * rename a task that is an instance of more than one listed type. The task must be non-null: a
     * null matches no branch and reaches getClass().
     */
    public static String resolveClipActionName(ClipAddTask task) {
        String name;
        if (task instanceof EffectTextAction) {
            name = "ClipEndText";
        } else if (task instanceof AddEndClipOperate) {
            name = "ClipAddEnd";
        } else if (task instanceof ClipInsertOperation) {
            ClipInsertOperation op = (ClipInsertOperation) task;
            // An insert flagged silent is reported as a duplicate rather than an add.
            name = op.isSilent() ? "ClipDuplicate" : "ClipAdd";
        } else if (task instanceof ClipBgOperate) {
            name = "ClipBg";
        } else if (task instanceof ClipRestoreOperate) {
            name = "ClipDelete";
        } else if (task instanceof FilterOperate) {
            FilterOperate op = (FilterOperate) task;
            // The useFxFilter field splits one operation type into two reported names.
            name = op.useFxFilter ? "ClipFxFilter" : "ClipFilter";
        } else if (task instanceof SoundToneAction) {
            name = "ClipVoiceChanger";
        } else if (task instanceof ClipMoveAction) {
            name = "ClipOrder";
        } else if (task instanceof ClipMuteAction) {
            name = "ClipMute";
        } else if (task instanceof EffectParamAction) {
            name = "ClipAdjust";
        } else if (task instanceof EffectPosAction) {
            name = "ClipParams";
        } else if (task instanceof ClipBackgroundCheck) {
            name = "ClipOperatePicAnim";
        } else if (task instanceof ClipTrimOperation) {
            name = "ClipPicTrim";
        } else if (task instanceof ClipSizeOperation) {
            name = "ClipRatio";
        } else if (task instanceof ClipPropertyOperation) {
            name = "ClipReverse";
        } else if (task instanceof ClipValueOperation) {
            name = "ClipRotate";
        } else if (task instanceof ClipSpeedOperation) {
            name = "ClipSpeed";
        } else if (task instanceof SplitClipOp) {
            name = "ClipSplit";
        } else if (task instanceof TransitionAction) {
            name = "ClipTrans";
        } else if (task instanceof TrimClipsAction) {
            name = "ClipVideoTrim";
        } else if (task instanceof ClipAudioOperation) {
            name = "ClipVolume";
        } else {
            // Unlisted types keep their own simple class name, so new task classes are still
            // reported, only without a curated name.
            name = task.getClass().getSimpleName();
        }
        return name;
    }

    /**
     * Produces only the action part of an effect name, which resolveActionName prefixes with the
     * group name. For example, an EffectAddAction in group 8 becomes "EffectStickerAdd". It
     * follows the same first-match order and non-null rule as resolveClipActionName.
     */
    public static String resolveEffectActionName(ClipEvent event) {
        String name;
        if (event instanceof AnimToggleOp) {
            name = "Anim";
        } else if (event instanceof EffectAddAction) {
            name = "Add";
        } else if (event instanceof EffectDeleteAction) {
            name = "Del";
        } else if (event instanceof EffectAlphaAction) {
            name = "Alpha";
        } else if (event instanceof AudioFadeCommand) {
            name = "Fade";
        } else if (event instanceof KeyFrameCommand) {
            name = "KeyFrame";
        } else if (event instanceof MosaicCommand) {
            name = "ModifyMosaicInfo";
        } else if (event instanceof EffectPosCommand) {
            name = "ModifyPosition";
        } else if (event instanceof EffectRangeOperate) {
            name = "Range";
        } else if (event instanceof EffectPathUpdateOperate) {
            name = "Replace";
        } else if (event instanceof LegacyEffectOperation) {
            name = "Update";
        } else if (event instanceof AudioVolumeOp) {
            name = "Volume";
        } else if (event instanceof BooleanParamOp) {
            name = "StaticPic";
        } else if (event instanceof TextBubbleEditAction) {
            name = "TextBubble";
        } else {
            name = event.getClass().getSimpleName();
        }
        return name;
    }

    /**
     * Only the two theme operations get fixed names; any other EffectEvent is named by its simple
     * class name.
     */
    public static String resolveThemeActionName(EffectEvent task) {
        String name;
        if (task instanceof ThemeApplyOperate) {
            name = "ThemeApply";
        } else if (task instanceof ThemeModifyTitleOperate) {
            name = "ThemeModifyTitle";
        } else {
            name = task.getClass().getSimpleName();
        }
        return name;
    }

    /**
     * ClipEvent is tested first, so a task that is also a ClipAddTask or EffectEvent is named as
     * an effect. For example, an AudioVolumeOp with group id 1 gives "MusicBgmVolume". A null, or
     * any type outside the three branches, returns "Unknown".
     */
    public static String resolveActionName(BaseTask baseTask) {
        String name = "Unknown";
        if (baseTask instanceof ClipEvent) {
            ClipEvent event = (ClipEvent) baseTask;
            name = resolveGroupName(event.getGroupId()) + resolveEffectActionName(event);
        } else if (baseTask instanceof ClipAddTask) {
            name = resolveClipActionName((ClipAddTask) baseTask);
        } else if (baseTask instanceof EffectEvent) {
            name = resolveThemeActionName((EffectEvent) baseTask);
        }
        return name;
    }


}
