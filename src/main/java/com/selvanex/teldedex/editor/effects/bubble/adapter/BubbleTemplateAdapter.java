/*
 * Backs a RecyclerView list of bubble templates. setTemplates supplies the TemplateInfo list,
 * onCreateViewHolder inflates a row and looks up its views, and onBindViewHolder sets the cover,
 * download, lock, progress and selection indicators. Those indicators come from each template's
 * nState, its purchase status, and whether TemplateManager returns a local path for its decoded
 * ttid. A row click goes through the same checks and reports to the ItemCallback given to
 * setActionListener: it calls canHandleItem for a template in state 1, and otherwise calls
 * onItemUpdated or onItemAdded. The selected ttid is shared by binding and clicking;
 * updateSelection changes it and redraws every row, while setSelectedTemplateId changes it without
 * redrawing.
 */
package com.selvanex.teldedex.editor.effects.bubble.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.template.download.TemplateMarkUtils;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.HashUtils;
import unnamed.EditorDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds2;

public class BubbleTemplateAdapter extends RecyclerView.Adapter<BubbleTemplateAdapter.TemplateViewHolder> {
    private com.selvanex.teldedex.editor.panel.ItemCallback actionListener;
    private Context mContext;
    /**
     * Cache of cover bitmaps keyed by icon URL, held through SoftReference so the garbage
     * collector can reclaim them under memory pressure; loadCover only reads from it.
     */
    private Map<String, SoftReference<Bitmap>> imageCache;
    private LayoutInflater inflater;
    /**
     * Null or empty means no row shows the selected mark.
     */
    private String selectedTemplateId;
    /**
     * Starts empty so getItemCount works before setTemplates is called.
     */
    private List<TemplateInfo> templates = new ArrayList();

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        DynamicLoadingImageView coverImage;
        ImageView lockIcon;
        ImageView markIcon;
        RelativeLayout rootLayout;
        ImageView selectedMark;
        DynamicLoadingImageView statusImage;
        ImageView downloadIcon;

        public TemplateViewHolder(View view) {
            super(view);
        }
    }

    public BubbleTemplateAdapter(Context context) {
        // The third argument true makes the map access-ordered, so get() moves an entry to the end
        // and the eldest entry is the least recently used one. The wrapper synchronizes single
        // calls, not the get-then-get sequence in loadCover.
        this.imageCache = Collections.synchronizedMap(new LinkedHashMap<String, SoftReference<Bitmap>>(20, 0.75f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> entry) {
                // Evicts nothing until the map holds more than 20 entries. Inserting the 21st
                // entry evicts the least recently used one.
                if (size() <= 20) {
                    return false;
                }
                if (entry.getValue() != null) {
                    remove(entry.getKey());
                }
                return true;
            }
        });
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Sets the view to GONE whatever mark holds.
     */
    private void hideView(ImageView imageView, int mark) {
        imageView.setVisibility(View.GONE);
    }

    /**
     * Compares the ttid with the stored selection; an empty selection matches nothing, even an
     * empty templateId.
     */
    private boolean isSelected(String templateId) {
        return !TextUtils.isEmpty(this.selectedTemplateId) && this.selectedTemplateId.equals(templateId);
    }

    private void loadCover(DynamicLoadingImageView dynamicLoadingImageView, String url) {
        Bitmap bitmap;
        Map<String, SoftReference<Bitmap>> map = this.imageCache;
        // The short-circuit order matters: the soft reference can be cleared, or the bitmap
        // recycled, between caching and this call, and either case skips the placeholder.
        if (map != null && map.get(url) != null && (bitmap = this.imageCache.get(url).get()) != null && !bitmap.isRecycled()) {
            dynamicLoadingImageView.setPlaceholderImage(new BitmapDrawable(bitmap));
        }
        // An empty URL leaves the view with only whatever placeholder it has.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadUrl(url, dynamicLoadingImageView);
        }
    }

    private void updateSelection(String templateId) {
        this.selectedTemplateId = templateId;
        // Redraws every row, because the previously selected row must lose its mark as well.
        notifyDataSetChanged();
    }

    /**
     * Binds one row; the click listener captures the position i, so the template is looked up
     * again when the click arrives and a changed list yields null instead of a stale item.
     */
    public void bindItem(final TemplateViewHolder templateViewHolder, final int i) {
        templateViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TemplateInfo template = BubbleTemplateAdapter.this.getTemplateAt(i);
                if (template != null) {
                    // A template counts as installed when TemplateManager has a non-empty path for
                    // its decoded ttid.
                    boolean z = !TextUtils.isEmpty(TemplateManager.getInstance().getTemplatePath(HashUtils.decodeTtid(template.ttid)));
                    // State 1 clicks stop here whatever the listener answers; the download icon is
                    // hidden only when the listener accepts the item.
                    if (template.nState == 1) {
                        if (BubbleTemplateAdapter.this.actionListener != null && BubbleTemplateAdapter.this.actionListener.canHandleItem(i, template)) {
                            templateViewHolder.downloadIcon.setVisibility(View.INVISIBLE);
                            return;
                        }
                        return;
                    } else if (!z && template.nState == 8) {
                        // Still downloading.
                        return;
                    } else {
                        // Bit 0 of nMark is the new flag. It is cleared both in persisted storage
                        // and in memory so later binds and clicks agree.
                        if ((template.nMark & 1) == 1) {
                            TemplateMarkUtils.clearNewMark(BubbleTemplateAdapter.this.mContext, template.ttid);
                            // -2 has every bit set except bit 0, so for example nMark 3 becomes 2
                            // and nMark 1 becomes 0.
                            template.nMark &= -2;
                        }
                        // A locked or paid template is reported as updated and does not change the
                        // selection.
                        if (TemplatePurchaseChecker.isLocked(template.ttid) || TemplatePurchaseChecker.isPaid(template.ttid)) {
                            if (BubbleTemplateAdapter.this.actionListener != null) {
                                BubbleTemplateAdapter.this.actionListener.onItemUpdated(i, template);
                            }
                        } else {
                            if (BubbleTemplateAdapter.this.actionListener != null) {
                                BubbleTemplateAdapter.this.actionListener.onItemAdded(i, template);
                            }
                            // Selection moves to this ttid unless the template's state is 1 at
                            // this point, after onItemAdded has run.
                            if (template.nState != 1) {
                                BubbleTemplateAdapter.this.updateSelection(template.ttid);
                            }
                        }
                    }
                }
            }
        });
        // Resets the cover first so a recycled holder does not briefly show the previous
        // template's image while the new one loads.
        templateViewHolder.coverImage.setImageURI(Uri.parse("res:///" + EditorDrawableIds.transparentCover));
        TemplateInfo templateAt = getTemplateAt(i);
        // Out-of-range positions leave the other indicators as the previous bind set them.
        if (templateAt == null) {
            return;
        }
        String str = templateAt.ttid;
        boolean z = !TextUtils.isEmpty(TemplateManager.getInstance().getTemplatePath(HashUtils.decodeTtid(str)));
        // Only a template in state 1 with no local path shows an icon: the lock if it is locked or
        // paid, otherwise the download arrow.
        if (templateAt.nState == 1 && !z) {
            if (!TemplatePurchaseChecker.isLocked(str) && !TemplatePurchaseChecker.isPaid(str)) {
                templateViewHolder.downloadIcon.setVisibility(View.VISIBLE);
                templateViewHolder.lockIcon.setVisibility(View.INVISIBLE);
            } else {
                templateViewHolder.downloadIcon.setVisibility(View.INVISIBLE);
                templateViewHolder.lockIcon.setVisibility(View.VISIBLE);
            }
        } else {
            templateViewHolder.downloadIcon.setVisibility(View.INVISIBLE);
            templateViewHolder.lockIcon.setVisibility(View.INVISIBLE);
        }
        // The new-mark icon is hidden for every row, whatever nMark holds.
        hideView(templateViewHolder.markIcon, templateAt.nMark);
        templateViewHolder.coverImage.clearAnimation();
        loadCover(templateViewHolder.coverImage, templateAt.strIcon);
        // Tags the progress view with the ttid so it can be matched to its template later.
        templateViewHolder.statusImage.setTag(str);
        templateViewHolder.statusImage.setVisibility(View.GONE);
        // The progress view shows only while the state is 8 and no local path exists yet.
        if (templateAt.nState == 8 && !z) {
            templateViewHolder.statusImage.setVisibility(View.VISIBLE);
        }
        boolean isSelected = isSelected(str);
        ImageView imageView = templateViewHolder.selectedMark;
        imageView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    public void setActionListener(com.selvanex.teldedex.editor.panel.ItemCallback itemCallback) {
        this.actionListener = itemCallback;
    }

    /**
     * Does not redraw, so the caller must notify the adapter for the marks to change.
     */
    public void setSelectedTemplateId(String templateId) {
        this.selectedTemplateId = templateId;
    }

    /**
     * A null list is ignored and the old list stays. The list is held by reference and no change
     * notification is sent.
     */
    public void setTemplates(List<TemplateInfo> list) {
        if (list != null) {
            this.templates = list;
        }
    }

    @Override
    public int getItemCount() {
        return this.templates.size();
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder templateViewHolder, int position) {
        bindItem(templateViewHolder, position);
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    /**
     * Returns null for a negative or too-large position instead of throwing.
     */
    private TemplateInfo getTemplateAt(int position) {
        List<TemplateInfo> list = this.templates;
        if (list != null && position >= 0 && position < list.size()) {
            return this.templates.get(position);
        }
        return null;
    }

    public TemplateViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(LayoutIds2.editorEffectBubblePackageItem, viewGroup, false);
        TemplateViewHolder templateViewHolder = new TemplateViewHolder(inflate);
        templateViewHolder.rootLayout = (RelativeLayout) inflate.findViewById(ViewIds.rlMainLayout);
        templateViewHolder.coverImage = (DynamicLoadingImageView) inflate.findViewById(ViewIds.divBubbleThumb);
        templateViewHolder.downloadIcon = (ImageView) inflate.findViewById(ViewIds.ivDownloadFlag);
        templateViewHolder.markIcon = (ImageView) inflate.findViewById(ViewIds.ivNewFlag);
        templateViewHolder.lockIcon = (ImageView) inflate.findViewById(ViewIds.ivLockFlag);
        DynamicLoadingImageView dynamicLoadingImageView = (DynamicLoadingImageView) inflate.findViewById(ViewIds.divDownloadProgress);
        templateViewHolder.statusImage = dynamicLoadingImageView;
        // The progress view gets its loading animation once at creation; bindItem only toggles its
        // visibility.
        ImageLoader.loadResource(EditorDrawableIds.editorIconEffectDownloadLoading, dynamicLoadingImageView);
        templateViewHolder.selectedMark = (ImageView) inflate.findViewById(ViewIds.ivFilterFocusId);
        return templateViewHolder;
    }
}
