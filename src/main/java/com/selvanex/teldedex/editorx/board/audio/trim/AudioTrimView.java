/*
 * Shows a music clip's trim panel with a title, a cover icon, a trim timeline, a volume seek bar
 * and a confirm bar. bindEffectModel builds the timeline's MusicBean from an EffectDataModel's
 * ranges and reports the resulting range. Timeline drags arrive through onDrag or onTimeChanged,
 * which update the timeline and, on touch up, report the trim to the TrimListener. Volume is
 * reported when the seek bar stops tracking, and confirm sends the timeline's current bean.
 * Listener calls happen only after setCallback, and the static helpers expose onDrag, the listener
 * and the timeline to other classes.
 */
package com.selvanex.teldedex.editorx.board.audio.trim;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;
import com.selvanex.teldedex.editorx.board.clip.widget.TextActionBottomBar;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.editorx.widget.seekbar.PopSeekBar;
import com.selvanex.teldedex.explorer.util.MediaInfoHelper;
import com.selvanex.teldedex.timeline.fixed.DragSide;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.music.MusicBean;
import com.selvanex.teldedex.timeline.fixed.music.MusicDragListener;
import com.selvanex.teldedex.timeline.fixed.music.MusicTrimTimeline;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectAudioInfo;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AudioTrimView extends ConstraintLayout implements View.OnClickListener {
    /**
     * The tips value in onTrimChanged is 4 after a left drag, 5 after any other drag side, and 6
     * when only the playhead moved; in that case side is null.
     */
    public interface TrimListener {
        void onConfirm(String path, MusicBean bean);
        void onBeanUpdated(String path, MusicBean bean);

        void onTrimChanged(int tips, long pos2, long dur, DragSide side);
        void onVolumeChanged(int volume);
        void onRangeChanged(long pos2, long dur);
    }

    private ConstraintLayout contentLayout;
    private TextView titleView;
    private TextActionBottomBar actionBottomBar;
    private MusicTrimTimeline trimTimeline;
    private DynamicLoadingImageView coverImageView;
    private PopSeekBar volumeSeekBar;

    public AudioTrimView(Context context) {
        super(context);
        init();
    }

    public AudioTrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioTrimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This needs every view lookup in init to be done first, which is why init calls it last.
     */
    private void initListeners() {
        volumeSeekBar.setCallback(volumeListener);
        actionBottomBar.setOnActionListener(new BaseActionBottomBar.OnActionListener() {
            public void onAction(View v) {
                if (null != callback && null != trimTimeline) {
                    // Confirm always sends a null path together with whatever bean the timeline
                    // currently holds.
                    callback.onConfirm(null, trimTimeline.getBean());
                }
            }
        });
        trimTimeline.setListener(new MusicDragListener() {
            @Override
            public void onCurrentTimeDragged(long newCurrentTime, TouchEvent event) {
                AppLog.log("AudioTrimKmv kmv : initListener onDragLine newCurrentTime = " + newCurrentTime);
                onTimeChanged(newCurrentTime, event);
            }

            @Override
            public void onRangeDragged(MusicBean newBean, long newInnerStartPos, long newInnerDuration, TouchEvent event, DragSide side) {
                AppLog.log("AudioTrimKmv kmv : initListener onDrag newInnerStartPos = " + newInnerStartPos);
                onDrag(newBean, newInnerStartPos, newInnerDuration, event, side);
            }
        });
    }

    /**
     * Ignores the event when an argument is missing or the start is negative. Otherwise it clamps
     * the playhead on the dragged side only. For a left drag to start 800 with the playhead at
     * 500, the playhead moves to 800. For a right drag with start 800 and duration 1000 and the
     * playhead at 2500, it moves to 1800.
     */
    private void onDrag(MusicBean newBean, long newInnerStartPos, long newInnerDuration,
                        TouchEvent event, DragSide side) {
        if (null == callback || null == trimTimeline || null == newBean || null == event || null == side
                || newInnerStartPos < 0) {
            return;
        }
        long newCurrentTime = trimTimeline.getCurrentTime();
        if (DragSide.DragLeft == side) {
            if (newCurrentTime < newInnerStartPos) {
                newCurrentTime = newInnerStartPos;
            }
        } else if (DragSide.DragRight == side) {
            long rightEnd = newInnerStartPos + newInnerDuration;
            if (newCurrentTime > rightEnd) {
                newCurrentTime = rightEnd;
            }
        }
        // The timeline takes the new range on every event so it follows the finger, while the
        // listener hears about it only on touch up.
        trimTimeline.setMusicRange(
                newInnerStartPos, newInnerDuration,
                newBean.totalLength, newCurrentTime);
        // Down and moving events need nothing beyond the timeline update above.
        if (TouchEvent.TouchDown == event
                || TouchEvent.TouchMoving == event) {
        } else if (TouchEvent.TouchUp == event) {
            callback.onTrimChanged(DragSide.DragLeft == side ? 4 : 5,
                    newInnerStartPos, newInnerDuration, side);
            // The bean is read back after setMusicRange, so it carries the new range.
            callback.onBeanUpdated(null, trimTimeline.getBean());
        }
    }

    private void loadCoverImage() {
        coverImageView.setImage(EditorDrawableIds.editorxIconAudioTrimTitleIcon);
    }

    /**
     * Inflates into this view and looks up the children. Loading the cover and wiring the
     * listeners must come after the lookups.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxAudioTrimView, this, true);
        contentLayout = view.findViewById(ViewIds.audioTrimRoot);
        actionBottomBar = view.findViewById(ViewIds.audioTrimBottomLabelText);
        titleView = findViewById(ViewIds.audioTrimMusicName);
        trimTimeline = view.findViewById(ViewIds.audioTrimTimeLine);
        coverImageView = view.findViewById(ViewIds.audioTrimMusicIcon);
        volumeSeekBar = view.findViewById(ViewIds.audioTrimVerSeekBar);
        contentLayout.setOnClickListener(this);
        loadCoverImage();
        initListeners();
    }

    /**
     * Field initializers run before the constructor body, so this field exists by the time init()
     * calls initListeners.
     */
    private PopSeekBar.PopCallback volumeListener = new PopSeekBar.PopCallback() {
        public String formatLabel(int progress) {
            return "" + progress;
        }

        // Intermediate progress is not reported; volume goes out only in onTrackingStop.
        public void onProgressChanged(int progress, boolean isInit) {}

        public void onTrackingStart(int progress) {
            onTipReset();
        }

        @Override
        public void onTipReset() {

        }

        // The volume is reported on every tracking stop, whether or not isConfirm is set.
        public void onTrackingStop(int progress, boolean isConfirm) {
            if (callback != null) {
                callback.onVolumeChanged(progress);
            }
        }
    };

    @Override
    public void onClick(View v) {
    }

    /**
     * Returns early, leaving the title and timeline untouched, when the path is empty or any range
     * or the audio info is missing.
     */
    public void bindEffectModel(EffectDataModel bean, int totalDuration) {
        if (null == trimTimeline || null == bean || TextUtils.isEmpty(bean.getEffectPath())) {
            return;
        }
        VeRange destRange = bean.getDestRange();
        VeRange srcRange = bean.getSrcRange();
        VeRange rawDestRange = bean.getRawDestRange();
        if (null == destRange || null == srcRange || null == rawDestRange) {
            return;
        }

        EffectAudioInfo audioInfo = bean.mAudioInfo;
        if (null == audioInfo) {
            return;
        }

        String musicName = audioInfo.musicTitle;
        // Theme-applied music takes its name from the file's media info. Extracted files get a
        // fixed label, and anything else keeps the audio title.
        if (bean.isApplyByTheme) {
            musicName = EffectClipFactory.getMusicDisplayName(MediaInfoHelper.getMediaInfo(getContext(), bean.getEffectPath(), null));
        } else {
            if (MediaFileUtils2.isExtractedFile(MediaFileUtils2.getFileName(bean.getEffectPath()))) {
                musicName = "extracted music";
            }
        }

        titleView.setText(musicName);

        AppLog.log("AudioTrimKmv : musicTitle = " + bean.mAudioInfo.musicTitle
                + " , srcRange.getmPosition() = " + srcRange.getmPosition()
                + " , srcRange.getmTimeLength() = " + srcRange.getmTimeLength());

        // A source length of -1 stands for the caller's totalDuration.
        int reportedLength = -1 == srcRange.getmTimeLength() ? totalDuration : srcRange.getmTimeLength();
        try {
            int fullLength = rawDestRange.getmTimeLength();
            // A raw length of -1 or 0 falls back to totalDuration.
            if (-1 == fullLength || 0 == fullLength) {
                fullLength = totalDuration;
            }

            int musicInnerStartPos = srcRange.getmPosition();
            int rangeLength = srcRange.getmTimeLength();
            if (-1 == rangeLength) {
                rangeLength = totalDuration;
            }
            // The range cannot exceed the full length. A source length of 8000 against a full
            // length of 5000 gives 5000. A source of -1 with totalDuration 30000 and a full length
            // of 12000 gives 12000.
            rangeLength = Math.min(rangeLength, fullLength);
            reportedLength = rangeLength;
            MusicBean musicBean = new MusicBean();
            musicBean.totalLength = fullLength;
            musicBean.innerStartPos = musicInnerStartPos;
            musicBean.length = rangeLength;
            // The trimmed range may not shrink below 100.
            musicBean.minLength = 100L;
            trimTimeline.setBean(musicBean);
        } catch (Exception e) {
            // If an exception is thrown, reportedLength keeps its value from before the try, which
            // has not been clamped against the full length.
            AppLog.log("AudioTrimKmv : mTrimTimeline data null point , msg = " + e.getMessage());
        }

        if (null != callback) {
            // The reported length matches the bean's clamped range length.
            callback.onRangeChanged(srcRange.getmPosition(), reportedLength);
        }
    }

    /**
     * Moves the playhead to the dragged time. On touch up it reports tips 6 with the bean's
     * current start and length, even though the range did not change.
     */
    public void onTimeChanged(long newCurrentTime, TouchEvent event) {
        if (null == callback || null == event || newCurrentTime < 0) {
            return;
        }
        seekTo(newCurrentTime);
        MusicBean newBean = trimTimeline.getBean();
        if (null == newBean) {
            return;
        }
        if (TouchEvent.TouchUp == event) {
            callback.onTrimChanged(6, newBean.innerStartPos, newBean.length, null);
        }
    }

    /**
     * Negative times are ignored. The timeline is not null-checked here, so this relies on init
     * having found it.
     */
    public void seekTo(long time) {
        if (time < 0) {
            return;
        }
        trimTimeline.updateCurrentTime(time);
    }

    /**
     * Returns -1 when there is no timeline.
     */
    public long getTimleineCurrPos() {
        if (null == trimTimeline) {
            return -1;
        }
        return trimTimeline.getCurrentTime();
    }

    private TrimListener callback;

    public void setCallback(TrimListener trimListener) {
        this.callback = trimListener;
    }

    public void setVolume(int volume) {
        if (null != volumeSeekBar) {
            // A negative volume shows as 100.
            volumeSeekBar.setProgress(volume < 0 ? 100 : volume);
        }
    }

    /**
     * Static bridge that lets other classes feed a range drag into the private onDrag.
     */
    public static void dispatchDrag(
            AudioTrimView trimView, MusicBean newBean,
            long newInnerStartPos, long newInnerDuration,
            TouchEvent event, DragSide side
    ) {
        trimView.onDrag(newBean, newInnerStartPos, newInnerDuration, event, side);
    }

    public static TrimListener getCallback(AudioTrimView trimView) {
        return trimView.callback;
    }

    public static MusicTrimTimeline getTrimTimeline(AudioTrimView trimView) {
        return trimView.trimTimeline;
    }
}
