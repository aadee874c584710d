/*
 * Feeds a list of HelpItem entries into a list-style view, inflating one row layout per item and
 * filling in its icon, title, new badge and a shared flag image. getView reuses recycled rows by
 * keeping an ItemViewHolder in each row's tag, so child views are looked up only once per inflated
 * row. The row layout and the flag drawable are fixed at construction and applied to every row.
 */
package com.selvanex.teldedex.module.iap.business.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.module.iap.business.home.model.HelpItem;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.List;

import unnamed.ViewIds;

class HelpDialogAdapter extends BaseAdapter {
    private Context context;
    private List<HelpItem> items;
    private int itemLayoutRes;
    private int flagImageRes;

    public HelpDialogAdapter(Context context, List<HelpItem> items, int itemLayoutRes,
                             int flagImageRes) {
        this.context = context;
        this.items = items;
        this.itemLayoutRes = itemLayoutRes;
        this.flagImageRes = flagImageRes;
    }

    /**
     * Returns null when no list was given; otherwise List.get applies, so a position outside
     * 0..size-1 throws.
     */
    public HelpItem getItemAt(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Ids are just positions, so they say nothing about which item sits at that position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelpItem item = getItemAt(position);
        ItemViewHolder holder;
        // A null convertView means no recycled row is available; the new row stores its holder as
        // a tag so later reuse can fetch it without findViewById, and recycled rows are expected
        // to carry that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayoutRes, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // A null item leaves icon, title and badge untouched, so a recycled row keeps showing the
        // previous item's content.
        if (item != null) {
            if (holder.iconView != null) {
                holder.iconView.setImage(item.getIcon());
            }
            if (holder.titleView != null) {
                holder.titleView.setText(item.getTitle());
            }
            holder.setNew(item.isNew());
        }
        // The flag is set outside the item check, so every row gets it, even one without an item.
        if (holder.flagView != null) {
            holder.flagView.setImageResource(flagImageRes);
        }
        return convertView;
    }

    /**
     * Caches the row's child views; a field stays null when the inflated layout has no view with
     * that id.
     */
    public class ItemViewHolder {
        ImageView flagView;
        TextView titleView;
        ImageView newBadgeView;
        DynamicLoadingImageView iconView;

        public ItemViewHolder(View view) {
            flagView = (ImageView) view.findViewById(ViewIds.vip_home_help_dialog_flag);
            titleView = (TextView) view.findViewById(ViewIds.vip_home_help_dialog_item_title);
            newBadgeView = (ImageView) view.findViewById(ViewIds.iv_flag_new);
            iconView = (DynamicLoadingImageView) view.findViewById(ViewIds.vip_home_help_dialog_item_icon);
        }

        /**
         * GONE rather than INVISIBLE, so the badge takes no space when the item is not new.
         */
        public void setNew(boolean isNew) {
            titleView.setCompoundDrawablePadding(DisplayUtils.dpIntToPx(5));
            newBadgeView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        }
    }
}
