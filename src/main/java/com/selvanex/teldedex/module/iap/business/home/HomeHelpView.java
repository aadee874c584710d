package com.selvanex.teldedex.module.iap.business.home;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.R;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsConfigCallback;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsListCallback;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsRepository;
import com.selvanex.mobile.platform.iap.model.VipGoodsConfig;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;

import java.util.List;

/**
 * The default content of the VIP home popup: a title, the goods with their prices, the text of
 * the goods to buy (set by the dialog), a buy button and a close button. It loads the goods of the
 * popup page itself; the dialog hears the server's configuration through the config listener.
 */
public class HomeHelpView extends LinearLayout implements VipHomeDialog.HomeViewContract {
    /** Model code of the new-user popup's goods configuration. */
    static final int MODEL_CODE = 410;

    protected final VipHomeDialog dialog;
    protected final TextView titleView;
    protected final LinearLayout goodsContainer;
    protected final TextView goodsTextView;
    protected final TextView buyButton;
    protected final TextView closeButton;
    private GoodsConfigCallback configListener;
    private DialogInterface.OnDismissListener dismissListener;
    private List<GoodsItem> goods;

    public HomeHelpView(Context context, VipHomeDialog dialog) {
        super(context);
        this.dialog = dialog;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.WHITE);

        closeButton = addText(context.getString(R.string.editorx_vip_cancel), 14, Color.DKGRAY);
        closeButton.setGravity(Gravity.END);
        titleView = addText(context.getString(R.string.iap_user_to_be_vip), 22, Color.BLACK);
        goodsContainer = new LinearLayout(context);
        goodsContainer.setOrientation(VERTICAL);
        addView(goodsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        goodsTextView = addText("", 14, Color.DKGRAY);
        buyButton = addText(context.getString(R.string.xiaoying_str_iap_to_be_vip_right_now), 18, Color.WHITE);
        buyButton.setBackgroundColor(Color.rgb(0xF5, 0x7C, 0x00));
        buyButton.setPadding(pad, pad / 2, pad, pad / 2);

        buyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeHelpView.this.dialog.cancel();
            }
        });
    }

    protected TextView addText(CharSequence text, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void setConfigListener(GoodsConfigCallback listener) {
        this.configListener = listener;
    }

    /** Opens the dialog, then asks for the goods of the popup page. */
    @Override
    public void show() {
        dialog.showDialog();
        GoodsRepository.requestGoods(MODEL_CODE, new GoodsListCallback() {
            @Override
            public void onRenderConfigLoaded(List<GoodsItem> items, boolean isDefault) {
                goods = items;
                showGoods(items);
            }
        }, new GoodsConfigCallback() {
            @Override
            public void onGoodsConfigLoaded(List<VipGoodsConfig> configs) {
                if (configListener != null) {
                    configListener.onGoodsConfigLoaded(configs);
                }
            }
        }, 0);
    }

    /** One row per goods: its title and its store price. */
    protected void showGoods(List<GoodsItem> items) {
        goodsContainer.removeAllViews();
        if (items == null) {
            return;
        }
        for (GoodsItem item : items) {
            TextView row = new TextView(getContext());
            String title = TextUtils.isEmpty(item.title) ? item.goodsId : item.title;
            row.setText(TextUtils.isEmpty(item.price) ? title : title + "  " + item.price);
            row.setTextColor(titleView.getCurrentTextColor());
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER);
            goodsContainer.addView(row);
        }
    }

    @Override
    public void setGoodsText(SpannableString goodsText) {
        goodsTextView.setText(goodsText);
    }

    /** The goods the buy button pays for: the owned one, else the first listed. */
    @Override
    public String getGoodId() {
        return GoodsConfigLoader.pickGoodId(goods, 0);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Pays for the goods; only a paid result closes the popup. */
    protected void buy() {
        String goodsId = getGoodId();
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        IapManager3.getInstance().pay(getContext(), goodsId, null, new PayCallback() {
            @Override
            public void onResult(PayResult payResult, String errMsg) {
                if (payResult != null && payResult.isSuccess()) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
                    dialog.hide();
                }
            }
        });
    }
}
