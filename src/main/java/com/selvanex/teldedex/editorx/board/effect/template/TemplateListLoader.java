/*
 * Loads the templates of one group through TemplateMgr and turns each QETemplateInfo into an
 * EffectItem before handing the list to a Callback. loadTemplates starts the request, and on
 * success toEffectItems builds the list. On error the code and message are logged and forwarded. A
 * null callback only suppresses delivery.
 */
package com.selvanex.teldedex.editorx.board.effect.template;

import android.util.Log;

import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editor.util.VipTemplateUtils;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.component.template.XytFacade;

import java.util.ArrayList;
import java.util.List;

public class TemplateListLoader {

    public static interface Callback {
        void onLoaded(List<EffectItem> items);

        void onError(int i, String str);
    }

    /**
     * Yields an empty list for null or empty input, otherwise one item per template in input
     * order.
     */
    private List<EffectItem> toEffectItems(List<QETemplateInfo> list) {
        List<EffectItem> arrayList = new ArrayList();
        if (list == null || list.size() == 0) {
            return arrayList;
        }
        for (QETemplateInfo qETemplateInfo : list) {
            boolean flagged = VipTemplateUtils.isVipTemplate(qETemplateInfo.templateCode);
            EffectItem effectItem = new EffectItem();
            effectItem.setTemplateInfo(qETemplateInfo);
            // The VIP check on the template code is stored through setPaused.
            effectItem.setPaused(flagged);
            // An item is completed when an Xyt exists for the template code, read as a hex ttid.
            effectItem.setCompleted(XytFacade.hasXyt(XytFacade.ttidHexStrToLong(qETemplateInfo.templateCode)));
            arrayList.add(effectItem);
        }
        return arrayList;
    }

    public void loadTemplates(String groupCode, final Callback callback) {
        TemplateMgr.loadTemplates(groupCode, new DataCallback<List<QETemplateInfo>>() {
            @Override
            public void onSuccess(DataSource dataSource, List<QETemplateInfo> list) {
                // Called on success with the raw list; null still yields an empty item list for
                // the callback.
                List itemList = TemplateListLoader.this.toEffectItems(list);
                if (callback != null) {
                    callback.onLoaded(itemList);
                }
            }

            @Override
            public void onError(int code, String str) {
                Log.d("error", str + "code:" + code);
                if (callback != null) {
                    callback.onError(code, str);
                }
            }
        });
    }
}
