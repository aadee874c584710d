/*
 * Builds the speed panel from an inflated layout holding a keep-tone checkbox, a marked seek bar,
 * a bottom action bar and a scale timeline. Each seek-bar move stores its progress and rescales
 * the timeline. A bottom-bar action turns the stored progress into a speed through SpeedFormatter
 * and passes it, with the checkbox state, to the registered SpeedChangeListener. Every constructor
 * creates seekListener and actionListener before calling init(), because init() hands both to the
 * widgets. The measured height is always forced to a fixed board dimension.
 */
package com.selvanex.teldedex.editorx.board.audio.speed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;
import com.selvanex.teldedex.editorx.board.clip.widget.TextActionBottomBar;
import com.selvanex.teldedex.editorx.e.SpeedFormatter;
import com.selvanex.teldedex.editorx.widget.seekbar.MarkSeekBar;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleBean;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleTimeline;

import unnamed.ColorResources;
import androidx.core.content.ContextCompat;
import unnamed.DimenIds;
import unnamed.FontIds;
import androidx.core.content.res.ResourcesCompat;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AudioMagicSpeedView extends ConstraintLayout {
    private CheckBox keepToneCheckBox;
    private MarkSeekBar speedSeekBar;
    private TextActionBottomBar actionBottomBar;
    private TextView titleView;
    private ScaleTimeline timeline;
    /**
     * Holds the last progress the seek bar reported. It stays 0 until the bar reports a change, so
     * a confirm before any move sends the speed for progress 0.
     */
    private int mProgress;
    private MarkSeekBar.MarkCallback seekListener;

    public interface SpeedChangeListener {
        void onSpeedChanged(boolean isKeepTone, float speed);
    }

    private SpeedChangeListener callback;

    public AudioMagicSpeedView(Context context) {
        super(context);
        seekListener = new MarkSeekBar.MarkCallback() {
            public String formatLabel(int progress) {
                return SpeedFormatter.formatSpeedLabel(progress, speedSeekBar.getMaxProgress());
            }

            public void onProgressChanged(int progress) {
                mProgress = progress;
                Log.d("SpeedSubView", "OnSeekChanged + " + progress);
                // The timeline is reset to time 0 before rescaling. Its scale is progress divided
                // by 120, so progress 60 gives 0.5 and progress 240 gives 2.0.
                timeline.setCurrentTime(0);
                timeline.setScale(progress / 120f);
            }
            public void onTrackingStart() {}
            public void onTrackingStop() {}
        };
        // This must be assigned before init(), which registers it on the bottom bar; assigning it
        // later would register null.
        actionListener = new BottomBarActionListener(this);
        init();
    }

    public AudioMagicSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the same seek listener as in the one-argument constructor, and it has to be set
        // before init() here as well.
        seekListener = new MarkSeekBar.MarkCallback() {
            public String formatLabel(int progress) {
                return SpeedFormatter.formatSpeedLabel(progress, speedSeekBar.getMaxProgress());
            }

            public void onProgressChanged(int progress) {
                mProgress = progress;
                Log.d("SpeedSubView", "OnSeekChanged + " + progress);
                timeline.setCurrentTime(0);
                timeline.setScale(progress / 120f);
            }
            public void onTrackingStart() {}
            public void onTrackingStop() {}
        };
        actionListener = new BottomBarActionListener(this);
        init();
    }

    public AudioMagicSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is the same seek listener again, set before init() for the three-argument
        // constructor.
        seekListener = new MarkSeekBar.MarkCallback() {
            public String formatLabel(int progress) {
                return SpeedFormatter.formatSpeedLabel(progress, speedSeekBar.getMaxProgress());
            }

            public void onProgressChanged(int progress) {
                mProgress = progress;
                Log.d("SpeedSubView", "OnSeekChanged + " + progress);
                timeline.setCurrentTime(0);
                timeline.setScale(progress / 120f);
            }
            public void onTrackingStart() {}
            public void onTrackingStop() {}
        };
        actionListener = new BottomBarActionListener(this);
        init();
    }

    /**
     * Static bridge that lets BottomBarActionListener reach the private notifyCallback.
     */
    public static void dispatchActionClick(AudioMagicSpeedView speedView, View view) {
        speedView.notifyCallback(view);
    }

    /**
     * Receives the timeline time changes that ScaleListener forwards; it only logs them.
     */
    public static void onTimelineTimeChanged(long currentTime, TouchEvent event) {
        Log.d("SpeedSubView", "newCurrentTime + " + currentTime);
    }

    /**
     * Nothing is sent unless a listener is set and the checkbox was found. The view argument is
     * not read; the speed comes from mProgress and the bar's max progress.
     */
    private void notifyCallback(View view) {
        if (null != callback && null != keepToneCheckBox) {
            callback.onSpeedChanged(keepToneCheckBox.isChecked(),
                    SpeedFormatter.computeSpeedValue(mProgress, speedSeekBar.getMaxProgress()));
        }
    }

    private BaseActionBottomBar.OnActionListener actionListener;

    private void init() {
        // load layout
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxAudioMagicSpeedView, this, true);
        setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.color141414));

        titleView = root.findViewById(ViewIds.audioMagicSpeedTitle);
        keepToneCheckBox = root.findViewById(ViewIds.audioMagicSpeedKeepTone);
        speedSeekBar = root.findViewById(ViewIds.audioMagicSpeedSeekBar);
        actionBottomBar = root.findViewById(ViewIds.audioMagicSpeedBottomBarId);

        speedSeekBar.setCallback(seekListener);
        actionBottomBar.setOnActionListener(actionListener);

        // The timeline starts with a bean of speed 1.0 labelled "1.0x" over a total length of
        // 20000, before any seek-bar move.
        timeline = findViewById(ViewIds.scaleTimelineId);
        ScaleBean bean = new ScaleBean(ScaleBean.ScaleType.BOTH);
        bean.totalLength = 20000;
        bean.label = "1.0x";
        bean.speed = 1.0f;
        timeline.setScaleBean(bean, ResourcesCompat.getFont(getContext(), FontIds.timelineFont));
        // A shared singleton listener is enough here because the handler it forwards to is static
        // and needs no view instance.
        timeline.setListener(ScaleListener.INSTANCE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured width is kept, but the height is replaced by the boardHeight dimension
        // whatever heightMeasureSpec asks for.
        setMeasuredDimension(getMeasuredWidth(), (int) getContext().getResources().getDimension(DimenIds.boardHeight));
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications, because notifyCallback
     * checks for null.
     */
    public void setCallback(SpeedChangeListener callback) {
        this.callback = callback;
    }
}
