package com.selvanex.teldedex.component.videofetcher.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.component.videofetcher.model.DownloadTask;
import com.selvanex.teldedex.component.videofetcher.utils.FetcherManager;
import com.selvanex.teldedex.component.videofetcher.utils.ToastUtils;

import unnamed.AnimRes;

/**
 * The fetch tab: a video link is entered and handed to the downloader.
 */
public class StatusFragment extends Fragment {
    private EditText linkInput;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fetcher_frag_status, container, false);
        linkInput = root.findViewById(R.id.fetcher_link_input);
        root.findViewById(R.id.fetcher_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch();
            }
        });
        return root;
    }

    private void fetch() {
        DownloadTask task = FetcherManager.getInstance().download(requireContext(),
                linkInput.getText().toString());
        if (task == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.fetcher_link_wrong),
                    Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        linkInput.setText("");
        ToastUtils.showToast(requireContext(), getString(R.string.fetcher_added, task.name),
                Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /** Back on this tab closes the fetcher. */
    public void handleBack() {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(AnimRes.enter, AnimRes.exit);
        }
    }
}
