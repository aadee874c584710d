package com.selvanex.teldedex.component.videofetcher.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.component.videofetcher.listener.ItemClickListener;
import com.selvanex.teldedex.component.videofetcher.model.DownloadTask;
import com.selvanex.teldedex.component.videofetcher.utils.FetcherManager;
import com.selvanex.teldedex.component.videofetcher.utils.ToastUtils;
import com.selvanex.teldedex.component.videofetcher.view.TagTextView;
import com.selvanex.teldedex.component.videofetcher.view.VideoDownloadRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.List;

import unnamed.IdRes;

/**
 * The download tab: every download with its progress; a finished one opens, a failed one retries.
 */
public class DownloadFragment extends Fragment {
    private VideoDownloadRecyclerView listView;
    private TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fetcher_frag_download, container, false);
        emptyView = root.findViewById(R.id.fetcher_empty);
        listView = root.findViewById(R.id.fetcher_list);
        listView.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int pos, TagTextView textView, DownloadTask task) {
                onTaskClick(task);
            }
        });
        refresh();
        return root;
    }

    private void refresh() {
        List<DownloadTask> tasks = FetcherManager.getInstance().getTasks();
        listView.setItems(tasks);
        emptyView.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onTaskClick(DownloadTask task) {
        if (task.state == DownloadTask.STATE_FAILED) {
            FetcherManager.getInstance().retry(task);
        } else if (task.state == DownloadTask.STATE_DONE) {
            try {
                Uri uri = FileProvider.getUriForFile(requireContext(),
                        requireContext().getPackageName() + ".provider", new File(task.path));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showToast(requireContext(), getString(R.string.fetcher_saved_to, task.path), Toast.LENGTH_LONG,
                        Gravity.CENTER);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** A task changed state (progress alone is drawn by the list itself). */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTaskChanged(DownloadTask task) {
        if (task.state != DownloadTask.STATE_DOWNLOADING && listView != null) {
            refresh();
        }
    }

    /** Back on this tab returns to the fetch tab. */
    public void handleBack() {
        if (getActivity() instanceof MainFetcherActivity) {
            MainFetcherActivity.switchTab((MainFetcherActivity) getActivity(), IdRes.tab_status_container);
        }
    }
}
