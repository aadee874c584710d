/*
 * Feeds a RecyclerView with the effect items of one scene and draws each row's thumbnail, download
 * flag or progress, VIP badge and selection frame. A tap either starts a download or selects a
 * ready item and reports it to the listener. The download callback, created in the constructor,
 * updates progress text in place through ItemViewProvider. When a download finishes, the callback
 * marks the item ready, makes it the selection and reports it. Items being downloaded are cached
 * in itemsById, filled on tap or through loadItem, and dropped when the download finishes.
 * Selection changes redraw the previous and new rows with an empty-string payload, so only
 * bindItemViews runs for them; destroy() unregisters the download listener.
 */
package com.selvanex.teldedex.editor.effects.fx;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.editor.export2.ExportUtils;
import com.selvanex.teldedex.template.effect.EffectDownloadManager;
import com.selvanex.teldedex.template.effect.TemplateCallback;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ColorResources;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class EffectAdapter extends RecyclerView.Adapter {

    /**
     * Resolves a template id to an item when a download callback arrives for an id not yet in
     * itemsById; a null result makes the callback ignore the event.
     */
    public abstract static class ItemLookup {
        public abstract EffectItem findItem(long templateId);
    }

    /**
     * Maps an adapter position to the row view currently showing it, so progress text can change
     * without a rebind; return null when no row is attached at that position.
     */
    public abstract static class ItemViewProvider {
        public abstract View getItemView(int position);

        /**
         * Returns null when no row is attached, and setProgressText then does nothing.
         */
        public final TextView findProgressView(int position) {
            View view = getItemView(position);
            if (view == null) {
                return null;
            }

            TextView tvDownloadProcess = (TextView) view.findViewById(ViewIds.tvDownloadProcess);
            return tvDownloadProcess;
        }
    }


    private static final int itemLayoutId = LayoutIds2.editorEffectFxRecyclerItemCategoryGroupDetail;
    private Context context;
    private List<EffectItem> items;
    // key: template id, value: FX item
    private Map<Long, EffectItem> itemsById = new HashMap<>();

    private ItemLookup itemLookup;

    private SelectionListener<EffectItem> listener;
    private EffectItem selectedItem; // item which user selected
    private EffectItem highlightedItem; // previously selected item, refreshed when the selection changes
    /**
     * Set by setSceneItems; loadItem caches lookup results only when their scene code equals this
     * value.
     */
    private String sceneCode;
    private EffectDownloadManager downloader;

    public void setListener(SelectionListener<EffectItem> listener) {
        this.listener = listener;
    }


    /**
     * Full bind. It stores the position on the item, because the download callbacks use it later
     * to find the row. Thumbnail order: remote thumbnail URL, then the template's local icon file
     * if it exists, then the in-memory bitmap; if none exists, the image view keeps whatever it
     * showed before. The click listener is installed only here, not in the payload path.
     */
    public void bindItem(EffectViewHolder viewHolder, final int position) {

        final EffectItem item = items.get(position);
        item.setPosition(position);
        bindItemViews(viewHolder, item);

        final EffectInfoModel model = item.getModel();

        DynamicLoadingImageView ivThumb = (DynamicLoadingImageView) viewHolder.findView(ViewIds.ivThumbId);

        if (!TextUtils.isEmpty(item.getThumbUrl())) {
            String url = item.getThumbUrl();
            ImageLoader.loadImage(url, ivThumb);
        } else {
            String iconPath = TemplateManager.getInstance().getTemplateExternalFile(model.mTemplateId, 0, 3);
            if (!FileUtils.fileExists(iconPath)) {
                if (item.getBitmap() != null) {
                    ivThumb.setImageBitmap(item.getBitmap());
                }
            } else {
                ImageLoader.loadImage(iconPath, ivThumb);
            }
        }

        final View downloadFlag = viewHolder.findView(ViewIds.ivDownloadFlag);

        // A tap on an item that is already downloading still moves selectedItem, but nothing else
        // happens. A tap on an item that needs a download caches it, starts the download and hides
        // the flag; the selection is completed later in onDownloadFinish. A tap on a ready item
        // redraws the rows and notifies the listener.
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selection becomes the previous one, so that refreshSelection can
                // redraw the row losing its frame.
                highlightedItem = selectedItem;
                int oldSelectedPosition = item.getPosition();
                selectedItem = item;
                if (model.isDownloading()) {
                    return;
                }
                if (model.isbNeedDownload()) {
                    // Cached here so the progress and finish callbacks find this item even if
                    // ItemLookup would not return it.
                    itemsById.put(model.mTemplateId, item);
                    downloader.applyEffect(model, "fx");
                    downloadFlag.setVisibility(View.GONE);
                    notifyItemChanged(oldSelectedPosition, "");
                    return;
                }

                // selectedItem was just set to the tapped item, so this redraws the tapped row and
                // the previously selected one.
                if (selectedItem != null) {
                    refreshSelection(selectedItem.getPosition(), true);
                }

                if (listener != null) {
                    listener.onSelected(item);
                }
            }
        });

    }


    /**
     * The empty-string payload sent by this class's notifyItemChanged calls leads to the partial
     * branch. That branch keeps the thumbnail and click listener from the last full bind and
     * redraws only the state views.
     */
    public void bindItemWithPayload(EffectViewHolder viewHolder, final int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindItem(viewHolder, position);
        } else {
            final EffectItem item = items.get(position);
            item.setPosition(position);
            bindItemViews(viewHolder, item);
        }
    }

    /**
     * Downloading: the flag is hidden and the progress text shows the stored percent. Otherwise,
     * the flag is visible only when a download is still needed, and the progress text is removed
     * from layout.
     */
    private void bindItemViews(EffectViewHolder viewHolder, final EffectItem item) {
        final EffectInfoModel model = item.getModel();
        long templateId = model.mTemplateId;
        final View downloadFlag = viewHolder.findView(ViewIds.ivDownloadFlag);
        final TextView tvDownloadProcess = (TextView) viewHolder.findView(ViewIds.tvDownloadProcess);
        ImageView ivVip = (ImageView) viewHolder.findView(ViewIds.ivVipFuncId);
        if (model.isDownloading()) {
            downloadFlag.setVisibility(View.INVISIBLE);
            tvDownloadProcess.setVisibility(View.VISIBLE);
            setProgressText(tvDownloadProcess, item.getProgress());
        } else {
            if (model.isbNeedDownload()) {
                downloadFlag.setVisibility(View.VISIBLE);
            } else {
                downloadFlag.setVisibility(View.INVISIBLE);
            }
            tvDownloadProcess.setVisibility(View.GONE);
        }

        // The VIP badge is shown when ExportUtils.isSupported accepts the lower-cased template id
        // string.
        boolean isVip = ExportUtils.isSupported(EffectIdHelper.getTemplateIdString(templateId).toLowerCase());
        if (isVip) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }

        AppCompatImageView ivThumb = (DynamicLoadingImageView) viewHolder.findView(ViewIds.ivThumbId);
        // 特效 选中外框背景设置
        int shapeResId = ColorResources.transparent;
        // The frame needs both a matching template id and a model that no longer needs a download.
        // So an item selected by a tap while its download is pending shows no frame until
        // onDownloadFinish clears its need-download flag.
        if (selectedItem != null) {
            EffectInfoModel selectedModel = selectedItem.getModel();
            if (!model.isbNeedDownload()) {
                if (selectedModel.mTemplateId == templateId) {
                    shapeResId = EditorDrawableIds.editorShapeFxChosenState;
                }
            }
        }

        ivThumb.setBackgroundResource(shapeResId);
    }


    /**
     * Passing needNotify false updates the selection without redrawing, leaving the rows to pick
     * it up at their next bind.
     */
    public void setSelectedItem(EffectItem selectedItem, boolean needNotify) {
        this.selectedItem = selectedItem;
        if (needNotify) {
            notifyDataSetChanged();
        }
    }

    public EffectAdapter(Context context, final ItemViewProvider itemViewProvider, final ItemLookup itemLookup) {
        this.context = context;
        this.itemLookup = itemLookup;
        downloader = new EffectDownloadManager(context, new TemplateCallback() {
            @Override
            public void onProgress(long templateId, int progress) {

                // loadItem may return an item from another scene without caching it; a null result
                // means no item is known, so the report is ignored.
                EffectItem item = loadItem(templateId);
                if (item == null) {
                    return;
                }
                // Reports lower than the stored value are dropped so the text never moves
                // backwards; with 40 stored, a report of 35 is ignored and 40 stays shown.
                if (progress < item.getProgress()) {
                    return;
                }

                item.setProgress(progress);
                // The text is written straight into the attached row. refreshSelection(false) then
                // also requeues a payload redraw of the previous selection and this row.
                TextView progressView = itemViewProvider.findProgressView(item.getPosition());
                setProgressText(progressView, item.getProgress());
                refreshSelection(item.getPosition(), false);

            }

            @Override
            public void onDownloadStart(Long templateId) {
                EffectItem item = loadItem(templateId);
                if (item == null) {
                    return;
                }
                EffectInfoModel model = item.getModel();
                if (model != null) {
                    model.setDownloading(true);
                }
            }

            @Override
            public void onDownloadFinish(Long templateId) {
                EffectItem item = loadItem(templateId);
                // Removed before the null check, so the cache entry is dropped even when the item
                // cannot be resolved.
                itemsById.remove(templateId);
                if (item == null) {
                    return;
                }
                EffectInfoModel model = item.getModel();
                if (model != null) {
                    model.setDownloading(false);
                    model.setDownloaded(true);
                    model.setbNeedDownload(false);
                }

                // A finished download becomes the selection, like a click on a ready item would,
                // and the listener is told. When the tap already made it the selection, the row
                // that the tap saved as previously selected is the one to redraw.
                if (selectedItem != item) {
                    highlightedItem = selectedItem;
                }
                selectedItem = item;
                // needNotify is true here, but selectedItem was just set, so the fallback inside
                // refreshSelection does not apply.
                refreshSelection(item.getPosition(), true);

                if (listener != null) {
                    listener.onSelected(item);
                }
            }

            @Override
            public void onDownloadFailed(Long templateId) {
                // Looks only in the cache, not through ItemLookup. The model is reset to
                // need-download and progress to 0, so the next bind of the row shows the download
                // flag again.
                EffectItem item = itemsById.get(templateId);
                if (item == null) {
                    return;
                }
                EffectInfoModel model = item.getModel();
                if (model != null) {
                    model.setDownloading(false);
                    model.setbNeedDownload(true);
                    model.setDownloaded(false);
                }
                item.setProgress(0);
            }

            @Override
            public void onDownloadCancel(Long templateId) {

            }
        });


    }

    /**
     * Does nothing until a list has been set. Redraws the previous-selection row and the given
     * position with an empty payload, so only bindItemViews runs. With needNotify true and no
     * selection, the item at an in-range position becomes the selection.
     */
    private void refreshSelection(int position, boolean needNotify) {

        if (items == null) {
            return;
        }

        if (highlightedItem != null) {
            notifyItemChanged(highlightedItem.getPosition(), "");
        }

        if (needNotify) {
            if (selectedItem == null && items.size() > position && position >= 0) {
                selectedItem = items.get(position);
            }
        }

        notifyItemChanged(position, "");
    }


    public EffectViewHolder createHolder(ViewGroup parent, int viewType) {

        return new EffectViewHolder(LayoutInflater.from(context).inflate(itemLayoutId, parent, false));
    }

    /**
     * Matches by model path, not identity. Returns -1 for a null item, a null model, an empty
     * path, or no match, and skips null entries and entries without a model.
     */
    public int indexOfItem(EffectItem item) {
        if (item == null || item.getModel() == null || TextUtils.isEmpty(item.getModel().mPath)) {
            return -1;
        }

        if (getItemCount() <= 0) {
            return -1;
        }

        for (int i = 0; i < getItemCount(); i++) {
            EffectItem searchItem = items.get(i);
            if (searchItem == null) {
                continue;
            }
            if (searchItem.getModel() == null) {
                continue;
            }
            if (item.getModel().mPath.equals(searchItem.getModel().mPath)) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Cache first, then ItemLookup. A looked-up item is cached only when sceneCode is non-empty
     * and equals the item's scene code; an item from another scene is still returned but not kept.
     */
    private EffectItem loadItem(long templateId) {
        EffectItem item = itemsById.get(templateId);
        if (item == null) {
            item = itemLookup.findItem(templateId);
            if (item != null && !TextUtils.isEmpty(sceneCode) && sceneCode.equals(item.getSceneCode())) {
                itemsById.put(templateId, item);
            }
        }
        return item;
    }

    private void setProgressText(TextView textView, int progress) {
        if (textView == null) {
            return;
        }
        // A progress of 42 is shown as "42%".
        String progressValue = progress + "%";
        textView.setText(progressValue);
    }

    public void destroy() {
        if (this.downloader != null) {
            downloader.unregisterListener();
        }
    }


    /**
     * sceneCode changes even for a null or empty list, but then the old items and rows stay as
     * they were. Otherwise the list is copied, so later changes to the caller's list do not reach
     * the adapter.
     */
    public void setSceneItems(String sceneCode, List<EffectItem> items) {
        this.sceneCode = sceneCode;

        if (items == null || items.isEmpty()) {
            return;
        }

        if (this.items == null) {
            this.items = new ArrayList<>(items);
        } else {
            this.items.clear();
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((EffectViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Payload overload that RecyclerView calls for partial updates; it routes to
     * bindItemWithPayload.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayload((EffectViewHolder) holder, position, payloads);
    }
}
