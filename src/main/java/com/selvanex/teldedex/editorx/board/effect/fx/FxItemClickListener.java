/*
 * Handles taps on items in an ordinary fx grid page. A locked item first opens the lock dialog,
 * whose result comes back through FxPurchaseCallback and, when true, refreshes the grid and
 * selects the item. A downloaded item is selected and passed to the sticker panel. An item that is
 * not yet completed is queued for download in group 6.
 */
package com.selvanex.teldedex.editorx.board.effect.fx;

import android.app.Activity;

import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;

class FxItemClickListener implements FxRlvAdapter.OnFxItemActionListener {
    final FxRlvAdapter adapter;
    final String groupCode;
    final FxGroupAdapter outer;

    /**
     * A false result does nothing. A true result redraws the whole grid before selecting, so the
     * item no longer shows as locked.
     */
    private void handleUnlockResult(FxRlvAdapter fxRlvAdapter, EffectItem effectItem, int i, boolean z, Boolean bool) throws Exception {
        if (bool.booleanValue()) {
            fxRlvAdapter.notifyDataSetChanged();
            selectTemplate(effectItem, i, z);
        }
    }

    // Runs the unlock result handler and rethrows its checked exceptions unchecked.
    public static void handleResultSafe(FxItemClickListener listener, FxRlvAdapter fxRlvAdapter, EffectItem effectItem, int i, boolean z, Boolean bool) {
        try {
            listener.handleUnlockResult(fxRlvAdapter, effectItem, i, z, bool);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public FxItemClickListener(FxGroupAdapter fxGroupAdapter, FxRlvAdapter fxRlvAdapter, String str) {
        this.outer = fxGroupAdapter;
        this.adapter = fxRlvAdapter;
        this.groupCode = str;
    }

    @Override
    public void onItemAction(EffectItem effectItem, int i, boolean z) {
        if (TemplateLockHelper.isEffectLocked(effectItem)) {
            TemplateLockHelper.showLockDialogFor((Activity) FxGroupAdapter.getHostContext(this.outer), effectItem).subscribe(new FxPurchaseCallback(this, this.adapter, effectItem, i, z));
            return;
        }
        selectTemplate(effectItem, i, z);
    }

    private void selectTemplate(EffectItem effectItem, int i, boolean z) {
        // tabId and the highlighted position are set even when no sticker panel or template info
        // is found.
        if (effectItem.isCompleted()) {
            FxGroupAdapter.setTabId(this.outer, effectItem.getTemplateInfo().templateCode);
            this.adapter.setPosition(i);
            if (FxGroupAdapter.getStickerPanel(this.outer) != null) {
                XytInfo xytInfo = XytFacade.getXytInfo(XytFacade.ttidHexStrToLong(effectItem.getTemplateInfo().templateCode));
                // The panel call and the event recording happen only when the template's info
                // resolves from its hex code.
                if (xytInfo != null) {
                    FxGroupAdapter.getStickerPanel(this.outer).onStickerSelected(xytInfo.filePath, FxGroupAdapter.toLatestData(this.outer, effectItem));
                    if (z) {
                        EditorEventRecorder.recordFxInfo(effectItem.getTemplateInfo().templateCode, effectItem.getTemplateInfo().titleFromTemplate, this.groupCode);
                    }
                }
            }
            return;
        }
        FxGroupAdapter.getPanel(this.outer).queueDownload(effectItem, i, this.adapter, 6, this.groupCode);
    }

    /**
     * Because of type erasure, the cast to T is not checked at run time, so the throwable is
     * thrown unchanged. The RuntimeException return type lets callers write throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
