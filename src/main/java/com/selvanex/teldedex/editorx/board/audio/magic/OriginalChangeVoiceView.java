/*
 * Panel for picking a voice effect for a clip, made of eight selectable tabs, a scale timeline for
 * seeking and a bottom bar that switches voice mode and confirms. The chosen type, the custom
 * intensity and the mode live in fields and go to ChangeVoiceListener.onVoiceChanged whenever a
 * tab is clicked, the mode changes or the custom dialog stops. The custom tab opens a
 * ReverseVolumeDialog, and its value is written into the tab's text and parsed back later. Call
 * setCallback and setData first: confirm uses the callback unchecked, and the mode switch does
 * nothing until the timeline has data.
 */
package com.selvanex.teldedex.editorx.board.audio.magic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.audio.volume.ReverseVolumeDialog;
import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;
import com.selvanex.teldedex.editorx.board.clip.widget.SelectActionBottomBar;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.widget.SelectTextView;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.timeline.fixed.TouchEvent;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleBean;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleTimeline;
import com.selvanex.teldedex.timeline.fixed.scale.ScaleTimelineListener;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.DrawableIds;
import androidx.core.content.ContextCompat;
import unnamed.ViewIds;

public class OriginalChangeVoiceView extends ConstraintLayout implements View.OnClickListener {

    private SelectTextView tabNormal;

    private SelectTextView tabChild;

    private SelectTextView tabMale;

    private SelectTextView tabFemale;

    private SelectTextView tabRobot;

    private SelectTextView tabMonster;

    private SelectTextView tabEcho;

    private SelectTextView tabCustom;

    private TextView titleView;

    private LinearLayout buttonContainer;

    private ScaleTimeline timeline;

    private SelectActionBottomBar bottomBar;

    private ReverseVolumeDialog voicePanel;

    private ChangeVoiceListener callback;

    // Voice types: 141 original, 142 custom, 143-148 preset voices
    private int selectedType = 141;

    /**
     * Voice mode sent with every change: 1 when the bottom bar picks the normal option, 2
     * otherwise.
     */
    private int voiceMode = 1;

    /**
     * Custom intensity sent with every change. It is updated from dialog progress and from numeric
     * text on the custom tab.
     */
    private int customProgress;

    private EngineProject workSpace;

    private int customValue;
    
    private int totalLength;

    private int sourceLength;

    private ScaleBean scaleConfig;
    /**
     * Forwards each timeline time change to the callback as a seek.
     */
    private ScaleTimelineListener scaleListener = new ScaleTimelineListener() {
        @Override
        public void onTimeChanged(long stamp, TouchEvent touchEvent) {
            if (callback != null) {
                callback.onSeek(stamp);
            }
        }
    };

    private SelectActionBottomBar.OnSelectListener selectBtnListener = this::applyVoiceMode;

    /**
     * Registered on the workspace by setWorkSpace; it calls success on every finished task it is
     * told about.
     */
    private ProjectEventListener engineListener = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask task) {
            task.success();
        }
    };

    private BaseActionBottomBar.OnActionListener actionListener = this::handleConfirm;

    private VipController vipController;

    /**
     * Progress only updates the tab label and customProgress. The callback is told once, on stop,
     * with the final value.
     */
    private ReverseVolumeDialog.ReverseVolumeListener recordListener = new ReverseVolumeDialog.ReverseVolumeListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int progress) {
            customProgress = progress;
            tabCustom.setTextStyled(String.valueOf(progress), true);
        }

        @Override
        public void onStop(int progress) {
            if (callback == null || tabCustom == null) {
                return;
            }
            EditorXBehaviour.reportVoiceChangerCustomizeUse();
            tabCustom.setTextStyled(String.valueOf(progress), true);
            callback.onVoiceChanged(selectedType, progress, voiceMode);
        }
    };

    public OriginalChangeVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OriginalChangeVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Used when building the view in code; the two layout constructors leave vipController null.
     */
    public OriginalChangeVoiceView(Context context, VipController vipController) {
        super(context);
        this.vipController = vipController;
        init();
    }

    /**
     * The dialog is created once and then reused. The cast needs this view's context to be a
     * FragmentActivity.
     */
    private void openVoicePanel() {
        if (null == voicePanel) {
            voicePanel = new ReverseVolumeDialog((FragmentActivity) getContext());
            voicePanel.setListener(recordListener);
        }

        if (callback == null || tabCustom == null) {
            return;
        }
        // If the custom tab already shows a number, for example 40, the dialog opens at 40 and
        // customProgress becomes 40. Otherwise the tab shows the callback's default, the dialog
        // opens at that default, and customProgress keeps its previous value.
        int oldVolume = getOldCustomProgress();
        boolean isCustomVoice = oldVolume != Integer.MIN_VALUE;
        if (recordListener != null && isCustomVoice) {
            customProgress = oldVolume;
        }
        int defaultValue = callback.getDefaultValue();
        if (!isCustomVoice) {
            tabCustom.setText(String.valueOf(defaultValue));
        }
        voicePanel.setVolumeAndShow(!isCustomVoice ? defaultValue : oldVolume);
    }

    private void registerWorkSpaceListener() {
        if (workSpace != null) {
            workSpace.addEventListener(engineListener);
        }
    }

    private void clearSelection() {
        tabNormal.setSelect(false);
        tabCustom.setSelect(false);
        tabChild.setSelect(false);
        tabMale.setSelect(false);
        tabFemale.setSelect(false);
        tabRobot.setSelect(false);
        tabMonster.setSelect(false);
        tabEcho.setSelect(false);
    }

    /**
     * The callback is called without a null check, so setCallback must run before the confirm
     * button can be pressed. A custom selection reports success before confirming.
     */
    void handleConfirm(View view) {
        if (142 == selectedType) {
            EditorXBehaviour.reportVoiceChangerCustomizeSuccess();
        }
        callback.onConfirm(true);
    }

    // Returns Integer.MIN_VALUE when the custom tab holds no numeric value
    private int getOldCustomProgress() {
        // An empty tab text, or text equal to the localized custom label, means no custom number
        // has been set. Text that fails to parse is logged and treated the same way.
        String volumeValue = "";
        if (tabCustom.getText() != null) {
            volumeValue = tabCustom.getText().toString();
        }
        String customText = getContext().getResources().getString(AppStringIds.strMagicSoundSelf);
        if (!TextUtils.isEmpty(volumeValue) && !customText.equals(volumeValue)) {
            try {
                return Integer.parseInt(volumeValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Integer.MIN_VALUE;
    }

    private void init() {
        // Inflates the layout into this view itself, because attachToRoot is true.
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxAudioOriginalChangeVoiceView, this, true);
        buttonContainer = root.findViewById(ViewIds.groupSoundRoot);
        titleView = root.findViewById(ViewIds.soundChangeTitleView);
        tabNormal = root.findViewById(ViewIds.soundOriginal);
        tabCustom = root.findViewById(ViewIds.soundSelf);
        tabChild = root.findViewById(ViewIds.soundWomanId);
        tabMale = root.findViewById(ViewIds.soundMan);
        tabFemale = root.findViewById(ViewIds.soundTomId);
        tabRobot = root.findViewById(ViewIds.soundLuoli);
        tabMonster = root.findViewById(ViewIds.soundAlien);
        tabEcho = root.findViewById(ViewIds.soundElder);
        bottomBar = root.findViewById(ViewIds.soundChangeBottomTab);
        timeline = root.findViewById(ViewIds.scaleTimelineId);

        // The custom tab's badge depends on the purchase state of the magic sound product; when
        // neither check matches, no badge is shown.
        if (IapManager3.getInstance().isFreeOrUnlisted(IapProductType.MAGIC_SOUND.getId())) {
            tabCustom.showProBadge();
        } else if (IapManager3.getInstance().isTypeThree(IapProductType.MAGIC_SOUND.getId())) {
            tabCustom.showFreeBadge();
        }
        
        // A null listener still marks these views clickable, so taps on empty panel space are
        // consumed here instead of reaching the views beneath.
        root.setOnClickListener(null);
        buttonContainer.setOnClickListener(null);
        timeline.setListener(scaleListener);

        tabNormal.setOnClickListener(this);
        tabCustom.setOnClickListener(this);
        tabChild.setOnClickListener(this);
        tabMale.setOnClickListener(this);
        tabFemale.setOnClickListener(this);
        tabRobot.setOnClickListener(this);
        tabMonster.setOnClickListener(this);
        tabEcho.setOnClickListener(this);

        bottomBar.setOnSelectBtnListener(selectBtnListener);
        bottomBar.setOnActionListener(actionListener);
    }

    /**
     * Does nothing until setData has given the timeline a ScaleBean.
     */
    void applyVoiceMode(boolean isNormalVoice) {
        if (timeline == null || timeline.getScaleBean() == null) {
            return;
        }
        voiceMode = isNormalVoice ? 1 : 2;
        EditorXBehaviour.record("变声", isNormalVoice);
        timeline.setTotalLength(totalLength);
        if (callback != null) {
            // For the custom type, a number shown on the tab takes precedence; if the tab holds no
            // number, the last customProgress is kept.
            if (142 == selectedType) {
                int oldVolume = getOldCustomProgress();
                customProgress = (oldVolume == Integer.MIN_VALUE) ? customProgress : oldVolume;
            }
            callback.onVoiceChanged(selectedType, customProgress, voiceMode);
        }
    }

    /**
     * Negative times are ignored.
     */
    public void setCurrentTime(int currentTimeMs) {
        if (timeline == null || currentTimeMs < 0) {
            return;
        }
        timeline.setCurrentTime(currentTimeMs);
    }

    /**
     * performClick goes through onClick, so this both selects the original voice and notifies the
     * callback.
     */
    public void clickFirstTab() {
        tabNormal.performClick();
    }

    /**
     * Only changes which tab looks selected and the custom label; it neither changes selectedType
     * nor notifies the callback. A type outside 141 to 148 leaves every tab deselected.
     */
    public void selectByType(int voiceType, int customProgress) {
        clearSelection();
        if (141 == voiceType && tabNormal != null) {
            tabNormal.setSelect(true);
            return;
        }
        
        if (142 == voiceType && tabCustom != null) {
            tabCustom.setSelect(true);
            // Writing the progress into the tab lets getOldCustomProgress read it back later.
            tabCustom.setTextStyled(String.valueOf(customProgress), true);
            return;
        }

        if (143 == voiceType && tabChild != null) {
            tabChild.setSelect(true);
        } else if (144 == voiceType && tabMale != null) {
            tabMale.setSelect(true);
        } else if (145 == voiceType && tabFemale != null) {
            tabFemale.setSelect(true);
        } else if (146 == voiceType && tabRobot != null) {
            tabRobot.setSelect(true);
        } else if (147 == voiceType && tabMonster != null) {
            tabMonster.setSelect(true);
        } else if (148 == voiceType && tabEcho != null) {
            tabEcho.setSelect(true);
        }
    }

    /**
     * Asks the callback to close without confirming; returns false when no callback is set.
     */
    public boolean onBackPressed() {
        return callback != null ? callback.onConfirm(false) : false;
    }

    @Override
    public void onClick(View v) {
        // Each tab deselects the others and stores its type, and the custom tab also opens the
        // intensity dialog.
        if (v == tabNormal) {
            clearSelection();
            tabNormal.setSelect(true);
            selectedType = 141;
        } else if (v == tabCustom) {
            clearSelection();
            tabCustom.setSelect(true);
            selectedType = 142;
            openVoicePanel();
        } else if (v == tabChild) {
            clearSelection();
            tabChild.setSelect(true);
            selectedType = 143;
        } else if (v == tabMale) {
            clearSelection();
            tabMale.setSelect(true);
            selectedType = 144;
        } else if (v == tabFemale) {
            clearSelection();
            tabFemale.setSelect(true);
            selectedType = 145;
        } else if (v == tabRobot) {
            clearSelection();
            tabRobot.setSelect(true);
            selectedType = 146;
        } else if (v == tabMonster) {
            clearSelection();
            tabMonster.setSelect(true);
            selectedType = 147;
        } else if (v == tabEcho) {
            clearSelection();
            tabEcho.setSelect(true);
            selectedType = 148;
        }

        // The callback fires on every click, even a repeat click on the current tab. For the
        // custom tab it fires with the existing customProgress, before the dialog reports any new
        // value.
        if (callback != null) {
            callback.onVoiceChanged(selectedType, customProgress, voiceMode);
        }
    }

    public void setCallback(ChangeVoiceListener callback) {
        this.callback = callback;
    }

    /**
     * Rejects a negative type, non-positive lengths, or an empty file path unless isMagicString is
     * set, and leaves all state unchanged when it does.
     */
    public void setData(String filePath, String clipId, int voiceType, int customProgress,
                         int totalLength, int sourceLength, boolean isMagicString) {
        if ((TextUtils.isEmpty(filePath) && !isMagicString) ||
                voiceType < 0 || totalLength <= 0 || sourceLength <= 0) {
            return;
        }

        if (timeline == null) {
            return;
        }

        selectedType = voiceType;
        this.totalLength = totalLength;
        this.sourceLength = sourceLength;
        customValue = customProgress;
        selectByType(voiceType, customProgress);

        // The ScaleBean is created once and its fields are overwritten on each call, so the
        // timeline gets the same instance every time.
        if (scaleConfig == null) {
            scaleConfig = new ScaleBean(ScaleBean.ScaleType.BOTH);
        }

        scaleConfig.id = clipId;
        scaleConfig.filePath = filePath;
        scaleConfig.totalLength = totalLength;
        scaleConfig.isImage = isMagicString;
        timeline.setData(scaleConfig, ContextCompat.getDrawable(getContext(), DrawableIds.timelineMusicTrack));
        if (bottomBar != null) {
            bottomBar.setSelect(true);
        }
    }

    public void setWorkSpace(EngineProject workSpace) {
        this.workSpace = workSpace;
        registerWorkSpaceListener();
    }

    /**
     * onConfirm receives true from the confirm button and false from a back press. getDefaultValue
     * gives the custom dialog's starting value when no number has been chosen yet.
     */
    public interface ChangeVoiceListener {

        boolean onConfirm(boolean isSmartCut);

        void onVoiceChanged(int voiceType, int voiceIntensity, int voiceMode);

        void onSeek(long seconds);
        
        int getDefaultValue();
    }
}
