/*
 * A tab item that pairs an icon with a label for one preview mode. setMode stores the mode and
 * shows its unselected icon and label text, both looked up from PreviewHints. setStatus later
 * redraws the icon and text colour from that stored mode, so setMode must be called first.
 */
package com.selvanex.teldedex.editor.preview.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanex.teldedex.editor.preview.PreviewHints;

import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class LabelIconView extends LinearLayout {
    ImageView icon;
    TextView label;
    /**
     * Zero until setMode runs; setStatus uses it to pick the icon.
     */
    private int mode;

    public LabelIconView(Context context) {
        this(context,null);
    }

    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorPreviewTabItemLayout, this, true);
        this.icon = (ImageView) root.findViewById(ViewIds.tabIv);
        this.label = (TextView) root.findViewById(ViewIds.tabTvId);
    }

    public LabelIconView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public void setMode(int mode) {
        this.mode = mode;
        this.icon.setImageResource(PreviewHints.getModeIconRes(mode, false));
        this.icon.setVisibility(VISIBLE);
        this.label.setText(PreviewHints.getModeLabel(getContext(), mode));
    }

    public LabelIconView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    public View getShownIcon() {
        // isShown also checks every ancestor, so this returns null while the tab or any parent is
        // hidden or not attached.
        return this.icon.isShown() ? this.icon : null;
    }

    /**
     * @param selected 是否选中
     */
    public void setStatus(boolean selected) {
        this.icon.setImageResource(PreviewHints.getModeIconRes(mode, selected));
        TextView textView = this.label;
        Resources resources = getResources();
        // Selected uses colorFf5e13 and unselected uses color8E8E93. Both are looked up through
        // Resources.getColor without a theme.
        int i = selected ? ColorResources.colorFf5e13 : ColorResources.color8E8E93;
        textView.setTextColor(resources.getColor(i));
    }
}
