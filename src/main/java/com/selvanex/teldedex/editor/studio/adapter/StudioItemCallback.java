package com.selvanex.teldedex.editor.studio.adapter;

import com.selvanex.mobile.engine.project.db.entity.DBProject;

/**
 * What a draft item view asks of its list: the item events, whether the list is selecting, and
 * the position of a draft in it.
 */
public interface StudioItemCallback extends StudioItemListener {
    boolean isSelectionMode();

    int getPosition(DBProject info);
}
