/*
 * Shows a five-column grid of device media for the collage effect and turns a tap into a selection
 * callback. loadMedia loads media asynchronously, wraps each result as a GalleryItem and hands the
 * list to setPhotoAdapter, which puts an add entry first. Tapping the add entry seeks the player
 * to its current position and opens a gallery picker. Tapping a media entry runs it through
 * MediaImportDialog; once the import succeeds or is not needed, the path is stored as the
 * EditTarget's selected code and reported to the CollageItemListener. The mode saved by loadMedia
 * picks the picker type, the duration label, the pager page and the callback method.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.editorx.board.effect.BaseRlvAdapter;
import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.collage.media.CollageMediaParser;
import com.selvanex.teldedex.editorx.board.effect.collage.media.MediaImportDialog;
import com.selvanex.teldedex.editorx.board.effect.collage.model.GalleryItem;
import com.selvanex.teldedex.editorx.board.effect.ui.FilterableRecyclerAdapter;
import com.selvanex.teldedex.router.editor.EditorRouter;
import com.selvanex.teldedex.router.editor.gallery.GalleryRouter;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import unnamed.ClickBinder;
import com.selvanex.mobile.component.utils.image.ImageLoader;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.bradalio.gallery.media.adapter.MediaItem2;
import com.bradalio.gallery.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.MediaLoader;
import unnamed.MediaLookup;
import unnamed.ParseListener;
import unnamed.ViewIds;

/**
 * @desc : 选择素材操作界面
 */

public class CollageMediaView extends LinearLayout {
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Holds the selected code: handleItemClick writes it, and bindItem reads it to mark the chosen
     * cell.
     */
    private EditTarget listener;
    private MediaLoader loader;
    private BaseRlvAdapter<GalleryItem, BaseViewHolder> adapter;
    /**
     * Receives the chosen path; while it is null, handleItemClick does nothing after cancelling
     * the parser.
     */
    private CollageEffectPagerAdapter.CollageItemListener callback;
    private CollageView itemCallback;

    /**
     * Created in the constructor before any click can happen, so the parse callbacks can use it.
     */
    private MediaImportDialog mediaHelper;
    /**
     * Set by loadMedia before loading starts, so the load callback, bindItem and handleItemClick
     * all see the same mode.
     */
    private int mode;
    /**
     * Width and height in pixels of each grid cell, worked out once in initView and applied to
     * every bound item.
     */
    private int cellSize;

    /**
     * A null list returns null and leaves the adapter untouched; null wrappers and wrappers
     * without a MediaModel are dropped. Each kept entry becomes a type 0 item whose path is the
     * model's file path.
     */
    private List<GalleryItem> convertMediaList(List<MediaItem2<MediaModel>> list) {
        if (list == null) {
            return null;
        }

        List<GalleryItem> newList = new ArrayList<>();
        for (MediaItem2<MediaModel> mm2 : list) {
            if (mm2 == null) {
                continue;
            }
            MediaModel m = mm2.getData();
            if (m == null) {
                continue;
            }
            GalleryItem galleryItem = new GalleryItem(0, m.getFilePath(), false,m);
            newList.add(galleryItem);
        }
        // 设置默认的数据
        setPhotoAdapter(newList);
        return newList;
    }

    public void clearSelection(){
        if (adapter != null) {
            adapter.refreshSelection();
        }
    }

    public void loadMedia(final int mode) {
        this.mode = mode;
        // Each call builds a new loader; finished results go through convertMediaList, which fills
        // the grid.
        loader = new MediaLoader(new MediaLoader.LoadCallback() {
            @Override
            public void onLoadFailed(String msg) {

            }

            @Override
            public void onLoadFinished(List<MediaItem2<MediaModel>> list) {
                convertMediaList(list);
            }
        });
        loader.load(context, mode, true);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(LayoutIds2.editorxCollageRlvPhotoView, this, true);
        recyclerView = rootView.findViewById(ViewIds.recyclerChooseItem);
        this.context = context;
        // Four spacings are subtracted for a five-column row, e.g. a 1080 px screen with 10 px
        // spacing gives (1080 - 40) / 5 = 208 px per cell.
        int space = ScreenMetrics.getInstance().screenWidth - context.getResources().getDimensionPixelSize(DimenIds.collageItemSpacing) * 4;
        cellSize = space / 5;
    }

    /**
     * 处理素材选择逻辑
     */
    private void handleItemClick(GalleryItem item) {
        // Stops any parse still running from an earlier tap before this item's import starts.
        CollageMediaParser.getInstance().cancel();
        if (callback != null) {
            // 转码后回调
            boolean mediaResult = mediaHelper.importMedia(item.mediaModel, new ParseListener() {
                @Override
                public void onParseStart() {
                    Log.d("CollageMedia", "onTranscodeStart");

                }

                @Override
                public void onParseProgress(int progress) {
                    Log.d("CollageMedia", "onTranscodeProgress" + progress);
                    if(mediaHelper != null) {
                        mediaHelper.setDialogProgress(progress);
                    }
                }

                @Override
                public void onParseSuccess(List<MediaModel> list) {
                    Log.d("CollageMedia", "onTranscodeFinish");
                    // The adapter keyword, the selected code and the adapter position are all
                    // updated before the callback, so a rebind highlights this item.
                    adapter.setPageKeyword(item.path);
                    listener.setSelectedCode(item.path);

                    // update cur model
                    int position = adapter.getData().indexOf(item);
                    adapter.setPosition(position);

                    // The parsed models are registered before the dialog closes and before the
                    // listener gets the raw path of the first model; this step needs a non-empty
                    // list.
                    MediaLookup.putAll(list);
                    mediaHelper.dismissDialog();
                    final MediaModel m = list.get(0);
                    String rawPath = m.getRawFilepath();
                    if (mode == 1) {
                        callback.onItemSelected(rawPath, null, 0);
                    } else {
                        // Outside mode 1 the item's own media duration is passed, cast to int.
                        callback.onItemClicked(rawPath, null, (int) item.mediaModel.getDuration());
                    }
                }

                @Override
                public void onParseFailed(List<MediaModel> list, String message) {
                    Log.d("CollageMedia", "onTranscodeFail");
                    if(mediaHelper != null) {
                        mediaHelper.dismissDialog();
                    }
                }

                @Override
                public void onParseCanceled(List<MediaModel> list) {
                    Log.d("CollageMedia", "onTranscodeCancel");
                    if(mediaHelper != null) {
                        mediaHelper.dismissDialog();
                    }
                }
            }, context);

            // transcode cancel, invoke callback manually.
            if (!mediaResult) {
                mediaHelper.dismissDialog();
                Log.d("CollageMedia", "onTranscodeCancelSelf");
                adapter.setPageKeyword(item.path);
                listener.setSelectedCode(item.path);
                // update cur model
                int position = adapter.getData().indexOf(item);
                adapter.setPosition(position);

                if (mode == 1) {
                    callback.onItemSelected(item.path, null, 0);
                } else {
                    callback.onItemClicked(item.path, null, (int) item.mediaModel.getDuration());
                }
            }
        }
    }


    public CollageMediaView(Context context, EditTarget l, CollageView itemCallback) {
        super(context);
        listener = l;
        // The dialog is built before initView, which is also what sets the context field used by
        // setPhotoAdapter.
        mediaHelper = new MediaImportDialog(context);
        this.itemCallback = itemCallback;
        initView(context);
    }

    public void setCallback(CollageEffectPagerAdapter.CollageItemListener callback) {
        this.callback = callback;
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The incoming list is changed in place: the add entry is inserted at index 0, so a list of 3
     * media items becomes 4 grid cells.
     */
    public void setPhotoAdapter(List<GalleryItem> listItems) {
        if (adapter != null) {
            // Old data is cleared first so the replacement list does not pile up on the previous
            // one.
            adapter.getData().clear();
        }
        // 在列表头部添加“添加”按钮项
        GalleryItem galleryItem = new GalleryItem(2, "",false, null);
        listItems.add(0, galleryItem);
        // The layout manager and spacing decoration are set up only on the first call; adding the
        // decoration again on each refresh would stack the spacing.
        if (adapter == null) {
            adapter = new CollageMediaAdapter(this, LayoutIds2.editorxGalleryPicVideoItemLayout, listItems, itemCallback);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            recyclerView.setLayoutManager(layoutManager);
            FilterableRecyclerAdapter.ItemSpaceDecoration spaceItemDecoration = new FilterableRecyclerAdapter.ItemSpaceDecoration(context.getResources().getDimensionPixelSize(DimenIds.collageItemSpacing), 0);
            recyclerView.addItemDecoration(spaceItemDecoration);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(listItems);
            adapter.notifyDataSetChanged();
        }
    }

    class CollageMediaAdapter extends BaseRlvAdapter<GalleryItem, BaseViewHolder> {
        /**
         * 启动图片或视频选择页面
         */
        void launchPicker(View view) {
            // The player is seeked to its current position and that position is stored as the
            // anchor before the picker opens.
            int pos = host.getController().getPlayerPosition();
            host.getController().getEngine().getPlayerApi().getController().seek(pos, PlayerCallback.SeekSource.EFFECT);
            host.getController().anchorPosition = pos;
            // The picker type is 2 in mode 1 and 1 otherwise. mContext is cast to Activity for the
            // new picker, so the view must live in an Activity context.
            int type = 1;
            if (mode == 1)
                type = 2;
            if (GalleryRouter.isNewVersion()) {
                GalleryRouter.getInstance().launchForSingleFile((Activity) mContext, type);
            } else {
                EditorRouter.launchLocalFileAlbumActivity(mContext, type);
            }
        }

        public void bindItem(BaseViewHolder helper, GalleryItem item) {
            // The cell size from initView overrides the item layout's own size so the grid stays
            // square.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
            params.width = cellSize;
            params.height = cellSize;
            helper.itemView.setLayoutParams(params);

            LinearLayout layoutAdd = (LinearLayout) helper.getView(ViewIds.layoutOther);
            DynamicLoadingImageView pic = (DynamicLoadingImageView) helper.getView(ViewIds.ivPhoto);
            View layoutChoose = helper.getView(ViewIds.layoutChoose);
            TextView duration = (TextView) helper.getView(ViewIds.tvDuration2);

            // 加载其他图标时，图片素材的View要隐藏
            if (item.itemType == 2) {
                layoutAdd.setVisibility(View.VISIBLE);
                pic.setVisibility(View.GONE);
                helper.setVisible(ViewIds.ivPhoto, false);
                layoutChoose.setBackgroundResource(EditorDrawableIds.editorxShapeEffectItemBgTransUnchoose);
                duration.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(new AddClickListener());
            } else if (item.itemType == 0) {
                layoutAdd.setVisibility(View.GONE);
                pic.setVisibility(View.VISIBLE);

                ImageLoader.loadUrlWithPlaceholder(EditorDrawableIds.editorxIcoTransBg, item.path, pic);
                // 加载设置素材Item选中状态
                String path1 = Uri.parse(CollageMediaView.this.listener.getSelectedCode()).getLastPathSegment();
                String path2 = Uri.parse(item.path).getLastPathSegment();
                if (CollageMediaView.this.mode == 1) {
                    duration.setVisibility(View.GONE);
                } else {
                    duration.setVisibility(View.VISIBLE);
                    // The duration is divided by 1000 and truncated, then shown as hh:mm:ss above
                    // 3600 and as mm:ss otherwise. For example 3,725,000 gives 3725, shown as
                    // 01:02:05, while exactly 3600 gives 60:00.
                    int time = (int) (item.mediaModel.getDuration() / 1000);
                    String durationStr = "";
                    if (time > 3600) {
                        int hour = time / 3600;
                        int min = (time % 3600) / 60;
                        int sec = (time % 3600) % 60;
                        String formatHour = hour < 10 ? "0" + hour : "" + hour;
                        String formatMin = min < 10 ? "0" + min : "" + min;
                        String formatSec = sec < 10 ? "0" + sec : "" + sec;
                        durationStr = formatHour + ":" + formatMin + ":" + formatSec;
                    } else {
                        int min = time / 60;
                        int sec = time % 60;
                        String formatMin = min < 10 ? "0" + min : "" + min;
                        String formatSec = sec < 10 ? "0" + sec : "" + sec;
                        durationStr = formatMin + ":" + formatSec;
                    }
                    duration.setText(durationStr);

                }

                // A match stores the adapter position and switches the pager without animation: to
                // page 0 in mode 1, page 1 otherwise.
                if (!TextUtils.isEmpty(path1) && path1.equals(path2)) {
                    selectedPosition = mData.indexOf(item);
                    if (CollageMediaView.this.mode == 1) {
                        host.getViewPager().setCurrentItem(0, false);
                    } else {
                        host.getViewPager().setCurrentItem(1, false);
                    }
                }
                if (CollageMediaView.this.listener.getSelectedCode().equals(item.path)) {
                    layoutChoose.setBackgroundResource(EditorDrawableIds.editorxShapeEffectItemBgNoradiusChoose);
                } else {
                    layoutChoose.setBackgroundResource(EditorDrawableIds.editorxShapeEffectItemBgNoradiusUnchoose);
                }

                // Mode 1 uses a plain click listener; other modes route the click through
                // ClickBinder. Both end in handleItemClick.
                if (CollageMediaView.this.mode == 1) {
                    helper.itemView.setOnClickListener(new ItemClickListener(item));
                } else {
                    ClickBinder.bind(new ClickBinder.Callback() {
                        @Override
                        public void onEvent(Object o) {
                            onClick((View) o);
                        }

                        public void onClick(View view) {
                            handleItemClick(item);
                        }
                    }, helper.itemView);
                }
            }
        }

        /**
         * The layoutChoose view is not used; selection goes straight to handleItemClick.
         */
        void selectItem(GalleryItem item, View layoutChoose) {
            handleItemClick(item);
        }

        /**
         * The outer view is accepted but not passed on; the adapter reaches the outer fields
         * through the inner-class link.
         */
        CollageMediaAdapter(CollageMediaView view, int layoutResId, List<GalleryItem> data, CollageView itemCallback) {
            super(layoutResId, data, itemCallback);
        }

        @Override
        public void convert(BaseViewHolder helper, GalleryItem item) {
            bindItem(helper, item);
        }

        /**
         * 添加按钮点击事件
         */
        class AddClickListener implements android.view.View.OnClickListener {
            @Override
            public void onClick(View v) {
                launchPicker(v);
            }
        }

        /**
         * Keeps the bound item so a click selects the item that was shown when the cell was bound.
         */
        private class ItemClickListener implements View.OnClickListener {
            GalleryItem item;

            public ItemClickListener(GalleryItem item1) {
                item = item1;
            }

            @Override
            public void onClick(View view) {
                selectItem(item, view);
            }
        }

    }

}
