package com.selvanex.teldedex.router.editor;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The editor module's service: its export capabilities.
 */
public interface IEditorService extends IProvider {
    boolean isHigherHDExport();

    boolean isHDExportBetaTest();
}
