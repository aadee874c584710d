/*
 * Draws one horizontal colored line per timeline item onto a single strip, placing each line by
 * the item's start and length divided by scale. The items come from a BeanSource that is queried
 * on every draw, so the strip follows the current list without being rebuilt. The strip's width
 * comes from totalProgress, so setTotalProgress must be called for it to be wider than zero.
 */
package com.selvanex.teldedex.supertimeline.plug.clip2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import java.util.List;

public class ColorLineItem extends BaseClipView {
    public interface BeanSource {
        List<TimelineItem> getBeans();
    }

    private BeanSource beanSource;

    /**
     * The stroke is 2dp and getPreferredHeight returns the same value, so the strip is exactly one
     * line tall.
     */
    protected int strokeWidth = DensityUtil.dpToPx(getContext(), 2);
    private Paint paint = new Paint();

    private long totalProgress;

    public ColorLineItem(Context context, TimelineContext timeline, BeanSource beanSource) {
        super(context, timeline);
        this.beanSource = beanSource;

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public float getPreferredWidth() {
        // Pixel width of the whole duration; it stays 0 until setTotalProgress is called.
        return totalProgress * 1f / scale;
    }

    @Override
    public float getPreferredHeight() {
        return strokeWidth;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A type with no case is drawn red.
        paint.setColor(Color.RED);

        for (TimelineItem bean : beanSource.getBeans()) {

            // Each case, including default, sets a color, so no item keeps the color of the one
            // before it.
            switch (bean.type) {
                case Subtitle:
                    paint.setColor(0xFF2B9DF7);
                    break;
                case Mosaic:
                    paint.setColor(0xFF59BC5D);
                    break;
                case Gif_pip:
                case Pic_pip:
                case Video_pip:
                    paint.setColor(0xFFFF6333);
                    break;
                case SpecialSticker:
                    paint.setColor(0xFFBE4ED1);
                    break;
                case Sticker:
                case Giltch:
                case Gif:
                    paint.setColor(0xFFFFCF4D);
                    break;
                default:
                    paint.setColor(Color.RED);
                    break;
            }

            // For example, startPosition 2000, length 500 and scale 10 give a line from x 200 to x
            // 250. getHeight() / 2 is integer division, so an odd height puts the line half a
            // pixel above center.
            float start = bean.startPosition / (scale);
            float stop = (bean.startPosition + bean.length) / scale;
            canvas.drawLine(start, getHeight() / 2, stop, getHeight() / 2, paint);
        }
    }

    /**
     * @param totalProgress 总时长
     */
    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }
}
