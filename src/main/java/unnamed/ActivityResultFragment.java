package unnamed;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Headless fragment that starts activities for a result and hands each result to its callback.
 */
public class ActivityResultFragment extends Fragment {
    private static final String TAG = "unnamed.ActivityResultFragment";

    private final SparseArray<RequestBuilderBase.ResultCallback> callbacks = new SparseArray<>();

    public static ActivityResultFragment attach(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment found = fm.findFragmentByTag(TAG);
        if (found instanceof ActivityResultFragment) {
            return (ActivityResultFragment) found;
        }
        ActivityResultFragment fragment = new ActivityResultFragment();
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    public void request(Intent intent, int requestCode, RequestBuilderBase.ResultCallback callback) {
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RequestBuilderBase.ResultCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            callbacks.remove(requestCode);
            callback.onResult(new LoginResult2(resultCode, data));
        }
    }
}
