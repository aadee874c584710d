package com.selvanex.teldedex.editorx.board.timeline;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;

import java.util.List;

/**
 * The clips on the timeline, in order.
 */
public interface ClipListApi {
    List<ClipBean> getClipList();
}
