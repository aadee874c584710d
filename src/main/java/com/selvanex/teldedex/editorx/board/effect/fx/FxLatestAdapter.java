/*
 * Lists recently used FX templates. Each row is highlighted when its template code equals the code
 * held by the shared EditTarget, and shows either a cloud icon or a placeholder plus a lock icon.
 * A tap sets the page keyword from the row's template code, then calls the externally registered
 * listener with the row and its position.
 */
package com.selvanex.teldedex.editorx.board.effect.fx;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseRlvAdapter;
import com.selvanex.teldedex.editorx.board.effect.EditTarget;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.mobile.component.utils.image.ImageLoader;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class FxLatestAdapter extends BaseRlvAdapter {
	
	public void convertLatest(BaseViewHolder helper, LatestData item) {
		bindItem(helper, item);
	}
	
	//等待外部注册点击事件
	private OnLatestItemClickListener clickListener;
	
	public interface OnLatestItemClickListener {
		void onItemClick(LatestData effectInfoModel, int i);
	}
	
	public void setClickListener(
			OnLatestItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	private EditTarget selectionProvider;

	public FxLatestAdapter(EditTarget selectionProvider, CollageView collageView) {
		super(LayoutIds2.editorxEffectFxRecyclerItemCategoryGroupDetail, collageView);
		this.selectionProvider = selectionProvider;
	}

	public void bindItem(BaseViewHolder helper, LatestData item) {
		// The position comes from an equality lookup in mData and is captured for the click
		// handler; an item not in the list gets -1.
		int position = mData.indexOf(item);
		
		ImageView imageView = helper.getView(ViewIds.ivThumbId);
		ImageView ivVip=helper.getView(ViewIds.ivVip);
		View selectedRl= helper.getView(ViewIds.layoutChoose);
		ImageView selectView = helper.getView(ViewIds.ivSelected);
		
		// templateCode must be non-null. A match also records this row as the adapter's
		// selectedPosition.
		boolean selected = item.templateCode.equals(selectionProvider.getSelectedCode());
		if (selected) {
			selectedRl.setBackgroundResource(EditorDrawableIds.editorxShapeEffectItemBgTransChoose);
			this.selectedPosition=position;
			selectView.setVisibility(View.VISIBLE);
		} else {
			selectedRl.setBackgroundResource(EditorDrawableIds.editorxShapeEffectItemBgTransUnchoose);
			selectView.setVisibility(View.INVISIBLE);
		}
		
		//图片
		TemplateMode templateMode = item.mode;
		// The network icon is used only for Cloud mode with cloud data present; any other item
		// shows the placeholder.
		if (templateMode == TemplateMode.Cloud && item.mCloudData!=null) {
			ImageLoader.loadUrlWithPlaceholder(EditorDrawableIds.editorxIcoTransBg, item.mCloudData.iconFromTemplate, imageView);
		} else {
			imageView.setImageResource(EditorDrawableIds.editorxIcoTransBg);
		}
		
		helper.itemView.setOnClickListener(v -> onItemClicked(item, position, v));
		// With no cloud data, the lookup gets null. Whenever no lock drawable comes back, the
		// badge is removed from layout.
		ivVip.setImageDrawable(LockStateChecker.getLockIconByCode(item.mCloudData!=null?item.mCloudData.templateCode:null));
		ivVip.setVisibility(ivVip.getDrawable() == null ?  View.GONE:View.VISIBLE);
		
	}
	
	void onItemClicked(LatestData item, int mPosition, View view) {

		setPageKeyword(item.templateCode);
		dispatchItemClick(item, mPosition);
	}
	
	//单纯调用点击事件
	public void dispatchItemClick(LatestData item, int mPosition) {
		if (this.clickListener != null) {
			//点击事件
			clickListener.onItemClick(item, mPosition);
		}
	}

	@Override
	public void convert(BaseViewHolder helper, Object item) {
		convertLatest(helper, (LatestData) item);
	}

}
