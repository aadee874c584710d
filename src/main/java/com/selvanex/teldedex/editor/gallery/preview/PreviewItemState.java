package com.selvanex.teldedex.editor.gallery.preview;

import com.selvanex.teldedex.sdk.clipinfo.ClipImportInfo;

/**
 * 预览条目的选中状态
 * Wrapper for selection state of a preview item
 */
public class PreviewItemState {

    /**
     * Starts as a fresh ClipImportInfo, so each state holds its own instance.
     */
    public ClipImportInfo info = new ClipImportInfo(); // 导入信息

    public PreviewItem item;   // 预览条目

    public boolean selected;   // 是否被选中
}
