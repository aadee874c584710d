package com.selvanex.teldedex.router;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selvanex.teldedex.editor.studio.DraftFragment;
import com.selvanex.teldedex.editor.studio.MultiDraftEditActivity;

/**
 * Entry points of the drafts studio: the draft grid shown as My Studio's second tab, and the
 * multi-select screen that deletes several drafts at once.
 */
public final class StudioRouter {

    private StudioRouter() {
    }

    /**
     * A new draft grid fragment; each call gives its own instance, as a pager page needs.
     */
    public static Fragment getStudioFragmentNew() {
        return new DraftFragment();
    }

    /**
     * Opens the multi-select draft editor for a result; the caller reloads its drafts on RESULT_OK
     * with the same request code.
     */
    public static void launchDraftMultiEditorActivity(Activity activity, int requestCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, MultiDraftEditActivity.class), requestCode);
    }
}
