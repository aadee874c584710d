/*
 * Supplies ViewPager pages, one SubtitleAnimationPagerView per template package. Each page is
 * created on first request and cached by position in pagerViews for reuse. setData replaces the
 * package list and notifies the pager, and getCount and getGroupCode read that list. Each page is
 * bound to the host helper, the VIP controller and a PagerItemViewCallback that relays the page's
 * animation queries, edit requests and choices to the AnimPagerCallback given at construction.
 * resumeAllViews and pauseAllViews pass one call to every cached page that is not null.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader.FontFileLoader;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.viewpager.widget.PagerAdapter;

public class SubtitleAnimPagerAdapter extends PagerAdapter {
    /**
     * Cached pages keyed by position. Entries are never removed, so destroyItem only detaches a
     * view and a later instantiateItem for the same position reuses it.
     */
    private HashMap<Integer, SubtitleAnimationPagerView> pagerViews;
    private Context mContext;
    private AnimPagerCallback callback;
    /**
     * Owned by the adapter. setData copies the entries into it rather than keeping the caller's
     * list.
     */
    private List<QETemplatePackage> packages;

    private FontFileLoader fontProvider;

    public SubtitleAnimPagerAdapter(Context context,
                                    AnimPagerCallback animPagerCallback,
                                    FontFileLoader fontFileProvider) {
        pagerViews = new HashMap<>();
        packages = new ArrayList<>();
        mContext = context;
        callback = animPagerCallback;
        fontProvider = fontFileProvider;
    }

    /**
     * Returns null for a position at or beyond the list size, or for a null entry. For example,
     * position 3 of a two-package list yields null.
     */
    public String getGroupCode(int position) {
        if (packages == null || packages.size() <= position || packages.get(position) == null) {
            return null;
        }
        return packages.get(position).groupCode;
    }

    public void resumeAllViews() {
        for (Map.Entry<Integer, SubtitleAnimationPagerView> entry : pagerViews.entrySet()) {
            SubtitleAnimationPagerView pagerItemView = entry.getValue();
            if (pagerItemView == null) {
                continue;
            }
            pagerItemView.clearChoosedItems();
        }
    }

    public void pauseAllViews() {
        if (pagerViews == null)
            return;
        for (Map.Entry<Integer, SubtitleAnimationPagerView> entry : pagerViews.entrySet()) {
            SubtitleAnimationPagerView pagerItemView = entry.getValue();
            if (pagerItemView == null) {
                continue;
            }
            pagerItemView.refreshCallbackItems();
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Only detaches the view from the container; the cached entry stays for reuse.
        if (pagerViews.get(position) != null) {
            viewGroup.removeView(pagerViews.get(position));
        }
    }

    @Override
    public int getCount() {
        return packages != null ? packages.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        SubtitleAnimationPagerView pagerItemView;
        // The group code is read only when a page is first created. A reused page keeps the code
        // it was built with, even if setData later changes the package at that position.
        if (pagerViews.get(position) == null) {
            pagerItemView = new SubtitleAnimationPagerView(mContext, getGroupCode(position), fontProvider);
            // Pages 0, 1 and 2 use animation types 2, 1 and 3
            if (position == 0) {
                pagerItemView.setAnimType(2);
            } else if (position == 1) {
                pagerItemView.setAnimType(1);
            } else if (position == 2) {
                pagerItemView.setAnimType(3);
            }
        } else {
            pagerItemView = pagerViews.get(position);
        }
        // The host, VIP controller and callback are set again on every instantiation, reused pages
        // included.
        if (callback != null) {
            pagerItemView.bindHost(callback.getHelper(), callback.getVip());
            pagerItemView.setPagerItemViewCallback(new SubtitleAnimationPagerView.PagerItemViewCallback() {
                @Override
                public TextAnimInfo getCurrentAnimInfo() {
                    return callback != null ? callback.getCurrEffectTextAnim() : null;
                }

                @Override
                public void onEditRequested() {
                    if (callback != null) {
                        callback.onEditRequested();
                    }
                }

                @Override
                public void onItemSelected(int position, String templatePath, String templateCode) {
                    if (callback != null) {
                        callback.onAnimationChosen(position, templatePath, templateCode);
                    }
                }
            });
        }
        // Storing the page after binding keeps the cache current. addView attaches the page to the
        // pager's container.
        pagerViews.put(position, pagerItemView);
        viewGroup.addView(pagerItemView);
        return pagerItemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    /**
     * A null list empties the pager; otherwise the contents are replaced wholesale. Pages already
     * cached in pagerViews are not cleared here.
     */
    public void setData(List<QETemplatePackage> list) {
        if (list == null) {
            packages.clear();
        } else {
            packages.clear();
            packages.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Implemented by the pager's host. onAnimationChosen receives the position, template path and
     * template code that a page reports through onItemSelected.
     */
    public interface AnimPagerCallback {
        void onEditRequested();

        EffectBoardHost getHelper();

        VipController getVip();

        void onAnimationChosen(int position, String path, String templateCode);

        TextAnimInfo getCurrEffectTextAnim();
    }
}
