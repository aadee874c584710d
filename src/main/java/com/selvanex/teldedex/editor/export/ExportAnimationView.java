/*
 * Shows export progress as a percentage text beside an ExportProgressDrawable, and offers a cancel
 * button. Every constructor runs initView, which inflates the layout, finds the child views and
 * builds the drawable from a bitmap and sizes converted from dp. It then prepares the shared "%"
 * suffix and shows 0 before wiring the cancel button. Callers push values through updateProgress,
 * which rewrites the text and passes the same number to the drawable; a cancel tap goes to the
 * ExportAnimationListener if one is set.
 */
package com.selvanex.teldedex.editor.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.xyui.RoundedTextView;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ExportAnimationView
        extends RelativeLayout {
    private RoundedTextView cancelButton;
    private ExportAnimationListener listener;
    private View maskView;
    private SpannableString percentSuffix;
    private ExportProgressDrawable progressDrawable;
    private ImageView progressImage;
    private TextView progressText;
    private TextView hintView;
    private TextView hintView2;
    private TextView hintView3;
    private TextView hintView4;
    private ImageView topIcon;

    public ExportAnimationView(Context context) {
        super(context);
        initView();
    }

    public ExportAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExportAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorExportAnimLayout, this, true);
        this.topIcon = ((ImageView) findViewById(ViewIds.viewBg));
        this.cancelButton = ((RoundedTextView) findViewById(ViewIds.btnCancel));
        this.hintView = ((TextView) findViewById(ViewIds.textviewHintId));
        this.hintView2 = ((TextView) findViewById(ViewIds.textviewHint2Id));
        this.hintView3 = ((TextView) findViewById(ViewIds.textviewHint3Id));
        this.hintView4 = ((TextView) findViewById(ViewIds.textviewHint4Id));
        this.maskView = findViewById(ViewIds.textviewHintLayoutId);
        this.progressText = ((TextView) findViewById(ViewIds.textviewProgressId));
        this.progressImage = ((ImageView) findViewById(ViewIds.imgviewProgressId));
        // The drawable gets a 150 dp side, a 2 dp stroke width and a 20 dp maximum translation,
        // each converted to pixels for this device.
        Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), EditorDrawableIds.vivavideo_upload_succeed_n);
        int size = DimenUtils.dpToPixel(getContext(), 150);
        int strokeWidth = DimenUtils.dpToPixel(getContext(), 2);
        int maxTranslation = DimenUtils.dpToPixel(getContext(), 20);
        this.progressDrawable = new ExportProgressDrawable(size, strokeWidth, iconBitmap, maxTranslation);
        // Bounds are a fixed square of side size, 150 dp.
        this.progressDrawable.setBounds(0, 0, size, size);
        this.progressImage.setImageDrawable(this.progressDrawable);
        // Built once and reused on every update, so only the number part is rebuilt per call.
        this.percentSuffix = new SpannableString("%");
        // Covers the single "%" character at 18 dip, half the 36 dip used for the digits.
        this.percentSuffix.setSpan(new AbsoluteSizeSpan(18, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // updateProgress reads percentSuffix and progressDrawable, so this call has to follow
        // their setup.
        updateProgress(0);
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ExportAnimationView.this.listener != null)
                    ExportAnimationView.this.listener.onCancel();
            }
        });
    }

    /**
     * Enables or disables the cancel button; while it is disabled, taps on it do not reach the
     * listener.
     */
    public void setCancalBtnEnabled(boolean enabled) {
        this.cancelButton.setEnabled(enabled);
    }

    public void setListener(ExportAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * For progress 42 the text becomes "42" at 36 dip followed by "%" at 18 dip; no range check is
     * made, so the caller decides what values are shown.
     */
    public void updateProgress(int progress) {
        SpannableString number = new SpannableString(progress + "");
        number.setSpan(new AbsoluteSizeSpan(36, true), 0, number.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(number).append(this.percentSuffix);
        this.progressText.setText(text);
        this.progressDrawable.setProgress(progress);
    }

    public static abstract interface ExportAnimationListener {
        public abstract void onRetry();

        public abstract void onCancel();

        public abstract void onShare();

        public abstract void onVipStateChanged(boolean paramBoolean);
    }
}
