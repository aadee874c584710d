package com.selvanex.teldedex.explorer.music.item;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.explorer.music.BaseMusicFragment;

import java.io.Serializable;

/**
 * A page of the music explorer: its title (a string resource) and its fragment.
 */
public class MusicSection implements Serializable {
    private int textResId;
    private String text;
    private BaseMusicFragment fragment;
    private Context context;

    public MusicSection(Context context, int textResId, BaseMusicFragment fragment) {
        this.context = context;
        this.textResId = textResId;
        this.fragment = fragment;
    }

    public BaseMusicFragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        // Resource id 0 means no text, so the context is never touched.
        if (textResId == 0)
            return "";
        // Resolved once and cached; an empty resource string is looked up again on each call.
        if (TextUtils.isEmpty(text))
            text = context.getString(textResId);
        return text;
    }
}
