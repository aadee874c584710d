package com.selvanex.teldedex.editorx.board.effect.presenter;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import java.util.List;

/**
 * View of the subtitle animation groups: the presenter hands it the loaded groups or the error.
 */
public interface SubtitleAnimationContract extends BaseView {

    void onTemplatesLoaded(DataCallback.DataSource source, List<QETemplatePackage> templates);

    void onTemplatesError(int code, String message);
}
