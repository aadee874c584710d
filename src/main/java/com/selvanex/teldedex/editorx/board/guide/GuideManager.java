/*
 * Drives one-time editor guide hints: attach stores the context and providers and loads every
 * step's seen flag and text from GuidePrefs, then triggers such as refreshDelayed,
 * onTimelineChanged, onPositionChanged and bindItem pick a step and show a GuideView overlay, a
 * HighlightDialog, a HintDialog or an EditModeDialog. The BoardStep constants are shared mutable
 * state, so the flags they hold are the same for every GuideManager, and setStepShown updates them
 * together with the stored preference. Delayed triggers hold their pending 100 ms timer in
 * subscription, and most of them dispose it before scheduling another. attach must run before any
 * trigger, because steps are configured and positions resolved only through what it stores.
 */
package com.selvanex.teldedex.editorx.board.guide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.widget.GuideView;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.util.TimelineAssert;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.teldedex.xyui.dialog.BaseDialog;
import com.selvanex.mobile.engine.project.EngineProject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import unnamed.AppStringIds;
import unnamed.ViewIds;

public class GuideManager {
    /**
     * Handle of the pending 100 ms timer; it is filled by onSubscribe in the timer observers or by
     * setSubscription from TrimBarObserver, and later triggers or reset dispose it.
     */
    private Disposable subscription;
    private
    Context context;
    private EngineProject project;
    private BoardController2 boardController;
    private HoverCallback titleController;
    /**
     * Starts false, so refreshDelayed does nothing, and onTimelineChanged only marks TRIM_BAR
     * seen, until setEnabled(true) is called.
     */
    private boolean enabled = false;
    private ViewProvider viewProvider;
    private GuideView guideView;
    /**
     * showGuideForBoard copies this into currentBoardType and then stores the board type just read
     * here, so the two fields hold the board before and after each refresh.
     */
    private BoardType lastBoardType;
    private BoardType currentBoardType;
    /**
     * Most recent EditModeDialog; each of the three dialog methods replaces it.
     */
    private EditModeDialog dialog;

    private BoardPositionProvider positionProvider;
    /**
     * Records which step was last put on screen by showGuide, onTimelineChanged or
     * TrimBarObserver.
     */
    private BoardStep currentStep;

    public interface ViewProvider {
        View getView();
    }

    BoardPositionProvider getPositionProvider() {
        return positionProvider;
    }

    Context getContext() {
        return context;
    }

    /**
     * Returns its argument, so a caller can set the step and use it in the same expression.
     */
    BoardStep setCurrentStep(BoardStep currentStep) {
        this.currentStep = currentStep;
        return currentStep;
    }

    /**
     * Lets TrimBarObserver store its timer handle here, so reset and later triggers can cancel it.
     */
    void setSubscription(Disposable subscription) {
        this.subscription = subscription;
    }

    /**
     * Each bounds method returns an array read as x at index 0 and y at index 1. The publish
     * bounds use -1 in either slot to mean there is no position. The sticker start and end bounds
     * are checked against the screen width before use.
     */
    public interface BoardPositionProvider {

        int[] getTimelineSwipeBounds();

        int[] getAddClipsBounds();

        int[] getPublishBounds();

        int[] getChooseThemeBounds();

        int[] getAddMusicBounds();

        int[] getChooseTransitionBounds();

        int[] getClipTrimPressDragBounds();

        int[] getZoomBackgroundBounds();

        int[] getStickerStartBounds(TimelineItem timelineItem);

        int[] getStickerEndBounds(TimelineItem timelineItem);

        boolean isAddMusicReady();

        void openDetails();
    }

    /**
     * True until FUNC_LIST_SCROLL is marked seen; configureSteps loads only its flag and gives it
     * no text or corner.
     */
    public boolean isFuncListScrollPending() {
        return BoardStep.FUNC_LIST_SCROLL.shouldShow();
    }

    private boolean started = false;

    /**
     * Draws nothing: it only marks FUNC_LIST_SCROLL as seen and persists that through
     * setStepShown.
     */
    public void showFuncListScroll() {
        setStepShown(
                BoardStep.FUNC_LIST_SCROLL, true);
    }

    public void showEditSticker() {
        setStepShown(
                BoardStep.EDIT_STICKER, true);
    }

    /**
     * Offers the sticker-edit guide once, at the start of the given timeline item.
     */
    public void bindItem(TimelineItem item) {
        // Returns quietly when there is no item, when attach has not set a provider, when the
        // context is not an Activity (showGuide needs findViewById) or when the sticker guide was
        // already seen; unlike the timer paths, it does not check enabled.
        if (item == null || positionProvider == null || !(context instanceof Activity)
                || !BoardStep.EDIT_STICKER.shouldShow()) {
            return;
        }
        int[] pos = positionProvider.getStickerStartBounds(item);
        // Only the first two slots are used, so a null or one-element array skips the guide.
        if (pos != null && pos.length >= 2) {
            showGuide((Activity) context, BoardStep.EDIT_STICKER, pos[0], pos[1]);
        }
    }

    public void onPositionChanged(int position) {
        // Everything here is skipped once TRIM_BAR has been seen.
        if (!BoardStep.TRIM_BAR.shouldShow()) return;
        // At position 0 the overlay and pending timer are cleared first, but only when guides are
        // enabled and the sticker guide is already seen; in the other two cases it returns without
        // scheduling. Any other position goes straight to scheduling.
        if (position == 0) {
            if (!enabled) return;
            if (BoardStep.EDIT_STICKER.shouldShow()) return;
            if (this.guideView != null && context != null && this.guideView.getParent() != null) {
                ((ViewGroup) this.guideView.getParent()).removeView(this.guideView);
            }

            if (subscription != null) {
                subscription.dispose();
            }
        }
        scheduleTrimBarGuide();
    }

    /**
     * Makes a new GuideView on every call and adds it to the Activity's contentLayout2, then
     * anchors the hint at (x, y). Picking a step in the view marks that step seen, so it is not
     * offered again.
     */
    private void showGuide(Activity context, BoardStep corner, int x, int y) {
        this.currentStep = corner;
        guideView = new GuideView(context);
        guideView.setListener(new GuideView.OnGuideSelectListener() {
            @Override
            public void onGuideSelected(BoardStep step) {
                if (step != null) {
                    setStepShown(step, true);
                }
            }
        });

        ((ViewGroup) context.findViewById(
                ViewIds.contentLayout2)).addView(guideView);
        // addView gives the child default layout params, so they exist only from here on.
        ViewGroup.LayoutParams layoutParams = guideView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Shown only after the full-size params are set, so the hint is placed within the whole
        // content area.
        guideView.show(corner, x, y);
    }

    /**
     * configureSteps reads strings through context right away, so a null context fails here, and
     * the provider assert runs after the fields have been stored.
     */
    public void attach(Context context, BoardController2 boardController, BoardPositionProvider positionProvider) {
        this.context = context;
        this.boardController = boardController;
        this.positionProvider = positionProvider;
        TimelineAssert.assertNotNull(positionProvider);
        configureSteps();
    }

    public void setViewProvider(ViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    /**
     * With shown true the step counts as seen and shouldShow turns false; false offers it again.
     * The preference is written only when the flag actually changes, so repeated calls cost
     * nothing.
     */
    public void setStepShown(BoardStep step, boolean shown) {
        if (step.dismissed != shown) {
            step.dismissed = shown;
            GuidePrefs.setGuideShown(step, shown);
        }
    }

    /**
     * Runs from the refreshDelayed timer. On leaving trim mode it may open the split dialog, and
     * then it still shows at most one overlay hint for the current board. Example: going from
     * CLIP_VIDEO_TRIM_MODE to CLIP with DIALOG_SPLIT and TIMELINE_SWIPE both unseen opens the
     * dialog and also the swipe hint.
     */
    private void showGuideForBoard() {
        this.currentBoardType = lastBoardType;
        BoardType boardType = boardController.getCurrentType();
        this.lastBoardType = boardType;
        // lastBoardType is already set to null when this returns, so the next call sees no
        // previous board and cannot detect leaving trim mode.
        if (boardType == null) return;
        if (this.currentBoardType == BoardType.CLIP_VIDEO_TRIM_MODE &&
                boardType != BoardType.CLIP_VIDEO_TRIM_MODE) {
            BoardStep step1 = BoardStep.DIALOG_SPLIT;
            if (step1.shouldShow()) {
                showSplitDialog();
            }
        }

        // For CLIP the steps go in order TIMELINE_SWIPE, ADD_CLIPS, PUBLISH, SORT_CLIPS, and the
        // first unseen one decides the result. If PUBLISH is unseen but cannot be shown yet, the
        // method returns, so SORT_CLIPS is not tried.
        switch (lastBoardType) {
            case CLIP:
                BoardStep step = BoardStep.TIMELINE_SWIPE;
                if (step.shouldShow()) {
                    int[] pos2 = positionProvider.getTimelineSwipeBounds();
                    // The hint sits 52 dp to the right of the swipe bounds, and SORT_CLIPS uses 69
                    // dp from the same bounds, so the two hints point at different spots.
                    int x = pos2[0] + TextSeekBar.dpToPx(context, 52.0F);
                    showGuide((Activity) context, step, x, pos2[1]);
                    return;
                }
                step = BoardStep.ADD_CLIPS;
                if (step.shouldShow()) {
                    int[] pos = positionProvider.getAddClipsBounds();
                    showGuide((Activity) context, step, pos[0], pos[1]);
                    return;
                }
                step = BoardStep.PUBLISH;
                if (step.shouldShow()) {
                    // Waits while the title popup is missing or already on screen; a later refresh
                    // can try again.
                    if (titleController == null || titleController.getPopup() == null ||
                            titleController.getPopup().isShown()) {
                        return;
                    }
                    int[] pos = positionProvider.getPublishBounds();
                    int x = pos[0];
                    int y = pos[1];
                    // -1 means the provider has no publish position yet.
                    if (x == -1 || y == -1) {
                        return;
                    }
                    showGuide((Activity) context, step, x, y);
                    return;
                }
                step = BoardStep.SORT_CLIPS;
                if (step.shouldShow()) {
                    // Sorting needs at least two clips, so with no project set, no clip list, or 0
                    // or 1 clip nothing is shown.
                    if (project == null || project.getClipApi() == null || project.getClipApi().getClipList() == null ||
                            project.getClipApi().getClipList().size() <= 1) {
                        return;
                    }
                    int[] pos2 = positionProvider.getTimelineSwipeBounds();
                    int x = pos2[0] + TextSeekBar.dpToPx(context, 69.0F);
                    showGuide((Activity) context, step, x, pos2[1]);
                    return;
                }
                break;
            case THEME:
                step = BoardStep.CHOOSE_THEME;
                if (step.shouldShow()) {
                    int[] pos = positionProvider.getChooseThemeBounds();
                    showGuide((Activity) context, step, pos[0], pos[1]);
                    return;
                }
                break;
            case AUDIO:
                step = BoardStep.ADD_MUSIC;
                // Even while unseen, this hint waits until the provider reports that the add-music
                // target is ready.
                if (step.shouldShow() && positionProvider.isAddMusicReady()) {
                    int[] pos = positionProvider.getAddMusicBounds();
                    showGuide((Activity) context, step, pos[0], pos[1]);
                    return;
                }
                break;
            case EFFECT:
                // EFFECT anchors on a view from setViewProvider instead of the position provider.
                // It needs that view to exist and be shown, and it offsets the view's on-screen
                // top-left by 32 dp and 24 dp.
                if (viewProvider == null) {
                    return;
                }
                View view = viewProvider.getView();
                if (view == null) {
                    return;
                }
                step = BoardStep.ADD_TEXT;
                if (step.shouldShow() && view.isShown()) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    showGuide((Activity) context, step,
                            location[0] + TextSeekBar.dpToPx(context, 32.0F),
                            location[1] + TextSeekBar.dpToPx(context, 24.0F));
                    return;
                }
                break;
            case CLIP_RATIO:
                step = BoardStep.ZOOM_BACKGROUND;
                if (step.shouldShow()) {
                    int[] pos = positionProvider.getZoomBackgroundBounds();
                    showGuide((Activity) context, step, pos[0], pos[1]);
                    return;
                }
                break;
            case CLIP_VIDEO_TRIM_MODE:
                step = BoardStep.CLIP_TRIM_PRESS_DRAG;
                if (step.shouldShow()) {
                    int[] pos = positionProvider.getClipTrimPressDragBounds();
                    showGuide((Activity) context, step, pos[0], pos[1]);
                    return;
                }
                break;
            case CLIP_CROSS:
                step = BoardStep.CHOOSE_TRANSITION;
                if (step.shouldShow()) {
                    int[] pos = positionProvider.getChooseTransitionBounds();
                    showGuide((Activity) context, step, pos[0], pos[1]);
                    return;
                }
                break;
        }
    }

    /**
     * The step is marked seen before the dialog opens, so the dialog appears once even if it is
     * closed right away. Each button passes a fixed label to EditPopupStats, and only onRemove
     * goes on to the details page.
     */
    private void showZoomDialog() {
        dialog = new EditModeDialog();
        dialog.setListener(new EditModeDialog.Listener() {
            @Override
            public void onClose() {
                EditPopupStats.trackZoomPopShow("关闭");
            }

            @Override
            public void onRemove(BaseDialog dialog) {
                EditPopupStats.trackZoomPopShow("查看详情");
                // openDetails runs after the dismiss animation, and the provider is looked up
                // again at that point.
                dialog.dismissAnimated(new Runnable() {
                    @Override
                    public void run() {
                        if (getPositionProvider() != null) {
                            getPositionProvider().openDetails();
                        }
                    }
                });
            }

            @Override
            public void onApply(BaseDialog dialog) {
                EditPopupStats.trackZoomPopShow("知道了");
                dialog.dismiss();
            }
        });

        dialog.setMode(EditModeDialog.EditMode.ZOOM);
        setStepShown(BoardStep.DIALOG_ZOOM, true);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager());
    }

    /**
     * Same flow as showZoomDialog, but in TRIM_MUSIC mode and for DIALOG_ADD_MUSIC_FINISH.
     */
    private void showAddMusicFinishDialog() {
        dialog = new EditModeDialog();
        dialog.setListener(new EditModeDialog.Listener() {
            @Override
            public void onClose() {
                EditPopupStats.trackAddMusicPopShow("关闭");
            }

            @Override
            public void onRemove(BaseDialog dialog) {
                EditPopupStats.trackAddMusicPopShow("查看详情");
                dialog.dismissAnimated(new Runnable() {
                    @Override
                    public void run() {
                        if (getPositionProvider() != null) {
                            getPositionProvider().openDetails();
                        }
                    }
                });
            }

            @Override
            public void onApply(BaseDialog dialog) {
                EditPopupStats.trackAddMusicPopShow("知道了");
                dialog.dismiss();
            }
        });

        dialog.setMode(EditModeDialog.EditMode.TRIM_MUSIC);
        setStepShown(BoardStep.DIALOG_ADD_MUSIC_FINISH, true);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager());


    }

    public void setTitleController(HoverCallback titleController) {
        this.titleController = titleController;
    }

    /**
     * Like the setters above, these methods only mark their step seen so that showGuideForBoard
     * skips it; none of them draws a hint.
     */
    public void showTimelineSwipe() {
        setStepShown(BoardStep.TIMELINE_SWIPE, true);
    }

    public void showAddClips() {
        setStepShown(BoardStep.ADD_CLIPS, true);
    }

    public void showPublish() {
        setStepShown(BoardStep.PUBLISH, true);
    }

    public void showSortClips() {
        setStepShown(BoardStep.SORT_CLIPS, true);
    }

    public void showChooseTheme() {
        setStepShown(BoardStep.CHOOSE_THEME, true);
    }

    public void showChooseTransition() {
        setStepShown(BoardStep.CHOOSE_TRANSITION, true);
    }

    public void showAddMusic() {
        setStepShown(BoardStep.ADD_MUSIC, true);
    }

    public void showAddText() {
        setStepShown(BoardStep.ADD_TEXT, true);
    }

    public void showZoomBackground() {
        setStepShown(BoardStep.ZOOM_BACKGROUND, true);
    }

    public void showClipTrimPressDrag() {
        setStepShown(BoardStep.CLIP_TRIM_PRESS_DRAG, true);
    }

    /**
     * The dialog opens only while its step is unseen, and opening it marks the step seen, so a
     * second call does nothing; maybeShowZoomDialog and maybeShowSplitDialog work the same way.
     */
    public void maybeShowAddMusicFinishDialog() {
        BoardStep step = BoardStep.DIALOG_ADD_MUSIC_FINISH;
        if (step.shouldShow()) {
            showAddMusicFinishDialog();
        }
    }

    public void maybeShowZoomDialog() {
        BoardStep step = BoardStep.DIALOG_ZOOM;
        if (step.shouldShow()) {
            showZoomDialog();
        }
    }

    public void maybeShowSplitDialog() {
        BoardStep step = BoardStep.DIALOG_SPLIT;
        if (step.shouldShow()) {
            showSplitDialog();
        }
    }

    /**
     * Reached from maybeShowSplitDialog, or from showGuideForBoard when the board leaves
     * CLIP_VIDEO_TRIM_MODE.
     */
    private void showSplitDialog() {
        dialog = new EditModeDialog();
        dialog.setListener(new EditModeDialog.Listener() {
            @Override
            public void onClose() {
                EditPopupStats.trackTrimDeletePopShow("关闭");
            }

            @Override
            public void onRemove(BaseDialog dialog) {
                EditPopupStats.trackTrimDeletePopShow("查看详情");
                dialog.dismissAnimated(new Runnable() {
                    @Override
                    public void run() {
                        if (getPositionProvider() != null) {
                            getPositionProvider().openDetails();
                        }
                    }
                });
            }

            @Override
            public void onApply(BaseDialog dialog) {
                EditPopupStats.trackTrimDeletePopShow("知道了");
                dialog.dismiss();
            }
        });

        dialog.setMode(EditModeDialog.EditMode.SPLIT);
        setStepShown(BoardStep.DIALOG_SPLIT, true);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager());
    }

    /**
     * Observable.timer emits one value and then completes. TrimBarObserver does its work in
     * onComplete on the main thread and hands its Disposable to setSubscription; unlike
     * refreshDelayed, this method does not dispose the older handle first.
     */
    private void scheduleTrimBarGuide() {
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrimBarObserver(this));
    }

    public void refreshDelayed() {
        // Needs setEnabled(true) and attach to have run.
        if (!enabled) return;
        if (boardController == null) return;
        if (guideView != null && context != null && guideView.getParent() != null) {
            ((ViewGroup) guideView.getParent()).removeView(guideView);
        }

        // Cancelling the older timer means rapid calls collapse: with calls at 0 ms and 50 ms, the
        // first timer is disposed and showGuideForBoard runs once, about 150 ms after the first
        // call.
        if (subscription != null) {
            subscription.dispose();
        }

        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void onTick(Long v) {
                    }

                    @Override
                    public void onComplete() {
                        // The work runs on completion rather than in onNext, because the single
                        // emitted tick carries no data the guide needs.
                        showGuideForBoard();
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onNext(Object obj) {
                        onTick((Long) obj);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the new handle, so the next refresh or reset cancels this timer.
                        subscription = d;
                    }
                });
    }

    public void onTimelineChanged(TimelineItem item) {
        // When guides are off or the sticker guide is already seen, a timeline change only marks
        // TRIM_BAR seen.
        if (!enabled) {
            showTrimBar();
            return;
        }
        BoardStep stickerStep = BoardStep.EDIT_STICKER;
        if (!stickerStep.shouldShow()) {
            showTrimBar();
            return;
        }
        if (this.guideView != null && context != null && this.guideView.getParent() != null) {
            ((ViewGroup) this.guideView.getParent()).removeView(this.guideView);
        }

        if (this.subscription != null) {
            this.subscription.dispose();
        }

        // The item is captured now, and its bounds are resolved only when the timer completes, 100
        // ms later.
        Observable.timer(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        GuideManager.this.subscription = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Checked again because the step may have been marked seen during the
                        // delay.
                        if (!stickerStep.shouldShow()) {
                            return;
                        }

                        int[] endBounds = GuideManager.this.getPositionProvider().getStickerEndBounds(item);
                        int[] startBounds = GuideManager.this.getPositionProvider().getStickerStartBounds(item);
                        int screenWidth = GuideManager.this.context.getResources().getDisplayMetrics().widthPixels;
                        // The highlight is shown only if the item lies within the screen width.
                        // Example: with widthPixels 1080, a start x of 40 and an end x of 1200, it
                        // is skipped because the end is past the right edge.
                        if (startBounds[0] < 0 || endBounds[0] > screenWidth) {
                            return;
                        }

                        setCurrentStep(stickerStep);
                        HighlightDialog dialog = new HighlightDialog();
                        // Passes the start x and y, then the end x and y, so the highlight spans
                        // the item from its start bounds to its end bounds.
                        dialog.setBounds(startBounds[0], startBounds[1], endBounds[0], endBounds[1]);
                        dialog.setListener(new HighlightDialog.Listener() {
                            @Override
                            public void onClose() {

                            }
                        });

                        dialog.show(((FragmentActivity) GuideManager.this.context).getSupportFragmentManager());
                    }
                });
    }

    public void setProject(EngineProject engineProject) {
        this.project = engineProject;
    }

    /**
     * Runs on every attach. It loads each step's persisted seen flag and sets its text, anchor
     * corner and gesture from the current context's strings. Because the enum constants are
     * shared, these values apply to all managers.
     */
    private void configureSteps() {
        BoardStep step = BoardStep.TIMELINE_SWIPE;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.strEditorGuideSwipeTimeline);
        step.position = GuideView.Corner.LT;
        step.gesture = GuideView.GuideMode.MOVE;

        // FUNC_LIST_SCROLL and the three DIALOG_* steps load only their flag and keep the
        // defaults: empty text, corner LT and gesture CLICK.
        step = BoardStep.FUNC_LIST_SCROLL;
        step.dismissed = GuidePrefs.isGuideShown(step);

        step = BoardStep.ADD_CLIPS;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.guide2AddClips);
        step.position = GuideView.Corner.LT;
        step.gesture = GuideView.GuideMode.CLICK;
        // In right-to-left layouts the add-clips hint, and the sort-clips hint below, anchor at
        // the top-right corner instead of the top-left.
        if (ClickGuard.isRtl()) {
            step.position = GuideView.Corner.RT;
        }

        step = BoardStep.PUBLISH;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.strEditorGuideExport);
        step.position = GuideView.Corner.LB;
        step.gesture = GuideView.GuideMode.CLICK;

        step = BoardStep.SORT_CLIPS;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.guide2SortClips);
        step.position = GuideView.Corner.LT;
        if (ClickGuard.isRtl()) {
            step.position = GuideView.Corner.RT;
        }
        step.gesture = GuideView.GuideMode.CLICK;
        step = BoardStep.CLIP_TRIM_PRESS_DRAG;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.guide2PressDrag);
        step.position = GuideView.Corner.LT;
        step.gesture = GuideView.GuideMode.MOVE;

        step = BoardStep.CHOOSE_THEME;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.guide2ChooseTheme);
        step.position = GuideView.Corner.RT;
        step.gesture = GuideView.GuideMode.CLICK;

        step = BoardStep.ADD_MUSIC;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.guide2AddMusic);
        step.position = GuideView.Corner.LT;
        step.gesture = GuideView.GuideMode.CLICK;

        step = BoardStep.ADD_TEXT;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.guide2AddText);
        step.position = GuideView.Corner.RT;
        step.gesture = GuideView.GuideMode.CLICK;

        step = BoardStep.EDIT_STICKER;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.guide2EditStyle);
        step.position = GuideView.Corner.RT;
        step.gesture = GuideView.GuideMode.CLICK;

        step = BoardStep.TRIM_BAR;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.strEditorChangeEffectPositionTipsDesc);
        step.position = GuideView.Corner.RT;
        step.gesture = GuideView.GuideMode.CLICK;

        step = BoardStep.CHOOSE_TRANSITION;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.guide2ChooseTransition);
        step.position = GuideView.Corner.RT;
        step.gesture = GuideView.GuideMode.CLICK;

        step = BoardStep.ZOOM_BACKGROUND;
        step.dismissed = GuidePrefs.isGuideShown(step);
        step.text = context.getString(AppStringIds.guide2ZoomClip);
        step.position = GuideView.Corner.LT;
        // SCALE is the only step given a scaling gesture; the others use MOVE or CLICK.
        step.gesture = GuideView.GuideMode.SCALE;

        step = BoardStep.DIALOG_ZOOM;
        step.dismissed = GuidePrefs.isGuideShown(step);

        step = BoardStep.DIALOG_ADD_MUSIC_FINISH;
        step.dismissed = GuidePrefs.isGuideShown(step);

        step = BoardStep.DIALOG_SPLIT;
        step.dismissed = GuidePrefs.isGuideShown(step);
    }

    /**
     * Clears what is pending or on screen: the scheduled guide and the guide overlay. The seen
     * steps stay as they are.
     */
    public void reset() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        // Only detaches the overlay; the guideView field keeps pointing at it until showGuide
        // makes a new one.
        if (this.guideView != null && this.guideView.getParent() != null) {
            ((ViewGroup) this.guideView.getParent()).removeView(this.guideView);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void showTrimBar() {
        setStepShown(BoardStep.TRIM_BAR, true);
    }


    /**
     * Each constant is a single shared instance whose fields are set by configureSteps and
     * setStepShown. The constructor argument is stored in highlight. KIT is not configured in
     * configureSteps, so its dismissed flag stays false.
     */
    public enum BoardStep {
        TIMELINE_SWIPE(true),
        FUNC_LIST_SCROLL(false),
        ADD_CLIPS(false),
        SORT_CLIPS(false),
        PUBLISH(true),
        CLIP_TRIM_PRESS_DRAG(true),
        CHOOSE_THEME(false),
        ADD_MUSIC(false),
        ADD_TEXT(false),
        CHOOSE_TRANSITION(false),
        ZOOM_BACKGROUND(true),
        EDIT_STICKER(true),
        TRIM_BAR(false),
        DIALOG_ZOOM(true),
        DIALOG_ADD_MUSIC_FINISH(true),
        DIALOG_SPLIT(true),
        KIT(true);

        /**
         * True once the step has been seen. It is false until configureSteps loads it, so before
         * attach every step reports shouldShow as true.
         */
        public boolean dismissed;
        public String text = "";
        public GuideView.Corner position = GuideView.Corner.LT;

        public GuideView.GuideMode gesture = GuideView.GuideMode.CLICK;

        public boolean highlight;

         BoardStep(boolean highlight) {
            this.highlight = highlight;
        }

        public boolean shouldShow() {
            return !dismissed;
        }
    }
}
