/*
 * Builds the operation bar for an original audio clip from an inflated layout and routes taps on
 * its five controls to an AudioDenoiseCallback. Before the volume, mute, voice-change and noise
 * actions it calls the callback's initialize through hideBoard, then forwards the specific
 * request. Volume is shown in a PopVolumeDialog that is created on first use in mode 2. The dialog
 * starts from the level last passed to setVolume and reports slider moves to the listener given to
 * setVolumeCallback. A preference flag is read at construction and cleared on the first noise tap,
 * and it controls the badge on the noise button.
 */
package com.selvanex.teldedex.editorx.board.audio.base;

import teldedex.engine.base.QUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import unnamed.AppPreferences;
import com.selvanex.teldedex.editorx.board.callback.BoardListener;
import com.selvanex.teldedex.editorx.board.audio.volume.PopVolumeDialog;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.router.editor.studio.BoardType;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AudioDenoiseView extends LinearLayout implements View.OnClickListener {

    private ImageView backButton;
    private SimpleIconTextView volumeButton;
    private SimpleIconTextView cancelButton;
    private SimpleIconTextView changeVoiceButton;
    private SimpleIconTextView noiseButton;

    /**
     * Last level passed to setVolume; it is shown on the volume button and used as the dialog's
     * starting progress.
     */
    private int volume;
    private PopSeekBar.PopCallback volumeListener;
    private PopVolumeDialog audioPopup;
    private AudioDenoiseCallback boardCallback;
    /**
     * Copy of the persisted SP_KEY_NOISE_NEW_FLAG preference, which defaults to true when absent.
     * It decides whether a noise tap must clear the preference and the badge.
     */
    private boolean noiseNewFlag;

    private void hideBoard() {
        if (boardCallback != null)
            boardCallback.initialize();
    }

    public void updateIconState(boolean mute) {
        if (cancelButton != null) {
            // Shows the mute icon when mute is true and the open icon otherwise; setVolume calls
            // this with false after every level change.
            cancelButton.setTopImage(mute ? EditorDrawableIds.editorxAudioMuteIcon : EditorDrawableIds.superTimelineAudioOpenAll);
        }
    }

    public interface AudioDenoiseCallback extends BoardListener {
        void onPopupRequested(ViewGroup view, int verticalOffset);

        void onCancel();

        void initialize();
    }

    private void showVolumeDialog() {
        hideBoard();
        // The dialog is built once and then reused, so the seek listener is attached only here:
        // setVolumeCallback must run before the first volume tap to take effect. The cast requires
        // the host context to be a FragmentActivity.
        if (audioPopup == null) {
            audioPopup = new PopVolumeDialog((FragmentActivity) getContext(), 2);
            audioPopup.setSeekListener(volumeListener);
        }
        audioPopup.setProgressValue(volume);
        audioPopup.show();
    }

    public AudioDenoiseView(Context context, AudioDenoiseCallback callback) {
        super(context);
        this.boardCallback = callback;
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, inflate returns this view itself, so the click-listener call
        // below acts on this container rather than on a child.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxAudioOriginalOperationView, this, true);
        backButton = (ImageView) view.findViewById(ViewIds.audioOriBackBtn);
        volumeButton = (SimpleIconTextView) view.findViewById(ViewIds.audioOriVolumeId);
        cancelButton = (SimpleIconTextView) view.findViewById(ViewIds.audioOriMuteId);
        noiseButton = (SimpleIconTextView) view.findViewById(ViewIds.audioOriRemoveNoiseId);
        changeVoiceButton = (SimpleIconTextView) view.findViewById(ViewIds.audioOriChangeVoiceId);
        view.setOnClickListener(null);
        backButton.setOnClickListener(this);
        volumeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        changeVoiceButton.setOnClickListener(this);
        noiseButton.setOnClickListener(this);
        // The noise button is shown only when QUtils.IsSupportNSX reports support; otherwise it is
        // GONE and takes no space.
        if (QUtils.IsSupportNSX()) {
            noiseButton.setVisibility(VISIBLE);
        } else {
            noiseButton.setVisibility(GONE);
        }

        noiseNewFlag = AppPreferences.getInstance().getBoolean("SP_KEY_NOISE_NEW_FLAG", true);
        if (noiseNewFlag) {
            noiseButton.showVipIcon();
        }
    }

    @Override
    public void onClick(View view) {
        // Without a callback every tap is ignored, including back.
        if (boardCallback == null) {
            return;
        }
        if (view == backButton) {
            boardCallback.onClose();
        } else if (view == volumeButton) {
            showVolumeDialog();
        } else if (view == cancelButton) {
            hideBoard();
            boardCallback.onCancel();
        } else if (view == changeVoiceButton) {
            //音频变声
            hideBoard();
            AudioEventLogger.logOriginalClick(changeVoiceButton.getContext(), "变声");
            boardCallback.onBoardTypeClick(BoardType.AUDIO_ORIGINAL_CHANGE_VOICE);
        } else if (view == noiseButton) {
            hideBoard();
            if (noiseNewFlag) {
                AppPreferences.getInstance().putBoolean("SP_KEY_NOISE_NEW_FLAG", false);
                noiseButton.hideVipIcon();
            }
            // Asks the host to show a popup anchored to this bar and shifted up by the bar's
            // height plus 64dp and 12dp. For example, a 150px bar with those converting to 128px
            // and 24px gives an offset of -302.
            boardCallback.onPopupRequested(AudioDenoiseView.this, -getHeight() - DisplayUtils.dpIntToPx(64) - DisplayUtils.dpIntToPx(12));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setVolume(int level) {
        if (volumeButton != null) {
            volume = level;
            // Levels below 10 mark the volume button selected, so 9 selects it and 10 clears it.
            volumeButton.setSelected(volume < 10);
            volumeButton.setTopText(String.valueOf(volume));
        }
        updateIconState(false);
    }

    public void setVolumeCallback(PopSeekBar.PopCallback l) {
        volumeListener = l;
    }

}
