/*
 * Shows a tile for the two special entries of the theme list, item types 1 and 2. The constructor
 * inflates the layout and caches the title, thumbnail and lock icon views. bind sets the text and
 * background image for the type, sends thumbnail taps to the listener, and shows the lock icon
 * when the listener reports the model as selected. ThemeAdapter also calls setLockVisible directly
 * for updates that change only the selection.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class StoreItemView extends RelativeLayout {
    TextView titleText;
    DynamicLoadingImageView thumbnail;
    ImageView lockIcon;

    private ThemeItemListener listener;

    public StoreItemView(Context context) {
        this(context, (AttributeSet) null);
    }

    public StoreItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StoreItemView(Context context, AttributeSet attributeSet, int themeId) {
        super(context, attributeSet, themeId);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorThemeDetailSpecificItemViewLayout, this, true);
        this.thumbnail = (DynamicLoadingImageView) findViewById(ViewIds.itemCover);
        this.lockIcon = (ImageView) findViewById(ViewIds.ivFocusId);
        this.titleText = (TextView) findViewById(ViewIds.itemTitleId);
        this.thumbnail.setCornerRadius(DimenUtils.dpToPx(4));
    }

    public void bind(ThemeDetailModel model, ThemeItemListener listener) {
        // A null model leaves everything from the previous bind in place, including the old click
        // handler.
        if (model == null) {
            return;
        }
        this.listener = listener;
        int themeItemType = model.getThemeItemType();
        // Types other than 1 and 2 leave the title and image unchanged, so a recycled view keeps
        // whatever the previous bind set.
        if (themeItemType == 1) {
            this.titleText.setText(AppStringIds.strVeTemplateEmptyTitle);
            this.thumbnail.setImage(EditorDrawableIds.editorThemeOriginItemBg);
        } else if (model.getThemeItemType() == 2) {
            this.titleText.setText(AppStringIds.strTemplateGetMore);
            this.thumbnail.setImage(EditorDrawableIds.editor_theme_store_item_bg);
        }
        final StoreItemView self = this;
        // The handler reads self.listener when the tap happens, so a later bind with another
        // listener changes where taps go. The model is the one captured at this bind. ClickGuard
        // drops taps that come too quickly one after another.
        this.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickGuard.isFastDoubleClick()) {
                    if (self.listener != null) {
                        self.listener.onItemClick(model);
                    }
                }
            }
        });
        // Without a listener the icon is always hidden.
        setLockVisible(this.listener != null && this.listener.isSelected(model));
    }

    public void setLockVisible(boolean visible) {
        int visibility;
        ImageView imageView = this.lockIcon;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        imageView.setVisibility(visibility);
    }
}
