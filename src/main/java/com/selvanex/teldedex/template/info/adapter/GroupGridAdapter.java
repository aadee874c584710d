/*
 * Turns a list of RollInfo records into list rows. Each row is inflated from one layout that holds
 * both a grid section and a list section, and only the list section is shown, filled with the
 * record's icon, title and intro. Views are looked up once per inflated row and kept in a
 * ViewHolder stored as the row's tag, so recycled rows skip the lookups. One Handler, set through
 * setHandler, is shared by all rows. It is given to each new row's header and receives the row
 * position when a row's action image is clicked.
 */
package com.selvanex.teldedex.template.info.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.sdk.model.template.RollInfo;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.widget.GroupHeader;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class GroupGridAdapter extends BaseAdapter {

    /**
     * Caches the views of one inflated row; the list-section views are searched inside itemLayout
     * rather than the whole row.
     */
    public class ViewHolder {
        RelativeLayout itemLayout;
        RelativeLayout infoContainer;
        DynamicLoadingImageView icon;
        TextView titleView;
        TextView senceView;
        TextView introView;
        ImageView actionView;
        GroupHeader header;
        LinearLayout gridLayout;
        RelativeLayout leftPanel;
        RelativeLayout rightPanel;
        ImageView imageLeft;
        ImageView imageRight;

    }


    /**
     * Starts empty so getCount returns 0 before updateItems; a later null list also counts as zero
     * rows.
     */
    private List<RollInfo> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private Handler mHandler;

    public GroupGridAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list appear at the next
     * redraw.
     */
    public void updateItems(List<RollInfo> items) {
        LogUtils2.log("GroupGridAdapter", "doNotifyDataSetChanged <--");
        this.items = items;
        super.notifyDataSetChanged();
        LogUtils2.log("GroupGridAdapter", "doNotifyDataSetChanged -->");

    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than records after
        // updateItems.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;
        if (convertView == null) {
            // With a null root, the layout_ attributes on the row's root view are not applied by
            // the inflater.
            convertView = inflater.inflate(LayoutIds.template_mgr_item_layout, null);
            vh = new ViewHolder();

            vh.header = (GroupHeader) convertView.findViewById(ViewIds.clip_title);
            // The handler is handed over only when a row is first inflated, so a later setHandler
            // does not reach headers of rows already built.
            vh.header.setHandler(mHandler);

            vh.gridLayout = (LinearLayout) convertView.findViewById(ViewIds.gridview);
            vh.leftPanel = (RelativeLayout) convertView.findViewById(ViewIds.clipLayout01);
            vh.rightPanel = (RelativeLayout) convertView.findViewById(ViewIds.clipLayout02);
            vh.imageLeft=(ImageView)convertView.findViewById(ViewIds.topLayoutId);
            vh.imageRight=(ImageView)convertView.findViewById(ViewIds.bottomLayout);

            vh.itemLayout = (RelativeLayout) convertView.findViewById(ViewIds.listiew);
            vh.infoContainer = (RelativeLayout) vh.itemLayout.findViewById(ViewIds.itemLayout);

            vh.titleView = (TextView) vh.itemLayout.findViewById(ViewIds.info_list_item_txt_title);

            vh.actionView = (ImageView) vh.itemLayout.findViewById(ViewIds.imgDelete);

            vh.icon = (DynamicLoadingImageView) vh.itemLayout
                    .findViewById(ViewIds.info_list_item_img_icon);
            vh.senceView = (TextView) vh.itemLayout.findViewById(ViewIds.info_list_item_txt_sence);
            vh.introView = (TextView) vh.itemLayout.findViewById(ViewIds.info_list_item_txt_intro);

            convertView.setTag(vh);

        } else {
            vh = (ViewHolder) convertView.getTag();

        }

        // Reset on every bind because a recycled row must always show the list section and hide
        // the grid section.
        vh.gridLayout.setVisibility(View.GONE);
        vh.itemLayout.setVisibility(View.VISIBLE);
        bindView(vh, position);

        return convertView;

    }

    private void bindView(ViewHolder vh, int position) {
        RollInfo roll = (RollInfo) getItem(position);
        // bindView reads only TemplateInfo fields from the RollInfo.
        TemplateInfo info = roll;
        // For a null item, the texts and icon keep the recycled row's previous values, while the
        // click listener below is still replaced.
        if (info != null) {
            String url = info.strIcon;

            // An empty icon URL hides the icon view so a recycled row does not keep the previous icon.
            if (!TextUtils.isEmpty(info.strIcon)) {
                vh.icon.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(url, vh.icon);
            } else {
                // INVISIBLE keeps the icon's space so the text stays in place, whereas the intro
                // below uses GONE and collapses.
                vh.icon.setVisibility(View.INVISIBLE);
            }
            String title = info.strTitle;
            vh.titleView.setText(title);
            if (!TextUtils.isEmpty(info.strIntro)) {
                vh.introView.setVisibility(View.VISIBLE);
                vh.introView.setText(info.strIntro);
            } else {
                vh.introView.setVisibility(View.GONE);
            }
        }
        // A fresh listener on each bind replaces the one left from the row's earlier position, so
        // a click reports the position currently shown.
        vh.actionView.setOnClickListener(new View.OnClickListener() {

            final int itemPosition = position;

            @Override
            public void onClick(View v) {

                // Tell the handler which item's action button was clicked
                mHandler.sendMessage(mHandler.obtainMessage(36872, itemPosition, 0,
                        null));


            }
        });

    }

    /**
     * Call before rows are first built, since headers take the handler at inflation and action
     * clicks send through it.
     */
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

}
