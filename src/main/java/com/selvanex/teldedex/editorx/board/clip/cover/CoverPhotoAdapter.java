/*
 * Binds a sectioned photo grid for cover selection. Type 1 rows show a header title, type 2 rows
 * load a square thumbnail of a media file, and type 3 rows use a footer layout with nothing bound.
 * The base quick adapter sends each row through convert into bindItem, which picks the binding by
 * the row's view type.
 */
package com.selvanex.teldedex.editorx.board.clip.cover;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.e.GridSpanHelper;
import com.bradalio.gallery.media.adapter.MediaItem2;
import com.bradalio.gallery.model.MediaModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.selvanex.mobile.component.utils.DensityUtils;
import unnamed.DurationFormatter;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class CoverPhotoAdapter extends BaseMultiItemQuickAdapter<MediaItem2<MediaModel>, BaseViewHolder> {
    private Context mContext;

    public CoverPhotoAdapter(Context context, List<MediaItem2<MediaModel>> list) {
        super(list);
        this.mContext = context;
        // Each item's type must be one of these three keys, and bindItem switches on the same
        // numbers 1 and 2.
        addItemType(1, LayoutIds2.editorxCoverPhotoHeaderViewLayout);
        addItemType(2, LayoutIds2.editorxCoverPhotoItemViewLayout);
        addItemType(3, LayoutIds2.editorxCoverItemFooterLayout);
    }

    @Override
    public void convert(BaseViewHolder helper, MediaItem2<MediaModel> item) {
        bindItem(helper, item);
    }

    public void bindItem(BaseViewHolder helper, MediaItem2<MediaModel> item) {
        // Type 3 and any unregistered type get no binding. A header whose title is null or empty
        // keeps the text its view already had. A photo row with null data keeps its previous
        // image.
        switch (helper.getItemViewType()) {
            case 1:
                final String title = item.getTitle();
                bindTitle(helper, title);
                break;
            case 2:
                final MediaModel photo = item.getData();
                if (photo != null) {
                    bindImage(helper, photo);
                }
                break;
        }
    }

    private void bindTitle(BaseViewHolder helper, String title) {
        TextView tvTitle = helper.getView(ViewIds.tvHeaderTitleId);
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    private void bindImage(BaseViewHolder helper, MediaModel info) {
        if (info == null) {
            return;
        }
        ImageView cover = helper.getView(ViewIds.itemCover);
        // This gives three equal square cells across the screen after subtracting two 2dp gaps.
        // For example, a 1080px screen at density 3 gives (1080 - 2*6) / 3 = 356px per side.
        int w = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 2.0F) * 2) / 3;
        int h = w;
        DurationFormatter.loadThumbnail(w, h, EditorDrawableIds.galleryDefaultPicCover, info.getFilePath(), cover);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs after the base attach, and passes this adapter with the value 1 to GridSpanHelper.
        GridSpanHelper.applySpanSize(recyclerView, this, 1);
    }
}
