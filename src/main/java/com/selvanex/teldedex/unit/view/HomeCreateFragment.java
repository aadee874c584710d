/*
 * Shows the home content list. The fragment owns one adapter for its whole life, binds it to the
 * RecyclerView each time a view is created, and feeds it from a fragment-scoped HomeViewModel
 * whose home data is observed and then loaded. The item callback must be passed through
 * setCallback before onViewCreated, because it is copied into the adapter only there. While
 * licensing is not enabled, EventBus string events either reload the content or refresh the first
 * row.
 */
package com.selvanex.teldedex.unit.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvanex.teldedex.LicenseManager;
import com.selvanex.teldedex.unit.HomeViewModel;
import com.selvanex.teldedex.unit.adapter.BaseContentAdapter;
import com.selvanex.teldedex.unit.adapter.BaseContentVH;
import com.galribex.videomaker.databinding.FragmentHomeCreateBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCreateFragment extends Fragment {
    private FragmentHomeCreateBinding binding;
    private BaseContentAdapter adapter;
    private BaseContentVH.ItemCallback callback;
    private HomeViewModel viewModel;

    public HomeCreateFragment() {
    }

    public static HomeCreateFragment newInstance() {
        HomeCreateFragment fragment = new HomeCreateFragment();
        return fragment;
    }

    /**
     * Registers only when the license check is off. The isRegistered guard matters because this
     * runs on every onViewCreated, and EventBus rejects a second registration of the same
     * subscriber.
     */
    private void resigterEventIfNeed() {
        if (LicenseManager.getInstance().checkEnabled()) {
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // Created here rather than with the view, so the adapter and its items outlive view
        // recreation.
        adapter = new BaseContentAdapter(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeCreateBinding.inflateFragmentHomeCreateInGroup(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();


        // Unregistered at detach rather than at view destruction, so events can still arrive
        // between onDestroyView and onDetach.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * MAIN thread mode is required because the handler touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
        if (TextUtils.equals(data, "EVENT_PURCHASE_SUCCESS")) {
            viewModel.loadHomeContent();
            return;
        }

        if (TextUtils.equals(data, "EVENT_PURCHASE_FAIL") || TextUtils.equals(data, "EVENT_CHECK_FLASH_SALE")) {
            // Rebinds only the first row; any other string is ignored.
            adapter.notifyItemChanged(0);
            return;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.setItemCallback(callback);
        binding.contentList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.contentList.setAdapter(adapter);



        // bind data

        viewModel.getHomeData().observe(getViewLifecycleOwner(), new HomeDataObserver(this));
        // Content reloads on every view creation, not just the first.
        viewModel.loadHomeContent();

        resigterEventIfNeed();
    }


    void onHomeDataChanged(List list) {
        adapter.setItems(list, false);
    }

    public void setCallback(BaseContentVH.ItemCallback callback) {
        this.callback = callback;
    }
}
