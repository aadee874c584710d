/*
 * Bar of audio operation buttons that fills itself from a layout and sends every click to the
 * AudioBarListener given at construction. A click either forwards a numeric code to the listener,
 * opens a board type after calling the listener's initialize(), or opens a PopVolumeDialog. The
 * volume value and fade flags are set from outside through setVolume and setSwitches. They are
 * kept in fields and copied into the dialog each time it is shown, together with whatever seek
 * callback was last passed to setVolumeCallback (null until then).
 */
package com.selvanex.teldedex.editorx.board.audio.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.editorx.board.audio.volume.PopVolumeDialog;
import com.selvanex.teldedex.editorx.board.callback.BoardListener;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.router.editor.studio.BoardType;

import unnamed.AppStringIds;
import unnamed.DimenIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AudioControlBar extends LinearLayout implements View.OnClickListener {
    private AudioBarListener listener;

    /**
     * Static accessor through which the anonymous switchCallback reads the private listener.
     */
    public static AudioBarListener getListener(AudioControlBar p) { return p.listener; }

    private ImageView owner;
    private SimpleIconTextView oscillatorButton;
    private SimpleIconTextView keyframeButton;
    private SimpleIconTextView volumeText;
    private SimpleIconTextView trimButton;
    private SimpleIconTextView magicSpeedButton;
    private SimpleIconTextView voiceChangeButton;
    private SimpleIconTextView speedButton;
    private SimpleIconTextView pitchButton;
    private SimpleIconTextView effectButton;
    private PopVolumeDialog volumeDialog;
    private PopSeekBar.PopCallback volumeCallback;
    private boolean fadeInEnabled;
    private boolean fadeOutEnabled;
    private int volume;

    /**
     * Runs before a new board opens or the dialog shows, by calling the listener's initialize();
     * does nothing when there is no listener.
     */
    private void hideBoard() {
        if (listener != null) {
            listener.initialize();
        }
    }

    /**
     * Flags are stored only after initViews has run (volumeText non-null). They reach the dialog
     * the next time showVolumeDialog runs, not at once.
     */
    public void setSwitches(boolean fadeIn, boolean fadeOut) {
        if (volumeText != null) {
            fadeInEnabled = fadeIn;
            fadeOutEnabled = fadeOut;
        }
    }

    /**
     * Forwards a fade switch toggle from the dialog to listener.onFadeChanged, where isFadeIn
     * tells which of the two switches changed.
     */
    private PopVolumeDialog.PopVolumeListener switchCallback = new PopVolumeDialog.PopVolumeListener() {
        @Override
        public void onCheckedChange(boolean isFadeIn, boolean isChecked) {
            if (AudioControlBar.getListener(AudioControlBar.this) != null) {
                AudioControlBar.getListener(AudioControlBar.this).onFadeChanged(isFadeIn, isChecked);
            }
        }
    };

    /**
     * The listener may be null; onClick then ignores every click.
     */
    public AudioControlBar(Context context, AudioBarListener listener) {
        super(context);
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext())
                .inflate(LayoutIds2.editorxAudioRecordOperationView, this, true);
        owner = view.findViewById(ViewIds.ownerImage);
        keyframeButton = view.findViewById(ViewIds.keyframeButton);
        volumeText = view.findViewById(ViewIds.volumeText);
        trimButton = view.findViewById(ViewIds.trimButton);
        magicSpeedButton = view.findViewById(ViewIds.magicSpeedButton);
        voiceChangeButton = view.findViewById(ViewIds.voiceChangeButton);
        speedButton = view.findViewById(ViewIds.speedButton);
        pitchButton = view.findViewById(ViewIds.pitchButton);
        effectButton = view.findViewById(ViewIds.effectButton);

        // The root view and every button share this one listener; onClick tells them apart by
        // comparing references.
        view.setOnClickListener(this);
        owner.setOnClickListener(this);
        keyframeButton.setOnClickListener(this);
        volumeText.setOnClickListener(this);
        trimButton.setOnClickListener(this);
        magicSpeedButton.setOnClickListener(this);
        voiceChangeButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
        pitchButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
    }

    public interface AudioBarListener extends BoardListener {
        void initialize();

        void onHide();

        boolean onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        String text;
        if (view == owner) {
            listener.onHide();
        } else if (view == keyframeButton) {
            // The numeric codes go to the listener unchanged and are not interpreted here.
            listener.onOperationClick(11);
        } else if (view == volumeText) {
            text = getResources().getString(AppStringIds.strEditAudioVolumeChangeText);
            // Volume and effect both open mode 1 and differ only in title, so one dialog instance
            // serves both.
            showVolumeDialog(1, text);
        } else if (view == trimButton) {
            hideBoard();
            listener.onBoardTypeClick(BoardType.AUDIO_TRIM);
        } else if (view == magicSpeedButton) {
            hideBoard();
            listener.onBoardTypeClick(BoardType.AUDIO_MAGIC_SPEED);
        } else if (view == voiceChangeButton) {
            hideBoard();
            listener.onBoardTypeClick(BoardType.AUDIO_RECORD_CHANGE_VOICE);
        } else if (view == speedButton) {
            listener.onBoardChanged(125);
        } else if (view == pitchButton) {
            listener.onBoardChanged(126);
        } else if (view == effectButton) {
            text = getResources().getString(AppStringIds.strAudioWeakenText);
            showVolumeDialog(1, text);
        }
    }

    // Reuses the dialog unless the requested mode differs from the current one.
    private void showVolumeDialog(int mode, String title) {
        hideBoard();
        // A new dialog is built only on first use or when the mode changes. Its bottom margin is
        // 64dp converted to pixels for the current screen density.
        if (volumeDialog == null || mode != volumeDialog.getMode()) {
            volumeDialog = new PopVolumeDialog((FragmentActivity) getContext(), mode);
            volumeDialog.setBottomMargin(DensityUtil.dpToPx(this.getRootView().getContext(), 64.0f));
        }
        // All state is pushed on every show, so a reused dialog shows the latest volume, fade
        // flags and callbacks rather than those from its first showing.
        volumeDialog.setSeekListener(volumeCallback);
        volumeDialog.setClickCallback(switchCallback);
        volumeDialog.setProgressValue(volume);
        volumeDialog.setTitle(title);
        volumeDialog.setChecked(fadeInEnabled, fadeOutEnabled);
        volumeDialog.show();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is forced to the operationBarHeight dimension whatever the parent's spec; the
        // width keeps the value measured by super.
        setMeasuredDimension(getMeasuredWidth(),
                (int) getContext().getResources().getDimension(DimenIds.operationBarHeight));
    }

    /**
     * Like setSwitches, this is ignored before the views exist. It also shows the number as the
     * button's top text, for example 80 becomes "80".
     */
    public void setVolume(int volume) {
        if (volumeText != null) {
            this.volume = volume;
            volumeText.setTopText(String.valueOf(volume));
        }
    }

    public void setVolumeCallback(PopSeekBar.PopCallback callback) {
        volumeCallback = callback;
    }
}
