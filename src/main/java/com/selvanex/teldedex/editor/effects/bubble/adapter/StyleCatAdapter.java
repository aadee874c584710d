/*
 * Shows StyleCatItemModel category tabs as RecyclerView rows, each with a thumbnail, a background
 * color for selection and an optional purchase badge. The constructor receives the list and a
 * template type. Type 1 switches the empty-path placeholder to the subtitle loading icon, and the
 * type also selects the IAP product id used for badge decisions. A full bind sets the click
 * listener, thumbnail, background and badge. The payload bind triggered by setSelectedPosition
 * recolors only the background.
 */
package com.selvanex.teldedex.editor.effects.bubble.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncIconHelper;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.template.model.StyleCatItemModel;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class StyleCatAdapter extends RecyclerView.Adapter<StyleCatAdapter.StyleCatViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held by reference from the constructor. A null list counts as empty in getItemCount, but
     * binding indexes it directly.
     */
    public List<StyleCatItemModel> mItemInfoList;
    private Context context;
    /**
     * -1 means no tab is selected. previousPosition only records which row to notify.
     */
    private int previousPosition = -1;
    private int selectedPosition = -1;
    /**
     * Both colors are resolved once in the constructor from color resources.
     */
    private int selectedColor;
    private int normalColor;
    private StyleCatItemClickListener listener;
    /**
     * True only when the template type is 1.
     */
    private boolean isAnimTemplate;
    /**
     * Kept for getTYPEId: types 1, 2 and 3 map to product types, and any other value yields null.
     */
    private final int templateType;

    public interface StyleCatItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class StyleCatViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        DynamicLoadingImageView thumbnail;
        ImageView purchaseIcon;

        public StyleCatViewHolder(View view) {
            super(view);
        }
    }

    public void setListener(StyleCatItemClickListener styleCatItemClickListener) {
        this.listener = styleCatItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull StyleCatViewHolder styleCatViewHolder, int position, @NonNull List<Object> payloads) {
        bindItem(styleCatViewHolder, position, payloads);
    }

    /**
     * A non-empty payload list repaints only the background. A null entry changes nothing.
     */
    public void bindItem(@NonNull StyleCatViewHolder styleCatViewHolder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindItem(styleCatViewHolder, position);
        } else if (this.mItemInfoList.get(position) != null) {
            // Payload update: only the selection background is refreshed
            styleCatViewHolder.itemLayout.setBackgroundColor(getSelectedPosition() == position ? this.selectedColor : this.normalColor);
        }
    }

    /**
     * i is captured by the click listener, so clicks report the position from the most recent full
     * bind.
     */
    public void bindItem(@NonNull StyleCatViewHolder styleCatViewHolder, final int i) {
        styleCatViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StyleCatAdapter.this.listener != null) {
                    StyleCatAdapter.this.listener.onItemClick(view, i);
                }
            }
        });
        StyleCatItemModel styleCatItemModel = this.mItemInfoList.get(i);
        if (styleCatItemModel == null) {
            return;
        }
        String str = styleCatItemModel.strPath;
        int i2;
        int i3;
        ImageView imageView;
        boolean z;
        // The "Giphy" ttid gets a fixed GIF icon, and its unlock flag z is forced to false below.
        if ("Giphy".equals(styleCatItemModel.ttid)) {
            styleCatViewHolder.thumbnail.setImageResource(DrawableIds.editorIconEffectBubbleGif);
        } else if (TextUtils.isEmpty(str)) {
            imageView = styleCatViewHolder.thumbnail;
            if (this.isAnimTemplate) {
                i2 = DrawableIds.editorIconEffectSubtitleLoading;
            } else {
                i2 = DrawableIds.editorIconEffectBubbleLoading;
            }
            imageView.setImageResource(i2);
            if ("20190919170488".equals(styleCatItemModel.ttid)) {
                styleCatViewHolder.thumbnail.setImageResource(DrawableIds.editorEffectBubbleDfStickerIcon);
            } else if ("20160224184948".equals(styleCatItemModel.ttid)) {
                styleCatViewHolder.thumbnail.setImageResource(DrawableIds.editorEffectBubbleDfSubtitleIcon);
            }
        } else {
            ImageLoader.loadImage(str, styleCatViewHolder.thumbnail);
        }
        if (getSelectedPosition() == i) {
            styleCatViewHolder.itemLayout.setBackgroundColor(this.selectedColor);
        } else {
            styleCatViewHolder.itemLayout.setBackgroundColor(this.normalColor);
        }
        String str2 = styleCatItemModel.ttid;
        if ("Giphy".equals(str2)) {
            z = false;
        } else {
            // z is true when TemplatePurchaseChecker reports that this ttid must be unlocked.
            z = TemplatePurchaseChecker.needsUnlock(str2);
        }
        boolean isNeedToPurchase = TemplatePurchaseChecker.isNeedToPurchase(str2);
        String tYPEId2 = getTYPEId(this.templateType);
        // Badge priority: VIP icon, then time-limited icon, then lock icon
        if (!isNeedToPurchase || !VipFuncStatusCache.isFreeOrUnlisted(tYPEId2)) {
            // The time-limit badge shows when purchase is needed and the cache reports the type as
            // type three.
            if (!isNeedToPurchase || !VipFuncStatusCache.isTypeThree(tYPEId2)) {
                // Otherwise the badge is hidden if the ttid is unlocked by its numeric id, or is
                // the default sticker ttid, or is neither locked nor in need of unlocking. For
                // example, a locked ttid that is not unlocked gets the lock icon.
                if (TemplatePurchaseChecker.isUnlocked(XytFacade.ttidHexStrToLong(str2)) || "20190919170488".equals(str2) || !(TemplatePurchaseChecker.isLocked(str2) || z)) {
                    // Returning here skips the shared image and visibility tail below.
                    styleCatViewHolder.purchaseIcon.setVisibility(8);
                    return;
                }
                imageView = styleCatViewHolder.purchaseIcon;
                i3 = DrawableIds.editorIconLock15N;
            } else {
                imageView = styleCatViewHolder.purchaseIcon;
                i3 = VipFuncIconHelper.getTimeLimitIconRes(1);
            }
        } else {
            imageView = styleCatViewHolder.purchaseIcon;
            i3 = DrawableIds.editorIconVip16N;
        }
        // All three badge branches end here with the chosen icon and a visible badge.
        imageView.setImageResource(i3);
        styleCatViewHolder.purchaseIcon.setVisibility(0);
    }

    @Override
    public void onBindViewHolder(@NonNull StyleCatViewHolder styleCatViewHolder, int position) {
        bindItem(styleCatViewHolder, position);
    }

    /**
     * The int argument is the template type that drives both the placeholder choice and the
     * product-id lookup.
     */
    public StyleCatAdapter(Context context, ArrayList<StyleCatItemModel> arrayList, int i) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selectedColor = this.context.getResources().getColor(ColorIds.whiteP10);
        this.normalColor = this.context.getResources().getColor(ColorIds.transparent);
        this.mItemInfoList = arrayList;
        boolean z = true;
        if (i != 1) {
            z = false;
        }
        this.isAnimTemplate = z;
        this.templateType = i;
    }

    /**
     * Returns null for any type other than 1, 2 or 3, and that null is passed on to the VIP status
     * cache queries.
     */
    private String getTYPEId(int i) {
        IapProductType iapProductType = null;
        if (i == 1) {
            iapProductType = IapProductType.ANIM_TITLE;
        } else if (i != 2) {
            if (i == 3) {
                iapProductType = IapProductType.TEMPLATE_SUBTITLE;
            }
        } else {
            iapProductType = IapProductType.TEMPLATE_STICKER;
        }
        return iapProductType != null ? iapProductType.getId() : null;
    }

    public StyleCatViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(LayoutIds2.editorEffectBubbleTabItemLayout, viewGroup, false);
        StyleCatViewHolder styleCatViewHolder = new StyleCatViewHolder(inflate);
        styleCatViewHolder.itemLayout = (RelativeLayout) inflate.findViewById(ViewIds.itemLayout);
        styleCatViewHolder.thumbnail = (DynamicLoadingImageView) inflate.findViewById(ViewIds.itemIcon);
        styleCatViewHolder.purchaseIcon = (ImageView) inflate.findViewById(ViewIds.ivItemVipFlag);
        return styleCatViewHolder;
    }

    /**
     * Both bind paths read the selection here to pick the background color.
     */
    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.mItemInfoList != null ? this.mItemInfoList.size() : 0;
    }

    @NonNull
    @Override
    public StyleCatViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    /**
     * Notifies the old and new rows with a payload so that only their backgrounds are repainted,
     * and the thumbnails are not reloaded.
     */
    public void setSelectedPosition(int position) {
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(this.previousPosition, "");
        notifyItemChanged(this.selectedPosition, "");
    }
}
