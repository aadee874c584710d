/*
 * Shows the user's videos in a three-column grid, with an empty-state layout and a loading view.
 * VideoLoader fills the list through onVideosLoaded. The adapter reports taps, which open the
 * video, and more-button taps, which open a popup to share or delete. Deleting goes through a
 * confirmation bottom sheet and removes both the file and the grid item. A reload is deferred: a
 * reload_data event from EventBus, or opening the editor, only sets needsReload, and the next
 * onResume runs the loader again.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvanex.teldedex.app.function.AppFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment extends Fragment implements VideoGridAdapter.Listener, VideoLoader.Callback {
    /**
     * Computed once, when the class loads: a Lorvovio folder under the public DCIM directory.
     */
    public static final String EXPORT_DIR = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Lorvovio");

    public Context context;

    public VideoGridAdapter adapter;

    public VideoLoader videoLoader;

    /**
     * Replaced with a copy on each load and shrunk in place by removeVideo. Adapter positions
     * follow this list's order.
     */
    public List<VideoItem> videos = new ArrayList<>();

    public LinearLayout emptyLayout;

    public View loadingView;

    /**
     * Set by the reload event or by openEditor and cleared in onResume, so several requests before
     * a resume cause a single reload.
     */
    public boolean needsReload;

    /**
     * Holds the last popup opened. The delete path dismisses it again from onDeleteConfirmed.
     */
    public PopupWindow popupWindow;

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    @Override
    public void onLoadFinished() {
        updateEmptyState();
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable handle) {
    }

    /**
     * Does nothing when either argument is null. The popup is as wide as a third of the screen
     * plus three times 12dp; for a 1080-pixel screen at density 3 that is 360 + 108 = 468 pixels.
     */
    @Override
    public void onMoreClick(VideoItem video, View view) {
        if (video != null && view != null) {
            View popupView = LayoutInflater.from(this.context).inflate(LayoutIds2.popupAppStudioOption, null);
            float screenWidth = (float) VideoFileUtils.getScreenWidth(this.context);
            this.popupWindow = new PopupWindow(this.context);
            this.popupWindow.setContentView(popupView);
            popupView.findViewById(ViewIds.llDeleteVideo).setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    VideoListFragment.this.popupWindow.dismiss();
                    VideoListFragment.this.showDeleteDialog(video);
                }
            });
            popupView.findViewById(ViewIds.llShareVideo).setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    VideoFileUtils.shareFiles(VideoListFragment.this.context, new ArrayList<>(Collections.singletonList(VideoFileUtils.getContentUri(VideoListFragment.this.context, video.file.getPath()))));
                    VideoListFragment.this.popupWindow.dismiss();
                }
            });
            float thirdOfScreen = screenWidth / 3.0f;
            int extraWidth = 3 * Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, getResources().getDisplayMetrics()));
            this.popupWindow.setWidth(extraWidth + ((int) thirdOfScreen));
            this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.popupWindow.setOutsideTouchable(true);
            this.popupWindow.setFocusable(true);
            this.popupWindow.setBackgroundDrawable(null);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int anchorY = location[1];
            // With a 1920-pixel screen the threshold is 1280, so an anchor at y 1500 opens the
            // popup 320 pixels higher.
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            PopupWindow popupWindow = this.popupWindow;
            int yOffset = 0;
            // Open upwards when the anchor sits in the lower third of the screen
            if (anchorY > (screenHeight * 2) / 3) {
                yOffset = -320;
            }
            popupWindow.showAsDropDown(view, 0, yOffset);
        }
    }

    @Override
    public void onVideosLoaded(List<VideoItem> list) {
        // Copies the list so that later removals do not change the loader's own list.
        this.videos = new ArrayList<>(list);
        this.adapter.setVideos(this.videos);
        updateEmptyState();
    }

    @Override
    public void onVideoClick(VideoItem video) {
        if (video != null) {
            VideoFileUtils.openVideo(this.context, video.file);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(LayoutIds2.fragmentAppStudio, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. It only sets the flag and leaves the reload to onResume, so no
     * load starts while the fragment is in the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(String event) {
        if (!TextUtils.isEmpty(event) && TextUtils.equals(event, "reload_data")) {
            this.needsReload = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needsReload) {
            this.needsReload = false;
            this.videoLoader.loadVideos(this.context);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again. Registration lasts until
        // onDestroy, so events that arrive while the fragment is stopped still set the flag.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.rvAppVideo);
        this.loadingView = view.findViewById(ViewIds.loadingView);
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        UiUtils.addThreeColumnSpacing(recyclerView);
        this.adapter = new VideoGridAdapter(this.context);
        this.adapter.setListener(this);
        this.emptyLayout = (LinearLayout) view.findViewById(ViewIds.llEmpty);
        view.findViewById(ViewIds.tvCtaCreateVideo).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                VideoListFragment.this.openEditor();
            }
        });
        recyclerView.setAdapter(this.adapter);
        // The callback is set before loadVideos so the result reaches this fragment.
        this.videoLoader = new VideoLoader();
        this.videoLoader.setCallback(this);
        this.videoLoader.loadVideos(requireContext());
    }

    public final void openEditor() {
        // Flags a reload so that videos saved in the editor appear when this fragment resumes.
        this.needsReload = true;
        AppFunction.INSTANCE.openEditorVideo(super.requireActivity());
    }

    public void onDeleteConfirmed(VideoItem video, BottomSheetDialog dialog, View view) {
        // Prints whether the file was deleted. The item is removed from the list and the grid
        // whatever the result.
        System.out.println(video.file.delete());
        removeVideo(video);
        updateEmptyState();
        this.popupWindow.dismiss();
        dialog.dismiss();
    }

    public void removeVideo(VideoItem video) {
        List<VideoItem> list = this.videos;
        if (list != null && video != null) {
            if (!list.isEmpty()) {
                // The index is read before removal so the adapter is told the position the item
                // held.
                int index = this.videos.indexOf(video);
                this.videos.remove(video);
                this.adapter.notifyItemRemoved(index);
            }
        }
    }

    public final void showDeleteDialog(final VideoItem video) {
        if (video != null) {
            final BottomSheetDialog dialog = new BottomSheetDialog(this.context);
            dialog.getWindow().setBackgroundDrawable(null);
            View dialogView = LayoutInflater.from(this.context).inflate(LayoutIds2.xyuiDialogConfirm, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            // The params are read after setContentView, which attaches the view. Inflating with a
            // null parent leaves a view with no layout params.
            ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
            // The dialog content spans the full width.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = UiUtils.dimenToPx(this.context, DimenIds.dialogConfirmHeight);
            int padding = UiUtils.dimenToPx(this.context, DimenIds.dialogConfirmPadding);
            dialogView.setPadding(padding, 0, padding, 0);
            dialogView.setLayoutParams(layoutParams);
            ((TextView) dialogView.findViewById(ViewIds.tvDesc)).setText(AppStringIds.strComDeleteAsk);
            TextView cancelButton = (TextView) dialogView.findViewById(ViewIds.tvNegativeId);
            cancelButton.setText(AppStringIds.strDownloadCancel);
            cancelButton.setOnClickListener(v -> dialog.dismiss());
            TextView deleteButton = (TextView) dialogView.findViewById(ViewIds.tvPositive);
            deleteButton.setText(AppStringIds.strComDeleteTitle);
            deleteButton.setOnClickListener(v -> onDeleteConfirmed(video, dialog, v));
            dialog.show();
        }
    }

    /**
     * Both views are null-checked because load results can arrive before onViewCreated has found
     * them. The loading view is hidden on every call, since any finished load or removal ends the
     * loading phase.
     */
    public final void updateEmptyState() {
        LinearLayout linearLayout = this.emptyLayout;
        if (linearLayout != null) {
            List<VideoItem> list = this.videos;
            // The empty layout shows for a null or empty list.
            linearLayout.setVisibility((list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
        }
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
