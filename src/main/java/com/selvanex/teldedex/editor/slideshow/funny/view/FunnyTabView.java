/*
 * A tab made of a title and an icon, inflated into this LinearLayout; the icon is drawn faded
 * until the tab is selected, and setSelect toggles bold title text and full icon opacity.
 */
package com.selvanex.teldedex.editor.slideshow.funny.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanex.mobile.component.imageview.loader.ImageLoader;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class FunnyTabView extends LinearLayout {

    TextView titleView;
    ImageView iconView;

    public FunnyTabView(Context context) {
        this(context, null);
    }

    public FunnyTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunnyTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(LayoutIds.editorFunnyCategoryItemTabLayout,this,true);
        titleView = findViewById(ViewIds.tabTitleId);
        iconView = findViewById(ViewIds.tabIconId);
        iconView.setAlpha(0.3f);
    }

    public void setData(String title, String icon) {
        // Empty or null values are skipped, so the previous title or icon stays; the icon is
        // loaded through ImageLoader from the given string.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(icon)) {
            ImageLoader.load(getContext(), icon, iconView);
        }
    }

    public void setSelect(boolean selected) {
        titleView.getPaint().setFakeBoldText(selected);
        iconView.setAlpha(selected?1.0f:0.3f);
    }

}
