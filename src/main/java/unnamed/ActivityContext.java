/*
 * Abstracts access to an Android Activity and a Context for callers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface ActivityContext {

  Activity getActivity();

  Context getContext();
}
