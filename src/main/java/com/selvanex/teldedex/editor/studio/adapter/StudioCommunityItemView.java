/*
 * Inflates a grid-style draft item and fills it from one DBProject: the thumbnail, the export
 * badge, the clip count, the duration, an optional description, a creation-date title and, for
 * template drafts, a label. `bind` can run many times on the same instance, and each run replaces
 * the click listeners with new ones that capture the new draft and callback. A tap goes to the
 * StudioItemCallback: in selection mode it flips the check button and reports the new state,
 * otherwise it reports a plain item click. A long press is reported too. The more button reports
 * through ClickBinder unless the item is shown as community content.
 */
package com.selvanex.teldedex.editor.studio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editor.export2.TimeFormatter;
import com.selvanex.teldedex.sdk.util.ExtraUtils;
import com.selvanex.teldedex.sdk.project.ProjectDataManager;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;
import com.selvanex.teldedex.ui.view.RoundImageView;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import unnamed.AppStringIds;
import unnamed.ClickTracker;
import unnamed.LayoutIds2;
import unnamed.ClickBinder;
import unnamed.ViewIds;

/**
 *
 * 草稿列表单个草稿View
 *
 */
public class StudioCommunityItemView extends RelativeLayout {

    LinearLayout itemContainer;
    LinearLayout actionLayout;
    ImageButton checkButton;
    RoundImageView thumbnail;
    TextView badgeText;
    TextView descriptionText;
    TextView durationText;
    TextView titleText;
    ImageView moreButton;
    TextView countText;
    TextView userNameText;

    public StudioCommunityItemView(Context context) {
        this(context, null);
    }

    public StudioCommunityItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors both end here, so `initViews` runs exactly once per instance
     * whichever constructor is used.
     */
    public StudioCommunityItemView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * With attachToRoot true, the layout's views become children of this RelativeLayout. The
     * findViewById calls below can only find them after this inflate.
     */
    private void initViews() {
        LayoutInflater.from(getContext())
                .inflate(
                        LayoutIds2.editorDraftGridItemViewLayout, this,
                        true);
        itemContainer = findViewById(
                ViewIds.draftItemLayout);
        actionLayout = findViewById(
                ViewIds.draftDeleteSelectLayout);
        checkButton = findViewById(ViewIds.deleteFlagIconId);
        thumbnail = findViewById(
                ViewIds.draftThumbId);
        badgeText = findViewById(
                ViewIds.tvExportedId);
        titleText = findViewById(
                ViewIds.tvCreateTime);
        moreButton = findViewById(
                ViewIds.draftImgDelete);
        descriptionText = findViewById(ViewIds.textviewVideoDesId);
        durationText = findViewById(ViewIds.tvTimeDuration);
        countText = findViewById(ViewIds.textviewClipCountId);
        userNameText = findViewById(ViewIds.tvSlideFlag);
        thumbnail.setCornerRadius(
                DimenUtils.dpToPxRaw(getContext(), 8f));
    }

    /**
     * In selection mode the more button is hidden and the action layout holding the check button
     * is shown. Leaving selection mode also clears the check, so a recycled item does not come
     * back ticked.
     */
    public void setSelectionMode(boolean selectionMode) {
        if (selectionMode) {
            moreButton.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            setChecked(false);
            actionLayout.setVisibility(View.GONE);
        }
    }

    public void setChecked(boolean selected) {
        checkButton.setSelected(selected);
    }

    /**
     * A null draft returns before any listener or view is touched, so the view keeps whatever the
     * previous bind put there.
     */
    public void bind(final DBProject info, boolean isCommunity,
                     final StudioItemCallback callback) {
        if (info == null) {
            return;
        }
        // With no callback the selection mode is left as it was. The listeners below are still
        // installed but do nothing.
        if (callback != null) {
            setSelectionMode(callback.isSelectionMode());
        }

        itemContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard runs before the toggle, so a fast second tap is dropped
                // instead of flipping the check straight back.
                if (ClickGuard.isFastDoubleClick()) {
                    return;
                }
                if (callback == null) {
                    return;
                }
                // Selection mode is read when the tap happens, not at bind time. For example, an
                // unchecked item tapped in selection mode becomes selected and
                // onItemCheckChanged(info, true) is sent.
                if (callback.isSelectionMode()) {
                    checkButton.setSelected(
                            !checkButton.isSelected());
                    callback.onItemCheckChanged(info,
                            checkButton.isSelected());
                } else {
                    callback.onItemClick(info);
                }
            }
        });
        itemContainer
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press. Without a callback, false leaves
                        // the event to default handling.
                        if (callback != null) {
                            callback.onItemLongClick(info);
                            return true;
                        }
                        return false;
                    }
                });

        String effectUrl = info.thumbnail;
        // The file signature of the thumbnail path is turned into a String by concatenation. It is
        // passed to the image loader next to the path.
        String uniqueId = FileUtils.getFileSignature(effectUrl) + "";

        ImageLoader.loadImage(
                getContext(), effectUrl, thumbnail, uniqueId);
        // INVISIBLE rather than GONE keeps the badge's space, so the surrounding layout does not
        // shift between exported and unexported drafts.
        if (ProjectDataManager.isExported(info)) {
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setVisibility(View.INVISIBLE);
        }
        countText.setText(String.valueOf(info.clipCount));

        String totalTime = ClickGuard.formatDuration(
                info.duration);
        durationText.setText(totalTime);

        // The community-support flag is read from the shared app state on every bind, so a config
        // change shows up the next time the item is bound.
        boolean isCommunityEnabled = AppStateModel
                .getInstance().getSnsConfig().isCommunitySupport();
        String desc = info.videoDesc;
        // TextUtils.isEmpty is also true for null, so both a missing and an empty description fall
        // back to the placeholder string.
        if (TextUtils.isEmpty(desc)) {
            desc = getContext().getResources()
                    .getString(
                            AppStringIds.str_studio_no_video_des);
        }

        // The 3dp bottom margin is only written in the enabled branch and is not reset here. A
        // view bound earlier with the flag on keeps that margin.
        if (isCommunityEnabled == false) {
            descriptionText.setVisibility(View.GONE);
        } else {
            ((RelativeLayout.LayoutParams) durationText
                    .getLayoutParams()).bottomMargin = DimenUtils.dpToPx(
                            getContext(), 3);
            descriptionText.setText(desc);
            descriptionText.setVisibility(View.VISIBLE);
        }

        String[] strTimeDetail = TimeFormatter
                .formatDateTime(getContext(),
                        info.createTime);
        // Only the second element of the formatted date is used. When it is empty, the title keeps
        // its previous text.
        if (!TextUtils.isEmpty(strTimeDetail[1])) {
            titleText.setText(strTimeDetail[1]);
        }

        // The label row shows only for template sub-types. An empty label sets empty text instead
        // of hiding the row, so the row keeps its place.
        if (TemplateSubTypeChecker.isTemplateSubType(info.themeType)) {
            userNameText.setVisibility(View.VISIBLE);
            String username = ExtraUtils.getLabel(info.extras);
            if (!TextUtils.isEmpty(username)) {
                userNameText.setText(username);
            } else {
                userNameText.setText("");
            }
        } else {
            userNameText.setVisibility(View.GONE);
        }

        // This comes after setSelectionMode, which may have made the more button visible, so for
        // community items the hide always wins.
        if (isCommunity) {
            moreButton.setVisibility(View.GONE);
        } else {
            ClickBinder
                    .bind(new ClickBinder.ClickCallback() {
                        @Override
                        public void call(Object attachedData) {
                            onClick((View) attachedData);
                        }

                        public void onClick(View v) {
                            ClickTracker.track(v);
                            if (callback != null) {
                                callback.onItemMoreClick(info);
                            }
                        }
                    }, moreButton);
        }
    }
}
