/*
 * Wraps a template audio category together with the context, fragment and mode it was built with;
 * the index and name getters yield null when no category was given.
 */
package com.selvanex.teldedex.explorer.music.item;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategory;

import java.io.Serializable;

public class CategoryInfo implements Serializable {
    private int mode;
    private TemplateAudioCategory category;
    private Context context;
    private Fragment fragment;

    public CategoryInfo(Context context, TemplateAudioCategory category, Fragment fragment, int mode) {
        this.context = context;
        this.category = category;
        this.fragment = fragment;
        this.mode = mode;
    }

    public boolean isCopyright() {
        AppLog.log("categoryInfo.copyrightFlag = " + category.copyrightFlag);
        return 1 == category.copyrightFlag;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getIndex() {
        return category == null ? null : category.index;
    }

    public String getName() {
        return category == null ? null : category.name;
    }

}
