/*
 * Shows the text animation choices as StyleItemView cells and keeps one selection among them. Row
 * 0 is the "none" choice, and later rows show a cover, lock tag, download state and a refresh
 * action on failure. A row is selected by matching selectedCode or choosePath, and when
 * selectedCode is empty it is filled from the in, out and loop ids in the TextAnimInfo. Clicks
 * update selectedCode, drop animInfo if it no longer refers to the clicked template, record the
 * click and report the previous code through Callback. refreshPurchaseState clears a selection
 * whose template needs purchase.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader.FontFileLoader;
import com.selvanex.teldedex.editorx.board.effect.subtitle2.widget.StyleItemView;
import com.selvanex.teldedex.editorx.board.tab.MaterialShowTracker;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SubtitleAnimItemPagerAdapter extends BaseQuickAdapter<EffectItem, BaseViewHolder> {
    private int itemWidth;
    private int itemHeight;
    /**
     * Set to the last bound row that was drawn selected, and reset to -1 by refreshPurchaseState
     * when a selection is dropped.
     */
    private int mCurrentIndex = 0;
    /**
     * Compared whole against each item's path when rows bind.
     */
    private String choosePath;
    /**
     * choose_none marks row 0. Null or empty means no choice yet, which row 0's bind resolves
     * through ensureDefaultSelection.
     */
    private String selectedCode;
    private Callback callback;

    private FontFileLoader fontManager;

    /**
     * The animation set currently applied. Its in, out and loop ids map to template codes that
     * decide which row starts selected.
     */
    private TextAnimInfo animInfo;

    public interface Callback {
        /**
         * Turns an item title into a template code for items that have no template info.
         */
        String getTemplateName(String title);

        /**
         * Receives the clicked position and the selectedCode from before the click.
         */
        void onCallbackSelected(int i, String itemName);
    }


    public SubtitleAnimItemPagerAdapter(List<EffectItem> items, FontFileLoader fontManager, int itemWidth, int itemHeight) {
        super(LayoutIds2.editorxEffectSubtitleAnimationPagerItemView, items);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.fontManager = fontManager;
    }

    /**
     * Returns null when the data list is null or empty, so callers must check the result.
     */
    private EffectItem getItemAt(int index) {
        return getData() == null || getData().size() < 1 ? null : getData().get(index);
    }

    @Override
    public void convert(BaseViewHolder holder, EffectItem item) {
        bindItem(holder, item);
    }

    public void bindItem(
            BaseViewHolder holder,
            final EffectItem item) {
        // The position is read once at bind time and captured by the click lambdas below.
        final int adapterPosition = holder.getAdapterPosition();
        if (item == null) {
            return;
        }
        final StyleItemView styleItemView = holder.getView(ViewIds.animItemviewId);
        ViewGroup.LayoutParams params = styleItemView.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        styleItemView.setLayoutParams(params);

        styleItemView.setOnClickListener(v -> onItemClicked(item, adapterPosition, v));
        // Row 0 first makes sure a default exists. It then appears selected only when selectedCode
        // is choose_none, with download status 0.
        if (adapterPosition == 0) {
            ensureDefaultSelection();
            styleItemView.setSelected("choose_none".equals(selectedCode));
            styleItemView.setDownloadStatus(0, styleItemView.isSelected());
            return;
        } else {
            final QETemplateInfo qeTemplateInfo = item.getTemplateInfo();
            // Rows without template info are hidden and skip the rest of binding.
            if (qeTemplateInfo == null) {
                styleItemView.setVisibility(View.GONE);
                return;
            }

            styleItemView.setItemVisibility(true);
            styleItemView.setCoverImgVisibility(true);

            styleItemView.setCoverImg(qeTemplateInfo.getIconFromTemplate());
            Drawable drawableVip = LockStateChecker.getLockIconByCode(qeTemplateInfo.templateCode);
            styleItemView.setTagImage(drawableVip);

            MaterialShowTracker.getInstance().reportShow(qeTemplateInfo.getTemplateCode(),
                    qeTemplateInfo.getGroupCode(), MaterialShowTracker.MaterialType.text_animation);

            // init selectedCode from animInfo
            isAnimSelected(item, false);

            // A row is selected when it has a download URL and choosePath equals its path, or when
            // selectedCode equals its template code.
            if ((item.getTemplateInfo() != null && !TextUtils.isEmpty(item.getTemplateInfo().downUrl) && !TextUtils.isEmpty(choosePath) && choosePath.equals(item.getPath()))
                    || !TextUtils.isEmpty(selectedCode) && selectedCode.equals(item.getTemplateInfo().templateCode)) {
                mCurrentIndex = adapterPosition;
                styleItemView.setSelected(true);
            } else {
                styleItemView.setSelected(false);
            }

            // The file name is the last URL segment converted by FileUtils.toLocalFileName, so it
            // matches the name fontManager stores.
            Uri uri = Uri.parse(qeTemplateInfo.downUrl);
            String fontFileName = uri.getLastPathSegment();

            if (!TextUtils.isEmpty(fontFileName)) {
                fontFileName = FileUtils.toLocalFileName(fontFileName);
            }

            // The item counts as downloading while it is not completed, its progress is not -1 and
            // the local file is missing.
            boolean isDownloading = !item.isCompleted() && item.getProgress() != -1 && !fontManager.hasFontFile(fontFileName);

            AppLog.log("SubtitleAnimItemPagerAdapter : "
                    + "isLoading = " + isDownloading
                    + ", progress = " + item.getProgress());

            if (isDownloading == false) {
                styleItemView.setProgressVisibility(false);

                // Downloaded means completed, progress above 0 or a matching file held by
                // fontManager. The download icon appears only on an unselected, not-downloaded
                // row, with status 3 when downloaded and 1 otherwise.
                boolean isDownloaded = item.isCompleted() || item.getProgress() > 0 || fontManager.hasFontContaining(fontFileName);
                styleItemView.setDownloadVisibility(!styleItemView.isSelected() && !isDownloaded);
                styleItemView.setDownloadStatus(isDownloaded ? 3 : 1, !isDownloaded);

            } else {
                // Status 2 together with the progress bar marks an active download.
                styleItemView.setProgressVisibility(true);
                styleItemView.setProgress(item.getProgress());
                styleItemView.setDownloadStatus(2, true);
            }

            // Failure overrides any earlier status with 4. The refresh click repeats the row
            // click, and the download icon is hidden.
            if (item.isFailed()) {
                styleItemView.setDownloadStatus(4, true);
                styleItemView.setRefreshClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SubtitleAnimItemPagerAdapter.this.onItemClicked(item, adapterPosition, v);
                    }
                });
                styleItemView.setDownloadVisibility(false);
            } else {
                // The listener is cleared because the cell is recycled and would otherwise keep an
                // earlier item's refresh action.
                styleItemView.setRefreshVisibility(false);
                styleItemView.setRefreshClickListener(null);
            }
        }
    }

    /**
     * 判断当前特效动画是否被选中
     */
    private boolean isAnimSelected(EffectItem item, boolean isInit) {
        //获取当前页的 temp info
        QETemplateInfo qeTemplateInfo = item.getTemplateInfo();
        // Items without template info can never match the animation set.
        if (qeTemplateInfo == null) {
            return false;
        }
        //获取动画包含的 template code
        boolean isSelected = false;

        // Each id above 0 is turned into a template code and compared with the item. Any match
        // marks the item selected, and every match equals the item's own code.
        if(animInfo != null) {
            String selectedCode = null;
            if (animInfo.getAnimInId() > 0) {
                String code = EffectIdHelper.toTemplateCode(animInfo.getAnimInId());
                if (!TextUtils.isEmpty(code) && code.equals(item.getTemplateInfo().templateCode)) {
                    isSelected = true;
                    selectedCode = code;
                }
            }

            if (animInfo.getAnimOutId() > 0) {
                String code = EffectIdHelper.toTemplateCode(animInfo.getAnimOutId());
                if (!TextUtils.isEmpty(code) && code.equals(item.getTemplateInfo().templateCode)) {
                    isSelected = true;
                    selectedCode = code;
                }
            }

            if (animInfo.getAnimLoopId() > 0) {
                String code = EffectIdHelper.toTemplateCode(animInfo.getAnimLoopId());
                if (!TextUtils.isEmpty(code) && code.equals(item.getTemplateInfo().templateCode)) {
                    isSelected = true;
                    selectedCode = code;
                }
            }

            // Only a normal bind, with isInit false, fills an empty field. The scan in
            // ensureDefaultSelection passes true and leaves the field untouched.
            if(!isInit && TextUtils.isEmpty(this.selectedCode)) {
                this.selectedCode = selectedCode;
            }
        }

        return isSelected;

    }

    void onItemClicked(EffectItem item, int position, View view) {
        // Without a callback, clicks do nothing at all, not even changing the selection.
        if (callback == null || item == null) {
            return;
        }

        // The old value is kept so the callback can compare it with the new choice.
        String oldSelectedCode = selectedCode;

        if (position != 0) {
            if (item.getTemplateInfo() == null) {
                // The title is turned into a code by the callback because the item has no template
                // code of its own.
                String code = callback.getTemplateName(item.getTitle());
                setSelectedCode(code);
            } else {
                setSelectedCode(item.getTemplateInfo().templateCode);
            }

        } else {
            if (position == 0) {
                // setChoosePath also redraws every row, so row 0 shows as selected at once.
                setSelectedCode("choose_none");
                setChoosePath(null);
            }
        }

        // Runs before the callback so that the receiver already sees the updated animInfo.
        clearUnusedAnimInfo(item, position);
        // Records the clicked template code, which is empty for row 0 or an untemplated item, and
        // one of two fixed labels depending on whether the template needs purchase.
        com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder.recordTextAnimClick(
                (position == 0 || item.getTemplateInfo() == null ? "" : item.getTemplateInfo().templateCode),
                (item.getTemplateInfo() == null || !IapManager3.getInstance().isNeedToPurchase(item.getTemplateInfo().templateCode) ? "\u5426" : "\u662f"));

        notifyCallback(position, oldSelectedCode);
    }

    public void setListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the other setters, this one redraws all rows.
     */
    public void setChoosePath(String choosePath) {
        this.choosePath = choosePath;
        notifyDataSetChanged();
    }

    public void setSelectedCode(String name) {
        selectedCode = name;
    }

    public void setAnimInfo(TextAnimInfo animInfo) {
        this.animInfo = animInfo;
    }

    /**
     * Runs only when selectedCode is empty. It scans rows from 1, and a null row ends the scan
     * with choose_none.
     */
    private void ensureDefaultSelection() {
        if (!TextUtils.isEmpty(selectedCode)) {
            return;
        }

        int count = getItemCount();
        boolean hasSelection = false;
        for (int i = 1; i < count; i++) {
            EffectItem effectItem = getItemAt(i);
            if (effectItem == null) {
                selectedCode = "choose_none";
                return;
            }

            // After the first match, later rows are skipped. For example, if the in-id maps to row
            // 3's code, selectedCode stays empty and row 3's own bind fills it in.
            if (hasSelection || isAnimSelected(effectItem, true)) {
                hasSelection = true;
                continue;
            }
        }

        // choose_none is assigned only when no row matched the animation set.
        if (hasSelection == false) {
            selectedCode = "choose_none";
        }

    }

    /**
     * Row 0 always clears animInfo. For other rows it is kept only when the clicked template code
     * equals the in, out or loop code, and untemplated items leave it unchanged.
     */
    private void clearUnusedAnimInfo(EffectItem item, int index) {
        if (index == 0) {
            animInfo = null;
            return;
        }

        QETemplateInfo qeTemplateInfo = item == null ? null : item.getTemplateInfo();
        if (qeTemplateInfo == null || TextUtils.isEmpty(qeTemplateInfo.templateCode)) {
            return;
        }

        if (animInfo != null) {
            String inCode = EffectIdHelper.toTemplateCode(animInfo.getAnimInId());
            String outCode = EffectIdHelper.toTemplateCode(animInfo.getAnimOutId());
            String loopCode = EffectIdHelper.toTemplateCode(animInfo.getAnimLoopId());

            if (qeTemplateInfo.templateCode.equals(inCode)
                    || qeTemplateInfo.templateCode.equals(outCode)
                    || qeTemplateInfo.templateCode.equals(loopCode)) {
                return;
            }

            animInfo = null;
        }
    }

    public void notifyCallback(int index, String oldSelectedCode) {
        if (callback != null) {
            callback.onCallbackSelected(index, oldSelectedCode);
        }
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    /**
     * A choose_none selection is left alone. Otherwise a selection that now needs purchase is
     * cleared, with the index set to -1, and all rows are redrawn.
     */
    public void refreshPurchaseState() {
        if ("choose_none".equals(selectedCode)) {
            return;
        }

        String selectedPath = null;
        if (!TextUtils.isEmpty(choosePath)) {
            XytInfo xytInfo = XytFacade.findXytInfo(choosePath);
            // The code comes from the file's info when XytFacade knows the path, and otherwise
            // from TemplateManager's id for that path.
            String xytCode = EffectIdHelper.toTemplateCode(xytInfo != null ? xytInfo.ttidLong : TemplateManager.getInstance().getTemplateID(choosePath));
            boolean isNeedPurchase = IapManager3.getInstance().isNeedToPurchase(xytCode);
            String templateCode = selectedCode;
            if (isNeedPurchase == true) {
                templateCode = null;
                selectedPath = null;
            } else {
                selectedPath = choosePath;
            }
            selectedCode = templateCode;
            choosePath = selectedPath;
            mCurrentIndex = isNeedPurchase ? -1 : mCurrentIndex;

            this.notifyDataSetChanged();
            return;
        }

        // Without a chosen path, the purchase check uses selectedCode directly. If both values are
        // empty, nothing changes.
        if (!TextUtils.isEmpty(selectedCode)) {

            boolean isNeedPurchase = IapManager3.getInstance().isNeedToPurchase(selectedCode);
            selectedPath = choosePath;
            if (isNeedPurchase == true) {
                selectedPath = null;
                choosePath = null;
            }
            selectedCode = (isNeedPurchase ? null : selectedCode);
            choosePath = selectedPath;
            mCurrentIndex = isNeedPurchase ? -1 : mCurrentIndex;

            this.notifyDataSetChanged();
        }
    }

    /**
     * Does not redraw the rows. A null selectedCode makes the next bind of row 0 derive a default
     * again.
     */
    public void clearSelection() {
        selectedCode = null;
        choosePath = null;
    }
}
