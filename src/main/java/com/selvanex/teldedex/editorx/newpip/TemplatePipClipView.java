/*
 * Shows the picture-in-picture slots of a template project as timeline clips and drives the trim,
 * replace and mute actions for the selected slot. getClipBeanList reads the elements of storyboard
 * clip 0 into ClipBean items, loadClipBeans puts them on the timeline, and selectClip marks one
 * and refreshes the action bar through updateButtonStates. currentIndex is shared by the bean
 * list, the engine clip list and the scene element index used for muting. onEngineEvent rebuilds
 * the beans and the clip models after successful engine tasks. setWorkSpace and setFakeLayer must
 * be called before engine events or clip clicks arrive.
 */
package com.selvanex.teldedex.editorx.newpip;

import teldedex.engine.clip.QSceneClip;
import teldedex.engine.storyboard.QStoryboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.sdk.clipops.ClipElementFlagOperation;
import com.selvanex.teldedex.sdk.clipops.ClipMuteOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipPropertyOperation;
import com.selvanex.teldedex.sdk.clipops.SceneElementSetOperation;
import com.selvanex.teldedex.sdk.clipops.TemplateSetTask;
import com.selvanex.teldedex.sdk.clipops.TrimmedClipListOperation;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.listener.ClipListener;
import com.selvanex.teldedex.supertimeline.view.KitTimeLine;
import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.SceneClipUtil;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickBinder;
import unnamed.ColorResources;
import androidx.core.content.ContextCompat;
import unnamed.DurationFormatter;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 新PIP 中添加素材, AB 切换时候用到的素材信息 view， 及其点击栏（截取，替换，静音）
 */
public class TemplatePipClipView extends ConstraintLayout {

    /**
     * All three constructors end in init, so the child views and click bindings exist whatever way
     * the view is inflated.
     */
    public TemplatePipClipView(Context context) {
        super(context);
        init();
    }

    public TemplatePipClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TemplatePipClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    /**
     * Gets trim, replace and mute callbacks; each use checks for null, so leaving it unset only
     * drops the notification.
     */
    private ClipViewListener clipViewListener;

    private KitTimeLine timeLine;
    private TextView nameText;
    private TextView durationText;
    private TextView muteText;

    private ImageView iconLeft;
    private ImageView iconRight;
    private ImageView muteIcon;

    private LinearLayout leftActionLayout;
    private LinearLayout rightActionLayout;
    private LinearLayout muteLayout;

    /**
     * Told the new index on every timeline clip click, so it must be set before the user can tap a
     * clip.
     */
    private BoardModeHolder fakeLayer;

    private ConstraintLayout rootContainer;
    private EngineProject workSpace;

    /**
     * Engine clip models, replaced by refreshClipModels; getChooseId, getFillCount and
     * findIndexByUniqueId read this list, not the timeline beans.
     */
    private List<ClipModelV2> clipModels = new ArrayList<>();
    /**
     * Replaced as a side effect of getClipBeanList; selectClip bounds its index against this list.
     */
    private List<ClipBean> clipBeans = new ArrayList<>();

    /**
     * Selected slot; used both as a position in clipBeans and clipModels and as the scene element
     * index passed to the mute calls.
     */
    private int currentIndex;

    public void trimSelectedClip() {
        // 截取，视频跳转到截取的当前帧
        ClipBean selectBean = (ClipBean) timeLine.getSelectBean();
        if (null != selectBean && !TextUtils.isEmpty(selectBean.filePath)) {
            // Seeks one unit before the bean's start, and only when that start lies inside the
            // project; a start of 3000 seeks to 2999.
            if(workSpace.getDuration() > selectBean.startTime) {
                workSpace.getPlayerApi().getPlayerControl()
                        .seekTo((int) selectBean.startTime - 1, PlayerCallback.SeekSource.PIP);
            }
        }
    }

    public void onEngineEvent(BaseTask baseTask) {
        // Failed tasks change nothing here, so the UI keeps the last successful state.
        if (!baseTask.success()) {
            return ;
        }
        if (baseTask instanceof TemplateSetTask) {
            // Beans are rebuilt before refreshClipModels runs, so the selectClip inside
            // loadClipBeans checks against the rebuilt bean list.
            loadClipBeans(getClipBeanList());
        } else if (baseTask instanceof ClipMuteOperation) {
            // only the clip models need refreshing
        } else if (baseTask instanceof TrimmedClipListOperation || baseTask instanceof SceneElementSetOperation
                || baseTask instanceof ClipPropertyOperation) {
            loadClipBeans(getClipBeanList());
        } else {
            // Any other task skips the clip model refresh; a ClipElementFlagOperation only
            // reselects the current slot so the timeline and button states are redrawn.
            if (baseTask instanceof ClipElementFlagOperation) {
                selectClip(currentIndex);
            }
            return ;
        }

        // Reached only by the template, mute and clip list branches, after any bean reload.
        refreshClipModels();
    }

    public void refreshClipModels() {
        clipModels = workSpace.getClipApi().getClipList();
    }

    public void loadClipBeans(List<ClipBean> beans) {
        timeLine.setClips(beans);
        // Keeps the previous selection; if the new list is shorter than currentIndex, selectClip
        // does nothing.
        selectClip(currentIndex);
    }

    public String getChooseId () {
        // Returns an empty string when currentIndex is past the end of clipModels or the list is
        // null.
        if (null != clipModels && clipModels.size() > currentIndex) {
            return clipModels.get(currentIndex).getUniqueId();
        } else
            return "";
    }
    public int findIndexByUniqueId(String id) {
        // Stays 0 when no model matches, so an unknown id resolves to the first slot.
        int index = 0;
        for (ClipModelV2 clipModel : clipModels) {
            if (clipModel != null && id.equals(clipModel.getUniqueId())) {
                return clipModels.indexOf(clipModel);
            }
        }
        return index;
    }

    public List<ClipBean> getClipBeanList() {
        QStoryboard storyboard = workSpace.getStoryboard();

        // Assumes storyboard clip 0 is the scene clip whose elements are the slots; each element's
        // source is loaded into a fresh storyboard and only its first clip is converted.
        QSceneClip qSceneClip = (QSceneClip) storyboard.getClip(0);
        List<ClipBean> list = new ArrayList<>();
        int count = qSceneClip.getElementCount();
        for (int i = 0; i < count; i++) {
            QStoryboard qStoryboard = new QStoryboard();
            qSceneClip.getElementSource(i, qStoryboard);
            ClipBean t = EffectClipFactory.toClipBean(ClipUtils.buildClipModel(storyboard,
                    qStoryboard.getClip(0), 0));
            // Every bean is flagged as a placeholder and labelled with DurationFormatter.format of
            // its element index.
            t.isPlaceholder = true;
            t.placeholderLabel = DurationFormatter.format(i);
            // The default placeholder asset counts as unfilled, so its path is blanked;
            // updateButtonStates then treats the slot as empty.
            if ("assets_android://teldedex/pipdefaultfile/vms_default.png".equals(t.filePath)) {
                t.filePath = "";
            }
            // Picture slots get the whole project duration as their trim length.
            if (t.mediaType == ClipBean.ClipType2.Pic) {
                t.trimLength = workSpace.getDuration();
            }
            list.add(t);
        }
        clipBeans = list;

        return list;
    }

    public ClipBean getCurrentBean() {
        return (ClipBean) timeLine.getSelectBean();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getFillCount() {
        // 遍历当前 列表， 把已填充的元素统计出来
        int fillCount = 0;
        // Counts models with a real file. With three models holding an empty path, the default
        // placeholder path and a video path, the result is 1.
        if (null != clipModels && clipModels.size() != 0) {
            for (ClipModelV2 clipModel : clipModels) {
                if(null == clipModel || TextUtils.isEmpty(clipModel.getClipFilePath())) {
                    continue;
                }
                if ("assets_android://teldedex/pipdefaultfile/vms_default.png".equals(clipModel.getClipFilePath())) {
                    continue;
                }
                fillCount++;
            }
        }
        return fillCount;
    }

    /**
     * The argument is checked against clipBeans; an index past its end selects nothing.
     */
    public void selectClip(int index) {
        // An out-of-range index leaves currentIndex and the timeline selection unchanged.
        if (index >= clipBeans.size()) {
            return;
        }
        currentIndex = index;

        // Selection is set on the timeline first because updateButtonStates reads it back from
        // there.
        timeLine.setSelectBean(clipBeans.get(index), true);
        updateButtonStates();
    }

    private void init() {
        // Inflates into this view, attached, so the returned view is this layout and the lookups
        // below search its new children.
        View inflate = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxTemplatePipClipTextView, this, true);
        rootContainer = inflate.findViewById(ViewIds.tpcViewTopLayoutId);

        leftActionLayout = inflate.findViewById(ViewIds.tpcTrimId);
        rightActionLayout = inflate.findViewById(ViewIds.tcpReplaceId);
        muteLayout = inflate.findViewById(ViewIds.tcpMuteId);
        timeLine = inflate.findViewById(ViewIds.tcpKitTimelineId);

        muteIcon = inflate.findViewById(ViewIds.tcpIvMuteId);
        muteText = inflate.findViewById(ViewIds.tcpTvMuteId);
        nameText = inflate.findViewById(ViewIds.tcpTvTrim);
        durationText = inflate.findViewById(ViewIds.tcpTvReplace);
        iconLeft = inflate.findViewById(ViewIds.tcpIvTrimId);
        iconRight = inflate.findViewById(ViewIds.tcpIvReplaceId);

        // Runs after every lookup, since the bindings reference these layouts and the timeline.
        bindClickListeners();
    }

    public void updateButtonStates() {
        ClipBean selectBean = (ClipBean) timeLine.getSelectBean();
        // An empty or missing selection greys out the labels, switches to the off icons and
        // disables all three action layouts.
        if (null == selectBean || TextUtils.isEmpty(selectBean.filePath)) {
            nameText.setTextColor(ContextCompat.getColor(getContext(), ColorResources.color525252));
            durationText.setTextColor(ContextCompat.getColor(getContext(), ColorResources.color525252));
            muteText.setTextColor(ContextCompat.getColor(getContext(), ColorResources.color525252));
            iconLeft.setImageResource(EditorDrawableIds.editorxKitClipTrimOff);
            iconRight.setImageResource(EditorDrawableIds.editorxKitClipReplaceOff);
            muteIcon.setImageResource(EditorDrawableIds.superTimelineAudioOpenAllOff);
            leftActionLayout.setEnabled(false);
            rightActionLayout.setEnabled(false);
            muteLayout.setEnabled(false);
        } else {
            nameText.setTextColor(ContextCompat.getColor(getContext(), ColorResources.colorE6e6e6));
            durationText.setTextColor(ContextCompat.getColor(getContext(), ColorResources.colorE6e6e6));
            muteText.setTextColor(ContextCompat.getColor(getContext(), ColorResources.colorE6e6e6));
            iconLeft.setImageResource(EditorDrawableIds.editorxKitClipTrim);
            iconRight.setImageResource(EditorDrawableIds.editorxKitClipReplace);
            muteIcon.setImageResource(EditorDrawableIds.superTimelineAudioOpenAll);
            leftActionLayout.setEnabled(true);
            rightActionLayout.setEnabled(true);
            muteLayout.setEnabled(true);
            // Mute state is read from scene clip 0 at currentIndex; if there is no scene clip, the
            // mute icon keeps the unmuted drawable set just above.
            QSceneClip qSceneClip = SceneClipUtil.getSceneClip(workSpace.getStoryboard(), 0);
            if (null == qSceneClip) {
                return ;
            }
            boolean status = SceneClipUtil.isClipMuted(qSceneClip, currentIndex);
            setMuteStatus(status);
        }
    }

    private void bindClickListeners() {
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onViewClicked(Object view) {
                // Each binder forwards to its own onClick, which casts the clicked object to a
                // View.
                onClick((View) view);
            }

            public void onClick(View v) {
                if (clipViewListener != null) {
                    clipViewListener.onTrimClick();
                }
            }
        }, leftActionLayout);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onViewClicked(Object view) {
                onClick((View) view);
            }

            public void onClick(View v) {
                if (clipViewListener != null) {
                    clipViewListener.onReplaceClick();
                }
            }
        }, rightActionLayout);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onViewClicked(Object view) {
                onClick((View) view);
            }

            public void onClick(View v) {
                // Reads the current mute state of the selected element and runs the opposite
                // through the engine.
                QSceneClip qSceneClip = SceneClipUtil.getSceneClip(workSpace.getStoryboard(), 0);
                if (null == qSceneClip) {
                    return ;
                }
                boolean status = SceneClipUtil.isClipMuted(qSceneClip, currentIndex);
                ClipMuteOperation operation = new ClipMuteOperation(currentIndex, !status, 0);
                workSpace.execute(operation);
                // The icon is flipped at once rather than waiting for the engine event, which for
                // a mute operation only refreshes clipModels.
                setMuteStatus(!status);
                if (clipViewListener != null) {
                    clipViewListener.onMuteClick();
                }
            }
        }, muteLayout);
        timeLine.setClipListener(new ClipListener() {
            @Override
            public void onClipClick(ClipBean clipBean) {
                // The index comes from clipModels by unique id, so it is 0 if the bean's id is not
                // in the current model list.
                timeLine.setSelectBean(clipBean, true);
                currentIndex = findIndexByUniqueId(clipBean.uniqueId);
                fakeLayer.setPipSelectedIndex(currentIndex);
                selectClip(currentIndex);

                // Tapping an empty slot goes straight to replacement, as if the replace button
                // were pressed.
                if (TextUtils.isEmpty(clipBean.filePath) && clipViewListener != null) {
                    clipViewListener.onReplaceClick();
                }
            }

            @Override
            public boolean onClipSwap(ClipBean beanOne, ClipBean beanTwo) {
                // Two empty slots are not swapped and the method returns false without running any
                // operation.
                if (TextUtils.isEmpty(beanOne.filePath) && TextUtils.isEmpty(beanTwo.filePath)) {
                    return false;
                }
                int fromIndex = findIndexByUniqueId(beanOne.uniqueId);
                int toIndex = findIndexByUniqueId(beanTwo.uniqueId);

                // Indices come from clipModels by unique id; the beans and models are reloaded
                // when the resulting SceneElementSetOperation event arrives.
                SceneElementSetOperation operation = new SceneElementSetOperation(fromIndex, toIndex, 0);
                workSpace.execute(operation);
                return true;
            }
        });
    }

    public boolean onBackPressed() {
        // Returns true unconditionally and has no other effect.
        return true;
    }

    /**
     * Implemented by the host to react to the three action buttons; onReplaceClick also fires when
     * an empty slot is tapped.
     */
    public interface ClipViewListener {
        void onReplaceClick();
        void onTrimClick();
        void onMuteClick();
    }

    public void setClipViewListener(ClipViewListener clipViewListener) {
        this.clipViewListener = clipViewListener;
    }

    public void setFakeLayer(BoardModeHolder fakeLayer) {
        this.fakeLayer = fakeLayer;
    }

    /**
     * Only changes the icon and label color; the engine state is changed separately by the mute
     * click handler.
     */
    public void setMuteStatus(boolean mute) {
        if (mute) {
            muteIcon.setImageResource(EditorDrawableIds.editorxIcoPipMuteOn);
            muteText.setTextColor(ContextCompat.getColor(getContext(), ColorResources.colorFf6333));
        } else {
            muteIcon.setImageResource(EditorDrawableIds.superTimelineAudioOpenAll);
            muteText.setTextColor(ContextCompat.getColor(getContext(), ColorResources.colorE6e6e6));
        }
    }

    /**
     * Needed by nearly every method here: seeking, reading the storyboard, running operations and
     * refreshing clip models.
     */
    public void setWorkSpace(EngineProject workSpace) {
        this.workSpace = workSpace;
    }
}
