/*
 * Downloads an EffectItem's template from the download URL in its template info, naming the file
 * after the URL's last path segment; an item without template info counts as missing data and is
 * skipped by queueDownload and download.
 */
package com.selvanex.teldedex.editorx.board.effect.download;

import android.content.Context;
import android.net.Uri;

import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;

public class EffectDownloader extends BaseDownloader<EffectItem> {

    @Override
    public String getDownloadUrl(EffectItem effectItem) {
        return effectItem.getTemplateInfo().downUrl;
    }

    @Override
    public String getFileName(EffectItem effectItem) {
        return Uri.parse(effectItem.getTemplateInfo().downUrl).getLastPathSegment();
    }

    @Override
    public boolean isDataMissing(EffectItem effectItem) {
        return effectItem.getTemplateInfo() == null;
    }

    public EffectDownloader(Context context, int category) {
        super(context,category);
    }
}
