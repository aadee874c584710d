/*
 * Shows a list of roll templates as RecyclerView rows, each with a thumbnail, title, intro, icon
 * count and buttons whose visibility follows the item's download state and purchase checks. The
 * owner supplies the list through setData and reports download progress and state through
 * updateState, keyed by ttid. updateState writes the new state into the matching TemplateInfo, and
 * refreshItem then rebinds that row. Clicks on a row's views are not handled here but posted as
 * messages to the Handler given to the constructor, with the row position read from the clicked
 * view's tag. A ttid-to-position cache, filled by download and IAP clicks and emptied on each new
 * list, lets state updates skip the linear search.
 */
package com.selvanex.teldedex.template.info.filter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.module.iap.IapViewHelper;
import com.selvanex.teldedex.sdk.model.template.RollIconInfo;
import com.selvanex.teldedex.sdk.model.template.RollInfo;
import com.selvanex.teldedex.sdk.model.template.RollXytInfo;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.sdk.model.template.TemplateRollModel;
import com.selvanex.teldedex.template.R;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.template.vip.TemplateGate;
import com.selvanex.teldedex.ui.view.ProgressWheel;

import java.util.HashMap;
import java.util.List;

import unnamed.ColorResources;
import unnamed.EditorDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds2;

public class TemplateFilterAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater inflater;
    MSize screenSize;
    private List<TemplateInfo> templateList;
    private Handler mHandler;
    /**
     * Last progress percent reported by updateState for each ttid. Entries are never removed, so a
     * value outlives a list change and reappears when a row with that ttid binds.
     */
    private HashMap<String, Integer> progressMap = new HashMap<>();
    /**
     * Maps ttid to list position; see updateState and onClick.
     */
    private HashMap<String, Integer> indexMap = new HashMap<>();
    /**
     * Set by setData. While true, bindItem ignores each item's state and shows only the download
     * icon.
     */
    private boolean loadingMode = false;

    //download states
    public static int stateCompleted = 0x08;
    /**
     * Together with stateCompleted above, these are the codes updateState accepts. Each is turned
     * into one of the nState values (8, 3 or 1) that updateStateViews switches on.
     */
    public static int stateIdle = 0x03;
    public static int stateDownloading = 0x09;
    public static int stateCancelled = 0x06;

    /**
     * The Handler receives every click message from FilterItemHolder. The screen size is read once
     * here and sets the row height for all later binds.
     */
    public TemplateFilterAdapter(Context context, Handler hanlder) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        screenSize = ScreenMetrics.getScreenSize();
        this.mHandler = hanlder;
    }

    /**
     * The count is the size of the xyt list. It is 0 when the info, its roll model, the icon info
     * or the list is null.
     */
    private int getRollIconCount(RollInfo info) {
        int count = 0;
        if (info != null && info.rollModel != null) {

            RollIconInfo iconInfo = info.rollModel.mRollIconInfo;

            if (iconInfo != null && iconInfo.mXytList != null) {
                count = iconInfo.mXytList.size();
            }

        }
        return count;
    }

    /**
     * Linear search for the first item whose ttid equals the argument, or -1 when none matches or
     * the list is null or empty. The counter starts at -1 and grows after each miss, so ++index on
     * a match gives the item's index: a match on the third item sees index 1 after two misses and
     * returns 2.
     */
    public int findPosition(String ttid) {
        if (templateList != null && templateList.size() > 0) {
            int index = -1;
            for (TemplateInfo info : templateList) {
                if (TextUtils.equals(ttid, info.ttid)) {
                    return ++index;
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Rebinds only the row for ttid; an unknown ttid does nothing.
     */
    public void refreshItem(String ttid) {
        int pos = findPosition(ttid);
        if (pos >= 0) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Stores the progress and converts the state into the item's nState. The RecyclerView is not
     * notified, so the row changes only on its next bind, for example through refreshItem.
     */
    public void updateState(String ttid, int progress, int state) {
        progressMap.put(ttid, progress);
        if (indexMap != null && templateList != null) {
            // A cached position is used without a search. Clicks on download or IAP fill this
            // cache. setData clears it, so a cached position always belongs to the current list.
            if (!indexMap.containsKey(ttid)) {
                int ttidpos = findPosition(ttid);
                if (ttidpos >= 0 && ttidpos < templateList.size()) {
                    indexMap.put(ttid, ttidpos);
                }
            }

            if (indexMap.containsKey(ttid)) {
                Integer index = indexMap.get(ttid);
                // Guards a cached position against a list that has since become shorter.
                if (index >= templateList.size()) {return;}
                TemplateInfo info = templateList.get(index);
                if (info == null) {return;}

                // stateDownloading (0x09) and stateCancelled (0x06) both become 1, stateIdle
                // becomes 3 and stateCompleted becomes 8. Any other code returns without touching
                // nState.
                int downloadState = 0;
                if (state == stateCompleted) {
                    downloadState = 8;
                } else if (state == stateIdle) {
                    downloadState = 3;
                } else if (state == stateDownloading || state == stateCancelled) {
                    downloadState = 1;
                } else {
                    return;
                }
                info.nState = downloadState;
            }
        }
    }

    /**
     * The view type is ignored, so every row uses the same layout.
     */
    public FilterItemHolder createItemHolder(ViewGroup parent, int pos) {
        return new FilterItemHolder(inflater.inflate(LayoutIds2.v5_xiaoying_template_filter_item, null));
    }

    public boolean isLoading() {
        return loadingMode;
    }

    /**
     * asyncMode becomes loadingMode and the whole list is redrawn. The list is kept by reference,
     * so later changes the caller makes to it show up on the next bind.
     */
    public void setData(List<TemplateInfo> list, boolean sync, boolean asyncMode) {
        loadingMode = asyncMode;
        templateList = list;
        indexMap.clear();
        notifyDataSetChanged();
    }

    /**
     * The wheel is set only when a progress value exists for ttid. Otherwise it keeps whatever
     * value a recycled holder last showed.
     */
    public void updateProgress(String ttid, FilterItemHolder holder) {

        if (holder.progressWheel != null && progressMap.containsKey(ttid)) {

            Integer percent = progressMap.get(ttid);
            holder.progressWheel.setProgress(percent);
        }
    }

    /**
     * The IAP button is hidden first because holders are recycled and only state 1 may show it
     * again. A state other than 1, 3, 6 or 8 leaves the other views as the previous bind left
     * them.
     */
    private void updateStateViews(FilterItemHolder holder, int state, String ttid) {

        holder.iapButtonLayout.setVisibility(View.GONE);

        switch (state) {
            case 1:
                holder.downloadText.setVisibility(View.VISIBLE);
                holder.downloadText.setBackgroundResource(EditorDrawableIds.v5_xiaoying_template_filter_download);
                holder.applyText.setVisibility(View.INVISIBLE);
                holder.applyIcon.setVisibility(View.INVISIBLE);
                holder.progressWheel.setVisibility(View.INVISIBLE);

                // The IAP check comes first, so an item that needs both shows the price button,
                // not the lock background.
                if (TemplatePurchaseChecker.isIapRequired(ttid)) {
                    holder.iapButtonLayout.setVisibility(View.VISIBLE);
                    IapViewHelper.showUnlockTemplate(holder.iapPriceText, holder.downloadText);
                } else if (TemplatePurchaseChecker.isVipRequired(ttid)) {
                    holder.downloadText.setBackgroundResource(EditorDrawableIds.vivavideo_rate_lock3);
                }

                break;
            case 3:

                // The apply text shows when ClickGuard reports a rapid click or the user is VIP;
                // otherwise the apply icon shows. State 6 below uses the same rule.
                if (ClickGuard.isRapidClick() || TemplateGate.isVipUser()) {
                    holder.applyIcon.setVisibility(View.INVISIBLE);
                    holder.applyText.setVisibility(View.VISIBLE);
                } else {
                    holder.applyIcon.setVisibility(View.VISIBLE);
                    holder.applyText.setVisibility(View.INVISIBLE);
                }

                holder.downloadText.setVisibility(View.INVISIBLE);
                holder.progressWheel.setVisibility(View.INVISIBLE);
                break;
            case 6:
                if (ClickGuard.isRapidClick() || TemplateGate.isVipUser()) {
                    holder.applyIcon.setVisibility(View.INVISIBLE);
                    holder.applyText.setVisibility(View.VISIBLE);
                } else {
                    holder.applyIcon.setVisibility(View.VISIBLE);
                    holder.applyText.setVisibility(View.INVISIBLE);
                }

                holder.downloadText.setVisibility(View.INVISIBLE);
                holder.progressWheel.setVisibility(View.INVISIBLE);
                break;
            // State 8 hides every button and shows only the progress wheel.
            case 8:
                holder.applyText.setVisibility(View.INVISIBLE);
                holder.applyIcon.setVisibility(View.INVISIBLE);
                holder.downloadText.setVisibility(View.INVISIBLE);
                holder.progressWheel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Every list element must be a RollInfo with a non-null rollModel, because it is cast and
     * dereferenced without checks.
     */
    public void bindItem(FilterItemHolder holder, int position) {

        RollInfo info = (RollInfo) templateList.get(position);
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams();
        // Each row is half the screen height, e.g. 960 px on a 1920 px screen.
        lParams.height = screenSize.height / 2;
        holder.itemLayout.setLayoutParams(lParams);

        holder.titleText.setText(info.strTitle);

        if (info.rollModel.getRollScriptInfo() != null) {
            holder.introText.setText(info.rollModel.getRollScriptInfo().rollSimpleIntro);
        }
        // Position tags tell onClick which row was clicked. They are rewritten on every bind
        // because a recycled holder may now show a different position.
        holder.downloadIcon.setTag(position);
        holder.applyText.setTag(position);
        holder.applyIcon.setTag(position);

        holder.downloadText.setTag(position);
        holder.itemLayout.setTag(position);
        holder.iapButtonLayout.setTag(position);

        int nums = getRollIconCount(info);
        // nums both selects the plural form and fills the format argument.
        String countDesc = this.mContext.getResources().getQuantityString(R.plurals.xiaoying_str_meterial_filter_countdesc_plurals, nums, nums);
        holder.countText.setText(countDesc);

        ImageLoader.load(mContext, ColorResources.placeholder, info.strIcon, holder.thumbImage);

        // Hidden first so a recycled holder does not keep the tag. It is shown again only outside
        // loading mode, when mNewFlag is 1.
        holder.newTagText.setVisibility(View.INVISIBLE);

        int state = info.nState;
        // In loading mode the download icon alone replaces the state views, and no progress is
        // applied.
        if (loadingMode) {
            holder.downloadText.setVisibility(View.INVISIBLE);
            holder.downloadIcon.setVisibility(View.VISIBLE);
            holder.applyText.setVisibility(View.INVISIBLE);
            holder.applyIcon.setVisibility(View.INVISIBLE);

            holder.iapButtonLayout.setVisibility(View.GONE);
            holder.progressWheel.setVisibility(View.INVISIBLE);

        } else {
            if (info.rollModel.mNewFlag == 1) {
                holder.newTagText.setVisibility(View.VISIBLE);
            }
            holder.downloadIcon.setVisibility(View.INVISIBLE);
            updateProgress(info.ttid, holder);
            updateStateViews(holder, state, info.ttid);

        }

        // The VIP flag follows the purchase check in both modes.
        boolean isNeedToPurchase = TemplatePurchaseChecker.isNeedToPurchase(info.ttid);
        if (isNeedToPurchase) {
            holder.vipFlag.setVisibility(View.VISIBLE);
        } else {
            holder.vipFlag.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindItem((FilterItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return templateList == null ? 0 : templateList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Finds each row's views once and sends clicks on six of them to onClick.
     */
    public class FilterItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout itemLayout;
        TextView titleText;
        TextView introText;
        TextView countText;
        TextView newTagText;
        ImageView thumbImage;
        ImageView applyIcon;
        ImageView downloadIcon;
        TextView downloadText;
        TextView applyText;
        ProgressWheel progressWheel;

        RelativeLayout iapButtonLayout;
        View iapIcon;
        TextView iapPriceText;
        View vipFlag;

        public FilterItemHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(ViewIds.template_item);
            thumbImage = itemView.findViewById(ViewIds.img_filter_itme_src);
            titleText = itemView.findViewById(ViewIds.tv_filter_item_title);
            introText = itemView.findViewById(ViewIds.tv_filter_item_intro);
            countText = itemView.findViewById(ViewIds.tv_filter_item_nums);
            newTagText = itemView.findViewById(ViewIds.tv_filter_item_tag_new);
            applyText = itemView.findViewById(ViewIds.template_filter_apply);
            applyIcon = itemView.findViewById(ViewIds.template_imgview_apply);
            downloadText = itemView.findViewById(ViewIds.template_filter_download);
            downloadIcon = itemView.findViewById(ViewIds.imgDelete);
            progressWheel = itemView.findViewById(ViewIds.template_pack_download_progress);
            iapButtonLayout = itemView.findViewById(ViewIds.template_iap_button_layout);
            iapIcon = itemView.findViewById(ViewIds.template_iap_icon);
            iapPriceText = itemView.findViewById(ViewIds.template_iap_present_price);
            vipFlag = itemView.findViewById(ViewIds.filter_vip_flag);

            iapButtonLayout.setOnClickListener(this);
            itemLayout.setOnClickListener(this);
            downloadText.setOnClickListener(this);
            applyText.setOnClickListener(this);
            applyIcon.setOnClickListener(this);
            downloadIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // message what is 4100, arg1 the item position, arg2 the clicked action
            Integer pos = (Integer) v.getTag();
            // Views are matched by id. The position comes from the tag set by the latest bindItem.
            if (v.getId() == itemLayout.getId()) {
                mHandler.sendMessage(mHandler.obtainMessage(4100, pos, 4101, null));
            } else if (v.getId() == downloadText.getId()) {
                mHandler.sendMessage(mHandler.obtainMessage(4100, pos, 4102, null));
                // The entry is keyed by the ttid at pos in the current list, so a later
                // updateState for that template finds its row without searching.
                indexMap.put(templateList.get(pos).ttid, pos);
            } else if (v.getId() == applyText.getId() || v.getId() == applyIcon.getId()) {
                mHandler.sendMessage(mHandler.obtainMessage(4100, pos, 4103, null));
            } else if (v.getId() == downloadIcon.getId()) {
                mHandler.sendMessage(mHandler.obtainMessage(4100, pos, 4105, null));
            } else if (v.getId() == iapButtonLayout.getId()) {
                mHandler.sendMessage(mHandler.obtainMessage(4100, pos, 4112, null));
                indexMap.put(templateList.get(pos).ttid, pos);
            }
        }
    }
}
