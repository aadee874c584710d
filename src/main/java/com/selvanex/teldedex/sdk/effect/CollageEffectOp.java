/*
 * Applies or clears the color sub item of one collage effect from a model's kit attribute.
 * executeSync works from effectDataModel and executeAsync from alternateModel, each resolving the
 * engine effect by that model's group id and the shared effect index. After a successful engine
 * call, the model's kit attribute is also written onto the effect, but only when an alternate
 * model exists. That same condition enables undo. Change events and refreshes are reported against
 * effectDataModel's group.
 */
package com.selvanex.teldedex.sdk.effect;

import teldedex.engine.clip.QEffect;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.kit.KitAttributeCodec;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.EffectModifyData;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class CollageEffectOp extends ClipEvent {
    private int effectIndex;
    /**
     * Second model that executeAsync applies; null when none was passed, which turns undo off.
     */
    private EffectDataModel alternateModel;

    public CollageEffectOp(int index, EffectDataModel effectDataModel, EffectDataModel alternate) {
        this.effectIndex = index;
        // Both clones share one try block, so if cloning the main model fails, the alternate is
        // not cloned either and stays null.
        try {
            this.effectDataModel = effectDataModel.clone();
            if (alternate != null) {
                this.alternateModel = alternate.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean executeSync(TaskContext context) {
        boolean result = true;
        QEffect effect = EffectUtils.getEffect(context.getStoryboard(), this.effectDataModel.groupId, this.effectIndex);
        int effectPathURI;
        // Both branches apply the color sub item. Only the last flag differs: false when no color is
        // set, true otherwise. With no precision model at all, the sub items are cleared instead.
        if (this.effectDataModel.getKitEffectAttribute().getPrecisionModel() == null || this.effectDataModel.getKitEffectAttribute().getPrecisionModel().argb == null) {
            effectPathURI = this.effectDataModel.getKitEffectAttribute().getPrecisionModel() == null ? EffectUtils.clearSubItems(effect) : EffectUtils.applyColorSubItem(effect, this.effectDataModel.getKitEffectAttribute().getPrecisionModel().argb, this.effectDataModel.getKitEffectAttribute().getPrecisionModel().getPrecision(), 5404319552844660737L, "assets_android://teldedex/collage/0x4B00000000010001.xyt", false);
            // A nonzero engine result fails the op and skips the attribute write.
            if (effectPathURI != 0) {
                result = false;
            } else if (this.supportUndo()) {
                // Written only when an alternate model exists; without one, the engine sub item
                // changes but the kit attribute is not pushed onto the effect.
                KitAttributeCodec.setEffectAttribute(this.effectDataModel.getKitEffectAttribute(), effect);
            }
            return result;
        }
        // Reached only when a color is set, so the sub item is applied with the last flag true.
        effectPathURI = EffectUtils.applyColorSubItem(effect, this.effectDataModel.getKitEffectAttribute().getPrecisionModel().argb, this.effectDataModel.getKitEffectAttribute().getPrecisionModel().getPrecision(), 5404319552844660737L, "assets_android://teldedex/collage/0x4B00000000010001.xyt", true);
        if (effectPathURI != 0) {
            result = false;
        } else if (this.supportUndo()) {
            KitAttributeCodec.setEffectAttribute(this.effectDataModel.getKitEffectAttribute(), effect);
        }
        return result;
    }

    @Override
    public boolean supportUndo() {
        return this.alternateModel != null;
    }

    @Override
    public List<ChangeEvent> getChangeEvents() {
        List<ChangeEvent> arrayList = new ArrayList<>();
        List<EffectDataModel> arrayList2 = new ArrayList<>();
        arrayList2.add(this.effectDataModel);
        arrayList.add(new EffectModifyData(ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), arrayList2));
        return arrayList;
    }

    @Override
    public boolean canMerge() {
        return true;
    }

    @Override
    public int getGroupId() {
        return this.effectDataModel.groupId;
    }

    @Override
    public boolean supportsReload() {
        return false;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        boolean result = true;
        // Looks the effect up by the alternate model's group id, while createRefreshEvent resolves
        // it by effectDataModel's group id.
        QEffect effect = EffectUtils.getEffect(context.getStoryboard(), this.alternateModel.groupId, this.effectIndex);
        int effectPathURI;
        // Unlike executeSync, a precision model without a color here clears the sub items instead
        // of applying a colorless one.
        if (this.alternateModel.getKitEffectAttribute().getPrecisionModel() == null || this.alternateModel.getKitEffectAttribute().getPrecisionModel().argb == null) {
            effectPathURI = EffectUtils.clearSubItems(effect);
            if (effectPathURI != 0) {
                result = false;
            } else if (this.supportUndo()) {
                KitAttributeCodec.setEffectAttribute(this.alternateModel.getKitEffectAttribute(), effect);
            }
            return result;
        }
        // The color and the precision both come from alternateModel.
        effectPathURI = EffectUtils.applyColorSubItem(effect, this.alternateModel.getKitEffectAttribute().getPrecisionModel().argb, this.alternateModel.getKitEffectAttribute().getPrecisionModel().getPrecision(), 5404319552844660737L, "assets_android://teldedex/collage/0x4B00000000010001.xyt", true);
        if (effectPathURI != 0) {
            result = false;
        } else if (this.supportUndo()) {
            KitAttributeCodec.setEffectAttribute(this.alternateModel.getKitEffectAttribute(), effect);
        }
        return result;
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext context) {
        QEffect effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.effectIndex);
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshType = RefreshType.TYPE_REFRESH_EFFECT;
        refreshEvent.effect = effect;
        return refreshEvent;
    }
}
