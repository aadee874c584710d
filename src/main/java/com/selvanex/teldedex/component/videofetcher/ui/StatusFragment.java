package com.selvanex.teldedex.component.videofetcher.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.component.videofetcher.model.DownloadTask;
import com.selvanex.teldedex.component.videofetcher.utils.DimensionUtils;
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
        int padding = DimensionUtils.dpToPx(inflater.getContext(), 16);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView hint = new TextView(inflater.getContext());
        hint.setText("Paste a video link to download it");
        root.addView(hint);

        linkInput = new EditText(inflater.getContext());
        linkInput.setSingleLine(true);
        linkInput.setHint("https://");
        linkInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        root.addView(linkInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button download = new Button(inflater.getContext());
        download.setText("Download");
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch();
            }
        });
        root.addView(download);
        return root;
    }

    private void fetch() {
        DownloadTask task = FetcherManager.getInstance().download(requireContext(),
                linkInput.getText().toString());
        if (task == null) {
            ToastUtils.showToast(requireContext(), "Enter a video link (http or https)",
                    Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        linkInput.setText("");
        ToastUtils.showToast(requireContext(), "Added to downloads: " + task.name,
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
