/*
 * Inserts an ending clip through the inherited insert step, then adds three overlay effects to
 * that clip: a logo image chosen by isChina, a divider line image, and a text caption that falls
 * back to defaultText. Each builder makes an EffectDataModel that spans the first result clip's
 * trim length. The builders therefore rely on getResultClips() being filled by a successful
 * super.apply. Undo hands the inserted clip to ClipRestoreOperate, and buildModifyList reports the
 * clip change followed by an effect marker.
 */
package com.selvanex.teldedex.sdk.edit.action;

import teldedex.engine.clip.QClip;

import android.util.Log;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.clip.util.ClipEndUtils;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.clip.util.UniqueIdGenerator;
import com.selvanex.mobile.engine.assets.EngineAssetPaths;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.EffectModifyData;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加片尾
 */
public class AddEndClipOperate extends ClipInsertOperation {

    private String defaultText;
    private String text;
    /**
     * Selects which of the two logo image files createEndLogo loads.
     */
    private boolean isChina;

    /**
     * Builds the caption effect on layer 1, group 3, from the bubble frame template. If the
     * template yields no view state, the model is returned with only id, path, layer and group
     * set. That is why apply null-checks the state before switching animation off.
     */
    private EffectDataModel createTextBubble(VeMSize streamSize, VeMSize previewSize) {
        EffectDataModel dataModel = new EffectDataModel();
        dataModel.effectLayerId = (float) 1.0;
        dataModel.setUniqueId(UniqueIdGenerator.newUniqueId());
        dataModel.setEffectPath("assets_android://teldedex/bubbleframe/0x0900000000000001.xyt");
        dataModel.groupId = 3;
        ScaleRotateViewState scaleRotateViewState = EffectUtils.getTextViewState("assets_android://teldedex/bubbleframe/0x0900000000000001.xyt", streamSize);
        if (scaleRotateViewState == null) {
            return dataModel;
        }
        scaleRotateViewState.setTextBubbleDftText(defaultText);
        scaleRotateViewState.setTextBubbleText(text == null ? defaultText : text);
        // The default position is saved into the state's own EffectPosInfo before
        // layoutBubbleTextDefault lays the text out against that state. A null position leaves the
        // template's position in place.
        EffectPosInfo pos = ClipEndUtils.calcDefaultPosInfo(streamSize);

        EffectPosInfo localPosInfo = scaleRotateViewState.mEffectPosInfo;
        if (pos != null) {
            localPosInfo.save(pos);
        }

        BubbleTextUtil.layoutBubbleTextDefault(scaleRotateViewState, scaleRotateViewState.mStylePath, streamSize);
        dataModel.setScaleRotateViewState(scaleRotateViewState);
        // The caption covers the whole inserted clip, from 0 to the first result clip's trim
        // length. With an empty result list get(0) throws, so this must only run after a
        // successful insert.
        dataModel.setDestRange(new VeRange(0, getResultClips().get(0).getClipTrimLength()));
        return dataModel;

    }

    /**
     * Builds the logo image effect on layer 2, group 8, placed with ICON position mode for the
     * chosen file.
     */
    private EffectDataModel createEndLogo(VeMSize streamSize, VeMSize previewSize) {
        String url = "";
        Log.d("ClipOperateAddEnd", "isChina=" + isChina);
        // True picks the plain logo file and false picks the _en variant; both are under the
        // engine files directory.
        if (isChina) {
            url = EngineAssetPaths.getFilesDirPath() + "engine/ini/videox_default_clip_end_film_logo.png";
        } else {
            url = EngineAssetPaths.getFilesDirPath() + "engine/ini/videox_default_clip_end_film_logo_en.png";
        }
        EffectDataModel model = new EffectDataModel();
        model.effectLayerId = (float) 2.0;
        model.setUniqueId(UniqueIdGenerator.newUniqueId());
        ScaleRotateViewState scaleRotateViewState = EffectUtils.getAnimatedFrameState(url, streamSize);
        model.setScaleRotateViewState(scaleRotateViewState);
        model.setEffectPath(url);
        model.groupId = 8;
        model.setDestRange(new VeRange(0, getResultClips().get(0).getClipTrimLength()));

        EffectPosInfo pos = ClipEndUtils.calcPosInfo(url, streamSize, ClipEndUtils.PosMode.ICON);
        EffectPosInfo localPosInfo = model.getScaleRotateViewState().mEffectPosInfo;
        localPosInfo.save(pos);
        return model;
    }

    /**
     * Builds the divider image effect on layer 3, group 8, the same way as createEndLogo but with
     * a fixed file and DIVIDER placement.
     */
    private EffectDataModel createLineLogo(VeMSize streamSize, VeMSize previewSize) {
        String url = EngineAssetPaths.getFilesDirPath() + "engine/ini/videox_default_clip_end_film_logo_line.png";

        EffectDataModel model = new EffectDataModel();
        model.effectLayerId = (float) 3.0;
        model.setUniqueId(UniqueIdGenerator.newUniqueId());
        ScaleRotateViewState scaleRotateViewState = EffectUtils.getAnimatedFrameState(url, streamSize);
        model.setScaleRotateViewState(scaleRotateViewState);
        model.setEffectPath(url);
        model.groupId = 8;
        model.setDestRange(new VeRange(0, getResultClips().get(0).getClipTrimLength()));

        EffectPosInfo pos = ClipEndUtils.calcPosInfo(url, streamSize, ClipEndUtils.PosMode.DIVIDER);
        EffectPosInfo localPosInfo = model.getScaleRotateViewState().mEffectPosInfo;
        localPosInfo.save(pos);
        return model;
    }

    /**
     * Effects are added only after the base insert succeeds. They go onto the clip now at
     * getInsertIndex(), in the order logo, divider, caption. Models are built at export size but
     * added against the storyboard's stored stream size. If the insert fails, nothing is added and
     * false is returned.
     */
    @Override
    public boolean apply(TaskContext ctx) {
        boolean clipOperateAdd = super.apply(ctx);
        Log.d("ClipOperateAddEnd", "clipOperateAdd=" + clipOperateAdd);
        if (clipOperateAdd) {
            // The clip is fetched again at the insert index after the base insert, so the effects
            // attach to the engine clip just added.
            QClip clip = ClipEditor.getClip(ctx.getStoryboard(), getInsertIndex());
            VeMSize streamSize = StoryboardUtil.getStoredStreamSize(ctx.getStoryboard());
            int iResLogo = EffectUtils.addEffect(clip,
                    createEndLogo(ctx.getExportSize(), ctx.getThumbnailSize()),
                    streamSize);
            int iResLogoLine = EffectUtils.addEffect(clip,
                    createLineLogo(ctx.getExportSize(), ctx.getThumbnailSize()),
                    streamSize);
            EffectDataModel subtitle = createTextBubble(ctx.getExportSize(), ctx.getThumbnailSize());

            ScaleRotateViewState rotateViewState = subtitle.getScaleRotateViewState();
            // A caption model built without a view state skips the animation switch but is still
            // passed to addEffect.
            if(rotateViewState!=null) {
                subtitle.getScaleRotateViewState().setAnimOn(false);
            }
            int iResSubtitle = EffectUtils.addEffect(clip,
                    subtitle,
                    streamSize);
            Log.d("ClipOperateAddEnd", "clipOperateAdd insertClipEffect iResLogo=" + iResLogo);
            Log.d("ClipOperateAddEnd", "clipOperateAdd insertClipEffect iResLogoLine=" + iResLogoLine);
            Log.d("ClipOperateAddEnd", "clipOperateAdd insertClipEffect iResSubtitle=" + iResSubtitle);

            // only the logo result decides failure
            if (iResLogo != 0) {
                return false;
            }
        }

        // Returns true only when both the insert and the logo effect succeeded, and false when the
        // insert itself failed.
        return clipOperateAdd;
    }


    @Override
    public boolean undo(TaskContext ctx) {
        // Builds a ClipRestoreOperate from the insert index and the first result clip. That
        // operation works on its own clone and deletes the clip at that index by unique id, then
        // reruns theme transitions.
        ClipRestoreOperate clipOperate = new ClipRestoreOperate(getInsertIndex(), getResultClips().get(0));
        return clipOperate.apply(ctx);
    }


    /**
     * The three booleans passed to the base constructor are fixed for every end clip. defaultText,
     * text and isChina are read only later, by the effect builders.
     */
    public AddEndClipOperate(int index, List<ClipModelV2> clips, String defaultText, String text, boolean isChina) {
        super(index, clips, false, true, false);
        this.defaultText = defaultText;
        this.text = text;
        this.isChina = isChina;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List<ChangeEvent> modifyDataList = new ArrayList<>();
        // A single clip event at the insert index covering all result clips, typed ADD and
        // switched to DEL while isApplying() is true, followed by an empty EffectModifyData.
        ChangeEvent modifyData = new ClipChangeEvent(ModifyType.MODIFY_TYPE_ADD, getResultClips());
        modifyData.index = getInsertIndex();
        if (isApplying()) {
            modifyData.type = ModifyType.MODIFY_TYPE_DEL;
        }
        modifyDataList.add(modifyData);
        modifyDataList.add(new EffectModifyData());
        return modifyDataList;
    }

    @Override
    public boolean supportsReload() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
