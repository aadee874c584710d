/*
 * Entry for a multi-type effect list that also carries download state through DownloadState. It
 * holds a title, subtitle, cover URL, tag, layer index and template record set by the caller, and
 * reports its view type to the list adapter through MultiItemEntity.getItemType.
 */
package com.selvanex.teldedex.editorx.board.effect.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvanex.teldedex.editorx.board.effect.download.DownloadState;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

/**
 * 特效列表中的多类型Item
 */
public class EffectItem extends DownloadState implements MultiItemEntity {

    /**
     * No setter touches this private field, so getItemType returns 1 for every instance.
     */
    private int itemType = 1;
    private String title;
    private String coverUrl;
    private QETemplateInfo templateInfo;//模板信息
    private String subtitle;
    private int layerIndex;
    private String tag;

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }


    /**
     * Null until setTemplateInfo is called.
     */
    public QETemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTemplateInfo(QETemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }


    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }



    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTag() {
        return tag;
    }
}
