/*
 * Binds up to eight function items into a fixed grid of eight cells that are found by view id in a
 * given root view. The constructor stores each cell's container, click target, icon and title in
 * four parallel arrays, so index i in every array belongs to the same cell. bindItems fills cells
 * in list order, setting the title, loading the icon and wiring the click target to the shared
 * listener. setTopMargin adjusts only the first four cells.
 */
package com.selvanex.teldedex.app.home8.cut;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.app.util.AppUtils;
import com.selvanex.teldedex.app.util.TextStyler;
import com.selvanex.teldedex.common.ui.model.FuncItem;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.ViewIds;

public class EightCardHolder {

    /**
     * Receives the item bound to a cell when that cell's click target is tapped.
     */
    public interface ItemClickListener {
        void onItemClick(FuncItem item);
    }

    /**
     * The four arrays all have length eight and are filled by the constructor; a cell's container,
     * click target, icon and title share one index.
     */
    private LinearLayout[] layouts = new LinearLayout[8];
    private View[] dividers = new View[8];
    private ImageView[] icons = new ImageView[8];
    private TextView[] titles = new TextView[8];
    /**
     * Taken from the root view; used for the validity check in bindItems and for image loading.
     */
    private Context context;
    /**
     * May be null; the click handlers check it when a tap happens.
     */
    private ItemClickListener listener;

    /** Applies the top margin to the first row of four cells. */
    public void setTopMargin(int margin) {
        // Cells 0 to 3 form the first row. Each container's params are cast to ConstraintLayout
        // params, so every container must sit in a ConstraintLayout or the cast throws.
        for (int index = 0; index < 4; index++) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layouts[index].getLayoutParams();
            params.topMargin = margin;
            // Reassigning the edited params makes the view lay itself out again.
            layouts[index].setLayoutParams(params);
        }
    }

    /** Binds at most eight items; stops at the first null item. */
    public void bindItems(List<FuncItem> items) {
        // While the context is reported invalid, nothing is bound and all cells keep their earlier
        // content.
        if (AppUtils.isContextInvalid(context)) {
            return;
        }
        // Caps the loop at eight cells. A list of 3 binds cells 0 to 2, and a list of 12 binds
        // cells 0 to 7. An empty list binds nothing, and the list itself must be non-null.
        int limit = items.size() < 8 ? items.size() : 8;
        for (int i = 0; i < limit; i++) {
            FuncItem item = items.get(i);
            // Returns rather than skipping, so a null item at index 2 leaves cells 2 onward
            // untouched even when later items exist.
            if (item == null) {
                return;
            }
            if (TextUtils.isEmpty(item.title)) {
                // With no text title, the string resource is used only if its id is positive;
                // otherwise the title view keeps its old text.
                if (item.titleRes > 0) {
                    titles[i].setText(item.titleRes);
                }
            } else {
                // Text titles are trimmed. The font or colour step runs only on this branch: a
                // font spec goes through TextStyler, otherwise the colour is set to opaque dark
                // grey.
                titles[i].setText(item.title.trim());
                if (!TextUtils.isEmpty(item.titleFont)) {
                    TextStyler.applyFont(titles[i], item.titleFont);
                } else {
                    titles[i].setTextColor(0xFF333333);
                }
            }
            // A URL takes precedence over an icon model; with neither, the icon view is left
            // unchanged.
            if (TextUtils.isEmpty(item.iconUrl)) {
                if (item.iconModel != null) {
                    ImageLoader.with(context).loadModel(item.iconModel).into(icons[i]);
                }
            } else {
                ImageLoader.with(context).loadUrl(item.iconUrl).into(icons[i]);
            }
            // The listener goes on the divider view, not the container, and captures this item;
            // rebinding replaces the cell's previous listener.
            dividers[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }

    /**
     * Looks up all 32 cell views once; the root must contain every id for later bind and margin
     * calls to work.
     */
    public EightCardHolder(View root, ItemClickListener listener) {
        this.context = root.getContext();
        this.listener = listener;
        layouts[0] = root.findViewById(ViewIds.ll_eight0_home8_cut);
        layouts[1] = root.findViewById(ViewIds.ll_eight1_home8_cut);
        layouts[2] = root.findViewById(ViewIds.ll_eight2_home8_cut);
        layouts[3] = root.findViewById(ViewIds.ll_eight3_home8_cut);
        layouts[4] = root.findViewById(ViewIds.ll_eight4_home8_cut);
        layouts[5] = root.findViewById(ViewIds.ll_eight5_home8_cut);
        layouts[6] = root.findViewById(ViewIds.ll_eight6_home8_cut);
        layouts[7] = root.findViewById(ViewIds.ll_eight7_home8_cut);
        dividers[0] = root.findViewById(ViewIds.v_eight0_home8_cut);
        dividers[1] = root.findViewById(ViewIds.v_eight1_home8_cut);
        dividers[2] = root.findViewById(ViewIds.v_eight2_home8_cut);
        dividers[3] = root.findViewById(ViewIds.v_eight3_home8_cut);
        dividers[4] = root.findViewById(ViewIds.v_eight4_home8_cut);
        dividers[5] = root.findViewById(ViewIds.v_eight5_home8_cut);
        dividers[6] = root.findViewById(ViewIds.v_eight6_home8_cut);
        dividers[7] = root.findViewById(ViewIds.v_eight7_home8_cut);
        icons[0] = root.findViewById(ViewIds.iv_eight0_home8_cut);
        icons[1] = root.findViewById(ViewIds.iv_eight1_home8_cut);
        icons[2] = root.findViewById(ViewIds.iv_eight2_home8_cut);
        icons[3] = root.findViewById(ViewIds.iv_eight3_home8_cut);
        icons[4] = root.findViewById(ViewIds.iv_eight4_home8_cut);
        icons[5] = root.findViewById(ViewIds.iv_eight5_home8_cut);
        icons[6] = root.findViewById(ViewIds.iv_eight6_home8_cut);
        icons[7] = root.findViewById(ViewIds.iv_eight7_home8_cut);
        titles[0] = root.findViewById(ViewIds.tv_eight0_home8_cut);
        titles[1] = root.findViewById(ViewIds.tv_eight1_home8_cut);
        titles[2] = root.findViewById(ViewIds.tv_eight2_home8_cut);
        titles[3] = root.findViewById(ViewIds.tv_eight3_home8_cut);
        titles[4] = root.findViewById(ViewIds.tv_eight4_home8_cut);
        titles[5] = root.findViewById(ViewIds.tv_eight5_home8_cut);
        titles[6] = root.findViewById(ViewIds.tv_eight6_home8_cut);
        titles[7] = root.findViewById(ViewIds.tv_eight7_home8_cut);
    }

}
