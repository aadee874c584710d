/*
 * Builds the operation bar for a background music clip and routes taps on its eight buttons to an
 * AudioEditCallback, logging every tap except back through AudioEventLogger. Add music and trim
 * switch boards, and loop, replace and delete send numeric operation codes. Volume and fade open a
 * PopVolumeDialog in mode 2 or 3. The view caches the volume, fade-in, fade-out and loop state
 * that the host pushes in through setVolume and updateState, and copies it into the dialog each
 * time the dialog opens. Fade toggles inside the dialog go back to the host through onFadeChanged.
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
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.router.editor.studio.BoardType;

import unnamed.AppStringIds;
import unnamed.DimenIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AudioEditView extends LinearLayout implements View.OnClickListener {

    private ImageView backButton;
    private SimpleIconTextView addMusicButton;
    private SimpleIconTextView volumeButton;
    private SimpleIconTextView trimButton;
    private SimpleIconTextView replaceButton;
    private SimpleIconTextView loopButton;
    private SimpleIconTextView deleteButton;
    private SimpleIconTextView fadeButton;

    private AudioEditCallback boardCallback;
    private boolean fadeInEnabled;
    private boolean fadeOutEnabled;
    private boolean loopEnabled;
    private int volume;
    private PopSeekBar.PopCallback volumeListener;
    private PopVolumeDialog audioPopup;

    /**
     * Rebuilds the dialog only when none exists or the requested mode differs. Alternating between
     * volume (mode 2) and fade (mode 3) therefore creates a new instance each time, while repeated
     * taps on one button reuse it. Listeners, progress, title and fade checks are reapplied on
     * every call so a new instance starts from the cached state; the 64dp bottom margin is set
     * only at creation.
     */
    private void showAudioDialog(int type, String title) {
        hideBoard();
        if (audioPopup == null || type != audioPopup.getMode()) {
            audioPopup = new PopVolumeDialog((FragmentActivity) getContext(), type);
            audioPopup.setBottomMargin(DensityUtil.dpToPx(getRootView().getContext(), 64.0F));
        }
        audioPopup.setSeekListener(volumeListener);
        audioPopup.setClickCallback(popListener);
        audioPopup.setProgressValue(volume);
        audioPopup.setTitle(title);
        audioPopup.setChecked(fadeInEnabled, fadeOutEnabled);
        audioPopup.show();
    }

    /**
     * Relays fade-in or fade-out checkbox changes from the dialog to the host; a null callback
     * drops them.
     */
    private PopVolumeDialog.PopVolumeListener popListener = new PopVolumeDialog.PopVolumeListener() {
        @Override
        public void onCheckedChange(boolean isFadeIn, boolean isChecked) {
            if (boardCallback != null) {
                boardCallback.onFadeChanged(isFadeIn, isChecked);
            }
        }
    };

    public interface AudioEditCallback extends BoardListener {
        void initialize();
    }

    public AudioEditView(Context context, AudioEditCallback callback) {
        super(context);
        this.boardCallback = callback;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxAudioBgmOperationView, this, true);
        backButton = (ImageView) view.findViewById(ViewIds.audioBgmBackBtn);
        addMusicButton = (SimpleIconTextView) view.findViewById(ViewIds.audioBgmAdd);
        volumeButton = (SimpleIconTextView) view.findViewById(ViewIds.audioBgmVolume);
        trimButton = (SimpleIconTextView) view.findViewById(ViewIds.audioBgmTrim);
        loopButton = (SimpleIconTextView) view.findViewById(ViewIds.audioBgmLoop);
        replaceButton = (SimpleIconTextView) view.findViewById(ViewIds.audioBgmReplace);
        deleteButton = (SimpleIconTextView) view.findViewById(ViewIds.audioBgmDel);
        fadeButton = (SimpleIconTextView) view.findViewById(ViewIds.audioBgmWeaken);
        // The inflated root is this view, so the bar itself becomes a click target; taps on its
        // background match no branch in onClick and do nothing.
        view.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addMusicButton.setOnClickListener(this);
        volumeButton.setOnClickListener(this);
        trimButton.setOnClickListener(this);
        loopButton.setOnClickListener(this);
        replaceButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        fadeButton.setOnClickListener(this);
    }

    private void hideBoard() {
        if (boardCallback != null)
            boardCallback.initialize();
    }

    @Override
    public void onClick(View view) {
        // Without a callback all taps are ignored, including back.
        if (boardCallback == null) {
            return;
        }
        if (view == backButton) {
            boardCallback.onClose();
        } else if (view == addMusicButton) {
            AudioEventLogger.logBgmClick(getContext(), "添加音乐");
            // Unlike trim, volume and fade, the add music, loop, replace and delete paths do not
            // call hideBoard first.
            boardCallback.onBoardChanged(1);
        } else if (view == volumeButton) {
            AudioEventLogger.logBgmClick(getContext(), "音量");
            showAudioDialog(2, getResources().getString(AppStringIds.strEditAudioVolumeChangeText));
        } else if (view == trimButton) {
            AudioEventLogger.logBgmClick(getContext(), "音乐修剪");
            hideBoard();
            boardCallback.onBoardTypeClick(BoardType.AUDIO_TRIM);
        } else if (view == this.loopButton) {
            AudioEventLogger.logBgmClick(getContext(), "循环");
            this.boardCallback.onOperationClick(113);
        } else if (view == replaceButton) {
            AudioEventLogger.logBgmClick(getContext(), "更换");
            this.boardCallback.onOperationClick(114);
        } else if (view == deleteButton) {
            AudioEventLogger.logBgmClick(getContext(), "删除");
            this.boardCallback.onOperationClick(115);
        } else if (view == fadeButton) {
            AudioEventLogger.logBgmClick(getContext(), "淡化");
            showAudioDialog(3, getResources().getString(AppStringIds.strAudioWeakenText));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces the height to the audioOperationHeight dimension while keeping the measured
        // width. The float dimension is truncated, so 112.8px becomes 112.
        int height = (int) getContext().
                getResources().getDimension(DimenIds.audioOperationHeight);
        setMeasuredDimension(getMeasuredWidth(), height);
    }


    /**
     * Values are stored only once the layout is inflated. They feed the popup the next time it
     * opens. The loop button's selected state follows loop.
     */
    public void updateState(boolean fadeIn, boolean fadeOut, boolean loop) {
        if (volumeButton != null) {
            this.fadeInEnabled = fadeIn;
            this.fadeOutEnabled = fadeOut;
            this.loopEnabled = loop;
        }
        if (loopButton != null) {
            loopButton.setSelected(loopEnabled);
        }
    }

    /**
     * 设置操作状态
     *
     * @param isRecState
     */
    public void setOperateState(boolean isRecState) {
        if (trimButton == null || fadeButton == null) {
            return;
        }
        // Recording state hides trim and fade entirely (GONE), and any other call shows both
        // again. Nothing happens if either button was not found.
        trimButton.setVisibility(isRecState ? GONE : VISIBLE);
        fadeButton.setVisibility(isRecState ? GONE : VISIBLE);
    }


    /**
     * 设置默认音量
     *
     * @param defaultValue
     */
    public void setVolume(int defaultValue) {
        if (volumeButton != null) {
            // The value is only stored; an open dialog is not updated and receives the new level
            // on the next showAudioDialog call.
            volume = defaultValue;
            volumeButton.setTopText(String.valueOf(volume));
        }
    }

    /**
     * 设置滑动的值
     *
     * @param listener
     */
    public void setVolumeCallback(PopSeekBar.PopCallback listener) {
        // Read each time the dialog opens, so a listener set later still reaches an existing
        // dialog.
        volumeListener = listener;
    }
}
