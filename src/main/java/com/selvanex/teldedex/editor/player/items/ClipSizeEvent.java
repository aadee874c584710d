package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.editor.player.items.base.EditorItem;
import com.selvanex.mobile.engine.model.effect.EffectPropData;

/**
 * Type 7: the canvas of the first clip. Action 1 sets the stream size, 2 the background image
 * path, 3 the background template, 4 background properties, 5 rebuilds the stream.
 */
public class ClipSizeEvent extends EditorItem {
    private final int action;
    private MSize size;
    private boolean refreshRequired;
    private String path;
    private long templateId;
    private EffectPropData[] props;
    private boolean applyToAll;

    public ClipSizeEvent(int action) {
        super(7);
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public MSize getSize() {
        return size;
    }

    public ClipSizeEvent setSize(MSize size, boolean refreshRequired) {
        this.size = size;
        this.refreshRequired = refreshRequired;
        return this;
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    public String getPath() {
        return path;
    }

    public ClipSizeEvent setPath(String path) {
        this.path = path;
        return this;
    }

    public long getTemplateId() {
        return templateId;
    }

    public ClipSizeEvent setTemplateId(long templateId) {
        this.templateId = templateId;
        return this;
    }

    public EffectPropData[] getProps() {
        return props;
    }

    public ClipSizeEvent setProps(EffectPropData[] props, boolean applyToAll) {
        this.props = props;
        this.applyToAll = applyToAll;
        return this;
    }

    public boolean isApplyToAll() {
        return applyToAll;
    }
}
