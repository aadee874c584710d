/*
 * Dialog whose body slides up from below and lays out the share targets from a PopupVideoShareInfo
 * as swipeable pages of up to eight items, with page dots when there is more than one page.
 * setShareInfo must be called before the dialog is first shown, because onCreate runs initViews,
 * which builds the pages from that info, and every show and hide path reads its listener. Picking
 * an item forwards the matching entry to the item listener and dismisses at once. Closing through
 * the cancel text, the background or back slides the body out and dismisses when that animation
 * ends.
 */
package com.selvanex.teldedex.sns.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.selvanex.teldedex.app.ui.adapter.BaseListAdapter;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.ui.XYViewPager;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.router.sns.MyResolveInfo;
import com.selvanex.teldedex.router.sns.PopupVideoShareInfo;
import com.selvanex.teldedex.xyui.h.GenericPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

/**
 * 视频分享对话框
 */

public class PopupVideoShareDialog extends Dialog implements View.OnClickListener {

    private LinearLayout bodyLayout;
    private Animation bodySlideIn, bodySlideOut;
    private XYViewPager pager;
    private LinearLayout personOpLayout;
    private LinearLayout dotLayout;
    /**
     * One dot per page, only created when there are at least two pages; otherwise it stays null,
     * which onPageSelected checks.
     */
    private ImageView[] dotViews;
    /**
     * Filled by addPage in page order and handed to the pager adapter.
     */
    private ArrayList<View> pageViews;

    private TextView closeButton;

    private ImageView backgroundImage;
    private Animation backgroundFadeIn;
    private Animation backgroundFadeOut;

    /**
     * Negative until getItemWidth first computes it.
     */
    private int itemWidth = -1;

    private PopupVideoShareInfo shareInfo;

    /**
     * Screen width minus eight 27dp gaps, split ten ways. At 1080px wide and density 3 that is
     * (1080 - 81 * 8) / 10 = 43px. The value is cached, so later rotations reuse the first width.
     */
    private int getItemWidth() {
        if (itemWidth < 0) {
            itemWidth = (ScreenMetrics.getInstance().screenWidth - DimenUtils.dpToPx(getContext(), 27) * 8) / 10;
        }
        return itemWidth;
    }

    /**
     * Needs initViews to have found pager and dotLayout first, since it adds to both.
     */
    public void buildPages() {
        pageViews = new ArrayList<>();
        int count = shareInfo.myResolveInfoList != null ? shareInfo.myResolveInfoList.size() : 0;
        int withPageDataCnt = 8;
        // Integer division truncates toward zero, so 0 items still give 1 page and 17 items give
        // 16 / 8 + 1 = 3 pages (indices 0-8, 8-16, 16-17).
        int pageCount = (count - 1) / withPageDataCnt + 1;
        if (shareInfo.myResolveInfoList != null) {
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                List<MyResolveInfo> dataList;
                if (pageIndex == pageCount - 1) {
                    // The last page takes whatever remains, from one up to eight items.
                    dataList = shareInfo.myResolveInfoList.subList(pageIndex * withPageDataCnt, count);
                } else {
                    dataList = shareInfo.myResolveInfoList.subList(pageIndex * withPageDataCnt,
                            pageIndex * withPageDataCnt + withPageDataCnt);
                }
                addPage(dataList, pageIndex);
            }
        }
        if (pageCount > 1) {
            dotViews = new ImageView[pageCount];
            for (int i = 0; i < pageCount; i++) {
                dotViews[i] = new ImageView(getContext());
                dotViews[i].setImageResource(EditorDrawableIds.videoShareViewpagerDot);
                LinearLayout.MarginLayoutParams lParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    lParam.setMarginStart(DimenUtils.dpToPx(getContext(), 6));
                }
                dotLayout.addView(dotViews[i], lParam);
            }
            dotViews[0].setSelected(true);
            dotLayout.setVisibility(View.VISIBLE);
        } else {
            dotLayout.setVisibility(View.GONE);
        }
        pager.setAdapter(new GenericPagerAdapter<>(pageViews));
        // Moves the selected dot to follow the current page.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                if (dotViews != null) {
                    for (int i = 0; i < dotViews.length; i++) {
                        dotViews[i].setSelected(false);
                    }
                    dotViews[index].setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setShareInfo(PopupVideoShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Each page is a RecyclerView over a subList view of the shared list. pageIndex is used to map
     * clicks back to the full list.
     */
    private void addPage(List<MyResolveInfo> dataList, final int pageIndex) {
        RecyclerView recyclerView = new RecyclerView(getContext());

        final BaseListAdapter<MyResolveInfo> adapter = new PopupShareItemAdapter(getItemWidth());
        adapter.setDataList(dataList);

        // Repeated for every page with the same width, so the pager and action row share one side
        // inset.
        pager.setPadding(getItemWidth(), 0, getItemWidth(), 0);
        personOpLayout.setPadding(getItemWidth(), 0, getItemWidth(), 0);
        int spanCount = 1;
        int mainAxis = 0;
        int deviceHeight = 110;
        // Portrait uses a vertical four-column grid; landscape uses a single horizontal row at
        // 110dp.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            spanCount = 4;
            mainAxis = 1;
            // Pages are added in order, so the last call decides the height. Nine items put page 1
            // here and the pager ends at 200dp.
            if (dataList.size() > 4 || pageIndex != 0) {
                deviceHeight = 200;
            }
        }
        if (pager != null) {
            pager.getLayoutParams().height = DimenUtils.dpToPx(getContext(), deviceHeight);
            pager.requestLayout();
        }
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(spanCount, mainAxis);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration());

        adapter.setItemListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Turns a page-local position into an index in the full list, e.g. item 2 on page
                // 1 becomes 2 + 8 = 10.
                position += pageIndex * 8;
                if (shareInfo.onPopupItemClickListener != null && position < shareInfo.myResolveInfoList.size()) {
                    shareInfo.onPopupItemClickListener.onItemClick(shareInfo.myResolveInfoList.get(position));
                    // A pick closes immediately, without the slide-out.
                    hideWithAnimation(false);
                }
            }
        });

        pageViews.add(recyclerView);
    }

    /**
     * Views are only found in onCreate, so the view-based methods can be called only after the
     * dialog has been shown.
     */
    public PopupVideoShareDialog(Context context) {
        super(context, ResStyle.popupShareTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.sns_popup_video_share);
        // Runs after setContentView so findViewById resolves the layout's views.
        initViews();
    }

    @Override
    public void onBackPressed() {
        if (isShowing()) {
            hideWithAnimation(true);
        }
    }

    /**
     * super.show() triggers onCreate on first use, and initViews already starts both enter
     * animations there. Passing true starts them again.
     */
    public void showWithAnimation(boolean showWithAnimation) {
        super.show();
        if (showWithAnimation && bodyLayout != null && backgroundImage != null) {
            backgroundImage.startAnimation(backgroundFadeIn);
            bodyLayout.startAnimation(bodySlideIn);
        }
        if (shareInfo.onPopShowListener != null) {
            shareInfo.onPopShowListener.onShow(true);
        }
    }

    @Override
    public void show() {
        super.show();

        if (shareInfo.onPopShowListener != null) {
            shareInfo.onPopShowListener.onShow(true);
        }
    }

    /**
     * With animation, dismissal is deferred to bodySlideOut's end listener; clearAnimation first
     * stops a running slide-in.
     */
    public void hideWithAnimation(boolean hideWithAnimation) {
        if (hideWithAnimation) {
            bodyLayout.clearAnimation();
            backgroundImage.startAnimation(backgroundFadeOut);
            bodyLayout.startAnimation(bodySlideOut);
        } else {
            dismiss();
        }
        if (shareInfo.onPopShowListener != null) {
            shareInfo.onPopShowListener.onShow(false);
        }
    }

    /**
     * Reports false here as well, so one animated close reaches the show listener more than once;
     * listeners have to accept repeated false calls.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (shareInfo.onPopShowListener != null) {
            shareInfo.onPopShowListener.onShow(false);
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (shareInfo.onPopShowListener != null) {
            shareInfo.onPopShowListener.onShow(false);
        }

    }

    /**
     * Every close path goes through the click listener on the cancel text and the background.
     */
    private void initViews() {
        backgroundImage = findViewById(ViewIds.img_background);
        bodyLayout = findViewById(ViewIds.body_layout);
        pager = findViewById(ViewIds.viewPagerId);
        personOpLayout = findViewById(ViewIds.person_op_layout);
        dotLayout = findViewById(ViewIds.dot_layout);

        closeButton = findViewById(ViewIds.tvCancelText);
        closeButton.setTag(99);
        closeButton.setOnClickListener(this);
        backgroundImage.setOnClickListener(this);

        // Moves from one own height below to the resting position; bodySlideOut reverses that.
        bodySlideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );
        bodySlideOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1
        );
        backgroundFadeIn = new AlphaAnimation(0, 1);
        backgroundFadeOut = new AlphaAnimation(1, 0);

        backgroundFadeIn.setInterpolator(new LinearInterpolator());
        backgroundFadeOut.setInterpolator(new LinearInterpolator());
        backgroundFadeIn.setDuration(100);
        backgroundFadeOut.setDuration(200);
        bodySlideIn.setInterpolator(new AccelerateDecelerateInterpolator());
        bodySlideOut.setInterpolator(new AccelerateDecelerateInterpolator());
        bodySlideIn.setDuration(200);
        bodySlideOut.setDuration(200);

        // fillAfter keeps the body off-screen and the background transparent between the end of
        // the animation and the dismiss call.
        bodySlideOut.setFillAfter(true);
        backgroundFadeOut.setFillAfter(true);
        bodySlideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Closes the dialog once the slide-out finishes, which makes
                // hideWithAnimation(true) asynchronous.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Pages are built before the enter animations, so the body animates with its content
        // already in place.
        buildPages();
        backgroundImage.startAnimation(backgroundFadeIn);
        bodyLayout.startAnimation(bodySlideIn);
    }

    /**
     * The show listener gets false for any clicked view, on top of the calls made inside
     * hideWithAnimation and dismiss.
     */
    @Override
    public void onClick(View view) {

        if (view.equals(closeButton) || view.equals(backgroundImage)) {
            hideWithAnimation(true);
        }
        if (shareInfo.onPopShowListener != null) {
            shareInfo.onPopShowListener.onShow(false);
        }
    }

    /**
     * Adds 20dp above every share item.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.top = DimenUtils.dpToPx(getContext(), 20);
        }
    }
}
