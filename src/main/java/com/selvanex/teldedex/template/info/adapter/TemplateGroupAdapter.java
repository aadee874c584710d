/*
 * Flattens a list of template groups into a flat list of TemplateViewItem rows for a RecyclerView,
 * with the row's viewType choosing its holder. setGroups turns each group's child templates into
 * type 0 rows, adds one footer row of type 4 and starts an ad load. A successful ad load refreshes
 * the whole list. Download progress and flag changes are sent as TemplateOptions payloads through
 * notifyItemChanged, so only the affected AnimateFrameItemView is updated. In a GridLayoutManager,
 * types 2, 3 and 4 span the full width and the rest take one cell.
 */
package com.selvanex.teldedex.template.info.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ui.FooterStatusView;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.ads.AdLoadListener;
import com.selvanex.teldedex.template.ads.TemplateAdHelper;
import com.selvanex.teldedex.template.info.item.AnimateFrameItemView;
import com.selvanex.teldedex.template.info.item.GroupHeaderView;
import com.selvanex.teldedex.template.info.item.TemplateItemListener;
import com.selvanex.teldedex.template.info.item.TemplateOptions;
import com.selvanex.teldedex.template.info.item.TemplateViewItem;
import com.selvanex.teldedex.template.model.TemplateGroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板分组适配器
 * 用于显示模板列表，支持多种视图类型
 */
public class TemplateGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created in the constructor with the same key; it supplies the view for type 2 rows and
     * reports when an ad has loaded.
     */
    private TemplateAdHelper adHelper;
    /**
     * Set only when a type 4 holder is created, so setLoadingStatus does nothing before the footer
     * is first shown.
     */
    private FooterStatusView statusView;
    
    // 数据存储
    private List<TemplateViewItem> items = new ArrayList<>();
    
    // 上下文
    private Context mContext;

    private String categoryKey;
    
    // 交互监听器
    private TemplateItemListener itemListener;

    public TemplateGroupAdapter(Context context, String key) {
        this.mContext = context;
        this.categoryKey = key;

        this.adHelper = new TemplateAdHelper(context, key);

        final TemplateGroupAdapter adapter = this;
        // Any successful load rebinds every row; a failed load changes nothing.
        this.adHelper.setAdLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(boolean success) {
                if (success) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    
    /**
     * 更新指定模板的下载状态
     *
     * @param templateId 模板ID
     */
    public void updateDownloadFlag(String templateId) {
        // An empty id is ignored. Otherwise only type 0 rows are searched, and the scan stops at
        // the first ttid match.
        if (TextUtils.isEmpty(templateId)) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            TemplateViewItem item = items.get(i);
            if (item.viewType == 0) {
                if (templateId.equals(item.ttid)) {
                    // The payload carries only showFlag; bindPayloads answers it with
                    // refreshButtonState and does not rebind the whole item.
                    notifyItemChanged(i, new TemplateOptions.Builder().setShowFlag(true).build());
                    break;
                }
            }
        }
    }
    
    /**
     * 设置加载状态
     *
     * @param status 状态值
     */
    public void setLoadingStatus(int status) {
        // Goes to the most recently created footer view; nothing happens if none exists yet.
        if (statusView != null) {
            statusView.setStatus(status);
        }
    }
    
    /**
     * 设置项目监听器
     *
     * @param listener 监听器实例
     */
    public void setItemListener(TemplateItemListener listener) {
        this.itemListener = listener;
    }
    
    /**
     * 更新模板下载进度
     *
     * @param templateId 模板ID
     * @param progress 进度百分比
     */
    public void updateTemplateProgress(String templateId, int progress) {
        // Same search as updateDownloadFlag: type 0 rows only, first match, and an empty id is
        // ignored.
        if (TextUtils.isEmpty(templateId)) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            TemplateViewItem item = items.get(i);
            if (item.viewType == 0) {
                if (templateId.equals(item.ttid)) {
                    // The progress travels in the sortOrder field, e.g. 40 becomes a payload with
                    // sortOrder 40 that bindPayloads passes to updateProgress(40).
                    notifyItemChanged(i,
                            new TemplateOptions.Builder().setSortOrder(Integer.valueOf(progress)).build());
                    break;
                }
            }
        }
    }
    
    /**
     * 统计动画模板数量
     *
     * @return 动画模板数量
     */
    public int countTemplateItems() {
        // Counts only type 0 rows, e.g. two groups with 3 and 2 children plus the footer give 6
        // items and a count of 5.
        int count = 0;
        int size = items.size();
        if (size > 0) {
            for (TemplateViewItem item : items) {
                if (item.viewType == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    public static class LoadingHolder extends RecyclerView.ViewHolder {
        FooterStatusView loadingView;
        public LoadingHolder(FooterStatusView footerView) {
            super(footerView);
            this.loadingView = footerView;
        }
    }

    public static class AdHolder extends RecyclerView.ViewHolder{
        View adView;
        public AdHolder(View view) {
            super(view);
            this.adView = view;
        }
    }

    public static class AnimateFrameHolder extends RecyclerView.ViewHolder{
        AnimateFrameItemView animateView;
        public AnimateFrameHolder( AnimateFrameItemView animateFrameItemView) {
            super(animateFrameItemView);
            this.animateView = animateFrameItemView;
        }
    }
    public static class GroupHeaderHolder extends RecyclerView.ViewHolder{
        GroupHeaderView headerView;
        public GroupHeaderHolder(GroupHeaderView headerView) {
            super(headerView);
            this.headerView = headerView;
        }
    }

    
    /**
     * 设置分组数据
     *
     * @param groups 分组列表
     */
    public void setGroups(List<com.selvanex.teldedex.template.model.TemplateGroupInfo> groups) {
        // An empty or null group list gives no rows and no footer; a footer is added only when at
        // least one template row exists. The ad is reloaded on every call.
        items.clear();
        items.addAll(buildItems(groups));
        if (items.size() > 0) {
            items.add(new TemplateViewItem.Builder().setItemViewType(4).build());
        }
        adHelper.loadAd();
        notifyDataSetChanged();
    }
    
    private List<TemplateViewItem> buildItems(List<com.selvanex.teldedex.template.model.TemplateGroupInfo> tabelist) {
        List<TemplateViewItem> itemList = new ArrayList<>();
        
        // Emits only type 0 rows; no header or ad rows are created here.
        if (tabelist == null || tabelist.isEmpty()) {
            return itemList; // 空数据直接返回
        }
        
        // 创建副本
        List<com.selvanex.teldedex.template.model.TemplateGroupInfo> safeList = new ArrayList<>(tabelist);

        // The loop index counts skipped null groups too, so groupIndex keeps the position in the
        // caller's list, e.g. [null, G] gives G's children groupIndex 1.
        for(int i = 0; i < safeList.size(); i++) {
            com.selvanex.teldedex.template.model.TemplateGroupInfo groupInfo = safeList.get(i);

            if (groupInfo == null) {
                continue; // 跳过空条目
            }
            
            // 检查子项是否有效
            ArrayList<TemplateInfo> childList = groupInfo.childList;
            // A group whose child list is null or empty adds no rows.
            if (childList != null && childList.size() > 0) {
                for (TemplateInfo templateInfo : groupInfo.childList) {
                    // 构建模板项
                    TemplateViewItem item = new TemplateViewItem.Builder()
                            .setGroupIndex(i)
                            .setItemViewType(0)
                            .setIcon(templateInfo.strIcon)
                            .setTitle(templateInfo.strTitle)
                            .setIntro(templateInfo.strIntro)
                            .setPreviewUrl(templateInfo.strPreviewurl)
                            .setScene(templateInfo.strScene)
                            .setTcid(templateInfo.tcid)
                            .setTtid(templateInfo.ttid)
                            .setState(templateInfo.nState)
                            .build();
                    
                    itemList.add(item);
                }
            }
        }
        return itemList;
    }
    
    /**
     * 绑定载荷更新
     *
     * @param holder ViewHolder实例
     * @param payloads 数据载荷
     */
    private void bindPayloads(RecyclerView.ViewHolder holder, List<TemplateOptions> payloads) {
        if (payloads == null || payloads.size() == 0) {
            return;
        }
        
        // Only template rows react to payloads; payloads bound to other holders are dropped.
        if (holder instanceof AnimateFrameHolder) {
            Integer sortOrder = null;
            Boolean showFlag = null;

            // Merged payloads are folded so the last non-null value of each field wins, e.g.
            // sortOrder 20 then 50 gives 50.
            for (TemplateOptions options : payloads) {
                if (options.getShowFlag() != null) {
                    showFlag = options.getShowFlag();
                }
                if (options.getSortOrder() != null) {
                    sortOrder = options.getSortOrder();
                }
            }

            if (sortOrder != null) {
                ((AnimateFrameHolder) holder).animateView.updateProgress(sortOrder);
            }
            
            // Only the presence of showFlag matters; its value is not read.
            if (showFlag != null) {
                ((AnimateFrameHolder) holder).animateView.refreshButtonState();
            }
        }
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        TemplateViewItem item = items.get(position);
        // A null item reports -1, which onCreateViewHolder's default case turns into a template
        // holder.
        return item != null ? item.viewType : -1;
    }
    
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span rule is installed only for a GridLayoutManager, e.g. with 3 spans a header, ad
        // or footer row fills all 3 cells.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 3 || getItemViewType(position) == 4
                            || getItemViewType(position) == 2 ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new AdHolder(adHelper.getAdView());
            case 3:
                return new GroupHeaderHolder(new GroupHeaderView(mContext));
            case 4:
                // Each new footer holder replaces statusView, so status updates go to the latest
                // footer.
                statusView = new FooterStatusView(mContext);
                return new LoadingHolder(statusView);
            default:
                return new AnimateFrameHolder(new AnimateFrameItemView(mContext));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads the row gets a full bind; otherwise only TemplateOptions payloads are
        // kept and anything else is ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ArrayList<TemplateOptions> validPayloads = new ArrayList<>();
            for (Object o : payloads) {
                if (o instanceof TemplateOptions) {
                    validPayloads.add((TemplateOptions) o);
                }
            }
            bindPayloads(holder, validPayloads);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        TemplateViewItem item = items.get(position);
        
        if (item == null) {
            return; // 安全检查，避免空指针
        }

        // Types 0 and 1 bind the same way, with the item and the shared item listener.
        switch (viewType) {
            case 0:
            case 1:
                if (holder instanceof AnimateFrameHolder) {
                    ((AnimateFrameHolder) holder).animateView.bind(item, itemListener);
                }
                break;
            case 2:
                if (holder instanceof AdHolder) {
                    AdHolder adHolder = (AdHolder) holder;
                    // On the first bind of the ad row the helper is marked as shown and no longer
                    // loading; later binds leave those flags alone.
                    if (!adHelper.isAdShown()) {
                        adHelper.setAdShown(true);
                        adHelper.setAdLoading(false);
                    }
                }
                break;
            case 3:
                if (holder instanceof GroupHeaderHolder) {
                    ((GroupHeaderHolder) holder).headerView.bind(item.groupIndex, itemListener);
                }
                break;
            case 4:
                if (holder instanceof LoadingHolder) {
                }
                break;
            default:
                // Do nothing for other view types
                break;
        }
    }



}
