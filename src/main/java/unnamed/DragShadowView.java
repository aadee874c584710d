package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** The picture of a dragged kit-timeline clip that follows the finger, a little enlarged. */
public class DragShadowView extends View {
    private final TypefaceProvider typefaceProvider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF bounds = new RectF();
    private final float hopeWidth;
    private final float hopeHeight;
    private final float radius;
    private Bitmap screenShot;
    private float msPerPx = 1f;
    private long totalTime;

    public DragShadowView(Context context, TypefaceProvider typefaceProvider) {
        super(context);
        this.typefaceProvider = typefaceProvider;
        float density = context.getResources().getDisplayMetrics().density;
        hopeWidth = 76 * density;
        hopeHeight = 76 * density;
        radius = 6 * density;
        setAlpha(0.9f);
    }

    public float getHopeWidth() {
        return hopeWidth;
    }

    public float getHopeHeight() {
        return hopeHeight;
    }

    public void setScale(float msPerPx, long totalTime) {
        this.msPerPx = msPerPx;
        this.totalTime = totalTime;
    }

    public void setSreenShotBmp(Bitmap bitmap) {
        if (screenShot != null && screenShot != bitmap && !screenShot.isRecycled()) {
            screenShot.recycle();
        }
        screenShot = bitmap;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) hopeWidth, (int) hopeHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (screenShot == null || screenShot.isRecycled() || getWidth() == 0) {
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.save();
        android.graphics.Path clip = new android.graphics.Path();
        clip.addRoundRect(bounds, radius, radius, android.graphics.Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawBitmap(screenShot, null, bounds, paint);
        canvas.restore();
    }
}
