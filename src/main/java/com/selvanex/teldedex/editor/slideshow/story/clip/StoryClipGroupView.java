/*
 * Renders one module group of the slideshow story editor: a title, a description and a horizontal
 * row of clip slots. bindData fills the header and rebuilds the slots from the module's material
 * count, with one slot size worked out from the screen width. Each slot is a StoryClipItemView
 * that reports clicks by its own index to the shared itemCallback. That callback adds this group's
 * position and forwards the event to the external StoryGroupCallback, so listeners get a (group,
 * item) pair.
 */
package com.selvanex.teldedex.editor.slideshow.story.clip;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editor.slideshow.story.callback.StoryGroupCallback;
import com.selvanex.teldedex.editor.slideshow.story.callback.StoryItemCallback;
import com.selvanex.teldedex.sdk.slide.model.SlideModuleData;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class StoryClipGroupView extends RelativeLayout {
    /** Index of this module group. */
    private int groupPosition;
    TextView titleView;
    TextView descView;
    View dividerView;
    LinearLayout itemsContainer;
    /** Propagates clicks from child items to the external callback. */
    private StoryItemCallback itemCallback = new StoryItemCallback() {
        @Override
        public void onContentClick(int position) {
            if (externalCallback != null) {
                externalCallback.onContentClick(groupPosition, position);
            }
        }

        @Override
        public void onAddClick(int position) {
            if (externalCallback != null) {
                externalCallback.onAddClick(groupPosition, position);
            }
        }

        @Override
        public void onDeleteClick(int position) {
            if (externalCallback != null) {
                externalCallback.onDeleteClick(groupPosition, position);
            }
        }
    };
    /** Receives item events together with the group position. */
    private StoryGroupCallback externalCallback;

    public StoryClipGroupView(Context context) {
        this(context, null);
    }

    public StoryClipGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoryClipGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * The inflated layout is attached to this view, so the returned root is searched for the row
     * container, the title, the description and the divider.
     */
    private void initViews() {
        View containerView = LayoutInflater.from(getContext())
                .inflate(LayoutIds2.slideshowMaterialModuleLayout, this, true);
        itemsContainer = containerView.findViewById(ViewIds.materialContainerId);
        titleView = containerView.findViewById(ViewIds.tvTitle);
        descView = containerView.findViewById(ViewIds.tvDescId);
        dividerView = containerView.findViewById(ViewIds.moduleDevider);
    }

    /**
     * @return The clip slot item at the provided slot index.
     */
    public StoryClipItemView getItemView(int position) {
        // Out-of-range indexes and children that are not StoryClipItemView both give null, so
        // callers must check the result.
        if (position >= 0 && position < itemsContainer.getChildCount()) {
            View view = itemsContainer.getChildAt(position);
            if (view != null && view instanceof StoryClipItemView) {
                return (StoryClipItemView) view;
            }
        }
        return null;
    }

    /**
     * Hides the divider of this group.
     */
    public void hide() {
        dividerView.setVisibility(View.GONE);
    }

    /**
     * Populates the group header with the module title and builds the fixed set of clip slots.
     */
    public void bindData(SlideModuleData data, int position) {
        // A null module leaves the whole view untouched, including groupPosition and any slots
        // built before.
        if (data == null) {
            return;
        }
        groupPosition = position;

        // An empty title or description is not applied, so the TextView keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(data.getTitle())) {
            titleView.setText(data.getTitle());
        }

        if (!TextUtils.isEmpty(data.getDesc())) {
            descView.setText(data.getDesc());
        }

        // Old slots are removed first so rebinding never stacks rows. A count of zero or less then
        // leaves the row empty.
        itemsContainer.removeAllViews();
        int materialCount = data.getMaterialNum();
        if (materialCount <= 0) {
            return;
        }

        int itemSize = 0;
        // With three or fewer slots, three equal squares share the width after 15 dp and 5 dp are
        // taken off. For example, 1080 px at density 3 gives (1080 - 45 - 15) / 3 = 340 px.
        if (materialCount <= 3) {
            itemSize = (ScreenMetrics.getInstance().width
                    - DimenUtils.dpToPx(getContext(), 15)
                    - DimenUtils.dpToPx(getContext(), 5)) / 3;
        } else {
            // With more than three slots, the width minus 15 dp is split into 3.5 parts, so about
            // three and a half squares span it. At 1080 px and density 3 this is (1080 - 45) / 3.5
            // = 295.7, cut to 295 px.
            itemSize = (int) ((ScreenMetrics.getInstance().width - DimenUtils.dpToPx(getContext(), 15)) / 3.5);
        }

        for (int i = 0; i < materialCount; i++) {
            StoryClipItemView storyItemView = new StoryClipItemView(getContext());
            storyItemView.setIndex(i);
            storyItemView.setInterCallback(itemCallback);
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            // Only the first slot gets the 15 dp left margin, which sets the row's leading inset.
            if (i == 0) {
                itemLayoutParams.leftMargin = DimenUtils.dpToPx(getContext(), 15);
            }
            itemsContainer.addView(storyItemView, itemLayoutParams);
        }
    }

    /**
     * Counts the slots that bindData built, not the clips bound to them.
     */
    public int getMaterialItemCount() {
        if (itemsContainer != null) {
            return itemsContainer.getChildCount();
        }
        return 0;
    }

    /**
     * @param externalCallback Callback invoked with the group/item positions for user actions.
     */
    public void setExternalCallback(StoryGroupCallback externalCallback) {
        this.externalCallback = externalCallback;
    }
}
