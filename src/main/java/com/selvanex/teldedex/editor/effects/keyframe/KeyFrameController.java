/*
 * Ties an effect's on-screen transform box in the player view to key frames on the timeline, and
 * provides an add/delete button and a help button. Pressing the right button either adds a key
 * frame at the effect position or resets the current one. Edits to the box arrive through
 * keyFrameListener and add a key frame at the effect position. Timeline callbacks move the effect,
 * restore its box through updateRect and copy into applied whether the next press should delete or
 * add. Key frames are built from the player's ScaleRotateViewState normalized to the effect size,
 * created through the seek layout, then the whole list is pushed to the effect with
 * applyKeyFrames. One-time hints go through TipPopup and KeyFrameTip, gated by TipStateStore, and
 * createRightButton must run before key frames are applied because applyEffectKeyFrame and
 * applyKeyFrame dereference rightButton.
 */
package com.selvanex.teldedex.editor.effects.keyframe;

import teldedex.engine.clip.QKeyFrameTransformData;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.model.Range;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editor.base.BaseEditorActivity;
import com.selvanex.teldedex.editor.common.prefs.TipStateStore;
import com.selvanex.teldedex.editor.effects.BaseEffect;
import com.selvanex.teldedex.editor.effects.PlayerFakeView;
import com.selvanex.teldedex.editor.effects.VideoEditorSeekLayout;
import com.selvanex.teldedex.editor.effects.bubble.sticker.StickerEffect;
import com.selvanex.teldedex.editor.effects.bubble.subtitle.SubtitleBubbleEffect;
import com.selvanex.teldedex.editor.effects.collage.CollageEffect;
import com.selvanex.teldedex.editor.effects.mosaic.MosaicEffect;
import com.selvanex.teldedex.editor.widget.timeline.TimelineKeyFrameListener;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.xyui.TipPopup;
import com.selvanex.mobile.engine.geometry.RectUtils;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;

public final class KeyFrameController {

    /**
     * Timeline that holds the key-frame list, maps positions and creates key frames; many entry
     * points return early when it is null.
     */
    private VideoEditorSeekLayout seekLayout;
    private PlayerFakeView playerView;

    private BaseEffect effect;
    private KeyFrameCallback callback;

    /**
     * Last key frame returned by createKeyFrame; canApply lets a null value through, and release
     * clears it.
     */
    private EffectKeyFrameRange pendingRange;
    // 记录当前是否已经应用到 seek 串上
    private boolean applied;
    /**
     * Set to true only by showSeekTip, so it marks the delete hint as showing; the hide methods
     * and onTipStateChanged clear it.
     */
    private boolean tipShowing;
    private String helpUrl = "https://videoeditor.example";

    private Activity activity;
    private TipPopup tip;
    private KeyFrameTip popup;
    private ImageView rightButton;
    private ImageView leftButton;

    public static int DEFAULT_VALUE = 20;

    /**
     * Registered on the player view in the constructor; onChanged does nothing until the timeline
     * already holds at least one key frame, so moving the box never creates the first key frame on
     * its own.
     */
    private PlayerFakeView.OnKeyFrameListener keyFrameListener = new PlayerFakeView.OnKeyFrameListener() {

        /**
         * 当区域发生变化时，更新当前位置的关键帧
         */
        @Override
        public void onChanged(int clipPos) {

            // clipPos 2 is acted on only for effect type 40 (isTargetType); every other clipPos
            // passes this check.
            if (clipPos == 2 && !isTargetType(effect.getEffectType())) {
                return;
            }
            if (seekLayout == null || seekLayout.getmEffectKeyFrameRangeList() == null || seekLayout.getmEffectKeyFrameRangeList().size() == 0) {
                return;
            }
            if (!canApply(pendingRange)) {
                return;
            }

            // If a key frame already sits here, applyKeyFrame resets the state and the frame is
            // then written again at the effect position with the new area. Otherwise a new frame
            // is added at the effect position and tracked as "auto".
            if (applied) {
                applyKeyFrame(false);
                applyEffectKeyFrame(effect.getPosition(), effect, getRangePos());
            } else {
                applyEffectKeyFrame(effect.getPosition(), effect, getRangePos());
                EffectReporter.track(VideoMasterBaseApplication.getBaseApplication(), getEffectLabel(effect), "auto");
            }
        }
    };

    /**
     * Both listeners are registered immediately, so playerView and container must be non-null;
     * callback may be null, in which case getRangePos returns -1 and no mosaic or apply
     * notifications are sent.
     */
    public KeyFrameController(Activity activity, VideoEditorSeekLayout container, PlayerFakeView playerView,
                              BaseEffect effect, KeyFrameCallback callback) {
        this.activity = activity;
        this.seekLayout = container;
        this.playerView = playerView;
        playerView.setOnKeyFrameListener(keyFrameListener);
        this.effect = effect;
        this.callback = callback;
        seekLayout.setKeyFrameListener(new TimelineKeyFrameListener() {
            @Override
            public void onScrollStart() {
                // Scrolling the timeline closes the scroll hint popup if one was created.
                if (popup != null) {
                    popup.dismiss();
                }
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                // Until both buttons exist, visibility changes are ignored.
                if (rightButton == null || leftButton == null) {
                    return;
                }
                rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
                leftButton.setVisibility(visible ? View.VISIBLE : View.GONE);

                if (visible) {
                    // Show the add-key-frame tip once the button is laid out
                    rightButton.post(new Runnable() {
                        @Override
                        public void run() {
                            showKeyFrameTip(KeyFrameController.this.activity);
                        }
                    });
                } else {
                    hideAllTips();
                }
            }

            @Override
            public void onPositionChanged(int curPos) {
                if (seekLayout == null) {
                    return;
                }

                // The effect is moved first, then the timeline scrolls, then the player box is
                // recomputed from the key frames at that position.
                effect.onPositionChanged(curPos);
                seekLayout.scrollTo(curPos);
                updateRect(curPos, getRangePos());
            }

            @Override
            public void onTipStateChanged(boolean shouldShow) {
                // Tip changes are ignored while the add/delete button is missing or hidden.
                if (rightButton == null || rightButton.getVisibility() == View.GONE) {
                    return;
                }

                // shouldShow is copied into applied, so it decides whether the next button press
                // takes the reset path or the add path; true offers the delete hint and the delete
                // icon, false hides tips only if the seek tip was showing and restores the add
                // icon.
                if (!shouldShow && tipShowing) {
                    tipShowing = false;
                    hideAllTips();
                }
                if (shouldShow) {
                    showSeekTip(KeyFrameController.this.activity);
                    EffectReporter.trackClose(VideoMasterBaseApplication.getBaseApplication(), getEffectLabel(effect));
                }
                applied = shouldShow;
                rightButton.setBackground(shouldShow ? VideoMasterBaseApplication.getBaseApplication().getResources().getDrawable(EditorDrawableIds.editorBtnEffectDeleteKeyframe)
                        : VideoMasterBaseApplication.getBaseApplication().getResources().getDrawable(EditorDrawableIds.editorBtnEffectAddKeyframe));
            }
        });
    }

    /**
     * 这种情况下，直接添加后更新当前区间的开始截止帧
     */
    private void applyEffectKeyFrame(int curPos, BaseEffect effect, int rangePos) {
        // Without the timeline or a box state with a rect area, nothing changes and applied keeps
        // its value.
        if (seekLayout == null || playerView == null || playerView.getScaleRotateView() == null) {
            return;
        }

        ScaleRotateViewState scaleViewState = playerView.getScaleRotateView().getScaleViewState();
        if (scaleViewState == null || scaleViewState.getRectArea() == null) {
            return;
        }

        // A negative position falls back to the effect's current position.
        if (curPos < 0) {
            curPos = effect.getPosition();
        }
        // The box rect is normalized against the effect's width and height; its center becomes the
        // key frame's x and y, computeValues supplies the two further values for rangePos, and the
        // box degree is truncated to int, so 37.9 becomes 37.
        Rect destRect = RectUtils.normalizeRect(scaleViewState.getRectArea(), effect.getSize().width, effect.getSize().height);
        float[] res = effect.computeValues(destRect, rangePos);
        pendingRange = seekLayout.createKeyFrame(curPos, destRect.centerX(), destRect.centerY(), res[0], res[1], (int) scaleViewState.mEffectPosInfo.degree);
        // From here the right button shows the delete icon, so a following press takes the reset
        // path.
        applied = true;

        rightButton.setBackground(VideoMasterBaseApplication.getBaseApplication().getResources().getDrawable(EditorDrawableIds.editorBtnEffectDeleteKeyframe));
        // The whole updated list is pushed to the effect, not only the new frame.
        effect.applyKeyFrames(seekLayout.getmEffectKeyFrameRangeList(), rangePos);
    }

    /**
     * Clears applied and switches the button back to the add icon, and when update is true
     * re-pushes the key-frame list to the effect; it returns the effect position mapped to a
     * timeline position, or -1 when the timeline or box state is missing, and the shown callers
     * ignore the result.
     */
    private int applyKeyFrame(boolean update) {
        if (seekLayout == null || playerView == null || playerView.getScaleRotateView() == null) {
            return -1;
        }

        ScaleRotateViewState scaleViewState = playerView.getScaleRotateView().getScaleViewState();
        if (scaleViewState == null || scaleViewState.getRectArea() == null) {
            return -1;
        }
        int curPos = seekLayout.toTimelinePos(effect.getPosition());

        applied = false;

        rightButton.setBackground(VideoMasterBaseApplication.getBaseApplication().getResources().getDrawable(EditorDrawableIds.editorBtnEffectAddKeyframe));
        if (update) {
            effect.applyKeyFrames(seekLayout.getmEffectKeyFrameRangeList(), getRangePos());
        }
        // Mosaic effects additionally notify the callback after the reset.
        if (effect instanceof MosaicEffect && callback != null) {
            callback.notifyMosaic();
        }
        return curPos;
    }

    /**
     * Position within the current range as supplied by the callback, or -1 when no callback is
     * set.
     */
    private int getRangePos() {
        return callback == null ? -1 : callback.getPos();
    }

    /**
     * Builds the add/delete button aligned to the parent's end, vertically centered with a 15dp
     * end margin and starting hidden; returns null for a null context and keeps the button so
     * later callbacks can change its icon and visibility.
     */
    public ImageView createRightButton(Context context) {
        if (context == null) {
            return null;
        }
        ImageView result = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        params.setMargins(0, 0, DisplayUtils.dpToPx(15.0F), 0);
        result.setLayoutParams(params);

        result.setBackground(context.getResources().getDrawable(EditorDrawableIds.editorBtnEffectAddKeyframe));

        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any showing tip is closed before the toggle.
                hideTip();
                // With applied set, state is reset, the list re-pushed and the box restored from
                // the key frames; otherwise a key frame is added at the effect position and the
                // timeline scroll hint may be shown.
                if (applied) {
                    applyKeyFrame(true);
                    EffectReporter.track(VideoMasterBaseApplication.getBaseApplication(), getEffectLabel(effect));
                    updateRect(effect.getPosition(), getRangePos());
                } else {
                    applyEffectKeyFrame(effect.getPosition(), effect, getRangePos());
                    EffectReporter.track(VideoMasterBaseApplication.getBaseApplication(), getEffectLabel(effect), "click_icon");
                    showPopup(activity);
                }

                // After either branch the callback learns whether any key frame remains in the
                // timeline list.
                if (callback != null && seekLayout != null && seekLayout.getmEffectKeyFrameRangeList() != null) {
                    callback.onApplyChanged(seekLayout.getmEffectKeyFrameRangeList().size() == 0 ? false : true);
                }
            }
        });
        rightButton = result;
        rightButton.setVisibility(View.GONE);
        return result;
    }

    /**
     * Builds the help button aligned to the parent's start with a 15dp start margin and starting
     * hidden; a click opens helpUrl only when the activity is a BaseEditorActivity.
     */
    public ImageView createLeftButton(Context context) {
        if (context == null) {
            return null;
        }
        ImageView result = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        params.setMargins(DisplayUtils.dpToPx(15.0F), 0, 0, 0);
        result.setLayoutParams(params);

        result.setBackground(context.getResources().getDrawable(EditorDrawableIds.editorBtnEditLesson));
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof BaseEditorActivity) {
                    BaseEditorActivity editorActivity = (BaseEditorActivity) activity;
                    editorActivity.webNavigator.openUrl(helpUrl);
                }
            }
        });
        leftButton = result;
        leftButton.setVisibility(View.GONE);
        return result;
    }

    /**
     * Fails only when there is no seek layout, or when a pending range exists but the player has
     * no box state or rect area; a null pending range is accepted without checking the player.
     */
    private boolean canApply(EffectKeyFrameRange rangeKeyFrame) {

        if (seekLayout == null) {
            return false;
        }

        if (rangeKeyFrame == null) {
            return true;
        }

        ScaleRotateViewState scaleViewState = playerView.getScaleRotateView().getScaleViewState();
        if (scaleViewState == null || scaleViewState.getRectArea() == null) {
            return false;
        }

        return true;
    }

    private boolean isTargetType(int effectType) {
        return effectType == 40;
    }

    /**
     * Closes the TipPopup and clears tipShowing, then also closes the scroll hint popup; hideTip
     * does the same without the popup.
     */
    public void hideAllTips() {
        if (tip != null && tip.isShowing()) {
            if (tipShowing) {
                tipShowing = false;
            }
            tip.dismissImmediately();
        }

        if (popup != null) {
            popup.dismiss();
        }
    }

    public void hideTip() {
        if (tip != null && tip.isShowing()) {
            if (tipShowing) {
                tipShowing = false;
            }
            tip.dismissImmediately();
        }
    }

    /**
     * Shows only while TipStateStore still allows it and records the display right after; the
     * TipPopup is created once and shared with showSeekTip, so each call replaces the other's text
     * and anchor layout.
     */
    public void showKeyFrameTip(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!TipStateStore.shouldShowKeyFrameTip()) {
            return;
        }
        if (tip == null) {
            tip = new TipPopup(activity);
        }
        tip.buildLayout(rightButton, 5, ClickGuard.isRtl());
        tip.setTipText(activity.getString(AppStringIds.strEditorAddEffectKeyFrame));
        tip.showDefault();

        TipStateStore.markKeyFrameTipShown();
    }

    /**
     * Same flow as showKeyFrameTip but with the delete hint text, and tipShowing is set before
     * showing.
     */
    public void showSeekTip(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!TipStateStore.shouldShowSeekTip()) {
            return;
        }
        if (tip == null) {
            tip = new TipPopup(activity);
        }
        tipShowing = true;
        tip.buildLayout(rightButton, 5, ClickGuard.isRtl());
        tip.setTipText(activity.getString(AppStringIds.strEditorClickDeleteEffectKeyFrame));
        tip.showDefault();

        TipStateStore.markSeekTipShown();
    }

    /**
     * Places the scroll hint at the timeline's left edge and 10dp above the seek layout's
     * on-screen top, only while TipStateStore allows it.
     */
    public void showPopup(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!TipStateStore.shouldShowPopupTip()) {
            return;
        }
        if (popup == null) {
            popup = new KeyFrameTip();
        }
        popup.showAt(seekLayout, seekLayout.getTimeLineLeftPos(), -DimenUtils.dpIntToPx(10));

        TipStateStore.markPopupTipShown();
    }

    /**
     * After this, tips stop showing because activity is null, and getRangePos returns -1.
     */
    public void release() {
        pendingRange = null;
        callback = null;
        rightButton = null;
        activity = null;
        tip = null;
    }

    /**
     * Negative positions are ignored; otherwise the effect and the timeline play head move to
     * curPos without recomputing the box, which updateRect does.
     */
    public void updatePosition(int curPos) {
        if (seekLayout == null) {
            return;
        }
        if (curPos < 0) {
            return;
        }

        effect.setPosition(curPos);

        seekLayout.setPlayPosition(curPos);
    }

    /**
     * 将当前的时间戳，期间帧位置传给特效，获取当前的范围
     */
    public void updateRect(int curPos, int rangePos) {
        if (seekLayout == null || effect == null) {
            return;
        }

        Range editRange = seekLayout.getEditRange();
        if (editRange == null) {
            return;
        }
        // The effect interpolates a transform value for curPos within the edit range; computeRect
        // turns it into a player rect and computeScale yields the float passed to setRect as the
        // angle.
        QKeyFrameTransformData.Value value = effect.computeValue(curPos, editRange, rangePos);
        Rect destRect = effect.computeRect(value, rangePos);
        float degree = effect.computeScale(value);

        // A null rect leaves the player box unchanged.
        if (playerView != null && destRect != null) {
            playerView.setRect(destRect, degree);
        }
    }

    /**
     * 获取特效的名字，用于打点时用
     */
    private String getEffectLabel(BaseEffect effect) {
        // Checked in order, returning a fixed Chinese label for subtitle, sticker, collage and
        // mosaic effects; any other effect gets an empty label.
        if (effect instanceof SubtitleBubbleEffect) {
            return "字幕";
        } else if (effect instanceof StickerEffect) {
            return "贴纸";
        } else if (effect instanceof CollageEffect) {
            return "画中画";
        } else if (effect instanceof MosaicEffect) {
            return "马赛克";
        }
        return "";
    }
}
