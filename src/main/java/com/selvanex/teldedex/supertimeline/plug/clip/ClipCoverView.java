/*
 * Shows a square cover tile on the timeline, stacking an image, a tinted mask, a caption of up to
 * two lines, a corner overlay and an edit icon, all sized from fixed dp constants. Cover bitmaps
 * are requested from the ThumbnailManager singleton, with this view as the CoverManagerKey:
 * loadFrame asks for the frame at a timeline time, and loadCover asks for an image file. setBitmap
 * and onNewDataGet put a bitmap into the image view. onMeasure gives the caption an exact size,
 * and onLayout lays the full-size children over the whole tile and pins the edit icon to the
 * bottom-right corner.
 */
package com.selvanex.teldedex.supertimeline.plug.clip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailManager;
import com.selvanex.teldedex.supertimeline.thumbnail.model.CoverManagerKey;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import unnamed.ColorResources;
import androidx.core.content.ContextCompat;
import unnamed.EditorDrawableIds;
import androidx.core.widget.TextViewCompat;

public class ClipCoverView extends BaseClipView2 implements CoverManagerKey {
    private ImageView coverImageView;
    private float coverWidth;
    private float coverHeight;
    private float cornerIconSize;
    private View maskView;
    private float textMaxWidth;
    private AppCompatTextView coverTextView;
    private ImageView editIconView;
    private ImageView cornerView;

    /**
     * Asks ThumbnailManager for the cover at the given time, keyed by this view; the boolean is
     * passed through unchanged.
     */
    public void loadFrame(long time, boolean b) {
        ThumbnailManager.getInstance().loadCoverAtTime(this, time, b);
    }

    public void loadCover(String coverPath) {
        Log.d("CoverTest : ", " ClipCoverView setCoverPath 2 coverPath = " + coverPath + " , null == coverImageView ? " + (this.coverImageView == null));
        // The request size is 54 dp square, the same size as coverWidth and coverHeight, so the
        // loaded bitmap matches the tile.
        ThumbnailManager.getInstance().loadCoverFromPath(this, coverPath, DensityUtil.dpToPx(getContext(), 54.0f), DensityUtil.dpToPx(getContext(), 54.0f));
    }

    /**
     * Does nothing when the image view or the bitmap is null; otherwise it shows the bitmap and
     * passes it with the flag to saveCover, so a null bitmap is never saved.
     */
    public void setBitmap(boolean b, Bitmap bitmap) {
        if (this.coverImageView != null && bitmap != null) {
            this.coverImageView.setImageBitmap(bitmap);
            ThumbnailManager.getInstance().saveCover(b, bitmap);
        }
    }

    /**
     * A null, finishing or destroyed activity counts as invalid; onNewDataGet uses this to avoid
     * updating the views of an activity that is going away.
     */
    public boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public ClipCoverView(final Context context, final TimelineContext timelineContext) {
        super(context, timelineContext);
        // The tile is 54 dp square, the corner icon is 18 dp, and the caption is capped at 50 dp
        // so it stays inside the tile.
        this.coverWidth = DensityUtil.dpToPx(this.getContext(), 54.0f);
        this.coverHeight = DensityUtil.dpToPx(this.getContext(), 54.0f);
        this.cornerIconSize = DensityUtil.dpToPx(this.getContext(), 18.0f);
        this.textMaxWidth = DensityUtil.dpToPx(this.getContext(), 50.0f);
        (this.coverImageView = new ImageView(this.getContext())).setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Children are added in the order a ViewGroup draws them by default: the image at the
        // bottom, then the mask over it, then the caption, the edit icon and the corner overlay.
        this.addView((View)this.coverImageView);
        (this.maskView = new View(this.getContext())).setBackgroundColor(ContextCompat.getColor(this.getContext(), ColorResources.timelineCoverHoverColor));
        this.addView(this.maskView);
        (this.coverTextView = new AppCompatTextView(this.getContext())).setTextColor(-1644826);
        this.coverTextView.setGravity(Gravity.CENTER);
        this.coverTextView.setMaxLines(2);
        this.coverTextView.setMaxWidth((int)this.textMaxWidth);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this.coverTextView, 1);
        // Shrinks the caption in 1 sp steps from 12 sp down to 8 sp, so that up to two lines fit
        // in the 50 dp width; the unit argument 2 is TypedValue.COMPLEX_UNIT_SP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.coverTextView, 8, 12, 1, 2);
        this.addView(this.coverTextView);
        this.editIconView = (ImageView)new AppCompatImageView(this.getContext());
        this.addView((View)this.editIconView);
        this.cornerView = (ImageView)new AppCompatImageView(this.getContext());
        this.addView((View)this.cornerView);
        // Both icons get fixed drawables when the view is built; only the cover image changes
        // later.
        this.setPlaceholders();
    }

    private void setPlaceholders() {
        this.cornerView.setImageResource(EditorDrawableIds.superTimelineClipCoverCorner);
        this.editIconView.setImageResource(EditorDrawableIds.superTimelineClipCoverEdit);
    }

    @Override
    public float getPreferredWidth() {
        return this.coverWidth;
    }

    @Override
    public float getPreferredHeight() {
        return this.coverHeight;
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Every full-size child covers the rectangle from 0,0 to the hope width and height set by
        // the base class, whatever bounds the parent passes in.
        this.coverImageView.layout(0, 0, (int)this.getHopeWidth(), (int)this.getHopeHeight());
        this.cornerView.layout(0, 0, (int)this.getHopeWidth(), (int)this.getHopeHeight());
        this.coverTextView.layout(0, 0, (int)this.getHopeWidth(), (int)this.getHopeHeight());
        this.maskView.layout(0, 0, (int)this.getHopeWidth(), (int)this.getHopeHeight());
        // The edit icon sits in the bottom-right corner.
        this.editIconView.layout((int)(this.getHopeWidth() - this.cornerIconSize), (int)(this.getHopeHeight() - this.cornerIconSize), (int)this.getHopeWidth(), (int)this.getHopeHeight());
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The caption is measured EXACTLY at the tile size, so its centre gravity places the text
        // in the middle of the tile; the other children get the parent's specs unchanged.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec((int)this.hopeWidth, View.MeasureSpec.EXACTLY);
        final int measureSpec2 = View.MeasureSpec.makeMeasureSpec((int)this.hopeHeight, View.MeasureSpec.EXACTLY);
        this.coverTextView.measure(measureSpec, measureSpec2);
        this.coverImageView.measure(widthMeasureSpec, heightMeasureSpec);
        this.cornerView.measure(widthMeasureSpec, heightMeasureSpec);
        this.maskView.measure(widthMeasureSpec, heightMeasureSpec);
        this.editIconView.measure(widthMeasureSpec, heightMeasureSpec);
        // The tile always reports its hope size as its measured size, whatever specs the parent
        // gives.
        this.setMeasuredDimension((int)this.hopeWidth, (int)this.hopeHeight);
    }

    @Override
    public void onNewDataGet(final Bitmap bitmap) {
        // The context is cast to Activity; a bitmap that arrives after the activity is finishing
        // or destroyed is dropped.
        if (this.coverImageView != null && bitmap != null && !this.isActivityInvalid((Activity)this.getContext())) {
            this.coverImageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Takes a string resource id; the call is ignored if the caption view doesn't exist.
     */
    public void setCoverText(final int textRes) {
        if (this.coverTextView != null) {
            this.coverTextView.setText(textRes);
        }
    }
}
