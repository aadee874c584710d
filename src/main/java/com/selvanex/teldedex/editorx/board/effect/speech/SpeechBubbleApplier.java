/*
 * Turns speech-to-text results into subtitle bubble effects and applies them to the project in a
 * single reload operation. addSpeechEffects builds one EffectDataModel per usable SttModel from a
 * fixed bubble template. It lays out the model's text, then clamps the result to the surface width
 * with fitToDisplay. Each bubble gets its own time range and layer id before the whole list is
 * handed to EffectReloadOperate.
 */
package com.selvanex.teldedex.editorx.board.effect.speech;

import android.graphics.Rect;
import android.util.Log;

import com.selvanex.teldedex.sdk.effect.EffectReloadOperate;
import com.selvanex.teldedex.stt.speech.model.SttModel;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.EngineProject;

import java.util.ArrayList;
import java.util.List;

public class SpeechBubbleApplier {

    private EngineProject editorProject;

    public SpeechBubbleApplier(EngineProject editorProject) {
        this.editorProject = editorProject;
    }

    // Clamps the bubble to the display width (keeping its aspect ratio) and stores the size in 1/10000 units.
    private void fitToDisplay(EffectPosInfo posInfo) {
        VeMSize veMSize = editorProject.getEngine().getSurfaceSize();
        Rect rectByDisplaySize = posInfo.getRectByDisplaySize(veMSize);
        int newWidth = rectByDisplaySize.width();
        int newHeight = rectByDisplaySize.height();
        if (newWidth > veMSize.width) {
            newWidth = veMSize.width;
            // Example: a 1080x1920 surface and a laid-out 1200x300 rect give newWidth 1080 and
            // newHeight 300/1200*1080 = 270, stored as width 10000 and height 270/1920*10000,
            // about 1406.
            newHeight = (int) (rectByDisplaySize.height() * 1.0f / rectByDisplaySize.width() * veMSize.width);
        }
        posInfo.width = newWidth * 1.0f / veMSize.width * 10000.0f;
        posInfo.height = newHeight * 1.0f / veMSize.height * 10000.0f;
    }

    public void addSpeechEffects(List<SttModel> sttModels, boolean showHint) {
        List<EffectDataModel> bubbleList = new ArrayList<>();
        // Null or empty input returns before any operation is executed, so the project is left
        // untouched.
        if (sttModels == null || sttModels.size() == 0) {
            return;
        }
        for (int i = 0; i < sttModels.size(); i++) {
            SttModel sttModel = sttModels.get(i);
            if (sttModel == null) {
                continue;
            }
            EffectDataModel bubble = new EffectDataModel();
            bubble.getKitEffectAttribute().getSpeechAttribute().setSpeech(true);
            bubble.setEffectPath("assets_android://teldedex/bubbleframe/0x09000000000003E9.xyt");
            bubble.groupId = 3;
            VeMSize veMSize = editorProject.getEngine().getSurfaceSize();
            ScaleRotateViewState bubbleState = EffectUtils.getTextViewState("assets_android://teldedex/bubbleframe/0x09000000000003E9.xyt", veMSize);
            if (bubbleState == null) {
                continue;
            }
            EffectPosInfo mEffectPosInfo = bubbleState.mEffectPosInfo;
            mEffectPosInfo.centerPosX = 5000;
            mEffectPosInfo.centerPosY = 8000;
            bubbleState.setTextBubbleText(sttModel.text);
            BubbleTextUtil.layoutBubbleTextDefault(bubbleState, bubbleState.mStylePath, veMSize);
            // Runs after the text layout, so the clamp applies to the size the layout produced.
            fitToDisplay(bubbleState.mEffectPosInfo);
            bubble.setScaleRotateViewState(bubbleState);
            bubble.setDestRange(new VeRange(sttModel.startTime, sttModel.duration));
            // Layer ids step by ADD_LENGTH from 10000 using the list index: index 0 gets 10000 +
            // ADD_LENGTH and index 1 gets 10000 + 2*ADD_LENGTH, so skipped entries leave gaps.
            bubble.effectLayerId = 10000 + EffectRangeUtils.ADD_LENGTH * (i + 1);
            Log.d("fuck","layerId:"+bubble.effectLayerId+"===destrange:"+bubble.getDestRange().toString());
            bubbleList.add(bubble);
        }
        // All bubbles go into one operation; if every entry was skipped, it is still executed with
        // an empty list.
        EffectReloadOperate op = new EffectReloadOperate(bubbleList, showHint);
        editorProject.execute(op);
    }


}
