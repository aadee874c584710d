/*
 * GridView whose cells are reordered by long-press dragging, with neighbours sliding aside as the
 * finger moves. ACTION_DOWN in onInterceptTouchEvent records the touch and installs a long-click
 * listener, whose long click calls startDragAt. startDragAt snapshots the cell into a floating
 * window image and hides the cell. While that image exists, ACTION_MOVE moves it, auto-scrolls and
 * calls updateDragPosition, which slides each cell between the slot and the target by one step.
 * SlideAnimationListener commits the move to the adapter when the last slide ends. ACTION_UP or
 * ACTION_CANCEL removes the image, and dropItem snaps the cell home before the adapter rebinds.
 */
package com.selvanex.teldedex.gallery.storyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.selvanex.teldedex.s.PlaybackListener;
import com.selvanex.teldedex.utils.DimenUtils;

import java.lang.ref.WeakReference;

import unnamed.ViewIds;

/**
 * Grid view whose items can be reordered by long-press dragging.
 * Takes drop and drag visual cues by animating into place.
 */
class ClipDragGridView extends GridView {

    /**
     * image show realtime when user drag item
     */
    private ImageView dragImageView = null;
    /**
     * item for drag
     */
    private View dragItemView = null;
    /**
     * WindowManager
     */
    private WindowManager windowManager = null;
    /**
     * param for view
     */
    private WindowManager.LayoutParams dragLayoutParams = null;
    /**
     * view span
     */
    private int spanX = 1, spanY = 1;
    /**
     * position for drag
     */
    private int dragPosition;
    /**
     * position for drop
     */
    private int dropPosition;
    /**
     * position for slot
     */
    private int slotPosition;

    /**
     * Slot reached by the most recent slide step. dropItem takes it as the final slot position.
     */
    private int nextPosition;

    /**
     * distance between image and point in grid item when drag
     */
    private int holderX, holderY;
    /**
     * distance between image and point in window
     */
    private int offsetX, offsetY;

    private Context appContext;
    private Vibrator vibrator;

    /**
     * Set to 4 by measureGridLayout and 0 before that. Row tests divide positions by it.
     */
    private int columnCount;

    /**
     * Set by initCellSize. updateDragPosition uses twice this value as the distance below the last
     * visible cell's top that still targets that cell.
     */
    private int _itemWidth;
    private int _itemHeight;

    //distance between two columns
    private int horizontalSpan = 0;
    //distance between two rows
    private int verticalSpan = 0;

    private int originX = 0;
    private int originY = 0;

    /**
     * Touch point of the last ACTION_DOWN in view coordinates. startDragAt reads these, because
     * the long click carries no touch point.
     */
    private int downX, downY;
    private PlaybackListener dragListener;
    private boolean longPress = false;
    /**
     * Adapter position reported to the drag listener, or -1 before any long press. It is set on
     * long press and moved to the target after each committed move.
     */
    private int pressedPosition = -1;
    private Handler dragHandler = new DragHandler(this);
    boolean dragActive = false;

    /**
     * True while a slide is running. While it is set, move events still move the floating image
     * but compute no new slides. startDragAt, the committing slide end and DragHandler clear it.
     */
    private boolean animating = false;

    /**
     * Holds the grid only weakly, so queued messages do not keep a detached view alive. Either of
     * the two handled message codes clears the animating flag, and other codes are ignored.
     */
    public static class DragHandler extends Handler {
        private WeakReference<ClipDragGridView> viewRef;

        public DragHandler(ClipDragGridView v) {
            this.viewRef = new WeakReference<ClipDragGridView>(v);
        }

        @Override
        public void handleMessage(Message msg) {
            ClipDragGridView gridView = this.viewRef.get();
            if (gridView == null) {
                return;
            }
            switch (msg.what) {
                case 4097:
                case 4098:
                    setAnimating(gridView, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Auto-scroll bands: y above _ttop scrolls up and y below _tbottom scrolls down. Both are
     * thirds of the grid height, taken when the grid is measured.
     */
    private int _ttop;
    private int _tbottom;

    private int rawDownX;
    private int rawDownY;

    private boolean pendingDrag = false;

    /**
     * Set on the first measurement. Measurement still repeats on later drags while verticalSpan is
     * 0.
     */
    private boolean measured = false;

    /**
     * Enable and Disable the ClipDragGridView
     */
    private boolean enabled = true;
    /**
     * When false, updateDragPosition ignores the last item and the spaces between cells as
     * targets.
     */
    private boolean rubberAdditionEnabled = true;

    /**
     * toString() of the slide animation that lands on dropPosition. SlideAnimationListener
     * compares against it to find the one end that commits the move.
     */
    private String lastAnimationName;
    // auto scroll distance
    private int setScrollY;


    /**
     * Static accessors let SlideAnimationListener and the long-click listener read and write this
     * view's private drag state. The setters return the value they store.
     */
    public static int setPressedPosition(ClipDragGridView view, int value) {
        view.pressedPosition = value;
        return value;
    }

    public static int setDragPosition(ClipDragGridView view, int value) {
        view.dragPosition = value;
        return value;
    }

    public static String getLastAnimationName(ClipDragGridView view) {
        return view.lastAnimationName;
    }

    public static int getDragPosition(ClipDragGridView view) {
        return view.dragPosition;
    }

    public static int getTargetPosition(ClipDragGridView view) {
        return view.dropPosition;
    }

    public static PlaybackListener getDragListener(ClipDragGridView view) {
        return view.dragListener;
    }

    public static Boolean startDragForView(ClipDragGridView view, int position) {
        return view.startDragAt(position);
    }

    public static boolean isDragEnabled(ClipDragGridView view) {
        return view.enabled;
    }

    public static boolean setAnimating(ClipDragGridView view, boolean value) {
        view.animating = value;
        return value;
    }

    public static boolean isLongPressStarted(ClipDragGridView view) {
        return view.longPress;
    }

    /**
     * constructor
     *
     * @param context  context
     * @param attrs    attrs
     */
    public ClipDragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        // In a layout editor preview no vibrator is looked up and initCellSize returns early, so
        // the cell size stays 0 there.
        if (!isInEditMode()) {
            vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        }
        this.initCellSize();
    }

    /**
     * disable the ClipDragGridView
     *
     * @param enabled true:drag is enabled, false:drag is disabled
     */
    public void setDragEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drag handling runs only while a floating image exists, the slot is valid, touch is
        // unlocked and dragging is enabled. All other events go straight to GridView.
        if (dragImageView != null && slotPosition != GridView.INVALID_POSITION && !touchLocked && enabled) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int rawX = (int) ev.getRawX();
            int rawY = (int) ev.getRawY();

            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    moveDragImage(x, y);//move drag image
                    // Skipped while a slide is running. The next move event after the slide ends
                    // retries with the newer finger position.
                    if (!animating) {
                        updateDragPosition(x, y, rawX, rawY);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The image is removed and the adapter's drag state is reset before dropItem
                    // animates the cell back. The listener then receives pressedPosition, which by
                    // this point is the last committed target.
                    removeDragImage();
                    dropAt(x, y);//change the position of items

                    if (dragListener != null) {
                        dragListener.onStop(pressedPosition);
                    }

                    ListAdapter adapter = getAdapter();
                    if (adapter instanceof StoryBoardAdapter) {
                        ((StoryBoardAdapter) adapter).setOrderHidden(false);
                    }

                    break;
                default:
                    break;
            }
        }

        // ACTION_MOVE during a drag returns before this line, so GridView does not see those
        // moves. Up and cancel still reach it.
        return super.onTouchEvent(ev);
    }

    private boolean touchLocked = false;

    public void setTouchLocked(boolean touchLocked) {
        this.touchLocked = touchLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Falls back to plain GridView only when touch is locked and dragging is disabled at the
        // same time.
        if (touchLocked && !enabled) {
            return super.onInterceptTouchEvent(ev);
        }

        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                rawDownX = (int) ev.getRawX();
                rawDownY = (int) ev.getRawY();
                // install the long press listener that starts dragging
                if (enabled) {
                    // A fresh long-click listener is set on every down, and the value returned is
                    // GridView's own intercept decision. With dragging disabled, the case falls
                    // through to default.
                    return installLongPressListener(ev);
                }

            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * The long click refuses when dragging is off or touch is locked. Otherwise it hides the
     * cell's delete icon, and for a StoryBoardAdapter it shows the order number and focus views
     * and sets the adapter's order-hidden flag. The method returns GridView's intercept result,
     * not whether a drag began.
     */
    public boolean installLongPressListener(MotionEvent ev) {

        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                if (!isDragEnabled(ClipDragGridView.this) || ClipDragGridView.this.touchLocked) {
                    return false;
                }

                // While a long press is marked as started, the last adapter item cannot be picked
                // up.
                if (isLongPressStarted(ClipDragGridView.this) && parent.getAdapter().getCount() - 1 == position) {
                    return false;
                }

                // Item layouts must contain imgDelete, and with a StoryBoardAdapter also textNum
                // and imgFocus, or these calls throw.
                View imageView = view.findViewById(ViewIds.imgDelete);
                imageView.setVisibility(View.GONE);

                //show the order number on long press
                ListAdapter listAd = ClipDragGridView.this.getAdapter();
                if (listAd instanceof StoryBoardAdapter) {
                    View textOrder = view.findViewById(ViewIds.textNum);
                    textOrder.setVisibility(View.VISIBLE);
                    View imgFocus = view.findViewById(ViewIds.imgFocus);
                    imgFocus.setVisibility(View.VISIBLE);
                    ((StoryBoardAdapter) listAd).setOrderHidden(true);
                }

                // onPause is called and pressedPosition is recorded only when a drag listener is
                // set.
                if (getDragListener(ClipDragGridView.this) != null) {
                    getDragListener(ClipDragGridView.this).onPause(position);
                    ClipDragGridView.setPressedPosition(ClipDragGridView.this, position);
                }
                // startDragAt returns false on every path, so the long click is reported as
                // unhandled even when a drag started.
                return startDragForView(ClipDragGridView.this, position);
            }
        });

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * start drag
     *
     * @param position position of the item want to be drag
     */
    private Boolean startDragAt(int position) {
        int dx = downX;
        int dy = downY;

        int position2 = position;

        // Grid geometry is measured on the first drag, and again while the row spacing is still
        // unknown. Later drags reuse the spans and column count.
        if (measured == false || verticalSpan == 0) measureGridLayout();

        // Slot, drop and drag all start at the picked position. updateDragPosition moves drop and
        // slot, and committed moves update drag.
        slotPosition = position2;
        dropPosition = position2;
        dragPosition = position2;

        if (position2 == INVALID_POSITION) {
            return false;
        }

        // getChildAt takes an index among the visible children, hence the offset by the first
        // visible position. A cell scrolled off screen gives null, and no drag starts.
        ViewGroup itemView = (ViewGroup) getChildAt(position2 - getFirstVisiblePosition());

        if (itemView != null) {
            // record the touch point relative to this cell
            holderX = dx - itemView.getLeft();
            holderY = dy - itemView.getTop();
            // holderX/Y is the touch point inside the cell, and offsetX/Y is the grid's screen
            // offset (raw minus local). For example, with cell left 200, touch x 230 and raw x
            // 260, holderX is 30 and offsetX is 30. The floating image then lands at screen x 230
            // - 30 + 30 = 230, which is the cell's own screen x.
            offsetX = rawDownX - dx;
            offsetY = rawDownY - dy;

            itemView.setFocusable(false);

            dragItemView = itemView;

            itemView.destroyDrawingCache();
            itemView.setDrawingCacheEnabled(true);
            Bitmap bm = itemView.getDrawingCache(true);
            // With no drawing cache yet, the cell is measured unconstrained and laid out at the
            // origin so that a cache can be built.
            if (bm == null) {
                itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
                itemView.buildDrawingCache();
                bm = itemView.getDrawingCache();
            }

            Bitmap bmp = null;
            try {
                // Copies the cache so the image outlives the next destroyDrawingCache. A failed
                // copy ends the drag before anything is shown.
                bmp = Bitmap.createBitmap(bm);
            } catch (Exception e) {
                return false;
            }
            if (bmp == null) {
                return false;
            }

            Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
            int cellWidth = itemView.getWidth();
            int cellHeight = itemView.getHeight();
            bitmap = offsetBitmap(bitmap, cellWidth / 2, cellHeight / 2);
            // Placed at the ACTION_DOWN point, which showDragImage turns into the cell's screen
            // position.
            showDragImage(bitmap, dx, dy);

            refreshAdapterState();

            // INVISIBLE keeps the cell's space in the grid, leaving a gap where the floating image
            // came from.
            itemView.setVisibility(View.INVISIBLE);

            animating = false;


            if (null != vibrator) {
                vibrator.vibrate(100);
            }

            return false;
        }

        return false;

    }

    /**
     * Returns a new bitmap drawn through a translate-then-unit-scale matrix. The caller passes
     * half the cell size as the translation.
     */
    private Bitmap offsetBitmap(Bitmap src, int cx, int cy) {
        Matrix m = new Matrix();
        m.setTranslate(cx, cy);
        m.postScale(1f, 1f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    /**
     * Marks the adapter as mid-drag. The adapter must be a StoryBoardBaseAdapter, or this cast
     * throws.
     */
    private void refreshAdapterState() {
        ((StoryBoardBaseAdapter) getAdapter()).setDragFinished(false);
    }

    /**
     * init cell size
     */
    private void initCellSize() {
        if (isInEditMode()) {
            return;
        }
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Same base unit as GalleryHelper.getThumbnailSize. For a 1080 px display with 39 px for
        // 13 dp, 1041 / 4 = 260, which is halved to 130. Cells are taken as square.
        _itemWidth = (display.getWidth() - DimenUtils.dpToPx(appContext, 13)) / 4;
        _itemWidth = _itemWidth / 2;
        _itemHeight = _itemWidth;
    }

    private void dropAt(int x, int y) {
        dropItem(x, y);
    }

    /**
     * drop item in correct position
     *
     * @param x possible drop position x
     * @param y possible drop position y
     */
    private void dropItem(int x, int y) {

        View preV = getChildAt(slotPosition - getFirstVisiblePosition());

        // animation!
        dragItemView = preV;
        // If that cell is off screen there is nothing to animate, so the adapter is marked
        // finished and rebinds at once.
        if (dragItemView == null) {
            StoryBoardBaseAdapter adptr = (StoryBoardBaseAdapter) getAdapter();
            adptr.setDragFinished(true);
            adptr.notifyDataSetChanged();
            return;
        }

        preV.setVisibility(View.VISIBLE);

        int[] a = new int[2];
        dragItemView.getLocationOnScreen(a);

        int _slotx = nextPosition;

        // Offset from the cell's screen position to where the floating image was released, since x
        // - holderX + offsetX is the image's left edge. The snap animation starts at this offset
        // and ends at the cell.
        int distX = x - (holderX - offsetX) - a[0];
        int distY = y - (holderY - offsetY) - a[1];

        Animation ani = createSnapAnimation(distX, distY);

        dragItemView.startAnimation(ani);

        slotPosition = _slotx;

        ani.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // After the snap ends, the adapter is marked finished and rebinds its views.
                StoryBoardBaseAdapter adptr = (StoryBoardBaseAdapter) getAdapter();
                adptr.setDragFinished(true);
                adptr.notifyDataSetChanged();
            }
        });

    }

    /**
     * @param bm image shown while dragging
     * @param x  x position of notch point on the screen
     * @param y  y position of notch point on the screen
     */
    private void showDragImage(Bitmap bm, int x, int y) {

        // Any previous floating image is removed first, so each grid has at most one overlay
        // window.
        removeDragImage();

        // Calculate the X, Y coordinates of the notch with respect to top-left corner of dragView
        dragLayoutParams = new WindowManager.LayoutParams();
        dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        dragLayoutParams.x = x - holderX + offsetX;
        dragLayoutParams.y = y - holderY + offsetY;
        dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        // With these flags the overlay does not receive touches, which keep going to the grid. The
        // overlay is drawn 80% opaque on a translucent format.
        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        dragLayoutParams.windowAnimations = 0;
        dragLayoutParams.alpha = 0.8f;
        dragLayoutParams.format = PixelFormat.TRANSLUCENT;

        ImageView iv = new ImageView(getContext());
        iv.setImageBitmap(bm);

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(iv, dragLayoutParams);
        dragImageView = iv;

    }

    /**
     * auto scroll
     *
     * @param y scroll position
     */
    public void autoScroll(int y) {

        // The scroll amount is a tenth of the distance into a band. With height 900 (_ttop 300,
        // _tbottom 600), y 100 gives -(201)/10 = -20 px, y 650 gives 51/10 = 5 px, and the middle
        // third gives 0.
        if (y < _ttop) {
            setScrollY = -(_ttop - y + 1);
            setScrollY /= 10;
        } else if (y > _tbottom) {
            setScrollY = (y - _tbottom + 1);
            setScrollY /= 10;

        } else {
            setScrollY = 0;
        }

        getChildAt(slotPosition - getFirstVisiblePosition());

        smoothScrollBy(setScrollY, 0);

    }

    /**
     * update drag position
     *
     * @param x possible drag position x
     * @param y possible drag position y
     */
    public void updateDragPosition(int x, int y, int rawX, int rawY) {

        // pointToPosition gives the cell under the finger, or INVALID_POSITION over a gap or past
        // the last item.
        int gotoPosition = pointToPosition(x, y);

        if (!rubberAdditionEnabled) {
            if (gotoPosition == getCount() - 1 || gotoPosition == INVALID_POSITION) return;
        }

        if (gotoPosition == AdapterView.INVALID_POSITION || gotoPosition == slotPosition) {
            // Over a gap or over the slot itself, a finger below the last visible cell targets
            // that cell. It must be past the cell's top when the dragged row is above the last
            // row, or past the top plus 2 * _itemWidth when both are in the same row.
            if (getLastVisiblePosition() >= 2) {
                ViewGroup v1 = (ViewGroup) getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
                int ty[] = new int[2];
                v1.getLocationInWindow(ty);
                if ((dragPosition / columnCount < getLastVisiblePosition() / columnCount && rawY > ty[1]) ||
                        (dragPosition / columnCount == getLastVisiblePosition() / columnCount && rawY > ty[1] + _itemWidth * 2)) {
                    gotoPosition = getLastVisiblePosition();
                    dropPosition = gotoPosition;
                }
            }
        } else {
            dropPosition = gotoPosition;
        }

        // Each call restarts stepping from dragPosition, which SlideAnimationListener advances to
        // the target after a committed move. direction therefore counts the cells between the
        // committed position and the new target.
        if (slotPosition != dragPosition) {
            slotPosition = dragPosition;
        }

        int direction = dropPosition - slotPosition;

        if (slotPosition != dragPosition) {
            if (slotPosition == dropPosition) {
                direction = 0;
            }
        }

        // one by one move type!
        if (direction == 0) return;
        // Moving forward, each cell after the slot slides back one place: left by horizontalSpan
        // within a row, or from the start of a row to the end of the previous row. With 4 columns,
        // dragging 2 to 5 slides cell 3 left, cell 4 right by 3 spans and up one row, and cell 5
        // left.
        if (direction > 0) {
            for (int i = 0; i < Math.abs(direction); i++) {
                int slotx = slotPosition + 1;

                int gox = 0;
                int goy = 0;

                nextPosition = slotx;

                if (!isSameRow(slotPosition, slotx)) {
                    gox = (columnCount - 1) * horizontalSpan;
                    goy = (0 - verticalSpan);
                } else {
                    gox = 0 - (horizontalSpan);
                    goy = 0;
                }

                ViewGroup v1 = (ViewGroup) getChildAt(slotx - getFirstVisiblePosition());

                // A cell outside the visible children stops the stepping at that point.
                if (v1 == null) return;

                Animation ani = createSlideAnimation(gox, goy);
                v1.startAnimation(ani);

                slotPosition = slotx;
                // Only the slide landing on dropPosition is recorded, so only its end commits the
                // move.
                if (slotPosition == dropPosition) lastAnimationName = ani.toString();

                ani.setAnimationListener(new SlideAnimationListener(this, (StoryBoardBaseAdapter) getAdapter()));
            }

        } else {
            for (int i = 0; i < Math.abs(direction); i++) {

                int slotx = slotPosition - 1;
                int gox = 0;
                int goy = 0;
                nextPosition = slotx;

                // Mirrors the forward case: a same-row step goes right, and a row wrap goes from
                // the end of a row to the start of the next row, one row down.
                if (!isSameRow(slotPosition, slotx)) {
                    gox = 0 - ((columnCount - 1) * horizontalSpan);
                    goy = verticalSpan;
                } else {
                    gox = horizontalSpan;
                    goy = 0;
                }

                ViewGroup v1 = (ViewGroup) getChildAt(slotx - getFirstVisiblePosition());

                if (v1 == null) return;

                Animation ani = createSlideAnimation(gox, goy);

                v1.startAnimation(ani);

                slotPosition = slotx;
                if (slotPosition == dropPosition) lastAnimationName = ani.toString();

                ani.setAnimationListener(new SlideAnimationListener(this, (StoryBoardBaseAdapter) getAdapter()));

            }
        }

    }

    /**
     * Row index is position / columnCount, so columnCount must already have been measured.
     */
    private boolean isSameRow(int dragPosition, int position) {
        return (dragPosition / columnCount == position / columnCount);
    }

    /**
     * Moves a cell from its place to the absolute offset gox, goy over 200 ms. fillAfter keeps it
     * displaced until the adapter rebinds.
     */
    public Animation createSlideAnimation(int gox, int goy) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, gox, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, goy);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setFillAfter(true);
        a.setDuration(200L);
        return a;
    }


    /**
     * The reverse of a slide: it starts displaced by gox, goy and ends at the cell's own place.
     */
    public Animation createSnapAnimation(int gox, int goy) {
        Animation a = new TranslateAnimation(Animation.ABSOLUTE, gox, Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, goy, Animation.RELATIVE_TO_SELF, 0.0f);


        a.setInterpolator(new AccelerateDecelerateInterpolator());
        a.setFillAfter(true);
        a.setDuration(200L);
        return a;
    }

    /**
     * move drag image if possible
     *
     * @param x image x position
     * @param y image y position
     */
    private void moveDragImage(int x, int y) {
        if (dragImageView != null) {
            dragLayoutParams.alpha = 0.8f;
            dragLayoutParams.x = x - holderX + offsetX;
            dragLayoutParams.y = y - holderY;
            // When the image top would reach or pass the grid's top (y - holderY ≤ 0), it is
            // pinned at offsetY, the grid's screen top. x is not clamped.
            if (dragLayoutParams.y > 0) {
                dragLayoutParams.y += offsetY;
            } else {
                dragLayoutParams.y = (offsetY);
            }

            windowManager.updateViewLayout(dragImageView, dragLayoutParams);
        }

        // Auto-scroll is re-evaluated on every move.
        autoScroll(y);

    }

    private void removeDragImage() {
        if (dragImageView != null) {
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
        // The adapter's drag state is reset even when no image was shown. A null adapter is
        // skipped.
        StoryBoardBaseAdapter xx = (StoryBoardBaseAdapter) getAdapter();
        if (xx != null) xx.resetDragState();
    }


    /**
     * Runs on the first drag, and again while the row spacing is unknown. The top and bottom
     * thirds become the auto-scroll bands.
     */
    private void measureGridLayout() {

        measured = true;
        _ttop = this.getHeight() / 3;
        _tbottom = this.getHeight() * 2 / 3;

        int xp1[] = new int[2];
        int xp2[] = new int[2];
        int xp3[] = new int[2];

        // Four columns are assumed rather than read from the GridView.
        columnCount = 4;

        // Visible children 0, 1 and 4 give the column step (x distance from 0 to 1) and the row
        // step (y distance from 0 to 4). With fewer than five visible children, verticalSpan stays
        // 0.
        ViewGroup xc = (ViewGroup) getChildAt(0);
        ViewGroup xc2 = (ViewGroup) getChildAt(1);
        ViewGroup xc3 = (ViewGroup) getChildAt(columnCount);


        if (xc != null) {
            xc.getLocationOnScreen(xp1);
            originX = xp1[0];
            originY = xp1[1];
            if (xc2 != null) {
                xc2.getLocationOnScreen(xp2);
                horizontalSpan = Math.abs(xp2[0] - xp1[0]);
                if (xc3 != null) {
                    xc3.getLocationOnScreen(xp3);
                    verticalSpan = Math.abs(xp3[1] - xp1[1]);
                }
            }
        } else {
            int e[] = new int[2];
            this.getLocationOnScreen(e);
            originX = e[0];
            originY = e[1];
        }

    }

    public void setDragListener(PlaybackListener dragListener) {
        this.dragListener = dragListener;
    }
}
