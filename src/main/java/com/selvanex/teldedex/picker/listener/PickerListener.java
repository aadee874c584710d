package com.selvanex.teldedex.picker.listener;

/** What a picker page tells its host. */
public interface PickerListener {
    /**
     * A tap on a file; action is 0 (focus only), 1 (select), 2 (deselect) or 3 (re-tap of the
     * focused, selected file). Returning true accepts the change.
     */
    boolean onItemSelected(int mediaType, int action, String path);

    /** The page went back to its folder list and dropped its folder state. */
    void onReset();

    /** A folder was opened (with its name) or closed. */
    void onFolderChanged(boolean opened, String folderName);
}
