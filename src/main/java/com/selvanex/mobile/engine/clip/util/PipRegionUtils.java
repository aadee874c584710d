package com.selvanex.mobile.engine.clip.util;

import android.graphics.Rect;

import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.PIPRegionControlModel;

import java.util.ArrayList;
import java.util.List;

import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QSceneClip;
import teldedex.utils.QRect;

/** The picture-in-picture regions of a scene clip, one per element. */
public class PipRegionUtils {

    /**
     * Each element gives its crop region (the whole preview when none is set) and whether a
     * file fills it.
     */
    public static List<PIPRegionControlModel> buildPipRegions(QSceneClip sceneClip, VeMSize previewSize) {
        List<PIPRegionControlModel> regions = new ArrayList<>();
        if (sceneClip == null) {
            return regions;
        }
        for (int i = 0; i < sceneClip.getElementCount(); i++) {
            QClip element = sceneClip.getElementClip(i);
            PIPRegionControlModel model = new PIPRegionControlModel();
            Object crop = element == null ? null : element.getProperty(QClip.PROP_CLIP_CROP_REGION);
            if (crop instanceof QRect) {
                QRect rect = (QRect) crop;
                model.setmVideoCropRegion(new Rect(rect.left, rect.top, rect.right, rect.bottom));
            } else if (previewSize != null) {
                model.setmVideoCropRegion(new Rect(0, 0, previewSize.width, previewSize.height));
            }
            model.setAddedFile(element != null);
            regions.add(model);
        }
        return regions;
    }
}
