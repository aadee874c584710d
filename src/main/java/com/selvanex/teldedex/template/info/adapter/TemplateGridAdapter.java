/*
 * Feeds a ListView in which each row shows up to three TemplateItems from one list, so row i
 * covers items 3i to 3i+2. getView inflates a row once, keeps a RowHolder with three
 * GridItemHolders as the row's tag, and binds each holder to its item. The source value picks the
 * mode: 0 shows download-or-apply buttons that use TemplateDownloader, and 1 shows a delete action
 * for local files. Holders report to a Handler given through setHandler. A delete also updates
 * StyleCatHelper.storyBoardItems, the caller's data list and the OnItemDeleteListener.
 */
package com.selvanex.teldedex.template.info.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.sdk.editor.manager.EditorDataManager;
import com.selvanex.teldedex.sdk.model.editor.StoryBoardItemInfo;
import com.selvanex.teldedex.template.data.DownloadCallback;
import com.selvanex.teldedex.template.data.OnItemDeleteListener;
import com.selvanex.teldedex.template.data.TemplateDownloader;
import com.selvanex.teldedex.template.data.TemplateItem;
import com.selvanex.teldedex.template.data.TemplatePathUtils;
import com.selvanex.teldedex.template.util.MediaFileUtils2;
import com.selvanex.teldedex.template.util.StyleCatHelper;
import com.selvanex.teldedex.template.widget.GroupHeader;
import com.selvanex.teldedex.template.widget.TemplateGroupHeader;
import com.selvanex.teldedex.ui.dialog.DialogBuilderFactory;
import com.selvanex.teldedex.ui.view.RoundImageView;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TemplateGridAdapter extends BaseAdapter {

    /**
     * Each GridItemHolder gets this handler only when its row is first inflated. Tapping Apply
     * sends it message 36880 with a file path, and a successful download sends it 36881.
     */
    private Handler mHandler;
    /**
     * The list is held by reference, not copied, so deleting an item also removes it from the list
     * the caller passed in.
     */
    private List<TemplateItem> dataList;
    private OnItemDeleteListener listener;
    private LayoutInflater inflater;
    private Context mContext = null;
    /**
     * 0 selects the download layout and its controls, and 1 selects the delete layout. The value
     * is fixed at construction.
     */
    private int source = 0;
    private int itemLayoutRes;
    /**
     * One buffer is reused by every getRowItems call, so a row list that was returned is
     * overwritten by the next call.
     */
    List<TemplateItem> rowItems = new ArrayList();

    /**
     * Holds the views of one inflated row and is stored as the row view's tag, so a recycled row
     * skips the findViewById lookups.
     */
    public class RowHolder {
        RelativeLayout row1Layout;
        RelativeLayout row2Layout;
        RelativeLayout row3Layout;
        GridItemHolder holder1;
        GridItemHolder holder2;
        GridItemHolder holder3;
        LinearLayout rowLayout;
        ImageView image1;
        ImageView image2;
        TemplateGroupHeader templateHeader;
        GroupHeader groupHeader;

        public RowHolder() {
        }

    }

    /**
     * Binds one cell of a row. The holder is reused for whatever item lands in that cell when the
     * row is recycled, so download callbacks compare item against the item they started with.
     */
    public class GridItemHolder {
        TemplateItem item;
        Handler mHandler;
        int length;
        ImageView maskImage;
        TextView titleView;
        RelativeLayout maskLayout;
        RelativeLayout iconLayout;
        ImageView imgIcon;
        int width;
        int cornerRadiusDp = 14;
        ProgressBar progressBar;
        RelativeLayout downloadLayout;
        Button downloadButton;

        /**
         * A cell is a third of the screen width minus 14dp. For example, a 1080 px screen at
         * density 3 gives 360 - 42 = 318 px, and the icon is 13/18 of that, 229 px after
         * truncation.
         */
        public GridItemHolder(Context context, RelativeLayout rl) {
            int itemWidth = TemplateGridAdapter.getItemWidth(context, 14);
            this.length = itemWidth;
            this.width = itemWidth;
            this.iconLayout = (RelativeLayout) rl.findViewById(ViewIds.template_caption_grid_layout_icon);
            this.maskLayout = (RelativeLayout) rl.findViewById(ViewIds.itemLayout);
            setViewSize(this.iconLayout, this.width, this.width);
            int source = TemplateGridAdapter.getSource(TemplateGridAdapter.this);
            if (source == 0) {
                this.imgIcon = (RoundImageView) rl.findViewById(ViewIds.template_caption_grid_img_icon);
                this.downloadButton = (Button) rl.findViewById(ViewIds.template_caption_grid_btn_update);
                this.maskImage = (ImageView) rl.findViewById(ViewIds.info_list_item_img_mask);
                this.progressBar = (ProgressBar) rl.findViewById(ViewIds.progressbarLoading);
                this.downloadLayout = (RelativeLayout) rl.findViewById(ViewIds.rl_download_button);
                int width = (int) (((this.width * 1.0f) * 13.0f) / 18.0f);
                setViewSize(this.imgIcon, width, width);
                setViewSize(this.downloadLayout, this.width, -1);
            } else if (source == 1) {
                this.titleView = (TextView) rl.findViewById(ViewIds.textDelete);
                this.imgIcon = (RoundImageView) rl.findViewById(ViewIds.imgIcon);
                int i = this.width;
                int width2 = (int) (((i * 1.0f) * 13.0f) / 18.0f);
                setViewSize(this.imgIcon, width2, width2);
                setViewSize(this.titleView, this.width, -1);
            }
            // Cells of any other source find no icon, so bind later only records the item.
            ImageView imageView = this.imgIcon;
            if (imageView != null) {
                ((RoundImageView) imageView).setCornerRadius(DimenUtils.dpToPxFloat(context, 7.0f));
                this.imgIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }

        public void showMask() {
            RelativeLayout relativeLayout = this.maskLayout;
            if (relativeLayout != null) {
                // 0 is View.VISIBLE.
                relativeLayout.setVisibility(0);
            }
        }

        /**
         * The item is stored even when it is null. The click listeners are set again on every
         * bind, so a recycled cell acts on its new item.
         */
        public void bind(TemplateItem templateItem) {
            this.item = templateItem;
            if (templateItem == null || this.imgIcon == null) {
                return;
            }
            ImageLoader.loadImage(getContext(TemplateGridAdapter.this), this.item.previewUrl, this.imgIcon);
            updateDownloadState(this.item.previewUrl);
        }

        public void updateDownloadState(String path) {
            Button button = this.downloadButton;
            if (button != null) {
                // Clears any background left by the progress display before the state for the
                // current source is drawn.
                button.setBackgroundColor(0);
            }
            if (TemplateGridAdapter.getSource(TemplateGridAdapter.this) == 1) {
                // In delete mode the path is used as a local file path.
                final File file = new File(path);
                TextView textView = this.titleView;
                if (textView == null) {
                    return;
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the file is missing, the tap does nothing.
                        if (file.exists()) {
                            String string = getContext(TemplateGridAdapter.this).getResources().getString(AppStringIds.strVeSticker);
                            DialogBuilderFactory.newBuilder(getContext(TemplateGridAdapter.this)).content(getContext(TemplateGridAdapter.this).getResources().getString(AppStringIds.strTemplateDeleteTitle, string)).negativeText(AppStringIds.strComCancel).positiveText(AppStringIds.strComOk).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction action) {
                                    if (StyleCatHelper.storyBoardItems != null) {
                                        int size = StyleCatHelper.storyBoardItems.size();
                                        ArrayList arrayList = new ArrayList(StyleCatHelper.storyBoardItems);
                                        Collections.copy(arrayList, StyleCatHelper.storyBoardItems);
                                        // Reads from the copy and removes from the shared list
                                        // walking backwards, so removing index i never shifts the
                                        // indexes still to be checked. Every entry with this path
                                        // is removed, not just the first.
                                        for (int i = size - 1; i >= 0; i--) {
                                            if (file.getAbsolutePath().equals(((StoryBoardItemInfo) arrayList.get(i)).mEffectInfo.mPath)) {
                                                StyleCatHelper.storyBoardItems.remove(i);
                                            }
                                        }
                                        arrayList.clear();
                                    }
                                    file.delete();
                                    // Marks the list as changed in PreferenceStore; the same key
                                    // is set after a successful download.
                                    PreferenceStore.getInstance().putBoolean("giphy_list_change_flag", true);
                                    if (getDataList(TemplateGridAdapter.this) != null) {
                                        // This removes from the caller's own list, so every later
                                        // item moves back one cell.
                                        getDataList(TemplateGridAdapter.this).remove(GridItemHolder.this.item);
                                    }
                                    if (getListener(TemplateGridAdapter.this) != null) {
                                        getListener(TemplateGridAdapter.this).onItemDeleted(GridItemHolder.this.item);
                                    }
                                    // The adapter then rebuilds its rows from the shorter list,
                                    // and getCount may drop by one row: 4 items (2 rows) become 3
                                    // (1 row).
                                    TemplateGridAdapter.this.notifyDataSetChanged();
                                    EditorDataManager.getInstance().notifyDataChanged();
                                }
                            }).build().show();
                        }
                    }
                });
                return;
            }
            if (TemplateGridAdapter.getSource(TemplateGridAdapter.this) == 0) {
                // A template counts as downloaded when the local path derived from its preview URL
                // exists.
                final File file2 = new File(TemplatePathUtils.getLocalPath(this.item.previewUrl));
                if (this.downloadButton == null) {
                    return;
                }
                if (file2.exists()) {
                    Button button2 = this.downloadButton;
                    if (button2 != null) {
                        button2.setVisibility(0);
                    }
                    this.downloadButton.setBackgroundResource(EditorDrawableIds.editorSelectorGiphyBtnBlueBg);
                    this.downloadButton.setText(AppStringIds.strTemplateStateApply);
                    this.progressBar.setProgress(0);
                    this.downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GridItemHolder.this.mHandler != null) {
                                // Sends the absolute local path as the message object with code
                                // 36880. Without a handler the tap does nothing.
                                GridItemHolder.this.mHandler.sendMessage(GridItemHolder.this.mHandler.obtainMessage(36880, file2.getAbsolutePath()));
                            }
                        }
                    });
                    return;
                }
                // The file is not there yet, so the cell shows the Download state.
                this.downloadButton.setBackgroundResource(EditorDrawableIds.v5XiaoyingTemplateBtnYellowSelector);
                this.downloadButton.setText(AppStringIds.strTemplateStateDownload);
                this.downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no network, only a toast is shown and no download starts.
                        if (NetworkUtils.isNetworkAvailable(getContext(TemplateGridAdapter.this), false)) {
                            // Set before the download starts and cleared when it succeeds or
                            // fails.
                            final TemplateItem downloadItem = GridItemHolder.this.item;
                            downloadItem.isDownloading = true;
                            if (GridItemHolder.this.progressBar != null) {
                                GridItemHolder.this.progressBar.setProgress(0);
                            }
                            // The holder's handler is also passed to the downloader.
                            TemplateDownloader.getInstance().download(getContext(TemplateGridAdapter.this), GridItemHolder.this.item, new DownloadCallback() {
                                private long startTime = 0;

                                @Override
                                public void onSuccess(String downloadedPath) {
                                    if (StyleCatHelper.storyBoardItems != null) {
                                        // When the list is not empty, a new storyboard entry is
                                        // added only if the last entry has an effect with a
                                        // different path, so the same file is not added twice in a
                                        // row. An empty list always gets the entry.
                                        if (StyleCatHelper.storyBoardItems.size() > 0) {
                                            List<StoryBoardItemInfo> itemList = StyleCatHelper.storyBoardItems;
                                            EffectInfoModel effectInfoModel = itemList.get(itemList.size() - 1).mEffectInfo;
                                            if (effectInfoModel != null && !effectInfoModel.mPath.equals(downloadedPath)) {
                                                StyleCatHelper.storyBoardItems.add(MediaFileUtils2.createStoryBoardItem(downloadedPath));
                                            }
                                        } else {
                                            StyleCatHelper.storyBoardItems.add(MediaFileUtils2.createStoryBoardItem(downloadedPath));
                                        }
                                    }
                                    // The cell is not redrawn here; this path only clears the
                                    // flag, sets the preference and sends 36881.
                                    downloadItem.isDownloading = false;
                                    PreferenceStore.getInstance().putBoolean("giphy_list_change_flag", true);
                                    if (GridItemHolder.this.mHandler != null) {
                                        GridItemHolder.this.mHandler.sendEmptyMessage(36881);
                                    }
                                    long elapsedMillis = (System.currentTimeMillis() - this.startTime) + 500;
                                    long elapsedSeconds = elapsedMillis / 1000;
                                }

                                @Override
                                public void onFailed() {
                                    // The cell goes back to its Download state, unless it now shows
                                    // another item, and the failure is shown.
                                    downloadItem.isDownloading = false;
                                    if (GridItemHolder.this.item == downloadItem) {
                                        if (GridItemHolder.this.progressBar != null) {
                                            GridItemHolder.this.progressBar.setProgress(0);
                                        }
                                        updateDownloadState(downloadItem.previewUrl);
                                    }
                                    ToastUtils.show(getContext(TemplateGridAdapter.this), AppStringIds.STR_COM_MSG_DOWNLOAD_FAILED, 1);
                                }

                                @Override
                                public void onStart() {
                                    LogUtils2.log("gifUrl", GridItemHolder.this.item.gifUrl);
                                    // Start time used by the elapsed-time computation in
                                    // onSuccess.
                                    this.startTime = System.currentTimeMillis();
                                }

                                @Override
                                public void onProgress(int progress, String message) {
                                    // Progress for an item this cell no longer shows is dropped,
                                    // so a recycled cell never shows another item's percentage.
                                    if (GridItemHolder.this.item != downloadItem) {
                                        return;
                                    }
                                    if (GridItemHolder.this.progressBar != null) {
                                        GridItemHolder.this.progressBar.setProgress(progress);
                                    }
                                    GridItemHolder.this.downloadButton.setBackgroundColor(0);
                                    // For example, progress 42 shows "42%" on the now transparent
                                    // button.
                                    GridItemHolder.this.downloadButton.setText(progress + "%");
                                    LogUtils2.log("process", progress + message);
                                }
                            }, GridItemHolder.this.mHandler);
                            return;
                        }
                        ToastUtils.show(getContext(TemplateGridAdapter.this), AppStringIds.strComMsgNetworkInactive, 1);
                    }
                });
            }
        }

        public void hideMask() {
            RelativeLayout relativeLayout = this.maskLayout;
            if (relativeLayout != null) {
                // 8 is View.GONE; this hides the cell's item layout, which getView uses for empty
                // trailing cells.
                relativeLayout.setVisibility(8);
            }
        }

        public void setHandler(Handler handler) {
            // Only affects clicks after this call; the click listeners read mHandler when tapped.
            this.mHandler = handler;
        }

        /**
         * The cast requires the view to sit inside a RelativeLayout. Width is always set, and a
         * height of -1 keeps the current height rather than meaning MATCH_PARENT.
         */
        public final void setViewSize(View view, int width, int height) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            if (height != -1) {
                layoutParams.height = height;
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * This and the other static accessors let the inner holder classes reach the adapter's fields.
     */
    public static Context getContext(TemplateGridAdapter templateGridAdapter) {
        return templateGridAdapter.mContext;
    }

    public void setListener(OnItemDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses the row layout from source; any other source leaves itemLayoutRes at 0.
     */
    public TemplateGridAdapter(Context context, List<TemplateItem> list, int source) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = list;
        this.source = source;
        if (source != 0) {
            if (source != 1) {
                return;
            }
            this.itemLayoutRes = LayoutIds2.v4_xiaoying_com_template_mgr_list_item;
        } else {
            this.itemLayoutRes = LayoutIds2.v5_xiaoying_giphy_list_item;
        }
    }

    public static int getSource(TemplateGridAdapter templateGridAdapter) {
        return templateGridAdapter.source;
    }

    public static int getItemWidth(Context context, int marginDp) {
        // The screen width is divided by three with integer division before the margin is
        // subtracted.
        return (ScreenMetrics.getInstance().screenWidth / 3) - DimenUtils.dpToPx(context, marginDp);
    }

    public static List getDataList(TemplateGridAdapter templateGridAdapter) {
        return templateGridAdapter.dataList;
    }

    public static OnItemDeleteListener getListener(TemplateGridAdapter templateGridAdapter) {
        return templateGridAdapter.listener;
    }

    // Each row holds up to three items.
    public List<TemplateItem> getRowItems(int i) {
        // When the list is null or i is past the last row, the buffer is returned unchanged and
        // still holds the previous row.
        if (this.dataList != null && i < getCount()) {
            this.rowItems.clear();
            for (int column = 0; column < 3; column++) {
                // For example, with 7 items row 2 reads index 6, then stops at 7, giving one item.
                int index = (i * 3) + column;
                if (index >= this.dataList.size()) {
                    break;
                }
                TemplateItem templateItem = this.dataList.get(index);
                this.rowItems.add(templateItem);
            }
        }
        return this.rowItems;
    }

    @Override
    public int getCount() {
        List<TemplateItem> list = this.dataList;
        int i = 0;
        if (list != null) {
            int size = list.size();
            // Rounds up: 7 items give 7/3 = 2 full rows plus one partial row, 3 in all. 6 items
            // give exactly 2, and a null list gives 0.
            int size2 = this.dataList.size() / 3;
            if (size % 3 > 0) {
                i = 1;
            }
            return size2 + i;
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the shared buffer, so the result is only valid until the next row lookup.
        return getRowItems(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RowHolder rowHolder;
        List<TemplateItem> rowItems = getRowItems(i);
        if (view == null) {
            // Inflated without a parent, so the root's layout_* attributes from the row layout are
            // not applied.
            view = this.inflater.inflate(this.itemLayoutRes, (ViewGroup) null);
            rowHolder = new RowHolder();
            int currentSource = this.source;
            if (currentSource == 0) {
                rowHolder.templateHeader = (TemplateGroupHeader) view.findViewById(ViewIds.clip_title);
            } else if (currentSource == 1) {
                rowHolder.groupHeader = (GroupHeader) view.findViewById(ViewIds.clip_title);
            }
            rowHolder.rowLayout = (LinearLayout) view.findViewById(ViewIds.gridview);
            rowHolder.row1Layout = (RelativeLayout) view.findViewById(ViewIds.clipLayout01);
            rowHolder.row2Layout = (RelativeLayout) view.findViewById(ViewIds.clipLayout02);
            rowHolder.row3Layout = (RelativeLayout) view.findViewById(ViewIds.clipLayout03);
            rowHolder.image1 = (ImageView) view.findViewById(ViewIds.topLayoutId);
            rowHolder.image2 = (ImageView) view.findViewById(ViewIds.bottomLayout);
            rowHolder.holder1 = new GridItemHolder(this.mContext, rowHolder.row1Layout);
            rowHolder.holder2 = new GridItemHolder(this.mContext, rowHolder.row2Layout);
            rowHolder.holder3 = new GridItemHolder(this.mContext, rowHolder.row3Layout);
            // Holders get the handler only here, at inflation. A handler set after rows exist does
            // not reach them, and a null handler is left unset.
            Handler handler = this.mHandler;
            if (handler != null) {
                rowHolder.holder1.setHandler(handler);
                rowHolder.holder2.setHandler(this.mHandler);
                rowHolder.holder3.setHandler(this.mHandler);
            }
            view.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) view.getTag();
        }
        // A recycled view with no RowHolder tag is returned as it is.
        if (rowHolder == null) {
            return view;
        }
        // Group headers are always hidden in this grid.
        TemplateGroupHeader templateGroupHeader = rowHolder.templateHeader;
        if (templateGroupHeader != null) {
            templateGroupHeader.setVisibility(8);
        }
        GroupHeader groupHeader = rowHolder.groupHeader;
        if (groupHeader != null) {
            groupHeader.setVisibility(8);
        }
        if (rowItems != null) {
            // The checks run one after another, so the last one that applies decides the masks. 1
            // item shows cell 1 and hides cells 2 and 3, 2 items show cells 1 and 2, and 3 items
            // show all three. Hidden cells keep their old binding, and an empty row changes
            // nothing.
            if (rowItems.size() > 0) {
                rowHolder.holder1.bind(rowItems.get(0));
                rowHolder.holder1.showMask();
                rowHolder.holder2.hideMask();
                rowHolder.holder3.hideMask();
            }
            if (rowItems.size() > 1) {
                rowHolder.holder2.bind(rowItems.get(1));
                rowHolder.holder1.showMask();
                rowHolder.holder2.showMask();
                rowHolder.holder3.hideMask();
            }
            if (rowItems.size() > 2) {
                rowHolder.holder3.bind(rowItems.get(2));
                rowHolder.holder1.showMask();
                rowHolder.holder2.showMask();
                rowHolder.holder3.showMask();
            }
        }
        return view;
    }

    public void setDataList(List<TemplateItem> list) {
        // Only swaps the reference; the list redraws on the next notifyDataSetChanged.
        this.dataList = list;
    }

    public void setHandler(Handler handler) {
        // Must be called before rows are inflated for their holders to receive it.
        this.mHandler = handler;
    }
}
