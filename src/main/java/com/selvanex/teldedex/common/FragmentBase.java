package com.selvanex.teldedex.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Base class of the app's fragments: the host activity offers them the back key first.
 */
public class FragmentBase extends Fragment {

    /** The activity this fragment is attached to (null when detached). */
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * @return true when the fragment handled the back key, so the activity does nothing more
     */
    public boolean onBackPressed() {
        return false;
    }
}
