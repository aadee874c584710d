package com.selvanex.mobile.engine.project.db.entity;

/** Links a clip row to the project that uses it. */
public class QEDBClipRef {
    public Long _id;
    public long prjId;
    public long clipId;

    public QEDBClipRef() {
    }

    public QEDBClipRef(Long _id, long prjId, long clipId) {
        this._id = _id;
        this.prjId = prjId;
        this.clipId = clipId;
    }
}
