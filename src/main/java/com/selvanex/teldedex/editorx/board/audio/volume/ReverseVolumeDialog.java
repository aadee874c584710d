/*
 * Builds a bottom dialog holding one ReverseSeekBar, whose touch-start, progress and touch-stop
 * events are passed to a ReverseVolumeListener. setVolumeAndShow stores the volume to display and
 * pushes it into the seek bar if the bar already exists, and populateContent applies it as well.
 * So the value reaches the bar whether the content is built before or after that call. Margins are
 * fixed at 15dp on the sides and 166dp at the bottom.
 */
package com.selvanex.teldedex.editorx.board.audio.volume;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.editorx.widget.seekbar.ReverseSeekBar;
import com.selvanex.teldedex.xyui.aexport.ContentDialogBuilder;

import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class ReverseVolumeDialog extends ContentDialogBuilder {
    private ReverseVolumeListener listener;
    private ReverseSeekBar seekBar;
    /**
     * The last value passed to setVolumeAndShow, and 0 before any call.
     */
    private int volume;

    public interface ReverseVolumeListener {
        void onProgress(int progress);

        void onStart();

        void onStop(int progress);
    }

    public static ReverseVolumeListener getListener(ReverseVolumeDialog reverseVolumeDialog) {
        return reverseVolumeDialog.listener;
    }

    @Override
    public int getStyle() {
        return ResStyle.dialogStyle;
    }

    @Override
    public int getDialogLayoutResource() {
        return LayoutIds2.editorxAudioReverseVolumeDialog;
    }

    @Override
    public int getLeftMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 15.0f);
    }

    @Override
    public int getRightMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 15.0f);
    }

    @Override
    public int getBottomMargin() {
        return DensityUtil.dpToPx(getRootView().getContext(), 166.0f);
    }

    @Override
    public int getBackgroundColor() {
        return ColorResources.transparent;
    }

    @Override
    public void populateContent() {
        this.seekBar = (ReverseSeekBar) getRootView().findViewById(ViewIds.audioReverseSeekBar);
        final ReverseVolumeDialog reverseVolumeDialog = this;
        // Each callback looks up the listener when the event fires, so setListener may be called
        // after populateContent; while no listener is set, events are dropped.
        this.seekBar.setCallback(new ReverseSeekBar.SeekBarListener() {
            @Override
            public void onProgressChanged(int progress) {
                if (ReverseVolumeDialog.getListener(reverseVolumeDialog) != null) {
                    ReverseVolumeDialog.getListener(reverseVolumeDialog).onProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch() {
                if (ReverseVolumeDialog.getListener(reverseVolumeDialog) != null) {
                    ReverseVolumeDialog.getListener(reverseVolumeDialog).onStart();
                }
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                if (ReverseVolumeDialog.getListener(reverseVolumeDialog) != null) {
                    ReverseVolumeDialog.getListener(reverseVolumeDialog).onStop(progress);
                }
            }
        });
        // Applies the stored volume, so a value set before the content was built still shows.
        if (this.seekBar != null) {
            this.seekBar.setProgress(this.volume);
            AppLog.log("AudioReverseVolumeDialog : initWidget mVolume = " + this.volume);
        }
    }

    public void setListener(ReverseVolumeListener reverseVolumeListener) {
        this.listener = reverseVolumeListener;
    }

    /**
     * The value is stored first; if the seek bar has not been found yet, populateContent applies
     * it later, and the dialog is shown either way.
     */
    public void setVolumeAndShow(int i) {
        this.volume = i;
        if (this.seekBar != null) {
            this.seekBar.setProgress(this.volume);
            AppLog.log("AudioReverseVolumeDialog : showDialog mVolume = " + this.volume);
        }
        show();
    }

    public ReverseVolumeDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
