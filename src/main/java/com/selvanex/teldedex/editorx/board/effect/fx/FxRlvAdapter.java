/*
 * Lists the FX templates of one group. TemplateListLoader fills the list, and each loaded list is
 * also cached in the caller's map under its group code. Each row shows download progress, a
 * selection highlight matched against the shared EditTarget's code, a thumbnail and a lock badge.
 * Taps go through selectItem, which forwards to the registered listener only while the host
 * board's current type is EFFECT_FX. Payload rebinds only refresh an item's layer index.
 */
package com.selvanex.teldedex.editorx.board.effect.fx;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseRlvAdapter;
import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.template.TemplateListLoader;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.mobile.component.utils.image.ImageLoader;

import java.util.List;
import java.util.Map;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * 特效适配器
 */
public class FxRlvAdapter extends BaseRlvAdapter {
    
    public void convertItem(BaseViewHolder helper, EffectItem item) {
        bindItem(helper, item);
    }

    /**
     * With no payloads the row is fully rebound. With any payload only the item's layer index is
     * reset to its current list position, and the views keep their state.
     */
    public void convertPayload(BaseViewHolder helper, EffectItem item, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindItem(helper, item);
        } else {
            item.setLayerIndex(mData.indexOf(item));
        }
    }
    
    public interface OnFxItemActionListener {
        void onItemAction(EffectItem effectInfoModel, int i, boolean download);
    }
    
    //等待外部注册点击事件
    private OnFxItemActionListener clickListener;
    
    /**
     * One loader per adapter, used by every loadTemplates call.
     */
    private TemplateListLoader dataLoader;
    
    private EditTarget selectionProvider;
    
    public void setClickListener(
            OnFxItemActionListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public FxRlvAdapter(EditTarget selectionProvider, CollageView collageView) {
        super(LayoutIds2.editorxEffectFxRecyclerItemCategoryGroupDetail, collageView);
        this.selectionProvider = selectionProvider;
        dataLoader = new TemplateListLoader();
    }
    
    public void bindItem(BaseViewHolder helper, EffectItem item) {
        int position = mData.indexOf(item);
        // Each full bind writes the item's current position back into it as its layer index.
        item.setLayerIndex(position);
        
        ImageView imageView = helper.getView(ViewIds.ivThumbId);
        ImageView downloadView = helper.getView(ViewIds.ivDownload);
        ImageView selectView = helper.getView(ViewIds.ivSelected);
        ImageView ivVip = helper.getView(ViewIds.ivVip);
        ProgressBar pbProgress = helper.getView(ViewIds.progressBar);
        View selectedRl = helper.getView(ViewIds.layoutChoose);
        
        //下载
        if(item.isCompleted() || item.getProgress()==-1){
            pbProgress.setVisibility(View.INVISIBLE);
        }else{
            pbProgress.setVisibility(View.VISIBLE);
            pbProgress.setProgress(item.getProgress());
        }
        // The download icon is visible only for an item that is not complete and whose progress is
        // 0 or below. At 0, both the bar and the icon show; at 40, the icon is hidden.
        downloadView.setVisibility(item.isCompleted() || item.getProgress() > 0 ? View.GONE : View.VISIBLE);
        
        //选中
        if (item.getTemplateInfo().templateCode.equals(selectionProvider.getSelectedCode())) {
            // 选中状态
            selectedRl.setBackgroundResource(EditorDrawableIds.editorxShapeEffectItemBgTransChoose);
            selectView.setVisibility(View.VISIBLE);
            selectedPosition = position;
        } else {
            //非选中状态
            selectedRl.setBackgroundResource(EditorDrawableIds.editorxShapeEffectItemBgTransUnchoose);
            selectView.setVisibility(View.INVISIBLE);
        }
        
        //图片
        ImageLoader.loadUrlWithPlaceholder(EditorDrawableIds.editorxIcoTransBg, item.getTemplateInfo().iconFromTemplate, imageView);
        // The click handler keeps the position captured at bind time.
        helper.itemView.setOnClickListener(v -> onItemClicked(item, position, v));
        // The lock badge is looked up by template code and removed from layout when no drawable is
        // returned.
        ivVip.setImageDrawable(LockStateChecker.getLockIconByCode(item.getTemplateInfo() != null ? item.getTemplateInfo().templateCode : null));
        ivVip.setVisibility(ivVip.getDrawable() == null ? View.GONE : View.VISIBLE);
    }
    
    void onItemClicked(EffectItem item, int mPosition, View view) {
        // A tap always requests a download; other callers of selectItem can pass false.
        selectItem(item, mPosition, true);
    }
    
    @Override
    public void selectItem(EffectItem item, int mPosition, boolean download) {
        // Selections are ignored when no host is set or the host's tab helper reports a board type
        // other than EFFECT_FX.
        if (host == null || host.getTabHelper().getCurrentType() != BoardType.EFFECT_FX) {
            return;
        }
        // The page keyword is updated only when a listener is registered, and it is set before the
        // listener runs.
        if (clickListener != null) {
            setPageKeyword(item.getTemplateInfo().templateCode);
            clickListener.onItemAction(item, mPosition, download);
        }
    }
    
    public void loadTemplates(String groupCode, Map<String, List<EffectItem>> templateMap, RecyclerView recyclerView) {
        dataLoader.loadTemplates(groupCode, new TemplateListLoader.Callback() {
            @Override
            public void onLoaded(List<EffectItem> list) {
                // The caller's map is updated before the adapter takes the list. The list is then
                // shown, and the view scrolls to this group's template.
                templateMap.put(groupCode, list);
                setNewData(list);
                notifyDataSetChanged();
                scrollToTemplate(groupCode, recyclerView, list);
            }
            
            @Override
            public void onError(int error, String content) {
            
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (EffectItem) item);
    }

    @Override
    public void convertPayloads(BaseViewHolder helper, Object item, List payloads) {
        convertPayload(helper, (EffectItem) item, payloads);
    }
}
