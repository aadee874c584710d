/*
 * Holds one page's fragment, template package data and context, set through the nested builder,
 * and lazily builds the tab view for that page; the pager adapter reads the fragment, the group
 * code as item id and the tab view from it.
 */
package com.selvanex.teldedex.editor.slideshow.funny.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.selvanex.teldedex.editor.slideshow.funny.view.FunnyTabView;
import com.selvanex.teldedex.template.model.TemplatePackageInfo;

public class FunnyPageItem {
    private Fragment fragment;
    private FunnyTabView tabView;
    private TemplatePackageInfo packageInfo;
    private Context context;

    private FunnyPageItem(FunnyPageItemBuilder builder) {
        this.context = builder.context;
        this.packageInfo = builder.packageInfo;
        this.fragment = builder.fragment;
    }

    /**
     * Built on the first call and cached, so later calls return the same tab; context and
     * packageInfo must be set on the builder.
     */
    public FunnyTabView getTabView() {
        if (tabView == null) {
            tabView = new FunnyTabView(context);
            tabView.setData(getTitle(), packageInfo.strIcon);
        }
        return tabView;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Parses the string group code as a decimal long; a null or non-numeric value throws
     * NumberFormatException.
     */
    public long getGroupCode() {
        return Long.valueOf(packageInfo.strGroupCode);
    }

    public String getTitle() {
        return packageInfo.strTitle;
    }

    public final static class FunnyPageItemBuilder {
        private Context context;
        private Fragment fragment;
        private TemplatePackageInfo packageInfo;

        public FunnyPageItemBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public FunnyPageItemBuilder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public FunnyPageItemBuilder setPackageInfo(TemplatePackageInfo packageInfo) {
            this.packageInfo = packageInfo;
            return this;
        }

        public FunnyPageItem build() {
            return new FunnyPageItem(this);
        }
    }
}
