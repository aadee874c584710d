/*
 * A bottom-aligned dialog that lists privileges and offers a free-trial purchase. The caller
 * passes privilege ids to setPrivileges, which builds the displayed items, and then calls
 * showWhenReady. showWhenReady opens the dialog, and prepares the purchase page, only when at
 * least one item was built. Pressing the trial button logs the click and starts a payment with the
 * loader's goods id. The dialog closes after any payment result, and also when payment is
 * unavailable or there is no goods id. The close icon logs a cancel and closes the dialog.
 */
package com.selvanex.teldedex.editor.export;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.home.GoodsConfigLoader;
import com.selvanex.teldedex.module.iap.business.vip.VipItemHelper;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.widget.adapter2.ViewHolder;
import com.selvanex.teldedex.module.widget.adapter2.SimpleAdapter;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class ExportPrivilegePopup extends BaseDialog {
    private ImageView closeIcon;
    private RecyclerView privilegeList;
    /**
     * setPrivileges replaces this reference rather than filling the list, so the adapter built in
     * setupList shows whatever list the field held when initView ran.
     */
    private List<VipItemHelper.ItemInfo2> packageList = new ArrayList<>();
    private TextView freeTrialButton;
    /**
     * Supplies the goods id used for payment and loads the purchase page in showWhenReady.
     */
    private GoodsConfigLoader draftHelper = new GoodsConfigLoader();
    /**
     * Raw privilege ids, used only for the click log; setPrivileges appends to it, so repeated
     * calls accumulate ids, duplicates included.
     */
    private List<Integer> privilegeGroup = new ArrayList<>();
    /**
     * True when setPrivileges built at least one item; showWhenReady checks it before showing.
     */
    private boolean hasPackages = false;

    public ExportPrivilegePopup(Context context) {
        super(context);
        this.setWidthRatio(1.0f);
    }

    private void setupList() {
        privilegeList.setAdapter(new SimpleAdapter<VipItemHelper.ItemInfo2>(mContext,
                LayoutIds2.editorItemVipCheckFunc, packageList) {
            @Override
            public void bindViewHolder(ViewHolder holder, int position) {
                // Puts 6 dp of padding between the privilege name and its end drawable, on every
                // bind.
                super.bindViewHolder(holder, position);
                TextView tvText = (TextView) holder.getView(ViewIds.tvFuncNameId);
                tvText.setCompoundDrawablePadding(DimenUtils.dpToPx(6));
            }

            @Override
            public void bindItem(ViewHolder holder, int position, VipItemHelper.ItemInfo2 info) {
                TextView tvText = (TextView) holder.getView(ViewIds.tvFuncNameId);
                tvText.setText(info.title);
                // A badge of 1 shows the time-limited free icon at the text's end. Any other badge
                // clears the drawables explicitly, because recycled rows may still carry the icon
                // from an earlier item.
                if (info.badge == 1) {
                    tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                            EditorDrawableIds.iap_vip_icon_free_for_time_limit, 0);
                } else {
                    tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                            0, 0);
                }
            }
        });
    }

    private void onFreeTrialClick() {
        // The log comes before the checks below, so an attempt that closes without paying is still
        // recorded as "FreeTrial".
        reportPopClick(true);
        if (!IapManager3.getInstance().isAvailable()) {
            dismissDialog();
            return;
        }
        String goodsId = draftHelper.getGoodId();
        if (TextUtils.isEmpty(goodsId)) {
            dismissDialog();
            return;
        }
        // The purchase scene is stored before pay starts.
        PurchaseCache.saveScene("draft_use_vip");
        IapManager3.getInstance().pay(mContext, goodsId, null, new PayCallback() {
            @Override
            public void onResult(PayResult payResult, String errMsg) {
                // The dialog closes for every result, success or failure, and errMsg is not used.
                dismissDialog();
            }
        });
    }

    private void reportPopClick(boolean autoTrial) {
        HashMap<String, String> params = new HashMap<>(2);
        params.put("button", autoTrial?"FreeTrial":"Cancel");
        // List.toString gives, for example, "[3, 7]" for ids 3 and 7. The field is initialised
        // here and never reassigned, so the "[]" fallback applies only if that changes.
        params.put("Privilege_group", privilegeGroup != null ? privilegeGroup.toString() : "[]");
        IapModule.getInstance().logEvent("Draft_Edit_Pop_Click", params);
    }

    @Override
    public void bindClickListeners() {
        bindClickListener(closeIcon);
        bindClickListener(freeTrialButton);
    }

    @Override
    public <T extends BaseDialog> T showWhenReady() {
        // With no built items, nothing is shown or loaded and the dialog itself is returned
        // through an unchecked cast.
        if (hasPackages) {
            draftHelper.loadPurchasePage();
            return super.showWhenReady();
        }
        return (T) this;
    }

    public ExportPrivilegePopup setPrivileges(List<Integer> list) {
        this.packageList = VipItemHelper.buildItemList(mContext, list);
        // The flag follows the built item list rather than the raw ids, so ids that build no items
        // keep the dialog hidden.
        this.hasPackages = packageList.size() > 0;
        privilegeGroup.addAll(list);
        return this;
    }

    @Override
    public void onButtonClick(View v) {
        // Dispatches by identity against the two views bound in bindClickListeners; clicks on any
        // other view do nothing.
        if (v.equals(freeTrialButton)) {
            onFreeTrialClick();
        } else if (v.equals(closeIcon)) {
            reportPopClick(false);
            dismissDialog();
        }
    }

    @Override
    public int getLayoutResource() {
        return LayoutIds2.editorDialogVipCheckFunc;
    }

    @Override
    public int getWindowAnimations() {
        return ResStyle.Dialog_Anim_Up;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView() {
        // The views must be looked up before setupList, which sets the adapter on privilegeList.
        closeIcon = getRootView().findViewById(ViewIds.ivClose);
        privilegeList = getRootView().findViewById(ViewIds.rvVipFunc);
        freeTrialButton = getRootView().findViewById(ViewIds.tvPayFunc);
        setupList();
    }

}
