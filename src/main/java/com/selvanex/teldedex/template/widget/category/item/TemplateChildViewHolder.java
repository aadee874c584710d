/*
 * Binds one child template item of an expandable list to a row with a cover bitmap, a title and a
 * check mark, and passes row taps to a TemplateListener. bind stores the model, the listener and
 * the selection flag, and both the click handler and showCheckIcon read those fields. When the
 * model has no thumbnail, bind asks the listener for one and stores it on the model, so later
 * binds of the same item skip that lookup.
 */
package com.selvanex.teldedex.template.widget.category.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.mobile.component.utils.widget.RoundCornerImageView;

import com.selvanex.teldedex.template.widget.category.TemplateListener;

import unnamed.BaseChildViewHolder;
import unnamed.ViewIds;

public class TemplateChildViewHolder extends BaseChildViewHolder {
    private RoundCornerImageView coverImage;
    private TemplateListener listener;
    private boolean showSelection;
    private TemplateChild2 template;
    private ImageView checkIcon;
    private TextView titleText;

    /**
     * This runs on every bind, including when a recycled row is reused. The title is rewritten
     * only when the new title is non-empty and differs from the text already shown, so rebinding
     * the same title skips setText.
     */
    public void bind(TemplateChild2 template, TemplateListener listener, boolean showSelection) {
        this.template = template;
        this.listener = listener;
        this.showSelection = showSelection;
        if (template.getThumbnail() == null) {
            this.template.setThumbnail(this.listener.getTemplateThumbnail(template.getTemplateId()));
        }
        if (this.template.getThumbnail() != null) {
            this.coverImage.setImageBitmap(this.template.getThumbnail());
        }
        if ((TextUtils.isEmpty(this.titleText.getText()) || !this.titleText.getText().toString().equals(this.template.getTitle())) && !TextUtils.isEmpty(this.template.getTitle())) {
            this.titleText.setText(this.template.getTitle());
        }
        // The check mark needs both the model's selected flag and showSelection. The values 0 and
        // 8 are View.VISIBLE and View.GONE.
        if (this.template.isSelected() && showSelection) {
            this.checkIcon.setVisibility(0);
        } else {
            this.checkIcon.setVisibility(8);
        }
    }

    public TemplateChildViewHolder(View view) {
        super(view);
        this.coverImage = (RoundCornerImageView) view.findViewById(ViewIds.itemFitlerChildCoverId);
        this.titleText = (TextView) view.findViewById(ViewIds.itemFitlerChildNameId);
        this.checkIcon = (ImageView) view.findViewById(ViewIds.bgFilterChildSelected);
        final TemplateChildViewHolder holder = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Taps are ignored until bind has supplied a non-null listener. The event carries
                // the parent and child positions from the base holder, the bound model and this
                // holder, so the receiver can update this row directly.
                if (TemplateChildViewHolder.this.listener != null) {
                    TemplateChildViewHolder.this.listener.onChildClick(new ChildClickEvent(holder.getParentPosition(), holder.getChildPosition(), holder.template, holder));
                }
            }
        });
    }

    /**
     * Uses the showSelection value from the last bind, so while selection display is off the check
     * mark stays hidden.
     */
    public void showCheckIcon() {
        if (this.showSelection) {
            this.checkIcon.setVisibility(0);
        }
    }

    public void hideCheckIcon() {
        this.checkIcon.setVisibility(8);
    }
}
