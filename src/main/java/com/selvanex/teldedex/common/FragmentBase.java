package com.selvanex.teldedex.common;

import androidx.fragment.app.Fragment;

/**
 * Base class of the app's fragments.
 */
public class FragmentBase extends Fragment {
}
