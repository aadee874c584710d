/*
 * Shows one line of text, held as the item's data, in a row built from the loading list-item
 * layout; the Fragment-only constructor supplies no text.
 */
package com.selvanex.teldedex.explorer.music.item;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvanex.teldedex.common.recycleviewutil.BaseHolder;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class MusicTextItem extends EffectItem<String> {

    public MusicTextItem(Fragment fragment) {
        super(fragment.getActivity());
    }

    public MusicTextItem(Fragment fragment, String info) {
        super(fragment.getActivity(), info);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.listItemLoading;
    }

    @Override
    public void onBindView(final BaseHolder base, final int position) {
        // Clearing the label in the empty case matters when this view was bound earlier with text,
        // since the old string would otherwise stay visible.
        String text = getItemData();
        // Null or empty text clears the label and returns early.
        if (TextUtils.isEmpty(text)) {
            ((TextView) base.findViewById(ViewIds.listItemMusicLoadMore)).setText("");
            return;
        }
        TextView tv = (TextView) base.findViewById(ViewIds.listItemMusicLoadMore);
        tv.setText(text);
    }

}
