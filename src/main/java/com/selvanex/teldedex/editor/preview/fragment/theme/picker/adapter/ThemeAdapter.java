/*
 * Feeds the theme picker's RecyclerView from a list of ThemeDetailModel entries. setItems replaces
 * the list and sets the starting selection from the callback. The create and bind methods build
 * the row views. selectByTemplateId, clearSelection, updateDownloadState and updateProgress send
 * ItemChangePayload partial updates instead of full rebinds. Rows never see the
 * ThemeAdapterListener directly: they use itemListener, which forwards to callback and answers
 * false when no callback is set. ThemeItemView rows read selection from callback.isThemeFiltered,
 * not from selectedPosition, so the callback's state must change before a selection payload is
 * sent.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeStatistics;
import com.selvanex.teldedex.editor.preview.fragment.theme.content.model.ThemeDetailModel;
import com.selvanex.teldedex.template.data.TemplateDataSource;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the theme list; items of type 1 and 2 are shown with a StoreItemView, all others with a ThemeItemView.
 */
public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Shared by every row. Each method checks callback for null, so rows work before setCallback
     * is called.
     */
    private ThemeItemListener itemListener = new ThemeItemListener() {
        @Override
        public void onItemShown(int position) {
            ThemeDetailModel model = items.get(position);
            if (model == null) {
                return;
            }
            // With no callback, the show event is reported with an empty business id.
            String businessID = callback != null ? callback.getThemeName(model.mTemplateId) : "";
            ThemeStatistics.reportShow(context, businessID, model.mName,
                    EffectIdHelper.formatTemplateId(model.mTemplateId), position);
        }

        @Override
        public void onItemClick(ThemeDetailModel model) {
            if (callback != null) {
                callback.onThemeSelected(model);
            }
        }

        @Override
        public boolean isEditable() {
            return callback != null && callback.hasSubtitleThemes();
        }

        @Override
        public boolean isSelected(ThemeDetailModel model) {
            return callback != null && callback.isThemeFiltered(model);
        }
    };

    private ThemeAdapterListener callback;
    /**
     * Index of the row that has been told it is selected. -1 means none.
     */
    private int selectedPosition = -1;
    private List<ThemeDetailModel> items = new ArrayList<>();


    public ThemeAdapter(Context context) {
        // Only the application context is kept; it is used for statistics reporting.
        this.context = context.getApplicationContext();
    }

    public void setCallback(ThemeAdapterListener listener) {
        this.callback = listener;
    }

    /**
     * Indexes outside the list and the already selected index do nothing. Otherwise two payloads
     * go out. For example, with 2 selected, selecting 5 sends selected=false to row 2 and
     * selected=true to row 5, then stores 5.
     */
    private void selectPosition(int index) {
        if (index >= 0 && index < this.items.size()) {
            if (this.selectedPosition != index) {
                if (this.selectedPosition != -1) {
                    notifyItemChanged(this.selectedPosition, new ItemChangePayload.Builder().setSelected(Boolean.FALSE).build());
                }
                notifyItemChanged(index, new ItemChangePayload.Builder().setSelected(Boolean.TRUE).build());
                this.selectedPosition = index;
            }
        }
    }

    /**
     * Returns the ThemeDetailModel as an EffectInfoModel, or null when no item has that template
     * id.
     */
    public EffectInfoModel getItemByTemplateId(long templateId) {
        int indexOfTemplateId = indexOfTemplateId(templateId);
        if (indexOfTemplateId < 0 || indexOfTemplateId >= this.items.size()) {
            return null;
        }
        return this.items.get(indexOfTemplateId);
    }

    public boolean selectByTemplateId(long templateId) {
        int indexOfTemplateId = indexOfTemplateId(templateId);
        if (indexOfTemplateId < 0 || indexOfTemplateId >= this.items.size()) {
            return false;
        }
        selectPosition(indexOfTemplateId);
        return true;
    }

    /**
     * Linear scan in which the first match wins, so with duplicate template ids later entries are
     * never found. Returns -1 for an empty list or no match.
     */
    public int indexOfTemplateId(long templateId) {
        List<ThemeDetailModel> list = this.items;
        if (list == null || list.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (templateId == this.items.get(i).mTemplateId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The given list is stored, not copied. The starting selection is the first item the callback
     * reports as filtered; with no callback it stays -1. A full notifyDataSetChanged then rebinds
     * every row.
     */
    public void setItems(List<ThemeDetailModel> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.items = list;
        this.selectedPosition = -1;
        if (this.callback != null && list.size() > 0) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.callback.isThemeFiltered(this.items.get(i))) {
                    this.selectedPosition = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ThemeDetailModel model = this.items.get(position);
        // The view type is the model's item type, so types 1 and 2 become store tiles. A null
        // entry gets the default type from the superclass.
        return model != null ? model.getThemeItemType() : super.getItemViewType(position);
    }


    public class StoreItemHolder extends RecyclerView.ViewHolder {
        StoreItemView storeView;

        public StoreItemHolder(StoreItemView storeView) {
            super(storeView);
            this.storeView = storeView;
        }
    }

    public class ThemeItemHolder extends RecyclerView.ViewHolder {
        ThemeItemView themeView;

        public ThemeItemHolder(ThemeItemView themeView) {
            super(themeView);
            this.themeView = themeView;
        }
    }

    /**
     * When allItems is true, every row gets a selected=false payload, for example rows 0 to 9 for
     * ten items. Otherwise only the tracked row gets it. The tracked index is reset either way.
     */
    public void clearSelection(boolean allItems) {
        ItemChangePayload build = new ItemChangePayload.Builder().setSelected(Boolean.FALSE).build();
        if (allItems) {
            notifyItemRangeChanged(0, getItemCount(), build);
        } else if (this.selectedPosition >= 0) {
            notifyItemChanged(this.selectedPosition, build);
        }
        this.selectedPosition = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1 || viewType == 2) {
            return new StoreItemHolder(new StoreItemView(viewGroup.getContext()));
        }
        return new ThemeItemHolder(new ThemeItemView(viewGroup.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeDetailModel model = this.items.get(position);
        if (model != null) {
            if (holder instanceof ThemeItemHolder) {
                ((ThemeItemHolder) holder).themeView.bind(position, model, this.itemListener);
            } else if (holder instanceof StoreItemHolder) {
                ((StoreItemHolder) holder).storeView.bind(model, this.itemListener);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // No payloads means a full bind. Payloads of other classes are dropped; if none are left,
        // applyPayloads gets an empty list and the row is not redrawn.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        List<ItemChangePayload> arrayList = new ArrayList<>();
        for (Object payload : payloads) {
            if (payload instanceof ItemChangePayload) {
                arrayList.add((ItemChangePayload) payload);
            }
        }
        applyPayloads(holder, arrayList);
    }

    /**
     * Merges the payloads in order, and a later non-null value replaces an earlier one:
     * [selected=true] then [selected=false] gives false. The state and progress values only
     * trigger refreshState, which reads the model. A theme row re-asks the listener for its
     * selection, while a store row uses the merged boolean.
     */
    private void applyPayloads(RecyclerView.ViewHolder holder, List<ItemChangePayload> list) {
        if (list != null && list.size() != 0) {
            Integer state = null;
            Integer progress = null;
            Boolean selected = null;
            for (ItemChangePayload next : list) {
                if (next.getState() != null) {
                    state = next.getState();
                }
                if (next.getProgress() != null) {
                    progress = next.getProgress();
                }
                if (next.getSelected() != null) {
                    selected = next.getSelected();
                }
            }
            ThemeDetailModel model = this.items.get(holder.getAdapterPosition());
            if ((progress != null || state != null) && (holder instanceof ThemeItemHolder)) {
                ((ThemeItemHolder) holder).themeView.refreshState(model);
            }
            if (selected == null) {
                return;
            }
            if (holder instanceof ThemeItemHolder) {
                ((ThemeItemHolder) holder).themeView.refreshSelection(model);
            } else if (holder instanceof StoreItemHolder) {
                ((StoreItemHolder) holder).storeView.setLockVisible(selected);
            }
        }
    }

    /**
     * State 1 marks the template as downloaded and stores its local path from TemplateDataSource.
     * State 0 marks it as downloading. Any other value only clears the downloading flag. The state
     * payload then makes the row run refreshState.
     */
    public boolean updateDownloadState(long templateId, int state) {
        int indexOfTemplateId = indexOfTemplateId(templateId);
        if (indexOfTemplateId < 0 || indexOfTemplateId >= this.items.size()) {
            return false;
        }
        EffectInfoModel effectInfoModel = this.items.get(indexOfTemplateId);
        if (state == 1) {
            effectInfoModel.setDownloading(false);
            effectInfoModel.setbNeedDownload(false);
            effectInfoModel.setDownloaded(true);
            effectInfoModel.mPath = TemplateDataSource.getTemplatePath(templateId);
        } else if (state == 0) {
            effectInfoModel.setDownloading(true);
        } else {
            effectInfoModel.setDownloading(false);
        }
        notifyItemChanged(indexOfTemplateId, new ItemChangePayload.Builder().setState(Integer.valueOf(state)).build());
        return true;
    }

    /**
     * The progress number is only put in the payload. The row shows the percentage it reads from
     * ThemeEffectStore, so that store must already hold the new value.
     */
    public boolean updateProgress(long templateId, int progress) {
        int indexOfTemplateId = indexOfTemplateId(templateId);
        if (indexOfTemplateId < 0 || indexOfTemplateId >= this.items.size()) {
            return false;
        }
        notifyItemChanged(indexOfTemplateId, new ItemChangePayload.Builder().setProgress(Integer.valueOf(progress)).build());
        return true;
    }

    /**
     * An empty or null path returns null. Otherwise returns the first item whose mPath equals the
     * path exactly.
     */
    public EffectInfoModel findItemByPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            List<ThemeDetailModel> list = this.items;
            if (list != null && !list.isEmpty()) {
                for (ThemeDetailModel next : this.items) {
                    if (TextUtils.equals(path, next.mPath)) {
                        return next;
                    }
                }
            }
        }
        return null;
    }
}
