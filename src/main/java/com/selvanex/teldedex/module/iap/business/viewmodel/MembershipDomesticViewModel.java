/*
 * Holds the state of the domestic membership purchase screen: the plan list, the selected plan and
 * its coupon, the payment type and the texts derived from them. loadPlans sorts the first store's
 * goods by order and publishes them. selectPlan stores the plan, looks up its coupon and publishes
 * it. updatePaymentText and updateDescription build display text from the selected plan and the
 * current coupon. Nothing here reruns those updates after a coupon changes, so the screen has to
 * call them again itself.
 */
package com.selvanex.teldedex.module.iap.business.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.VipStatus;
import com.selvanex.teldedex.module.iap.business.coupon.Coupon;
import com.selvanex.teldedex.module.iap.business.coupon.CouponManager;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.model.VipUserInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.utils.PayTagCache;
import com.selvanex.teldedex.module.iap.utils.PriceFormatter;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.router.user.model.LoginUserInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.BaseAppViewModel;
import unnamed.LiveEvent;

public class MembershipDomesticViewModel extends BaseAppViewModel {

    private LiveEvent<List<GoodsInfo>> planListLiveData = new LiveEvent<>();
    private LiveEvent<Coupon> couponLiveData = new LiveEvent<>();
    private LiveEvent<String> paymentTextLiveData = new LiveEvent<>();
    private LiveEvent<List<String>> alipayMethods = new LiveEvent<>();
    private LiveEvent<List<String>> wxMethods = new LiveEvent<>();
    private LiveEvent<String> descriptionLiveData = new LiveEvent<>();
    /**
     * Null until selectPlan is called; the getters that read it return null until then.
     */
    private GoodsInfo selectedPlan;
    private String defaultGoodsId;
    /**
     * getPaymentMethodName maps 5 to "wx" and 6 to "alipay"; the default 0, like any other value,
     * maps to null.
     */
    private int paymentType;

    public MembershipDomesticViewModel(Application application) {
        super(application);
    }

    public LiveData<List<GoodsInfo>> getPlanList() {
        return planListLiveData;
    }

    public LiveData<Coupon> getCouponData() {
        return couponLiveData;
    }

    public LiveData<String> getPaymentText() {
        return paymentTextLiveData;
    }

    public LiveData<List<String>> getAlipayMethods() {
        return alipayMethods;
    }

    public LiveData<List<String>> getWxMethods() {
        return wxMethods;
    }

    public LiveData<String> getDescriptionText() {
        return descriptionLiveData;
    }

    public String getDefaultGoodsId() {
        return defaultGoodsId;
    }

    /**
     * The available case formats the valid-until time into its string; expired and all other
     * statuses get fixed strings. The SpannableString carries no spans.
     */
    public SpannableString getVipStatusSpannable() {
        int vipStatus = VipStatus.getVipStatus();
        Log.i("MembershipDomestic", "[getVipStatus] " + VipStatus.getValidUntilTime());
        if (VipStatus.isAvailable(vipStatus)) {
            String template = getApplication().getString(AppStringIds.xiaoying_str_iap_valid_until_time,
                    VipStatus.getValidUntilTime());
            SpannableString spannableString = new SpannableString(template);
            return spannableString;
        } else if (VipStatus.isExpired(vipStatus)){
            String temp = getApplication().getString(AppStringIds.iap_vip_renew_out_of_date);
            return new SpannableString(temp);
        } else {
            String status = getApplication().getString(AppStringIds.xiaoying_str_vip_no_vip);
            return new SpannableString(status);
        }
    }

    public String getPrice() {
        return selectedPlan == null ? null : selectedPlan.getPrice();
    }

    public String getCouponCode() {
        return couponLiveData.getData() == null ? null : couponLiveData.getData().code;
    }

    /**
     * Returns the selected plan's id, which is the key CouponManager.getCouponByCode is queried
     * with.
     */
    public String getSelectedCouponId() {
        GoodsInfo plan = getSelectedPlan();
        return plan != null ? plan.getId() : null;
    }

    public String getPlanTitle() {
        GoodsInfo planInfo = getSelectedPlan();
        if (planInfo != null && planInfo.billingInfo != null) {
            return planInfo.billingInfo.titleHtml;
        }
        return null;
    }

    public String getPlanSubtitle() {
        GoodsInfo planInfo = getSelectedPlan();
        if (planInfo != null && planInfo.billingInfo != null) {
            return planInfo.billingInfo.descriptionHtml;
        }
        return null;
    }

    /**
     * Reflects the coupon currently published, whereas hasCoupon asks CouponManager again for the
     * selected plan.
     */
    public boolean hasCouponSelected() {
        return couponLiveData.getData() != null;
    }

    public boolean hasCoupon() {
        return CouponManager.getCouponByCode(getSelectedCouponId()) != null;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getPaymentMethodName() {

        if(paymentType == 5) {
            return "wx";
        } else if (paymentType == 6) {
            return "alipay";
        }

        return null;
    }

    public String getSelectedPlanId() {
        return selectedPlan == null ? null : selectedPlan.getId();
    }

    public GoodsInfo getSelectedPlan() {
        return selectedPlan;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * selectedPlan must be assigned before the lookup, because getSelectedCouponId reads it. A
     * plan without a coupon publishes null, which clears the previous plan's coupon.
     */
    public void selectPlan(GoodsInfo plan) {
        selectedPlan = plan;
        setCoupon(CouponManager.getCouponByCode(getSelectedCouponId()));
    }

    public void setCoupon(Coupon coupon) {
        couponLiveData.setData(coupon);
    }

    /**
     * Does nothing without a selected plan. It reads the coupon already published, so it should
     * run after setCoupon or selectPlan.
     */
    public void updatePaymentText() {
        Coupon coupon = couponLiveData.getData();
        GoodsInfo selectedPlan = getSelectedPlan();
        if (selectedPlan == null) {
            return;
        }

        String priceText;
        if (coupon != null) {
            // The coupon formats its own discounted price from the plan's raw amount; without a
            // coupon the amount is formatted unchanged.
            priceText = coupon.formatDiscountedPrice(selectedPlan.getPriceAmount());
            Log.i("MembershipDomestic", "[updatePaymentText] coupon: " + priceText);
        } else {
            priceText = PriceFormatter.format(selectedPlan.getPriceAmount());
            Log.i("MembershipDomestic", "[updatePaymentText] null: " + priceText);
        }

        paymentTextLiveData.setData(getApplication().getString(AppStringIds.strPayYuanImmediately, priceText));
    }

    public void updateDescription() {
        GoodsInfo selectedPlan = getSelectedPlan();
        if (selectedPlan != null) {
            descriptionLiveData.setData(selectedPlan.getDescription());
        }
    }

    /**
     * The success flag is ignored: even after a failed fetch, the callback posts whatever
     * CouponManager returns for the selected plan, which may be null.
     */
    public void loadCoupon() {
        CouponManager.fetchCoupons(new CouponManager.CouponCallback() {
            @Override
            public void onResult(boolean success) {
                Coupon coupon = CouponManager.getCouponByCode(getSelectedCouponId());
                couponLiveData.postData(coupon);
            }
        });
    }

    /**
     * Sorts the list returned by the store in place, ascending by order. For orders 3 and 1 the
     * comparator gives 3 - 1 = 2, so the order-1 plan comes first. A null list leaves the
     * published plans unchanged.
     */
    public void loadPlans() {
        List<GoodsInfo> goodsInfoList = IapService.getInstance().getFirstStore().getGoodsList();
        if (goodsInfoList != null) {
            Collections.sort(goodsInfoList, new Comparator<GoodsInfo>() {
                @Override
                public int compare(GoodsInfo info1, GoodsInfo info2) {
                    return info1.getOrder() - info2.getOrder();
                }
            });

            planListLiveData.setData(goodsInfoList);
        }
    }

    public void loadPaymentMethods() {
        // init runs before the tag lookups below read the cache.
        PayTagCache.init();

        List<String> alipayTags = PayTagCache.getTags("alipay");
        alipayMethods.setData(alipayTags);

        List<String> wxTags = PayTagCache.getTags("wx");
        wxMethods.setData(wxTags);
    }

    /**
     * A null bundle leaves defaultGoodsId as it was.
     */
    public void initFromBundle(Bundle args) {
        if (args != null) {
            defaultGoodsId = args.getString("vip_renew_default_goods_id");
            Log.i("MembershipDomestic", "[init] goods id: " + getDefaultGoodsId());
        }
    }

    public VipUserInfo buildUserInfo() {
        VipUserInfo userInfo = new VipUserInfo();
        userInfo.setStatusText(getVipStatusSpannable());
        userInfo.setVip(IapStateAccess.getVipState().isVip());
        LoginUserInfo loginUserInfo = UserServiceProxy.getUserInfo();
        // With no logged-in user the nickname is always the not-logged-in string.
        userInfo.setNickname(loginUserInfo == null ? getApplication().getString(AppStringIds.strNotLogin) : loginUserInfo.nickname);
        return userInfo;
    }
}
