/*
 * Full-screen popup that lists media folders in a bottom sheet the user can drag between half and
 * 90% of the screen height. Construction inflates the layout, builds the adapter, configures the
 * popup and wires the listeners, in that order. A tap on a row updates the adapter's selection,
 * reports it through SelectionListener in mode 1, then dismisses. Dragging the handle resizes the
 * sheet, and releasing it snaps the sheet to the nearer bound. The static helpers are the entry
 * points the touch and animation listener classes call back into.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradalio.gallery.media.adapter.FolderListAdapter;
import com.bradalio.mediasourcelib.model.MediaGroupItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FolderPopupWindow extends PopupWindow {

    public final Activity activity;
    public RecyclerView recyclerView;
    public FolderListAdapter adapter;
    public FrameLayout rootLayout;
    public LinearLayout sheetLayout;
    public FrameLayout dragHandle;
    public SelectionListener listener;
    public final List<MediaGroupItem> items = new ArrayList();
    public final int selectMode;
    public ValueAnimator heightAnimator;

    public float touchStartY = 0f;
    public final int screenHeight;
    public final int minHeight;
    public final int maxHeight;


    /**
     * initViews runs before the height bounds are assigned, and none of the code it calls reads
     * them. setupPopup takes the sheet's first height from the display metrics directly.
     */
    public FolderPopupWindow(Activity act, int mode, SelectionListener listener) {
        activity = act;
        selectMode = mode;
        this.listener = listener;
        initViews();
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // For a 2000-pixel screen, minHeight is 1000 and maxHeight is 1800.
        minHeight = screenHeight / 2;
        maxHeight = (int) (screenHeight * 0.9);
    }

    public static FolderListAdapter getAdapter(FolderPopupWindow window) {
        return window.adapter;
    }

    public static void onHeightAnimationUpdate(FolderPopupWindow window, FrameLayout.LayoutParams params, ValueAnimator animation) {
        window.applyHeight(params, animation);
    }

    public static void notifyItemSelected(FolderPopupWindow window, MediaGroupItem item, int position) {
        window.notifySelection(item, position);
    }

    public static boolean onDragTouch(FolderPopupWindow window, FrameLayout.LayoutParams params, View view, MotionEvent event) {
        return window.handleSheetDrag(params, view, event);
    }

    public static int getMode(FolderPopupWindow window) {
        return window.selectMode;
    }

    public static Callback getUnusedCallback(FolderPopupWindow window) {
        return null;
    }

    public static SelectionListener getListener(FolderPopupWindow window) {
        return window.listener;
    }

    public final void setupPopup(View view) {
        setContentView(view);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The sheet starts at half the screen height, which equals minHeight, and is anchored to
        // the bottom of the full-screen content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                view.getResources().getDisplayMetrics().heightPixels / 2);
        params.gravity = Gravity.BOTTOM;
        sheetLayout.setLayoutParams(params);
        setAnimationStyle(ResStyle.popupAnimation);
    }

    public final void applyHeight(FrameLayout.LayoutParams params, ValueAnimator animation) {
        // The animator is built with ofInt, so each frame's value is an Integer. It is written
        // back into the same params object, which is then reapplied.
        params.height = (Integer) animation.getAnimatedValue();
        sheetLayout.setLayoutParams(params);
    }

    public final void notifySelection(MediaGroupItem item, int position) {
        // The call is ignored when item, listener or adapter is null.
        if (item != null && listener != null && adapter != null) {
            // Items whose lFlag is neither 0 nor -1 are reported through onItemToggled. For 0 or
            // -1, onItemChosen gets the item only if the adapter shows its position as selected,
            // and null otherwise.
            if (0L != item.getlFlag() && -1L != item.getlFlag()) {
                listener.onItemToggled(item);
            } else {
                listener.onItemChosen(!adapter.isPositionSelected(position) ? null : item);
            }
        }
    }

    public void setItems(List<MediaGroupItem> list) {
        // A null list leaves the current items untouched. Otherwise the contents are replaced and
        // the adapter is given the same backing list.
        if (list == null) {
            return;
        }
        items.clear();
        items.addAll(list);
        adapter.setNewData(items);
    }

    public final boolean handleSheetDrag(FrameLayout.LayoutParams params, View view, MotionEvent event) {
        // Always returns true, so the handle keeps the whole gesture and keeps receiving MOVE and
        // UP events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getRawY();
                // Moves under 10 pixels do not update touchStartY, so a slow drag builds up until
                // it passes the threshold.
                if (Math.abs(touchStartY - currentY) >= 10.0f) {
                    int currentHeight = params.height;
                    // Dragging up grows the sheet: at height 1000, a move from y 800 to y 780
                    // gives 1020.
                    currentHeight -= (int) (currentY - touchStartY);
                    touchStartY = currentY;
                    // A step that would leave the range between minHeight and maxHeight is dropped
                    // rather than clamped, though touchStartY has already moved on.
                    if (currentHeight <= maxHeight && currentHeight >= minHeight) {
                        params.height = currentHeight;
                        sheetLayout.setLayoutParams(params);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP starts the snap; other actions leave the height as it is.
                animateSheetSnap();
                break;
        }
        return true;

    }

    public final void bindListeners() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getAdapter(FolderPopupWindow.this) != null &&
                        getAdapter(FolderPopupWindow.this).getItem(position) != null) {
                    // Only rows whose lFlag is 0 or -1 change the adapter's selection; the second
                    // argument is true only in mode 1.
                    if (0 == ((MediaGroupItem) getAdapter(FolderPopupWindow.this).getItem(position)).getlFlag() ||
                            -1 == ((MediaGroupItem) getAdapter(FolderPopupWindow.this).getItem(position)).getlFlag()) {
                        getAdapter(FolderPopupWindow.this).selectPosition(position, getMode(FolderPopupWindow.this) == 1);
                    }
                    if (2 == getMode(FolderPopupWindow.this)) {
                        getUnusedCallback(FolderPopupWindow.this);
                    }
                    // In mode 1 the tapped item is reported through notifyItemSelected. A tap on
                    // any non-null item dismisses the popup, whatever the mode.
                    if (1 == getMode(FolderPopupWindow.this) && getListener(FolderPopupWindow.this) != null) {
                        notifyItemSelected(FolderPopupWindow.this,
                                (MediaGroupItem) getAdapter(FolderPopupWindow.this).getItem(position),
                                position);
                    }
                    dismiss();
                }
            }
        });
        // This is the params object that setupPopup installed. Drag steps and snap animations all
        // change this same object.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sheetLayout.getLayoutParams();
        dragHandle.setOnTouchListener(new SheetDragTouchListener(this, params));
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A touch delivered to the root itself closes the popup; returning false leaves
                // the event unconsumed.
                dismiss();
                return false;
            }
        });
    }

    public final void animateSheetSnap() {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sheetLayout.getLayoutParams();
        int startHeight = params.height;
        // Snaps to the nearer bound. With bounds 1000 and 1800 the midpoint is 1400, so 1401
        // animates to 1800 and 1400 animates to 1000.
        if (startHeight > (minHeight / 2 + maxHeight / 2)) {
            heightAnimator = ValueAnimator.ofInt(startHeight, maxHeight);
        } else {
            heightAnimator = ValueAnimator.ofInt(startHeight, minHeight);
        }
        heightAnimator.addUpdateListener(new SheetHeightUpdateListener(this, params));
        // The animation runs for 300 ms, and SheetHeightUpdateListener holds the params object it
        // updates on each frame.
        heightAnimator.setDuration(300L);
        heightAnimator.start();
    }

    public final void initAdapter() {
        // The adapter starts empty, and setItems fills it later.
        adapter = new FolderListAdapter(new ArrayList<>(), selectMode);
        adapter.bindToRecyclerView(recyclerView);
    }

    public final void initViews() {
        // The view fields must be found before initAdapter, setupPopup and bindListeners run,
        // since all three use them.
        View popupView = LayoutInflater.from(activity).inflate(LayoutIds2.galleryMediaLayoutFolderList, null, false);
        rootLayout = (FrameLayout) popupView.findViewById(ViewIds.folderListLayoutRoot);
        sheetLayout = (LinearLayout) popupView.findViewById(ViewIds.llPanelId);
        dragHandle = (FrameLayout) popupView.findViewById(ViewIds.flFoldContainerId);
        recyclerView = (RecyclerView) popupView.findViewById(ViewIds.folderListRecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        initAdapter();
        setupPopup(popupView);
        bindListeners();
    }

    public interface Callback {
    }

    /**
     * onItemChosen gets an item whose lFlag is 0 or -1, or null; onItemToggled gets items with any
     * other lFlag.
     */
    public interface SelectionListener {
        void onItemChosen(MediaGroupItem item);

        void onItemToggled(MediaGroupItem item);
    }

}
