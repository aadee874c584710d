package com.selvanex.teldedex.common;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: the host activity offers them the back key first.
 */
public class FragmentBase extends Fragment {

    /**
     * @return true when the fragment handled the back key, so the activity does nothing more
     */
    public boolean onBackPressed() {
        return false;
    }
}
