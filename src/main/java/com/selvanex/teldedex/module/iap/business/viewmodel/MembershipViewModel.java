/*
 * Supplies a membership screen with observable state held in LiveEvent fields and exposed as
 * read-only LiveData. The load methods build PrivilegeItem lists from drawable and string
 * resources and post them. The setters post values handed in by the caller, such as order info,
 * the purchase-enabled flag and the VIP status. A region check through IapModule chooses both the
 * final privilege entry and which pay result code counts as success.
 */
package com.selvanex.teldedex.module.iap.business.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.model.VipUserInfo;
import com.selvanex.teldedex.module.iap.business.model.PrivilegeItem;
import com.selvanex.teldedex.module.iap.business.bbbb.PurchaseResult;
import com.selvanex.teldedex.videoinapp.payment.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppStringIds;
import unnamed.BaseAppViewModel;
import unnamed.EditorDrawableIds;
import unnamed.LiveEvent;

public class MembershipViewModel extends BaseAppViewModel {

    /**
     * Holds whichever list was posted last: the full set from loadPrivileges or the first eight
     * items from loadPreviewPrivileges.
     */
    private LiveEvent<List<PrivilegeItem>> privileges = new LiveEvent<>();
    private LiveEvent<List<PrivilegeItem>> extraPrivileges = new LiveEvent<>();
    /**
     * Only setOrderState posts here, and it passes the value through unchanged.
     */
    private LiveEvent<VipUserInfo> orderState = new LiveEvent<>();
    private LiveEvent<Boolean> loading = new LiveEvent<>();
    private LiveEvent<Boolean> purchaseEnabled = new LiveEvent<>();
    /**
     * Fed both by setVipStatus and by setVipFlag, which first wraps a plain boolean in a
     * PurchaseResult.
     */
    private LiveEvent<PurchaseResult> vipStatus = new LiveEvent<>();

    public MembershipViewModel(Application application) {
        super(application);
    }

    /**
     * Builds a new list on every call: fifteen fixed entries in display order, then one
     * region-dependent entry, sixteen in all, matching the initial capacity. Titles are resolved
     * through the application context at call time, so they follow the locale in effect then.
     */
    private List<PrivilegeItem> createPrivileges() {
        List<PrivilegeItem> list = new ArrayList<>(16);
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_mosaic,
                getApplication().getString(AppStringIds.strVeMosaicTitle)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_key_frame,
                getApplication().getString(AppStringIds.strTemplateKeyFrame)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_audio_extraction,
                getApplication().getString(AppStringIds.strTemplateAudioExtract)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_change_voice,
                getApplication().getString(AppStringIds.strVipTitleMagicSound)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_custom_watermark,
                getApplication().getString(AppStringIds.strEditorCustomWatermark)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_custom_bg,
                getApplication().getString(AppStringIds.strVipItemCustomBgTitle)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_dynamic_lyrics,
                getApplication().getString(AppStringIds.strVipItemAnimatedTextTitle)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_adjust_params,
                getApplication().getString(AppStringIds.strParamAdjustTitle)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_themes,
                getApplication().getString(AppStringIds.strVipApplyTheme)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_filters,
                getApplication().getString(AppStringIds.strVipApplyFilter)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_stickers,
                getApplication().getString(AppStringIds.strVipApplyPaster)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_lyrics,
                getApplication().getString(AppStringIds.strVipApplyCaption)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_transition,
                getApplication().getString(AppStringIds.strEditorVipTransition)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_effects,
                getApplication().getString(AppStringIds.strEditorVipEffect)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_fonts,
                getApplication().getString(AppStringIds.strVipFont)));

        // Inside China the last entry carries a link as its third argument; elsewhere it is a
        // plain "more" entry with no link.
        if (isInChina()) {
            list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_lucky_money,
                getApplication().getString(AppStringIds.strRedPaper), "https://studio.example/indexa.html"));
        } else {
            list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_more,
                getApplication().getString(AppStringIds.strComMore)));
        }
        return list;
    }

    /**
     * Four fixed entries with no region branch, rebuilt on each call.
     */
    private List<PrivilegeItem> createExtraPrivileges() {
        List<PrivilegeItem> list = new ArrayList<>(4);
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_remove_watermark,
                getApplication().getString(AppStringIds.strEditorRemoveWatermark)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_4k_export,
                getApplication().getString(AppStringIds.xiaoying_str_vip_membership_4_k_export)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_no_ads,
                getApplication().getString(AppStringIds.iap_strings_4)));
        list.add(new PrivilegeItem(EditorDrawableIds.iap_vip_membership_ic_privilege_export_no_time_limit,
                getApplication().getString(AppStringIds.xiaoying_str_iap_dialog_remove_duration_title)));
        return list;
    }

    // The result code that counts as success depends on the region.
    public boolean isPaySuccessful(PayResult payResult) {
        // With the China region a code of -2 succeeds and 1 does not; elsewhere only 1 succeeds,
        // so -2 fails. A null payResult throws NullPointerException on getCode.
        if (IapModule.getInstance().isInChina()) {
            return payResult.getCode() == -2;
        } else {
            return payResult.getCode() == 1;
        }
    }

    public void setOrderState(VipUserInfo state) {
        orderState.post(state);
    }

    public LiveData<List<PrivilegeItem>> getPrivileges() {
        return privileges;
    }

    public LiveData<PurchaseResult> getVipStatus() {
        return vipStatus;
    }

    public LiveData<List<PrivilegeItem>> getExtraPrivileges() {
        return extraPrivileges;
    }

    public LiveData<VipUserInfo> getOrderState() {
        return orderState;
    }

    public LiveData<Boolean> getPurchaseEnabled() {
        return purchaseEnabled;
    }

    public void loadExtraPrivileges() {
        extraPrivileges.post(createExtraPrivileges());
    }

    public void loadPreviewPrivileges() {
        // Keeps indices 0 to 7, the mosaic through parameter-adjust entries, so the
        // region-dependent last entry never shows in the preview. subList is a view over the
        // freshly built list, which nothing else holds.
        privileges.post(createPrivileges().subList(0, 8));
    }

    public void loadPrivileges() {
        privileges.post(createPrivileges());
    }

    public String getRedeemCodeUrl() {
        // The language comes from the default locale at call time. Only "in", matched
        // case-insensitively, selects lang=in; every other value, empty included, falls back to
        // lang=en. For example "IN" gives lang=in and "fr" gives lang=en.
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language) && language.equalsIgnoreCase("in")){
            return "https://studio.example//redeem-code-20200628/dist/index.html?lang=in";
        }
        return "https://studio.example//redeem-code-20200628/dist/index.html?lang=en";
    }

    public void setVipStatus(PurchaseResult purchaseResult) {
        vipStatus.post(purchaseResult);
    }

    /**
     * Same IapModule check that isPaySuccessful calls directly.
     */
    public boolean isInChina() {
        return IapModule.getInstance().isInChina();
    }

    public void setVipFlag(boolean isVip) {
        // Routes through setVipStatus so both entry points post to the same vipStatus stream.
        setVipStatus(new PurchaseResult(isVip));
    }

    /**
     * Posts the flag unchanged to observers of getPurchaseEnabled.
     */
    public void setPurchaseEnabled(boolean enabled) {
        purchaseEnabled.post(enabled);
    }
}
