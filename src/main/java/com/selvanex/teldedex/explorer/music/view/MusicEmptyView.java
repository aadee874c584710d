/*
 * Shows an empty-state screen with a hint text, a description, two buttons and two status icons,
 * taken from an inflated layout. init wires both buttons to onClick, which forwards each to the
 * matching method of the OnEmptyActionListener set through setCallback. It also sets the icons
 * from VipFuncStatusCache for the video-to-audio product id. The hideButtons flag comes only
 * through one constructor and must be set before init runs. setShowType can later collapse
 * everything except the hint.
 */
package com.selvanex.teldedex.explorer.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.xyui.g.DisplayUtils;

import unnamed.ViewIds;
import unnamed.LayoutIds2;

public class MusicEmptyView extends ConstraintLayout implements View.OnClickListener {

    private boolean hideButtons;
    private LinearLayout firstButton;
    private LinearLayout secondButton;

    private TextView hintView;
    private TextView descView;
    private Space spacer;
    private ImageView badgeIcon;
    private ImageView iconView;

    private OnEmptyActionListener callback;

    public MusicEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MusicEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only this constructor sets hideButtons. The XML constructors leave it false, so the first
     * button is shown and the badge follows the status.
     */
    public MusicEmptyView(Context context, boolean hide) {
        super(context);
        // Assigned before init because init reads it to decide the first button's visibility.
        hideButtons = hide;
        init();
    }

    /**
     * Hides every view but the hint, then moves the hint down to a 160dp top margin; nothing in
     * this class shows these views again.
     */
    private void hideExtraViews() {
        descView.setVisibility(View.GONE);
        spacer.setVisibility(View.GONE);
        badgeIcon.setVisibility(View.GONE);
        secondButton.setVisibility(View.GONE);
        firstButton.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);

        // The cast requires the hint's layout params to be ConstraintLayout params, as given by
        // the inflated layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) hintView.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dpToPxInt(getContext(), 160);
        hintView.setLayoutParams(layoutParams);
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutIds2.musicViewEmpty, this, true);
        hintView = rootView.findViewById(ViewIds.tvHint);
        descView = rootView.findViewById(ViewIds.tvHint2);
        firstButton = rootView.findViewById(ViewIds.btnExtractMusic);
        spacer = rootView.findViewById(ViewIds.spaceVipId);
        badgeIcon = rootView.findViewById(ViewIds.imgVip);
        iconView = rootView.findViewById(ViewIds.ivFreeOfTimeLimitId);
        secondButton = rootView.findViewById(ViewIds.btnLocalMusic);

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);

        // The badge shows when isFreeOrUnlisted returns true and the other icon when isTypeThree
        // does; both are checked once, at construction.
        badgeIcon.setVisibility(VipFuncStatusCache.isFreeOrUnlisted(IapProductType.VIDEO_TO_AUDIO.getId()) ?
                VISIBLE : GONE);
        iconView.setVisibility(VipFuncStatusCache.isTypeThree(IapProductType.VIDEO_TO_AUDIO.getId())
                ? VISIBLE : GONE);

        // hideButtons hides the first button together with its badge; otherwise the button is made
        // visible and the badge follows the status.
        if (hideButtons) {
            firstButton.setVisibility(GONE);
            badgeIcon.setVisibility(GONE);
        } else {
            firstButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // There are two separate checks, one per button id, so any other view id does nothing, and
        // nothing is called while no callback is set.
        if (view.getId() == ViewIds.btnExtractMusic) {
            if (callback != null) {
                callback.onFirstClick();
            }
        }
        if (view.getId() == ViewIds.btnLocalMusic) {
            if (callback != null) {
                callback.onSecondClick();
            }
        }
    }

    public void setCallback(OnEmptyActionListener listener) {
        callback = listener;
    }

    public void setShowType(int type) {
        // Only types 3 and 4 keep the full layout, and this method never shows anything:
        // setShowType(1) then setShowType(3) leaves the views hidden.
        if (type != 3 && type != 4) {
            hideExtraViews();
        }
    }

    public interface OnEmptyActionListener {
        void onFirstClick();
        void onSecondClick();
    }

    public void setTvHint(String hint) {
        if (hintView != null) {
            hintView.setText(hint);
        }
    }
}
