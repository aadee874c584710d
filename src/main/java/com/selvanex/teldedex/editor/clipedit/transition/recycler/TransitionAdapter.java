/*
 * Drives a horizontal strip of transitions. Adapter position 0 is a fixed store entry, and each
 * later position p shows the TransitionDataModel entry at p - 1, so every model index is shifted
 * by one here. Taps go through selectPosition to handleItemClick. That method ignores an item
 * already downloading, starts a download for one that needs it, or selects a downloaded item and
 * reports its path to the TransitionListener. Progress and finished downloads arrive through
 * onProgressChanged and onPathChanged. Each updates the model first, then patches the visible row
 * in place or rebinds it.
 */
package com.selvanex.teldedex.editor.clipedit.transition.recycler;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.editor.clipedit.transition.TransitionAnalytics;
import com.selvanex.teldedex.editor.clipedit.transition.TransitionInfo;
import com.selvanex.teldedex.editor.clipedit.transition.TransitionListener;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TransitionAdapter extends RecyclerView.Adapter {
    /**
     * Thumbnails read from TemplateManager, keyed by template id. Soft references can be cleared
     * under memory pressure, so each read checks the reference and isRecycled before reuse.
     */
    private HashMap<Long, SoftReference<Bitmap>> bitmapCache = new HashMap<>();
    private int cornerRadius;
    private TransitionDataModel dataSource;
    private LayoutInflater inflater;
    /**
     * Must be the manager set on the RecyclerView, since adapter positions are mapped to attached
     * child views through it.
     */
    private LinearLayoutManager layoutManager;
    private OnItemSelectListener listener;
    private Context mContext;
    private TransitionListener transitionManager;

    /**
     * Handles a tap at an adapter position. It returns handleItemClick's result for data items and
     * false for the store entry. The listener gets the data index, so the store entry and the
     * first item both report 0 and differ only by the null info.
     */
    private boolean selectPosition(int index) {
        OnItemSelectListener onItemSelectListener;
        if (index == 0) {
            if (this.listener != null) {
                this.listener.onItemSelected(index, null);
            }
            this.transitionManager.onOpenStore();
            return false;
        }
        // Position 0 is the "get more" entry, data items start at 1
        int dIdx = index - 1;
        TransitionInfo dInfo = this.dataSource.getTransitionAt(dIdx);
        if (this.listener != null) {
            onItemSelectListener = this.listener;
            onItemSelectListener.onItemSelected(dIdx, dInfo);
        }
        // getTransitionAt returns null past the end of the list, and then the tap does nothing
        // more.
        if (dInfo != null) {
            return handleItemClick(dInfo);
        }
        return false;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Marks a row selected without a rebind. The child index is position minus the first visible
     * position; position 7 with 4 first visible reads child 3. With no child found, it scrolls the
     * position to the start instead, and the next bind shows the indicator from selectedPath.
     */
    private void showSelectedIndicator(int position) {
        int firstPos = this.layoutManager.findFirstVisibleItemPosition();
        View view = this.layoutManager.getChildAt(position - firstPos);
        if (view != null) {
            ImageView ivSelected = (ImageView) view.findViewById(ViewIds.bgSelected);
            if (ivSelected != null) {
                ivSelected.setVisibility(View.VISIBLE);
            }
            view.invalidate();
        } else {
            this.layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Maps the entry's direction to status views. 0 (needs download) shows the download icon and
     * hides progress, and 1 (downloaded) hides both. Any other value, such as 2 while downloading,
     * hides the icon and shows progress as a percent, so 45 becomes "45%".
     */
    private void updateStatusViews(ImageView ivDownloadStatus, LinearLayout llDownloadProgress, TextView tvDownloadProgress, int direction, int progress) {
        if (direction == 0) {
            ivDownloadStatus.setVisibility(View.VISIBLE);
        } else {
            ivDownloadStatus.setVisibility(View.GONE);
            if (direction != 1) {
                llDownloadProgress.setVisibility(View.VISIBLE);
                tvDownloadProgress.setText(progress + "%");
                return;
            }
        }
        llDownloadProgress.setVisibility(View.GONE);
    }

    /**
     * Entries with direction 2 are mid-download and are ignored, and direction 0 starts a
     * download. Any other direction counts as downloaded and becomes the selection. Returns true
     * only in that last case, even when selection is skipped or throws.
     */
    private boolean handleItemClick(TransitionInfo dInfo) {
        if (dInfo.direction == 2) {
            return false;
        }
        if (dInfo.direction == 0) {
            // markDownloading sets the shared entry to direction 2 with index 0 and returns its
            // list index, so the rebind at idx + 1 shows "0%". A result of -1 means the id is not
            // in the list, and nothing is started.
            int idx = this.dataSource.markDownloading(dInfo.templateId);
            if (idx >= 0) {
                notifyItemChanged(idx + 1);
                EffectInfoModel effectInfoModel = new EffectInfoModel();
                effectInfoModel.setbNeedDownload(dInfo.direction == 0);
                effectInfoModel.mName = dInfo.title;
                effectInfoModel.mTemplateId = dInfo.templateId;
                effectInfoModel.mPath = dInfo.iconPath;
                effectInfoModel.mThumbUrl = dInfo.effectPath;
                effectInfoModel.setmConfigureCount(dInfo.type);
                effectInfoModel.setmUrl(dInfo.extra);
                // After this, the adapter changes download state only through onProgressChanged
                // and onPathChanged.
                this.transitionManager.onEffectSelected(effectInfoModel);
            }
            return false;
        }
        try {
            // Selection needs a local path. A blank iconPath or a blocked listener leaves the
            // selection unchanged.
            if (!TextUtils.isEmpty(dInfo.iconPath) && !this.transitionManager.isSelectionBlocked()) {
                // Read before selectByPath, which resets currentIndex, so the old row can be
                // rebound to clear its indicator.
                int curIdx = this.dataSource.getCurrentIndex();
                int selectIndex = this.dataSource.selectByPath(dInfo.iconPath);
                this.transitionManager.onPathSelected(this.dataSource.getSelectedPath());
                TransitionAnalytics.trackShow(this.mContext, dInfo.title, dInfo.templateId);
                notifyItemChanged(curIdx + 1);
                showSelectedIndicator(selectIndex + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Progress of 0 and up is a percentage, -2 restores the download icon, and other negative
     * values hide both status views. The model's updateProgress turns any negative value back into
     * needs-download. Only an attached row is patched here; an off-screen row picks up the model
     * state when it is next bound.
     */
    public void onProgressChanged(long templateID, int progress) {
        int idx = this.dataSource.updateProgress(templateID, progress);
        if (idx >= 0) {
            View view = this.layoutManager.getChildAt((idx + 1) - this.layoutManager.findFirstVisibleItemPosition());
            if (view != null) {
                ImageView ivDownloadStatus = (ImageView) view.findViewById(ViewIds.iconLockId);
                LinearLayout llDownloadProgress = (LinearLayout) view.findViewById(ViewIds.llProgressId);
                TextView tvDownloadProgress = (TextView) view.findViewById(ViewIds.textDownloadProgress);
                if (ivDownloadStatus != null && llDownloadProgress != null && tvDownloadProgress != null) {
                    if (progress >= 0) {
                        ivDownloadStatus.setVisibility(View.GONE);
                        llDownloadProgress.setVisibility(View.VISIBLE);
                        tvDownloadProgress.setText(progress + "%");
                    } else {
                        if (progress == -2) {
                            ivDownloadStatus.setVisibility(View.VISIBLE);
                        } else {
                            ivDownloadStatus.setVisibility(View.GONE);
                        }
                        llDownloadProgress.setVisibility(View.GONE);
                    }
                }
                view.invalidate();
            }
        }
    }

    /**
     * markDownloaded stores the path, marks the entry downloaded, and the row is rebound. An id
     * not in the list triggers a full model reload and a rebind of every row.
     */
    public void onPathChanged(long ttIdentity, String path) {
        int idx = this.dataSource.markDownloaded(ttIdentity, path);
        if (idx >= 0) {
            notifyItemChanged(idx + 1);
            return;
        }
        this.dataSource.reload();
        notifyDataSetChanged();
    }

    private void setViewVisible(ImageView imgView, boolean visible) {
        int i = View.GONE;
        if (visible) {
            i = View.VISIBLE;
        }
        imgView.setVisibility(i);
    }

    /**
     * Lowercasing makes "None" or "NONE" match too; those show the empty-template string instead.
     * title must not be null, which bindItem ensures.
     */
    private void setNameText(TextView tvName, String title) {
        if ("none".equals(title.toLowerCase())) {
            tvName.setText(AppStringIds.strVeTemplateEmptyTitle);
        } else {
            tvName.setText(title);
        }
    }

    public void bindItem(ViewHolder holder, int position) {
        boolean selected = false;
        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).leftMargin = DimenUtils.dpToPx(position == 0 ? 10 : 0);
        if (position == 0) {
            holder.thumbImage.setImageResource(EditorDrawableIds.camIconFilterStore);
            holder.tvName.setText(AppStringIds.strTemplateGetMore);
            holder.downloadIcon.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.GONE);
            holder.selectedIndicator.setVisibility(View.GONE);
            holder.vipBadge.setVisibility(View.GONE);
            // Follows the model's ready flag, which holds hasNewTemplate from the last load.
            if (this.dataSource.getReady()) {
                holder.centerIcon.setVisibility(View.VISIBLE);
            } else {
                holder.centerIcon.setVisibility(View.GONE);
            }
        } else {
            int containerPosition = position - 1;
            TransitionInfo dInfo = this.dataSource.getTransitionAt(containerPosition);
            holder.vipBadge.setVisibility(TemplatePurchaseChecker.isVipTemplate(Long.valueOf(dInfo.templateId)) ? 0 : 8);
            holder.centerIcon.setVisibility(View.GONE);
            // Selected only when the model's selected path is non-empty and equals this entry's
            // iconPath.
            if (!(TextUtils.isEmpty(this.dataSource.getSelectedPath()) || !this.dataSource.getSelectedPath().equals(dInfo.iconPath))) {
                selected = true;
            }
            setViewVisible(holder.selectedIndicator, selected);
            TextView textView = holder.tvName;
            String name = dInfo.title;
            setNameText(textView, name == null ? "" : name);
            // The entry's index field carries the download percentage.
            updateStatusViews(holder.downloadIcon, holder.progressLayout, holder.progressText, dInfo.direction, dInfo.index);
            // The first data entry always gets the fixed 'none' thumbnail, whatever it holds.
            if (position == 1) {
                holder.thumbImage.setImageResource(EditorDrawableIds.camThumbFilterNone);
            } else if (!TextUtils.isEmpty(dInfo.effectPath)) {
                ImageLoader.loadUrl(dInfo.effectPath, holder.thumbImage);
            } else {
                Bitmap resource = null;
                HashMap<Long, SoftReference<Bitmap>> hashMap = this.bitmapCache;
                if (hashMap != null && hashMap.containsKey(Long.valueOf(dInfo.templateId))) {
                    SoftReference<Bitmap> bmpRef = this.bitmapCache.get(Long.valueOf(dInfo.templateId));
                    if (bmpRef != null) {
                        Bitmap localBmp = bmpRef.get();
                        if (localBmp != null && !localBmp.isRecycled()) {
                            resource = localBmp;
                        }
                    }
                }
                // On a miss or a cleared reference, the thumbnail is built at 71 dp square and
                // cached only when non-null, so a missing one is retried on each bind.
                if (resource == null) {
                    resource = TemplateManager.getInstance().getThumbnail(dInfo.templateId, DimenUtils.dpToPx(71.0f), DimenUtils.dpToPx(71.0f));
                    HashMap<Long, SoftReference<Bitmap>> hashMap2 = this.bitmapCache;
                    if (hashMap2 != null && resource != null) {
                        hashMap2.put(Long.valueOf(dInfo.templateId), new SoftReference<>(resource));
                    }
                }
                if (resource != null) {
                    holder.thumbImage.setImageBitmap(resource);
                    holder.thumbImage.invalidate();
                }
            }
        }
        // Captures this bind's position; each bind replaces the listener.
        holder.thumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TransitionAdapter.this.mContext == null) {
                    return;
                }
                TransitionAdapter.this.selectPosition(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the store entry at position 0.
        return this.dataSource.getCount() + 1;
    }

    public TransitionAdapter(Context context, LinearLayoutManager layoutManager, TransitionDataModel dataSource, TransitionListener transitionManager) {
        this.mContext = context.getApplicationContext();
        this.inflater = LayoutInflater.from(this.mContext);
        this.cornerRadius = DimenUtils.dipToPixel(this.mContext, 2);
        this.layoutManager = layoutManager;
        this.dataSource = dataSource;
        this.transitionManager = transitionManager;
    }

    /**
     * Serves every view type. The loading image on coverImage is set once here, not on each bind.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(LayoutIds2.editorTransitionRecyclerItemLayout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.thumbImage = (DynamicLoadingImageView) view.findViewById(ViewIds.itemCover);
        holder.thumbImage.setCornerRadius(this.cornerRadius);
        holder.centerIcon = (ImageView) view.findViewById(ViewIds.iconNewId);
        holder.selectedIndicator = (ImageView) view.findViewById(ViewIds.bgSelected);
        holder.downloadIcon = (ImageView) view.findViewById(ViewIds.iconLockId);
        holder.progressLayout = (LinearLayout) view.findViewById(ViewIds.llProgressId);
        holder.coverImage = (DynamicLoadingImageView) view.findViewById(ViewIds.bgDownloadProgressId);
        holder.progressText = (TextView) view.findViewById(ViewIds.textDownloadProgress);
        ImageLoader.loadResource(EditorDrawableIds.camFilterDownloadLoading, holder.coverImage);
        holder.tvName = (TextView) view.findViewById(ViewIds.itemName);
        holder.vipBadge = (ImageView) view.findViewById(ViewIds.ivVipFuncId);
        return holder;
    }

    /**
     * Runs the tap logic on the first entry whose iconPath matches, without notifying the
     * listener. An entry that needs download starts downloading, and an unknown path does nothing.
     */
    public void selectByPath(String selectedPath) {
        TransitionInfo dInfo = this.dataSource.findByPath(selectedPath);
        if (dInfo != null) {
            handleItemClick(dInfo);
        }
    }

    /**
     * Fields are filled by inflateViewHolder, not the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        DynamicLoadingImageView coverImage;
        ImageView downloadIcon;
        ImageView centerIcon;
        LinearLayout progressLayout;
        TextView progressText;
        ImageView selectedIndicator;
        DynamicLoadingImageView thumbImage;
        TextView tvName;
        ImageView vipBadge;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the data index and entry for an item tap, or 0 and null for the store entry.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position, TransitionInfo info);
    }
}
