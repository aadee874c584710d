package com.selvanex.teldedex.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Base class of the app's fragments.
 */
public class FragmentBase extends Fragment {

    /** The activity this fragment is attached to (null when detached). */
    public Activity getHostActivity() {
        return getActivity();
    }
}
