/*
 * Static helpers shared by screens: dp, screen-width and dimension conversions to pixels,
 * RecyclerView setup and spacing decorations, Glide image loading, a reminder notification
 * channel, Gson logging, and boolean flags stored through AppPreferences. dpToPx reads density
 * from the application returned by getApplication. The other size helpers use the context or view
 * passed in. addGridSpacingDecoration sizes GridSpacingItemDecoration so that its five equal gaps
 * take a ninth of the screen width.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.editor.export.actions.ExportFlowController;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;

import java.util.List;

public class UiUtils {

    /**
     * These are public, mutable statics parsed once when the class loads. Any caller can reassign
     * them for every later reader.
     */
    public static int colorDark = Color.parseColor("#252525");
    public static int colorPrimary = Color.parseColor("#8D71FF");
    public static int colorAccent = Color.parseColor("#8D71FF");
    public static int colorSecondary = Color.parseColor("#8D71FF");
    public static int colorWhite = Color.parseColor("#FFFFFF");

    public static int dpToPx(float dpValue) {
        final float scale = getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results: 10dp at density 2.75 is 27.5, which
        // gives 28.
        return (int) (dpValue * scale + 0.5);
    }

    public static int widthPercent(Context context, float percent) {
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The cast truncates: percent 0.5 on a 1080 px screen gives 540.
        return (int) (screenWidth * percent);
    }

    public static int dimenToPx(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static NotificationChannel createReminderChannel() {
        String channelId = "lorvovio_video_edit_reminder_channel";
        // The same string serves as both the channel id and the user-visible name. The
        // NotificationChannel class needs API 26 or later.
        return new NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static <T> String toJson(T data) {
        return new Gson().toJson(data);
    }

    public static boolean isSupported() {
        // This always returns true, whatever the device or configuration.
        return true;
    }

    public static String textOrDash(String text) {
        // Both null and "" become "--".
        return TextUtils.isEmpty(text) ? "--" : text;
    }

    /**
     * A view without params gets wrap-content width.
     */
    public static void setMatchParentHeight(View view) {
        if (view == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // The existing params object is changed in place, and its width is kept.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    public static void setHeightDp(View view, int heightDp) {
        final float scale = view.getContext().getResources().getDisplayMetrics().density;
        // Unlike dpToPx, this truncates: 50dp at density 2.75 is 137.5, which gives 137. The view
        // must already have layout params, or the next line throws.
        int heightPx = (int) (heightDp * scale);
        view.getLayoutParams().height = heightPx;
    }

    public static void loadImage(ImageView imageView, String url) {
        // The app logo shows until the URL loads.
        Glide.with(imageView).load(url)
                .placeholder(EditorDrawableIds.appLogo).into(imageView);
    }

    public static void addGridSpacingDecoration(RecyclerView recyclerView) {
        if (recyclerView == null) return;

        // This is the width minus 8/9 of it, split into five gaps for four columns plus two edges.
        // On 1080 px that is (1080 - 960) / 5 = 24. Each call adds another decoration, and their
        // offsets add up.
        int spacingPx = (widthPercent(recyclerView.getContext(), 1f)
                - widthPercent(recyclerView.getContext(), 0.8888889f)) / 5;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spacingPx));
    }

    public static void logProject(DataItemProject project) {
        // The whole project is serialized on every call at debug level.
        Log.d("devlog", "--------- " + toJson(project));
    }

    public static void addValidResolution(List<Integer> tags, int resolution) {
        int vipCode = ExportFlowController.getVipCodeForResolution(
                resolution,
                AppConfig.getInstance().isTrialEnabled()
        );
        // Only positive codes are added. The list is not checked for duplicates.
        if (vipCode > 0) {
            tags.add(vipCode);
        }
    }

    public static void setDraftVideo(boolean enabled) {
        // KEY_DRAFT_VIDEO is written here, and enableDraftVideo and disableDraftVideo both go
        // through this method.
        AppPreferences.getInstance().putBoolean("KEY_DRAFT_VIDEO", enabled);
    }

    /**
     * Grid lists that refresh whole pages (selection marks, reloads) keep a fixed size and skip the
     * item change cross-fade, so rebinding does not flicker.
     */
    public static void initRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.setHasFixedSize(true);
        // Only the SimpleItemAnimator family has the change-animation switch. Other animators are
        // left as they are.
        if (recyclerView.getItemAnimator() instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    public static void addThreeColumnSpacing(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The 12dp value is converted from the RecyclerView's display metrics on every
                // offset query.
                int dp12InPixels = Math.round(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12,
                        recyclerView.getResources().getDisplayMetrics()
                ));

                int spaceInPixels = dp12InPixels;
                int position = parent.getChildAdapterPosition(view) % 3;
                // With s = 36, column 0 gets 36/12, column 1 gets 24/24, and column 2 gets 12/36.
                // Each inner gap is 36 and each outer edge is 36.
                outRect.left = spaceInPixels - position * spaceInPixels / 3;
                outRect.right = (position + 1) * spaceInPixels / 3;
                // Every row, including the first, gets the full space on top.
                outRect.top = spaceInPixels;
            }
        });
    }

    public static void setExportReward(boolean enabled) {
        AppPreferences.getInstance().putBoolean("KEY_EXPORT_REWARD", enabled);
    }

    public static Application getApplication() {
        return VideoMasterBaseApplication.getBaseApplication();
    }

    public static boolean isExportRewardEnabled() {
        // The flag reads false until setExportReward has stored a value.
        return AppPreferences.getInstance().getBoolean("KEY_EXPORT_REWARD", false);
    }

    public static void enableDraftVideo() {
        // This is a shortcut for setDraftVideo(true), and disableDraftVideo below stores false.
        setDraftVideo(true);
    }

    public static void disableDraftVideo() {
        setDraftVideo(false);
    }
}
