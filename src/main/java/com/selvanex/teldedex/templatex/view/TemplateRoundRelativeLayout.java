/*
 * RelativeLayout that clips itself and its children to a rounded rectangle matching its own size,
 * with 4dp corners. Every constructor calls init, so each way of building it gets the same outline
 * and clipping.
 */
package com.selvanex.teldedex.templatex.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class TemplateRoundRelativeLayout extends RelativeLayout {

    public TemplateRoundRelativeLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOutlineProvider(new RoundOutlineProvider());
        // Without clipping to the outline the rounded shape would affect only shadows, not what is
        // drawn.
        setClipToOutline(true);
    }

    public TemplateRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TemplateRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TemplateRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public static class RoundOutlineProvider extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            // The 4dp radius scales by screen density: at 2.625 it is 10.5 pixels, which the int
            // cast below truncates to 10.
            float radius = 4 * view.getResources().getDisplayMetrics().density;
            int width = view.getWidth();
            int height = view.getHeight();
            // Uses the view's current width and height, so the outline spans the whole view.
            outline.setRoundRect(0, 0, width, height, (int) radius);
        }
    }
}
