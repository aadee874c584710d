/*
 * Shows a subtitle item's text as a white label on one line, ending in an ellipsis, inside the
 * item's frame. onBind copies the text in, and onMeasure and onLayout size the label to the same
 * frame inside the padding. setSelectAnimF fades the label from half to full opacity as selection
 * animates.
 */
package com.selvanex.teldedex.supertimeline.plug.clip2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.selvanex.teldedex.supertimeline.bean.SubtitleBean;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

public class LabelItem extends TimelineItemView {

    private TextView label;
    protected SubtitleBean subtitleBean;
    protected int labelStartOffset = DensityUtil.dpToPx(getContext(), 14);

    public LabelItem(Context context, SubtitleBean bean, TimelineContext timeline) {
        super(context, bean, timeline);
        this.subtitleBean = bean;
        // The label is created before onBind is called, since onBind writes its text.
        label = new TextView(context);
        label.setTextSize(12);
        label.setTextColor(0xffffffff);
        label.setAlpha(0.5f);
        label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);
        addView(label);
        onBind();
        bringContentToFront();
    }

    @Override
    public void onBind() {
        super.onBind();
        label.setText(subtitleBean.text);
    }
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The frame starts labelStartOffset past the left padding and stays inside paddingX on the
        // right and paddingY at top and bottom.
        label.layout(
                labelStartOffset + paddingX,
                paddingY,
                (int) (getHopeWidth() - paddingX),
                (int) (getHopeHeight() - paddingY)
        );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // labelStartOffset comes off the start and paddingX off both sides, matching the layout
        // frame; a very narrow item gets a size of zero.
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, (int) hopeWidth - labelStartOffset - paddingX * 2), MeasureSpec.EXACTLY);
        // The height matches the layout frame: hopeHeight less paddingY at top and bottom.
        int heightSpec = MeasureSpec.makeMeasureSpec((int) hopeHeight - paddingY * 2, MeasureSpec.EXACTLY);
        label.measure(widthSpec, heightSpec);
    }


    @Override
    public void setSelectAnimF(float selectAnim) {
        super.setSelectAnimF(selectAnim);

        // At 0 the label is half transparent, matching its initial alpha; at 1 it is opaque.
        label.setAlpha(0.5f + selectAnim * 0.5f);
    }
}
