/*
 * Holds the icon and label views of one share-list row and fills them from a share item. Its own
 * icon URL and title come first, with per-channel resources as the fallback when either is empty.
 */
package com.selvanex.teldedex.sns.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.SnsChannelConfig;
import com.selvanex.teldedex.sns.utils.SnsResUtils;
import com.selvanex.mobile.component.utils.image.ImageLoader;

import unnamed.ViewIds;

class ShareViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView label;

    public ShareViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(ViewIds.imgIcon2);
        label = (TextView) itemView.findViewById(ViewIds.tvNameId);
    }

    /**
     * A null item returns at once, so a recycled row keeps whatever it showed last.
     */
    public void bind(SnsChannelConfig.ShareItem info) {
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.iconUrl)) {
            ImageLoader.loadUrl(info.iconUrl, icon);
        } else {
            icon.setImageResource(SnsResUtils.getSnsIconRes(info.channel));
        }
        if (!TextUtils.isEmpty(info.title)) {
            label.setText(info.title);
        } else {
            label.setText(SnsResUtils.getSnsName(info.channel));
        }
    }
}
