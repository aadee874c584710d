/*
 * Shows the template entries of the EffectCenterItem passed in the arguments. onCreate reads that
 * item and gets a HomeViewModel scoped to this fragment. onViewCreated builds the adapter, layout
 * manager and spacing, registers the tag and material observers, then requests a load. Tag chips
 * are inflated into clTag and listed in flowLayout. Clicking a chip reselects chips and asks the
 * view model for that category; results return through the material observer into the adapter.
 * Clicking a template item builds a Bundle from the item and its page type and opens the detail
 * screen through TemplateXRouter.
 */
package com.selvanex.teldedex.unit.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.unit.HomeViewModel;
import com.selvanex.teldedex.unit.adapter.BaseContentAdapter;
import com.selvanex.teldedex.unit.adapter.BaseContentVH;
import com.selvanex.teldedex.unit.model.BaseItem;
import com.galribex.videomaker.databinding.FragmentMaterialPageBinding;
import com.galribex.videomaker.databinding.ItemMaterialTagBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.EffectCenterItem;

/**
 * Shows the templates of one EffectCenterItem as a list or a two-column grid, with a row of category
 * tags above it that reloads the items.
 */
public class MaterialPageFragment extends Fragment implements BaseContentVH.ItemCallback {
    /**
     * Argument key under which newInstance stores the serialized EffectCenterItem and onCreate
     * reads it back.
     */
    private static final String ARG_PARAM = "ARG_PARAM";

    private HomeViewModel viewModel;
    /**
     * Stays null when the fragment is created without arguments, and onViewCreated then skips all
     * list setup.
     */
    private EffectCenterItem mParam;

    private FragmentMaterialPageBinding binding;
    private BaseContentAdapter adapter;

    @Override
    public void onItemClick(int position, BaseItem<?> item) {
        // Clicks on a placeholder item, as judged by BaseItem.noDataItem, are ignored.
        if (BaseItem.noDataItem(item)) {
            return;
        }
        // Only type 7 items are handled, which are the ones showItemMaterial builds. Their data is
        // the Pair of page item and template.
        if (item.getItemType() == 7) {
            try {
                // This is an unchecked cast. Any exception in this block, including a failed cast
                // or requireActivity on a detached fragment, is caught and printed, so the click
                // then does nothing.
                Pair<EffectCenterItem, TemplateDisplayItem> pair = (Pair<EffectCenterItem, TemplateDisplayItem>) item.getData();
                TemplateDisplayItem displayItem = pair.second;

                Bundle bundle = new Bundle();
                // START_EDIT and MODEL_CODE are put for every page type. The extra keys below
                // depend on mParam.type.
                bundle.putBoolean("START_EDIT", true);
                bundle.putSerializable("MODEL_CODE", mParam.modelCode);
                // Types 0 and 8 also send the template code, the group code and the
                // "categorypage_click" source. Types 1 to 7 send only the group code, and any
                // other type sends neither.
                if (mParam.type == 0 ||
                        mParam.type == 8) {
                    bundle.putString("TEMPLATE_CODE", displayItem.tempCode);
                    bundle.putString("TEMPLATE_GROUP_CODE", displayItem.tempGroupCode);
                    bundle.putString("TEMPLATE_FROM", "categorypage_click");
                }
                if (mParam.type == 2 ||
                        mParam.type == 4 ||
                        mParam.type == 5 ||
                        mParam.type == 3 ||
                        mParam.type == 1 ||
                        mParam.type == 6 ||
                        mParam.type == 7){
                    bundle.putString("TEMPLATE_GROUP_CODE", displayItem.tempGroupCode);
                }

                TemplateXRouter.launchDetail(requireActivity(), bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(int position, BaseItem<?> item, int subType) {
    }

    public void onItemClick(int position, BaseItem<?> item, View view) {
    }

    private RecyclerView.ItemDecoration getItemDecor() {
        if (mParam == null) {
            return new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        } else {
            // The page item is copied into a final local, so the decoration keeps the item that
            // was current when it was built.
            final EffectCenterItem item = mParam;
            return new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Converts 16dp to pixels on every offset call. For example, 16dp at density
                    // 3.0 gives 48px.
                    int spacePx = Math.round(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 16, requireContext().getResources().getDisplayMetrics()));
                    if (item.type == 4 ||
                            item.type == 5) {
                        // Types 4 and 5 use a single-column list (see getLayoutManager), so each
                        // row gets the full margin on both sides.
                        outRect.left = outRect.right = spacePx;
                    } else {
                        // split the spacing between the two grid columns
                        int column = parent.getChildAdapterPosition(view) % 2;
                        // With spacePx 48 and every item spanning one cell, column 0 gets left 48
                        // and right 24, and column 1 gets left 24 and right 48. Outer edges get
                        // 48, and the gap between columns totals 48.
                        outRect.left = spacePx - column * spacePx / 2;
                        outRect.right = (column + 1) * spacePx / 2;
                    }
                    // Every item, including the last, gets bottom spacing.
                    outRect.bottom = spacePx;
                }
            };
        }
    }

    /**
     * Chooses the same layout split as getItemDecor: a vertical list for types 4 and 5 and a
     * two-span grid for every other type.
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        if (mParam == null) {
            return new LinearLayoutManager(requireContext());
        } else {
            if (mParam.type == 4 ||
                    mParam.type == 5) {
                return new LinearLayoutManager(requireContext());
            } else {
                return new GridLayoutManager(requireContext(), 2);
            }
        }
    }

    public static MaterialPageFragment newInstance(EffectCenterItem param) {
        MaterialPageFragment fragment = new MaterialPageFragment();
        // A null param leaves the fragment without arguments, so mParam stays null and no content
        // is set up.
        if (param != null) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_PARAM, param);
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * The id is the id of the clicked view. Only the referenced chip whose id equals it is marked
     * selected and all others are cleared, then items for the chosen category are requested.
     */
    private void onClickItemTag(int id, TemplateDisplayCate item) {
        if (item == null) {
            return;
        }

        int []tags = binding.flowLayout.getReferencedIds();
        if (tags == null) {
            return;
        }

        for (int tagViewId : tags) {
            // Chips are children of clTag, so they are looked up there by the ids that the flow
            // helper references.
            View view = binding.clTag.findViewById(tagViewId);
            if (view != null) {
                view.setSelected(tagViewId == id);
            }
        }

        // The result is not returned here. It arrives through the material data observer into
        // showItemMaterial.
        viewModel.loadItemInCategory(mParam, item);
    }

    private void showItemMaterial(List<TemplateDisplayItem> list) {
        // The progress bar is hidden before the checks, so a null or empty result also stops the
        // loading indicator while leaving the current items in place.
        binding.pbLoading.setVisibility(View.GONE);

        if (list == null) {
            return;
        }

        if (list.isEmpty()) {
            return;
        }

        List<BaseItem> allItem = new ArrayList<>();
        for (TemplateDisplayItem item : list) {
            // Each template is wrapped with the page item as a type 7 entry, which is the shape
            // that onItemClick casts back.
            BaseItem<Pair<EffectCenterItem, TemplateDisplayItem>> baseItem = BaseItem.getItem(
                    7, ItemMaterialTemplateVH.class, Pair.create(mParam, item));
            allItem.add(baseItem);
        }
        adapter.setItems(allItem,false);
    }

    private void showTagItem(List<TemplateDisplayCate> list) {

        if (list == null) {
            binding.clTag.setVisibility(View.GONE);
            return;
        }

        if (list.isEmpty()) {
            binding.clTag.setVisibility(View.GONE);
            return;
        }

        // A new view gets the kept tags again and then the reloaded ones: the old chips go first.
        for (int oldTag : binding.flowLayout.getReferencedIds()) {
            binding.clTag.removeView(binding.clTag.findViewById(oldTag));
        }
        // There is one id slot per category, filled in the same order the chips are added.
        int[] referencedIds = new int[list.size()];
        int count = 0;
        for (TemplateDisplayCate tag : list) {
            ItemMaterialTagBinding tagBinding = ItemMaterialTagBinding.inflate(getLayoutInflater());
            // A generated id lets the flow helper reference the chip and lets onClickItemTag find
            // it in clTag.
            tagBinding.getRoot().setId(View.generateViewId());
            // Only the first chip starts out selected.
            tagBinding.getRoot().setSelected(count == 0);
            // Icons are chosen round-robin. With three icons, the fourth tag (count 3) gets icon 0
            // again.
            tagBinding.tagText.setText(tag.title + " " + HomeViewModel.TAB_MATERIAL_ICON[count % HomeViewModel.TAB_MATERIAL_ICON.length]);
            // The listener sits on the text view, so the id passed on is that text view's id,
            // together with the category captured for this chip.
            tagBinding.tagText.setOnClickListener(v -> onClickItemTag(v.getId(), tag));
            referencedIds[count] = tagBinding.getRoot().getId();
            binding.clTag.addView(tagBinding.getRoot());
            count++;
        }
        // The referenced ids are set after all chips are added, so the flow lays out exactly the
        // new set.
        binding.flowLayout.setReferencedIds(referencedIds);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to this fragment gives each page its own view model, so tag and material data
        // are not shared between pages.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        if (getArguments() != null) {
            mParam = (EffectCenterItem) getArguments().getSerializable(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        binding = FragmentMaterialPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a page item, the RecyclerView gets no adapter and nothing is loaded.
        if (mParam == null) {
            return;
        }
        adapter = new BaseContentAdapter(requireContext());
        adapter.setItemCallback(this);
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setLayoutManager(getLayoutManager());
        binding.rvContent.addItemDecoration(getItemDecor());

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again with a new view.
        viewModel.getTagData().observe(getViewLifecycleOwner(), this::showTagItem);
        viewModel.getMaterialData().observe(getViewLifecycleOwner(), this::showItemMaterial);
        // The load is requested only after both observers are registered. The observers render
        // whatever the view model posts.
        viewModel.loadMaterial(mParam);
    }
}
