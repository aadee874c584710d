/*
 * A dialog with a title, a message and a confirm button that dismisses it. The view is inflated
 * and wired in the constructor but attached only in show, and the text setters skip any view that
 * was not found in the layout.
 */
package com.selvanex.teldedex.gallery.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.ColorResources;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class MessageDialog extends Dialog {
	private Context context;

	private TextView titleView;
	private TextView messageView;
	private TextView confirmView;

	private View contentView;

	public MessageDialog(Context context) {
		super(context, ResStyle.MessageDialog);
		this.context = context;
		View view = LayoutInflater.from(this.context).inflate(
				LayoutIds2.galleryIncludeDialogTipWithIcon, null);
		contentView = view;
		titleView = (TextView) view.findViewById(ViewIds.newFeatureText);
		messageView = (TextView) view.findViewById(ViewIds.newFeatureVersion);
		confirmView = (TextView) view.findViewById(ViewIds.btnConfirm);
		confirmView.setTextColor(this.context.getResources().getColor(
					ColorResources.black));
		confirmView.setVisibility(View.VISIBLE);
		final MessageDialog dialog = this;
		confirmView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click is ignored if the dialog is not showing, so dismiss is called only on
				// a visible dialog.
				if (!dialog.isShowing()) {
					return;
				}
				dialog.dismiss();
			}

		});
	}

	public void setConfirmText(String confirmText) {
		if (confirmView != null) {
			confirmView.setText(confirmText);
		}
	}

	public void setTitle(String text) {
		if (titleView != null) {
			titleView.setText(text);
		}
	}

	public void setMessage(String text) {
		if (messageView != null) {
			messageView.setText(text);
		}
	}

	@Override
	public void show() {
		// The content view is set again on every show, after any text changes made through the
		// setters.
		if (contentView != null)
			setContentView(contentView);
		super.show();
	}
}
