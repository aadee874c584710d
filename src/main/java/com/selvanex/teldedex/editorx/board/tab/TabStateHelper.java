/*
 * Manages the editor's bottom boards: five permanent boards are built and hidden in the
 * constructor, and every other board type is built the first time it is opened. toTab switches
 * boards by hiding or sliding out the old board and showing or sliding in the new one. Each
 * non-permanent type it opens is pushed on typeStack, which closeTop and onBackPressed pop to go
 * back. When the stack empties, they return to the permanent tab that was left. The fields
 * currentType, typeStack, lastPermanentType and lastClosedType hold that navigation state between
 * calls. Events, project binding, activity results and lifecycle calls are routed to one board or
 * fanned out over both board maps.
 */
package com.selvanex.teldedex.editorx.board.tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.advancepip.AdvancePipBoard;
import com.selvanex.teldedex.editorx.board.advancepip.PipTrimBoard;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardHost;
import com.selvanex.teldedex.editorx.board.audio.magic.OriginalChangeVoiceTab;
import com.selvanex.teldedex.editorx.board.audio.magic.RecordChangeVoiceBoard;
import com.selvanex.teldedex.editorx.board.audio.record.AudioRecordBoard;
import com.selvanex.teldedex.editorx.board.audio.speed.AudioMagicSpeedBoard;
import com.selvanex.teldedex.editorx.board.audio.trim.AudioTrimBoard;
import com.selvanex.teldedex.editorx.board.clip.ClipBoard;
import com.selvanex.teldedex.editorx.board.clip.cover.ClipCoverBoard;
import com.selvanex.teldedex.editorx.board.clip.speed.ClipSpeedBoard;
import com.selvanex.teldedex.editorx.board.clip.order.OrderSceneBoard;
import com.selvanex.teldedex.editorx.board.clip.ratio.ClipRatioBoard;
import com.selvanex.teldedex.editorx.board.clip.text.TextBubbleBoard;
import com.selvanex.teldedex.editorx.board.clip.theme.TransitionTab;
import com.selvanex.teldedex.editorx.board.clip.trim.ImageTrimBoard;
import com.selvanex.teldedex.editorx.board.clip.trim2.ClipTrimEditBoard;
import com.selvanex.teldedex.editorx.board.clip.watermark.WatermarkPanel;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.guide.GuideManager;
import com.selvanex.teldedex.editorx.board.effect.EffectBoard;
import com.selvanex.teldedex.editorx.board.effect.collage.CollageBoard2;
import com.selvanex.teldedex.editorx.board.effect.collage.colortrap.ColorTrapBoard;
import com.selvanex.teldedex.editorx.board.effect.fx.EffectFxBoard;
import com.selvanex.teldedex.editorx.board.effect.mix.PipMixBoard;
import com.selvanex.teldedex.editorx.board.effect.mosaic.PipEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.sticker.StickerBoard2;
import com.selvanex.teldedex.editorx.board.effect.subtitle2.SubtitleBoard;
import com.selvanex.teldedex.editorx.board.filter.FilterBoard;
import com.selvanex.teldedex.editorx.board.subtitle.ThemeBoardTab;
import com.selvanex.teldedex.editorx.board.subtitle.ThemeSubtitleBoard;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.kit.KitBoard;
import com.selvanex.teldedex.editorx.board.kit.TrimKitBoard;
import com.selvanex.teldedex.editorx.board.kit.speed.BoardKit;
import com.selvanex.teldedex.editorx.controller.PanelToggle;
import com.selvanex.teldedex.editorx.controller.clip.ClipController;
import com.selvanex.teldedex.editorx.controller.base.PlayerControllerListener;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.kit.KitHelper;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.widget.LoadingOverlay;
import com.selvanex.teldedex.editorx.widget.seekbar.BoardTabBar;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DimenIds;

/**
 * Implements BoardController2 and passes itself into every board's dependency map, so boards call
 * back here through toTab, close, dispatch and refreshBoard.
 */
public class TabStateHelper implements BoardController2 {

    /**
     * Holds the five boards built in the constructor; nothing in this class removes entries, so
     * they live as long as the helper.
     */
    private ConcurrentHashMap<BoardType, BaseBoard> permanentBoards = new ConcurrentHashMap<>();
    /**
     * Holds non-permanent boards, keyed by type. An entry is removed when its board closes, unless
     * the type reports isReuse; a kept board gets onEvent on its next toTab instead of being
     * rebuilt.
     */
    private ConcurrentHashMap<BoardType, BaseBoard> reusableBoards = new ConcurrentHashMap<>();
    /**
     * Non-permanent types in the order they were opened, latest on top. A type stays here when
     * toTab moves forward to another non-permanent type, so back navigation can return to it.
     */
    private Stack<BoardType> typeStack = new Stack<>();
    /**
     * Set by toTab to the type being left and by closeTop to a removed type. The slide-out
     * listener in toTab reads this field when the animation ends, not when the animation starts.
     */
    private BoardType lastClosedType = null;
    /**
     * The permanent tab that was showing when a non-permanent type was opened over it; closeTop
     * returns here once typeStack is empty.
     */
    private BoardType lastPermanentType = null;
    /**
     * Type whose board is shown; null until the first toTab, so getCurrentBoard and dispatchIntent
     * do nothing before then.
     */
    private BoardType currentType;
    private TabListener listener;
    private TabHost host;
    /**
     * Project bound by createBoard to boards built later; it is still null while the constructor
     * runs, so the five permanent boards only get it through bindProject or setProject.
     */
    private EngineProject project;

    /**
     * Every host getter must already work here, because createBoard reads all of them for each of
     * the five boards. Each board gets onRestore(null) before its view is requested.
     */
    public TabStateHelper(TabHost host) {
        this.host = host;
        BaseBoard board = createBoard(BoardType.THEME);
        board.onRestore(null);
        permanentBoards.put(BoardType.THEME, board);

        board = createBoard(BoardType.AUDIO);
        board.onRestore(null);
        permanentBoards.put(BoardType.AUDIO, board);

        board = createBoard(BoardType.CLIP);
        board.onRestore(null);
        permanentBoards.put(BoardType.CLIP, board);

        board = createBoard(BoardType.EFFECT);
        board.onRestore(null);
        permanentBoards.put(BoardType.EFFECT, board);

        board = createBoard(BoardType.FILTER);
        board.onRestore(null);
        permanentBoards.put(BoardType.FILTER, board);

        // The views are added hidden, bottom-aligned above the tab bar, over the lower part of the
        // timeline. ConcurrentHashMap iteration order is not insertion order, so their stacking
        // order in the container can differ from the creation order above.
        for (BoardType boardType : permanentBoards.keySet()) {
            BaseBoard h = permanentBoards.get(boardType);
            if (h != null) {
                View view = h.createView();
                view.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.bottomMargin = view.getResources().getDimensionPixelSize(DimenIds.tabBarHeight);
                host.getContainer().addView(view, params);
            }
        }
    }

    /**
     * Only the current board sees the intent; with no current type the call is dropped.
     */
    public void dispatchIntent(EditorIntentInfo2 info) {
        BaseBoard hostBaseBoard = getCurrentBoard();
        if (hostBaseBoard != null) {
            hostBaseBoard.onIntentInfo(info);
        }
    }

    /**
     * Builds a new dependency map for each board, keyed by interface class, so each board
     * constructor picks out the host parts it needs. Types not listed in the switch fall to
     * default and yield null.
     */
    private BaseBoard createBoard(BoardType type) {
        HashMap objectMap = new HashMap<>();
        objectMap.put(Context.class, host.getActivity());
        objectMap.put(BoardController2.class, this);
        objectMap.put(LoadingOverlay.class, host.getBottomBar());
        objectMap.put(TimelineApi.class, host.getGraphicBoard());
        objectMap.put(BoardModeHolder.class, host.getDrawBoard());
        objectMap.put(BottomController.class, host.getPlayerController());
        objectMap.put(GuideManager.class, host.getEffectController());
        objectMap.put(HoverCallback.class, host.getTitleController());
        objectMap.put(VipController.class, host.getVipController());
        objectMap.put(ClipController.class, host.getBoardController());
        objectMap.put(PlayerControllerListener.class, host.getBaseController());
        objectMap.put(KitHelper.class, host.getExportController());
        objectMap.put(BoardKit.class, host.getKitController());
        objectMap.put(PanelToggle.class, host.getController());
        objectMap.put(EditorIntentInfo2.class, host.getIntentInfo());
        BaseBoard baseBoard = null;
        switch (type) {
            case THEME:
                baseBoard = new ThemeBoardTab(objectMap);
                break;
            case THEME_SUBTITLE:
                baseBoard = new ThemeSubtitleBoard(objectMap);
                break;
            case CLIP:
                baseBoard = new ClipBoard(objectMap);
                break;
            case EFFECT:
                baseBoard = new EffectBoard(objectMap);
                break;
            case AUDIO:
                baseBoard = new AudioBoardHost(objectMap);
                break;
            case EFFECT_FX:
                baseBoard = new EffectFxBoard(objectMap);
                break;
            case EFFECT_COLLAGE:
                baseBoard = new CollageBoard2(objectMap);
                break;
            case EFFECT_COLLAGE_IMAGE_CUT:
                baseBoard = new ColorTrapBoard(objectMap);
                break;
            case EFFECT_MOSAIC:
                baseBoard = new PipEffectBoard(objectMap);
                break;
            case EFFECT_PIP_MIX:
                baseBoard = new PipMixBoard(objectMap);
                break;
            case FILTER:
                baseBoard = new FilterBoard(objectMap);
                break;
            case EFFECT_STICKER:
                baseBoard = new StickerBoard2(objectMap);
                break;
            case EFFECT_STYLE_EDIT:
                baseBoard = new com.selvanex.teldedex.editorx.board.effect.subtitle.SubtitleBoard(objectMap);
                break;
            case EFFECT_SUBTITLE:
                baseBoard = new SubtitleBoard(objectMap);
                break;
            case CLIP_RATIO:
                baseBoard = new ClipRatioBoard(objectMap);
                break;
            case CLIP_SPEED_MODE:
                baseBoard = new ClipSpeedBoard(objectMap);
                break;
            case CLIP_END:
                baseBoard = new TextBubbleBoard(objectMap);
                break;
            case CLIP_VIDEO_TRIM_MODE:
                baseBoard = new ClipTrimEditBoard(objectMap);
                break;
            case CLIP_PIC_TRIM_MODE:
                baseBoard = new ImageTrimBoard(objectMap);
                break;
            case CLIP_ORDER_MODE:
                baseBoard = new OrderSceneBoard(objectMap);
                break;
            case CLIP_WATERMARK_MODE:
                baseBoard = new WatermarkPanel(objectMap);
                break;
            case AUDIO_RECORD:
                baseBoard = new AudioRecordBoard(objectMap);
                break;
            case AUDIO_TRIM:
                baseBoard = new AudioTrimBoard(objectMap);
                break;
            case AUDIO_MAGIC_SPEED:
                baseBoard = new AudioMagicSpeedBoard(objectMap);
                break;
            case AUDIO_ORIGINAL_CHANGE_VOICE:
                baseBoard = new OriginalChangeVoiceTab(objectMap);
                break;
            case AUDIO_RECORD_CHANGE_VOICE:
                baseBoard = new RecordChangeVoiceBoard(objectMap);
                break;
            case CLIP_CROSS:
                baseBoard = new TransitionTab(objectMap);
                break;
            case KIT:
                baseBoard = new KitBoard(objectMap);
                break;
            case KIT_TRIM:
                baseBoard = new TrimKitBoard(objectMap);
                break;
            case ADVANCE_PIP:
                baseBoard = new AdvancePipBoard(objectMap);
                break;
            case ADVANCE_PIP_TRIM:
                baseBoard = new PipTrimBoard(objectMap);
                break;
            case CLIP_COVER_SELECT:
                baseBoard = new ClipCoverBoard(objectMap);
                break;
            default:
                break;
        }
        // A board built after bindProject or setProject is bound at once, so a board opened late
        // starts with the same project as the existing ones.
        if (baseBoard != null && project != null) {
            baseBoard.bindProject(project);
        }
        return baseBoard;
    }

    @Override
    public BoardType getCurrentType() {
        return currentType;
    }

    /**
     * The type's own isPermanent flag picks which map is searched, so a board is found only in the
     * map that matches its type.
     */
    @Override
    public BaseBoard getBoard(BoardType boardType) {
        if (boardType == null)
            return null;
        return boardType.isPermanent() ?
                permanentBoards.get(boardType)
                : reusableBoards.get(boardType);
    }

    /**
     * Returns null when no tab is open or when the current board is missing from its map.
     */
    public BaseBoard getCurrentBoard() {
        if (currentType == null)
            return null;
        return currentType.isPermanent() ?
                permanentBoards.get(currentType)
                : reusableBoards.get(currentType);
    }

    /**
     * Changes visibility only. There is no animation, no resume and no change to currentType or
     * typeStack.
     */
    public void showCurrent() {
        if (currentType != null) {
            BaseBoard h = currentType.isPermanent() ?
                    permanentBoards.get(currentType)
                    : reusableBoards.get(currentType);
            if (h != null) {
                h.createView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the current board without release and without touching navigation state, so
     * showCurrent can bring the same board back.
     */
    public void hideCurrent() {
        if (currentType != null) {
            BaseBoard h = currentType.isPermanent() ?
                    permanentBoards.get(currentType)
                    : reusableBoards.get(currentType);
            if (h != null) {
                h.createView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Slides the view up from one full own height below its place to its place over 300 ms; a 600
     * px tall view starts 600 px lower. Visibility is set right after the animation starts, so the
     * view is drawn while it moves.
     */
    private void animateIn(final View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the view from its place down by its own height over 300 ms. This method does not hide
     * the view, so each caller's listener sets GONE at the end; without that, the view would snap
     * back and stay visible.
     */
    private void animateOut(final View view, final Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(300);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    /**
     * Null and permanent types are ignored. Closing the current type acts like a back step.
     * Closing any other stacked type drops it without listener callbacks or a change of
     * currentType, and a type that reports isReuse is only taken off the stack while its board
     * stays in the map.
     */
    @Override
    public void close(BoardType type) {
        final BoardType boardType = type;
        if (boardType == null || boardType.isPermanent()) {
            return;
        }
        Log.e("TabStateHelperImpl", "close:" + boardType.name());
        if (boardType == currentType) {
            closeTop();
        } else if (typeStack.contains(boardType)) {
            // Stack.remove(Object) drops only the first matching entry, so a type pushed twice
            // stays stacked once.
            typeStack.remove(boardType);
            BaseBoard h = reusableBoards.get(boardType);
            if (h != null) {
                if (!type.isReuse()) {
                    reusableBoards.remove(boardType);
                    h.release();
                    host.getContainer().removeView(h.createView());
                }
            }
        }
    }

    /**
     * Returns true only when both the popped board and the board to return to exist. For example,
     * if stack [X, Y] holds Y on top, Y's board is told via reload(X), released and hidden, then
     * X's board becomes current and is resumed. A popped type with no board is discarded and false
     * is returned.
     */
    private boolean closeTop() {
        if (!typeStack.empty()) {
            final BoardType top = typeStack.pop();
            final BaseBoard h = reusableBoards.get(top);
            if (h != null) {
                final BoardType nextType;
                final ConcurrentHashMap<BoardType, BaseBoard> handlerList;
                // With the stack empty, fall back to the permanent tab that was shown before
                if (!typeStack.empty()) {
                    nextType = typeStack.peek();
                    handlerList = reusableBoards;
                } else {
                    nextType = lastPermanentType;
                    handlerList = permanentBoards;
                }
                final BaseBoard nh = handlerList.get(nextType);
                // The popped board learns the type being returned to before release is called.
                h.reload(nextType);
                h.release();
                // With animation, hiding and removal happen in the listener, about 300 ms after
                // this method has already returned.
                if (top.isHasAnim()) {
                    animateOut(h.createView(), new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            h.createView().setVisibility(View.GONE);
                            if (!top.isReuse()) {
                                lastClosedType = top;
                                reusableBoards.remove(lastClosedType);
                                host.getContainer().removeView(h.createView());
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    h.createView().setVisibility(View.GONE);
                    if (!top.isReuse()) {
                        lastClosedType = top;
                        reusableBoards.remove(lastClosedType);
                        host.getContainer().removeView(h.createView());
                    }
                }
                // With no board to return to, false comes back after the popped board has already
                // closed, and currentType keeps its old value.
                if (nh == null)
                    return false;

                currentType = nextType;

                // currentType is assigned first, so both onTabOpened and onTabClosed receive
                // nextType. onTabOpened fires before the view is shown and onTabClosed fires after
                // resume, the same order toTab uses.
                if (listener != null) {
                    listener.onTabOpened(nextType);
                }
                nh.createView().setVisibility(View.VISIBLE);
                nh.resume();
                if (listener != null) {
                    listener.onTabClosed(currentType);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * When the current board's needsRefresh is true, back is consumed (true) and nothing closes.
     * Otherwise the result of closeTop is returned, so false, meaning nothing to pop, lets the
     * caller handle back itself.
     */
    public boolean onBackPressed() {
        boolean lock = false;
        BoardType type = currentType;
        if (type != null) {
            BaseBoard h = (type.isPermanent()) ? permanentBoards.get(type) : reusableBoards.get(type);
            if (h != null) {
                lock = h.needsRefresh();
            }
        }
        if (!lock)
            return closeTop();
        else
            return true;
    }

    /**
     * Fans out to every board in both maps, including hidden ones.
     */
    public void onPause() {
        for (BaseBoard h : permanentBoards.values()) {
            h.hide();
        }
        for (BaseBoard h : reusableBoards.values()) {
            h.hide();
        }
    }

    public void onResume() {
        for (BaseBoard h : permanentBoards.values()) {
            h.show();
        }
        for (BaseBoard h : reusableBoards.values()) {
            h.show();
        }
    }

    /**
     * Releases every board but leaves both maps and the views in the container as they are.
     */
    public void onDestroy() {
        for (BaseBoard h : permanentBoards.values()) {
            h.release();
        }
        for (BaseBoard h : reusableBoards.values()) {
            h.release();
        }
    }

    /**
     * A type equal to currentType forwards arg to onEvent with no visibility or stack change. A
     * non-permanent current type whose board is gone makes the call do nothing.
     */
    @Override
    public void toTab(BoardType type, Object arg) {
        if (permanentBoards == null)
            return;
        if (currentType == type) {
            BaseBoard h;
            if (currentType.isPermanent()) {
                h = permanentBoards.get(currentType);
            } else {
                h = reusableBoards.get(currentType);
                if (h == null) {
                    return;
                }
            }
            h.onEvent(arg);
            return;
        }

        // Records the permanent tab only when leaving a permanent tab for a non-permanent one.
        // Moving between two non-permanent types keeps the earlier value, so emptying the stack
        // leads back to the first permanent tab.
        if (!type.isPermanent() && currentType != null && currentType.isPermanent()) {
            lastPermanentType = currentType;
        }

        BaseBoard h;
        // Recorded before currentType changes; the reuse and stack checks below and in the
        // listener use it to decide whether the old board is removed.
        lastClosedType = currentType;
        if (currentType != null) {
            if (currentType.isPermanent()) {
                // A permanent board is hidden at once, without animation and without release, then
                // told the destination type.
                h = permanentBoards.get(lastClosedType);
                h.createView().setVisibility(View.GONE);
                h.reload(type);
            } else {
                h = reusableBoards.get(lastClosedType);
                if (h != null) {
                    h.reload(type);
                    final BaseBoard hh = h;
                    if (lastClosedType.isHasAnim()) {
                        // The old board is released before its slide-out starts, and it stays
                        // visible until the animation ends.
                        h.release();
                        animateOut(h.createView(), new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                hh.createView().setVisibility(View.GONE);
                                // The old board is kept while its type is still on the stack,
                                // because moving forward does not pop it and closeTop will come
                                // back to it.
                                if (!lastClosedType.isReuse() && !typeStack.contains(lastClosedType)) {
                                    reusableBoards.remove(lastClosedType);
                                    host.getContainer().removeView(hh.createView());
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        h.createView().setVisibility(View.GONE);
                        h.release();
                        if (!lastClosedType.isReuse() && !typeStack.contains(lastClosedType)) {
                            reusableBoards.remove(lastClosedType);
                            host.getContainer().removeView(h.createView());
                        }
                    }
                }
            }
        }

        // Permanent boards already exist from the constructor, so they get arg through onEvent and
        // never onRestore here. They are shown without animation and are not pushed on typeStack.
        if (type.isPermanent()) {
            host.getSeekBar().setFocusTab(type);
            h = permanentBoards.get(type);
            if (h == null) {
                return;
            } else {
                // The seek bar focus is moved before the board lookup, so it changes even when the
                // lookup fails and returns.
                h.onEvent(arg);
            }
            currentType = type;
            if (listener != null) {
                listener.onTabOpened(type);
            }
            h.createView().setVisibility(View.VISIBLE);
            h.resume();
            if (listener != null) {
                listener.onTabClosed(currentType);
            }
        } else {
            h = reusableBoards.get(type);
            // On first open, arg goes to onRestore instead of onEvent, and the board's view is
            // added to the container after it is stored in the map.
            if (h == null) {
                h = createBoard(type);
                h.onRestore(arg);
                reusableBoards.put(type, h);
                // Reusable board views fill the container in both directions and get no tab-bar
                // margin, unlike the permanent ones.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                host.getContainer().addView(h.createView(), params);
            } else {
                h.onEvent(arg);
            }
            currentType = type;
            if (listener != null) {
                listener.onTabOpened(type);
            }
            // Pushed on every open through this branch, after onTabOpened and before the view is
            // shown.
            typeStack.push(type);
            if (currentType.isHasAnim()) {
                animateIn(h.createView());
            } else {
                h.createView().setVisibility(View.VISIBLE);
            }
            h.resume();
            if (listener != null) {
                listener.onTabClosed(currentType);
            }
            Log.e("TabStateHelperImpl", "toTab: 压栈:" + typeStack.size());
        }
    }

    /**
     * Passes the type to close, so null and permanent types are ignored here as well.
     */
    @Override
    public void setBoardType(BoardType type) {
        close(type);
    }

    /** Does nothing when the board of the type does not exist. */
    @Override
    public void refreshBoard(BoardType type) {
        BaseBoard h = getBoard(type);
        if (h != null) {
            h.resume();
        }
    }

    @Override
    public void bindReturnBoard(BoardType boardType, BoardType returnType, Object arg) {
        dispatch(boardType, returnType, arg);
    }

    @Override
    public boolean dispatch(BoardType boardType, BoardType eventType, Object arg) {
        if (boardType == null) {
            return false;
        }
        if (boardType.isPermanent()) {
            BaseBoard h = permanentBoards.get(boardType);
            if (h != null) {
                h.onBoardEvent(eventType, arg);
                return true;
            }
            return false;
        } else {
            BaseBoard h = reusableBoards.get(boardType);
            if (h != null) {
                h.onBoardEvent(eventType, arg);
                return true;
            }
            return false;
        }
    }

    /**
     * Stores the project for later createBoard calls and calls setProject on permanent boards
     * only; existing reusable boards are left as they are.
     */
    public void bindProject(EngineProject project) {
        this.project = project;
        for (BoardType boardType : permanentBoards.keySet()) {
            BaseBoard h = permanentBoards.get(boardType);
            if (h != null) {
                h.setProject(project);
            }
        }
    }

    /**
     * Stores the project and calls bindProject on every board in both maps, reusable ones
     * included.
     */
    public void setProject(EngineProject project) {
        this.project = project;
        for (BoardType boardType : permanentBoards.keySet()) {
            BaseBoard h = permanentBoards.get(boardType);
            if (h != null) {
                h.bindProject(project);
            }
        }
        for (BoardType boardType : reusableBoards.keySet()) {
            BaseBoard h = reusableBoards.get(boardType);
            if (h != null) {
                h.bindProject(project);
            }
        }
    }

    /**
     * The first board that returns true wins. The current board is asked first, then reusable
     * boards, then permanent boards; the current board is skipped in the loops so it is not asked
     * twice. False means no board claimed the result.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseBoard bh = getCurrentBoard();
        if (bh != null) {
            if (bh.onActivityResult(requestCode, resultCode, data))
                return true;
        }
        for (BoardType permanentType : reusableBoards.keySet()) {
            BaseBoard handler = reusableBoards.get(permanentType);
            if (bh == handler || handler == null)
                continue;
            if (handler.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        for (BoardType permanentType : permanentBoards.keySet()) {
            BaseBoard handler = permanentBoards.get(permanentType);
            if (bh == handler || handler == null)
                continue;
            if (handler.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Supplies the container for board views, the tab bar, and the editor parts that createBoard
     * places into each board's dependency map under the interface types shown there.
     */
    public interface TabHost {
        ViewGroup getContainer();

        BoardTabBar getSeekBar();

        LoadingOverlay getBottomBar();

        TimelineApi getGraphicBoard();

        BoardModeHolder getDrawBoard();

        BottomController getPlayerController();

        GuideManager getEffectController();

        HoverCallback getTitleController();

        VipController getVipController();

        ClipController getBoardController();

        PlayerControllerListener getBaseController();

        KitHelper getExportController();

        BoardKit getKitController();

        PanelToggle getController();

        EditorIntentInfo2 getIntentInfo();

        Activity getActivity();
    }

    /**
     * Called by toTab and closeTop on each successful switch, with onTabOpened before the new
     * board is shown and onTabClosed after it is resumed.
     */
    public interface TabListener {
        void onTabClosed(BoardType tab);

        void onTabOpened(BoardType type);
    }
}
