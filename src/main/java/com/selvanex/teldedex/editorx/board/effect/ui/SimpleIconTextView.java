/*
 * Shows a small tile with a top slot that holds either an image or a text, a bottom label and a
 * VIP badge, built from a layout inflated into this ConstraintLayout. Each constructor first reads
 * XML attributes into fields, then init inflates the layout, copies those fields into the child
 * views and sizes the bottom label; later setters change the children directly. The badge is
 * driven by numeric codes, either passed in or derived from an IapProductType through IapManager3.
 */
package com.selvanex.teldedex.editorx.board.effect.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;

import unnamed.AttrIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 图标+文字的自定义view
 */
public class SimpleIconTextView extends ConstraintLayout {

    public static final String TAG = "SimpleIconTextView";

    private ImageView topImage;
    private ImageView vipIcon;

    private TextView bottomText;

    private TextView topText;

    private Drawable topDrawable;

    private ColorStateList topTextColors;

    private int topType;

    private String topTextValue;
    private String bottomTextValue;

    public SimpleIconTextView(Context context) {
        super(context);
        // With no attributes every field keeps its default, so topType 0 shows the image slot with
        // no drawable and the bottom label stays empty.
        readAttributes(context, null);
        init(context);
    }

    public SimpleIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttributes must run before init, because init copies the fields it fills into the
        // inflated views.
        readAttributes(context, attrs);
        init(context);
    }

    public SimpleIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init(context);
    }

    /**
     * Labels measured wider than 56dp drop to 8sp, all others use 10sp; it is called only from
     * init, so text set later through setBottomText is not measured again.
     */
    private void adjustBottomTextSize() {
        float bottomTextSize = bottomText.getPaint().measureText(bottomText.getText().toString());
        if (bottomTextSize > DensityUtil.dpToPixel(getContext(), 56.0F)) {
            bottomText.setTextSize(8);
        } else {
            bottomText.setTextSize(10);
        }
    }

    /**
     * 读取topView的属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.simpleItemTextAttrs);
        topDrawable = ta.getDrawable(AttrIds.simpleItemTextTopDrawable);
        topTextColors = ta.getColorStateList(AttrIds.simpleItemTextTopTextColor);
        // Defaults to 0, which updateTopView treats as the image mode.
        topType = ta.getInteger(AttrIds.simpleItemTextTopType, 0);
        topTextValue = ta.getString(AttrIds.simpleItemTextTopText);
        bottomTextValue = ta.getString(AttrIds.simpleItemTextBottomText);
        // Releases the TypedArray once the values have been copied into fields.
        ta.recycle();
    }

    private void init(Context context) {
        View topView = LayoutInflater.from(context).inflate(LayoutIds2.editorxEffectIconTextView, this, true);
        topImage = topView.findViewById(ViewIds.topImgViewId);
        vipIcon = topView.findViewById(ViewIds.ivVip);
        topText = topView.findViewById(ViewIds.topTextViewId);
        bottomText = topView.findViewById(ViewIds.bottomTextViewId);
        topImage.setImageDrawable(topDrawable);
        bottomText.setText(bottomTextValue);
        updateTopView();
        adjustBottomTextSize();
    }

    /**
     * 设置topView是文本还是图标
     */
    public void updateTopView() {
        // Only type 1 shows the text; any other value shows the image.
        if (1 == topType) {
            topText.setVisibility(VISIBLE);
            topImage.setVisibility(GONE);
            // When the XML gave no colour, the top text keeps the colour from the inflated layout.
            if (null != topTextColors) {
                topText.setTextColor(topTextColors);
            }
            topText.setText(topTextValue);
        } else {
            topText.setVisibility(GONE);
            topImage.setVisibility(VISIBLE);
            topImage.setImageDrawable(topDrawable);
        }
    }

    /**
     * 展示vip小图标
     */
    public void showVipIcon() {
        vipIcon.setVisibility(VISIBLE);
        vipIcon.setImageResource(EditorDrawableIds.editorxAudioOriginalNewFlag);
    }

    /**
     * 隐藏Vip小图标
     */
    public void hideVipIcon() {
        // Clears only the image and leaves visibility as it is, so a visible badge keeps its
        // space.
        vipIcon.setImageDrawable(null);
    }

    @Override
    public void onMeasure(int widthMeasureMode, int heightMeasureMode) {
        super.onMeasure(widthMeasureMode, heightMeasureMode);
    }

    public void setBottomText(int resId) {
        if (null != bottomText) {
            // A missing resource id is logged and the current label is kept rather than crashing
            // the caller.
            try {
                bottomText.setText(resId);
            } catch (Exception e) {
                Log.e(TAG, " setBottomText error msg = " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public void setBottomTextColor(int colorValue) {
        if (null != bottomText) {
            try {
                bottomText.setTextColor(colorValue);
            } catch (Exception e) {
                Log.e(TAG, " setBottomTextColor error msg = " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public void setImageViewRes(int imgResId) {
        // Unlike setTopImage, this has no null check or try/catch, so a failed lookup propagates
        // to the caller.
        topImage.setImageResource(imgResId);
    }

    public void setTopImage(int imgResId) {
        if (null != topImage) {
            try {
                topImage.setImageResource(imgResId);
            } catch (Exception e) {
                Log.e(TAG, " setTopImage error msg = " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public void setTopText(String text) {
        if (null != topText) {
            topText.setText(text);
        }
    }

    public void setTopTextColor(int color) {
        if (null != topText) {
            try {
                topText.setTextColor(color);
            } catch (Exception e) {
                Log.e(TAG, " setTopTextColor error msg = " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public void setTopType(int type) {
        topType = type;
        // Applies the new type at once, so changing it after inflation switches between text and
        // image.
        updateTopView();
    }

    public void setVipShow(int vipShowType) {
        // Code 2 hides the badge and every other code shows it; 3 sets the premium icon, 1 the
        // payment drawable, and any other shown code (such as 0) keeps whatever image is already
        // there.
        if (vipShowType == 2) {
            vipIcon.setVisibility(GONE);
        } else {
            vipIcon.setVisibility(VISIBLE);
        }
        try {
            if (vipShowType == 3) {
                vipIcon.setImageDrawable(IapManager3.getInstance().getPremiumIcon());
            } else if (vipShowType == 1) {
                vipIcon.setImageDrawable(IapManager3.getInstance().getPaymentDrawable());
            }
        } catch (Exception e) {
            Log.e(TAG, " setVipShow type error msg = " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void setVipShow(IapProductType type) {
        // Maps the product to the same codes as the int overload, so both overloads behave the
        // same from that point on.
        int goodsType = getGoodsType(type);
        if (goodsType == 2) {
            vipIcon.setVisibility(GONE);
        } else {
            vipIcon.setVisibility(VISIBLE);
        }
        try {
            if (goodsType == 3) {
                vipIcon.setImageDrawable(IapManager3.getInstance().getPremiumIcon());
            } else if (goodsType == 1) {
                vipIcon.setImageDrawable(IapManager3.getInstance().getPaymentDrawable());
            }
        } catch (Exception e) {
            Log.e(TAG, " setVipShow goodsType error msg = " + e.getMessage());
            e.printStackTrace();
        }
    }

    private int getGoodsType(IapProductType type) {
        // The first check wins: a product that passes both checks gets 1, and one that passes
        // neither gets 2, which hides the badge.
        if (IapManager3.getInstance().isFreeOrUnlisted(type.getId())) {
            return 1;
        } else if (IapManager3.getInstance().isTypeThree(type.getId())) {
            return 3;
        }
        return 2;
    }
}
