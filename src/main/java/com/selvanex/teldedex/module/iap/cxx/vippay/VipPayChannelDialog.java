/*
 * Builds the body of a VIP payment-method picker: a header view plus one row per payment channel,
 * in the order Alipay, then WeChat. Each row's icon and label come from channelItems, which the
 * instance initializer fills before any row is built. Alipay is left out when the app runs on a
 * Samsung or Vivo channel. Subclasses supply each row's tag strings and click listener. Tags are
 * added only while their estimated combined width fits in a content width derived from the screen,
 * and the metrics, paint and width behind that estimate are static caches shared by every
 * instance.
 */
package com.selvanex.teldedex.module.iap.cxx.vippay;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.dialog.BasePayDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 会员支付选择dialog
 */
public abstract class VipPayChannelDialog extends BasePayDialog {

    /**
     * Static caches shared across instances: the metrics come from the first context that has
     * resources, and the content width is kept once it is positive.
     */
    private static DisplayMetrics displayMetrics;
    private static Paint textPaint = new Paint();
    private static int cachedContentWidth = -1;

    public VipPayChannelDialog() {

    }

    @Override
    public View createHeaderView(Context context, ViewGroup vp) {
        return LayoutInflater.from(context).inflate(LayoutIds2.iap_vip_view_dialog_pay_head, vp, false);
    }

    @Override
    public List<View> createItemViews(Context context, ViewGroup vp) {
        List<View> items = new ArrayList<>();
        // createItemView returns null for a key missing from channelItems, so on Samsung or Vivo
        // channels the first entry of this list is null.
        items.add(createItemView(context, vp, "alipay"));
        items.add(createItemView(context, vp, "wx"));
        return items;
    }

    private View createItemView(Context context, ViewGroup vp, String pay) {
        PayChannelItem payChannelItem = channelItems.get(pay);
        if (payChannelItem == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(LayoutIds2.iap_vip_view_dialog_item_pay_chosen, vp, false);
        ((ImageView) view.findViewById(ViewIds.iv_item_icon)).setImageResource(payChannelItem.iconResId);
        ((TextView) view.findViewById(ViewIds.tv_item_name)).setText(payChannelItem.labelResId);
        // This is -1 when no display metrics could be read.
        int width = getContentWidth(context);
        int w = 0;

        List<String> tags = getTagsFor(pay);
        if (tags != null && !tags.isEmpty()) {
            ViewGroup tagLayout = (ViewGroup) view.findViewById(ViewIds.ll_item_tags);
            for (String tag : tags) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                // w is the running width of every non-empty tag so far, including this one; the
                // tag is added only while that total stays strictly below width. For example, with
                // width 846 px and tags measuring 300 px each, two tags are added (600 px) and the
                // third stops the loop at 900 px.
                w += measureTagWidth(context, tag);
                // When width is -1, the first non-empty tag already makes this true, so no tags
                // are shown.
                if (width <= w) {
                    break;
                }
                View tagView = createTagView(context, tagLayout, tag);
                tagLayout.addView(tagView);
            }
        }
        view.setOnClickListener(getClickListener(pay));

        return view;
    }

    private View createTagView(Context context, ViewGroup parent, String tag) {
        TextView tagView = (TextView) LayoutInflater.from(context).inflate(LayoutIds2.iap_vip_view_dialog_pay_tag, parent, false);
        tagView.setText(tag);
        return tagView;
    }

    private int dpToPx(Context context, int dp) {
        // The first context with resources fixes the metrics for every later call, whatever
        // context is passed then.
        if (displayMetrics == null) {
            displayMetrics = getDisplayMetrics(context);
        }
        if (displayMetrics == null) {
            // Without metrics the dp value is returned unchanged as pixels.
            return dp;
        }
        // Adding 0.5 rounds to the nearest pixel, for example 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    private DisplayMetrics getDisplayMetrics(Context context) {
        if (context != null && context.getResources() != null) {
            return context.getResources().getDisplayMetrics();
        }
        return null;
    }

    private int measureTagWidth(Context context, String tag) {
        if (textPaint == null) {
            textPaint = new Paint();
        }
        textPaint.setTextSize(dpToPx(context, 10));
        // The estimate is the text width at 10 dp plus a fixed 18 dp per tag, for example 36 px of
        // extra width at density 2.
        return (int) (textPaint.measureText(tag) + dpToPx(context, 18));
    }


    private int getScreenWidth(Context context) {
        if (displayMetrics == null) {
            displayMetrics = getDisplayMetrics(context);
        }
        if (displayMetrics == null) {
            return -1;
        }
        return displayMetrics.widthPixels;
    }

    private int getContentWidth(Context context) {
        // A zero or negative result is stored but not reused, so it is recomputed on each call.
        if (cachedContentWidth > 0) {
            return cachedContentWidth;
        }
        int screenWidth = getScreenWidth(context);
        if (screenWidth < 0) {
            return -1;
        }
        // Width available for tags: screen width minus a fixed 78dp inset
        return cachedContentWidth = screenWidth - dpToPx(context, 78);
    }

    /**
     * Subclass hooks, called with the channel keys "alipay" and "wx"; a null or empty tag list
     * leaves the row without tags.
     */
    public abstract List<String> getTagsFor(String channelItem);

    public abstract View.OnClickListener getClickListener(String channelItem);

    public static class PayChannelItem {
        int iconResId;
        int labelResId;

        private PayChannelItem(int icon, int label) {
            iconResId = icon;
            labelResId = label;
        }

    }

    /**
     * This field must come before the initializer block below, which runs after it in textual
     * order and writes into it.
     */
    private Map<String, PayChannelItem> channelItems = new HashMap<>();

    {
        channelItems.put("wx", new PayChannelItem(EditorDrawableIds.iap_vip_icon_wechat, AppStringIds.xiaoying_str_vip_wechat_pay));
        if (!IapModule.getInstance().isSamsungOrVivoChannel()) {
            channelItems.put("alipay", new PayChannelItem(EditorDrawableIds.iap_vip_icon_alipay, AppStringIds.strAlipayPay));
        }
    }
}
