/*
 * Binds one list row that offers two ways to add music: a scan container that opens the file
 * explorer and reports a local-import click, and a search entry that notifies a registered
 * listener. The showSearchEntry flag, fixed at construction, decides on every bind which parts of
 * the row are shown.
 */
package com.selvanex.teldedex.explorer.music.item;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvanex.teldedex.common.recycleviewutil.BaseHolder;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.teldedex.explorer.music.helper.MusicLauncher;
import com.selvanex.teldedex.router.VideoRouter;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MusicImportItem extends EffectItem<Void> {

    /**
     * The listener is read only when the search entry is clicked, so it can be set or replaced
     * after the row is bound.
     */
    public void setListener(ImportListener listener) {
        this.listener = listener;
    }

    public interface ImportListener {
        void onSelect();
    }

    private ImportListener listener;
    private boolean showSearchEntry;

    public MusicImportItem(Fragment fragment, boolean showSearchEntry) {
        super(fragment.getActivity());

        this.showSearchEntry = showSearchEntry;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.listItemMusicLocalScan;
    }

    @Override
    public void onBindView(final BaseHolder base, final int position) {
        base.findViewById(ViewIds.scanContainerId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without an activity, since both the intent lookup and the router
                // navigation need one.
                Activity mActivity = getActivity();
                if (mActivity == null) {
                    return;
                }
                // Forward the caller's magic code to the file explorer
                long noLocalUri = mActivity.getIntent().getLongExtra("IntentMagicCode", 0L);
                VideoRouter.getRouterBuilder("/Explorer/FileExplorer")
                        .withLong("IntentMagicCode", noLocalUri)
                        .withInt("key_explorer_file_type", 1)
                        .navigation(mActivity);
                MusicLauncher.onLocalImportClicked(mActivity, null);
            }
        });
        base.findViewById(ViewIds.musicSearchEntryContainerId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity mActivity = getActivity();
                if (mActivity == null) {
                    return;
                }
                // With no listener set, the click has no effect.
                if (listener != null) {
                    listener.onSelect();
                }
            }
        });
        // With showSearchEntry true, the search entry and layout B show and layout A is hidden;
        // with false, the search entry and layout B are gone and layout A shows. All three are set
        // explicitly on each bind, so none keeps a visibility from an earlier binding of the same
        // view.
        int visibility1 = showSearchEntry ? View.VISIBLE : View.GONE;
        base.findViewById(ViewIds.musicSearchEntryContainerId).setVisibility(visibility1);
        int visibility2 = showSearchEntry ? View.GONE : View.VISIBLE;
        base.findViewById(ViewIds.scanLayoutTypeAId).setVisibility(visibility2);
        int visibility3 = showSearchEntry ? View.VISIBLE : View.GONE;
        base.findViewById(ViewIds.scanLayoutTypeBId).setVisibility(visibility3);
    }

}
