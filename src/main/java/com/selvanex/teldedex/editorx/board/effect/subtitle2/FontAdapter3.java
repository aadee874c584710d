/*
 * Shows the subtitle font choices in a list and tracks which one is picked. Row 0 shows the
 * local-font layout, row 1 shows a text label, and later rows show a thumbnail with download
 * progress, a lock badge or a download flag. Each bind sets the row highlight by comparing
 * choosePath with the item's title, or with the last path segment of its download URL. When
 * choosePath is empty, row 1 is highlighted instead. Row and refresh clicks reach onItemClicked,
 * which stores a selectedCode and passes the row position to the OnSelectListener.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader.FontFileLoader;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.component.imageview.loader.ImageRequestHelper;

import java.util.List;

import unnamed.DrawableIds;
import com.bumptech.glide.Glide;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Every row is forced to the itemWidth by itemHeight given to the constructor, whatever the item
 * layout declares.
 */
public class FontAdapter3 extends BaseQuickAdapter<EffectItem, FontAdapter3.FontHolder> {
    private int itemWidth;
    private int itemHeight;
    /**
     * Starts at -1 for no row. It is set by setPosition and also rewritten during binding whenever
     * a row matches the chosen font.
     */
    private int mCurrentIndex = -1;
    /**
     * Either a path compared by its last segment or a name compared whole against item titles. It
     * is read only while rows bind.
     */
    private String choosePath;

    private FontFileLoader fontManager;

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectListener {

        /**
         * 点击resultCode 参数
         */
        void onSelect(int position);
    }

    /**
     * Holds the index before the last setPosition call so that the old highlighted row can be
     * redrawn too.
     */
    private int previousIndex;

    private OnSelectListener selectListener;
    /**
     * Written only by onItemClicked through setSelectedCode and read back by getSelectedCode.
     * Binding never reads it.
     */
    private String selectedCode;

    /**
     * Redraws the old and new rows. Their highlight comes from choosePath in bindItemView, not
     * from mCurrentIndex, so the highlight only moves once choosePath has changed as well.
     */
    public void setPosition(int position) {
        previousIndex = mCurrentIndex;
        mCurrentIndex = position;
        notifyItemChanged(previousIndex);
        notifyItemChanged(mCurrentIndex);
    }


    public FontAdapter3(Context context, List<EffectItem> list, FontFileLoader fontManager, int itemWidth, int itemHeight) {
        super(LayoutIds2.editorxEffectSubtitleFontItem2f, list);
        // mContext is the field inherited from the base adapter. It is set here because the super
        // constructor used does not take a Context.
        mContext = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.fontManager = fontManager;
    }

    /**
     * Despite its name, the value passed on is the clicked row position. Without a listener the
     * call does nothing.
     */
    public void notifySelectListener(int resultCode) {
        if (selectListener != null) {
            selectListener.onSelect(resultCode);
        }
    }

    public String getSelectedCode() {
        return selectedCode;
    }


    @Override
    public void convert(FontAdapter3.FontHolder holder, EffectItem effectItem) {
        convertItem(holder, effectItem);
    }

    public class FontHolder extends BaseViewHolder {

        public FontHolder(View view) {
            super(view);
        }
    }

    public void convertItem(FontHolder helper, EffectItem item) {
        bindItemView(helper, item);
    }

    /**
     * Each branch sets the visibility of every view it uses, because holders are recycled and
     * would otherwise keep the previous item's state.
     */
    private void bindItemView(FontHolder helper, EffectItem item) {
        ConstraintLayout clFontItemLayout = (ConstraintLayout) helper.getView(ViewIds.clFontItemLayoutId);
        ConstraintLayout clSubtitleFontItemLayout = (ConstraintLayout) helper.getView(ViewIds.clSubtitleFontItemLayout);
        LinearLayout layoutLocal = (LinearLayout) helper.getView(ViewIds.layoutLocalId);
        ImageView ivFontDownloadFlag = helper.getView(ViewIds.ivFontDownloadFlagId);
        ImageView ivFontSelectFlag = helper.getView(ViewIds.ivFontSelectFlagId);
        TextView tvFontName = helper.getView(ViewIds.tvFontItemNameId);
        ImageView ivFontThumb = helper.getView(ViewIds.ivFontItemId);
        ImageView ivVip = helper.getView(ViewIds.ivVip);
        ProgressBar pb = helper.getView(ViewIds.progressDownload);
        RelativeLayout layoutRefresh = helper.getView(ViewIds.layoutRefresh);

        ViewGroup.LayoutParams params = clFontItemLayout.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;

        clFontItemLayout.setLayoutParams(params);

        // The position comes from indexOf, not from the holder, so it is the first element equal
        // to item, and equal items share one position.
        final int position = mData.indexOf(item);

        // A fresh listener captures this bind's position and item, so a click always reports the
        // data shown at the time of binding.
        clFontItemLayout.setOnClickListener(new FontAdapter3ClickListener(this, position, item));
        // Row 0 is the local-font entry, and only its local layout is visible.
        if (position == 0) {
            ivFontThumb.setVisibility(View.GONE);
            tvFontName.setVisibility(View.GONE);
            pb.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            ivFontDownloadFlag.setVisibility(View.GONE);
            layoutLocal.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            ivFontThumb.setVisibility(View.GONE);
            tvFontName.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
            tvFontName.setText(item.getTag());
            ivVip.setVisibility(View.GONE);
            ivFontDownloadFlag.setVisibility(View.GONE);
            layoutLocal.setVisibility(View.GONE);
        } else {
            layoutLocal.setVisibility(View.GONE);
            QETemplateInfo mTemplateInfo = item.getTemplateInfo();
            if (mTemplateInfo != null) {
                // The last URL segment is the font file name; for example, a URL ending in
                // /fonts/abc.ttf gives abc.ttf, which fontManager checks for on disk.
                Uri uri = Uri.parse(mTemplateInfo.downUrl);
                String fontFileName = uri.getLastPathSegment();
                // The bar shows only while the item is not completed, its progress is not -1 and
                // the file is absent. For example, progress 40 with no file gives a bar at 40.
                if (!item.isCompleted() && item.getProgress() != -1 && !fontManager.hasFontFile(fontFileName)) {
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(item.getProgress());
                } else {
                    pb.setVisibility(View.GONE);
                }

                Glide.with(ivFontThumb.getContext()).load(item.getTemplateInfo().iconFromTemplate).apply(ImageRequestHelper.buildRequestOptions(null, -1, null)).into(ivFontThumb);
                ivFontThumb.setVisibility(View.VISIBLE);
                tvFontName.setVisibility(View.GONE);

                Drawable lockIcon = LockStateChecker.getLockIconByCode(mTemplateInfo.templateCode);
                ivVip.setImageDrawable(lockIcon);
                // The lock badge is visible exactly when LockStateChecker returned a drawable for
                // the template code.
                ivVip.setVisibility(ivVip.getDrawable()!= null ? View.VISIBLE:View.GONE);

                // The download arrow needs progress of 0 or below, so -1 also counts, plus no
                // local file and no lock badge. The arrow and the badge therefore never show
                // together.
                ivFontDownloadFlag.setVisibility((!item.isCompleted() && item.getProgress() <= 0 && !fontManager.hasFontFile(fontFileName) && ivVip.getDrawable() == null) ? View.VISIBLE : View.GONE);
            } else {
                ivFontThumb.setVisibility(View.GONE);
                tvFontName.setVisibility(View.VISIBLE);
                tvFontName.setText(item.getTag());
                ivFontDownloadFlag.setVisibility(View.GONE);
                ivVip.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(choosePath)) {
            // Untitled items match by file name. Titled items match by the whole title string.
            if (TextUtils.isEmpty(item.getTitle())) {
                if (item.getTemplateInfo() == null || TextUtils.isEmpty(item.getTemplateInfo().downUrl) || TextUtils.isEmpty(choosePath)) {
                    clSubtitleFontItemLayout.setBackgroundResource(DrawableIds.editorxShapeEffectFontItemBgUnchoose);
                    ivFontSelectFlag.setVisibility(View.GONE);
                } else {
                    Uri uri = Uri.parse(item.getTemplateInfo().downUrl);
                    String fontFileName = uri.getLastPathSegment();

                    uri = Uri.parse(choosePath);
                    String assetName = uri.getLastPathSegment();

                    // For example, choosePath /sdcard/fonts/abc.ttf and a download URL ending in
                    // /abc.ttf both give abc.ttf, so the row is highlighted and its index is
                    // recorded.
                    if (!TextUtils.isEmpty(fontFileName) && fontFileName.equals(assetName)) {
                        clSubtitleFontItemLayout.setBackgroundResource(DrawableIds.editorxShapeEffectFontItemBgChooseCustomize);
                        ivFontSelectFlag.setVisibility(View.VISIBLE);
                        mCurrentIndex = position;
                    } else {
                        clSubtitleFontItemLayout.setBackgroundResource(DrawableIds.editorxShapeEffectFontItemBgUnchoose);
                        ivFontSelectFlag.setVisibility(View.GONE);
                    }
                }
            } else {
                if (item.getTitle().equals(choosePath)) {
                    clSubtitleFontItemLayout.setBackgroundResource(DrawableIds.editorxShapeEffectFontItemBgChooseCustomize);
                    ivFontSelectFlag.setVisibility(View.VISIBLE);
                    mCurrentIndex = position;
                    // A selected titled item never shows the download arrow, even if the earlier
                    // branch turned it on.
                    ivFontDownloadFlag.setVisibility(View.GONE);
                } else {
                    clSubtitleFontItemLayout.setBackgroundResource(DrawableIds.editorxShapeEffectFontItemBgUnchoose);
                    ivFontSelectFlag.setVisibility(View.GONE);
                }
            }
        } else {
            // With no chosen path, row 1 is treated as the default choice.
            if (position == 1) {
                clSubtitleFontItemLayout.setBackgroundResource(DrawableIds.editorxShapeEffectFontItemBgChooseCustomize);
                ivFontSelectFlag.setVisibility(View.VISIBLE);
                mCurrentIndex = 1;
            } else {
                clSubtitleFontItemLayout.setBackgroundResource(DrawableIds.editorxShapeEffectFontItemBgUnchoose);
                ivFontSelectFlag.setVisibility(View.GONE);
            }
        }

        // A failed item shows the refresh overlay. Tapping it repeats the row click through
        // onItemClicked, and the download arrow is hidden under it.
        if (item.isFailed()) {
            layoutRefresh.setVisibility(View.VISIBLE);
            layoutRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FontAdapter3.this.onItemClicked(position, item, v);
                }
            });
            ivFontDownloadFlag.setVisibility(View.GONE);
        } else {
            layoutRefresh.setVisibility(View.GONE);
            // The listener is cleared so that a recycled holder cannot repeat the click for an
            // earlier failed item.
            layoutRefresh.setOnClickListener(null);
        }
    }

    /**
     * Maps the row to a selectedCode. Row 0 gives an empty string, row 1 gives SYSTEM_ID, a
     * templated item gives its template code and any other item gives its title.
     */
    void onItemClicked(int position, EffectItem item, View view) {
        if (position != 0 && position != 1) {
            if (item.getTemplateInfo() == null) {
                String itemName = item.getTitle();
                setSelectedCode(itemName);
            } else {
                setSelectedCode(item.getTemplateInfo().templateCode);
            }
        } else {
            if (position == 0) {
                setSelectedCode("");
            } else if (position == 1) {
                setSelectedCode("SYSTEM_ID");
            }
        }
        // Only the listener is told. choosePath and the highlight stay unchanged until the caller
        // updates them.
        notifySelectListener(position);
    }

    /**
     * Does not redraw the rows, so the caller must notify the adapter for the new highlight to
     * appear.
     */
    public void setChoosePath(String choosePath) {
        this.choosePath = choosePath;
    }

    /**
     * A static listener holding the adapter, position and item explicitly, so that onItemClicked
     * receives the values captured at bind time.
     */
    static class FontAdapter3ClickListener implements View.OnClickListener {
        private final FontAdapter3 adapter;
        private final int position;
        private final EffectItem item;

        FontAdapter3ClickListener(FontAdapter3 adapter, int position, EffectItem item) {
            this.adapter = adapter;
            this.position = position;
            this.item = item;
        }

        public void onClick(View view) {
            adapter.onItemClicked(position, item, view);
        }
    }

    public void setSelectedCode(String name) {
        selectedCode = name;
    }
}
