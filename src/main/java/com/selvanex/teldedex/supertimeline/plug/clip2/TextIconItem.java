/*
 * Shows a keyframe-effect item as a fixed mosaic icon followed by a white text label on one line,
 * both set at construction. onLayout places the icon as a square near the left edge and starts the
 * label after it. onMeasure sizes the label to the same frame, and setSelectAnimF raises both
 * alphas as the item is selected.
 */
package com.selvanex.teldedex.supertimeline.plug.clip2;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.supertimeline.bean.KeyFrameEffectItem;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import unnamed.EditorDrawableIds;

public class TextIconItem extends TimelineItemView {
    private TextView label;
    private ImageView icon;
    protected KeyFrameEffectItem keyFrameItem;
    /**
     * With these defaults the icon spans 12dp to 28dp past the padding and the label starts at
     * 32dp, leaving 4dp between them.
     */
    protected int textStartOffset = DensityUtil.dpToPx(getContext(), 32);
    protected int iconSize = DensityUtil.dpToPx(getContext(), 16);
    protected int iconStartOffset = DensityUtil.dpToPx(getContext(), 12);
    protected int iconEndGap = DensityUtil.dpToPx(getContext(), 4);

    public TextIconItem(Context context, KeyFrameEffectItem bean, TimelineContext timeline, String content) {
        super(context, bean, timeline);
        this.keyFrameItem = bean;

        label = new TextView(context);
        label.setTextSize(12);
        label.setTextColor(0xffffffff);
        label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        label.setText(content);
        label.setSingleLine();
        addView(label);

        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.MATRIX);
        icon.setImageResource(EditorDrawableIds.superTimelineEffectMosaic);
        addView(icon);

        // onBind is not overridden here, so only the base class binding runs; the label text was
        // already set from content above.
        onBind();

        bringContentToFront();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The label's frame starts textStartOffset past the left padding and is inset by paddingX
        // on the right and by paddingY at top and bottom.
        label.layout(
                textStartOffset + paddingX,
                paddingY,
                (int) (getHopeWidth() - paddingX),
                (int) (getHopeHeight() - paddingY)
        );

        // Example: iconStartOffset 12, paddingX 8 and iconSize 16 give an end of 36. With hope
        // width 40 and iconEndGap 4 the limit is 28, so the icon starts at 20 and shrinks to 8
        // pixels wide.
        float iconEndX = iconStartOffset + paddingX + iconSize;
        //判断右侧的图不要超出左右边线
        if (iconEndX > getHopeWidth() - iconEndGap - paddingX) {
            iconEndX = getHopeWidth() - iconEndGap - paddingX;
        }

        //设置图标的位置
        icon.layout(
                iconStartOffset + paddingX,
                (int) (getHopeHeight() - iconSize) / 2,
                (int) (iconEndX),
                (int) (getHopeHeight() + iconSize) / 2
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The label width matches its layout: textStartOffset on the left and paddingX on both
        // sides are taken off, and the result is never below zero.
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, (int) hopeWidth - textStartOffset - paddingX * 2), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec((int) hopeHeight - paddingY * 2, MeasureSpec.EXACTLY);
        label.measure(widthSpec, heightSpec);
    }

    @Override
    public void setSelectAnimF(float selectAnim) {
        super.setSelectAnimF(selectAnim);

        // At selectAnim 0 the icon is at 0.6 alpha and the label at 0.5; at 1 both are fully opaque.
        icon.setAlpha(0.6f + selectAnim * 0.4f);
        label.setAlpha(0.5f + selectAnim * 0.5f);
    }
}
