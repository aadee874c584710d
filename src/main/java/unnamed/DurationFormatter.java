package unnamed;

import com.selvanex.teldedex.xyui.TimeFormatUtils;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvanex.mobile.component.imageview.loader.ImageRequestHelper;

import java.io.File;
import java.util.Locale;

/**
 * Gallery media helpers: duration and order texts, local/remote path checks, and loading of
 * covers and thumbnails with a placeholder.
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String format(long durationMs) {
        return TimeFormatUtils.formatTime(durationMs);
    }

    /** As {@link #format(long)}, a duration shorter than minMs shown as minMs (never "00:00"). */
    public static String format(long durationMs, long minMs) {
        return format(Math.max(durationMs, minMs));
    }

    /** The selection order badge text (1, 2, ...). */
    public static String formatOrder(int order) {
        return String.valueOf(order);
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** True for a path that is a network address rather than a local file. */
    public static boolean isRemoteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    private static void load(Context context, ImageView view, int placeholder, Object model, int width, int height, boolean videoFrame) {
        if (view == null) {
            return;
        }
        Context ctx = context != null ? context : view.getContext();
        if (ctx == null || ImageRequestHelper.isActivityDestroyed(ctx)) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        if (videoFrame) {
            options = options.frame(0);
        }
        Glide.with(ctx).load(model).apply(options).into(view);
    }

    /** A picture (local path or url) into the view; the placeholder shows for a null path. */
    public static void loadImage(Context context, ImageView view, int placeholder, String path) {
        load(context, view, placeholder, path, 0, 0, false);
    }

    public static void loadImage(int width, int height, int placeholder, String path, ImageView view) {
        load(null, view, placeholder, path, width, height, false);
    }

    public static void loadThumbnail(int width, int height, int placeholder, String path, ImageView view) {
        load(null, view, placeholder, path, width, height, false);
    }

    /** The first frame of a video as its cover. */
    public static void loadVideoCover(Context context, ImageView view, int placeholder, String videoPath) {
        load(context, view, placeholder, videoPath, 0, 0, true);
    }
}
