package com.selvanex.teldedex.router.editor;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * The editor module's service: its export capabilities.
 */
public interface IEditorService extends IProvider {
    boolean isHigherHDExport();

    boolean isHDExportBetaTest();

    /**
     * Supplies the ids of the VIP functions a project uses, for the editor's VIP check.
     */
    interface VipCheckCallback {
        List<Integer> getVipFuncs();
    }
}
