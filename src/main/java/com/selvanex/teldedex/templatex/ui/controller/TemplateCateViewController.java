/*
 * Shows font templates as a tab strip above swipeable pages, one page per category. setCategories
 * stores the categories, builds the tab navigator and the pager adapter over that list, then jumps
 * to the category whose group code matches the requested one, ignoring case. A page-change
 * listener forwards scroll and selection events to the indicator, and tapping a tab sets the
 * pager's page, so tabs and pages stay in step. Each page is a new RecyclerView whose font list is
 * loaded per group through TemplateMgr. Tapping a font opens its detail page with both template
 * and group codes.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.common.ui.XYViewPager;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateModelCreator;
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

public class TemplateCateViewController implements CategoryView {
    /**
     * Shared by the tab adapter and the pager adapter, which both read its size and entries;
     * setCategories replaces the reference rather than copying the list.
     */
    private List<TemplateDisplayCate> cates = new ArrayList<>();

    private String groupCode;

    /**
     * Uses a fixed font title, makes the back button finish the Activity, shows the tab strip and
     * pager, and hides the title gap. The indicator and viewPager fields are assigned here and
     * must exist before setCategories runs.
     */
    public TemplateCateViewController(View view){
        TextView content = view.findViewById(ViewIds.tvTitle3);
        TextView title = view.findViewById(ViewIds.tvTitle22);
        content.setText(AppStringIds.strVeFontTitle);
        title.setText(AppStringIds.strVeFontTitle);
        view.findViewById(ViewIds.btnBackId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getContext() instanceof Activity){
                    ((Activity)v.getContext()).finish();
                }
            }
        });
        indicator = view.findViewById(ViewIds.tabCateId);
        indicator.setVisibility(View.VISIBLE);

        view.findViewById(ViewIds.viewTitleGap).setVisibility(View.GONE);

        viewPager = view.findViewById(ViewIds.viewPager);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void setItems(List<TemplateDisplayItem> items) {
    }

    @Override
    public void setCategories(List<TemplateDisplayCate> cates, String selectedGroupCode) {
        // Set before initIndicator and initViewPager, because both adapters size themselves from
        // this list.
        this.cates = cates;
        this.groupCode = selectedGroupCode;
        initIndicator();
        initViewPager();

        // An empty or null code leaves the pager on its first page; otherwise the first
        // case-insensitive match wins. Example: the code "abc" matches a category "ABC" at index
        // 2, so page 2 is shown.
        if(!TextUtils.isEmpty(selectedGroupCode)){
            for(TemplateDisplayCate cate : cates){
                if(cate.tempGroupCode.equalsIgnoreCase(selectedGroupCode)) {
                    // indexOf finds the matched object because it was taken from this same list.
                    viewPager.setCurrentItem(this.cates.indexOf(cate));
                    break;
                }
            }
        }
    }


    //region UI Indicator

    private XYViewPager viewPager;
    private MagicIndicator indicator;

    private void initIndicator(){
        // The navigator drives the tab strip: adjust mode off, smooth scrolling on, following
        // touch off, with 16 dp of left padding and 8 dp of right padding.
        CommonNavigator2 navigator = new CommonNavigator2(indicator.getContext());
        navigator.setSkimOver(true);
        navigator.setScrollPivotX(0.25f);
        navigator.setAdjustMode(false);
        navigator.setSmoothScroll(true);
        navigator.setFollowTouch(false);
        navigator.setRightPadding(DimenUtils.dpToPx(8));
        navigator.setLeftPadding(DimenUtils.dpToPx(16));
        navigator.setAdapter(new IndicatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return createIndicatorItem(context, index);
            }

            @Override
            public int getCount() {
                // Reads cates at call time, so the tab count follows the list that setCategories
                // stored.
                return cates.size();
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(Color.TRANSPARENT);
                return null;
            }
        });
        indicator.setNavigator(navigator);
    }

    /**
     * Builds one tab by inflating the category item layout and showing the title at that index.
     * Selection is mirrored by toggling the text view's selected state. The leave and enter
     * progress callbacks take no action.
     */
    private IPagerTitleView createIndicatorItem(Context context, final int index) {
        ContentPagerTitleView titleView = new ContentPagerTitleView(context);
        View view = LayoutInflater.from(context).inflate(LayoutIds2.templatexViewCateItem, null);
        final RoundedTextView titleText = view.findViewById(ViewIds.tvTitle3);
        titleText.setText(cates.get(index).title);

        titleView.setContentView(view);
        titleView.setOnPagerTitleChangeListener(new ContentPagerTitleView.PagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setSelected(true);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setSelected(false);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the pager; the page-change listener then updates the indicator.
                viewPager.setCurrentItem(index);
            }
        });

        return titleView;
    }

    private void initViewPager(){
        // Forwards all three pager events to the indicator so tab highlighting follows swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        CatePagerAdapter adapter = new CatePagerAdapter();
        viewPager.setAdapter(adapter);
    }

    /**
     * Pages are plain views: each instantiateItem builds a fresh list, and isViewFromObject
     * compares by identity, so the returned RecyclerView itself is the page key.
     */
    public class CatePagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return cates.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView v = new RecyclerView(container.getContext());
            // A new FontListController per page; its data arrives later, through the load
            // callback.
            loadGroup(new FontListController(v), position);

            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added, matched by the object it returned.
            if(object instanceof View){
                container.removeView((View)object);
            }
        }

        private void loadGroup(final FontListController fontListController, int position){
            // Loads the templates for this position's category group; the items reach the page
            // only when onSuccess runs.
            TemplateMgr.loadTemplates(cates.get(position).tempGroupCode, new DataCallback<List<QETemplateInfo>>() {
                @Override
                public void onSuccess(DataCallback.DataSource source, List<QETemplateInfo> data) {
                    List<TemplateDisplayItem> items = new ArrayList<>();
                    for(QETemplateInfo info : data){
                        // Each loaded record becomes a FONT display item, kept in load order.
                        items.add(TemplateModelCreator.createDisplayItem(TemplateType.FONT, info));
                    }
                    fontListController.setData(items);
                    // Registered after the data is set; it reads the tapped item from the adapter
                    // passed into the callback.
                    fontListController.addItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if(!(view.getContext() instanceof Activity))
                                return;

                            Activity activity = (Activity) view.getContext();

                            TemplateDisplayItem item = (TemplateDisplayItem) adapter.getItem(position);
                            if(item==null)
                                return;

                            Bundle args = new Bundle();
                            args.putSerializable("MODEL_CODE", TemplateType.FONT);
                            // Both template and group codes go to the detail page, along with
                            // START_EDIT from the current intent.
                            args.putString("TEMPLATE_CODE", item.tempCode);
                            args.putString("TEMPLATE_GROUP_CODE", item.tempGroupCode);
                            args.putBoolean("START_EDIT", activity.getIntent().getBooleanExtra("START_EDIT", false));
                            args.putString("TEMPLATE_FROM", "categorypage_click");
                            TemplateXRouter.launchDetail((Activity)view.getContext(), args);
                        }
                    });
                }

                @Override
                public void onError(int errorCode, String msg) {

                }
            });
        }
    }
}
