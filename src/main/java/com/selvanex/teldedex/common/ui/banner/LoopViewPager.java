package com.selvanex.teldedex.common.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of banner images (BannerItem.contentUrl) with optional dots; a tap reports the item.
 */
public class LoopViewPager extends ViewPager {
    public int mBannerCode;
    private final List<BannerItem> items = new ArrayList<>();
    private int placeHolder;
    private int cornerRadius;
    private OnMyPageClickListener clickListener;
    private OnMyPageChangeListener changeListener;
    private LinearLayout dotLayout;
    private int dotFocus;
    private int dotNormal;
    private int autoLoopRate;
    private final Runnable autoLoop = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % items.size());
            }
            postDelayed(this, autoLoopRate);
        }
    };

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
                if (changeListener != null) {
                    changeListener.onPageSelected(position);
                }
            }
        });
    }

    public static class BannerItem {
        public String id;
        public String title;
        public String contentUrl;
        public int todoType;
        public String contentTitle;
        public String todoContent;
        public String desc;
        public String detailUrl;
        public String name;
    }

    public interface OnMyPageClickListener {
        void onPageClick(int position, BannerItem item);
    }

    public interface OnMyPageChangeListener {
        void onPageSelected(int position);
    }

    /** Turns to the next page (after the last, the first) every rateMs; 0 stops it. */
    public void setAutoLoopRate(int rateMs) {
        autoLoopRate = rateMs;
        removeCallbacks(autoLoop);
        if (rateMs > 0) {
            postDelayed(autoLoop, rateMs);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoLoopRate(autoLoopRate);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoLoop);
        super.onDetachedFromWindow();
    }

    public void setPlaceHolderImg(int resId) {
        placeHolder = resId;
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
    }

    public void setOnMyPageClickListener(OnMyPageClickListener listener) {
        clickListener = listener;
    }

    public void setmOnMyPageChangeListener(OnMyPageChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Shows the items; resetPosition goes back to the first page.
     */
    public void init(List<BannerItem> list, boolean resetPosition, boolean notifyFirst) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        setAdapter(new BannerAdapter());
        if (resetPosition) {
            setCurrentItem(0, false);
        }
        if (notifyFirst && changeListener != null && !items.isEmpty()) {
            changeListener.onPageSelected(getCurrentItem());
        }
    }

    /** One dot per item in dotLayout, the current one drawn with focusRes. */
    public void initIndicator(int focusRes, int normalRes, LinearLayout layout) {
        dotLayout = layout;
        dotFocus = focusRes;
        dotNormal = normalRes;
        layout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            layout.addView(new ImageView(getContext()));
        }
        updateDots(getCurrentItem());
    }

    private void updateDots(int position) {
        if (dotLayout == null) {
            return;
        }
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            ((ImageView) dotLayout.getChildAt(i)).setImageResource(i == position ? dotFocus : dotNormal);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BannerItem item = items.get(position);
            RequestOptions options = new RequestOptions().placeholder(placeHolder);
            if (cornerRadius > 0) {
                options = options.transform(new RoundedCorners(cornerRadius));
            }
            Glide.with(image).load(item.contentUrl).apply(options).into(image);
            image.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPageClick(position, item);
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
