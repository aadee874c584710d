/*
 * Binds a list of EffectItem font entries, where position 0 shows a local-entry layout, position 1
 * is drawn as a text-only default, and other rows are template fonts with thumbnail, lock icon,
 * download ring and retry button. Which row looks chosen is worked out during binding by comparing
 * choosePath with each item, and mCurrentIndex is recorded as a side effect. Row and retry clicks
 * go through selectItem, which stores the item's code and forwards the position to the listener.
 * setPosition rebinds only the previously and newly current rows.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.editorx.widget.magic.RoundProgressView;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader.FontFileLoader;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FontAdapter extends BaseQuickAdapter {

    private FontFileLoader fontManager;
    /**
     * -1 until a bind or setPosition marks a row as current; bindItem overwrites it whenever it
     * draws a chosen row.
     */
    private int mCurrentIndex = -1;
    /**
     * Compared by last path segment against an untitled item's downUrl, or compared whole against
     * a titled item's title.
     */
    private String choosePath;
    private int lastIndex;
    private String selectedCode;
    private OnFontSelectListener listener;

    public String getSelectedCode() {
        return selectedCode;
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    public interface OnFontSelectListener {
        void onItemSelected(int position);
    }

    public void setListener(OnFontSelectListener listener) {
        this.listener = listener;
    }

    public FontAdapter(Context context, FontFileLoader fontManager) {
        super(LayoutIds2.editorxEffectSubtitleFontItem);
        this.mContext = context;
        this.fontManager = fontManager;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Returning FontHolder here is what makes the cast in convert hold.
        return new FontHolder(view);
    }

    @Override
    public void convert(BaseViewHolder helper, final Object item) {
        bindItem((FontHolder) helper, (EffectItem) item);
    }

    public void bindItem(FontHolder holder, final EffectItem item) {
        View layoutRoot = holder.getView(ViewIds.rlFontItemLayoutId);
        ImageView ivDownloadFlag = holder.getView(ViewIds.ivFontDownloadFlagId);
        TextView tvName = holder.getView(ViewIds.tvFontItemNameId);

        ImageView ivThumb = holder.getView(ViewIds.ivFontItemId);
        ImageView ivVip = holder.getView(ViewIds.ivVip);
        RoundProgressView progress = holder.getView(ViewIds.progressDownload);
        View layoutRefresh = holder.getView(ViewIds.layoutRefresh);

        // The position comes from indexOf, so an item present twice resolves to its first index;
        // it is captured once per bind for both click handlers.
        final int position = mData.indexOf(item);
        layoutRoot.setOnClickListener(view -> selectItem(position, item, view));

        updateItemVisibility(position, holder);

        QETemplateInfo templateInfo = item.getTemplateInfo();
        if (templateInfo != null) {
            // Only the last path segment is checked for a downloaded file, e.g. a downUrl ending
            // in fonts/a.ttf checks for a.ttf.
            String path = Uri.parse(templateInfo.downUrl).getLastPathSegment();
            // The ring is hidden once the item is complete, when progress is -1, or when the file
            // already exists; otherwise it shows the current progress.
            if (item.isCompleted() || item.getProgress() == -1 || fontManager.hasFontFile(path)) {
                progress.setVisibility(View.GONE);
            } else {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(item.getProgress());
            }
            // The flag uses a different test from the ring: any progress above 0 hides it, so an
            // incomplete item with progress -1 or 0 and no file shows the flag.
            ivDownloadFlag.setVisibility((item.isCompleted() || item.getProgress() > 0 || fontManager.hasFontFile(path)) ? View.GONE : View.VISIBLE);
            ImageLoader.loadImage(item.getTemplateInfo().iconFromTemplate, ivThumb);
            ivThumb.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            Drawable lockIcon = LockStateChecker.getLockIconByCode(templateInfo.templateCode);
            ivVip.setImageDrawable(lockIcon);
            ivVip.setVisibility(lockIcon != null ? View.VISIBLE : View.GONE);
        } else {
            ivThumb.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(item.getTag());
            ivDownloadFlag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
        }
        // Untitled items match by file name: a downUrl ending in x/a.ttf and a choosePath of
        // y/a.ttf both give a.ttf and mark the row chosen; titled items must equal choosePath
        // exactly.
        if (TextUtils.isEmpty(item.getTitle())) {
            if (item.getTemplateInfo() == null || TextUtils.isEmpty(item.getTemplateInfo().downUrl) || TextUtils.isEmpty(choosePath)) {
                layoutRoot.setBackgroundResource(EditorDrawableIds.editorxShapeEffectFontItemBgUnchoose);
            } else {
                String path1 = Uri.parse(item.getTemplateInfo().downUrl).getLastPathSegment();
                String path2 = Uri.parse(choosePath).getLastPathSegment();
                if (TextUtils.isEmpty(path1) || !path1.equals(path2)) {
                    layoutRoot.setBackgroundResource(EditorDrawableIds.editorxShapeEffectFontItemBgUnchoose);
                } else {
                    layoutRoot.setBackgroundResource(EditorDrawableIds.editorxShapeEffectFontItemBgChoose);
                    mCurrentIndex = position;
                }
            }
        } else {
            if (!item.getTitle().equals(choosePath)) {
                layoutRoot.setBackgroundResource(EditorDrawableIds.editorxShapeEffectFontItemBgUnchoose);
            } else {
                layoutRoot.setBackgroundResource(EditorDrawableIds.editorxShapeEffectFontItemBgChoose);
                mCurrentIndex = position;
            }
        }

        // A failed item shows the retry button, which runs the same selectItem as a row click, and
        // hides the download flag set above.
        if (item.isFailed()) {
            layoutRefresh.setVisibility(View.VISIBLE);
            layoutRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectItem(position, item, view);
                }
            });
            ivDownloadFlag.setVisibility(View.GONE);
        } else {
            layoutRefresh.setVisibility(View.GONE);
            layoutRefresh.setOnClickListener(null);
        }


        // Without a chosen path the item at position 1 is selected by default.
        if (TextUtils.isEmpty(choosePath)) {
            // Runs after the matching above, so with an empty choosePath it replaces every row's
            // background.
            if (position == 1) {
                layoutRoot.setBackgroundResource(EditorDrawableIds.editorxShapeEffectFontItemBgChoose);
                mCurrentIndex = 1;
            } else {
                layoutRoot.setBackgroundResource(EditorDrawableIds.editorxShapeEffectFontItemBgUnchoose);
            }
        }

        // Runs last so position 1 is drawn as a text label with no thumbnail, lock or flag,
        // whatever the template branch set earlier.
        if (position == 1) {
            ivThumb.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(item.getTag());
            ivVip.setVisibility(View.GONE);
            ivDownloadFlag.setVisibility(View.GONE);
        }

    }

    /**
     * Position 0 yields an empty code; other rows use the template code, or the title when the
     * item has no template info.
     */
    void selectItem(int position, EffectItem item, View view) {
        String code = "";
        if (position != 0) {
            code = item.getTemplateInfo() == null ? item.getTitle() : item.getTemplateInfo().templateCode;
        }
        setSelectedCode(code);
        notifySelected(position);
    }

    public void notifySelected(int position) {
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    // The item at position 0 shows the local layout, all others the normal font layout.
    private void updateItemVisibility(int position, FontHolder holder) {
        View viewLoacal = holder.getView(ViewIds.layoutLocalId);
        View viewNormal = holder.getView(ViewIds.rlSubtitleFontItemLayout);
        viewLoacal.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        viewNormal.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    public void setChoosePath(String choosePath) {
        this.choosePath = choosePath;
    }

    public String getChoosePath() {
        return choosePath;
    }

    /**
     * Rebinds the old and new rows so bindItem redraws their backgrounds; bindItem may then set
     * mCurrentIndex again from choosePath.
     */
    public void setPosition(int position) {
        lastIndex = mCurrentIndex;
        mCurrentIndex = position;
        notifyItemChanged(lastIndex);
        notifyItemChanged(mCurrentIndex);
    }

    public class FontHolder extends BaseViewHolder {
        public FontHolder(View view) {
            super(view);
        }
    }

}
