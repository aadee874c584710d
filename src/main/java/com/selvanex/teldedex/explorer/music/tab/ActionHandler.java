package com.selvanex.teldedex.explorer.music.tab;

import android.content.Context;
import android.widget.Toast;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.explorer.music.item.CategoryInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Handles a tap on a music category tab: the first tap on a copyrighted category tells the user
 * that its tracks are copyrighted. One instance serves every tab of a list.
 */
public class ActionHandler {
    private final Set<String> notified = new HashSet<>();

    public void handle(Context context, CategoryInfo categoryInfo) {
        if (context == null || categoryInfo == null || categoryInfo.getIndex() == null) {
            return;
        }
        if (categoryInfo.isCopyright() && notified.add(categoryInfo.getIndex())) {
            Toast.makeText(context, R.string.music_copyright_tip, Toast.LENGTH_SHORT).show();
        }
    }
}
