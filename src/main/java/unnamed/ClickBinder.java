package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Binds click listeners to views, dropping repeated clicks that come within a short window
 * (a double tap opens a screen once).
 */
public final class ClickBinder {
    /** Clicks on the same view closer than this are dropped. */
    public static final long DEFAULT_INTERVAL_MS = 500;

    private ClickBinder() {
    }

    /**
     * A click receiver. Implementations override the one method they name; the binder calls
     * {@link #call}, and each default hands the click on to the next name, so whichever one is
     * overridden receives it.
     */
    public interface ClickListener<T> {
        default void call(T t) {
            accept(t);
        }

        default void accept(T t) {
            onAction(t);
        }

        default void onAction(T t) {
            onBind(t);
        }

        default void onBind(T t) {
            onClick(t);
        }

        default void onClick(T t) {
            onClickEvent(t);
        }

        default void onClickEvent(T t) {
            onClicked(t);
        }

        default void onClicked(T t) {
            onEvent(t);
        }

        default void onEvent(T t) {
            onItemClick(t);
        }

        default void onItemClick(T t) {
            onSingleClick(t);
        }

        default void onSingleClick(T t) {
            onViewClick(t);
        }

        default void onViewClick(T t) {
            onViewClicked(t);
        }

        default void onViewClicked(T t) {
        }
    }

    public interface Callback<T> extends ClickListener<T> {
    }

    public interface ClickCallback<T> extends ClickListener<T> {
    }

    public interface ClickHandler<T> extends ClickListener<T> {
    }

    public interface SingleClick<T> extends ClickListener<T> {
    }

    /** The lambda form of a click receiver. */
    public interface ClickAction<T> {
        void onClick(T view);
    }

    public static <V extends View> void bind(ClickListener<? super V> listener, V... views) {
        bindThrottled(listener, DEFAULT_INTERVAL_MS, views);
    }

    public static <V extends View> void bindClick(ClickListener<? super V> listener, V... views) {
        bindThrottled(listener, DEFAULT_INTERVAL_MS, views);
    }

    public static <V extends View> void bindClick(ClickAction<? super V> action, V... views) {
        if (action != null) {
            attach(action::onClick, DEFAULT_INTERVAL_MS, views);
        }
    }

    public static <V extends View> void setClickListener(ClickAction<? super V> action, V... views) {
        bindClick(action, views);
    }

    public static <V extends View> void bindThrottled(ClickListener<? super V> listener, V... views) {
        bindThrottled(listener, DEFAULT_INTERVAL_MS, views);
    }

    public static <V extends View> void bindClick(ClickAction<? super V> action, long intervalMs, V... views) {
        if (action != null) {
            attach(action::onClick, intervalMs, views);
        }
    }

    public static <V extends View> void bindClick(ClickListener<? super V> listener, long intervalMs, V... views) {
        bindThrottled(listener, intervalMs, views);
    }

    public static <V extends View> void bindClickThrottled(ClickListener<? super V> listener, long intervalMs, V... views) {
        bindThrottled(listener, intervalMs, views);
    }

    private interface Receiver<V> {
        void receive(V view);
    }

    public static <V extends View> void bindThrottled(ClickListener<? super V> listener, long intervalMs, V... views) {
        if (listener != null) {
            attach(listener::call, intervalMs, views);
        }
    }

    private static <V extends View> void attach(Receiver<V> receiver, long intervalMs, V... views) {
        if (receiver == null || views == null) {
            return;
        }
        for (V view : views) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(new View.OnClickListener() {
                private long lastClick;

                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    long now = SystemClock.elapsedRealtime();
                    if (lastClick != 0 && now - lastClick < intervalMs) {
                        return;
                    }
                    lastClick = now;
                    receiver.receive((V) v);
                }
            });
        }
    }
}
