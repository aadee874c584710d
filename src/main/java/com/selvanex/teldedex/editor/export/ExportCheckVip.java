/*
 * Keeps one VipItemInfo in a static field, shared across the process and null until setVipItem
 * stores one.
 */
package com.selvanex.teldedex.editor.export;

import com.selvanex.teldedex.editor.model.VipItemInfo;

public class ExportCheckVip {
    static VipItemInfo ssExportCheckVip;

    public static VipItemInfo getSsExportCheckVip() {
        return ssExportCheckVip;
    }

    public static void setVipItem(VipItemInfo paramVipItemInfo) {
        ssExportCheckVip = paramVipItemInfo;
    }
}
