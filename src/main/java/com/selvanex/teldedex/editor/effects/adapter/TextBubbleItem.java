/*
 * Binds a text-bubble effect into a two-span grid cell and shows the default bubble's text in that
 * bubble's own color. onBindView walks from the data model to its ScaleRotateViewState, then its
 * TextBubbleInfo, then the default TextBubble. It returns at the first null, which leaves the
 * recycled view's text and color untouched.
 */
package com.selvanex.teldedex.editor.effects.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.selvanex.teldedex.common.recycleviewutil.BaseHolder;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.teldedex.editor.R;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.TextBubbleInfo;

public class TextBubbleItem extends EffectItem {

    /**
     * These placeholder values apply only until a bind reaches a default bubble, and each
     * successful bind overwrites both fields.
     */
    private String text = "defaultText";
    private int textColor = Color.WHITE;

    public TextBubbleItem(Context context, EffectDataModel data) {
        super(context, data);
    }

    @Override
    public int getSpanSize() {
        // Twice the single span that EffectThumbItem returns.
        return 2;
    }

    private EffectItemListener listener;

    public void setListener(EffectItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.editor_effect_select_recycle_text_item;
    }

    @Override
    public void onBindView(BaseHolder holder, int position) {
        // The cast is needed because this class extends the raw EffectItem type, so getItemData()
        // is untyped here.
        EffectDataModel effectDataModel = (EffectDataModel) getItemData();
        if (effectDataModel == null || effectDataModel.getScaleRotateViewState() == null) {
            return;
        }
        TextBubbleInfo textBubbleInfo = effectDataModel.getScaleRotateViewState().mTextBubbleInfo;
        if (textBubbleInfo == null) {
            return;
        }
        TextBubbleInfo.TextBubble dftTextBubble = textBubbleInfo.getDftTextBubble();
        if (dftTextBubble == null) {
            return;
        }
        this.text = dftTextBubble.mText;
        this.textColor = dftTextBubble.mTextColor;
        TextView textView = (TextView) holder.findViewById(R.id.item_text);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
