/*
 * Shows one photo full-screen, lets the user turn it in 90-degree steps, and hands the result back
 * to the screen that opened it. Launcher.start packs the path, model and two flags into an Intent
 * and starts this activity for a result. onCreate then inflates the layout, finds the views, binds
 * click handlers, reads those extras and shows the image, in that order. The rotate handler keeps
 * the angle in photoRotation, which the confirm handler copies into the model and the result
 * Intent before finishing.
 */
package com.bradalio.gallery.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.selvanex.mobile.component.utils.animation.AnimationHelper;
import unnamed.ClickBinder;
import com.bradalio.gallery.model.MediaModel;
import com.bradalio.gallery.widget.photo.PhotoView;

import unnamed.EditorDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds2;
import unnamed.ContextUtils;
import unnamed.DurationFormatter;
import unnamed.BaseActivity;

public final class PhotoPreviewActivity extends BaseActivity {

    public static final Launcher launcher = new Launcher();

    /**
     * Both flags come from the launching Intent: isGif hides the rotate button and isEyeful shows
     * counterText.
     */
    public boolean isGif;
    public boolean isEyeful;
    /**
     * Angle in degrees applied to photoView. It stays 0 if the user never rotates, and it is the
     * value confirm reports.
     */
    public int photoRotation;
    public String photoPath;
    public MediaModel photoModel;

    public ImageView closeButton;
    public ImageView rotateButton;
    public ImageView confirmButton;
    public PhotoView photoView;
    public AppCompatTextView counterText;


    /**
     * Must run after initView and loadIntentExtras, since it reads both the views and the extras.
     * The image at photoPath is loaded into photoView, with the gallery default cover drawable id
     * passed along with it.
     */
    public final void updateViews() {
        if (isGif) {
            if (rotateButton != null) {
                rotateButton.setVisibility(View.GONE);
            }
        }
        if (rotateButton != null) {
            rotateButton.setVisibility(isGif ? View.GONE : View.VISIBLE);
        }
        if (counterText != null) {
            counterText.setVisibility(isEyeful ? View.VISIBLE : View.GONE);
        }
        DurationFormatter.loadImage(photoView != null ? photoView.getContext() : null, photoView, EditorDrawableIds.galleryDefaultPicCover, photoPath);
    }

    public final void setupClickListeners() {
        ClickBinder.bind(new ClickBinder.Callback() {
            public final void onClick(View view) {
                AnimationHelper.pressBounce(view);
                if (photoView != null) {
                    photoView.getRotation();
                }
                // Adds 90 to the view's current angle without wrapping, so four taps give 90, 180,
                // 270, 360. With no photoView the angle resets to 0.
                photoRotation = photoView != null ? (int) (photoView.getRotation() + 90) : 0;
                if (photoView != null) {
                    photoView.setRotation(photoRotation);
                }

                ContextUtils.reportAction(photoView != null ? photoView.getContext() : null, "Rotate", "pic");
            }

            @Override
            public void call(Object view) {
                onClick((View) view);
            }
        }, rotateButton);
        ClickBinder.bind(new ClickBinder.Callback() {
            public final void onClick(View view) {
                AnimationHelper.pressBounce(view);
                finish();
            }

            @Override
            public void call(Object view) {
                onClick((View) view);
            }

        }, closeButton);
        ClickBinder.bind(new ClickBinder.Callback() {
            public final void onClick(View view) {
                AnimationHelper.pressBounce(view);
                // Returns the launching Intent itself rather than a new one, so the caller also
                // gets back the path and flags it sent.
                ContextUtils.reportConfirm(getApplicationContext());
                final Intent intent = getIntent();
                intent.putExtra("intent_photo_rotation", photoRotation);
                if (photoModel != null) {
                    // The same model also carries the angle, so a caller can read it from either
                    // extra.
                    photoModel.setRotation(photoRotation);
                }
                intent.putExtra("intent_photo_model", photoModel);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void call(Object view) {
                onClick((View) view);
            }

        }, confirmButton);
    }

    public final void setPhotoRotation(int photoRotation) {
        this.photoRotation = photoRotation;
    }

    public final PhotoView getPhotoView() {
        return photoView;
    }

    public final int getPhotoRotation() {
        return photoRotation;
    }

    public final void initView() {
        closeButton = findViewById(ViewIds.ppTitleText);
        photoView = findViewById(ViewIds.ppImg);
        rotateButton = findViewById(ViewIds.ppBtnRotate);
        confirmButton = findViewById(ViewIds.ppBtnDone);
        counterText = findViewById(ViewIds.ppWaterImg);
    }

    public final MediaModel getPhotoModel() {
        return photoModel;
    }

    public final void loadIntentExtras() {
        photoPath = getIntent().getStringExtra("intent_photo_path");
        photoModel = getIntent().getParcelableExtra("intent_photo_model");
        isGif = getIntent().getBooleanExtra("is_gif", false);
        // These keys must match the ones Launcher.start writes letter for letter, or the flag
        // silently defaults to false.
        isEyeful = getIntent().getBooleanExtra("is_eeyeful", false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds2.galleryMediaActivityPhotoPreviewCropper);
        initView();
        // Handlers are bound before the extras are read. This works because they read the fields
        // only when tapped.
        setupClickListeners();
        loadIntentExtras();
        updateViews();

    }

    public static final class Launcher {
        public Launcher() {
        }


        // Opens the preview, with a scale-up transition from the given view when there is one.
        public final void start(Activity activity, boolean isGif, boolean isEyeful, String photoPath, MediaModel photoModel, View view, int requestCode) {
            final Intent intent = new Intent(activity, PhotoPreviewActivity.class);
            intent.putExtra("intent_photo_path", photoPath);
            intent.putExtra("intent_photo_model", photoModel);
            intent.putExtra("is_gif", isGif);
            intent.putExtra("is_eeyeful", isEyeful);
            try {
                if (view != null) {

                    // The scale-up starts at the view's horizontal centre on its bottom edge with
                    // zero size. For a 200 by 100 view, that is point (100, 100) within it.
                    final ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, (view.getWidth() / 2), view.getHeight(), 0, 0);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, options.toBundle());
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }

            } catch (Exception e) {
                // Any launch failure is only logged, so the caller gets no sign that the preview
                // did not open.
                e.printStackTrace();
            }

        }
    }
}
