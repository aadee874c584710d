/*
 * Binds one top-level template row, which is a store entry, a single template or an expandable
 * group. The row shows the cover, title, new badge, lock or purchase icon, download progress,
 * check mark and a child container, and turns taps into TemplateListener calls. bind copies the
 * model, the listener and the item type into fields that the click handler reads. A group tap with
 * download state 0 sets state 1 and progress 0 before asking for a download, and a bind that sees
 * progress -1 sets the state back to 0. This holder handles expansion itself, keeping the child
 * container in step through bind, setExpanded and onExpansionToggled.
 */
package com.selvanex.teldedex.template.widget.category.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.network.NetworkUtils;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.template.widget.category.TemplateItemType;
import com.selvanex.teldedex.template.widget.category.TemplateListener;
import com.selvanex.mobile.component.utils.widget.RoundCornerImageView;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.module.iap.IapServiceManager;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncIconHelper;

import unnamed.BaseParentViewHolder;
import unnamed.EditorDrawableIds;
import unnamed.ViewIds;

public class TemplateGroupViewHolder extends BaseParentViewHolder {
    private RoundCornerImageView coverImage;
    private Context context;
    private DynamicLoadingImageView loadingImage;
    private TemplateListener listener;
    private TemplateGroup group;
    private ImageView checkIcon;
    private RelativeLayout childContainer;
    private RelativeLayout actionContainer;
    private ImageView downloadIcon;
    private ImageView newBadge;
    private ImageView purchaseIcon;
    private LinearLayout progressContainer;
    private TextView progressText;
    private TemplateItemType type;
    private TextView titleText;

    public void bind(TemplateGroup group, TemplateListener listener, boolean showSelection) {
        this.group = group;
        this.listener = listener;
        TemplateItemType itemType = group.getItemType();
        this.type = itemType;
        // The cover comes from the store icon for STORE items, then from the remote cover URL
        // through ImageLoader, and otherwise from the model's local resource id.
        if (itemType == TemplateItemType.STORE) {
            this.coverImage.setImageResource(EditorDrawableIds.xiaoyingCamIconFilterStore);
        } else if (!TextUtils.isEmpty(group.getCoverUrl())) {
            ImageLoader.loadImage(this.context, group.getCoverUrl(), this.coverImage);
        } else {
            this.coverImage.setImageResource(group.getCoverResId());
        }
        if ((TextUtils.isEmpty(this.titleText.getText()) || !this.titleText.getText().toString().equals(group.getTitle())) && !TextUtils.isEmpty(group.getTitle())) {
            this.titleText.setText(group.getTitle());
        }
        if (group.isNew()) {
            this.newBadge.setVisibility(0);
        } else {
            this.newBadge.setVisibility(8);
        }
        // Progress is hidden first so that the branch below shows it again only for values in
        // progress. This matters because a recycled holder may still show another group's
        // progress.
        this.progressContainer.setVisibility(8);
        // Lock states 0 and 3 show the action container with the purchase icon. Every other lock
        // state hides it.
        if (group.getLockState() == 3 || group.getLockState() == 0) {
            updatePurchaseIcon(group.getTemplateCode());
            this.actionContainer.setVisibility(0);
        } else {
            this.actionContainer.setVisibility(8);
        }
        // Download state 2 hides the download icon. Otherwise the progress value picks the view: 0
        // shows the icon, 1 to 99 shows the percentage (45 gives "45%"), and -1 shows the failed
        // state. Other values, such as 100, leave the icon's visibility unchanged.
        if (group.getDownloadState() != 2) {
            if (group.getDownloadProgress() == 0) {
                this.downloadIcon.setVisibility(0);
            } else if (group.getDownloadProgress() > 0 && group.getDownloadProgress() < 100) {
                this.downloadIcon.setVisibility(8);
                this.progressContainer.setVisibility(0);
                this.progressText.setText(group.getDownloadProgress() + "%");
            } else if (group.getDownloadProgress() == -1) {
                // showFailedState sets the download state back to 0, so a click can start the
                // download again.
                showFailedState();
            }
        } else {
            this.downloadIcon.setVisibility(8);
        }
        if (this.group.isSelected() && showSelection) {
            this.checkIcon.setVisibility(0);
        } else {
            this.checkIcon.setVisibility(8);
        }
        // Only GROUP items that the model marks as expanded show the child container. STORE and
        // SINGLE rows always hide it.
        if (this.group.isExpanded() && this.group.getItemType() == TemplateItemType.GROUP) {
            this.childContainer.setVisibility(0);
        } else {
            this.childContainer.setVisibility(8);
        }
    }

    public TemplateGroupViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.coverImage = (RoundCornerImageView) view.findViewById(ViewIds.itemFitlerParentCoverId);
        this.newBadge = (ImageView) view.findViewById(ViewIds.iconFitlerParentNewId);
        this.titleText = (TextView) view.findViewById(ViewIds.itemFitlerParentNameId);
        this.childContainer = (RelativeLayout) view.findViewById(ViewIds.bgFilterGroupRevoke);
        this.actionContainer = (RelativeLayout) view.findViewById(ViewIds.layoutFilterLock);
        this.purchaseIcon = (ImageView) view.findViewById(ViewIds.iconFilterLockId);
        this.downloadIcon = (ImageView) view.findViewById(ViewIds.ivFilterDownload);
        this.progressContainer = (LinearLayout) view.findViewById(ViewIds.layoutDownloadProgressId);
        this.loadingImage = (DynamicLoadingImageView) view.findViewById(ViewIds.bgDownloadProgressId);
        // The loading animation is loaded once, when the holder is created, not on each bind.
        ImageLoader.loadImageRes(EditorDrawableIds.xiaoyingCamFilterDownloadLoading, this.loadingImage);
        this.progressText = (TextView) view.findViewById(ViewIds.textDownloadProgress);
        this.checkIcon = (ImageView) view.findViewById(ViewIds.bgFilterSingleSelected);
        final TemplateGroupViewHolder holder = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // type is the value stored by the last bind, so the holder must be bound before it
                // is tapped.
                switch (TemplateGroupViewHolder.this.type) {
                    case STORE:
                        if (TemplateGroupViewHolder.this.listener != null) {
                            TemplateGroupViewHolder.this.listener.onStoreClick();
                        }
                        break;
                    case SINGLE:
                        // The model is marked selected before the listener is called, even when
                        // there is no listener. This holder clears no other item's selection.
                        TemplateGroupViewHolder.this.group.setSelected(true);
                        if (TemplateGroupViewHolder.this.listener != null) {
                            GroupClickEvent action = new GroupClickEvent(holder.getParentPosition(), TemplateGroupViewHolder.this.group);
                            TemplateGroupViewHolder.this.listener.onSingleTemplateClick(action);
                        }
                        break;
                    case GROUP:
                        GroupClickEvent action2 = new GroupClickEvent(holder.getParentPosition(), TemplateGroupViewHolder.this.group);
                        // Lock states 2 and 3 allow expanding or downloading. Lock state 0 only
                        // reports a locked tap, and other lock states do nothing.
                        if (TemplateGroupViewHolder.this.group.getLockState() == 2 || TemplateGroupViewHolder.this.group.getLockState() == 3) {
                            if (TemplateGroupViewHolder.this.group.getDownloadState() == 2) {
                                // getAdapterPosition is negative (RecyclerView.NO_POSITION) while
                                // the holder has no position, for example during removal, and the
                                // tap is dropped then.
                                if (holder.getAdapterPosition() >= 0) {
                                    if (!holder.isExpanded()) {
                                        // The listener hears about the expansion before expandView
                                        // runs. Collapsing notifies no one.
                                        if (TemplateGroupViewHolder.this.listener != null) {
                                            TemplateGroupViewHolder.this.listener.onGroupExpand(action2);
                                        }
                                        TemplateGroupViewHolder.this.expandView();
                                    } else {
                                        TemplateGroupViewHolder.this.collapseView();
                                    }
                                }
                            } else if (TemplateGroupViewHolder.this.group.getDownloadState() == 0) {
                                // A failed network check ends the tap without changing the model.
                                // Download states other than 0 and 2 make the tap do nothing.
                                if (NetworkUtils.checkNetwork(TemplateGroupViewHolder.this.context, true)) {
                                    if (TemplateGroupViewHolder.this.listener != null) {
                                        // State 1 and progress 0 are set before the listener
                                        // starts the download. A bind during the request therefore
                                        // shows the download icon for progress 0 instead of the
                                        // failed state.
                                        TemplateGroupViewHolder.this.resetDownloadState();
                                        TemplateGroupViewHolder.this.listener.onGroupDownloadClick(action2);
                                    }
                                } else {
                                    return;
                                }
                            }
                        } else if (TemplateGroupViewHolder.this.group.getLockState() == 0 && TemplateGroupViewHolder.this.listener != null) {
                            TemplateGroupViewHolder.this.listener.onLockedGroupClick(action2);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Locked or restricted codes get the lock icon first, and a needed purchase can then replace
     * it. The free-or-unlisted icon takes precedence over the time-limit icon. If no check
     * matches, the icon keeps the image it had from the layout or an earlier bind.
     */
    private void updatePurchaseIcon(String templateCode) {
        if (TemplatePurchaseChecker.isLockedTemplate(templateCode) || TemplatePurchaseChecker.isRestrictedTemplate(templateCode)) {
            this.purchaseIcon.setImageResource(EditorDrawableIds.editorLockIcon20N);
        }
        boolean isNeedPurchase = IapServiceManager.getInstance().isNeedToPurchase(templateCode);
        boolean isNeedFree = isNeedPurchase && VipFuncStatusCache.isFreeOrUnlisted(IapProductType.TEMPLATE_FILTER.getId());
        boolean isNeedTimeLimitPurchase = isNeedPurchase && VipFuncStatusCache.isTypeThree(IapProductType.TEMPLATE_FILTER.getId());
        if (isNeedFree) {
            this.purchaseIcon.setImageResource(VipFuncIconHelper.getNormalIconRes(1));
        } else if (isNeedTimeLimitPurchase) {
            this.purchaseIcon.setImageResource(VipFuncIconHelper.getTimeLimitIconRes(1));
        }
    }

    /**
     * This runs from bind, so drawing a row with progress -1 also changes the model's download
     * state.
     */
    private void showFailedState() {
        // Sets the download state to 0, shows the download icon and hides the other download and
        // action views.
        this.group.setDownloadStatus(0);
        this.actionContainer.setVisibility(8);
        this.downloadIcon.setVisibility(0);
        this.loadingImage.setVisibility(8);
        this.progressContainer.setVisibility(8);
    }

    /**
     * Only the download tap calls this. It prepares the model before the listener is told.
     */
    private void resetDownloadState() {
        this.group.setDownloadStatus(1);
        this.group.setDownloadProgress(0);
    }

    @Override // unnamed.BaseParentViewHolder
    public boolean shouldToggleOnClick() {
        return false;
    }

    @Override // unnamed.BaseParentViewHolder
    public void onExpansionToggled(boolean animated) {
        super.onExpansionToggled(animated);
        if (animated) {
            this.childContainer.setVisibility(8);
            return;
        }
        TemplateGroup templateGroup = this.group;
        if (templateGroup != null && templateGroup.getItemType() == TemplateItemType.GROUP) {
            this.childContainer.setVisibility(0);
        }
    }

    @Override // unnamed.BaseParentViewHolder
    public void setExpanded(boolean expand) {
        super.setExpanded(expand);
        if (expand) {
            TemplateGroup templateGroup = this.group;
            if (templateGroup != null && templateGroup.getItemType() == TemplateItemType.GROUP) {
                this.childContainer.setVisibility(0);
                return;
            }
            return;
        }
        this.childContainer.setVisibility(8);
    }
}
