package com.selvanex.teldedex.module.iap.business.vipfunc;

import android.app.Activity;
import android.text.TextUtils;

import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.template.TemplateIds;
import com.selvanex.teldedex.module.iap.business.vip.VipItemHelper;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Checks whether the premium functions (feature codes) and templates (hex ttids) a project uses
 * are usable: each must be free or granted by the user's purchases. When all are, the runnable
 * runs; otherwise the renew page opens for them. The callback hears the answer either way.
 */
public final class VipFuncChecker {
    private VipFuncChecker() {
    }

    /** Whether the function states have been fetched. */
    public static boolean isItemReady() {
        return VipFuncStatusCache.isLoaded();
    }

    public static Single<Boolean> check(final Activity activity, final List<Integer> functionIds, final List<String> ttids,
                                        final Runnable runnable, final VipFuncPrompt.Callback callback) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return isUnlocked(functionIds, ttids);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean unlocked) {
                if (unlocked) {
                    if (runnable != null) {
                        runnable.run();
                    }
                } else if (activity != null && !activity.isFinishing()) {
                    IapManager3.getInstance().openRenewForFunctions(activity, functionIds, ttids, "vip function", -1);
                }
                if (callback != null) {
                    callback.onResult(unlocked);
                }
            }
        });
    }

    public static boolean isUnlocked(List<Integer> functionIds, List<String> ttids) {
        if (functionIds != null) {
            for (Integer code : functionIds) {
                String productId = VipItemHelper.getTemplateId(code);
                // The watermark alone is no VIP use, as in the editor's VIP state and the export's own
                // list of codes in use.
                if (TextUtils.isEmpty(productId) || functionIds.size() == 1 && code == IapProduct.VIP_WATERMARK.code) {
                    continue;
                }
                // Type 1 (and an unlisted id) is the VIP type, which the function lists badge as VIP.
                if (VipFuncStatusCache.isFreeOrUnlisted(productId)
                        && !IapStateAccess.getVipState().isGoodsValid(productId)) {
                    return false;
                }
            }
        }
        if (ttids != null) {
            for (String ttid : ttids) {
                long id = TemplateIds.ttidHexStrToLong(ttid);
                if (id != -1 && IapManager3.getInstance().isTemplateIdLocked(id)) {
                    return false;
                }
            }
        }
        return true;
    }
}
