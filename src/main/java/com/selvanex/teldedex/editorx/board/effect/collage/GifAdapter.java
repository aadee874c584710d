/*
 * Binds template items as GIF cover cells of a fixed width, each with a height that keeps the
 * item's aspect ratio. A cover is loaded from its local copy when one exists; otherwise it comes
 * from its URL, with a download flag and an optional progress ring. Tapping a local item selects
 * it through the EditTarget and listener, while tapping a remote one asks the listener to fetch it
 * if the network is available. Two lists, normal and alternate, take turns as mData under list
 * mode 1001 or 1002, and paging appends to whichever is active.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.editorx.board.effect.BaseRlvAdapter;
import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.widget.magic.RoundProgressView;
import com.selvanex.teldedex.template.search.TemplateItem;
import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.component.utils.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GifAdapter extends BaseRlvAdapter<TemplateItem, BaseViewHolder> {

    /**
     * Holds the selected code; binding compares each item's URL against it, and tapping a local
     * item sets it.
     */
    private EditTarget effectController;
    private GifSelectListener listener;
    /**
     * Cell width in pixels, fixed once in the constructor.
     */
    private int itemWidth;

    @Override
    public void convert(BaseViewHolder helper, final TemplateItem item) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();

        // The layout params are read before this check, so a null item leaves the recycled cell
        // exactly as it was.
        if (item == null) {
            return;
        }
        DynamicLoadingImageView gifIv = helper.getView(unnamed.ViewIds.collageGifItemCover);
        ImageView ivDownloadFlag = helper.getView(unnamed.ViewIds.collageGifDownloadFlagId);
        RoundProgressView roundProgressView = helper.getView(unnamed.ViewIds.progressDownload);
        View choose = helper.getView(unnamed.ViewIds.layoutChoose);
        // Scales the item to the cell width; for example, a 200x300 item in a 330px cell gives a
        // ratio of 1.65 and a height of 495.
        float ratio = itemWidth * 1.0f / (item.width * 1.0f);
        params.width = itemWidth;
        params.height = (int) (item.height * ratio);
        helper.itemView.setLayoutParams(params);

        // Whether the file derived from the URL is on disk decides downloaded state. exists is
        // captured at bind time, so the click handler acts on the state seen when the cell was
        // bound.
        final File gifFile = new File(MediaFileUtils2.getLocalPath(item.gifUrl));
        boolean exists = gifFile.exists();
        if (exists) {
            ImageLoader.loadUrlWithPlaceholder(unnamed.EditorDrawableIds.editorxIcoTransBg, MediaFileUtils2.getLocalPath(item.gifUrl), gifIv);
            ivDownloadFlag.setVisibility(View.GONE);
        } else {
            ImageLoader.loadUrl(item.gifUrl, gifIv);
            ivDownloadFlag.setVisibility(View.VISIBLE);
        }
        // The ring appears only for an item not on disk whose progress is not -1; -1 hides it.
        if (!exists && item.downloadProgress != -1) {
            roundProgressView.setVisibility(View.VISIBLE);
            roundProgressView.setProgress(item.downloadProgress);
        } else {
            roundProgressView.setVisibility(View.GONE);
        }
        // With no listener set, a tap only records the page keyword. Tapping a local item also
        // updates the selected code and position, while tapping a remote item hides the flag and
        // hands the position and item to the listener.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPageKeyword(item.gifUrl);
                if (exists) {
                    if (listener != null) {
                        effectController.setSelectedCode(item.gifUrl);
                        listener.onGifSelected(gifFile.getAbsolutePath(), item.gifUrl);
                        setPosition(helper.getAdapterPosition());
                    }
                } else if (NetworkUtils.isNetworkAvailable(mContext, true)) {
                    if (listener != null) {
                        ivDownloadFlag.setVisibility(View.GONE);
                        listener.onItemSelected(helper.getAdapterPosition(), item);
                    }
                }
            }
        });
        // Selection ignores everything from the first '?': "a.gif?x=1" matches a selected
        // "a.gif?y=2". An empty selected code never matches any item.
        String[] files = effectController.getSelectedCode().split("\\?");
        String gifUrl = item.gifUrl;
        String[] urls = gifUrl.split("\\?");
        if (!(files.length > 0 && urls.length > 0 && !TextUtils.isEmpty(files[0]) && files[0].equals(urls[0]))) {
            choose.setBackgroundResource(unnamed.EditorDrawableIds.editorxShapeEffectItemBgNoradiusUnchoose);
        } else {
            choose.setBackgroundResource(unnamed.EditorDrawableIds.editorxShapeEffectItemBgNoradiusChoose);
            // selectedPosition follows the index of the matching item in the list currently shown.
            selectedPosition = mData.indexOf(item);
        }
        Log.d("janedoe", "convert position:" + mData.indexOf(item));
    }

    /**
     * 1001 shows normalData and 1002 shows alternateData; the adapter starts in 1001.
     */
    private int listMode = 1001;

    private List<TemplateItem> normalData = new ArrayList<>();
    private List<TemplateItem> alternateData = new ArrayList<>();

    /**
     * For example, a 1080px screen where 30dp is 90px gives (1080 - 90) / 3 = 330px per cell.
     * normalData keeps the initial mData so that switching back to 1001 can restore it.
     */
    public GifAdapter(List<TemplateItem> beans, Context context, EditTarget effectController, CollageView collageView) {
        super(unnamed.LayoutIds2.editorxCollageGifItemLayout, beans, collageView);
        int screenWidth = ScreenMetrics.getInstance().width;
        this.itemWidth = (screenWidth - TextSeekBar.dpToPx(context, 30.0f)) / 3;
        normalData = mData;
        this.effectController = effectController;
    }

    /**
     * Shows the new list immediately without changing listMode; a null list is ignored.
     */
    public void setAlternateData(List<TemplateItem> list) {
        if (list != null) {
            alternateData = list;
            mData = alternateData;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the active list and announces only the new range. Adding 4 items to 6 gives size
     * 10 and an insert at 6, count 4. In 1001 an empty batch is skipped, and in 1002 it is still
     * passed through.
     */
    public void addMoreData(List<TemplateItem> moreData) {
        if (moreData == null) {
            return;
        }
        if (1001 == listMode) {
            if (moreData.size() > 0) {
                mData.addAll(moreData);
                notifyItemRangeInserted(mData.size() - moreData.size(), moreData.size());
            }
        } else if (1002 == listMode) {
            mData.addAll(moreData);
            notifyItemRangeInserted(mData.size() - moreData.size(), moreData.size());
        }
    }

    /**
     * Switching to 1001 when already in 1001 does nothing. Switching to 1002 changes mData and
     * refreshes the whole list.
     */
    public void switchListMode(int listMode) {
        // Any value other than 1001 or 1002 is ignored.
        if (1001 == listMode) {
            if (this.listMode == listMode) {
                return;
            }
            this.listMode = 1001;
            mData = normalData;
            notifyDataSetChanged();
        } else if (1002 == listMode) {
            this.listMode = 1002;
            mData = alternateData;
            notifyDataSetChanged();
        }
    }

    public void setListener(GifSelectListener listener) {
        this.listener = listener;
    }

    public interface GifSelectListener {

        void onGifSelected(String filePath, String url);

        void onItemSelected(int position, TemplateItem item);
    }

    /**
     * Gives every item the same spacing on all four sides, so neighbouring cells end up twice the
     * spacing apart.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect r, View v, RecyclerView par, RecyclerView.State s) {
            r.left = spacing;
            r.right = spacing;
            r.bottom = spacing;

            r.top = spacing;
        }

    }
}
