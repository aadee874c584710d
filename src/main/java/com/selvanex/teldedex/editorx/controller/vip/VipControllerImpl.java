/*
 * Keeps a bottom purchase bar and an in-trial view in step with the paid features an engine
 * project uses, and starts purchase flows for them. bindProject, attachTitle and onEngineResult
 * all lead into refreshVipState. For non-VIP users, refreshVipState recomputes the used products,
 * shows a toast for each newly added one, and picks a key-frame or theme category whose from name
 * and id the purchase button later sends. The bar's visibility depends on both trialEnabled and
 * hasVipItems, so setTrialEnabled and refreshVipState each re-evaluate it. Purchases launched with
 * request code 888 or 999 are answered through handleResult.
 */
package com.selvanex.teldedex.editorx.controller.vip;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.editorx.EditorXConfig;
import com.selvanex.teldedex.editorx.cache.ControllerCache;
import com.selvanex.teldedex.editorx.cache.ModuleType;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.effect.EffectBoard;
import com.selvanex.teldedex.editorx.board.subtitle.ThemeBoardTab;
import com.selvanex.teldedex.editorx.controller.GbModelController;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.iap.VipFeatureUtils;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.module.iap.business.purchase.PurchaseRequest;
import com.selvanex.teldedex.module.iap.business.vip.VipItemHelper;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPosCommand;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppStringIds;
import unnamed.ViewIds;

public class VipControllerImpl implements VipController {

    /**
     * Set through setTrialEnabled; together with hasVipItems it decides whether the bottom bar
     * shows.
     */
    private boolean trialEnabled = false;
    /**
     * Becomes true in attachTitle; until then onEngineResult refreshes only once 8 seconds have
     * passed since construction.
     */
    private boolean loaded = false;
    private HoverCallback titleController;

    private FragmentActivity activity;

    private InTrialView trialView;
    private View trialContainer;
    private View confirmView; //取消
    private View purchaseView; //购买
    EngineProject project;

    /**
     * True only when the last refresh found a key-frame or theme product; vipFrom and vipId then
     * hold that category's from name and product id, and otherwise empty strings.
     */
    private boolean hasVipItems = false;
    private String vipFrom = "";
    private String vipId = "";
    /**
     * Products the project used at the last refresh; the next refresh compares against it to find
     * new ones, and the cancel button walks it to run stored callbacks.
     */
    private ArrayList<IapProduct> vipList = new ArrayList();
    /**
     * Filled by purchase(), one callback per product; registering the same product again replaces
     * the earlier callback.
     */
    private Map<IapProduct, CompletionCallback> actionMap = new HashMap<>();
    private ResultListener resultCallback;
    private ArrayList<IapProduct> pendingProducts;

    /**
     * Stored by purchaseProduct and passed on unchanged by showLink, so showLink reuses whatever
     * the last purchaseProduct call collected.
     */
    private List<Integer> vipCodes;
    private List<String> vipItemIds;

    /**
     * Set only when the object is created, so it measures time since construction, not since any
     * load.
     */
    private long lastLoadTime = System.currentTimeMillis();

    private void updateTrialVisibility() {
        // The bar needs both the trial switch and a key-frame or theme product; GONE also removes
        // it from layout.
        boolean visible = (trialEnabled && hasVipItems);
        trialContainer.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * Views are looked up in the activity's current layout, so the content view must already be
     * set before construction.
     */
    public VipControllerImpl(FragmentActivity activity) {
        this.activity = activity;

        trialView = activity.findViewById(ViewIds.try2Id);

        trialContainer = activity.findViewById(ViewIds.llVipBottom);
        confirmView = activity.findViewById(ViewIds.tvVipBottomCancelId);
        purchaseView = activity.findViewById(ViewIds.flVipBottomSureId);

        purchaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseProduct(vipFrom, vipId);
            }
        });
        // The cancel button runs the callback registered for each product in vipList; products
        // without a registered callback are skipped.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (IapProduct product : vipList) {
                    CompletionCallback callback = actionMap.get(product);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            }
        });

        // Style 0, 1 and 2 select Gray, Gold and Title; any other value leaves the view's type as
        // it was.
        switch (EditorXConfig.getInstance().getTrialStyle()){
            case 0:
                trialView.setTrialType(TrialType.Gray);
                break;
            case 1:
                trialView.setTrialType(TrialType.Gold);
                break;
            case 2:
                trialView.setTrialType(TrialType.Title);
                break;
            default:
                break;
        }

        // A trial action ignores rapid repeat taps, then gathers every used product code with its
        // item ids and opens a purchase request tagged with the style, e.g. "InTrialView1" for
        // style 1.
        trialView.setListener(new InTrialView.TrialListener() {
            @Override
            public void onAction() {

                if (ClickGuard.isFastDoubleClick()) {
                    return;
                }
                List<IapProduct> usedTypes = VipFeatureUtils.getUsedVipTypes(project);
                List<String> itemIds = new ArrayList<>();
                List<Integer> codes = new ArrayList<>(usedTypes.size());
                for (IapProduct product : usedTypes) {
                    itemIds.addAll(VipFeatureUtils.getUsedTtidHexes(project, product.code));
                    codes.add(product.code);
                }

                FragmentActivity activity = VipControllerImpl.this.activity;

                int trialType = EditorXConfig.getInstance().getTrialStyle();
                new PurchaseRequest(activity, codes, itemIds, "InTrialView"+trialType).build().show();
            }
        });
    }

    /**
     * bindProject and attachTitle do not store their project; only this setter supplies the
     * project read by the trial action and purchaseProduct.
     */
    public void setProject(EngineProject project){
        this.project = project;
    }

    /**
     * Maps the from name to a category (item type -1 when no category matches), records the item
     * title, and collects used codes and item ids into the fields showLink reuses. It then
     * launches with request code 888, which handleResult answers with only a toast.
     */
    public void purchaseProduct(String from, final String itemId) {
        final VipItemHelper.ItemInfo2 vipInfo = VipItemHelper.buildItemBasic(activity, codeOf(TemplateCategory.fromName(from)));
        EventState.setItemType(TemplateCategory.fromName(from) != null ? TemplateCategory.fromName(from).getCode() : -1);
        if (vipInfo != null) {
            EventState.currentTitle = vipInfo.title;
        }
        vipCodes = VipFeatureUtils.getUsedVipCodes(project, true);
        vipItemIds = new ArrayList<>();
        for (Integer code : vipCodes) {
            vipItemIds.addAll(VipFeatureUtils.getUsedTtidHexes(project, code));
        }

        IapManager3.getInstance().launchPurchase(activity, vipCodes , vipItemIds, from, 888);
    }

    /** The category's feature code, or null when the name is no category's. */
    private static Integer codeOf(TemplateCategory category) {
        return category == null ? null : category.getCode();
    }

    /**
     * Hiding uses INVISIBLE, so the trial view keeps its layout space, unlike the bottom bar.
     */
    private void setTrialVisible(boolean visible) {
        Log.d("IVip2Impl", "[setTrialVisible] " + visible);
        // Notify only when the trial view turns visible from a hidden state
        if (visible && trialView.getVisibility() != View.VISIBLE) {
            TrialViewEvents.onShown();
        }
        trialView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void handleBoard(BoardController2 boardController2) {
        boardController2.dispatch(BoardType.THEME, null, ThemeBoardTab.BOARD_CHANGE_TOKEN);
    }

    /**
     * Returns false when the country is CN, the draft check is off, no model controller or intent
     * info exists, or the skip flag is set. Each of those paths also clears the skip flag and
     * reason, so one set flag suppresses only a single check.
     */
    private boolean isDraftProjectActive() {
        GbModelController modelController = ControllerCache.getController(ModuleType.GB_MODEL ,  GbModelController.class);
        boolean isCN = IapModule.getInstance().getCountryCode().equalsIgnoreCase("CN");
        if (isCN
                || !AppConfig.getInstance().isDraftVipCheckEnabled()
                || modelController == null
                || modelController.getIntentInfo() == null
                || ScreenMetrics.draftCheckSkipped) {
            ScreenMetrics.draftCheckSkipped = false;
            ScreenMetrics.draftCheckSkipReason = "";
            return false;
        }
        return modelController.getIntentInfo().isDraftProject;
    }

    @Override
    public void removeBoard(BoardController2 boardController2) {
        boardController2.dispatch(BoardType.EFFECT, null, EffectBoard.REFRESH_TOKEN);
    }

    @Override
    public void bindProject(EngineProject project) {
        refreshVipState(project, null);
    }

    /**
     * A null project is a no-op, and a task that is an EffectPosCommand is ignored; only a null or
     * other task leads to a refresh.
     */
    private void refreshVipState(EngineProject project, BaseTask task) {
        if (project == null) {
            return;
        }
        if ((task == null ? false : !isNotPosCommand(task))) {
            return;
        }

        // For VIP users the else branch hides the trial view and clears hasVipItems.
        if (!com.selvanex.teldedex.module.iap.IapManager.getInstance().isVip()) {
            ArrayList<IapProduct> hasVipThemeList = VipFeatureUtils.getUsedVipTypes(project);

            filterWatermarkProducts(hasVipThemeList, task);

            // New products are those absent from the previous list, e.g. previous [VIP_THEME] and
            // now [VIP_THEME, VIP_KEY_FRAME] give [VIP_KEY_FRAME], so one toast shows.
            ArrayList<IapProduct> newAddList = new ArrayList<>();
            for (IapProduct item : hasVipThemeList) {
                if (!vipList.contains(item)) {
                    newAddList.add(item);
                }
            }
            // Replaced even when empty, so a product that is removed and later added again counts
            // as new once more.
            vipList = hasVipThemeList;

            if (hasVipThemeList.size() != 0) {

                if (newAddList.size() > 0) {

                    for (IapProduct item : newAddList) {

                        // The duration-limit product shows the export limit tip, formatted with
                        // "5".
                        if (item == IapProduct.VIP_DURATION_LIMIT) {
                            IapManager3.getInstance().showToast(activity, activity.getString(AppStringIds.strExportTipLimit, new Object[]{"5"}));
                        }

                        if (item != IapProduct.VIP_DURATION_LIMIT) {
                            // The template or default message is chosen from the first new
                            // product's type, whichever item the loop is on.
                            IapManager3.getInstance().showToast(activity, activity.getString(IapManager3.getInstance().isTypeTwo(VipItemHelper.getTemplateId(newAddList.get(0).code)) ? AppStringIds.vipTipTemplate : AppStringIds.vipTipDefault));
                        }
                    }

                    // The trial view is shown only when something new appeared; if the products
                    // are unchanged, its visibility stays as it was.
                    setTrialVisible(true);
                }

                // When purchasing is unavailable this returns before updateTrialVisibility, and
                // hasVipItems, vipFrom and vipId keep their earlier values.
                if (!IapManager3.getInstance().isAvailable()) {
                    return;
                }

                // The first key-frame or theme product in list order wins, e.g. [VIP_THEME,
                // VIP_KEY_FRAME] selects the theme category.
                hasVipItems = false;
                for (IapProduct type: vipList) {
                    TemplateCategory category = null;
                    if (type == IapProduct.VIP_KEY_FRAME) {
                        category = TemplateCategory.keyFrame;
                    } else if (type == IapProduct.VIP_THEME) {
                        category = TemplateCategory.theme;
                    }

                    if (category != null) {
                        hasVipItems = true;
                        vipFrom = category.getFrom();
                        vipId = category.getProductInfo().getId();
                        break;
                    }
                }

                if (!hasVipItems) {
                    vipFrom = "";
                    vipId = "";
                }
            } else {
                setTrialVisible(false);
                hasVipItems = false;
            }
        } else {
            setTrialVisible(false);
            hasVipItems = false;
        }

        updateTrialVisibility();
    }

    /**
     * Returns false only for EffectPosCommand tasks.
     */
    private boolean isNotPosCommand(BaseTask task) {
        if (task instanceof EffectPosCommand) {
            return false;
        }
        return true;
    }

    /**
     * Stores the title callback, enables refresh on every engine result, and refreshes now. When
     * needExit is set and a draft project still uses paid products, it opens a purchase request
     * tagged "draftIn", built from getUsedVipIds codes and their item ids.
     */
    @Override
    public void attachTitle(EngineProject project, HoverCallback titleController, boolean needExit) {
        this.titleController = titleController;
        loaded = true;

        refreshVipState(project, null);

        if(needExit){
            if(isDraftProjectActive() && vipList.size() > 0){
                List<Integer> useCodes = VipFeatureUtils.getUsedVipCodes(project, true);
                if(useCodes.size() > 0){
                    List<String> draftEnterItemIds = new ArrayList<>();
                    List<Integer> draftEnterCodes = VipFeatureUtils.getUsedVipIds(project);
                    for (Integer code : draftEnterCodes) {
                        draftEnterItemIds.addAll(VipFeatureUtils.getUsedTtidHexes(project, code));
                    }

                    new PurchaseRequest(activity, draftEnterCodes , draftEnterItemIds, "draftIn").build().show();
                }
            }
        }
    }

    @Override
    public void onEngineResult(EngineProject project, BaseTask task) {
        // Before attachTitle, results within the first 8000 ms after construction are dropped;
        // after that, or once loaded, every result refreshes.
        if(loaded || (System.currentTimeMillis() - lastLoadTime) > 8000) {
            refreshVipState(project, task);
        }
    }

    @Override
    public void showLink(String name, String source){
        purchaseWithItems(name, vipCodes, vipItemIds);
    }

    @Override
    public boolean hasPurchased(IapProduct... products) {
        return false;
    }

    @Override
    public boolean checkPurchase(Context context, ResultListener listener, final IapProduct... products) {
        return false;
    }


    @Override
    public void setTrialEnabled(boolean value) {
        this.trialEnabled = value;


        updateTrialVisibility();
    }

    /**
     * Reports the user's VIP status.
     */
    @Override
    public boolean isTrialActive() {
        return com.selvanex.teldedex.module.iap.IapManager.getInstance().isVip();
    }

    /**
     * Only stores the callback; the cancel button is what runs it.
     */
    @Override
    public void purchase(IapProduct from, CompletionCallback callback) {
        actionMap.put(from, callback);
    }

    /**
     * Code 888 shows a toast only. Code 999 also reports VIP status and the pending products to
     * the listener, substituting an empty list when none exist. The toast is skipped for a null or
     * empty name. Other codes return false so the caller can handle them.
     */
    public boolean handleResult(int requestCode, String productName) {
        switch (requestCode) {
            case 888:
                if (!TextUtils.isEmpty(productName)) {
                    ToastUtils.show(activity, activity.getString(AppStringIds.xiaoying_str_vip_apply_one, new Object[]{productName}), 1);
                }
                return true;
            case 999:
                if (!TextUtils.isEmpty(productName)) {
                    ToastUtils.show(activity, activity.getString(AppStringIds.xiaoying_str_vip_apply_one, new Object[]{productName}), 1);
                }
                if (resultCallback != null) {
                    if (pendingProducts == null) {
                        pendingProducts = new ArrayList<>();
                    }
                    resultCallback.onResult(com.selvanex.teldedex.module.iap.IapManager.getInstance().isVip(), pendingProducts);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Works like purchaseProduct but uses the given codes and items and request code 999, so
     * handleResult also notifies the result listener.
     */
    public void purchaseWithItems(String category, final List<Integer> codes, final List<String> items) {
        final VipItemHelper.ItemInfo2 vipInfo = VipItemHelper.buildItemBasic(this.activity, codeOf(TemplateCategory.fromName(category)));
        EventState.setItemType(TemplateCategory.fromName(category) != null ? TemplateCategory.fromName(category).getCode() : -1);
        if (vipInfo != null) {
            EventState.currentTitle = vipInfo.title;
        }
        IapManager3.getInstance().launchPurchase(activity, codes, items, category, 999);
    }

    /**
     * When the only used product is the watermark, the list is emptied unless the task is an
     * EffectDeleteAction; a null task also empties it. Lists with other products stay untouched.
     */
    private void filterWatermarkProducts(ArrayList<IapProduct> allUsedProducts, BaseTask task) {
        if(allUsedProducts != null && allUsedProducts.size() == 1 && allUsedProducts.get(0) == IapProduct.VIP_WATERMARK) {
            if(!(task instanceof EffectDeleteAction)) {
                allUsedProducts.clear();
            }
        }
    }
}
