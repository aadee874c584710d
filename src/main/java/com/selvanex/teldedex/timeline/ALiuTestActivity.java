/*
 * Test screen that inflates a layout holding a timeline group and registers a thumbnail loader
 * whose bitmap methods return null and whose frame time is 0. It wires the group's header bar and
 * three buttons to switch the timeline's edit mode among Clip, Sticker and Music. 200 ms after
 * onCreate it adds ten video clips through the timeline's clip API. The timeline view is fetched
 * from the group once and then shared by every listener through the superTimeLine field.
 */
package com.selvanex.teldedex.timeline;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.ClipItemInfo2;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailListener;
import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;
import com.selvanex.teldedex.supertimeline.view.SuperTimeLineGroup;
import com.selvanex.teldedex.supertimeline.view.TimelineHeaderBar;
import com.selvanex.teldedex.supertimeline.view.TimelineView;
import com.selvanex.teldedex.supertimeline.view.SuperTimelineView;

import unnamed.BaseActivity;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ALiuTestActivity extends BaseActivity {
    private SuperTimeLineGroup superTimeLineGroup;
    private SuperTimelineView superTimeLine;
    private TimelineHeaderBar superTimeLineFloat;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds2.timelineTestLayout);
        this.superTimeLineGroup = (SuperTimeLineGroup) findViewById(ViewIds.superTimelineGroup);
        // superTimeLine must be set here, before any listener below can run, because the header
        // callback, the delayed clip loop and all three buttons read it.
        this.superTimeLine = this.superTimeLineGroup.getSuperTimeLine();
        // The activity is captured as the Toast context because inside the anonymous listener this
        // would name the listener, not the activity.
        final ALiuTestActivity activity = this;
        // The loader is registered through a static call on ThumbnailApi rather than on this group
        // instance.
        ThumbnailApi.setLoader(new ThumbnailListener() {
            @Override
            public Bitmap loadBitmap(TimeLineBeanData timeLineBeanData, long time) {
                return null;
            }

            @Override
            public long getFrameTime(TimeLineBeanData timeLineBeanData, long time) {
                return 0L;
            }

            @Override
            public Bitmap getBitmap(int index) {
                return null;
            }

            @Override
            public void releaseKey(String path) {
            }

            @Override
            public Bitmap getDefaultBitmap() {
                return null;
            }
        });
        this.superTimeLineFloat = this.superTimeLineGroup.getSuperTimeLineFloat();
        this.superTimeLineFloat.setListener(new TimelineHeaderBar.ToolbarListener() {
            @Override
            public void onAddClip() {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "添加镜头", 0).show();
                // Adding a clip from the header bar also switches the timeline to Clip mode, the
                // same state the first button sets.
                ALiuTestActivity.this.superTimeLine.setState(TimelineView.EditMode.Clip);
            }

            @Override
            public void onAddMusic() {

            }

            @Override
            public void onAddSticker() {
            }
        });
        // The clip loop is posted 200 ms later on the group's message queue, so it runs on the UI
        // thread after onCreate has returned.
        this.superTimeLineGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 10; i++) {
                    ClipBean clipBean = new ClipBean();
                    // Keys are the loop index as text, "0" to "9", so each of the ten clips has a
                    // distinct key.
                    clipBean.clipKey = String.valueOf(i);
                    clipBean.srcStart = 0L;
                    // srcLength and length are both 10000 from srcStart 0, so each clip's length
                    // equals its full source span.
                    clipBean.srcLength = 10000L;
                    clipBean.length = 10000L;
                    clipBean.minLength = 100L;
                    clipBean.filePath = "";
                    ClipItemInfo2 clipItemInfo2 = new ClipItemInfo2();
                    clipItemInfo2.clipKey = clipBean.clipKey;
                    clipItemInfo2.startTime = 0L;
                    clipBean.clipType = ClipBean.ClipType2.Video;
                    // A new ClipBean is built on each pass, so addClip never receives the same
                    // bean twice.
                    ALiuTestActivity.this.superTimeLine.getClipApi().addClip(clipBean);
                }
            }
        }, 200L);
        // The three buttons map one to one onto edit modes: btId to Clip, bt2Id to Sticker and
        // bt3Id to Music.
        findViewById(ViewIds.btId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ALiuTestActivity.this.superTimeLine.setState(TimelineView.EditMode.Clip);
            }
        });
        findViewById(ViewIds.bt2Id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ALiuTestActivity.this.superTimeLine.setState(TimelineView.EditMode.Sticker);
            }
        });
        findViewById(ViewIds.bt3Id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ALiuTestActivity.this.superTimeLine.setState(TimelineView.EditMode.Music);
            }
        });
    }
}
