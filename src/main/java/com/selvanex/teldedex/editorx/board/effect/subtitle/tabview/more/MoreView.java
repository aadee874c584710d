/*
 * Shows a subtitle options panel with a font-size seek bar and its bubble, two shadow buttons and
 * four alignment buttons. User actions first update the button backgrounds and then report to a
 * MoreViewCallback. The setters setFontSizeProgress, setAlignStatus and setShadowStatus change
 * only the visuals and never call the callback. Size callbacks need a SubtitleFontModel set
 * beforehand, because seek positions are mapped between its min and max sizes. The package's
 * listener classes reach the private handlers through the static onShadowOnClick, onShadowOffClick
 * and onAlignClick entry points.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.more;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selvanex.teldedex.editorx.widget.seekbar.CircleShadowView;
import com.selvanex.teldedex.editorx.widget.seekbar.VHSeekBar;
import com.selvanex.mobile.engine.model.SubtitleFontModel;

import unnamed.ClickBinder;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MoreView extends FrameLayout {

    /**
     * onAlignChanged receives 1, 96, 2, 128 or 0 from alignValueOf. isFinish is true only from
     * onStop, and isAnimStart only from onStart.
     */
    public interface MoreViewCallback {
        void onAlignChanged(int i);

        void onShadowChanged(boolean enabled);

        void onFontSizePreview(int value, boolean isFinish, boolean isAnimStart);
    }


    /**
     * Supplies the min and max font sizes; while null, dragging only shows and hides the bubble.
     */
    private SubtitleFontModel subtitleFontModel;

    private VHSeekBar seekBar;
    private CircleShadowView sizeBubbleView;
    /**
     * Despite its name this is the btnOffId button: a click highlights it and reports shadow off.
     */
    private Button sizeBubble;
    /**
     * Bound to btnOn; a click highlights it and reports shadow on.
     */
    private Button shadowOffButton;

    private ImageView alignLeftView;
    private ImageView alignCenterView;
    private ImageView alignRightView;
    private ImageView alignJustifyView;

    private MoreViewCallback callback;

    public MoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(LayoutIds2.editorxEffectSubtitleMore, this, true);

        seekBar = rootView.findViewById(ViewIds.seekFontSize);

        sizeBubble = rootView.findViewById(ViewIds.btnOffId);
        shadowOffButton = rootView.findViewById(ViewIds.btnOn);
        sizeBubbleView = rootView.findViewById(ViewIds.seekCircle);
        alignLeftView = rootView.findViewById(ViewIds.ivAlignLeft);
        alignCenterView = rootView.findViewById(ViewIds.ivAlignCenter);
        alignRightView = rootView.findViewById(ViewIds.ivAlignRight);
        alignJustifyView = rootView.findViewById(ViewIds.ivAlignNormal);
        // Setting a listener makes this layout clickable, so Android consumes taps on it here; the
        // handler itself does nothing.
        findViewById(ViewIds.layoutClickId).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Runs after every findViewById above, since both binders use those fields.
        bindClickListeners();
        bindSeekBar();

    }

    private void bindSeekBar() {

        seekBar.bindIndicator(sizeBubbleView, (ViewGroup) sizeBubbleView.getParent());

        seekBar.setCallback(new VHSeekBar.OnSeekListener() {

            @Override
            public void onStart(int progress) {

                if (sizeBubbleView != null) {
                    sizeBubbleView.setVisibility(VISIBLE);
                }

                if (callback != null && subtitleFontModel != null) {
                    int maxFontSize = subtitleFontModel.maxFontSize;
                    int minFontSize = subtitleFontModel.minFontSize;
                    // Reports the minimum size rather than the size for the current position,
                    // marked as the start of the animation.
                    callback.onFontSizePreview(minFontSize, false, true);
                }

            }

            @Override
            public void onProgressChanged(VHSeekBar seekBar, int progress) {
                if (sizeBubbleView != null && subtitleFontModel != null) {
                    sizeBubbleView.setBgColor(0xFFE6E6E6);
                    // Maps progress 0–100 linearly: with min 10 and max 50, cellVal is 0.4, and
                    // progress 33 gives 10 + 13.2, truncated to 23.
                    float cellVal = (subtitleFontModel.maxFontSize - subtitleFontModel.minFontSize) * 1.0F / 100;
                    int fontSize = (int) (subtitleFontModel.minFontSize + cellVal * progress);
                    sizeBubbleView.setText(String.valueOf(fontSize));
                    if (callback != null) {
                        callback.onFontSizePreview(fontSize, false, false);
                    }
                    Log.d("jdoe", "onSeekChanged:" + progress);
                }
            }

            @Override
            public void onStop(int progress) {
                if (sizeBubbleView != null) {
                    sizeBubbleView.setVisibility(GONE);
                }
                if (callback != null && subtitleFontModel != null) {
                    // Same mapping as onProgressChanged. isFinish true marks this as the final size.
                    float cellVal = (subtitleFontModel.maxFontSize - subtitleFontModel.minFontSize) * 1.0F / 100;
                    // The parameter is reused to hold the size, so the raw position is lost after
                    // this line.
                    progress = (int) (subtitleFontModel.minFontSize + cellVal * progress);
                    callback.onFontSizePreview(progress, true, false);
                }
            }
        });
    }

    /**
     * Each view gets its own listener instance; the four alignment views share one handler that
     * tells them apart by id.
     */
    private void bindClickListeners() {
        ClickBinder.bind(new ShadowOnClickListener(this), sizeBubble);
        ClickBinder.bind(new ShadowOffClickListener(this), shadowOffButton);

        setAlignClick(alignLeftView);
        setAlignClick(alignCenterView);
        setAlignClick(alignRightView);
        setAlignClick(alignJustifyView);
    }

    private void setAlignClick(View alignLeftView) {
        ClickBinder.bind(new AlignClickListener(this), alignLeftView);
    }

    /**
     * Resets all four buttons first, so only the given view is left highlighted.
     */
    private void setAlignBackgrounds(View selected) {
        alignLeftView.setBackgroundResource(
                EditorDrawableIds.editorxShapeSubtitleFontAlignUnchoose);
        alignCenterView.setBackgroundResource(
                EditorDrawableIds.editorxShapeSubtitleFontAlignUnchoose);
        alignRightView.setBackgroundResource(
                EditorDrawableIds.editorxShapeSubtitleFontAlignUnchoose);
        alignJustifyView.setBackgroundResource(
                EditorDrawableIds.editorxShapeSubtitleFontAlignUnchoose);
        selected.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleFontAlignChoose);
    }

    private void applyShadowOff(View shadowOn) {
        sizeBubble.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowChoose);
        shadowOffButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowUnchoose);

        notifyShadow(false);
    }

    private void applyShadowOn(View shadowOn) {
        sizeBubble.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowUnchoose);
        shadowOffButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowChoose);

        notifyShadow(true);
    }

    // Entry points for the click listener classes of this package.
    public static void onShadowOnClick(MoreView view, View target) {
        // Despite the method name, this applies the shadow-off state and reports false.
        view.applyShadowOff(target);
    }

    public static void onShadowOffClick(MoreView view, View target) {
        // Applies the shadow-on state and reports true.
        view.applyShadowOn(target);
    }

    public static void onAlignClick(MoreView view, View target) {
        view.handleAlignClick(target);
    }

    /**
     * With no callback, the backgrounds still change but nothing is reported.
     */
    private void notifyShadow(boolean enabled) {
        if (callback != null) {
            callback.onShadowChanged(enabled);
        }
    }

    private void handleAlignClick(View targetView) {
        setAlignBackgrounds(targetView);
        if (callback != null) {
            int align = alignValueOf(targetView);
            callback.onAlignChanged(align);
        }
    }

    /**
     * Unknown ids give 0; the codes match those that setAlignStatus accepts.
     */
    private int alignValueOf(View targetView) {
        int align = 0;
        if (targetView.getId() == ViewIds.ivAlignLeft) {
            align = 1;
        } else if (targetView.getId() == ViewIds.ivAlignCenter) {
            align = 96;
        } else if (targetView.getId() == ViewIds.ivAlignRight) {
            align = 2;
        } else if (targetView.getId() == ViewIds.ivAlignNormal) {
            align = 128;
        }
        return align;
    }

    public void setSubtitleFontModel(SubtitleFontModel fontModel) {
        this.subtitleFontModel = fontModel;
    }

    /**
     * Sets the position and the bubble text separately, without using the model, so the caller
     * must pass a consistent pair.
     */
    public void setFontSizeProgress(int progress, int fontSize) {
        seekBar.setProgress(progress);
        sizeBubbleView.setText(String.valueOf(fontSize));
    }

    /**
     * An unknown code leaves all four backgrounds unchanged.
     */
    public void setAlignStatus(int align) {
        View targetView = null;
        if (align == 1) {
            targetView = alignLeftView;
        } else if (align == 96) {
            targetView = alignCenterView;
        } else if (align == 2) {
            targetView = alignRightView;
        } else if (align == 128) {
            targetView = alignJustifyView;
        }
        if (targetView != null) {
            setAlignBackgrounds(targetView);
        }
    }

    public void setCallback(MoreViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Uses the same backgrounds as the click handlers but notifies no one.
     */
    public void setShadowStatus(boolean shadowOn) {
        if (shadowOn) {
            sizeBubble.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowUnchoose);
            shadowOffButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowChoose);
        } else {
            sizeBubble.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowChoose);
            shadowOffButton.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleShadowUnchoose);
        }
    }
}
