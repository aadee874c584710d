package com.selvanex.teldedex.editorx.board.effect.presenter;

import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import java.util.List;

/**
 * View of one subtitle animation group: the presenter hands it the group's animations or the
 * error.
 */
public interface SubtitleAnimationPagerContract extends BaseView {

    void onItemListSuccess(DataCallback.DataSource dataSource, List<QETemplateInfo> list);

    void onItemListError(int code, String msg);
}
