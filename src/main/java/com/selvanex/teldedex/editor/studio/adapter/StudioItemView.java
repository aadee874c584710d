/*
 * Inflates a list-style draft item and fills it from one DBProject, with largely the same flow as
 * the grid variant. It also sizes a square thumbnail container for a two-column arrangement, using
 * the draft's position from the callback. The tap, long-press and more-button handling follows the
 * same selection-mode rules. This variant has no double-click guard, keeps its status text hidden,
 * and shows or hides the check button itself rather than a surrounding action layout.
 */
package com.selvanex.teldedex.editor.studio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editor.export2.TimeFormatter;
import com.selvanex.teldedex.sdk.util.ExtraUtils;
import com.selvanex.teldedex.sdk.project.ProjectDataManager;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;
import com.selvanex.teldedex.ui.view.RoundImageView;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import unnamed.ClickTracker;
import unnamed.LayoutIds2;
import unnamed.ClickBinder;
import unnamed.ViewIds;

/**
 * 草稿列表单个草稿View
 *
 */
public class StudioItemView extends RelativeLayout {
    RelativeLayout itemContainer;
    RelativeLayout thumbContainer;
    RoundImageView thumbnail;
    ImageButton checkButton;
    TextView badgeText;
    TextView statusText;
    TextView durationText;
    TextView titleText;
    ImageView moreButton;
    TextView countText;
    TextView userNameText;

    public StudioItemView(Context context) {
        this(context, null);
    }

    public StudioItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudioItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext())
                .inflate(
                        LayoutIds2.editorDraftListItemViewLayout, this, true);
        itemContainer = findViewById(
                ViewIds.draftItemLayout);
        thumbContainer = findViewById(
                ViewIds.draftLayoutTop);
        thumbnail = findViewById(
                ViewIds.draftThumbId);
        badgeText = findViewById(
                ViewIds.tvExportedId);
        titleText = findViewById(
                ViewIds.tvCreateTime);
        moreButton = findViewById(
                ViewIds.imgDelete);
        statusText = findViewById(
                ViewIds.tvVideoDes);
        durationText = findViewById(ViewIds.tvTimeDuration);
        countText = findViewById(ViewIds.tvClipCount);
        userNameText = findViewById(ViewIds.tvSlideFlag);
        checkButton = findViewById(ViewIds.deleteFlagIconId);
        thumbnail.setCornerRadius(
                DimenUtils.dpToPxRaw(getContext(), 8f));
    }

    /**
     * Even positions get a 20dp start margin and odd positions 10dp. A negative position such as
     * -1 gives -1 % 2 == -1, so it takes the odd value.
     */
    private int marginStartDp(int position) {
        return DimenUtils.dpToPx(
                (position % 2 == 0 ? 20f : 10f));
    }

    /**
     * Even positions get a 15dp end margin and odd positions 20dp. Together with the start margin,
     * the left column (even) is 20/15 and the right column (odd) is 10/20.
     */
    private int marginEndDp(int position) {
        return DimenUtils.dpToPx(
                (position % 2 == 0 ? 15f : 20f));
    }

    /**
     * If the container or its params are null, it returns without changing size or margins, and
     * the view keeps its previous layout.
     */
    private void applyThumbLayout(RelativeLayout container, int position) {
        if (container == null) {
            return;
        }
        RelativeLayout.LayoutParams thumbParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        if (thumbParams == null) {
            return;
        }

        thumbParams
                .setMarginStart(marginStartDp(position));
        thumbParams.setMarginEnd(marginEndDp(position));
        // 两列排布：边长为(屏幕宽度 - 65dp) / 2
        int length = 0;
        // Without screen metrics the length stays 0, which collapses the container to zero size.
        // For example, a 1080px-wide screen where 65dp converts to 195px gives (1080 - 195) / 2 =
        // 442px, with the integer division dropping the half.
        if (ScreenMetrics.getScreenSize() != null) {
            length = ((ScreenMetrics.getScreenSize().width -
                    DimenUtils.dpToPx(65f)) / 2);
        }
        thumbParams.width = length;
        thumbParams.height = length;
        // The changed params are applied again so the container picks up the new margins and size.
        container.setLayoutParams(thumbParams);
    }

    /**
     * Unlike the grid variant, there is no null check on the draft; info.thumbnail is read
     * directly below.
     */
    public void bind(final DBProject info, boolean isCommunity,
                     final StudioItemCallback callback) {
        if (callback != null) {
            setSelectionMode(callback.isSelectionMode());
        }

        itemContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No fast-click guard runs here, so every tap in selection mode flips the check.
                if (callback == null) {
                    return;
                }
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
                        if (callback != null) {
                            callback.onItemLongClick(info);
                            return true;
                        }
                        return false;
                    }
                });

        // Without a callback the position defaults to 0, so the item gets the even-column margins.
        int position = 0;
        if (callback != null) {
            position = callback.getPosition(info);
        }
        applyThumbLayout(thumbContainer, position);

        String effectUrl = info.thumbnail;
        String uniqueId = FileUtils.getFileSignature(effectUrl) + "";
        ImageLoader.loadImage(
                getContext(), effectUrl, thumbnail, uniqueId);
        if (ProjectDataManager.isExported(info)) {
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setVisibility(View.INVISIBLE);
        }
        countText.setText(String.valueOf(info.clipCount));
        String totalTime = ClickGuard.formatDuration(
                info.duration);
        durationText.setText(totalTime);
        // The status text is hidden on every bind, so no description is ever shown in this layout.
        statusText.setVisibility(View.GONE);
        String[] dateTime = TimeFormatter
                .formatDateTime(getContext(), info.createTime);
        if (!TextUtils.isEmpty(dateTime[1])) {
            titleText.setText(dateTime[1]);
        }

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

        // The 15dp padding is applied on every bind, even when the button is hidden just below,
        // which enlarges its touch area whenever it is shown.
        int padding = DimenUtils.dpToPxRound(getContext(), 15f);
        moreButton.setPadding(padding, padding, padding, padding);
        // Placed after setSelectionMode, so community items stay hidden even when not in selection
        // mode.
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

    /**
     * Here the check button itself changes visibility. Leaving selection mode clears its selected
     * state before hiding it.
     */
    public void setSelectionMode(boolean selectionMode) {
        if (selectionMode) {
            moreButton.setVisibility(View.GONE);
            checkButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            setChecked(false);
            checkButton.setVisibility(View.GONE);
        }
    }

    public void setChecked(boolean selected) {
        checkButton.setSelected(selected);
    }
}
