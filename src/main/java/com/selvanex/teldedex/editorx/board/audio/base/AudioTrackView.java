/*
 * Builds the operation bar for an audio effect clip and routes taps on its seven buttons to an
 * AudioTrackCallback. Add switches boards with code 4, and the buttons found by the replace, copy
 * and delete ids send operation codes 133 to 135. Volume and fade both open a PopVolumeDialog in
 * mode 1 with different titles. The volume and fade flags the host pushes through setVolume and
 * updateState are cached and copied into the dialog whenever it opens. Fade checkbox changes go
 * back to the host through onFadeChanged.
 */
package com.selvanex.teldedex.editorx.board.audio.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.editorx.board.callback.BoardListener;
import com.selvanex.teldedex.editorx.board.audio.volume.PopVolumeDialog;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;

import unnamed.AppStringIds;
import unnamed.DimenIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AudioTrackView extends LinearLayout implements View.OnClickListener {

    private ImageView backButton;
    private SimpleIconTextView addMusicButton;
    private SimpleIconTextView volumeButton;
    private SimpleIconTextView fadeButton;
    private SimpleIconTextView firstActionButton;
    private SimpleIconTextView secondActionButton;
    private SimpleIconTextView thirdActionButton;

    private int volume;
    private boolean fadeInEnabled;
    private boolean fadeOutEnabled;
    private PopSeekBar.PopCallback volumeListener;
    private PopVolumeDialog audioPopup;

    private void showAudioDialog(int type, String title) {
        hideBoard();
        // Both buttons request mode 1, so after the first open the same dialog instance is reused
        // and only its title, progress and checks change. No bottom margin is set on this dialog.
        if (audioPopup == null || type != audioPopup.getMode()) {
            audioPopup = new PopVolumeDialog((FragmentActivity) getContext(), type);
        }
        audioPopup.setSeekListener(volumeListener);
        audioPopup.setClickCallback(popListener);
        audioPopup.setProgressValue(volume);
        audioPopup.setTitle(title);
        audioPopup.setChecked(fadeInEnabled, fadeOutEnabled);
        audioPopup.show();
    }

    private PopVolumeDialog.PopVolumeListener popListener = new PopVolumeDialog.PopVolumeListener() {
        @Override
        public void onCheckedChange(boolean isFadeIn, boolean isChecked) {
            // Fade checkbox changes are forwarded only while a callback is set.
            if (boardCallback != null)
                boardCallback.onFadeChanged(isFadeIn, isChecked);
        }
    };

    private AudioTrackCallback boardCallback;

    public void updateState(boolean fadeIn, boolean fadeOut) {
        // Flags are stored only when the volume button was found in the layout; otherwise the call
        // has no effect.
        if (volumeButton != null) {
            this.fadeInEnabled = fadeIn;
            this.fadeOutEnabled = fadeOut;
        }
    }

    public void setVolume(int value) {
        if (volumeButton != null) {
            // Updates the label at once; the dialog picks up the new level the next time it opens.
            volume = value;
            volumeButton.setTopText(String.valueOf(volume));
        }
    }

    /**
     * 设置滑动的值
     *
     * @param listener
     */
    public void setVolumeCallback(PopSeekBar.PopCallback listener) {
        volumeListener = listener;
    }

    public interface AudioTrackCallback extends BoardListener {
        void initialize();
    }

    public AudioTrackView(Context context, AudioTrackCallback callback) {
        super(context);
        this.boardCallback = callback;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxAudioEffectOperationView, this, true);
        backButton = (ImageView) view.findViewById(ViewIds.audioEffectBackBtn);
        addMusicButton = (SimpleIconTextView) view.findViewById(ViewIds.audioEffectAdd);
        volumeButton = (SimpleIconTextView) view.findViewById(ViewIds.audioEffectVolumeId);
        firstActionButton = (SimpleIconTextView) view.findViewById(ViewIds.audioEffectReplaceId);
        secondActionButton = (SimpleIconTextView) view.findViewById(ViewIds.audioEffectCopy);
        thirdActionButton = (SimpleIconTextView) view.findViewById(ViewIds.audioEffectDel);
        fadeButton = (SimpleIconTextView) view.findViewById(ViewIds.audioEffectWeakenId);


        // The inflated root is this view, so taps on the bar's background reach onClick, match no
        // button and are ignored.
        view.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addMusicButton.setOnClickListener(this);
        volumeButton.setOnClickListener(this);
        firstActionButton.setOnClickListener(this);
        secondActionButton.setOnClickListener(this);
        thirdActionButton.setOnClickListener(this);
        fadeButton.setOnClickListener(this);
    }

    private void hideBoard() {
        if (boardCallback != null)
            boardCallback.initialize();
    }

    @Override
    public void onClick(View view) {
        if (boardCallback == null) {
            return;
        }
        if (view == backButton) {
            boardCallback.onClose();
        } else if (view == addMusicButton) {
            // Only the volume and fade paths call hideBoard, through showAudioDialog; add and the
            // three operations go straight to the callback.
            boardCallback.onBoardChanged(4);
        } else if (view == volumeButton) {
            showAudioDialog(1, getResources().getString(AppStringIds.strEditAudioVolumeChangeText));
        } else if (view == firstActionButton) {
            boardCallback.onOperationClick(133);
        } else if (view == secondActionButton) {
            boardCallback.onOperationClick(134);
        } else if (view == thirdActionButton) {
            boardCallback.onOperationClick(135);
        } else if (view == fadeButton) {
            showAudioDialog(1, getResources().getString(AppStringIds.strAudioWeakenText));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is fixed to the audioOperationHeight dimension, truncated to whole pixels, while
        // the width stays as measured.
        int height = (int) getContext().
                getResources().getDimension(DimenIds.audioOperationHeight);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
