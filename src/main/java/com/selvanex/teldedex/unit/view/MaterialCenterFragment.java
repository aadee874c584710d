/*
 * Shows one ViewPager page per effect-center entry, with the tab strip bound to the pager, and
 * lets other code jump to the page for a given entry. The entries come from a fragment-scoped
 * HomeViewModel, and changeTab maps an entry to a page index by its type.
 */
package com.selvanex.teldedex.unit.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvanex.teldedex.unit.HomeViewModel;
import com.selvanex.teldedex.unit.adapter.MaterialPageAdapter;
import com.galribex.videomaker.databinding.FragmentMaterialCenterBinding;

import unnamed.EffectCenterItem;

public class MaterialCenterFragment extends Fragment {
    private FragmentMaterialCenterBinding binding;
    private HomeViewModel homeViewModel;
    private MaterialPageAdapter pageAdapter;

    public MaterialCenterFragment() {
    }

    public static MaterialCenterFragment newInstance() {
        MaterialCenterFragment fragment = new MaterialCenterFragment();

        return fragment;
    }

    /**
     * Counts the non-null entries before the first one with the same type; nulls are skipped
     * without counting. Example: types [A, null, B] with item type B give index 1. With no match,
     * the index ends at the number of non-null entries.
     */
    public void changeTab(EffectCenterItem item) {
        // binding is null before onCreateView and after onDestroyView, so calls at those times do
        // nothing.
        if (item == null || binding == null) {
            return;
        }
        int index = 0;

        for (EffectCenterItem temp : homeViewModel.getListEffectCenter()) {
            if (temp == null) {
                continue;
            }
            if (item.type == temp.type) {
                break;
            }
            index++;
        }
        binding.viewPager.setCurrentItem(index, true);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so it is a separate instance from any other owner's
        // HomeViewModel.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMaterialCenterBinding.inflateFragmentMaterialCenterInGroup(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages are held by this fragment's child fragment manager, built from the same list changeTab
        // walks.
        pageAdapter = new MaterialPageAdapter(getChildFragmentManager(), homeViewModel.getListEffectCenter());
        binding.viewPager.setAdapter(pageAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not held; changeTab then returns early.
        binding = null;
    }
}
