/*
 * Renders a bubble-text preview bitmap for a view state at the target size fixed at construction,
 * handing the drawing to BubbleTextUtil.
 */
package com.selvanex.teldedex.editor.widget.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

public class StylePreviewRenderer implements BitmapProvider {
    private MSize size;

    public StylePreviewRenderer(MSize size) {
        this.size = size;
    }

    @Override
    public Bitmap renderPreview(ScaleRotateViewState scaleRotateViewState) {
        // Returns null without rendering when there is no state, its style path is null or empty,
        // or no size was supplied.
        if (scaleRotateViewState == null || TextUtils.isEmpty(scaleRotateViewState.mStylePath)) {
            return null;
        }
        MSize size = this.size;
        if (size == null) {
            return null;
        }
        // Both dimensions come from the same MSize object, because the local copy and the field
        // refer to it.
        return BubbleTextUtil.renderBubbleBitmapSafe(scaleRotateViewState, scaleRotateViewState.mStylePath, new VeMSize(size.width, this.size.height));
    }
}
