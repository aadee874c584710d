package com.selvanex.teldedex.editorx.board.clip.bg;

import android.text.TextUtils;

import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestData;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between background list items and the entries of the recently used backgrounds store.
 * Template backgrounds are stored as cloud entries (template code, file, title), gallery images as
 * local entries (file); an entry with neither a template nor a file is not shown.
 */
final class RecentDataConverter {

    private RecentDataConverter() {
    }

    static LatestData toLatestData(BackgroundItem item) {
        boolean isTemplate = item.getType() == 6 && !TextUtils.isEmpty(item.getTemplateCode());
        LatestData data = new LatestData(isTemplate ? TemplateMode.Cloud : TemplateMode.Local);
        data.templateCode = isTemplate ? item.getTemplateCode() : item.getId();
        data.filePath = item.getPath();
        data.title = item.getTitle();
        data.latest = true;
        return data;
    }

    static List<BackgroundItem> toRecentList(List<LatestData> list) {
        List<BackgroundItem> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (LatestData data : list) {
            if (data == null) {
                continue;
            }
            boolean isTemplate = data.mode == TemplateMode.Cloud && !TextUtils.isEmpty(data.templateCode);
            if (!isTemplate && TextUtils.isEmpty(data.filePath)) {
                continue;
            }
            BackgroundItem.BackgroundItemBuilder builder = new BackgroundItem.BackgroundItemBuilder()
                    .title(data.title)
                    .path(data.filePath)
                    .downloaded(!TextUtils.isEmpty(data.filePath))
                    .tag("normal_template")
                    .type(isTemplate ? 6 : 3);
            if (isTemplate) {
                builder.templateCode(data.templateCode);
            } else {
                builder.id(data.templateCode);
            }
            items.add(builder.build());
        }
        return items;
    }
}
