/*
 * Holds the settings of one cover entry for the editor player: a QCover, a text, a
 * ScaleRotateViewState, a layer, an offset and an enabled flag, all as public fields. Each setter
 * stores its value and returns the same instance, so calls can be chained after construction.
 */
package com.selvanex.teldedex.editor.player.items;

import teldedex.engine.cover.QCover;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

public class CoverItem extends EditorItem
{
    public QCover cover;
    public boolean enabled;
    public int layer;
    public int offset;
    public String text;
    public ScaleRotateViewState viewState;

    /**
     * The caller picks the item type; cover, text and viewState stay null until their setters run.
     */
    public CoverItem(int type)
    {
        super(type);
        layer = 0;
        offset = 0;
        enabled = false;
    }

    public CoverItem setCover(QCover cover)
    {
        this.cover = cover;
        return this;
    }

    public CoverItem setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        return this;
    }

    public CoverItem setLayer(int layer)
    {
        this.layer = layer;
        return this;
    }

    public CoverItem setOffset(int offset)
    {
        this.offset = offset;
        return this;
    }

    public CoverItem setText(String text)
    {
        this.text = text;
        return this;
    }

    public CoverItem setViewState(ScaleRotateViewState viewState)
    {
        this.viewState = viewState;
        return this;
    }
}
