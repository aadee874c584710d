package com.selvanex.teldedex.module.iap.business.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.IapVipTypes;

/**
 * The bar under a theme preview that says the theme is for VIP members: "Get VIP" opens the
 * renew page for the theme, "Close" hides the bar.
 */
public class VipThemeNoticeBottomLayout extends LinearLayout {

    public interface NoticeListener {
        void onCancel();

        void onDismiss();
    }

    private final TextView messageView;
    private final TextView upgradeView;
    private NoticeListener listener;
    private long templateId;

    public VipThemeNoticeBottomLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#FF212121"));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setText("This theme is for VIP members");
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        upgradeView = new TextView(context);
        upgradeView.setTextColor(Color.parseColor("#FFFFD54F"));
        upgradeView.setText("Get VIP");
        upgradeView.setPadding(pad, 0, pad, 0);
        addView(upgradeView);

        TextView closeView = new TextView(context);
        closeView.setTextColor(Color.LTGRAY);
        closeView.setText("Close");
        addView(closeView);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (listener != null) {
                    listener.onCancel();
                    listener.onDismiss();
                }
            }
        });
    }

    public static VipThemeNoticeBottomLayout create(final Activity activity, NoticeListener listener, long templateId) {
        final VipThemeNoticeBottomLayout layout = new VipThemeNoticeBottomLayout(activity);
        layout.listener = listener;
        layout.templateId = templateId;
        layout.upgradeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IapManager3.getInstance().openRenew(activity, IapVipTypes.getPlatinumVipType(),
                        IapProductType.TEMPLATE_THEME.getId(), "theme " + layout.templateId, -1);
            }
        });
        return layout;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    /** Shows the bar while the theme is blocked for the user, and hides it once it is not. */
    public void updateState(Activity activity, boolean vipBlocked) {
        setVisibility(vipBlocked ? VISIBLE : GONE);
        if (!vipBlocked && listener != null) {
            listener.onDismiss();
        }
    }
}
