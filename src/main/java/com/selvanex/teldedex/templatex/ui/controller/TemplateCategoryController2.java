/*
 * Shows template categories as a row of tab titles above a swipeable pager, one page per category,
 * where each page is a two-column grid of theme templates loaded for that category's group code.
 * The constructor wires up the header and the back button. setCategories must then be called to
 * build the tab navigator, attach the pager adapter and preselect a page. Tabs and pager stay in
 * sync in both directions: tapping a title moves the pager, and the pager's scroll and selection
 * events are forwarded to the indicator. Both adapters take their count from the same categories
 * list, so the number of tabs always matches the number of pages.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvanex.teldedex.common.ui.XYViewPager;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.xyui.RoundedTextView;
import com.selvanex.teldedex.xyui.magicindicator.CommonNavigator2;
import com.selvanex.teldedex.xyui.magicindicator.ContentPagerTitleView;
import com.selvanex.teldedex.xyui.magicindicator.IPagerTitleView;
import com.selvanex.teldedex.xyui.magicindicator.IndicatorAdapter;
import com.selvanex.teldedex.xyui.magicindicator.LinePagerIndicator;
import com.selvanex.teldedex.xyui.magicindicator.MagicIndicator;
import com.selvanex.teldedex.xyui.magicindicator.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.ViewIds;

public class TemplateCategoryController2 implements CategoryView{
    private MagicIndicator magicIndicator;
    private XYViewPager viewPager;
    /**
     * Starts empty and is later replaced by the list passed to setCategories, which is assigned
     * directly, so the caller's list is the one both adapters read from then on.
     */
    private List<TemplateDisplayCate> categories = new ArrayList<>();

    private String groupCode;
    public TemplateCategoryController2(View view) {
        ((TextView) view.findViewById(ViewIds.tvTitle3)).setText(AppStringIds.strVeThemeTitle);
        ((TextView) view.findViewById(ViewIds.tvTitle22)).setText(AppStringIds.strVeThemeTitle);
        view.findViewById(ViewIds.btnBackId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only closes the screen when the view's context is itself an Activity; with
                // any other context the click is ignored.
                if (view.getContext() instanceof Activity) {
                    ((Activity) view.getContext()).finish();
                }
            }
        });
        magicIndicator = view.findViewById(ViewIds.tabCateId);
        viewPager = view.findViewById(ViewIds.viewPager);
        // The gap view is removed from layout, and the tab row and pager are made visible whatever
        // their layout defaults are.
        view.findViewById(ViewIds.viewTitleGap).setVisibility(View.GONE);
        magicIndicator.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the tab navigator with 15 dp left and 8 dp right padding. Its adapter asks
     * createTitleView for each title and reads its count from categories, so this must run after
     * the list has been set.
     */
    private void initIndicator() {
        CommonNavigator2 navigator = new CommonNavigator2(magicIndicator.getContext());
        navigator.setSkimOver(true);
        navigator.setScrollPivotX(0.25f);
        navigator.setAdjustMode(false);
        navigator.setSmoothScroll(true);
        navigator.setFollowTouch(false);
        navigator.setLeftPadding(DimenUtils.dpToPx(15));
        navigator.setRightPadding(DimenUtils.dpToPx(8));
        navigator.setAdapter(new IndicatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context,index);
            }

            @Override
            public int getCount() {
                return getCategories(TemplateCategoryController2.this).size();
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(0);
                // no indicator line is shown under the titles
                return null;
            }
        });
        magicIndicator.setNavigator(navigator);
    }

    /**
     * Inflates one tab for the given index, so index must be within the current categories list.
     * Selection is shown only by toggling the text view's selected state, which the inflated
     * layout can style; the scroll enter and leave callbacks do nothing.
     */
    private IPagerTitleView createTitleView(Context context, int index) {
        final ContentPagerTitleView titleView = new ContentPagerTitleView(context);
        View contentView = LayoutInflater.from(context).inflate(LayoutIds2.templatexViewCateItem, null);
        RoundedTextView tv_title = contentView.findViewById(ViewIds.tvTitle3);
        tv_title.setText(categories.get(index).title);
        titleView.setContentView(contentView);
        titleView.setOnPagerTitleChangeListener(new ContentPagerTitleView.PagerTitleChangeListener() {
            @Override
            public void onLeave(int position, int totalCount, float percent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int position, int totalCount, float percent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int position, int totalCount) {
                tv_title.setSelected(true);
            }

            @Override
            public void onDeselected(int position, int totalCount) {
                tv_title.setSelected(false);
            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            // The index is copied into a field so the click moves the pager to this tab's own
            // page; for example, tapping the third title calls setCurrentItem(2).
            final int position = index;
            @Override
            public void onClick(View view) {
                getViewPager(TemplateCategoryController2.this).setCurrentItem(position);
            }
        });

        return titleView;
    }

    /**
     * These static accessors let the anonymous listeners and the inner pager adapter reach the
     * controller's views and list.
     */
    public static MagicIndicator getMagicIndicator(TemplateCategoryController2 templateCategoryController) {
        return templateCategoryController.magicIndicator;
    }

    public static XYViewPager getViewPager(TemplateCategoryController2 templateCategoryController) {
        return templateCategoryController.viewPager;
    }

    public static List getCategories(TemplateCategoryController2 templateCategoryController) {
        return templateCategoryController.categories;
    }

    @Override
    public void setItems(List<TemplateDisplayItem> items) {

    }

    /**
     * Order matters here: the indicator and the pager adapter are built before a page is selected,
     * because ViewPager ignores setCurrentItem while it has no adapter.
     */
    @Override
    public void setCategories(List<TemplateDisplayCate> categories,String groupCode) {
        this.categories = categories;
        this.groupCode = groupCode;
        initIndicator();
        initViewPager();

        // With group codes [A, B, C] and groupCode "b", the case-insensitive match finds B and
        // selects page 1. With no match, or an empty groupCode, the pager stays on page 0. Every
        // category checked before the match needs a non-null tempGroupCode, because
        // equalsIgnoreCase is called on it.
        if(!TextUtils.isEmpty(groupCode)){
            for(TemplateDisplayCate templateDisplayCate:this.categories){
                if(templateDisplayCate.tempGroupCode.equalsIgnoreCase(groupCode)){
                    int index=this.categories.indexOf(templateDisplayCate);
                    viewPager.setCurrentItem(index);
                    break;
                }
            }
        }
    }

    private void initViewPager() {
        // Forwards every pager event to the indicator, so a swipe scrolls to and highlights the
        // matching tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                getMagicIndicator(TemplateCategoryController2.this).onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                getMagicIndicator(TemplateCategoryController2.this).onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                getMagicIndicator(TemplateCategoryController2.this).onPageScrollStateChanged(state);
            }
        });
        viewPager.setAdapter(new CategoryPagerAdapter());
    }

    /**
     * Each page is a new RecyclerView that is added to the container and also returned as the page
     * key. That is why isViewFromObject compares by identity and destroyItem removes that same
     * view.
     */
    public class CategoryPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            return getCategories(TemplateCategoryController2.this).size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(container.getContext());
            // The grid starts empty. loadTemplates is asked for the page's group code, and its
            // callback later fills this page's grid controller.
            bindGroupTemplates(new TemplateGridController(recyclerView, TemplateType.THEME), position);
            container.addView(recyclerView);
            return recyclerView;
        }

        private void bindGroupTemplates(final TemplateGridController gridController, int position) {
            // position indexes the shared categories list. The cast is needed because
            // getCategories returns a raw List.
            TemplateDisplayCate templateDisplayCate=(TemplateDisplayCate) getCategories(TemplateCategoryController2.this).get(position);

            TemplateMgr.loadTemplates(templateDisplayCate.tempGroupCode, new TemplateLoadCallback(CategoryPagerAdapter.this,gridController));

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }
    }
}
