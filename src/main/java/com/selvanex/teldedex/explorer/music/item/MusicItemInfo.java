/*
 * Pairs a music fragment with a label that is resolved from a string resource on first request and
 * then cached.
 */
package com.selvanex.teldedex.explorer.music.item;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.explorer.music.BaseEffectFragment;

import java.io.Serializable;

public class MusicItemInfo implements Serializable {
    private int textResId;
    private String text;
    private BaseEffectFragment musicItem;
    private Context context;

    public MusicItemInfo(Context context, int textResId, BaseEffectFragment musicItem) {
        this.context = context;
        this.textResId = textResId;
        this.musicItem = musicItem;
    }

    public BaseEffectFragment getMusicItem() {
        return musicItem;
    }

    public String getText() {
        // Resource id 0 returns an empty string without touching the context; otherwise an empty
        // cache triggers a lookup, so an empty resource string is fetched again on each call.
        if (textResId == 0)
            return "";
        if (TextUtils.isEmpty(text))
            text = context.getString(textResId);
        return text;
    }
}
