/*
 * A plain holder for a clip's id and url, with getters, setters and a toString labelled DBClip.
 * Unlike DBProject it carries no @DbMapping annotations.
 */
package com.selvanex.mobile.engine.project.db.entity;

public class QEDBClip {
    public Long _id;
    public String url;

    public QEDBClip(Long _id, String url) {
        this._id = _id;
        this.url = url;
    }

    public QEDBClip() {

    }

    public String getUrl() {
        return url;
    }

    public Long get_id() {
        return _id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "DBClip{" +
                "_id=" + _id +
                ", url='" + url + '\'' +
                '}';
    }



}
