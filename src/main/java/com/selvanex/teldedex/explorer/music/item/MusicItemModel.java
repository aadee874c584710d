package com.selvanex.teldedex.explorer.music.item;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;
import com.selvanex.teldedex.xyui.TimeFormatUtils;

/**
 * The player row of the track being previewed in a music list: its progress bar, the playing
 * time and the part of the track (startTime to endTime, ms) that "use" adds to the timeline.
 */
public class MusicItemModel {

    /** Told when the user moves the progress bar (the new start and end of the part). */
    public interface ItemCallback {
        void onAudioRangeChanged(int newStartValue, int newEndValue);
    }

    public final DBTemplateAudioInfo audioInfo;
    public final int position;
    public int startTime;
    public int endTime;
    private final int musicType;
    private final ItemCallback callback;
    private View targetView;
    private SeekBar seekBar;
    private TextView timeView;

    public MusicItemModel(DBTemplateAudioInfo audioInfo, int position, int musicType, ItemCallback callback) {
        this.audioInfo = audioInfo;
        this.position = position;
        this.musicType = musicType;
        this.callback = callback;
        this.startTime = 0;
        this.endTime = audioInfo == null ? 0 : audioInfo.duration;
    }

    public View getRootView() {
        return targetView;
    }

    public void setContentView(View view) {
        bindView(view);
    }

    /** Takes the row's player views; a null view leaves the model without a row. */
    public void bindView(View view) {
        targetView = view;
        seekBar = view == null ? null : (SeekBar) view.findViewById(R.id.music_item_play_seek_bar);
        timeView = view == null ? null : (TextView) view.findViewById(R.id.music_item_duration);
        if (seekBar != null) {
            seekBar.setMax(Math.max(endTime, 1));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (fromUser) {
                        startTime = progress;
                        if (callback != null) {
                            callback.onAudioRangeChanged(startTime, endTime);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
        showTime(startTime);
    }

    /** Shows the row for types 2 (loading) and 3 (playing) and hides it otherwise. */
    public void setPlayingType(int playingType) {
        if (audioInfo != null) {
            audioInfo.playingType = playingType;
        }
        if (targetView != null) {
            targetView.setVisibility(playingType == 2 || playingType == 3 ? View.VISIBLE : View.GONE);
        }
    }

    public void updatePlayState(boolean visible, int progress) {
        if (targetView != null) {
            targetView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        updateProgress(progress);
    }

    public void updateDuration(int duration) {
        if (duration <= 0) {
            return;
        }
        if (endTime <= 0 || endTime > duration) {
            endTime = duration;
        }
        if (audioInfo != null && audioInfo.duration <= 0) {
            audioInfo.duration = duration;
        }
        if (seekBar != null) {
            seekBar.setMax(duration);
        }
    }

    public void updateProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
        showTime(progress);
    }

    private void showTime(int progress) {
        if (timeView != null) {
            timeView.setText(TimeFormatUtils.formatDuration(Math.max(progress, 0)) + "/" + TimeFormatUtils.formatDuration(Math.max(endTime, 0)));
        }
    }
}
