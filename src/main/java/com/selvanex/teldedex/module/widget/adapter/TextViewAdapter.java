/*
 * Builds one single-line, marquee-scrolling TextView per data item for the ViewAdapter base, with
 * a fixed text size and colour, then lets an optional ItemBinder fill in its content.
 */
package com.selvanex.teldedex.module.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvanex.teldedex.module.iap.R;

public class TextViewAdapter<E> extends ViewAdapter<TextView, E> {
    private ItemBinder itemBinder;

    public interface ItemBinder<E> {
        void bind(TextView textView, E e);
    }

    public void setItemBinder(ItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    public TextViewAdapter(Context context) {
        super(context);
    }


    @Override // com.selvanex.teldedex.module.widget.adapter.ViewAdapter
    public TextView createView(E e) {
        TextView textView = new TextView(this.context);
        textView.setTextSize(12.0f);
        textView.setTextColor(this.context.getResources().getColor(R.color.color_F0CF8D_p70));
        // Marquee text scrolls only while the view is selected or focused, so selecting it here
        // starts the scroll without needing focus.
        textView.setSelected(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setSingleLine();
        // The binder is read when each view is created, so a binder set after setData has no
        // effect on views already built.
        ItemBinder itemBinder = this.itemBinder;
        if (itemBinder != null) {
            itemBinder.bind(textView, e);
        }
        return textView;
    }
}
