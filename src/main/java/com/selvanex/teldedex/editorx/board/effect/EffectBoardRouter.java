/*
 * Routes the editor to the effect board that matches a timeline item, and checks whether that
 * item's engine effect can be used. openBoardForEffect and isEffectAvailable map item types to the
 * same five engine effect group ids (8, 3, 6, 40, 20), and openBoardForEffect also uses that id as
 * the backup key when the target board is already open. When it switches boards,
 * refreshEffectBoard runs before toTab, so the board being left is refreshed first.
 * enterClipEndBoard is a separate entry point that opens the clip-end tab with no item.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.text.TextUtils;

import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;

/**
 * 特效面板路由器
 */
public class EffectBoardRouter {

    /**
     * 进入片尾面板。
     */
    public static void enterClipEndBoard(BoardController2 boardController) {
        // Passes null as the item, so the tab opens without a selected timeline item.
        boardController.toTab(BoardType.CLIP_END, null);
    }

    /**
     * 根据 TimelineItem 类型切换或刷新特效面板。
     */
    public static void openBoardForEffect(BoardController2 boardController, TimelineItem timelineItem, EngineProject engineProject) {
        // Each branch picks a target board. If that board is already current, it re-registers the
        // backup for the group, dispatches the item to the open board and returns early; otherwise
        // it sets boardType for the switch below.
        TimelineItem.ItemType itemType = timelineItem.type;
        BoardType boardType = null;
        // Sticker and Giltch items share the sticker board and group 8.
        if (TimelineItem.ItemType.Sticker == itemType || TimelineItem.ItemType.Giltch == itemType) {
            BoardType currentType = boardController.getCurrentType();
            BoardType targetType = BoardType.EFFECT_STICKER;
            if (currentType == targetType) {
                if (engineProject != null) {
                    // Unregistering before registering replaces any backup already held under this
                    // group key. With no project the backup step is skipped, but the dispatch
                    // still happens.
                    engineProject.getEngineController().unregisterBackup(String.valueOf(8));
                    engineProject.getEngineController().registerBackup(String.valueOf(8));
                }
                boardController.dispatch(targetType, BoardType.EFFECT, timelineItem);
                return;
            }
            boardType = targetType;
        } else if (TimelineItem.ItemType.Subtitle == itemType) {
            BoardType currentType = boardController.getCurrentType();
            BoardType targetType = BoardType.EFFECT_SUBTITLE;
            if (currentType == targetType) {
                if (engineProject != null) {
                    engineProject.getEngineController().unregisterBackup(String.valueOf(3));
                    engineProject.getEngineController().registerBackup(String.valueOf(3));
                }
                boardController.dispatch(targetType, BoardType.EFFECT, timelineItem);
                return;
            }
            boardType = targetType;
        } else if (TimelineItem.ItemType.SpecialSticker == itemType) {
            BoardType currentType = boardController.getCurrentType();
            BoardType targetType = BoardType.EFFECT_FX;
            if (currentType == targetType) {
                if (engineProject != null) {
                    engineProject.getEngineController().unregisterBackup(String.valueOf(6));
                    engineProject.getEngineController().registerBackup(String.valueOf(6));
                }
                boardController.dispatch(targetType, BoardType.EFFECT, timelineItem);
                return;
            }
            boardType = targetType;
        } else if (TimelineItem.ItemType.Mosaic == itemType) {
            BoardType currentType = boardController.getCurrentType();
            BoardType targetType = BoardType.EFFECT_MOSAIC;
            if (currentType == targetType) {
                if (engineProject != null) {
                    engineProject.getEngineController().unregisterBackup(String.valueOf(40));
                    engineProject.getEngineController().registerBackup(String.valueOf(40));
                }
                boardController.dispatch(targetType, BoardType.EFFECT, timelineItem);
                return;
            }
            boardType = targetType;
        } else if (TimelineItem.ItemType.Pic_pip == itemType || TimelineItem.ItemType.Video_pip == itemType || TimelineItem.ItemType.Gif_pip == itemType) {
            BoardType currentType = boardController.getCurrentType();
            BoardType targetType = BoardType.EFFECT_COLLAGE;
            if (currentType == targetType) {
                if (engineProject != null) {
                    engineProject.getEngineController().unregisterBackup(String.valueOf(20));
                    engineProject.getEngineController().registerBackup(String.valueOf(20));
                }
                boardController.dispatch(targetType, BoardType.EFFECT, timelineItem);
                return;
            }
            boardType = targetType;
        }
        // boardType stays null for any other item type, in which case neither the refresh nor the
        // tab switch happens.
        if (boardType != null) {
            refreshEffectBoard(boardController);
            boardController.toTab(boardType, timelineItem);
        }
    }

    /**
     * 检查特效路径是否可用（非 xyt 特效，或 xyt 模板信息可被获取）。
     */
    public static boolean isEffectAvailable(EngineProject engineProject, TimelineItem timelineItem) {
        // groupId follows the same type mapping as openBoardForEffect; 0 marks an unsupported type
        // and returns false before the engine is queried.
        int groupId;
        TimelineItem.ItemType itemType = timelineItem.type;
        // 时间轴项目类型对应的引擎特效分组
        if (TimelineItem.ItemType.Sticker == itemType || TimelineItem.ItemType.Giltch == itemType) {
            groupId = 8;
        } else if (TimelineItem.ItemType.Subtitle == itemType) {
            groupId = 3;
        } else if (TimelineItem.ItemType.SpecialSticker == itemType) {
            groupId = 6;
        } else if (TimelineItem.ItemType.Mosaic == itemType) {
            groupId = 40;
        } else if (TimelineItem.ItemType.Pic_pip == itemType || TimelineItem.ItemType.Video_pip == itemType || TimelineItem.ItemType.Gif_pip == itemType) {
            groupId = 20;
        } else {
            groupId = 0;
        }
        if (groupId == 0) {
            return false;
        }
        // The lookup uses the item's uniqueId within its group; no model, or an empty path, means
        // unavailable.
        EffectDataModel effectModel = engineProject.getEffectApi().getEffect(timelineItem.uniqueId, groupId);
        if (effectModel == null) {
            return false;
        }
        if (TextUtils.isEmpty(effectModel.getEffectPath())) {
            return false;
        }
        // Paths not ending in "xyt" count as available as they are, while xyt paths also need
        // their template info to be found. Example: "a.png" gives true, and "b.xyt" gives true
        // only if findXytInfo returns non-null.
        if (!effectModel.getEffectPath().endsWith("xyt") || XytFacade.findXytInfo(effectModel.getEffectPath()) != null) {
            return true;
        }
        return false;
    }

    /**
     * 刷新当前打开的特效面板。
     */
    public static void refreshEffectBoard(BoardController2 boardController) {
        // Only the five effect board types are refreshed; on any other current board this does
        // nothing.
        if (boardController.getCurrentType() == BoardType.EFFECT_STICKER
                || boardController.getCurrentType() == BoardType.EFFECT_SUBTITLE
                || boardController.getCurrentType() == BoardType.EFFECT_FX
                || boardController.getCurrentType() == BoardType.EFFECT_COLLAGE
                || boardController.getCurrentType() == BoardType.EFFECT_MOSAIC) {
            boardController.refreshBoard(boardController.getCurrentType());
        }
    }
}
