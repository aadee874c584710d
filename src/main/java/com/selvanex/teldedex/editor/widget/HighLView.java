package com.selvanex.teldedex.editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

import java.util.ArrayList;
import java.util.List;

/** Frames the areas of the given effect states over the preview (the editable parts of a template). */
public class HighLView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ScaleRotateViewState> dataList = new ArrayList<>();

    public HighLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDataList(List<ScaleRotateViewState> states) {
        dataList.clear();
        if (states != null) {
            dataList.addAll(states);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ScaleRotateViewState state : dataList) {
            RectF rect = state == null ? null : state.getRectArea();
            if (rect != null) {
                canvas.drawRect(rect, paint);
            }
        }
    }
}
