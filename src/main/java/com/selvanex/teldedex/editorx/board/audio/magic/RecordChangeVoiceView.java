/*
 * Runs a voice-changer panel for one recorded audio track: it inflates a layout with eight voice
 * preset items, a timeline of the track, a title, and back and confirm controls. setData fills the
 * timeline and marks the stored preset without reporting it. Taps on presets update voiceType,
 * keep one item selected and report the choice through Callback.onVoiceSelected, while timeline
 * drags become onSeek calls. Choosing the custom preset opens a ReverseVolumeDialog, whose
 * progress appears as the custom item's text and is reported when the drag stops. Taps do nothing
 * until a Callback is set, because handleSelection ignores every click while it is null.
 */
package com.selvanex.teldedex.editorx.board.audio.magic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.editorx.board.audio.volume.ReverseVolumeDialog;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.widget.SelectTextView;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleBean;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleTimeline;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleTimelineListener;

import unnamed.AppStringIds;
import unnamed.DrawableIds;
import unnamed.LayoutIds2;
import androidx.core.content.ContextCompat;
import unnamed.ViewIds;

public class RecordChangeVoiceView extends ConstraintLayout implements View.OnClickListener {
    private LinearLayout leftPanel;
    private LinearLayout rightPanel;
    private TextView backButton;
    private ImageView confirmButton;
    private TextView titleLabel;
    private SelectTextView normalVoiceItem;
    private SelectTextView customVoiceItem;
    private SelectTextView childVoiceItem;
    private SelectTextView elderVoiceItem;
    private SelectTextView robotVoiceItem;
    private SelectTextView loliVoiceItem;
    private SelectTextView monsterVoiceItem;
    private SelectTextView echoVoiceItem;
    private ScaleTimeline timeline;
    private ReverseVolumeDialog voicePanel;
    private String mFilePath;
    private String title;
    private String trackName;
    private int trackStart;
    private float volumeLevel;

    /**
     * Created on the first setData call and reused by later calls, which overwrite its fields
     * before it is handed to the timeline again.
     */
    private ScaleBean trackData;
    // Voice preset id: 141 is the original voice, 142 the custom one, 143 to 148 the other presets
    private int voiceType = 141;
    /**
     * Last progress seen from the custom dialog or parsed from the custom label; it is sent with
     * every onVoiceSelected call from handleSelection, including calls for non-custom presets.
     */
    private int customProgress;
    /**
     * Never reassigned here, so getRecordType always returns 1.
     */
    private int recordType = 1;
    private Callback callback;
    /**
     * Passes the timeline position straight to the callback as a seek and ignores the touch event;
     * moves made with no callback set are dropped.
     */
    private ScaleTimelineListener timelineListener = new ScaleTimelineListener() {
        @Override
        public void onTimeChanged(long currentTime, TouchEvent touchEvent) {
            if (callback != null) {
                callback.onSeek(currentTime);
            }
        }
    };
    private ReverseVolumeDialog.ReverseVolumeListener voiceChangeListener
            = new ReverseVolumeDialog.ReverseVolumeListener() {
        @Override
        public void onStart() {
        }

        // Updates the stored value and the custom item's label live while the user drags, without
        // calling the callback; only onStop reports to the callback.
        @Override
        public void onProgress(int progress) {
            customProgress = progress;
            customVoiceItem.setTextStyled(String.valueOf(progress), true);
        }

        @Override
        public void onStop(int progress) {
            // The dialog is opened only right after voiceType becomes 142, so this reports the
            // custom preset with the final progress and fromAiStudio false. customProgress is not
            // written here and keeps the last onProgress value.
            if (callback != null && customVoiceItem != null) {
                EditorXBehaviour.reportVoiceChangerCustomizeUse();
                customVoiceItem.setTextStyled(String.valueOf(progress), true);
                callback.onVoiceSelected(voiceType, progress, false);
            }
        }
    };

    /**
     * getDefaultProgress supplies the dialog's starting value when the custom label holds no
     * number.
     */
    public interface Callback {
        void onConfirm();

        void onVoiceSelected(int type, int progress, boolean fromAiStudio);

        void onSeek(long currentTime);

        int getDefaultProgress();
    }

    public RecordChangeVoiceView(Context context) {
        super(context);
        init();
    }

    public RecordChangeVoiceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public RecordChangeVoiceView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    /**
     * Called by every constructor. Inflating with attachToRoot true returns this view, so
     * rootView.findViewById and the plain findViewById below search the same tree.
     */
    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxAudioRecordChangeVoiceView, this, true);
        leftPanel = rootView.findViewById(ViewIds.audioTrimBottomRootLayout);
        rightPanel = rootView.findViewById(ViewIds.soundBottomLayout);
        backButton = rootView.findViewById(ViewIds.soundChangeTitleView);
        normalVoiceItem = rootView.findViewById(ViewIds.soundOriginal);
        customVoiceItem = rootView.findViewById(ViewIds.soundSelf);
        childVoiceItem = rootView.findViewById(ViewIds.soundWomanId);
        elderVoiceItem = rootView.findViewById(ViewIds.soundMan);
        robotVoiceItem = rootView.findViewById(ViewIds.soundTomId);
        loliVoiceItem = rootView.findViewById(ViewIds.soundLuoli);
        monsterVoiceItem = rootView.findViewById(ViewIds.soundAlien);
        echoVoiceItem = rootView.findViewById(ViewIds.soundElder);
        titleLabel = rootView.findViewById(ViewIds.soundTitleView);
        confirmButton = rootView.findViewById(ViewIds.soundDoneBtn);
        timeline = (ScaleTimeline) findViewById(ViewIds.scaleTimelineId);
        // The custom item gets a pro badge when the store reports the magic-sound product as
        // free-or-unlisted, otherwise a free badge when it reports type three, and no badge in any
        // other case.
        if (IapManager3.getInstance().isFreeOrUnlisted(IapProductType.MAGIC_SOUND.getId())) {
            customVoiceItem.showProBadge();
        } else if (IapManager3.getInstance().isTypeThree(IapProductType.MAGIC_SOUND.getId())) {
            customVoiceItem.showFreeBadge();
        }
        // A null listener still makes these panels clickable, so they take taps that would
        // otherwise reach views underneath.
        leftPanel.setOnClickListener(null);
        rightPanel.setOnClickListener(null);
        normalVoiceItem.setOnClickListener(this);
        customVoiceItem.setOnClickListener(this);
        childVoiceItem.setOnClickListener(this);
        elderVoiceItem.setOnClickListener(this);
        robotVoiceItem.setOnClickListener(this);
        loliVoiceItem.setOnClickListener(this);
        monsterVoiceItem.setOnClickListener(this);
        echoVoiceItem.setOnClickListener(this);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        timeline.setListener(timelineListener);
    }

    /**
     * Restores saved state; volume is truncated to an int and used only as the custom label text,
     * e.g. 37.9 shows "37" when voiceType is 142.
     */
    public void setData(String filePath, String title, String trackName, int voiceType, int startPos, float volume) {
        this.mFilePath = filePath;
        this.title = title;
        this.trackName = trackName;
        this.voiceType = voiceType;
        this.trackStart = startPos;
        this.volumeLevel = volume;
        // Goes through selectVoiceType rather than handleSelection, so restoring state calls no
        // callback.
        selectVoiceType(voiceType, (int) volume);
        if (trackData == null) {
            trackData = new ScaleBean(ScaleBean.ScaleType.MUSIC);
        }
        trackData.id = trackName;
        trackData.filePath = filePath;
        trackData.startPos = startPos;
        trackData.isImage = false;
        titleLabel.setText(this.title);
        timeline.setData(trackData, ContextCompat.getDrawable(getContext(), DrawableIds.timelineMusicTrack));
    }

    public int getRecordType() {
        return recordType;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public int getCustomProgress() {
        return customProgress;
    }

    /**
     * Negative times are ignored, e.g. -1 leaves the timeline where it is.
     */
    public void setCurrentTime(int currentTime) {
        if (!(timeline == null || currentTime < 0)) {
            timeline.setCurrentTime(currentTime);
        }
    }

    @Override
    public void onClick(View view) {
        handleSelection(view, false);
    }

    public void setCallback(Callback callback2) {
        this.callback = callback2;
    }

    /**
     * Confirm returns before onVoiceSelected, and it reports a customize success only when the
     * custom preset (142) is current. Any other view with no matching branch, such as the back
     * label, leaves the selection unchanged and still reports the current voiceType.
     */
    private void handleSelection(View view, boolean aiStudio) {
        if (callback != null) {
            if (view == confirmButton) {
                if (142 == voiceType) {
                    EditorXBehaviour.reportVoiceChangerCustomizeSuccess();
                }
                callback.onConfirm();
                return;
            }
            if (view == normalVoiceItem) {
                // Clearing first keeps exactly one of the eight items selected after each preset
                // tap.
                clearSelection();
                normalVoiceItem.setSelect(true);
                voiceType = 141;
            } else if (view == customVoiceItem) {
                clearSelection();
                customVoiceItem.setSelect(true);
                voiceType = 142;
                // Runs after voiceType is set to 142, so the dialog's onStop reports the custom
                // preset.
                showVoicePanel();
            } else if (view == childVoiceItem) {
                clearSelection();
                childVoiceItem.setSelect(true);
                voiceType = 143;
            } else if (view == elderVoiceItem) {
                clearSelection();
                elderVoiceItem.setSelect(true);
                voiceType = 144;
            } else if (view == robotVoiceItem) {
                clearSelection();
                robotVoiceItem.setSelect(true);
                voiceType = 145;
            } else if (view == loliVoiceItem) {
                clearSelection();
                loliVoiceItem.setSelect(true);
                voiceType = 146;
            } else if (view == monsterVoiceItem) {
                clearSelection();
                monsterVoiceItem.setSelect(true);
                voiceType = 147;
            } else if (view == echoVoiceItem) {
                clearSelection();
                echoVoiceItem.setSelect(true);
                voiceType = 148;
            }
            // aiStudio is true only when the call comes from selectNormalVoice; plain taps pass
            // false.
            callback.onVoiceSelected(voiceType, customProgress, aiStudio);
        }
    }

    private void clearSelection() {
        normalVoiceItem.setSelect(false);
        customVoiceItem.setSelect(false);
        childVoiceItem.setSelect(false);
        elderVoiceItem.setSelect(false);
        robotVoiceItem.setSelect(false);
        loliVoiceItem.setSelect(false);
        monsterVoiceItem.setSelect(false);
        echoVoiceItem.setSelect(false);
    }

    /**
     * Resets to the original voice from code and reports it with fromAiStudio true; like a tap, it
     * has no effect while no callback is set.
     */
    public void selectNormalVoice() {
        handleSelection(normalVoiceItem, true);
    }

    /**
     * Changes only the item highlights and calls no callback. An unknown type such as 150 leaves
     * all items cleared, and only type 142 writes progress into a label.
     */
    public void selectVoiceType(int type, int progress) {
        clearSelection();
        if (141 == type && normalVoiceItem != null) {
            normalVoiceItem.setSelect(true);
        } else if (142 == type && customVoiceItem != null) {
            customVoiceItem.setSelect(true);
            customVoiceItem.setTextStyled(String.valueOf(progress), true);
        } else if (143 == type && childVoiceItem != null) {
            childVoiceItem.setSelect(true);
        } else if (144 == type && elderVoiceItem != null) {
            elderVoiceItem.setSelect(true);
        } else if (145 == type && robotVoiceItem != null) {
            robotVoiceItem.setSelect(true);
        } else if (146 == type && loliVoiceItem != null) {
            loliVoiceItem.setSelect(true);
        } else if (147 == type && monsterVoiceItem != null) {
            monsterVoiceItem.setSelect(true);
        } else if (148 == type && echoVoiceItem != null) {
            echoVoiceItem.setSelect(true);
        }
    }

    /**
     * The context is cast to FragmentActivity, so this view must be hosted in one. A new dialog is
     * built on each call.
     */
    private void showVoicePanel() {
        voicePanel = new ReverseVolumeDialog((FragmentActivity) getContext());
        voicePanel.setListener(voiceChangeListener);
        if (!(callback == null || customVoiceItem == null)) {
            // The custom label doubles as storage: it holds either the default text or the last
            // progress number.
            String progressTxt = customVoiceItem.getText() == null ? "" : customVoiceItem.getText().toString();
            String defText = getContext().getResources().getString(AppStringIds.strMagicSoundSelf);
            // Integer.MIN_VALUE marks that no number was found; an empty label, the default text
            // or a failed parse all leave it set.
            int progress = Integer.MIN_VALUE;
            if (!TextUtils.isEmpty(progressTxt) && !defText.equals(progressTxt)) {
                try {
                    progress = Integer.parseInt(progressTxt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            boolean hasProgress = progress != Integer.MIN_VALUE;
            // A number found in the label becomes customProgress, e.g. label "35" sets
            // customProgress to 35 and the dialog opens at 35.
            if (!(voiceChangeListener == null || !hasProgress)) {
                customProgress = progress;
            }
            int defProgress = callback.getDefaultProgress();
            // With no number, the label shows the callback's default, e.g. "50", and the dialog
            // opens at 50; customProgress is left unchanged in this case.
            if (!hasProgress) {
                customVoiceItem.setText(String.valueOf(defProgress));
            }
            ReverseVolumeDialog reverseVolumeDialog = voicePanel;
            if (!hasProgress) {
                progress = defProgress;
            }
            reverseVolumeDialog.setVolumeAndShow(progress);
        }
    }


}
