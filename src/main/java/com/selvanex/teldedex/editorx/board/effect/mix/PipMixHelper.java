/*
 * Links a fixed table of twelve mix asset paths to panel positions, reads an effect's current mix
 * source from the storyboard, and applies a new path and degree by running an update operation on
 * the project. getModelIndex and getModelPath are inverses over positions 0 to 11. PipMixBoard
 * uses them to turn adapter selections into paths, then calls applyPipMixPath with the model it
 * edits and the snapshot it took when the board opened.
 */
package com.selvanex.teldedex.editorx.board.effect.mix;

import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.sdk.effect.EffectModelUpdateOperate;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;

public class PipMixHelper {

    /**
     * Checks the paths in panel order. A null or unmatched path returns 0, the same result as the
     * first entry.
     */
    public int getModelIndex(String mixModelPath) {
        if ("assets_android://teldedex/mixmodel/0x4B000000000F000B.xyt".equals(mixModelPath)) {
            return 0;
        }
        if ("assets_android://teldedex/mixmodel/0x4B000000000F0001.xyt".equals(mixModelPath)) {
            return 1;
        }
        if ("assets_android://teldedex/mixmodel/0x4B000000000F0003.xyt".equals(mixModelPath)) {
            return 2;
        }
        if ("assets_android://teldedex/mixmodel/0x4B000000000F000C.xyt".equals(mixModelPath)) {
            return 3;
        }
        if ("assets_android://teldedex/mixmodel/0x4B000000000F0004.xyt".equals(mixModelPath)) {
            return 4;
        }
        if ("assets_android://teldedex/mixmodel/0x4B000000000F0005.xyt".equals(mixModelPath)) {
            return 5;
        }
        if ("assets_android://teldedex/mixmodel/0x4B000000000F0002.xyt".equals(mixModelPath)) {
            return 6;
        }
        if ("assets_android://teldedex/mixmodel/0x4B000000000F0008.xyt".equals(mixModelPath)) {
            return 7;
        }
        if ("assets_android://teldedex/mixmodel/0x4B000000000F0006.xyt".equals(mixModelPath)) {
            return 8;
        }
        if ("assets_android://teldedex/mixmodel/0x4B000000000F0007.xyt".equals(mixModelPath)) {
            return 9;
        }
        if ("assets_android://teldedex/mixmodel/0x4B000000000F0009.xyt".equals(mixModelPath)) {
            return 10;
        }
        if ("assets_android://teldedex/mixmodel/0x4B000000000F000A.xyt".equals(mixModelPath)) {
            return 11;
        }
        return 0;
    }

    /**
     * Any index outside 0 to 11, negatives included, returns null. Callers treat null as no
     * selection.
     */
    public String getModelPath(int index) {
        if (0 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F000B.xyt";
        }
        if (1 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F0001.xyt";
        }
        if (2 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F0003.xyt";
        }
        if (3 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F000C.xyt";
        }
        if (4 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F0004.xyt";
        }
        if (5 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F0005.xyt";
        }
        if (6 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F0002.xyt";
        }
        if (7 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F0008.xyt";
        }
        if (8 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F0006.xyt";
        }
        if (9 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F0007.xyt";
        }
        if (10 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F0009.xyt";
        }
        if (11 == index) {
            return "assets_android://teldedex/mixmodel/0x4B000000000F000A.xyt";
        }
        return null;
    }

    /**
     * Returns null when either argument is null or the effect is not in the project. Otherwise it
     * passes 20 and the effect's index in the query to EffectUtils.getSubItemSourcePath on the
     * storyboard.
     */
    public String getPipMixPath(EngineProject qeWorkSpace, EffectDataModel qEffect) {
        if (qeWorkSpace == null || qEffect == null) {
            return null;
        }
        int effectModelIndex = qeWorkSpace.getEffectQuery().indexOfEffect(qEffect.getUniqueId(), qEffect.groupId);
        if (effectModelIndex < 0) {
            return null;
        }
        return EffectUtils.getSubItemSourcePath(qeWorkSpace.getStoryboard(), 20, effectModelIndex);
    }

    public void applyPipMixPath(EngineProject qeWorkSpace, EffectDataModel currentModel, EffectDataModel oldModel, String uri, int degree, boolean saveUndo) {
        // Returns without effect on a missing project, model, snapshot, unique id or uri.
        // PipMixBoard's cancel path relies on this when it passes a null path.
        if (qeWorkSpace == null || currentModel == null || oldModel == null || TextUtils.isEmpty(currentModel.getUniqueId()) || TextUtils.isEmpty(uri)) {
            return;
        }
        // Only models whose groupId is 20 are updated; any other group is ignored.
        if (20 != currentModel.groupId) {
            return;
        }

        int effectModelIndex = qeWorkSpace.getEffectQuery().indexOfEffect(currentModel.getUniqueId(), currentModel.groupId);
        if (effectModelIndex < 0) {
            return;
        }
        EffectDataModel newModel = null;
        try {
            // The clone is the model that is edited, so currentModel is not changed here; the
            // project applies the change through the operation. A failed clone stops the update.
            newModel = currentModel.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return;
        }
        newModel.mPipMixInfo.setPath(uri);
        newModel.alphaOverlay = degree;

        AppLog.log("PipMixTab : supportUndo ? " + saveUndo);
        // With saveUndo the snapshot is passed as the previous state; otherwise null is passed.
        qeWorkSpace.execute(new EffectModelUpdateOperate(effectModelIndex, newModel, saveUndo ? oldModel : null));
    }

}
