/*
 * A layout that inflates three text labels into itself, applies the app font to each, and reports
 * taps on them to a SheetCallback as item codes 4, 5 and 6. The callback is read at tap time
 * rather than when the listeners are bound, so it can be set or replaced at any point after
 * construction. Taps that arrive while no callback is set are dropped. Every constructor funnels
 * into the three-argument one, which builds the views.
 */
package com.selvanex.teldedex.editor.widget.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanex.teldedex.editor.widget.SheetCallback;
import com.selvanex.teldedex.xyui.font.FontApplier;

import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SheetActionBar extends LinearLayout {
    TextView firstLabel;
    TextView secondLabel;
    TextView thirdLabel;
    private SheetCallback sheetCallback;

    private SheetCallback getSheetCallback() {
        return this.sheetCallback;
    }

    public SheetActionBar(Context context) {
        this(context, null);
    }

    private void initViews() {
        // Attaching to this layout is what makes the findViewById lookups below find the inflated
        // labels.
        LayoutInflater.from(getContext()).inflate(LayoutIds2.sheetEditorExitLayout, this, true);
        this.firstLabel = (TextView) findViewById(ViewIds.tvDraft);
        this.secondLabel = (TextView) findViewById(ViewIds.tvExit);
        this.thirdLabel = (TextView) findViewById(ViewIds.tvCancelText);
        FontApplier.apply(getContext(), this.firstLabel);
        FontApplier.apply(getContext(), this.secondLabel);
        FontApplier.apply(getContext(), this.thirdLabel);
        ClickBinder.bind(new ClickBinder.ClickListener<View>() {
            @Override
            public void onClick(View view) {
                if (SheetActionBar.this.getSheetCallback() != null) {
                    // Code 4 for the first label, 5 for the second and 6 for the third; the
                    // receiver tells the actions apart by these numbers alone.
                    SheetActionBar.this.getSheetCallback().onItemClick(4);
                }
            }
        }, this.firstLabel);
        ClickBinder.bind(new ClickBinder.ClickListener<View>() {
            @Override
            public void onClick(View view) {
                if (SheetActionBar.this.getSheetCallback() != null) {
                    SheetActionBar.this.getSheetCallback().onItemClick(5);
                }
            }
        }, this.secondLabel);
        ClickBinder.bind(new ClickBinder.ClickListener<View>() {
            @Override
            public void onClick(View view) {
                if (SheetActionBar.this.getSheetCallback() != null) {
                    SheetActionBar.this.getSheetCallback().onItemClick(6);
                }
            }
        }, this.thirdLabel);
    }

    public SheetActionBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Views are built after super so that getContext is available for inflation and fonts.
     */
    public SheetActionBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews();
    }

    /**
     * May be null, which makes every label tap a no-op.
     */
    public void setSheetCallback(SheetCallback sheetCallback) {
        this.sheetCallback = sheetCallback;
    }
}
