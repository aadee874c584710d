/*
 * A footer that inflates a square button and forwards its clicks to an optional
 * FooterClickListener, whose label can be changed later by resource id.
 */
package com.selvanex.teldedex.gallery.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.utils.DimenUtils;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FooterView extends RelativeLayout {
	private Context context;
	private TextView titleView;
	private FooterClickListener clickListener;
	private RelativeLayout footerButton;

	public interface FooterClickListener {
		void onFooterClick();
	}

	private void initViews() {
		LayoutInflater.from(context).inflate(
				LayoutIds2.galleryIncludeFootView, this, true);
		footerButton = (RelativeLayout) findViewById(ViewIds.galleryFooterLayoutId);
		titleView = (TextView) findViewById(ViewIds.galleryFooterScanTextId);

		footerButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read on each click, so one set after construction still works,
				// and a null listener makes the click do nothing.
				if (getFooterListener(FooterView.this) != null) {
					getFooterListener(FooterView.this).onFooterClick();
				}
			}
		});
		ViewGroup.LayoutParams footerButtonLayoutParams = footerButton.getLayoutParams();
	    ScreenMetrics screenMetrics = ScreenMetrics.getInstance();
		// The button is square: screen width minus three 15 dp gaps, then halved. At 1080 px wide,
		// where 15 dp is 45 px, (1080 - 135) / 2 gives 472 after integer division.
		footerButtonLayoutParams.width = (screenMetrics.width - DimenUtils.dpToPx(
				context, 15)*3)/2;
		footerButtonLayoutParams.height = (screenMetrics.width - DimenUtils.dpToPx(
				context, 15) *3) /2;
		footerButton.setLayoutParams(footerButtonLayoutParams);
	}

	public static FooterClickListener getFooterListener(FooterView view){
		return view.clickListener;
	}

	public FooterView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	/**
	 * Does nothing if the title view was not found in the inflated layout.
	 */
	public void setButtonText(int textResId) {
		if (titleView != null) {
			titleView.setText(textResId);
		}
	}

	public void setOnFooterClickListener(FooterClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
