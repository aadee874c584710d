/*
 * Handles clicks in grids newly built by createStickerGrid. A locked item first shows the lock
 * dialog and continues only on an unlock. A downloaded item becomes the selection and is reported
 * to the owner's callback. Any other item is queued for download under the group title.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.app.Activity;
import android.view.ViewGroup;

import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;

class StickerGroupClickListener implements StickerRlvAdapter.StickerRlvListener {
    private final StickerRlvAdapter adapter;
    private final String title;
    private final StickerGroupAdapter owner;
    final ViewGroup group;

    public StickerGroupClickListener(StickerGroupAdapter classObj, StickerRlvAdapter aVar, String str, ViewGroup viewGroup) {
        this.owner = classObj;
        this.adapter = aVar;
        this.title = str;
        this.group = viewGroup;
    }


    @Override
    public void onItemClick(EffectItem effectItem, int position, int proportion, boolean isFromSearch) {
        if (TemplateLockHelper.isEffectLocked(effectItem)) {
            // The parent's context is cast to Activity, so the pager must sit in an Activity
            // context.
            Activity activityRef = (Activity) group.getContext();
            TemplateLockHelper.showLockDialogFor(activityRef, effectItem)
                    .subscribe(new GroupPurchaseConsumer(this, adapter, effectItem, position, proportion, isFromSearch));
        } else {
            onItemClickInternal(effectItem, position, proportion, isFromSearch);
        }
    }

    /**
     * Serves both direct clicks and unlocked clicks. Selection and position change before the
     * callback check, so they change even when no callback is set or the XytInfo lookup fails.
     * Analytics are recorded only for search clicks that reached the callback.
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
                    EditorEventRecorder.recordStickerInfo(effectItem.getTemplateInfo().templateCode, effectItem.getTemplateInfo().titleFromTemplate, title);
                }
            }
        } else {
            // The 8 here is the same value getPageTypeId returns.
            owner.getDataCallback().queueDownload(effectItem, position, adapter, 8, title);
        }
    }

    /**
     * A false result ends the click. On true, every row is re-bound before the click goes on.
     */
    void onLockResult(StickerRlvAdapter stickerRlvAdapter, EffectItem effectItem, int position, int proportion, boolean isFromSearch, Boolean isUnlocked) {
        if (isUnlocked) {
            stickerRlvAdapter.notifyDataSetChanged();
            onItemClickInternal(effectItem, position, proportion, isFromSearch);
        }
    }
}
