/*
 * Builds an effect detail screen from a data-bound layout. bind puts the detail item and a new
 * ThemeDte action handler on the binding. setItems then fills a horizontal list of variants and
 * selects the first one. Tapping a variant moves the selection flag, the selected index and the
 * cover URL on the shared detail item, and passes the variant's group and template codes to the
 * handler. setItems and the click handler both read the handler back from the binding, so bind has
 * to run before setItems.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.adapter.TemplateXXSListAdapter;
import com.selvanex.teldedex.templatex.ui.model.TemplateDetailDisplayItem;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.galribex.videomaker.databinding.TemplatexActEffectDetailBinding;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import unnamed.LayoutIds2;
import androidx.databinding.ObservableField;

public class EffectDetailViewController implements DetailView {
    /**
     * Inflated once in the constructor with no parent; getRootView hands its root to the caller,
     * who attaches it.
     */
    private TemplatexActEffectDetailBinding mBinding;
    /**
     * Replaced on every non-empty setItems call; the click listener reads this field, so taps
     * resolve against the newest list.
     */
    private TemplateXXSListAdapter listAdapter;

    public EffectDetailViewController(Context context){
        mBinding = (TemplatexActEffectDetailBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                LayoutIds2.templatexActEffectDetail,
                null,
                false);
    }

    @Override
    public void setAddToEditor(boolean add) {
        // Writes the flag only when a detail item has been bound; before that, the call does
        // nothing.
        if(mBinding.getDisplayItem() != null)
            mBinding.getDisplayItem().isAddToEditor.set(add);
    }

    @Override
    public void bind(TemplateType modelCode, TemplateDetailDisplayItem displayItem, String from) {
        mBinding.setDisplayItem(displayItem);
        // A fresh handler for this template type on each bind; setItems and item clicks fetch it
        // from the binding.
        mBinding.setThemeHandler(new ThemeDte(modelCode));
        if(displayItem!=null){
            mBinding.getThemeHandler().setSelection(displayItem.tempGroupCode, displayItem.tempCode);
        }
        // Font previews get a fully transparent background (color 0).
        if(modelCode==TemplateType.FONT){
            mBinding.ivPreview.setBackgroundColor(0);
        }
    }

    /**
     * Makes the preview square, with its side equal to its measured height but capped at screen
     * width minus 20 dp. It runs 100 ms later on the view's queue so a measured height is
     * available. Example: at width 1080 and density 3, the cap is 1080 - 60 = 1020, so a height of
     * 1200 becomes 1020x1020 and a height of 900 becomes 900x900.
     */
    private void adjustCoverSize(){
        mBinding.ivPreview.postDelayed(() -> {
            ViewGroup.LayoutParams lp;
            if(ScreenMetrics.getScreenSize().width-dpToPx(20) < mBinding.ivPreview.getMeasuredHeight()){
                // can not be bigger than screen
                lp = mBinding.ivPreview.getLayoutParams();

                // adjust to a fixed size
                lp.height = lp.width = ScreenMetrics.getScreenSize().width-dpToPx(20);
            }else {
                lp = mBinding.ivPreview.getLayoutParams();
                lp.width = mBinding.ivPreview.getMeasuredHeight();
                lp.height = mBinding.ivPreview.getMeasuredHeight();
            }
            mBinding.ivPreview.setLayoutParams(lp);
        }, 100);
    }

    @Override
    public void setItems(List<TemplateDisplayItem> items) {
        // A null or empty list changes nothing: no resize, no new adapter, and the earlier
        // selection stays.
        if(items==null || items.isEmpty())
            return;

        adjustCoverSize();

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mBinding.recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        // The spacing and the touch listener are added only on the first call that gets here, so
        // repeated setItems calls neither stack gaps nor fire clicks twice.
        if (mBinding.recyclerView.getItemDecorationCount() == 0) {
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DetailHeaderView.dpToPx(12);
            }
        });
        mBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateDisplayItem item = (TemplateDisplayItem) listAdapter.getItem(position);
                if(item==null)
                    return;

                if(mBinding.getDisplayItem() != null){
                    // The previous selection comes from selectedTempIndex, read as 0 when unset;
                    // the null check covers a lookup that finds no item.
                    TemplateDisplayItem old_item= (TemplateDisplayItem) listAdapter.getItem(unwrapInt(mBinding.getDisplayItem().selectedTempIndex));
                    // clear selected state
                    if(old_item != null){
                        old_item.isSelected.set(false);
                    }
                    mBinding.getDisplayItem().selectedTempIndex.set(position);
                    mBinding.getDisplayItem().coverUrl.set(item.previewUrl);
                }
                mBinding.getThemeHandler().setConfig(item.tempGroupCode, item.tempCode);
                item.isSelected.set(true);
            }
        });
        }


        // Each new list starts on its first entry: index 0, that entry's preview as the cover, and
        // its codes sent to the handler.
        listAdapter = new TemplateXXSListAdapter(items);
        TemplateDisplayItem item = items.get(0);
        if(mBinding.getDisplayItem()!=null){
            mBinding.getDisplayItem().selectedTempIndex.set(0);
            mBinding.getDisplayItem().coverUrl.set(item.previewUrl);
        }
        mBinding.getThemeHandler().setConfig(item.tempGroupCode, item.tempCode);
        mBinding.recyclerView.setAdapter(listAdapter);

    }

    @Override
    public View getRootView() {
        return mBinding.getRoot();
    }

    /**
     * Reads a boxed int and treats null as 0; for example, an unset selectedTempIndex yields 0.
     */
    public static int unwrapInt(ObservableField<Integer> i){
        Integer v = i.get();
        return v != null? v : 0;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 15 dp at density 1.5 is 22.5 + 0.5 =
     * 23.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * ScreenMetrics.getDensity() + 0.5);
    }
}
