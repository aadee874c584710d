/*
 * A full-width popup with two buttons. Each press calls the matching OptionsListener method, if
 * one is set, and then dismisses the popup. The constructor inflates the content, configures the
 * window and only then wires the buttons, because initButtons looks them up in contentView.
 */
package com.selvanex.teldedex.gallery.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class OptionsPopupWindow extends PopupWindow implements
		View.OnClickListener {
	
	private OptionsListener listener;
	private Context context;
	private Button editButton;
	private Button deleteButton;
	private View contentView;

	public interface OptionsListener {
		void onEdit();
		void onDelete();
	}
	
	private void initButtons() {
		editButton = (Button) contentView.findViewById(ViewIds.btnEditPhoto);
		deleteButton = (Button) contentView.findViewById(ViewIds.btnEditVideo);
		editButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}
	
	public void setListener(OptionsListener listener) {
		this.listener = listener;
	}

	public OptionsPopupWindow(Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = LayoutInflater.from(context);

		contentView = inflater.inflate(LayoutIds2.galleryIncludeScanner,
				null);

		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// The background drawable is set together with outside-touchable, so a tap outside the
		// popup dismisses it.
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setContentView(contentView);
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(ResStyle.OptionsPopupAnimation);
		
		initButtons();
	}

	@Override
	public void onClick(View view) {
		// The listener is called before dismiss, and the popup closes on either button even if no
		// listener is set.
		if (view.equals(this.editButton)) {
			if (this.listener != null) {
				this.listener.onEdit();
			}
			this.dismiss();
		} else if (view.equals(this.deleteButton)) {
			if (this.listener != null) {
				this.listener.onDelete();
			}
			this.dismiss();
		}
	}
}
