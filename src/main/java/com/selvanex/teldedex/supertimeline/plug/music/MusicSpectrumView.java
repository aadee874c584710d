/*
 * Draws an audio spectrum as filled waveform shapes mirrored about the view's horizontal middle,
 * shown only while selected. buildPaths cuts spectrum.data into closed paths of 40 samples each in
 * local units. drawSpectrum scales every chunk to 1000/scale pixels wide and places chunk n at n ×
 * 1000/scale. Scroll and scale callbacks only update spectrum.visible, which drawSpectrum checks
 * before drawing.
 */
package com.selvanex.teldedex.supertimeline.plug.music;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import com.selvanex.teldedex.supertimeline.bean.SpectrumBean;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import java.util.LinkedList;

public class MusicSpectrumView extends BaseClipView {
    private Paint paint = new Paint();
    private float height;
    private LinkedList<Path> paths = new LinkedList<>();
    private SpectrumBean spectrum;
    private float baseline;
    private float selectAnim;
    private float amplitudeScale;
    private int volume;

    protected MusicSpectrumView() {
        super(null, null);
    }

    @Override
    public void onScaleChanged(float scale, long baseDuration) {
        super.onScaleChanged(scale, baseDuration);
        updateVisibility();
    }

    @Override
    public float getPreferredWidth() {
        // spectrum must be set before this is read; a duration of 20000 at scale 10 gives 2000 px.
        return spectrum.duration / scale;
    }

    private void drawSpectrum(Canvas canvas) {
        if (!spectrum.visible || spectrum.data == null) {
            return;
        }
        Log.d("MusicSpectrumView", "drawSpectrum spectrumBean " + spectrum.id);
        // 255 × 0.26 truncates to 66, so both halves draw semi-transparent.
        paint.setAlpha((int) (255 * 0.26f));

        float realY = height;
        for (int count = 0; count < paths.size(); count++) {
            // Path.transform changes the path in place, so a copy is scaled and the cached
            // local-unit path stays reusable on the next draw.
            Path path = new Path(paths.get(count));
            Matrix matrix = new Matrix();
            matrix.preScale(1.0f, 1.f, 0, this.height / 2);
            // At scale 10 this is 2.5, so 40 local units become 100 px and chunk 3 starts at x =
            // 300.
            float spaceSize = 1000.0f / scale / 40;

            // realY equals height, so the vertical factor is 1 and only x is stretched.
            matrix.postScale(spaceSize,  realY / this.height);
            matrix.postTranslate(1000.0f * count / scale, 0);
            path.transform(matrix);

            canvas.drawPath(path, paint);

            // mirrored copy below the center line
            Path path2 = new Path(paths.get(count));
            matrix = new Matrix();
            // Scaling y by -1 about height/2 maps y to height - y, which reflects the waveform
            // below the middle.
            matrix.preScale(1.0f, -1.f, 0, this.height / 2);
            matrix.postScale(spaceSize,  realY / this.height);
            matrix.postTranslate(1000.0f * count / scale, 0);
            path2.transform(matrix);
            canvas.drawPath(path2, paint);
        }
    }

    @Override
    public void onScrollChanged(float baseOffset, long time) {
        super.onScrollChanged(baseOffset, time);
        updateVisibility();
    }

    @Override
    public float getPreferredHeight() {
        return height;
    }

    public void updateVisibility() {
        // if visible change, update view
        boolean visible = (int) (baseOffset + getHopeWidth()) >= -100
                && !(baseOffset > DensityUtil.getScreenWidth(getContext()) + 100);
        // The view counts as visible while its right edge is at least -100 and its left edge at
        // most 100 px past the screen width. spectrum.visible is written and a redraw requested
        // only when that result flips.
        if (visible && !spectrum.visible) {
            spectrum.visible = visible;
            invalidate();
        } else if (!visible && spectrum.visible) {
            spectrum.visible = visible;
            invalidate();
        }
    }

    public void buildPaths() {
        if (spectrum.data == null) {
            return;
        }
        paths.clear();
        // one path per 40 samples
        int perSize = (int) Math.ceil(spectrum.data.length / 40.0f);
        for (int drawIndex = 0; drawIndex < perSize; drawIndex++) {
            Path mPath = new Path();
            mPath.moveTo(0, height / 2);
            // i runs to 40 inclusive, so each chunk also takes the first sample of the next chunk
            // and adjacent shapes meet at the shared x.
            for (int i = 0; i <= 40; i++) {
                int index = drawIndex * 40 + i;
                // Indices past the end of the data are skipped, and the closing line below then
                // runs straight along to x = 40.
                if (index <= spectrum.data.length - 1) {
                    float temp = spectrum.data[index];
                    // Volume scales amplitude linearly: 100 keeps amplitudeScale × sample, 50
                    // halves it, and 0 leaves a flat line at height/2 - baseline.
                    float y = height / 2 - baseline - (amplitudeScale * temp * (volume / 100.0f));
                    mPath.lineTo(i, y);
                }
            }
            mPath.lineTo(40, height / 2);
            mPath.close();
            paths.add(mPath);

            if (selectAnim > 0) {
                // postInvalidate may be called from any thread; the redraw is requested only while
                // selectAnim is above zero.
                postInvalidate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With selectAnim at zero no spectrum is drawn at all.
        if (selectAnim == 0)
            return;
        drawSpectrum(canvas);
    }

    public void setSelectAnimF(float alpha) {
        selectAnim = alpha;
        // The same value drives both the view alpha and the draw gate in onDraw.
        setAlpha(alpha);
        invalidate();
    }

    public void setVolume(int volume) {
        this.volume = volume;
        // Paths hold volume-scaled heights, so they must be rebuilt for the new volume to show.
        buildPaths();
    }
}
