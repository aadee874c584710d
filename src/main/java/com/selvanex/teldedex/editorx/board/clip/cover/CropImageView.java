/*
 * Shows an image behind a fixed crop frame whose aspect ratio comes from a configuration, darkens
 * everything outside the frame with four mask rectangles, and lets the user drag with one finger
 * and pinch with two to move and zoom the image. Layout resets the shared matrix, and
 * fitImageToView derives the frame, masks, fitting scale and zoom limits from the measured size.
 * Touch events then post translations and scales onto that matrix, and applyMatrix pushes it to
 * the view while keeping imageRect in step. On release the scale and position are clamped, and
 * when animation is on MatrixAnimator interpolates the nine matrix values to the clamped state.
 * getBitmap cuts the frame's area out of the source bitmap using the current scale.
 */
package com.selvanex.teldedex.editorx.board.clip.cover;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import unnamed.AttrIds;

/**
 * Settings come either from XML attributes, with CropImageConfig defaults, or from a
 * CropImageConfig. In both paths init must follow, so the paints exist before drawing.
 */
public class CropImageView extends AppCompatImageView {
    /**
     * Fallback layout width for the hint text, set from 24dp in init. It is static, so every
     * instance shares the last value written.
     */
    private static int hintWidth;
    private Paint borderPaint;
    private int borderColor;
    private int borderWidth;
    private Paint maskPaint;
    private int maskColor;
    private TextPaint textPaint;
    private int padding;
    private String text;
    private int textSize;
    private int textColor;
    private int textMargin;
    private int viewWidth;
    private int viewHeight;
    private float minRatio;
    private float maxRatio;
    /**
     * Crop frame width divided by height; values above 1 take the landscape branch of
     * fitImageToView.
     */
    private float aspectRatio;
    /**
     * Working image matrix: gestures and clamps post their changes here, and only applyMatrix
     * copies it into the view.
     */
    protected Matrix mMatrix = new Matrix();
    /**
     * Crop frame in view coordinates, inset by half the border width on each side, so the stroke
     * drawn centered on it stays inside the target area.
     */
    protected RectF cropRect = new RectF();
    /**
     * Drawable bounds mapped through mMatrix, that is, where the image currently lies on screen;
     * refreshed by updateImageRect.
     */
    protected RectF imageRect = new RectF();
    protected RectF topMask = new RectF();
    protected RectF leftMask = new RectF();
    protected RectF rightMask = new RectF();
    protected RectF bottomMask = new RectF();
    private boolean scaleEnabled = true;
    private boolean translateEnabled = true;
    private boolean animateBack = true;
    /**
     * Zoom limits. fitImageToView replaces them with 4x and 0.75x the fitting scale, and
     * clampScale uses fitScale as the lower bound.
     */
    private float maxScale = 2f;
    private float minScale = -1f;
    private float fitScale = 1f;
    /**
     * Last touch center seen. handleDrag moves the image by the difference from it and then
     * updates it, and scale mode 1 zooms around it.
     */
    protected PointF dragStart = new PointF();
    private PointF touchCenter = new PointF();
    protected boolean hasMoved = false;
    /**
     * Finger positions from the previous pinch step; the ratio of the new finger distance to the
     * old one gives each incremental scale.
     */
    private PointF lastPinch1 = new PointF();
    private PointF lastPinch2 = new PointF();
    private PointF pinch1 = new PointF();
    private PointF pinch2 = new PointF();
    /**
     * Total scale relative to the drawable's intrinsic size. It is kept in step with every
     * postScale, so getBitmap can map view pixels back to bitmap pixels.
     */
    private float currentScale = 1f;
    private MatrixAnimator matrixAnimator = new MatrixAnimator();
    /**
     * Matrix values captured before and after clamping on release, then handed to the animator.
     */
    private float[] startValues = new float[9];
    private float[] endValues = new float[9];
    protected boolean isDragging = false;
    private boolean isPinching = false;
    /**
     * Selects the zoom center in getScaleCenter: 0 uses the image center and 1 the last touch
     * center; any other value keeps the previous point.
     */
    private int scaleMode = 0;
    private PointF scaleCenterPoint = new PointF();

    public CropImageView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Builds the view from a ready configuration instead of XML attributes, taking the context
     * from that configuration.
     */
    public CropImageView(CropImageConfig config) {
        super(CropImageConfig.getContext(config));
        loadConfig(config);
        init();
    }

    // Average position of all pointers of the event.
    private PointF getTouchCenter(MotionEvent event) {
        touchCenter.set(0f, 0f);
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            touchCenter.x += event.getX(i);
            touchCenter.y += event.getY(i);
        }
        // An event always carries at least one pointer, so the count is nonzero. Example: pointers
        // at (0,0) and (100,40) give (50,20).
        touchCenter.x /= pointerCount;
        touchCenter.y /= pointerCount;
        return touchCenter;
    }

    /**
     * Applies only the change since the last move event. With fingers 100px apart before and 150px
     * now, the scale is 1.5: currentScale is multiplied by 1.5 and the matrix scales by 1.5 around
     * the scale center. Saving the new positions keeps the next step incremental too.
     */
    private void handlePinch(MotionEvent event) {
        PointF center = getScaleCenter();
        pinch1.set(event.getX(0), event.getY(0));
        pinch2.set(event.getX(1), event.getY(1));
        float scale = distance(pinch1, pinch2) / distance(lastPinch1, lastPinch2);
        currentScale *= scale;
        mMatrix.postScale(scale, scale, center.x, center.y);
        lastPinch1.set(pinch1);
        lastPinch2.set(pinch2);
    }

    /**
     * Resolves one dimension from a measure spec. AT_MOST caps the content size at the spec size,
     * UNSPECIFIED takes the content size, and EXACTLY takes the spec size. Example: AT_MOST 800
     * with a 1200px image gives 800.
     */
    public static int measureSize(int specMode, int specSize, int contentSize) {
        int result;
        if (specMode == View.MeasureSpec.AT_MOST) {
            result = Math.min(contentSize, specSize);
        } else {
            result = specMode == View.MeasureSpec.UNSPECIFIED ? contentSize : specSize;
        }
        return result;
    }

    /**
     * Lays out the hint text with its origin at the frame's horizontal center and its bottom 12dp
     * above the frame's bottom edge; a non-positive width falls back to hintWidth.
     */
    private void drawText(String text, TextPaint textPaint, Canvas canvas, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, boolean includePad) {
        if (width <= 0) {
            width = hintWidth;
        }
        StaticLayout staticLayout = new StaticLayout(text, textPaint, width, alignment, spacingMult, spacingAdd, includePad);
        // Save and restore keep this translation from shifting the mask rectangles drawn after
        // this call.
        canvas.save();
        canvas.translate(this.cropRect.centerX(), cropRect.bottom - staticLayout.getHeight() - DensityUtil.dpToPx(getContext(), 12));
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Copies every drawing and layout value from a configuration. It does not set minRatio or
     * maxRatio.
     */
    private void loadConfig(CropImageConfig config) {
        borderColor = CropImageConfig.getBorderColor(config);
        borderWidth = CropImageConfig.getBorderWidth(config);
        padding = CropImageConfig.getPadding(config);
        text = CropImageConfig.getText(config);
        textSize = CropImageConfig.getTextSize(config);
        textColor = CropImageConfig.getTextColor(config);
        textMargin = CropImageConfig.getTextMargin(config);
        aspectRatio = CropImageConfig.getAspectRatio(config);
        maskColor = CropImageConfig.getMaskColor(config);
    }

    /**
     * Builds the paints from the loaded settings, so it must run after those fields are read: an
     * outlined border, a filled mask and centered text.
     */
    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        maskPaint = new Paint();
        maskPaint.setColor(maskColor);
        maskPaint.setStyle(Paint.Style.FILL);
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
    }

    // Computes the crop frame, the surrounding masks and the initial image placement.
    private void fitImageToView() {
        // Without a drawable there is nothing to fit, and the matrix stays as reset in onLayout.
        if (getDrawable() == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Image width over height, compared with the frame's ratio to decide which side of the
        // image matches the frame.
        float ratio = ((float) intrinsicWidth) / intrinsicHeight;
        int targetWidth;
        int targetHeight;
        int targetImageWidth;
        int targetImageHeight;
        // Landscape frame: it starts at the full view width and shrinks to the height left after
        // padding if needed. Example: a 1080x1920 view with 46px padding and ratio 16/9 gives
        // 1080x607, which fits under 1828, so it is kept.
        if (aspectRatio > 1) {
            targetWidth = viewWidth;
            targetHeight = (int) (targetWidth / aspectRatio);
            int availableHeight = viewHeight - (padding * 2);
            if (targetHeight > availableHeight) {
                targetHeight = availableHeight;
                targetWidth = (int) (targetHeight * aspectRatio);
            }
            // An image wider than the frame takes the frame's height and overflows sideways;
            // otherwise it takes the frame's width and overflows vertically. Either way it covers
            // the frame in both dimensions. Example: a 4000x2000 image (ratio 2) in a 1080x607
            // frame becomes 1214x607.
            if (ratio > aspectRatio) {
                targetImageWidth = (int) (targetHeight * ratio);
                targetImageHeight = targetHeight;
            } else {
                targetImageHeight = (int) (targetWidth / ratio);
                targetImageWidth = targetWidth;
            }
        } else {
            // Square or portrait frame: full height less padding, with the width derived from the
            // ratio. Example: view height 1920, padding 46px and ratio 0.75 give a frame 1371 wide
            // and 1828 tall.
            targetHeight = viewHeight - (padding * 2);
            targetWidth = (int) (targetHeight * aspectRatio);
            if (ratio > aspectRatio) {
                targetImageWidth = (int) (targetHeight * ratio);
                targetImageHeight = targetHeight;
            } else {
                targetImageHeight = (int) (targetWidth / ratio);
                targetImageWidth = targetWidth;
                targetWidth = targetImageWidth;
            }
        }
        // The frame is centered in the view and inset by half the border; integer division drops
        // odd remainders. Example: viewWidth 1080, targetWidth 1000 and border 4 give left 42 and
        // right 1038.
        cropRect.left = (viewWidth - targetWidth) / 2 + (borderWidth / 2);
        cropRect.right = (viewWidth - targetWidth) / 2 + targetWidth - (borderWidth / 2);
        cropRect.top = (viewHeight - targetHeight) / 2 + (borderWidth / 2);
        cropRect.bottom = (viewHeight - targetHeight) / 2 + targetHeight - (borderWidth / 2);
        // The four masks tile everything outside the frame and its border. Top and bottom span the
        // full width, and left and right fill the band between them, so no area is darkened twice.
        this.topMask.left = 0f;
        this.topMask.right = viewWidth;
        this.topMask.top = 0f;
        this.topMask.bottom = this.cropRect.top - (this.borderWidth / 2);
        this.leftMask.left = 0f;
        this.leftMask.right = this.cropRect.left - (this.borderWidth / 2);
        this.leftMask.top = this.cropRect.top - (this.borderWidth / 2);
        this.leftMask.bottom = this.cropRect.bottom + (this.borderWidth / 2);
        this.rightMask.left = this.cropRect.right + (this.borderWidth / 2);
        this.rightMask.right = viewWidth;
        this.rightMask.top = this.cropRect.top - (this.borderWidth / 2);
        this.rightMask.bottom = this.cropRect.bottom + (this.borderWidth / 2);
        this.bottomMask.left = 0f;
        this.bottomMask.right = viewWidth;
        this.bottomMask.top = this.cropRect.bottom + (this.borderWidth / 2);
        this.bottomMask.bottom = viewHeight;
        // Image rectangle centered on the view. Only its center is used, as the scale pivot,
        // before updateImageRect replaces it with the mapped bounds.
        imageRect.left = (viewWidth - targetImageWidth) / 2;
        imageRect.right = (viewWidth - targetImageWidth) / 2 + targetImageWidth;
        imageRect.top = (viewHeight - targetImageHeight) / 2;
        imageRect.bottom = (viewHeight - targetImageHeight) / 2 + targetImageHeight;
        // Fitting scale is the displayed width over the intrinsic width. Example: 1214 over 4000
        // gives about 0.3035.
        currentScale = targetImageWidth / (float) intrinsicWidth;
        fitScale = currentScale;
        mMatrix.postScale(currentScale, currentScale, imageRect.centerX(), imageRect.centerY());
        updateImageRect();
        // After scaling, the mapped image is moved so its center lands on the center of the view's
        // laid-out size.
        mMatrix.postTranslate((getRight() - getLeft()) / 2 - imageRect.centerX(), (getBottom() - getTop()) / 2 - imageRect.centerY());
        // Zoom limits are relative to the fit: 0.75x to 4x the fitting scale.
        minScale = 0.75f * this.currentScale;
        maxScale = 4f * this.currentScale;
        applyMatrix();
    }

    /**
     * Refreshes imageRect from the matrix, then hands the matrix to the view; every visible change
     * to mMatrix passes through here.
     */
    private void applyMatrix() {
        updateImageRect();
        setImageMatrix(mMatrix);
    }

    /**
     * Maps the drawable bounds through the matrix in place, giving the on-screen image rectangle;
     * with no drawable, imageRect keeps its last value.
     */
    private void updateImageRect() {
        if (getDrawable() != null) {
            imageRect.set(getDrawable().getBounds());
            mMatrix.mapRect(imageRect, imageRect);
        }
    }

    // Keeps the scale between the fitting scale and the maximum scale.
    private void clampScale() {
        PointF center = getScaleCenter();
        float newScale = 1f;
        // Computes the factor that brings the scale back into range. Example: fitScale 0.3 and
        // currentScale 0.24 give 1.25. Inside the range the factor stays 1, so the matrix is
        // unchanged in effect.
        if (currentScale < fitScale) {
            newScale = fitScale / currentScale;
        } else if (currentScale > maxScale) {
            newScale = maxScale / currentScale;
        }
        mMatrix.postScale(newScale, newScale, center.x, center.y);
        currentScale *= newScale;
    }

    // Moves the image back so that it covers the crop frame, or centers it when smaller.
    private void clampTranslation() {
        // The rectangle is refreshed first because the preceding scale clamp may have changed the
        // matrix.
        updateImageRect();
        float translateX = 0f;
        float translateY = 0f;
        // When the image is wider than the frame, a gap at the left edge (counting half the
        // border) is closed by moving left, otherwise a gap at the right by moving right. Example:
        // frame left 42, border 4 and image left 60 give a shift of -20.
        if (this.imageRect.width() > this.cropRect.width()) {
            if (this.imageRect.left > this.cropRect.left - (this.borderWidth / 2)) {
                translateX = this.cropRect.left - this.borderWidth / 2 - this.imageRect.left;
            } else if (this.imageRect.right < this.cropRect.right + this.borderWidth / 2) {
                translateX = this.cropRect.right + this.borderWidth / 2 - this.imageRect.right;
            }
        } else {
            translateX = this.cropRect.centerX() - this.imageRect.centerX();
        }
        // Same rule vertically; an image no taller than the frame is centered on it instead.
        if (this.imageRect.height() > this.cropRect.height()) {
            if (this.imageRect.top > this.cropRect.top - (this.borderWidth / 2)) {
                translateY = this.cropRect.top - this.borderWidth / 2 - this.imageRect.top;
            } else if (this.imageRect.bottom < this.cropRect.bottom + this.borderWidth / 2) {
                translateY = this.cropRect.bottom + this.borderWidth / 2 - this.imageRect.bottom;
            }
        } else {
            translateY = this.cropRect.centerY() - this.imageRect.centerY();
        }
        mMatrix.postTranslate(translateX, translateY);
    }

    /**
     * Euclidean distance between two points, used as the finger spacing for pinch zoom.
     */
    private float distance(PointF p1, PointF p2) {
        float dx = p2.x - p1.x;
        float dy = p2.y - p1.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Returns the shared scaleCenterPoint instance, so callers must read it before the next call
     * overwrites it.
     */
    private PointF getScaleCenter() {
        switch (this.scaleMode) {
            case 0:
                this.scaleCenterPoint.set(this.imageRect.centerX(), this.imageRect.centerY());
                break;
            case 1:
                scaleCenterPoint.set(dragStart.x, dragStart.y);
                break;
        }
        return scaleCenterPoint;
    }

    /**
     * The matrix scale type lets setImageMatrix take effect; the paints are built from the fields
     * already loaded.
     */
    private void init() {
        hintWidth = DensityUtil.dpToPx(getContext(), 24.0f);
        setScaleType(ImageView.ScaleType.MATRIX);
        initPaints();
    }

    /**
     * A fresh default configuration supplies every value an attribute leaves unset. The text
     * attribute has no default and is null when absent, which onDraw treats as no hint.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        CropImageConfig config = new CropImageConfig(getContext());
        if (attrs == null) {
            loadConfig(config);
            init();
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.circleImageAttrs);
        borderColor = a.getColor(AttrIds.borderColorAttr, CropImageConfig.getBorderColor(config));
        borderWidth = a.getDimensionPixelSize(AttrIds.borderWidthAttr, CropImageConfig.getBorderWidth(config));
        padding = a.getDimensionPixelSize(AttrIds.paddingAttr, CropImageConfig.getPadding(config));
        text = a.getString(AttrIds.textAttr);
        textSize = a.getDimensionPixelSize(AttrIds.textSizeAttr, CropImageConfig.getTextSize(config));
        textColor = a.getColor(AttrIds.textColorAttr, CropImageConfig.getTextColor(config));
        textMargin = a.getDimensionPixelSize(AttrIds.textMarginAttr, CropImageConfig.getTextMargin(config));
        minRatio = a.getFloat(AttrIds.ratioAttr, CropImageConfig.getMinAspect(config));
        maxRatio = a.getFloat(AttrIds.ratioAttr, CropImageConfig.getMaxAspect(config));
        aspectRatio = a.getFloat(AttrIds.aspectRatioAttr, CropImageConfig.getAspectRatio(config));
        maskColor = a.getColor(AttrIds.maskColorAttr, CropImageConfig.getMaskColor(config));
        init();
    }

    /**
     * Moves the image by the change in touch center since the previous event, then records the new
     * center, so each move adds only its own delta. Example: a previous center of (100,200) and a
     * new one of (130,190) shift the image by (30,-10).
     */
    public void handleDrag(PointF dragStart2) {
        mMatrix.postTranslate(dragStart2.x - this.dragStart.x, dragStart2.y - this.dragStart.y);
        this.dragStart.set(dragStart2);
    }

    /**
     * Converts the frame's offset from the image's top-left corner, and the frame size, into
     * bitmap pixels by dividing by currentScale. Example: offsets 121 and 0 with a 1000x562 frame
     * at scale 0.3 give a region from (403,0) sized 3333x1873. Returns null if the drawable is
     * missing, is not a BitmapDrawable, or the region leaves the bitmap, because the exception is
     * caught.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = null;
        try {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable();
            int l = (int) Math.abs(cropRect.left - imageRect.left);
            int t = (int) Math.abs(cropRect.top - imageRect.top);
            bitmap = Bitmap.createBitmap(bitmapDrawable.getBitmap(), (int) (l / this.currentScale), (int) (t / this.currentScale), (int) (cropRect.width() / this.currentScale), (int) (cropRect.height() / this.currentScale));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    /**
     * A running snap-back animation is cancelled and replaced by a fresh animator.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (matrixAnimator != null && matrixAnimator.isRunning()) {
            matrixAnimator.cancel();
            matrixAnimator = new MatrixAnimator();
        }
    }

    /**
     * The superclass draws the image first, then the border, hint text and masks go on top; the
     * masks cover only area outside the frame, so the text inside it stays visible.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(cropRect, borderPaint);
        if (!TextUtils.isEmpty(text)) {
            drawText(text, textPaint, canvas, (int) (cropRect.width() - textMargin), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        }
        canvas.drawRect(topMask, maskPaint);
        canvas.drawRect(leftMask, maskPaint);
        canvas.drawRect(rightMask, maskPaint);
        canvas.drawRect(bottomMask, maskPaint);
    }

    /**
     * Every layout pass discards gestures and refits the image; fitImageToView posts onto the
     * matrix, so without the reset its scales would compound.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mMatrix.reset();
        fitImageToView();
    }

    /**
     * The superclass sets the measured size. This method records the resolved width and height
     * that fitImageToView lays out in, or reports 0x0 when the drawable is missing or has no
     * intrinsic size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        viewWidth = measureSize(widthMode, widthSize, intrinsicWidth);
        viewHeight = measureSize(heightMode, heightSize, intrinsicHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pointer average is computed for every action; on pointer down and up it includes the
        // pointer that is changing.
        PointF center = getTouchCenter(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Any new pointer restarts the gesture: the reference point moves to the new
                // center and a running snap-back stops, so the animation does not fight the
                // finger. Two pointers start a pinch and one starts a drag; with three or more,
                // neither runs.
                dragStart.set(center);
                hasMoved = false;
                matrixAnimator.cancel();
                isPinching = false;
                isDragging = false;
                if (event.getPointerCount() == 2) {
                    isPinching = true;
                    lastPinch1.set(event.getX(0), event.getY(0));
                    lastPinch2.set(event.getX(1), event.getY(1));
                } else if (event.getPointerCount() == 1) {
                    isDragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    handleDrag(center);
                }
                if (isPinching) {
                    handlePinch(event);
                }
                // hasMoved records whether this move left the matrix different from the one the
                // view currently shows.
                if (!getImageMatrix().equals(mMatrix)) {
                    hasMoved = true;
                }
                if (isDragging || isPinching) {
                    applyMatrix();
                    break;
                } else {
                    break;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snap the image back into the allowed scale and position, animated if enabled.
                if (scaleEnabled || translateEnabled) {
                    // The matrix is captured before and after clamping so the animator can
                    // interpolate between the two states.
                    mMatrix.getValues(startValues);
                    if (scaleEnabled) {
                        clampScale();
                    }
                    if (translateEnabled) {
                        clampTranslation();
                    }
                    mMatrix.getValues(endValues);
                    // With animation, mMatrix already holds the clamped state, but only the
                    // animator pushes values to the view, starting from the pre-clamp state.
                    // cancel stops any earlier run before restarting.
                    if (animateBack) {
                        matrixAnimator.animateTo(startValues, endValues);
                        matrixAnimator.cancel();
                        matrixAnimator.start();
                        break;
                    } else {
                        applyMatrix();
                        break;
                    }
                }
                break;
            // Lifting one of several fingers ends both modes until the next pointer down, so the
            // shifted pointer average causes no jump.
            case MotionEvent.ACTION_POINTER_UP:
                isPinching = false;
                isDragging = false;
                break;
        }
        // The event is always consumed, so the view keeps receiving the rest of the gesture.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * These image setters only delegate; the image is fitted in onLayout.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
    }

    /**
     * Sets the crop frame's aspect ratio. fitImageToView reads it, so the frame changes only on
     * the next layout.
     */
    public void setStrokeScale(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    // Interpolates the image matrix values from a start to an end state.
    public class MatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        final CropImageView view;
        private float[] startValues;
        private float[] endValues;
        private float[] currentValues = new float[9];

        /**
         * Animates a fraction from 0 to 1 and acts as its own update listener.
         */
        public MatrixAnimator() {
            super();
            this.view = CropImageView.this;
            this.setFloatValues(0f, 1f);
            this.addUpdateListener(this);
        }

        /**
         * Stores the arrays by reference and adds an end listener that writes the exact end
         * values, so the matrix finishes on the clamped state.
         */
        public void animateTo(float[] startValues, float[] endValues) {
            this.startValues = startValues;
            this.endValues = endValues;
            final MatrixAnimator self = this;
            addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    self.view.mMatrix.setValues(endValues);
                    applyMatrixTo(self.view);
                }
            });
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (this.startValues == null || this.endValues == null) {
                return;
            }
            if (this.currentValues != null) {
                for (int i = 0; i < 9; i++) {
                    // Each of the nine values moves linearly with the animated fraction. Example:
                    // a scale value going from 0.24 to 0.3 is 0.27 at fraction 0.5.
                    float progress = (float) animation.getAnimatedValue();
                    currentValues[i] = this.startValues[i] + (this.endValues[i] - this.startValues[i]) * progress;
                }
                this.view.mMatrix.setValues(currentValues);
                applyMatrixTo(this.view);
            }
        }
    }

    /**
     * Static bridge that lets the inner animator reach the private applyMatrix on a given view.
     */
    public static void applyMatrixTo(CropImageView view) {
        view.applyMatrix();
    }

    /**
     * Default settings shared by both construction paths, with sizes converted from dp to pixels
     * for the given context and values read through static getters.
     */
    public static class CropImageConfig {
        private Context context;
        private int borderColor;
        private int borderWidth;
        private int padding;
        private String text;
        private int textSize;
        private int textColor;
        private int textMargin;
        private float minAspect;
        private float maxAspect;
        private float aspectRatio;
        private int maskColor;

        public CropImageConfig(Context context) {
            this.context = context;
            borderColor = -1;
            borderWidth = DensityUtil.dpToPx(context, 4f);
            padding = DensityUtil.dpToPx(context, 46f);
            text = "Drag or gesture to zoom in and out";
            textSize = DensityUtil.dpToPx(context, 10);
            textColor = -1;
            textMargin = DensityUtil.dpToPx(context, 24f);
            minAspect = 0.75f;
            maxAspect = 4f;
            // The default frame ratio of 16:9 takes the landscape branch of fitImageToView.
            aspectRatio = 16f / 9f;
            maskColor = 0xA6000000;
        }

        public static int getBorderColor(CropImageConfig cropImageConfig) {
            return cropImageConfig.borderColor;
        }

        public static int getBorderWidth(CropImageConfig cropImageConfig) {
            return cropImageConfig.borderWidth;
        }

        public static int getPadding(CropImageConfig cropImageConfig) {
            return cropImageConfig.padding;
        }

        public static int getTextSize(CropImageConfig cropImageConfig) {
            return cropImageConfig.textSize;
        }

        public static int getTextColor(CropImageConfig cropImageConfig) {
            return cropImageConfig.textColor;
        }

        public static int getTextMargin(CropImageConfig cropImageConfig) {
            return cropImageConfig.textMargin;
        }

        public static float getMinAspect(CropImageConfig cropImageConfig) {
            return cropImageConfig.minAspect;
        }

        public static float getMaxAspect(CropImageConfig cropImageConfig) {
            return cropImageConfig.maxAspect;
        }

        public static float getAspectRatio(CropImageConfig cropImageConfig) {
            return cropImageConfig.aspectRatio;
        }

        public static int getMaskColor(CropImageConfig cropImageConfig) {
            return cropImageConfig.maskColor;
        }

        public static String getText(CropImageConfig cropImageConfig) {
            return cropImageConfig.text;
        }

        public static Context getContext(CropImageConfig cropImageConfig) {
            return cropImageConfig.context;
        }
    }
}
