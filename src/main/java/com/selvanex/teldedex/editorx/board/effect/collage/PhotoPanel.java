/*
 * Shows recently used collage photos in a five-column grid and reports a tapped photo to the
 * collage callback, marking it as the selected cell. setPhotoAdapter builds the adapter and grid
 * on its first call and afterwards only swaps the data. A cell counts as selected when its
 * templateCode equals the board listener's selected code.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseRlvAdapter;
import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.ui.FilterableRecyclerAdapter;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.mobile.component.utils.image.ImageLoader;

import java.util.List;

import unnamed.DimenIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PhotoPanel extends LinearLayout {

    private Context context;

    private RecyclerView recyclerView;

    private BaseRlvAdapter<LatestData, BaseViewHolder> photoAdapter;

    private CollageView collageHost;

    private CollageEffectPagerAdapter.CollageItemListener callback;
    private EditTarget boardListener;

    /**
     * Used in convert as both the pixel width and the pixel height of every cell, so cells are
     * square.
     */
    private int spanCount;


    protected PhotoPanel() {
        super(null);
    }

    public void clearAdapter() {
        if (photoAdapter != null) {
            photoAdapter.refreshSelection();
        }
    }

    public void refreshAdapter() {
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    public void setCallback(CollageEffectPagerAdapter.CollageItemListener callback) {
        this.callback = callback;
    }

    /**
     * Any existing adapter's data list is cleared first. The first call creates the adapter, the
     * 5-column grid and the spacing decoration; later calls only set new data and redraw.
     */
    public void setPhotoAdapter(List<LatestData> itemList) {
        BaseQuickAdapter baseQuickAdapter = photoAdapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.getData().clear();
        }
        if (photoAdapter == null) {
            photoAdapter = new RecentAdapter(itemList);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.addItemDecoration(new FilterableRecyclerAdapter.ItemSpaceDecoration(context.getResources().getDimensionPixelSize(DimenIds.itemSpace), 0));
            recyclerView.setAdapter(photoAdapter);
        } else {
            photoAdapter.setNewData(itemList);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The grid's adapter: one recent photo a cell; a tap on a cell reaches onItemClick through
     * RecentClickListener.
     */
    class RecentAdapter extends BaseRlvAdapter<LatestData, BaseViewHolder> {
        RecentAdapter(List<LatestData> itemList) {
            super(LayoutIds2.editorxGalleryLatestItemLayout, itemList, collageHost);
        }

        static void onRecentClick(RecentAdapter adapter, LatestData item, View v) {
            adapter.onItemClick(item, v);
        }

        /**
         * Each bind sizes the cell to spanCount square, loads the photo with a placeholder, and
         * picks the chosen or unchosen background. Example: with selected code "k", an item with
         * code "k" gets the chosen background, and its index in mData is recorded as
         * selectedPosition.
         */
        @Override
        public void convert(final BaseViewHolder helper, final LatestData item) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
            lp.width = spanCount;
            lp.height = spanCount;
            helper.itemView.setLayoutParams(lp);
            final ImageView photoImg = helper.getView(ViewIds.ivPhoto);
            final RelativeLayout mainLayout = helper.getView(ViewIds.layoutMainId);
            photoImg.setVisibility(VISIBLE);
            ImageLoader.loadUrlWithPlaceholder(EditorDrawableIds.editorxIcoTransBg, item.filePath, photoImg);
            if (boardListener.getSelectedCode().equals(item.templateCode)) {
                selectedPosition = mData.indexOf(item);
            }
            mainLayout.setBackgroundResource(boardListener.getSelectedCode().equals(item.templateCode) ? EditorDrawableIds.editorxShapeEffectItemBgChoose : EditorDrawableIds.editorxShapeEffectItemBgUnchoose);
            helper.itemView.setOnClickListener(new RecentClickListener(this, item));
        }

        /**
         * Nothing happens while callback is null. Otherwise the item becomes the selected code,
         * its index in mData becomes the adapter position, and its file path is reported with no
         * LatestData and 0 as the last argument.
         */
        private void onItemClick(LatestData item, View v) {
            if (callback != null) {
                setPageKeyword(item.templateCode);
                boardListener.setSelectedCode(item.templateCode);
                int idx = mData.indexOf(item);
                photoAdapter.setPosition(idx);
                callback.onItemSelected(item.filePath, null, 0);
            }
        }
    }
}
