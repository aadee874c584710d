package com.selvanex.teldedex.editorx.board.clip.bg.group;

import android.content.Context;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateGroupModel;

import java.util.List;

/**
 * The view that TemplateGroupPresenter fills: the background groups, their items and the download
 * state of template items (by template code).
 */
public interface TemplateGroupView extends BaseView {

    Context getContext();

    void setSourceModels(List<BackgroundItem> models);

    void setGroupList(List<TemplateGroupModel> groupList);

    /** The download of the template failed. */
    void removeSource(String sourceId);

    void setSourceValue(String sourceId, int progress);

    /** The template was downloaded to sourcePath. */
    void applySourceFromPath(String sourceId, String sourcePath);
}
