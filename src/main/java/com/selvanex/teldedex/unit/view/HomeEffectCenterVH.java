/*
 * Renders the effect-center row as a two-column grid of up to eight randomly chosen templates for
 * the first effect entry. Each bind builds a fresh nested adapter, attaches the spacing decoration
 * once per holder, and swaps its material observer on a HomeViewModel taken from the context. That
 * context must be both a ViewModelStoreOwner and a LifecycleOwner. onMaterialDataChanged turns a
 * template list into grid items, and a click on one launches the template detail screen with the
 * effect's model code.
 */
package com.selvanex.teldedex.unit.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.teldedex.unit.HomeViewModel;
import com.selvanex.teldedex.unit.adapter.BaseContentAdapter;
import com.selvanex.teldedex.unit.adapter.BaseContentVH;
import com.selvanex.teldedex.unit.model.BaseItem;
import com.galribex.videomaker.databinding.HomeEffectCenterComponentBinding;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import unnamed.EffectCenterItem;
import unnamed.LayoutIds2;

public class HomeEffectCenterVH extends BaseContentVH<List<EffectCenterItem>> {

    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Held so the next bind can remove it first; otherwise each rebind would leave an extra
     * observer pushing data into an adapter that is no longer shown.
     */
    private Observer materialObserver;

    public HomeEffectCenterVH(Context context, ViewGroup parent) {
        super(context, parent, LayoutIds2.home_effect_center_component);
    }

    @Override
    public void bindView(int adapterIndex, BaseItem<List<EffectCenterItem>> item) {
        if (BaseItem.noDataItem(item)) {
            return;
        }

        HomeEffectCenterComponentBinding binding = (HomeEffectCenterComponentBinding) getItemBinding();
        BaseContentAdapter adapter = new BaseContentAdapter(context);
        adapter.setItemCallback(callback);
        binding.rvContent.setLayoutManager(new GridLayoutManager(context, 2));
        binding.rvContent.setAdapter(adapter);

        // Added only on the first bind of this holder, since adding it on every bind would stack
        // the offsets.
        if (itemDecoration == null) {
            itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int space = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics()));
                    int column = parent.getChildAdapterPosition(view) % 2;
                    // With 16dp at density 2 (space = 32), column 0 gets left 32 and right 16, and
                    // column 1 gets left 16 and right 32. The outer edges and the middle gap are
                    // therefore all 32 pixels.
                    outRect.left = space - column * space / 2;
                    outRect.right = (column + 1) * space / 2;
                    outRect.bottom = space;

                }
            };
            binding.rvContent.addItemDecoration(itemDecoration);
        }

        // binding Data
        List<EffectCenterItem> data = item.getData();
        // The context is cast to ViewModelStoreOwner here and to LifecycleOwner below, so a
        // context that is not such an owner throws ClassCastException.
        HomeViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(HomeViewModel.class);
        // Only the first entry's materials are loaded. noDataItem checks for null data only, so an
        // empty list throws here.
        EffectCenterItem effectCenterItem = data.get(0);
        if (materialObserver != null) {
            viewModel.getMaterialData().removeObserver(materialObserver);
        }
        materialObserver = new MaterialDataObserver(effectCenterItem, adapter);
        viewModel.getMaterialData().observe((LifecycleOwner) context, materialObserver);
        viewModel.loadMaterial(effectCenterItem);

        // Replaces the callback set above, so the outer callback never sees clicks in this grid.
        adapter.setItemCallback(new ItemCallback() {
            @Override
            public void onItemClick(int adapterIndex, BaseItem<?> item, int columnIndex) {

            }

            @Override
            public void onItemClick(int adapterIndex, BaseItem<?> item) {
                if (BaseItem.noDataItem(item)) {
                    return;
                }

                // Type 7 is the tag onMaterialDataChanged gives every template item, so only those
                // items launch the detail screen.
                if (item.getItemType() == 7) {
                    try {
                        Pair<EffectCenterItem, TemplateDisplayItem> itemData = (Pair<EffectCenterItem, TemplateDisplayItem>) item.getData();
                        Bundle extras = new Bundle();
                        extras.putBoolean("START_EDIT", true);
                        // The model code comes from the first entry captured at bind time, not
                        // from the clicked pair.
                        extras.putSerializable("MODEL_CODE", effectCenterItem.modelCode);
                        extras.putString("TEMPLATE_CODE", itemData.second.tempCode);
                        extras.putString("TEMPLATE_GROUP_CODE", itemData.second.tempGroupCode);
                        extras.putString("TEMPLATE_FROM", "categorypage_click");
                        TemplateXRouter.launchDetail((Activity) context, extras);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns early on a null or empty list, leaving the adapter as it was.
     */
    static void onMaterialDataChanged(EffectCenterItem effectCenterItem, BaseContentAdapter adapter, List dataList) {
        if (dataList == null) {
            return;
        }
        if (dataList.isEmpty()) {
            return;
        }

        // pick up to 8 distinct random templates
        int count = Math.min(8, dataList.size());
        LinkedList<Integer> indexs = new LinkedList<>();
        // Draws indices until count distinct ones are held, rejecting repeats. Because count never
        // exceeds the list size, the loop ends; for example, 3 templates give all three indices in
        // random order.
        while (indexs.size() < count) {
            int index = new Random().nextInt(dataList.size());
            if (indexs.contains(index)) {
                continue;
            }
            indexs.add(index);
        }
        List<BaseItem> itemList = new ArrayList<>();
        for (int i : indexs) {
            // Items keep the random draw order, and each pairs the same effect entry with one
            // template.
            BaseItem<Pair<EffectCenterItem, TemplateDisplayItem>> aItem = BaseItem.getItem(
                    7, ItemMaterialTemplateVH.class, Pair.create(effectCenterItem, (TemplateDisplayItem) dataList.get(i)));
            itemList.add(aItem);
        }
        adapter.setItems(itemList,false);
    }
}
