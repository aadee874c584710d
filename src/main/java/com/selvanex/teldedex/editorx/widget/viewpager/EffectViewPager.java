package com.selvanex.teldedex.editorx.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Binds a tab indicator to a ViewPager: one adapter gives both the tab views and the page views,
 * a tap on a tab turns the page and a turned page selects its tab.
 */
public class EffectViewPager {

    /** Gives the tabs and the pages. Views come back through convertView for reuse. */
    public abstract static class PagerAdapterBase {

        private EffectViewPager helper;
        private ViewPager attachedPager;

        public int getCount() {
            return 0;
        }

        /** The number of tabs; the pages by default. */
        public int getTabCount() {
            return getCount();
        }

        public View getTabView(int position, View convertView, ViewGroup parent) {
            return getGroupView(position, convertView, parent);
        }

        public View getGroupView(int position, View convertView, ViewGroup parent) {
            return getGroupItemView(position, convertView, parent);
        }

        public View getContentView(int position, View convertView, ViewGroup container) {
            return getPageView(position, convertView, container);
        }

        public View getPageView(int position, View convertView, ViewGroup parent) {
            return getView(position, convertView, parent);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }

        public View getGroupItemView(int position, View convertView, ViewGroup parent) {
            return null;
        }

        /** The page type at the position; pages are reused only within a type. */
        public int getItemType(int position) {
            return getItemViewType(position);
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public int getViewTypeCount() {
            return 1;
        }

        /** As PagerAdapter.getItemPosition: POSITION_UNCHANGED (-1) keeps the page. */
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        /** Keeps the pager whose pages follow this adapter's changes. */
        public void attachTo(ViewPager viewPager) {
            attachedPager = viewPager;
        }

    }

    private final RecyclerIndicatorView indicatorView;
    private final ViewPager viewPager;
    private PagerAdapterBase adapter;
    private final PagesAdapter pagesAdapter = new PagesAdapter();
    private final TabsAdapter tabsAdapter = new TabsAdapter();

    public EffectViewPager(RecyclerIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (EffectViewPager.this.indicatorView != null) {
                        EffectViewPager.this.indicatorView.setSelectedPosition(position);
                    }
                }
            });
        }
    }

    public void setAdapter(PagerAdapterBase adapter) {
        if (this.adapter != null) {
            this.adapter.helper = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.helper = this;
            adapter.attachedPager = viewPager;
        }
        if (indicatorView != null) {
            indicatorView.setAdapter(tabsAdapter);
        }
        if (viewPager != null) {
            viewPager.setAdapter(pagesAdapter);
        }
        refresh();
    }

    public int getCurrentItem() {
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        if (indicatorView != null) {
            indicatorView.setSelectedPosition(position);
        }
    }

    void refresh() {
        pagesAdapter.notifyDataSetChanged();
        tabsAdapter.notifyDataSetChanged();
        if (indicatorView != null) {
            indicatorView.setSelectedPosition(getCurrentItem());
        }
    }

    private class PagesAdapter extends PagerAdapter {
        /** Pages taken off the pager, by type, handed back as convertView. */
        private final android.util.SparseArray<java.util.ArrayDeque<View>> recycled = new android.util.SparseArray<>();

        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int type = adapter.getItemType(position);
            java.util.ArrayDeque<View> pool = recycled.get(type);
            View convertView = pool == null ? null : pool.poll();
            View page = adapter.getContentView(position, convertView, container);
            if (page == null) {
                page = new View(container.getContext());
            }
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            page.setTag(-0x2f, type);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View page = (View) object;
            container.removeView(page);
            Object type = page.getTag(-0x2f);
            int key = type instanceof Integer ? (Integer) type : 0;
            java.util.ArrayDeque<View> pool = recycled.get(key);
            if (pool == null) {
                pool = new java.util.ArrayDeque<>();
                recycled.put(key, pool);
            }
            pool.offer(page);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return adapter == null ? POSITION_NONE : adapter.getItemPosition(object);
        }
    }

    private class TabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : adapter.getTabCount();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerIndicatorView.TabFrame frame = new RecyclerIndicatorView.TabFrame(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            RecyclerIndicatorView.TabFrame frame = (RecyclerIndicatorView.TabFrame) holder.itemView;
            View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
            View tab = adapter.getTabView(position, old, frame);
            if (tab == null) {
                tab = new View(frame.getContext());
            }
            if (tab != old) {
                frame.removeAllViews();
                if (tab.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tab.getParent()).removeView(tab);
                }
                frame.addView(tab);
            }
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        setCurrentItem(pos, true);
                    }
                }
            });
            if (indicatorView != null) {
                indicatorView.applyTransition(tab, position);
            }
        }
    }
}
