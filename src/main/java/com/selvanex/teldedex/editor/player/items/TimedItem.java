/*
 * Holds a start and end time, a tag and a visibility flag for a caller-chosen item type, with
 * setters that return the same instance.
 */
package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;

public class TimedItem extends EditorItem {
    public int endTime;
    public int startTime;
    public String tag;
    /**
     * Timeout starts at 1000 and has no setter, so callers assign the field directly; visible
     * starts true.
     */
    public int timeout = 1000;
    public boolean visible = true;

    public TimedItem(int type)
    {
        super(type);
    }

    public TimedItem setEndTime(int endTime)
    {
        this.endTime = endTime;
        return this;
    }

    public TimedItem setStartTime(int startTime)
    {
        this.startTime = startTime;
        return this;
    }

    public TimedItem setTag(String tag)
    {
        this.tag = tag;
        return this;
    }

    public TimedItem setVisible(boolean visible)
    {
        this.visible = visible;
        return this;
    }
}
