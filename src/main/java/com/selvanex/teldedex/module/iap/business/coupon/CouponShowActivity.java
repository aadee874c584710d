package com.selvanex.teldedex.module.iap.business.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.module.iap.IapModule;

/**
 * Shows a coupon the server just granted for a campaign, with a button to the VIP page where it
 * can be used.
 */
public class CouponShowActivity extends Activity {
    private static final String EXTRA_ACTIVITY_ID = "activity_id";
    private static final String EXTRA_COUPON = "coupon_json";

    public static void launch(Context context, String activityId, Coupon coupon) {
        if (context == null || coupon == null) {
            return;
        }
        Intent intent = new Intent(context, CouponShowActivity.class);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        intent.putExtra(EXTRA_COUPON, new Gson().toJson(coupon));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iap_vip_activity_coupon_show);
        String json = getIntent().getStringExtra(EXTRA_COUPON);
        Coupon coupon = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Coupon.class);
        if (coupon == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.iap_vip_coupon_name)).setText(coupon.getDiscountText());
        findViewById(R.id.iap_vip_coupon_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IapModule.getInstance().launchVipPage(CouponShowActivity.this, -1);
                finish();
            }
        });
        findViewById(R.id.iap_vip_coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
