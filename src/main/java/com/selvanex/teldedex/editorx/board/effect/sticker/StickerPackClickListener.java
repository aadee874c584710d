/*
 * Handles clicks in sticker grids that getView re-binds to a package. A locked item shows the lock
 * dialog and continues only if the result is an unlock. A downloaded item becomes the owner's
 * selection and is reported through its callback. Any other item is queued for download. Downloads
 * and search analytics are labelled with the package's title.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.app.Activity;
import android.view.ViewGroup;

import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;

class StickerPackClickListener implements StickerRlvAdapter.StickerRlvListener {
    final ViewGroup group;
    private final StickerRlvAdapter adapter;
    private final QETemplatePackage qetp;
    private final StickerGroupAdapter owner;

    public StickerPackClickListener(StickerGroupAdapter classObj, StickerRlvAdapter aVar, QETemplatePackage templatePackage, ViewGroup viewGroup) {
        this.owner = classObj;
        this.adapter = aVar;
        this.qetp = templatePackage;
        this.group = viewGroup;
    }


    @Override
    public void onItemClick(EffectItem effectItem, int position, int proportion, boolean isFromSearch) {
        if (TemplateLockHelper.isEffectLocked(effectItem)) {
            // The parent's context must be an Activity, since it is cast here for the dialog.
            Activity activityRef = (Activity) group.getContext();
            TemplateLockHelper.showLockDialogFor(activityRef, effectItem)
                    .subscribe(new PackPurchaseConsumer(this, adapter, effectItem, position, proportion, isFromSearch));
        } else {
            onItemClickInternal(effectItem, position, proportion, isFromSearch);
        }
    }

    /**
     * The selection and adapter position are updated before the callback check. So they change
     * even when no callback is set or the XytInfo lookup returns null, and in those cases nothing
     * is reported. Search analytics are recorded only after a successful report.
     */
    private void onItemClickInternal(EffectItem effectItem, int position, int proportion, boolean isFromSearch) {
        if (effectItem.isCompleted()) {
            owner.setSelectedTemplateCode(effectItem.getTemplateInfo().templateCode);
            adapter.setPosition(position);
            if (owner.getClickCallback() != null) {
                XytInfo xytInfo = XytFacade.getXytInfo(XytFacade.ttidHexStrToLong(effectItem.getTemplateInfo().templateCode));
                if (xytInfo == null) {
                    return;
                }
                owner.getClickCallback().onStickerSelected(xytInfo.filePath, owner.toLatestData(effectItem));
                if (isFromSearch) {
                    EditorEventRecorder.recordStickerInfo(effectItem.getTemplateInfo().templateCode, effectItem.getTemplateInfo().titleFromTemplate, qetp.title);
                }
            }
        } else {
            // 8 equals getPageTypeId. The package title is read at click time, so a null title on
            // the package passes through as null.
            owner.getDataCallback().queueDownload(effectItem, position, adapter, 8, qetp.title);
        }
    }

    /**
     * Called from PackPurchaseConsumer. Only a true result re-binds all rows and finishes the
     * click; false leaves everything as it was.
     */
    void onLockResult(StickerRlvAdapter stickerRlvAdapter, EffectItem effectItem, int position, int proportion, boolean isFromSearch, Boolean isUnlocked) {
        if (isUnlocked) {
            stickerRlvAdapter.notifyDataSetChanged();
            onItemClickInternal(effectItem, position, proportion, isFromSearch);
        }
    }
}
