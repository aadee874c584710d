/*
 * Shows an icon at a clip's cross point that tells whether a transition is set there, and a click
 * reports the clip's cross info to a listener. Both icon bitmaps come from the TimelineContext's
 * bitmap cache. The icon is chosen only in refreshIcon, so that method must be called again
 * whenever the transition state changes.
 */
package com.selvanex.teldedex.supertimeline.plug.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.ClipItemInfo2;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import unnamed.EditorDrawableIds;

public class CrossView extends AppCompatImageView
{
    private ClipBean clipBean;
    private TimelineContext timelineContext;
    private CrossDeleteListener listener;
    
    public CrossView(final Context context, final ClipBean clipBean, final TimelineContext timelineContext)
    {
        super(context);
        this.timelineContext = timelineContext;
        this.clipBean = clipBean;
        this.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Clicks are ignored until a listener is set, and the cross info is read from the
                // bean at click time rather than at construction.
                if (CrossView.this.listener != null) {
                    CrossView.this.listener.onDelete(clipBean.getCrossInfo());
                }
            }
        });
        this.refreshIcon();
    }
    
    // The icon depends on whether a transition is set on this cross point.
    public void refreshIcon() {
        Bitmap bitmap;
        if (this.clipBean.getCrossInfo().hasTransition) {
            bitmap = this.timelineContext.getBitmapCache().getBitmap(EditorDrawableIds.superTimelineTransformN);
        }
        else {
            bitmap = this.timelineContext.getBitmapCache().getBitmap(EditorDrawableIds.superTimelineTransformEmpty);
        }
        this.setImageBitmap(bitmap);
    }
    
    public void setListener(final CrossDeleteListener listener) {
        this.listener = listener;
    }
    
    public interface CrossDeleteListener
    {
        /**
         * Receives the cross info of the clip whose cross view was clicked.
         */
        void onDelete(final ClipItemInfo2 crossInfo);
    }
}
