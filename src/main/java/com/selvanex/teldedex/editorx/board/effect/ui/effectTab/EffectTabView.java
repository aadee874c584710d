/*
 * Inflates a tab bar layout into this view and forwards taps on its store icon and its VIP button
 * to a single TabListener. A tap does nothing while no listener is set. The bar also takes a click
 * listener of its own, so taps on empty parts of the bar stop here. setStoreVisible shows or hides
 * the store icon and its divider line as a pair.
 */
package com.selvanex.teldedex.editorx.board.effect.ui.effectTab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.widget.viewpager.RecyclerIndicatorView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class EffectTabView extends RelativeLayout {

    private ImageView storeIcon;
    private View listBorder;
    private VipController vip;

    protected TabListener tabListener;

    private void initView(Context context) {
        // Attaching to this view at inflate time means the inflated root is this layout itself.
        // Child lookups therefore work on view or on this alike.
        View view = LayoutInflater.from(context).inflate(LayoutIds2.editorxEffectTabViewLayout, this, true);
        RecyclerIndicatorView mIndicatorView = view.findViewById(ViewIds.rlvIndicator);
        storeIcon = view.findViewById(ViewIds.ivStore);
        listBorder = view.findViewById(ViewIds.viewLine);
        storeIcon.setOnClickListener(this::onStoreClick);
        RelativeLayout rlVipBtn = view.findViewById(ViewIds.layoutChooseFinishId);
        rlVipBtn.setOnClickListener(this::onVipClick);

        // Consumes clicks on the tab bar itself
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 点击VIP
     */
    private void onVipClick(View v) {
        // The listener is optional and may be set after construction. The null check makes taps
        // before setTabListener a no-op rather than a crash.
        if (tabListener != null) {
            tabListener.onVipClick();
        }
    }

    /**
     * 点击Store
     */
    private void onStoreClick(View v) {
        if (tabListener != null) {
            tabListener.onStoreClick();
        }
    }

    public EffectTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views are built here in the constructor, so setStoreVisible and the setters can be
        // called on any constructed instance.
        initView(context);
    }

    /**
     * 设置icon是否显示
     */
    public void setStoreVisible(boolean show) {
        // GONE, not INVISIBLE, is used for both views, so hiding them frees their layout space.
        storeIcon.setVisibility(show ? VISIBLE : GONE);
        listBorder.setVisibility(show ? VISIBLE : GONE);

    }

    /**
     * The one callback type for both buttons. Each click path calls exactly one of these methods.
     */
    public interface TabListener {

        void onVipClick();

        void onStoreClick();
    }

    /**
     * 监听
     */
    public void setTabListener(TabListener tabListener) {
        this.tabListener = tabListener;
    }

    public void setVip(VipController vip) {
        this.vip = vip;
    }
}
