/*
 * Builds the editor's title bar from an inflated layout and routes each tap through a small
 * ClickBinder adapter to a static dispatch method, then to a private handler that plays a tap
 * animation and calls one TitleListener method. Two styled attributes decide at construction
 * whether undoButton and titleText start visible. setProcessing switches between a processing
 * layout, where stopButton shows while undoButton, prevButton, nextButton, iconView, overlayView
 * and draftView are hidden, and the normal layout. setDraftAndSaveVisible and the undoVisible flag
 * feed into that same updateButtons pass, and show plays an entry animation.
 */
package com.selvanex.teldedex.editorx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AnimRes;
import unnamed.AnimUtils;
import unnamed.AppStringIds;
import unnamed.AttrIds;
import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class EditorTitleBar extends RelativeLayout {
    public AppCompatTextView subtitleText;
    public ImageView iconView;
    public ImageButton undoButton;
    public View overlayView;
    public ImageButton stopButton;
    public ImageButton prevButton;
    public View draftView;
    public AppCompatTextView titleText;
    public ImageButton nextButton;
    /**
     * titleVisible and undoVisible are read from styled attributes in the constructor and stay
     * true when attrs is null or the attribute is absent.
     */
    private boolean titleVisible = true;
    private boolean undoVisible = true;
    /**
     * processing and draftAndSaveVisible are read by updateButtons on every pass; setProcessing
     * also writes processing while holding this bar's monitor.
     */
    private volatile boolean processing = false;
    private volatile boolean draftAndSaveVisible = true;
    private TitleListener titleListener;
    /**
     * Set to true by showWithAnimation even when a different view is the one animated.
     */
    public boolean shown;

    public EditorTitleBar(Context context) {
        this(context, null);
    }

    public EditorTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run after super(), so these reads override the true
        // defaults; the TypedArray is recycled once both values are taken.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.draftBackAttrs);
            titleVisible = ta.getBoolean(AttrIds.titleVisibleIndex, true);
            undoVisible = ta.getBoolean(AttrIds.undoVisibleIndex, true);
            ta.recycle();
        }
        // initViews must come after the attribute reads because it applies undoVisible and
        // titleVisible to the inflated views.
        initViews();
    }

    private void initViews() {
        // attachToRoot true makes the layout's views children of this bar, which is what lets the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxTitleViewLayout, this, true);
        this.undoButton = (ImageButton) this.findViewById(ViewIds.editorBackBtn);
        this.stopButton = (ImageButton) this.findViewById(ViewIds.ibSecondBack);
        this.titleText = (AppCompatTextView) this.findViewById(ViewIds.editorDraftId);
        this.subtitleText = (AppCompatTextView) this.findViewById(ViewIds.editorPublishId);
        this.prevButton = (ImageButton) this.findViewById(ViewIds.editorUndoBtnId);
        this.nextButton = (ImageButton) this.findViewById(ViewIds.editorRedoBtnId);
        this.overlayView = this.findViewById(ViewIds.vLineId);
        this.iconView = (ImageView) this.findViewById(ViewIds.ivEditorLessonId);
        // iconView (help) fires onStop, undoButton (back) onPrev, stopButton (the popup's back)
        // onUndo, titleText (draft) onNext, subtitleText (save) onSave, prevButton (undo) onTitle,
        // nextButton (redo) onPlay.
        ClickBinder.bindClick(new ExportClickAdapter(this),iconView);
        // Only the initial state. updateButtons later sets undoButton visible whenever processing
        // is false and undoVisible is true.
        this.undoButton.setVisibility(undoVisible ? View.VISIBLE : View.GONE);
        // titleVisible is applied only here; updateButtons never touches titleText, so this state
        // holds for the bar's lifetime unless changed directly.
        this.titleText.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        this.subtitleText.setText(AppStringIds.strComSaveTitle);
        this.draftView = this.findViewById(ViewIds.llDraftSave);
        ClickBinder.bindClick(new RedoClickAdapter(this),undoButton);
        ClickBinder.bindClick(new PrevClickAdapter(this),stopButton);
        ClickBinder.bindClick(new NextClickAdapter(this),titleText);
        ClickBinder.bindClick(new SaveClickAdapter(this),subtitleText);
        ClickBinder.bindClickThrottled(new TitleClickAdapter(this),300,prevButton);
        ClickBinder.bindClickThrottled(new UndoClickAdapter(this),300,nextButton);
    }

    private void updateButtons() {
        // In processing mode only stopButton is shown among these views; draftAndSaveVisible is
        // ignored until processing is false again.
        if (processing) {
            stopButton.setVisibility(View.VISIBLE);
            undoButton.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
            draftView.setVisibility(View.GONE);
        } else {
            stopButton.setVisibility(View.GONE);
            // Unlike the other views here, undoButton still depends on the undoVisible attribute,
            // so a bar built with it false keeps undoButton hidden.
            undoButton.setVisibility(undoVisible ? View.VISIBLE : View.GONE);
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            overlayView.setVisibility(View.VISIBLE);
            if (draftAndSaveVisible) {
                draftView.setVisibility(View.VISIBLE);
            } else {
                draftView.setVisibility(View.GONE);
            }
        }
    }

    public void setProcessing(boolean processing) {
        // Holding the monitor keeps the flag write and the visibility pass together when two
        // callers toggle processing.
        synchronized (this) {
            this.processing = processing;
            updateButtons();
        }
    }

    public void setNavigationVisible(boolean visible) {
        // The change is not remembered: the next updateButtons call with processing false makes
        // prevButton and nextButton visible again.
        if (!visible) {
            this.prevButton.setVisibility(View.GONE);
            this.nextButton.setVisibility(View.GONE);
        } else {
            this.prevButton.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(View.VISIBLE);
        }
    }

    public void setDraftAndSaveVisible(boolean visible) {
        // Stored even while processing, where it has no visible effect until setProcessing(false)
        // reruns updateButtons.
        this.draftAndSaveVisible = visible;
        updateButtons();
    }

    public void show() {
        showWithAnimation(this);
    }

    public void showWithAnimation(View view) {
        shown = true;
        // A null view falls back to the bar itself, which is how show() works.
        if (view == null) {
            view = this;
        }
        view.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), AnimRes.titleShowAnim);
        view.startAnimation(anim);
    }

    public void setPrevEnabled(boolean enabled) {
        // A disabled button is drawn at half opacity as well as refusing clicks, so the two calls
        // keep look and state matched.
        prevButton.setAlpha(enabled ? 1.0F : 0.5F);
        prevButton.setEnabled(enabled);
    }

    public void setNextEnabled(boolean enabled) {
        nextButton.setAlpha(enabled ? 1.0F : 0.5F);
        nextButton.setEnabled(enabled);
    }

    /**
     * The listener may stay null; each click handler checks it, so taps then only play the
     * animation.
     */
    public void setTitleListener(TitleListener listener) {
        titleListener = listener;
    }

    // Entry points used by the click adapters of this package.
    public static void dispatchPlayClick(EditorTitleBar bar, View view) {
        bar.onPlayClick(view);
    }

    public static void dispatchPrevClick(EditorTitleBar bar, View view) {
        bar.onPrevClick(view);
    }

    public static void dispatchSaveClick(EditorTitleBar bar, View view) {
        bar.onSaveClick(view);
    }

    public static void dispatchTitleClick(EditorTitleBar bar, View view) {
        bar.onTitleClick(view);
    }

    public static void dispatchStopClick(EditorTitleBar bar, View view) {
        bar.onStopClick(view);
    }

    public static void dispatchUndoClick(EditorTitleBar bar, View view) {
        bar.onUndoClick(view);
    }

    public static void dispatchIconClick(EditorTitleBar bar, View view) {
        bar.onIconClick(view);
    }

    /**
     * Reached from titleText. The tap animation runs before the listener call.
     */
    private void onIconClick(View view) {
        AnimUtils.animateClick(view);
        // The animation runs even without a listener, so a tap always gives visual feedback.
        if (titleListener != null) {
            titleListener.onNext();
        }
    }

    private void onUndoClick(View view) {
        AnimUtils.animateClick(view);
        if (titleListener != null) {
            titleListener.onUndo();
        }
    }

    private void onStopClick(View view) {
        AnimUtils.animateClick(view);
        if (titleListener != null) {
            titleListener.onStop();
        }
    }

    private void onPrevClick(View view) {
        AnimUtils.animateClick(view);
        if (titleListener != null) {
            titleListener.onPrev();
        }
    }

    private void onTitleClick(View view) {
        AnimUtils.animateClick(view);
        if (titleListener != null) {
            titleListener.onTitle();
        }
    }

    private void onSaveClick(View view) {
        AnimUtils.animateClick(view);
        if (titleListener != null) {
            titleListener.onSave();
        }
    }

    /**
     * Reached from nextButton.
     */
    private void onPlayClick(View view) {
        AnimUtils.animateClick(view);
        if (titleListener != null) {
            titleListener.onPlay();
        }
    }

    public interface TitleListener {
        void onSave();

        void onStop();

        void onPlay();

        void onUndo();

        void onNext();

        void onPrev();

        void onTitle();
    }
}
