/*
 * Tips panel shown during export. At inflation, the extra tips button is shown only when
 * AppStateModel reports the user is in China, and tapping it opens an H5 dialog through an
 * IAppService found with ARouter. playIntroAnimation cross-fades from a loading state (spinner,
 * loading icon and dismiss button) to the tips icon and text, plus the extra button when visible.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.common.analytics.EventTracker;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.editor.export.ExportUrlHelper;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.xyui.RoundedTextView;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import unnamed.R;

public class ExportTipsView extends ConstraintLayout {

    private DynamicLoadingImageView iconImage;
    private AppCompatTextView tipsText;
    private DynamicLoadingImageView loadingIcon;
    private ImageView spinnerView;
    private RoundedTextView chinaTipButton;
    private RoundedTextView dismissButton;

    public ExportTipsView(Context context) {
        super(context);
        initViews();
    }

    public ExportTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExportTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.editor_view_beaut_export_tips, this);
        iconImage = (DynamicLoadingImageView) findViewById(R.id.imgTips);
        tipsText = (AppCompatTextView) findViewById(R.id.tvTips);
        loadingIcon = (DynamicLoadingImageView) findViewById(R.id.imgTipsLoading);
        spinnerView = (ImageView) findViewById(R.id.imgLoading);
        chinaTipButton = (RoundedTextView) findViewById(R.id.btnMore);
        dismissButton = (RoundedTextView) findViewById(R.id.btnMoreLoading);
        // Visibility is decided once here and is not re-checked later.
        chinaTipButton.setVisibility(AppStateModel.getInstance().isInChina() ? View.VISIBLE : View.GONE);
        chinaTipButton.setOnClickListener(new ExportTipsClickListener(this));
    }

    void onTipsClick(View view) {
        showH5Dialog();
    }

    /**
     * The click is tracked before any check, so it counts even when no dialog opens. It returns
     * early when the context is not an Activity, the Activity is finishing, or no IAppService is
     * registered.
     */
    private void showH5Dialog() {
        EventTracker.trackExportCourseClick();
        if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing())
            return;
        // The tips URL is chosen by the same region check that controls the button's visibility.
        String tipsUrl = ExportUrlHelper.getTipsUrl(AppStateModel.getInstance().isInChina());
        IAppService appService = ARouter.getInstance().navigation(IAppService.class);
        if (appService == null)
            return;
        appService.startH5Dialog((Activity) getContext(), tipsUrl).show();
    }

    /**
     * Timeline in milliseconds: the spinner rotates from 200 to 1000, while the spinner, loading
     * icon and dismiss button fade out from 600 to 900. The tips icon and text fade in from 1000
     * to 1300. fillAfter keeps every view in its final state.
     */
    public void playIntroAnimation() {
        Animation alphaOut = new AlphaAnimation(1f, 0);
        alphaOut.setDuration(300);
        alphaOut.setStartOffset(600);
        alphaOut.setFillAfter(true);
        loadingIcon.startAnimation(alphaOut);
        Animation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800);
        rotateAnimation.setStartOffset(200);
        rotateAnimation.setFillAfter(true);
        // Passing false lets each child animation keep its own interpolator instead of sharing the
        // set's.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(alphaOut);
        animationSet.setFillAfter(true);
        spinnerView.startAnimation(animationSet);
        Animation alphaIn = new AlphaAnimation(0, 1f);
        alphaIn.setDuration(300);
        alphaIn.setStartOffset(1000);
        alphaIn.setFillAfter(true);
        iconImage.startAnimation(alphaIn);
        // Both views share one alphaIn instance, so they fade in with the same timing.
        tipsText.startAnimation(alphaIn);
        Animation fadeOutDismiss = new AlphaAnimation(1f, 0);
        fadeOutDismiss.setDuration(300);
        fadeOutDismiss.setStartOffset(600);
        fadeOutDismiss.setFillAfter(true);
        dismissButton.startAnimation(fadeOutDismiss);
        // Animates the extra button only when it is visible, matching the region check made in
        // initViews.
        if (chinaTipButton.getVisibility() == View.VISIBLE) {
            Animation fadeInChina = new AlphaAnimation(0, 1f);
            fadeInChina.setDuration(300);
            fadeInChina.setStartOffset(1000);
            fadeInChina.setFillAfter(true);
            chinaTipButton.startAnimation(fadeInChina);
        }
    }

}
