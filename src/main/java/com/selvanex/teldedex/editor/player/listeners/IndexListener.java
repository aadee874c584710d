/*
 * Callback that receives a single int index whenever an implementer reports a change.
 */
package com.selvanex.teldedex.editor.player.listeners;

public interface IndexListener {

    public void onIndexChanged(int index);

}
