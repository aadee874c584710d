/*
 * ViewPager adapter that shows one card per QETemplateInfo, each with a cover image, an optional
 * author row and an inline video preview. instantiateItem inflates and sizes each card, wires a
 * TemplateVideoHolder and records the page in viewHolders by position; destroyItem removes that
 * entry. Callers drive the pages through updateScaleForward, updateScaleBackward, onPageSelected,
 * onPageShown and stopPlaybackAt. Each of these acts only on positions present in viewHolders.
 * Pages rest at 80% height and return to full height when selected.
 */
package com.selvanex.teldedex.app.school.creator;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanex.mobile.component.imageview.loader.ImageRequestHelper;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.common.ui.video.XYSimpleVideoView;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.LayoutIds2;
import unnamed.ViewIds;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateCarouselAdapter extends PagerAdapter {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final Context mContext;
    private String sourceTag;
    private List<? extends QETemplateInfo> templateList;
    /**
     * Holds the live pages keyed by position: instantiateItem adds to it and destroyItem removes
     * from it, so scale and playback calls reach only pages the pager currently holds.
     */
    private final Map<Integer, ItemViewHolder> viewHolders = new LinkedHashMap();
    /**
     * Starts at 1; the value 3 hides the author row in instantiateItem.
     */
    private int fromType = 1;



    private final void scaleToSmall(View view) {
        if (view != null) {
            view.setScaleY(getSmallScale(view));
        }

    }

    /**
     * The argument is ignored, so every unselected page is drawn at 80% height.
     */
    private final float getSmallScale(View view) {
        return 0.8F;
    }

    /**
     * Grows a page as the offset rises: offset 0 gives 0.8, offset 1 gives 1.0, and offset 0.5
     * gives 1 + (0.8 − 1) × 0.5 = 0.9.
     */
    private final void scaleNext(View view, float positionOffset) {
        float scale = this.getSmallScale(view);
        if (view != null) {
            view.setScaleY(1.0F + (scale - 1.0F) * (1.0F - positionOffset));
        }

    }

    /**
     * Mirror of scaleNext that shrinks a page: offset 0 gives 1.0, offset 1 gives 0.8, and offset
     * 0.5 gives 0.8 + 0.2 × 0.5 = 0.9.
     */
    private final void scalePrevious(View view, float positionOffset) {
        float scale = this.getSmallScale(view);
        if (view != null) {
            view.setScaleY(scale + (1.0F - scale) * (1.0F - positionOffset));
        }

    }

    /**
     * Stores the given list reference itself and triggers a full pager refresh.
     */
    public final void setTemplates(List<? extends QETemplateInfo> templateList) {
        this.templateList = templateList;
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only View objects are removed; the holder entry is dropped as well, so later scale and
        // playback calls skip this position.
        if (object instanceof View) {
            container.removeView((View) object);
            this.viewHolders.remove(position);
        }

    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        List templateList = this.templateList;
        return templateList != null ? templateList.size() : 0;
    }

    /**
     * During a forward drag the page at position shrinks and the next one grows, and their scales
     * always sum to 1.8; at offset 0.25 the current page is 0.95 and the next is 0.85.
     */
    public final void updateScaleForward(int position, float positionOffset) {
        ItemViewHolder current = viewHolders.get(position);
        scalePrevious(current!=null ? current.getItemView() : null, positionOffset);
        if (viewHolders.containsKey(position + 1)) {
        ItemViewHolder  next = viewHolders.get(position + 1);
            scaleNext(next!=null ? next.getItemView() : null, positionOffset);
        }


    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(LayoutIds2.itemTemplateDetail, container, false);


        // A null list yields a null template, and the later reads check for null one at a time.
        QETemplateInfo template = templateList == null ? null : templateList.get(position);
        DynamicLoadingImageView coverImage = (DynamicLoadingImageView) view.findViewById(ViewIds.imageCoverId);
        LinearLayout authorLayout = (LinearLayout) view.findViewById(ViewIds.rlAuthor);
        ImageView authorImage = (ImageView) view.findViewById(ViewIds.ivAuthor);
        TextView authorName = (TextView) view.findViewById(ViewIds.tvAuthor);

        // The author row is hidden in China or when fromType is 3. Otherwise it is shown only when
        // an avatar URL or a creator name exists, and the avatar and the name are each shown or
        // hidden on their own. With neither, the row keeps its inflated visibility.
        if (AppStateModel.getInstance().isInChina() || 3 == this.fromType) {
            Intrinsics.checkNotNullExpressionValue(authorLayout, "authorLayout");
            authorLayout.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(template != null ? template.getCreatorAvatarUrl() : null) || !TextUtils.isEmpty(template != null ? template.getCreatorName() : null)) {
            Intrinsics.checkNotNullExpressionValue(authorLayout, "authorLayout");
            authorLayout.setVisibility(View.VISIBLE);

            boolean isEmpty = TextUtils.isEmpty(template != null ? template.getCreatorAvatarUrl() : null);
            Intrinsics.checkNotNullExpressionValue(authorImage, "authorImage");
            if (!isEmpty) {
                authorImage.setVisibility(View.VISIBLE);
                // The Glide load with circle crop is skipped when
                // ImageRequestHelper.isActivityDestroyed reports true for the view's context.
                if (!ImageRequestHelper.isActivityDestroyed(authorImage.getContext())) {
                    Glide.with(authorImage).load(template != null ? template.getCreatorAvatarUrl() : null).apply(new RequestOptions().circleCrop()).into(authorImage);
                }
            } else {
                authorImage.setVisibility(View.GONE);

            }

            isEmpty = TextUtils.isEmpty(template != null ? template.getCreatorName() : null);
            Intrinsics.checkNotNullExpressionValue(authorName, "authorName");
            if (!isEmpty) {
                authorName.setVisibility(View.VISIBLE);
                authorName.setText(template != null ? template.getCreatorName() : null);
            } else {
                authorName.setVisibility(View.GONE);

            }

            // The author row gets a click listener only in this branch.
            authorLayout.setOnClickListener(new AuthorClickListener(template));
        }

        if (!TextUtils.isEmpty(template != null ? template.getIconFromTemplate() : null)) {
            coverImage.setImageURI(Uri.parse(template != null ? template.getIconFromTemplate() : null));

        }

        XYSimpleVideoView videoView = (XYSimpleVideoView) view.findViewById(ViewIds.viewVideo);
        ImageView playButton = (ImageView) view.findViewById(ViewIds.btnPlay);
        View cardView = view.findViewById(ViewIds.cardView);

        Resources resources = this.mContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "mContext.resources");
        int width = resources.getDisplayMetrics().widthPixels;
        Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        cardView.setClipToOutline(true);
        // The card width is 55% of the screen width, truncated to int; on a 1080-pixel-wide screen
        // that is 594 pixels.
        int adapterFromType = (int) ((float) width * 0.55F);
        params.width = adapterFromType;
        // When both template dimensions are non-zero, the height follows the template's aspect
        // ratio in integer math, so 594 × 1920 / 1080 = 1056. When either dimension is zero, it
        // falls back to a 16:9 portrait card, 594 × 16 / 9 = 1056.
        if ((template == null || template.getWidth() != 0) && (template == null || template.getHeight() != 0)) {
            int scaled = adapterFromType * (template != null ? (Integer)template.getHeight() : null);
            Integer templateWidth = template != null ? (Integer)template.getWidth() : null;
            Intrinsics.checkNotNull(templateWidth);
            adapterFromType = scaled / templateWidth.intValue();
        } else {
            adapterFromType = adapterFromType * 16 / 9;
        }

        params.height = adapterFromType;
        cardView.setLayoutParams(params);
        // The play button is passed as the holder's cover view and the cover image as its
        // thumbnail, so playback state shows and hides these two views.
        TemplateVideoHolder videoHolder = new TemplateVideoHolder(videoView, playButton, coverImage);


        String videoPreviewUrl = template != null ? template.previewurl : null;
        String templateCode = template != null ? template.getTemplateCode() : null;
        VideoItem videoItem = new VideoItem(videoPreviewUrl,  templateCode,sourceTag);
        videoHolder.setVideoItem(videoItem);

        playButton.setOnClickListener(new PlayClickListener(videoHolder));
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // New pages start at the small scale; onPageSelected restores the selected page to full
        // height.
        view.setScaleY(getSmallScale(view));


        ItemViewHolder itemViewHolder = new ItemViewHolder();
        itemViewHolder.setItemView(view);
        itemViewHolder.setPlayer(videoHolder);

        itemViewHolder.setView(cardView);
        itemViewHolder.setCoverImage(playButton);

        // Registering by position is what lets onPageShown, stopPlaybackAt and the scale methods
        // find this page later.
        viewHolders.put(position, itemViewHolder);


        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so the view is compared
        // directly with that object.
        return Intrinsics.areEqual(view, object);
    }

    /**
     * During a backward drag the page at position grows through scaleNext and the previous one
     * shrinks through scalePrevious; offset 0.6 gives 0.92 and 0.88.
     */
    public final void updateScaleBackward(int position, float positionOffset) {
        ItemViewHolder viewHolder = viewHolders.get(position);
        scaleNext(viewHolder!=null ? viewHolder.getItemView() : null, positionOffset);
        if (viewHolders.containsKey(position - 1)) {
          ItemViewHolder  previous = viewHolders.get(position - 1);
            scalePrevious(previous!=null ? previous.getItemView() : null, positionOffset);
        }
    }

    public final void setSourceTag(String tag) {
        sourceTag = tag;
    }

    /**
     * Restarts the page's video from a released player, then reports a "slide" event; positions
     * without a live page are ignored.
     */
    public final void onPageShown(int position) {
        if (viewHolders.containsKey(position)) {
            ItemViewHolder viewHolder = viewHolders.get(position);

            if (viewHolder != null) {
                TemplateVideoHolder player = viewHolder.getPlayer();
                if (player != null) {
                    player.restart();
                }
            }

            ItemViewHolder  shownHolder = viewHolders.get(position);
            if (shownHolder != null) {
                TemplateVideoHolder player = shownHolder.getPlayer();
                if (player != null) {
                    player.sendPlayerEvent("slide");
                }
            }

        }

    }

    /**
     * TemplateVideoHolder.pause releases the player rather than just halting it.
     */
    public final void stopPlaybackAt(int position) {
        if (viewHolders.containsKey(position)) {
            ItemViewHolder viewHolder = viewHolders.get(position);
            if (viewHolder != null) {
                TemplateVideoHolder player = viewHolder.getPlayer();
                if (player != null) {
                    player.pause();
                }
            }

        }
    }

    /**
     * Both neighbours snap to 0.8 and the selected page to 1.0, which clears any partial scales
     * left from a drag.
     */
    public final void onPageSelected(int position) {
        ItemViewHolder itemViewHolder;
        if (viewHolders.containsKey(position - 1)) {
             itemViewHolder = viewHolders.get(position - 1);
            scaleToSmall(itemViewHolder!=null ? itemViewHolder.getItemView() : null);
        }

        if (viewHolders.containsKey(position + 1)) {
             itemViewHolder = viewHolders.get(position + 1);
            scaleToSmall(itemViewHolder!=null ? itemViewHolder.getItemView() : null);
        }

        if (viewHolders.containsKey(position)) {
            itemViewHolder = viewHolders.get(position);
            View itemView = itemViewHolder!=null ? itemViewHolder.getItemView() : null;
            if (itemView != null) {
                itemView.setScaleY(1.0F);
            }
        }

    }

    public final void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * The context is read only for the screen width when sizing cards.
     */
    public TemplateCarouselAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        this.fromType = 1;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();

        }
    }

    /**
     * Per-page record of the root view, the card, the play button and the TemplateVideoHolder; the
     * adapter reads back the root view and the player.
     */
    public static final class ItemViewHolder {
        private View itemView;
        private ImageView coverImage;
        private TemplateVideoHolder player;
        private View view;

        public final TemplateVideoHolder getPlayer() {
            return this.player;
        }

        public final View getItemView() {
            return this.itemView;
        }

        public final void setView(View view) {
            this.view = view;
        }

        public final void setItemView(View itemView) {
            this.itemView = itemView;
        }

        public final void setCoverImage(ImageView coverImage) {
            this.coverImage = coverImage;
        }

        public final void setPlayer(TemplateVideoHolder player) {
            this.player = player;
        }
    }
}
