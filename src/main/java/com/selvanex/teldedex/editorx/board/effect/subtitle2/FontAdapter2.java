/*
 * Binds EffectItem rows as font choices. Position 0 is a text-only entry, and an item tagged
 * FONT_MORE_ID shows the localized more-fonts text. Other items show a template icon with download
 * and lock state, or their tag when no template info exists. Binding also picks each row's
 * background by comparing the item with selectedPath, and records the matching position in
 * mCurrentIndex. Clicks arrive through onItemClick, store a selected code and then pass the
 * position to the FontSelectListener.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.editorx.widget.magic.RoundProgressView;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.component.imageview.loader.ImageRequestHelper;

import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import com.bumptech.glide.Glide;
import unnamed.ViewIds;

public class FontAdapter2 extends BaseQuickAdapter<EffectItem, FontAdapter2.FontHolder> {

    private String selectedPath;
    private String selectedFontCode;
    /**
     * Updated only when a matching row is bound and never reset when none matches.
     */
    private int mCurrentIndex;

    public class FontHolder extends BaseViewHolder {
        public FontHolder(View view) {
            super(view);
        }
    }


    private FontSelectListener listener;

    protected FontAdapter2() {
        super(0);
    }

    /**
     * Position 0 clears the code to an empty string. The more item keeps the old code. Others
     * store the template code, or the title when there is no template info. The listener is
     * notified in every case.
     */
    void handleItemClick(int position, EffectItem item, View view) {
        String code;
        if (position != 0) {
            if (!"FONT_MORE_ID".equals(item.getTag())) {
                code = item.getTemplateInfo() == null ? item.getTitle() : item.getTemplateInfo().templateCode;
                setSelectedCode(code);
            }
        } else {
            code = "";
            setSelectedCode(code);
        }
        notifyItemSelected(position);
    }

    // Entry point for the item click listener.
    public static void onItemClick(FontAdapter2 adapter, int position, EffectItem item, View view) {
        adapter.handleItemClick(position, item, view);
    }

    @Override
    public void convert(FontHolder helper, EffectItem item) {
        bindFontItem(helper, item);
    }

    public void bindFontItem(FontHolder helper, final EffectItem item) {
        ConstraintLayout cl_font_item_layout = (ConstraintLayout) helper.getView(
                ViewIds.clFontItemLayoutId);
        ConstraintLayout cl_subtitle_font_item_layout = (ConstraintLayout) helper.getView(
                ViewIds.clSubtitleFontItemLayout);
        ImageView ivFontDownloadFlagId = (ImageView) helper.getView(
                ViewIds.ivFontDownloadFlagId);
        TextView tvFontItemNameId = (TextView) helper.getView(ViewIds.tvFontItemNameId);
        ImageView ivFontItem = (ImageView) helper.getView(ViewIds.ivFontItemId);
        ImageView ivVip = (ImageView) helper.getView(ViewIds.ivVip);
        RoundProgressView roundProgressView = (RoundProgressView) helper.getView(
                ViewIds.progressDownload);

        // Uses the first index of an equal item, so duplicate items all map to that index.
        int realPostion = mData.indexOf(item);
        cl_font_item_layout.setOnClickListener(new FontAdapter2ClickListener(FontAdapter2.this, realPostion, item));
        // Every branch below sets the visibility of all five child views, because holders are
        // reused and would otherwise keep the previous row's state.
        if (realPostion == 0) {
            ivFontItem.setVisibility(View.GONE);
            tvFontItemNameId.setVisibility(View.VISIBLE);
            tvFontItemNameId.setText(item.getTag());
            ivVip.setVisibility(View.GONE);
            ivFontDownloadFlagId.setVisibility(View.GONE);
            roundProgressView.setVisibility(View.GONE);
        } else {
            if (!"FONT_MORE_ID".equals(item.getTag())) {
                QETemplateInfo templateInfo = item.getTemplateInfo();
                if (templateInfo != null) {
                    // Progress -1 means no ring: with progress 40 only the ring shows, at 0 the
                    // ring and the download flag both show, at -1 only the flag, and once
                    // completed neither.
                    if (!item.isCompleted() && item.getProgress() != -1) {
                        roundProgressView.setVisibility(View.VISIBLE);
                        roundProgressView.setProgress(item.getProgress());
                    } else {
                        roundProgressView.setVisibility(View.GONE);
                    }
                    boolean isFontNeedDownload = !(item.isCompleted() || item.getProgress() > 0);
                    ivFontDownloadFlagId.setVisibility(isFontNeedDownload ? View.VISIBLE : View.GONE);
                    Glide.with(ivFontItem.getContext())
                            .load(item.getTemplateInfo().iconFromTemplate)
                            .apply(ImageRequestHelper.buildRequestOptions(null, -1, null).fitCenter())
                            .into(ivFontItem);
                    ivFontItem.setVisibility(View.VISIBLE);
                    tvFontItemNameId.setVisibility(View.GONE);

                    //vip
                    ivVip.setImageDrawable(LockStateChecker.getLockIconByCode(templateInfo.templateCode));
                    // The lock badge shows only when LockStateChecker returned a drawable for the
                    // template code.
                    ivVip.setVisibility(ivVip.getDrawable() != null ? View.VISIBLE : View.GONE);

                } else {
                    ivFontItem.setVisibility(View.GONE);
                    tvFontItemNameId.setVisibility(View.VISIBLE);
                    tvFontItemNameId.setText(item.getTag());
                    ivVip.setVisibility(View.GONE);
                    ivFontDownloadFlagId.setVisibility(View.GONE);
                    roundProgressView.setVisibility(View.GONE);
                }
            } else {
                tvFontItemNameId.setText(mContext.getString(AppStringIds.strEditorTextTipMoreFont));
                tvFontItemNameId.setVisibility(View.VISIBLE);
                ivFontItem.setVisibility(View.GONE);
                ivVip.setVisibility(View.GONE);
                ivFontDownloadFlagId.setVisibility(View.GONE);
                roundProgressView.setVisibility(View.GONE);
            }
        }
        // Untitled items match when their download URL and selectedPath end in the same file name,
        // so "…/fonts/a.ttf" matches "/data/x/a.ttf". An empty selectedPath matches none of them.
        if (TextUtils.isEmpty(item.getTitle())) {
            if (item.getTemplateInfo() != null && !TextUtils.isEmpty(item.getTemplateInfo().downUrl) && !TextUtils.isEmpty(selectedPath)) {
                String itemFileName = Uri.parse(item.getTemplateInfo().downUrl).getLastPathSegment();
                String selectedFileName = Uri.parse(selectedPath).getLastPathSegment();
                if (!TextUtils.isEmpty(itemFileName) && itemFileName.equals(selectedFileName)) {
                    cl_subtitle_font_item_layout.setBackgroundResource(EditorDrawableIds.editorxShapeEffectFontItemBgChoose);
                    mCurrentIndex = realPostion;
                    return;
                }
            }
        } else if (item.getTitle().equals(this.selectedPath)) {
            cl_subtitle_font_item_layout.setBackgroundResource(EditorDrawableIds.editorxShapeEffectFontItemBgChoose);
            mCurrentIndex = realPostion;
            return;
        }
        // Reached only when no match returned early above.
        cl_subtitle_font_item_layout.setBackgroundResource(EditorDrawableIds.editorxShapeEffectFontItemBgUnchoose);
    }





    public void setSelectedCode(String codeName) {
        this.selectedFontCode = codeName;
    }

    public void notifyItemSelected(int position) {
        if (listener != null) {
            listener.onFontSelected(position);
        }
    }


    public void setFontSelectListener(FontSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of a clicked row, including position 0 and the more item.
     */
    public interface FontSelectListener {
        void onFontSelected(int position);
    }

}
