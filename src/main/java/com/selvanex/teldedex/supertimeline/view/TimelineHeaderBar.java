/*
 * Header strip above the timeline: an add-clip button, left and right seek buttons, and a
 * TimelineHeader that shows a range, all placed by hand in onLayout. A button click reaches the
 * ToolbarListener only when touch is not blocked and a listener is set, and both are checked at
 * click time. Sizes are converted from dp in the constructor before the children are built. Mode
 * and sorting changes take effect at the next layout pass.
 */
package com.selvanex.teldedex.supertimeline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;

import unnamed.EditorDrawableIds;

public class TimelineHeaderBar extends ViewGroup {
    int buttonHeight;
    int buttonPadding;

    /**
     * Pixel sizes for the add-clip button: a 48 dp square, 7 dp from the right edge and 49 dp from
     * the top.
     */
    private  int clipButtonMargin;
    private  int clipButtonSize;
    private  int clipButtonTop;
    int headerHeight;
    int leftButtonWidth;
    private ToolbarListener listener;
    protected ImageView clipButton;
    protected ImageView leftButton;
    protected ImageView rightButton;
    protected TimelineHeader headerView;
    private boolean touchBlocked = false;
    protected Typeface typeface = Typeface.DEFAULT;
    protected TimelineView.EditMode state = TimelineView.EditMode.Clip;
    /**
     * Any nonzero value collapses every child to zero size at layout.
     */
    protected float sortingValue = 0;

    private void initViews() {
        // add clip icon
        clipButton = new ImageView(getContext());
        clipButton.setId(com.movisvideo.videomaker.videoeffect.pro.R.id.timeline_add_clip);
        clipButton.setImageResource(EditorDrawableIds.superTimelineAddN);
        // The listeners read touchBlocked and listener through this reference when they fire, so
        // setListener can be called after construction.
        final TimelineHeaderBar header = this;
        clipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTouchBlocked(header)) {
                    return;
                }
                if (getListener(header) != null) {
                    getListener(header).onClipClick();
                }
            }
        });
        addView(clipButton);

        // left seek
        leftButton = new ImageView(getContext());
        leftButton.setId(com.movisvideo.videomaker.videoeffect.pro.R.id.timeline_seek_left);
        leftButton.setBackgroundResource(EditorDrawableIds.timelineLeft);
        leftButton.setImageResource(EditorDrawableIds.superTimelineTimeLeftSeek);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTouchBlocked(header)) {
                    return;
                }
                if (getListener(header) != null) {
                    getListener(header).onLeftClick();
                }
            }
        });
        // The padding set here pushes the left arrow image away from the inner edge, and the right
        // button mirrors it. buttonPadding is already set because the constructor runs initViews
        // last.
        leftButton.setPadding(0, 0, buttonPadding, 0);
        addView(leftButton);

        // right seek
        rightButton = new ImageView(getContext());
        rightButton.setId(com.movisvideo.videomaker.videoeffect.pro.R.id.timeline_seek_right);
        rightButton.setBackgroundResource(EditorDrawableIds.timelineRight);
        rightButton.setImageResource(EditorDrawableIds.superTimelineTimeRightSeek);
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTouchBlocked(header)) {
                    return;
                }
                if (getListener(header) != null) {
                    getListener(header).onRightClick();
                }
            }
        });
        rightButton.setPadding(buttonPadding, 0, 0, 0);
        addView(rightButton);

        // The header gets no bitmap cache, thumbnail API or edit mode. Its typeface is read from
        // this bar on each call, so a later setTypeFace is picked up.
        headerView = new TimelineHeader(getContext(), new TimelineContext() {
            @Override
            public ResourceBitmapCache getBitmapCache() {
                return null;
            }

            @Override
            public ThumbnailApi getThumbnailApi() {
                return null;
            }

            @Override
            public Typeface getTypeface() {
                return header.typeface;
            }

            @Override
            public TimelineView.EditMode getEditMode() {
                return null;
            }
        });
        addView(headerView);
    }

    public void setRange(long startValue, long endValue) {
        headerView.setRange(startValue, endValue);
    }

    public static boolean isTouchBlocked(TimelineHeaderBar bar) {
        return bar.touchBlocked;
    }

    public TimelineHeaderBar(Context context) {
        super(context);
        this.clipButtonSize = DensityUtil.dpToPx(getContext(), 48.0f);
        this.clipButtonMargin = DensityUtil.dpToPx(getContext(), 7.0f);
        this.clipButtonTop = DensityUtil.dpToPx(getContext(), 49.0f);
        this.leftButtonWidth = DensityUtil.dpToPx(getContext(), 32.0f);
        this.buttonHeight = DensityUtil.dpToPx(getContext(), 16.0f);
        this.buttonPadding = DensityUtil.dpToPx(getContext(), 8.0f);
        // All dimensions must be set before initViews, which reads buttonPadding.
        this.headerHeight = DensityUtil.dpToPx(getContext(), 16.0f);
        initViews();
    }

    public static ToolbarListener getListener(TimelineHeaderBar bar) {
        return bar.listener;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Screen coordinates of the add-clip button's centre. For example, a 144 px button at (900,
     * 300) gives (972, 372).
     */
    public int[] getAddLocationForGuide() {
        int[] iArr = new int[2];
        clipButton.getLocationOnScreen(iArr);
        iArr[0] = iArr[0] + (clipButton.getWidth() / 2);
        iArr[1] = iArr[1] + (clipButton.getHeight() / 2);
        return iArr;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (sortingValue != 0) {
            clipButton.layout(0,0,0,0);
            leftButton.layout(0, 0, 0, 0);
            rightButton.layout(0, 0, 0, 0);
            headerView.layout(0,0,0,0);
            return;
        }

        // layout icons

        if (state == TimelineView.EditMode.Clip) {
            // The add-clip button is right-aligned and shown only in Clip mode; any other mode
            // lays it out at zero size.
            clipButton.layout((getWidth() - this.clipButtonMargin) - this.clipButtonSize,
                    this.clipButtonTop, getWidth() - this.clipButtonMargin, this.clipButtonTop + this.clipButtonSize);
        } else {
            clipButton.layout(0,0,0,0);
        }
        // Both seek buttons sit on the top row, leftButtonWidth wide, at the left and right edges.
        leftButton.layout(0, 0, this.leftButtonWidth, this.buttonHeight);
        rightButton.layout(getWidth() - this.leftButtonWidth, 0, getWidth(), this.buttonHeight);
        // The header spans the full width at the same height and overlaps the seek buttons.
        headerView.layout(0,0,getWidth(),headerHeight);
    }

    public void setIsTotalRed(boolean isRed) {
        headerView.setIsTotalRed(isRed);
    }

    /**
     * Only changes alpha (0.3 when disabled); clicks are still delivered.
     */
    public void setLeftBtnDisable(boolean disabled) {
        float alpha;
        if (disabled) {
            alpha = 0.3f;
        } else {
            alpha = 1.0f;
        }
        leftButton.setAlpha(alpha);
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    public void setRightBtnDisable(boolean disabled) {
        float alpha;
        if (disabled) {
            alpha = 0.3f;
        } else {
            alpha = 1.0f;
        }
        rightButton.setAlpha(alpha);
    }

    /**
     * Does not request a layout; the value is applied at the next onLayout.
     */
    public void setSortingValue(float value) {
        sortingValue = value;
    }

    public void setState(TimelineView.EditMode editMode) {
        // Like setSortingValue, this affects only the next layout pass.
        state = editMode;
    }

    public void setTouchBlock(boolean blocked) {
        // Read by every button's click handler through isTouchBlocked.
        touchBlocked = blocked;
    }

    public void setTypeFace(Typeface typeFace) {
        typeface = typeFace;
    }

    public interface ToolbarListener {
        void onClipClick();

        void onLeftClick();

        void onRightClick();
    }
}
