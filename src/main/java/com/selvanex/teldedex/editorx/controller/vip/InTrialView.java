/*
 * Trial badge view that inflates its layout and draws a border around itself. In Gray and Gold
 * modes it shows a coloured trial label and strokes a border in the same colour. In Title mode it
 * shows the upgrade view instead and turns drawing off. Taps on the label (Gold only) or on the
 * upgrade view go to one TrialListener.
 */
package com.selvanex.teldedex.editorx.controller.vip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.DisplayUtils;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class InTrialView extends ConstraintLayout {


    /**
     * Gray is the default mode that init applies.
     */
    private VipController.TrialType trialType = VipController.TrialType.Gray;
    private int fillColor = 0xFF363636;
    private int textColor = 0xFF808080;
    private Paint borderPaint;
    TextView trialText;
    View upgradeView;
    /**
     * Reused by every onDraw call instead of being allocated per frame.
     */
    private Rect rect = new Rect();
    private TrialListener listener;

    public interface TrialListener {
        void onAction();
    }

    public InTrialView(Context context) {
        super(context);
        init();
    }

    public InTrialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InTrialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxTrial, this);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        // A 2dp stroke, converted to pixels once in init.
        borderPaint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 2.0F));

        trialText = findViewById(ViewIds.tvTrialTry);
        upgradeView = findViewById(ViewIds.llTrialTitle);
        this.trialText.setOnClickListener(this::onGoldClick);
        this.upgradeView.setOnClickListener(this::onTitleClick);
        // Runs last because it writes to trialText and upgradeView, which must already be found.
        setTrialType(this.trialType);

    }

    void onGoldClick(View v) {
        // Taps on the label only reach the listener in Gold mode.
        if (trialType == VipController.TrialType.Gold) {
            if (listener != null) {
                listener.onAction();
            }
        }
    }

    void onTitleClick(View v) {
        // Fires in any mode, but upgradeView is only visible in Title mode.
        if (listener != null) {
            listener.onAction();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.left = 0;
        rect.top = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();
        // Insets by half the stroke, so the stroke centred on the rect edge stays inside the view.
        // For example, a 6px stroke on a 100×40 view draws the rect (3, 3, 97, 37).
        rect.inset((int) borderPaint.getStrokeWidth() / 2, (int) borderPaint.getStrokeWidth() / 2);
        canvas.drawRect(rect, borderPaint);
    }


    public void setListener(TrialListener listener) {
        this.listener = listener;
    }

    public void setTrialType(VipController.TrialType trialType) {
        this.trialType = trialType;

        // Title mode skips this switch and keeps the previous colours and text.
        switch (trialType) {
            case Gold:
                fillColor = 0xFFF0CF8D;
                textColor = 0xFF1F1F1F;
                trialText.setText(AppStringIds.xiaoying_str_vip_func_in_trial);
                break;
            case Gray:
                fillColor = 0xFF363636;
                textColor = 0xFF808080;
                trialText.setText(AppStringIds.iapVipFunctionTrying);
                break;
        }

        switch (trialType) {
            case Gold:
            case Gray:
                // ViewGroups skip onDraw by default, so drawing is enabled here for the border;
                // Title mode disables it again.
                setWillNotDraw(false);
                upgradeView.setVisibility(GONE);
                trialText.setVisibility(VISIBLE);
                trialText.setTextColor(textColor);
                trialText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(fillColor);

                float radius = DisplayUtils.dpToPx(getContext(), 4.0F);
                // GradientDrawable takes x/y radius pairs in the order top-left, top-right,
                // bottom-right, bottom-left, so only the top-left corner is rounded.
                drawable.setCornerRadii(new float[]{
                        radius,
                        radius,
                        0f, 0f, 0f, 0f, 0f, 0f
                });
                trialText.setBackground(drawable);

                // The border uses the same colour as the label fill.
                borderPaint.setColor(fillColor);
                break;
            case Title:
                setWillNotDraw(true);
                upgradeView.setVisibility(VISIBLE);
                trialText.setVisibility(GONE);
                break;
        }


    }

}
