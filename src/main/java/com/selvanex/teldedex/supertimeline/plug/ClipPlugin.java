package com.selvanex.teldedex.supertimeline.plug;

/**
 * An item view of a timeline that animates into its selected look when its item is selected.
 */
public interface ClipPlugin {

    /** 0 shows the item unselected, 1 fully selected. */
    void setSelectAnimF(float fraction);
}
