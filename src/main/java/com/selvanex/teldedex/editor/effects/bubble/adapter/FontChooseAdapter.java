/*
 * Backs a RecyclerView list for choosing a subtitle font. Position 0 is an entry that shows
 * emptyLayout, position 1 is the default font, and from position 2 on each item may need a
 * download through the given TemplateDownloader. Tapping a row's add button creates or reuses a
 * FontDownloadListener for that position, stores it in downloadListeners, and starts the download.
 * The listener updates the row's progress and download icons only while its holder is still bound
 * to the same position, and on completion stores the font path, redraws, and clicks the row on the
 * user's behalf. Row clicks go to the OnItemClickListener2, and the selected position only changes
 * through setSelectedPosition.
 */
package com.selvanex.teldedex.editor.effects.bubble.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.analytics.DownloadStats;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.util.UrlUtils;
import com.selvanex.teldedex.sdk.model.editor.StoryBoardItemInfo;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.editorx.download.TemplateDownloader;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.List;

import unnamed.ColorResources;
import unnamed.EditorDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds2;
import unnamed.AppStringIds;

public class FontChooseAdapter extends RecyclerView.Adapter<FontChooseAdapter.FontViewHolder> {
    private final Context context;
    private OnItemClickListener2 itemClickListener;
    private List<StoryBoardItemInfo> mItemInfoList;
    private final TemplateDownloader templateDownloader;
    /**
     * One live download listener per list position. An entry exists from the add-button click
     * until the download fails or completes, and its presence tells bindItem that a download is
     * running for that row.
     */
    private final SparseArray<FontDownloadListener> downloadListeners = new SparseArray<>();
    /**
     * -1 matches no position, so no row is highlighted at first.
     */
    private int selectedPosition = -1;

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    /**
     * Download callback tied to one item and position. The holder it writes to is swapped by
     * setHolder when the row is rebound, so progress reaches the views currently on screen.
     */
    public class FontDownloadListener implements TemplateDownloader.DownloadListener {
        FontViewHolder holder;
        final StoryBoardItemInfo itemInfo;
        /**
         * Same instance as FontChooseAdapter.this.
         */
        final FontChooseAdapter outerAdapter = FontChooseAdapter.this;
        private int position;

        public FontDownloadListener(FontViewHolder fontViewHolder, StoryBoardItemInfo storyBoardItemInfo, int position) {
            this.holder = fontViewHolder;
            this.itemInfo = storyBoardItemInfo;
            this.position = position;
        }

        // The holder may have been rebound to another position in the meantime.
        private View getDownloadIcon() {
            FontViewHolder fontViewHolder = this.holder;
            // RecyclerView recycles holders, so a holder now bound to another row must not have
            // its icons changed by this download.
            if (fontViewHolder == null || fontViewHolder.boundPosition != this.position) {
                return null;
            }
            return this.holder.downloadIcon;
        }

        private DynamicLoadingImageView getPreviewImage() {
            DynamicLoadingImageView dynamicLoadingImageView;
            FontViewHolder fontViewHolder = this.holder;
            if (fontViewHolder == null || fontViewHolder.boundPosition != this.position) {
                dynamicLoadingImageView = null;
            } else {
                dynamicLoadingImageView = this.holder.coverImage;
            }
            return dynamicLoadingImageView;
        }

        /**
         * Called by bindItem when a row with a running download is bound to a new holder.
         */
        private void setHolder(FontViewHolder fontViewHolder) {
            this.holder = fontViewHolder;
        }

        @Override
        public void onFailed(String downloadId) {
            // Events for other ttids are ignored.
            if (downloadId.equals(this.itemInfo.mFontInfo.ttid)) {
                // Failure for this ttid is recorded, and the row goes back to showing the download
                // icon.
                DownloadStats.recordDownloadFail(FontChooseAdapter.this.context, this.itemInfo.mFontInfo.ttid, "Cover_Template_Download_Font", "editor", this.itemInfo.mFontInfo.strTitle);
                View previewImage = getPreviewImage();
                if (previewImage != null) {
                    previewImage.setVisibility(View.INVISIBLE);
                }
                View downloadIcon = getDownloadIcon();
                if (downloadIcon != null) {
                    downloadIcon.setVisibility(View.VISIBLE);
                }
                // Dropping the entry lets the next bind show the download state and the next tap
                // create a fresh listener.
                FontChooseAdapter.this.downloadListeners.remove(this.position);
            }
        }

        @Override
        public void onProgress(String downloadId, int progress) {
            // Only switches visibility so the loading view replaces the download icon; the
            // progress value is not shown.
            if (downloadId.equals(this.itemInfo.mFontInfo.ttid)) {
                View downloadIcon = getDownloadIcon();
                DynamicLoadingImageView previewImage = getPreviewImage();
                if (downloadIcon != null) {
                    downloadIcon.setVisibility(View.INVISIBLE);
                }
                if (previewImage != null) {
                    previewImage.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onCompleted(String downloadId, String dir) {
            if (downloadId.equals(this.itemInfo.mFontInfo.ttid)) {
                TemplateInfo fontInfo = this.itemInfo.mFontInfo;
                DownloadStats.recordDownloadSuccess(this.outerAdapter.context, fontInfo.ttid, "Cover_Template_Download_Font", "editor", fontInfo.strTitle, "font");
                View previewImage = getPreviewImage();
                if (previewImage != null) {
                    previewImage.setVisibility(View.GONE);
                }
                // Stores the downloaded path on the item; bindItem hides the add button and
                // download icon once mFontPath is non-empty.
                this.itemInfo.mFontPath = this.outerAdapter.templateDownloader.getFontPath(this.itemInfo.mFontInfo.ttid);
                // The redraw lets rebinds pick up the new path and the preview bitmap.
                this.outerAdapter.notifyDataSetChanged();
                this.outerAdapter.downloadListeners.remove(this.position);
                FontViewHolder fontViewHolder = this.holder;
                // Clicking the root layout sends the position through the item-click listener,
                // exactly as a tap on the row would.
                if (fontViewHolder != null && fontViewHolder.boundPosition == this.position) {
                    View rootLayout = fontViewHolder.rootLayout;
                    if (rootLayout != null) {
                        // Select the freshly downloaded font.
                        rootLayout.performClick();
                    }
                }
            }
        }
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout addButton;
        /**
         * Position this holder was last bound to; download listeners compare it with their own
         * position before touching the holder's views.
         */
        public int boundPosition;
        RelativeLayout contentLayout;
        DynamicLoadingImageView coverImage;
        ImageView downloadIcon;
        RelativeLayout emptyLayout;
        ImageView iconImage;
        TextView nameText;
        View purchaseBadge;
        RelativeLayout rootLayout;

        public FontViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Records the start with the URL's host, then registers the listener for the ttid before
     * starting, so early callbacks are not missed. Nothing happens when no downloader was given.
     */
    private void startDownload(TemplateDownloader.DownloadListener downloadListener, TemplateInfo templateInfo) {
        if (this.templateDownloader != null) {
            String host = UrlUtils.getHost(templateInfo.strUrl);
            DownloadStats.recordDownloadStart(templateInfo.ttid, templateInfo.nSize, host);
            this.templateDownloader.addDownloadListener(templateInfo.ttid, downloadListener);
            this.templateDownloader.startDownload(templateInfo.ttid);
        }
    }

    /**
     * Position 0 shows only emptyLayout; every other position shows only contentLayout.
     */
    private void updateIndicator(int position, FontViewHolder fontViewHolder) {
        fontViewHolder.emptyLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        fontViewHolder.contentLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The click handlers capture the position of this bind, so each rebind replaces them.
     */
    public void bindItem(final FontViewHolder fontViewHolder, final int position) {
        // Called only for positions below getItemCount, so the list is non-null here.
        final StoryBoardItemInfo storyBoardItemInfo = this.mItemInfoList.get(position);
        TemplateInfo templateInfo = storyBoardItemInfo.mFontInfo;
        if (templateInfo != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the badge shows only when the font must
            // still be purchased; items without font info never show it.
            boolean isNeedToPurchase = TemplatePurchaseChecker.isNeedToPurchase(templateInfo.ttid);
            View view = fontViewHolder.purchaseBadge;
            int i2 = 8;
            if (isNeedToPurchase) {
                i2 = 0;
            }
            view.setVisibility(i2);
        } else {
            fontViewHolder.purchaseBadge.setVisibility(8);
        }
        fontViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Reports the position captured at bind time, not the holder's current adapter
                // position.
                if (FontChooseAdapter.this.itemClickListener != null) {
                    FontChooseAdapter.this.itemClickListener.onItemClick(view2, position);
                }
            }
        });
        updateIndicator(position, fontViewHolder);
        fontViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Without a network only a toast is shown and no listener is created.
                if (NetworkUtils.isNetworkAvailable(FontChooseAdapter.this.context, true)) {
                    // A second tap while a download is running reuses the stored listener instead
                    // of adding another map entry.
                    FontDownloadListener fontDownloadListener = FontChooseAdapter.this.downloadListeners.get(position);
                    if (fontDownloadListener == null) {
                        // Sets the holder's bound position before creating the listener, so the
                        // listener's position check passes for this holder.
                        fontViewHolder.boundPosition = position;
                        fontDownloadListener = FontChooseAdapter.this.new FontDownloadListener(fontViewHolder, storyBoardItemInfo, position);
                        FontChooseAdapter.this.downloadListeners.append(position, fontDownloadListener);
                    }
                    FontChooseAdapter.this.startDownload(fontDownloadListener, storyBoardItemInfo.mFontInfo);
                } else {
                    ToastUtils.show(FontChooseAdapter.this.context, AppStringIds.strComMsgNetworkInactive, Toast.LENGTH_LONG);
                }
                LogUtils2.debug("FontChoose", "position: " + position);
            }
        });
        // The loading animation is loaded on every bind; it stays hidden until a download reports
        // progress.
        ImageLoader.loadResource(EditorDrawableIds.camFilterDownloadLoading, fontViewHolder.coverImage);
        FontDownloadListener fontDownloadListener = this.downloadListeners.get(position);
        fontViewHolder.boundPosition = position;
        // No stored listener means no download is running, so the loading view is hidden and the
        // download icon shown.
        if (fontDownloadListener == null) {
            fontViewHolder.coverImage.setVisibility(View.INVISIBLE);
            fontViewHolder.downloadIcon.setVisibility(View.VISIBLE);
        } else {
            // Moves the running download's callbacks to this holder.
            fontDownloadListener.setHolder(fontViewHolder);
            fontViewHolder.downloadIcon.setVisibility(View.INVISIBLE);
        }
        // The first two positions never download, so they show neither the add button nor the
        // download icon. For later positions both follow mFontPath, which overrides the
        // download-icon choice just made: for example, a running download with no path yet shows
        // the icon until onProgress hides it again.
        if (position < 2) {
            fontViewHolder.addButton.setVisibility(View.GONE);
            fontViewHolder.downloadIcon.setVisibility(View.INVISIBLE);
        } else {
            fontViewHolder.addButton.setVisibility(TextUtils.isEmpty(storyBoardItemInfo.mFontPath) ? View.VISIBLE : View.GONE);
            fontViewHolder.downloadIcon.setVisibility(TextUtils.isEmpty(storyBoardItemInfo.mFontPath) ? View.VISIBLE : View.INVISIBLE);
        }
        String label = "";
        boolean showsPreview;
        // Position 0 and 1 use fixed string resources; later positions use a preview bitmap when
        // font info exists, and otherwise the item's mFontName.
        if (position == 0) {
            label = this.context.getResources().getString(AppStringIds.strVeSubtitleFontMore);
            showsPreview = false;
        } else if (position != 1) {
            TemplateInfo templateInfo2 = storyBoardItemInfo.mFontInfo;
            if (templateInfo2 != null) {
                boolean selected = this.selectedPosition == position;
                // The downloader renders the preview in its selected or unselected form, depending
                // on whether this row is the selected one.
                fontViewHolder.iconImage.setImageBitmap(this.templateDownloader.getFontPreview(templateInfo2.ttid, selected));
                showsPreview = true;
            } else {
                label = storyBoardItemInfo.mFontName;
                showsPreview = false;
            }
        } else {
            label = this.context.getResources().getString(AppStringIds.strVeSubtitleFontDefaultName);
            showsPreview = false;
        }
        fontViewHolder.nameText.setText(label);
        // showsPreview means the preview image replaces the text, and in that case the text is left empty.
        fontViewHolder.nameText.setVisibility(showsPreview ? View.INVISIBLE : View.VISIBLE);
        fontViewHolder.iconImage.setVisibility(showsPreview ? View.VISIBLE : View.INVISIBLE);
        // The selected row's text uses the colorFf774e resource and other rows use white; rows
        // showing a preview keep the text hidden but still get a color.
        fontViewHolder.nameText.setTextColor(this.selectedPosition == position ? this.context.getResources().getColor(ColorResources.colorFf774e) : this.context.getResources().getColor(ColorResources.white));
    }

    /**
     * The list is held by reference; a null list gives a count of zero.
     */
    public FontChooseAdapter(Context context, List<StoryBoardItemInfo> list, TemplateDownloader templateDownloader) {
        this.context = context;
        this.mItemInfoList = list;
        this.templateDownloader = templateDownloader;
    }

    public FontViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(LayoutIds2.editorEffectSubtitleFontItemLayout, viewGroup, false);
        FontViewHolder fontViewHolder = new FontViewHolder(inflate);
        fontViewHolder.rootLayout = (RelativeLayout) inflate.findViewById(ViewIds.rlFontItemLayoutId);
        fontViewHolder.emptyLayout = (RelativeLayout) inflate.findViewById(ViewIds.rlSubtitleFontAddLocalLayout);
        fontViewHolder.contentLayout = (RelativeLayout) inflate.findViewById(ViewIds.rlSubtitleFontItemLayout);
        fontViewHolder.addButton = (RelativeLayout) inflate.findViewById(ViewIds.rlSubtitleFontItemDownloadLayout);
        fontViewHolder.coverImage = (DynamicLoadingImageView) inflate.findViewById(ViewIds.divFontDownloadProgress);
        fontViewHolder.downloadIcon = (ImageView) inflate.findViewById(ViewIds.ivFontDownloadFlagId);
        fontViewHolder.nameText = (TextView) inflate.findViewById(ViewIds.tvFontItemNameId);
        fontViewHolder.iconImage = (ImageView) inflate.findViewById(ViewIds.ivFontItemId);
        fontViewHolder.purchaseBadge = inflate.findViewById(ViewIds.ivVipId);
        return fontViewHolder;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Returns null for a null list or an out-of-range position.
     */
    public Object getItem(int position) {
        List<StoryBoardItemInfo> list = this.mItemInfoList;
        if (list != null && position >= 0 && position < list.size()) {
            return this.mItemInfoList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        List<StoryBoardItemInfo> list = this.mItemInfoList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public void setItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Does not redraw; the caller must notify the adapter for the highlight and preview to update.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(FontViewHolder fontViewHolder, int position) {
        bindItem(fontViewHolder, position);
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }
}
