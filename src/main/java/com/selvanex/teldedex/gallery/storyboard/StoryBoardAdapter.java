/*
 * Binds storyboard clip items into square grid cells and reuses inflated views through a holder
 * stored in each view's tag. The items, handler, column width, selection index and hide-last flags
 * all come from StoryBoardBaseAdapter, and getView reads and updates them on every bind. Taps on a
 * cell's checkBox, and the case where the selection sits at the end of the list, are sent out as
 * handler messages.
 */
package com.selvanex.teldedex.gallery.storyboard;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.sdk.model.editor.StoryBoardItemInfo;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class StoryBoardAdapter extends StoryBoardBaseAdapter {
	/**
	 * When true, a cell shows the badge and the item's stored orderNo and hides the checkBox. When
	 * false, orderNo is renumbered from position and the checkBox shows.
	 */
	private boolean invisibleOrderNum = false;

	public StoryBoardAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public Object getItem(int position) {
		if (position < 0 || position >= items.size())
			return null;
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final StoryBoardItemInfo item = items.get(position);
		final ViewHolder holder;
		// Child views are looked up only when a new cell is inflated; a recycled view brings its
		// ViewHolder back through the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					LayoutIds2.galleryItemStoryboardClipitem, null);

			holder.thumbnail = (ImageView) convertView
					.findViewById(ViewIds.mediationIcon);
			holder.checkBox = (ImageView) convertView
					.findViewById(ViewIds.imgDelete);

			holder.badgeIcon = (ImageView) convertView
					.findViewById(ViewIds.imgFocus);
			holder.itemContainer = (RelativeLayout) convertView
					.findViewById(ViewIds.itemLayout);
			holder.overlay = (RelativeLayout) convertView
					.findViewById(ViewIds.thumbLayout);
			holder.orderText = (TextView) convertView
					.findViewById(ViewIds.textNum);
			holder.durationText = (TextView) convertView
					.findViewById(ViewIds.textClipDuration);
			holder.typeIcon = (ImageView) convertView
					.findViewById(ViewIds.imgVideoMark);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.itemContainer
					.getLayoutParams();
			// Width and height both take columnWidth, so each cell is square. Recycled views keep
			// these params, so this runs only on inflate.
			lp.width = lp.height = columnWidth;
			holder.itemContainer.setLayoutParams(lp);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		convertView.setVisibility(View.VISIBLE);
		convertView.clearAnimation();
		holder.checkBox.setVisibility(View.VISIBLE);
		holder.orderText.setVisibility(View.INVISIBLE);
		// Three-digit numbers get the smaller font: position 99 gives 100 and size 9, while
		// position 98 gives 99 and size 10.
		holder.orderText.setTextSize(((position + 1) >= 100) ? 9 : 10);
		if (!invisibleOrderNum)
			item.orderNo = position + 1;
		holder.orderText.setText(String.valueOf(item.orderNo));

		if (item.bmpThumbnail != null) {
			// A rotation of zero or less is drawn unrotated. A bitmap that is already loaded is
			// shown directly; otherwise ImageLoader loads mSourcePath into the view.
			holder.thumbnail.setRotation(item.mRotation > 0 ? item.mRotation
					: 0.0f);
			holder.thumbnail.setImageBitmap(item.bmpThumbnail);
		} else {
			ImageLoader.load(context, EditorDrawableIds.drawableColorBlack, item.mSourcePath,
					holder.thumbnail);
		}
		// Videos show the type icon and the duration, GIFs show only the icon, and other items
		// show neither. The duration is INVISIBLE for stills but GONE for GIFs, so only GIF cells
		// give up its space.
		if (item.isVideo) {
			holder.typeIcon.setVisibility(View.VISIBLE);
			holder.durationText.setVisibility(View.VISIBLE);
			holder.typeIcon
					.setImageResource(EditorDrawableIds.galleryIconAudioTypeVideo);
			holder.durationText.setText(ClickGuard.formatDuration((int) item.lDuration));

		} else if (item.isGif) {
			holder.typeIcon.setVisibility(View.VISIBLE);
			holder.durationText.setVisibility(View.GONE);
			holder.typeIcon
					.setImageResource(EditorDrawableIds.galleryIconAudioTypeGif);
		} else {
			holder.durationText.setVisibility(View.INVISIBLE);
			holder.typeIcon.setVisibility(View.GONE);
		}
		// The listener is attached again on every bind, so the position it captures matches the
		// item a recycled view now shows. Clicks do nothing while selectable is false.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!selectable)
					return;
				selectedIndex = position;
				if (handler != null) {
					Message msg = handler.obtainMessage(
							12290,
							selectedIndex, 0);
					handler.sendMessage(msg);
				}
			}
		});
		// When a selection is set and selection mode is off, each cell at or after selectedIndex
		// goes to prepareItem. If selectedIndex instead equals getCount, every bind sets
		// loadingMore and sends 12291.
		if (position >= selectedIndex && -1 != selectedIndex && !selectable) {
			prepareItem(convertView, position, columnWidth, rowHeight);
		} else if (selectedIndex == getCount() && -1 != selectedIndex) {
			loadingMore = true;
			handler.sendMessage(handler
					.obtainMessage(12291));
		} else {
			loadingMore = false;
		}
		if (hideLast && position == lastIndex && !keepLast) { // Hides the item at lastIndex.
			convertView.setVisibility(View.INVISIBLE);
		}
		// Removing before posting means 8193 arrives only once, 100 ms after the last bind in a
		// burst.
		if (null != handler) {
			handler.removeMessages(8193);
			handler.sendEmptyMessageDelayed(
					8193, 100);
		}
		// This block decides the final visibility of the checkBox, badge and order text,
		// overriding what was set at the top of the bind.
		if (invisibleOrderNum) {
			holder.checkBox.setVisibility(View.GONE);
			holder.badgeIcon.setVisibility(View.VISIBLE);
			holder.orderText.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.badgeIcon.setVisibility(View.GONE);
			holder.orderText.setVisibility(View.GONE);
		}
		return convertView;
	}

	public void setOrderHidden(boolean invisibleOrderNum) {
		this.invisibleOrderNum = invisibleOrderNum;
		this.notifyDataSetChanged();
	}

	private class ViewHolder {
		ImageView thumbnail;
		/**
		 * Delete checkbox
		 */
		ImageView checkBox;
		ImageView badgeIcon;
		RelativeLayout itemContainer;
		RelativeLayout overlay;
		TextView orderText;
		TextView durationText;
		ImageView typeIcon;
	}
}
