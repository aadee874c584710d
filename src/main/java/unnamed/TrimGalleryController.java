package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bradalio.gallery.model.GRange;
import com.bradalio.gallery.model.MediaModel;

/**
 * The trim bar of the gallery's video trim screen. It is added to the screen's operation area
 * and shows the whole video as a strip with the kept range between two handles and the play
 * position. Dragging a handle changes the model's range in the file (in ms) and moves the
 * player there; the callback hears each move, the start of a drag and the final range.
 */
public class TrimGalleryController {
    /** The shortest range that can be kept, in ms. */
    private static final int MIN_RANGE_MS = 1000;

    private final ViewGroup container;
    private final int mode;
    private TrimCallback listener;
    private MediaModel mediaModel;
    private int childWidth;
    private int leftOffset;
    private boolean playing;
    private boolean scrolling;
    private int position;
    private TrimBarView barView;

    public TrimGalleryController(ViewGroup container, int mode) {
        this.container = container;
        this.mode = mode;
    }

    public void setListener(TrimCallback listener) {
        this.listener = listener;
    }

    public MediaModel getMediaModel() {
        return mediaModel;
    }

    /** Takes the model to trim; without a range it keeps the whole file. */
    public void setMediaModel(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
        if (mediaModel != null && mediaModel.getRangeInFile() == null) {
            mediaModel.setRangeInFile(new GRange(0, (int) mediaModel.getDuration()));
        }
        if (barView != null) {
            barView.invalidate();
        }
    }

    /** The height of the strip's cells in px (they are square). */
    public void setChildWidth(int childWidth) {
        this.childWidth = childWidth;
    }

    /** Space in px left free on both sides of the strip. */
    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
        if (barView != null) {
            barView.invalidate();
        }
    }

    /** Puts the bar into the operation area. Mode 0 places it along the bottom. */
    public void show() {
        if (container == null || barView != null) {
            return;
        }
        barView = new TrimBarView(container.getContext());
        float density = container.getResources().getDisplayMetrics().density;
        int height = Math.max(childWidth, (int) (56 * density));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        if (mode == 0) {
            // Below the play, rotate and crop buttons of the operation area.
            barView.setTranslationY(56 * density);
            container.addView(barView, params);
        } else {
            container.addView(barView, 0, params);
        }
    }

    public void setContainerVisible(boolean visible) {
        if (barView != null) {
            barView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        if (barView != null) {
            barView.invalidate();
        }
    }

    public boolean isScrolling() {
        return scrolling;
    }

    /** Moves the play mark to the player's position (ms) while playing. */
    public void seekTo(int position) {
        this.position = position;
        if (barView != null) {
            barView.invalidate();
        }
    }

    /** The user or the screen moved the player to position (ms). */
    public void onSeek(int position) {
        seekTo(position);
    }

    private int duration() {
        return mediaModel == null ? 0 : (int) mediaModel.getDuration();
    }

    public interface TrimCallback {
        /** A handle was moved to position (ms). */
        void onValueChanged(int position);

        /** A drag of the left (true) or right handle started. */
        void onDraggingChanged(boolean left);

        /** A drag ended; changed says whether the range differs from the whole file. */
        void onTrimChanged(boolean changed, int duration);
    }

    private final class TrimBarView extends View {
        private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float handleWidth;
        private Boolean draggingLeft;

        TrimBarView(Context context) {
            super(context);
            handleWidth = 12 * getResources().getDisplayMetrics().density;
            stripPaint.setColor(0xFF3A3A44);
            rangePaint.setColor(0x663D7BFF);
            handlePaint.setColor(0xFF3D7BFF);
            markPaint.setColor(0xFFFFFFFF);
        }

        private float left() {
            return leftOffset + handleWidth;
        }

        private float right() {
            return getWidth() - leftOffset - handleWidth;
        }

        private float toX(int timeMs) {
            int duration = duration();
            return duration <= 0 ? left() : left() + (right() - left()) * timeMs / duration;
        }

        private int toTime(float x) {
            float width = Math.max(1f, right() - left());
            float ratio = Math.max(0f, Math.min(1f, (x - left()) / width));
            return Math.round(ratio * duration());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float top = getHeight() * 0.15f;
            float bottom = getHeight() * 0.85f;
            canvas.drawRect(left(), top, right(), bottom, stripPaint);
            GRange range = mediaModel == null ? null : mediaModel.getRangeInFile();
            if (range == null) {
                return;
            }
            float start = toX(range.getLeftValue());
            float end = toX(range.getRightValue());
            canvas.drawRect(start, top, end, bottom, rangePaint);
            canvas.drawRect(new RectF(start - handleWidth, top, start, bottom), handlePaint);
            canvas.drawRect(new RectF(end, top, end + handleWidth, bottom), handlePaint);
            if (playing || position > 0) {
                float x = toX(position);
                canvas.drawRect(x - 1.5f, 0, x + 1.5f, getHeight(), markPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            GRange range = mediaModel == null ? null : mediaModel.getRangeInFile();
            if (range == null || duration() <= 0) {
                return false;
            }
            float x = event.getX();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    float start = toX(range.getLeftValue());
                    float end = toX(range.getRightValue());
                    if (Math.abs(x - start) <= Math.abs(x - end)) {
                        draggingLeft = Math.abs(x - start) < handleWidth * 3;
                    } else {
                        draggingLeft = Math.abs(x - end) < handleWidth * 3 ? Boolean.FALSE : null;
                    }
                    if (Math.abs(x - start) >= handleWidth * 3 && Math.abs(x - end) >= handleWidth * 3) {
                        draggingLeft = null;
                    }
                    if (draggingLeft == null) {
                        return false;
                    }
                    scrolling = true;
                    if (listener != null) {
                        listener.onDraggingChanged(draggingLeft);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (draggingLeft == null) {
                        return false;
                    }
                    int time = toTime(x);
                    int minLength = Math.min(MIN_RANGE_MS, duration());
                    if (draggingLeft) {
                        time = Math.min(time, range.getRightValue() - minLength);
                        range.setLeftValue(Math.max(0, time));
                        position = range.getLeftValue();
                    } else {
                        time = Math.max(time, range.getLeftValue() + minLength);
                        range.setRightValue(Math.min(duration(), time));
                        position = range.getRightValue();
                    }
                    invalidate();
                    if (listener != null) {
                        listener.onValueChanged(position);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (draggingLeft == null) {
                        return false;
                    }
                    draggingLeft = null;
                    scrolling = false;
                    if (listener != null) {
                        boolean changed = range.getLeftValue() != 0 || range.getRightValue() != duration();
                        listener.onTrimChanged(changed, range.getLeftValue());
                    }
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
