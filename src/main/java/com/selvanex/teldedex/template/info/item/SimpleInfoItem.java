/*
 * Binds one simple template row through TemplateItemBase.bindItem. The constructor looks up the
 * title, intro, scene and icon views and uses the delete image as the holder's applyButton, so
 * tapping it posts message 36872 with the row position. The icon is drawn with oval mode off.
 */
package com.selvanex.teldedex.template.info.item;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import unnamed.ViewIds;

public class SimpleInfoItem extends TemplateItemBase {

    private SimpleHolder holder;

    public class SimpleHolder extends TemplateItemBase.BaseHolder2 {
        /**
         * This field hides BaseHolder2.rootLayout. The constructor fills this one, and bindItem
         * reads neither.
         */
        RelativeLayout rootLayout;

    }

    public SimpleInfoItem(Context context, RelativeLayout rootView) {
        super(context, rootView);
        mContext = context;
        holder = new SimpleHolder();
        holder.rootLayout = (RelativeLayout) rootView.findViewById(ViewIds.itemLayout);
        holder.titleView = (TextView) rootView.findViewById(ViewIds.info_list_item_txt_title);
        holder.applyButton = (ImageView) rootView.findViewById(ViewIds.imgDelete);
        holder.icon = (DynamicLoadingImageView) rootView.findViewById(ViewIds.info_list_item_img_icon);
        holder.sceneText = (TextView) rootView.findViewById(ViewIds.info_list_item_txt_sence);
        holder.introText =(TextView ) rootView.findViewById(ViewIds.info_list_item_txt_intro);
        holder.icon.setOval(false);
    }

    /**
     * setHandler must have been called on this item before the delete image is tapped, since the
     * click reads the handler.
     */
    public void update(int position) {
        bindItem(holder, position);
    }

}
