/*
 * Binds each product row of the VIP home page's goods list, reading rows and the current selection
 * from the fragment through its static accessors. A recycled view is reused only when its tagged
 * view type matches the current one, and a compact layout is picked when there are two goods or
 * fewer. Titles and descriptions prefer custom text, then HTML from billing info, then the plain
 * field, and hide when nothing is left. Tapping a row moves the selection, redraws every row and
 * updates the pay button.
 */
package com.selvanex.teldedex.module.iap.business.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.EditorDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds2;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem;

class GoodsListAdapter extends VipHomeFragment.BaseLimitAdapter<GoodsItem> {

    final VipHomeFragment outerInst;

    public GoodsListAdapter(VipHomeFragment vipHomeFragment, List<GoodsItem> list) {
        // BaseLimitAdapter is an inner class of the fragment, so it must be built through the
        // fragment instance with this qualified super call.
        vipHomeFragment.super(list);
        this.outerInst = vipHomeFragment;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Null comes back when the recycled view was tagged with another view type, which forces a
        // fresh inflate below. For example, goods growing from 2 to 3 switches type 1 to type 2,
        // so old rows are dropped.
        View recycleViewIfSameType = recycleViewIfSameType(view, position);
        int itemViewType = getItemViewType(position);
        // Type 1 (two goods or fewer) inflates the down_2 layout and type 2 the regular one; a
        // matching or untagged recycled view is kept as it is.
        if (itemViewType != 1) {
            if (itemViewType == 2 && recycleViewIfSameType == null) {
                recycleViewIfSameType = outerInst.getLayoutInflater().inflate(LayoutIds2.iap_vip_item_home_new_goods, viewGroup, false);
            }
        } else if (recycleViewIfSameType == null) {
            recycleViewIfSameType = outerInst.getLayoutInflater().inflate(LayoutIds2.iap_vip_item_home_new_goods_down_2, viewGroup, false);
        }
        // The tag is written after any inflate so that the next recycle check can compare types.
        tagViewType(recycleViewIfSameType, position);
        boolean isSelected=true;
        recycleViewIfSameType.setClickable(true);
        View findViewById = recycleViewIfSameType.findViewById(ViewIds.rl_item_layout);
        View findViewById2 = recycleViewIfSameType.findViewById(ViewIds.rl_item_layout);
        // Only the row at the fragment's selected position is drawn as selected. While the
        // selection is still -1, no row is.
        if (position != VipHomeFragment.getSelectPosition(outerInst)) {
            isSelected = false;
        }
        findViewById2.setSelected(isSelected);
        GoodsItem goodsItem = VipHomeFragment.getGoodsList(outerInst).get(position);
        // A null entry returns the row with only its selected state updated, so any texts from an
        // earlier binding of the recycled view remain.
        if (goodsItem == null) {
            return recycleViewIfSameType;
        }
        ImageView imageView = (ImageView) recycleViewIfSameType.findViewById(ViewIds.iv_item_bg);
        imageView.setSelected(position == VipHomeFragment.getSelectPosition(outerInst));
        // Without a remote background URL the local selector is used. With one, only the selected
        // row loads the remote image (the selector serves as placeholder), and unselected rows get
        // the local selector through the same loader.
        if (goodsItem.billingInfo == null || TextUtils.isEmpty(goodsItem.billingInfo.itemBackgroundUrl)) {
            imageView.setImageResource(EditorDrawableIds.iap_vip_selector_goods_bg);
        } else {
            (VipHomeFragment.getSelectPosition(outerInst) == position ? ImageLoader.withView(imageView).load(goodsItem.billingInfo.itemBackgroundUrl).placeholder(EditorDrawableIds.iap_vip_selector_goods_bg) : ImageLoader.withView(imageView).loadResource(Integer.valueOf(EditorDrawableIds.iap_vip_selector_goods_bg))).into(imageView);
        }
        TextView textView = (TextView) recycleViewIfSameType.findViewById(ViewIds.tvTitle);
        if (!TextUtils.isEmpty(goodsItem.customTitle)) {
            textView.setText(goodsItem.customTitle);
            textView.setVisibility(View.VISIBLE);
        }
        else if (goodsItem.billingInfo == null || TextUtils.isEmpty(goodsItem.billingInfo.titleHtml)) {
            textView.setText(goodsItem.title);
            textView.setVisibility(TextUtils.isEmpty(goodsItem.title) ? View.GONE : View.VISIBLE);
        }
        else {
            textView.setText(androidx.core.text.HtmlCompat.fromHtml(goodsItem.billingInfo.titleHtml, 0));
            textView.setVisibility(View.VISIBLE);
        }
        TextView textView2 = (TextView) recycleViewIfSameType.findViewById(ViewIds.tv_description);
        if (!TextUtils.isEmpty(goodsItem.customDescription)) {
            textView2.setText(goodsItem.customDescription);
            textView2.setVisibility(View.VISIBLE);
        }
        else if (goodsItem.billingInfo == null || TextUtils.isEmpty(goodsItem.billingInfo.descriptionHtml)) {
            textView2.setText(goodsItem.description);
            textView2.setVisibility(TextUtils.isEmpty(goodsItem.description) ? View.GONE : View.VISIBLE);
        }
        else {
            textView2.setText(androidx.core.text.HtmlCompat.fromHtml(goodsItem.billingInfo.descriptionHtml, 0));
            textView2.setVisibility(View.VISIBLE);
        }
        TextView textView3 = (TextView) recycleViewIfSameType.findViewById(ViewIds.tv_price);
        // Price has no HTML step: priceText wins, then displayPrice, and the field hides only when
        // both are empty.
        if (!TextUtils.isEmpty(goodsItem.priceText)) {
            textView3.setText(goodsItem.priceText);
            textView3.setVisibility(View.VISIBLE);
        }
        else {
            textView3.setText(goodsItem.displayPrice);
            textView3.setVisibility(TextUtils.isEmpty(goodsItem.displayPrice) ? View.GONE : View.VISIBLE);
        }
        TextView textView4 = (TextView) recycleViewIfSameType.findViewById(ViewIds.tv_previous_price);
        // The original price is shown only when it is non-empty.
        textView4.setText(goodsItem.originalPrice);
        textView4.getPaint().setFlags(16);
        textView4.setVisibility(TextUtils.isEmpty(goodsItem.originalPrice) ? View.GONE : View.VISIBLE);
        TextView textView5 = (TextView) recycleViewIfSameType.findViewById(ViewIds.tv_label);
        // The label has no custom override: billing HTML wins, then the plain label, which is
        // hidden when empty.
        if (goodsItem.billingInfo == null || TextUtils.isEmpty(goodsItem.billingInfo.labelHtml)) {
            textView5.setText(goodsItem.label);
            textView5.setVisibility(TextUtils.isEmpty(goodsItem.label) ? View.GONE : View.VISIBLE);
        }
        else {
            textView5.setText(androidx.core.text.HtmlCompat.fromHtml(goodsItem.billingInfo.labelHtml, 0));
            textView5.setVisibility(View.VISIBLE);
        }
        findViewById.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Tracking runs only when the tap changes the selection, and it runs before the
                // new position is stored. Tapping the already selected row just redraws.
                if (VipHomeFragment.getSelectPosition(outerInst) != position) {
                    VipHomeFragment.reportSelection(outerInst);
                }
                VipHomeFragment.setSelectPosition(outerInst, position);
                // Every row is redrawn because the previously selected row must lose its selected
                // state and its remote background.
                notifyDataSetChanged();
                VipHomeFragment.refreshPayButton(outerInst);
            }
        });
        return recycleViewIfSameType;
    }
}
