/*
 * Title bar that inflates its layout into itself and exposes the text and back-icon views as
 * public fields for callers to set up. It also wires a premium icon whose drawable and click come
 * from IapManager3 while its visibility comes from IapManager. Every constructor runs the same
 * init.
 */
package com.selvanex.teldedex.templatex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.IapManager3;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TitleView extends RelativeLayout {
    public TextView textView;
    public ImageView iconView;

    public TitleView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(LayoutIds2.templatex_view_title, this, true);
        textView = findViewById(ViewIds.tv);
        iconView = findViewById(ViewIds.ivBack);
        ImageView vip = findViewById(ViewIds.ivVipId);
        // The icon shows only when IapManager reports a VIP user and is removed from layout
        // otherwise; this is checked once, at construction.
        vip.setImageDrawable(IapManager3.getInstance().getPremiumIcon());
        vip.setVisibility(IapManager.getInstance().isVip() ? VISIBLE : GONE);
        vip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap opens the VIP page with the source label "template center" and -1 as the
                // last argument.
                IapManager3.getInstance().launchVipPage(TitleView.this.getContext(), "template center", -1);
            }
        });
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
