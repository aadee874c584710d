package com.selvanex.teldedex.supertimeline.callback;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;

/**
 * Adds clips to a kit timeline, at the end or at an index.
 */
public interface ClipOperator {

    void addClip(ClipBean bean);

    void addClip(int index, ClipBean bean);

    void removeClip(ClipBean bean);
}
