/*
 * Runs a VIP purchase screen: an endlessly repeating horizontal list of feature cards, and a pay
 * button whose text and enabled state follow the selected goods, beside restore, support and close
 * buttons. onViewCreated builds the cards from EventState.itemType, sets up the list and its
 * initial scroll, then loads goods ids and goods; refreshGoodsView picks selectedGoods and redraws
 * the button. A pay click passes through handlePermanentVipClick to purchaseGoods, whose callback
 * tracks the outcome and picks a success, retention or retry dialog. purchaseInProgress and
 * vipChanged are shared between that callback and the retention dialog, and the presenter runs
 * restores.
 */
package com.selvanex.teldedex.module.iap.business.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.config.ConfigFlags;
import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.SubGoodsGroupMgr;
import com.selvanex.teldedex.module.iap.VipGoodsConfig;
import com.selvanex.teldedex.module.iap.business.event.EventConstants;
import com.selvanex.teldedex.module.iap.business.event.EventState;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.business.vip.VipItemHelper;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsListCallback;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsRepository;
import com.selvanex.teldedex.module.iap.business.home.pricing.PriceTextHelper;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.business.vip.VipManager;
import com.selvanex.teldedex.module.iap.business.vip.dialog.VipDialog;
import com.selvanex.teldedex.module.iap.dialog.PayCancelDialog;
import com.selvanex.teldedex.module.iap.dialog.VipPayFailedDialog;
import com.selvanex.teldedex.module.iap.dialog.VipPaySuccessDialog;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.utils.PriceFormatter;
import com.selvanex.teldedex.module.widget.autopoll.AutoPollHelper;
import com.selvanex.teldedex.module.widget.autopoll.AutoPollRecyclerView;
import com.selvanex.teldedex.router.app.AppServiceProxy;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.teldedex.xyui.RoundedTextView;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;
import com.selvanex.teldedex.xyui.aexport.ExportBottomDialog;
import com.selvanex.teldedex.xyui.aexport.MessageDialog;
import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppStringIds;
import unnamed.ClickBinder;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class VipHomeFragment3 extends Fragment implements HomePresenter.HomeView {
    private AutoPollRecyclerView recyclerView;
    private TextView payButton;
    private AutoPollHelper autoPollHelper;
    private TextView supportButton;
    private VipDialog vipDialog;
    private TextView priceDescriptionView;
    /**
     * Cards shown by FunctionAdapter, filled by buildFunctionList, which appends without clearing.
     * The adapter binds position % size, so the list must be non-empty before any bind, since an
     * int modulo by zero throws.
     */
    private List<FunctionItem> functionItems = new ArrayList<>();
    private TextView restoreButton;
    private RoundedTextView toastView;
    /**
     * Becomes true only in showPurchaseDialog, just before the retention dialog is shown. The pay
     * callback tracks a result only while this is true and vipChanged is false, and opens the
     * retention dialog on a cancel only while this is still false, so that dialog appears at most
     * once per fragment.
     */
    private boolean purchaseInProgress = false;
    /**
     * Once true it stops result tracking in the pay callback, and nothing here sets it back to
     * false. It is set by the first tracked result, by showPurchaseDialog when the user is already
     * VIP, and when the retention dialog hides without its purchase action.
     */
    private boolean vipChanged = false;
    private ImageView closeButton;
    /**
     * Goods offered on this page. loadGoodsList seeds it from the repository cache and
     * setGoodsList replaces its contents; each change is followed by refreshGoodsView.
     */
    private List<com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem> goodsList = new ArrayList<>();
    private View scrollClauseView;
    /**
     * Shared reference to VipGoodsConfig.goodsIds, null until loadGoodsIds runs. refreshGoodsView
     * calls contains on it whenever goodsList is non-empty, so loadGoodsIds has to run before the
     * first loadGoodsList.
     */
    private List<String> goodsIds;
    /**
     * Built with this fragment as its HomeView; started in onViewCreated and released in
     * onDestroy.
     */
    private HomePresenter presenter = new HomePresenter(this);
    /**
     * Goods the pay button buys. It stays null until refreshGoodsView sees a non-empty list, so
     * pay clicks do nothing before then. Once set, a later refresh replaces it only with a
     * recommended item whose id is in goodsIds.
     */
    private com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem selectedGoods = null;

    /**
     * Static accessor used by RecyclerScrollTask and by the delayed start runnable to reach the
     * list.
     */
    public static AutoPollRecyclerView getRecyclerView(VipHomeFragment3 fragment) {
        return fragment.recyclerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds2.iap_vip_frgment_home_new_c, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventState.itemType = -1;
        presenter.onDestroy();
    }

    /**
     * Set-up order matters: views are looked up first, and the cards are built before the adapter
     * is attached. loadGoodsIds runs before loadGoodsList because refreshGoodsView reads goodsIds,
     * and click listeners are bound last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
        recyclerView = view.findViewById(ViewIds.autoRecyclerView);
        payButton = view.findViewById(ViewIds.tv_pay);
        restoreButton = view.findViewById(ViewIds.tv_restore);
        supportButton = view.findViewById(ViewIds.tv_support);
        closeButton = view.findViewById(ViewIds.ivClose);
        priceDescriptionView = view.findViewById(ViewIds.tv_vip_description);
        toastView = view.findViewById(ViewIds.rtToast);
        scrollClauseView = view.findViewById(ViewIds.scrollView_clause);
        // On the channel IapModule flags here, the subscription tip text is swapped for a
        // different terms string.
        if (IapModule.getInstance().isVivoOrOppoChannel()) {
            TextView textView = view.findViewById(ViewIds.text_sub_tip);
            textView.setText(AppStringIds.xiaoying_str_subscription_terms_huawei);
        }
        // Used only for the screen width in the initial-scroll arithmetic below.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // EventState.itemType decides the card order in buildFunctionList and whether an initial
        // scroll is posted; -1 gives the default order and no scroll.
        int currentIndex = EventState.itemType;
        buildFunctionList(currentIndex);

        loadGoodsIds();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // FunctionAdapter reports Integer.MAX_VALUE items and wraps positions, so the list appears
        // endless.
        FunctionAdapter functionAdapter = new FunctionAdapter(getContext());
        recyclerView.setAdapter(functionAdapter);
        recyclerView.addItemDecoration(new ItemSpaceDecoration());
        autoPollHelper = new AutoPollHelper();
        autoPollHelper.attach(recyclerView);

        // Worked case, if dpIntToPx gives 3 px per dp on a 1080 px wide screen: leftOffset = 540 -
        // 153 = 387, item width 621 px, and for index 5 the extra offset is 306 * (5 - 3) = 612.
        // RecyclerScrollTask then scrolls 621 - 387 + 612 = 846 px. Indices below 3 add no extra
        // offset.
        if (currentIndex != -1) {
            int screenWidthHalf = display.getWidth() / 2;
            int offset = DisplayUtils.dpIntToPx(51);
            int selectedItemWidth = DisplayUtils.dpIntToPx(207);
            int offset1 = 0;
            if (currentIndex >= 3) {
                offset1 = DisplayUtils.dpIntToPx(102) * (currentIndex - 3);
            }
            // Posted rather than run directly, so the scroll happens after the list has been laid
            // out.
            recyclerView.post(new RecyclerScrollTask(this, selectedItemWidth, screenWidthHalf - offset, offset1));
        }
        // start() is called on the list 3000 ms after set-up, well after the posted initial scroll
        // has run on the same queue.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                VipHomeFragment3.getRecyclerView(VipHomeFragment3.this).start();
            }
        }, 3000);
        // Shows cached goods right away and requests fresh ones; see loadGoodsList.
        loadGoodsList();
        bindClickListeners();
    }

    /**
     * Requests goods again only while goodsList is still empty; otherwise loadGoodsList just
     * re-runs refreshGoodsView on the current list.
     */
    @Override
    public void onGoodsLoaded() {
        loadGoodsList();
    }

    /**
     * Once super.getContext() is null, for example after detach, adapter and dialog code calling
     * getContext() gets the module's Context instead.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return IapModule.getInstance().getContext();
        }
        return super.getContext();
    }

    /**
     * 恢复购买按钮点击
     */
    private void onSubscribeClick() {
        if (!IapModule.getInstance().checkNetwork(true)) {
            ToastUtils.show(getContext(), AppStringIds.iap_str_network_unavailable, 1);
            return;
        }
        if (IapModule.getInstance().isInChina()) {
            if (!UserServiceProxy.isLogin()) {
                IapModule.getInstance().startBindAccount();
            }
            presenter.restorePurchase();
        } else {
            EventTracker.track("\u8ba2\u9605\u9875",
                    EventConstants.SOURCE_VIP_PAGE);
            IapModule.getInstance().showRestoreDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.restorePurchase();
                }
            });
        }
    }

    /**
     * Pay starts handlePermanentVipClick, restore goes through ClickBinder to onSubscribeClick,
     * close finishes the host activity, and support opens a web page.
     */
    private void bindClickListeners() {
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handlePermanentVipClick();
            }
        });
        // ClickBinder hands over the clicked object, which the handler casts back to a View before
        // running onSubscribeClick.
        ClickBinder.bind(new ClickBinder.ClickHandler() {
            @Override
            public void onViewClick(Object o) {
                onClick((View) o);
            }

            public void onClick(View view) {
                onSubscribeClick();
            }
        }, restoreButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = "https://support.example";
                // The support address is resolved through lookupAppValue, and the result is opened
                // together with the subscription description string.
                String url = IapModule.getInstance().lookupAppValue(str);
                IapModule.getInstance().openWebPage(getActivity(),
                        url, getResources().getString(AppStringIds.xiaoying_str_vip_subscription_desc));
            }
        });
    }

    /**
     * One card in the feature list: a drawable resource id and its title.
     */
    public class FunctionItem {
        public int iconId;
        public String title;

        public FunctionItem(int icon, String txt) {
            iconId = icon;
            title = txt;
        }
    }

    /**
     * Appends 14 cards. Every branch uses the same cyclic order, only rotated: type 1 starts with
     * v13 then v16, type 2 starts with v16 and ends with v13, and any other type, including -1,
     * starts with v1 and ends with v13 then v16. Most titles come from VipItemHelper entries
     * selected by the numbers passed in.
     */
    private void buildFunctionList(int type) {

        if (type == 1) {
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v13, VipItemHelper.buildItemBasic(getActivity(), 4).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v16, getString(AppStringIds.iap_vip_function_more_title)));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v1, VipItemHelper.buildItemBasic(getActivity(), 21).title));
            // In all three branches, the v2 slot and the v4 slot each take one of two
            // VipItemHelper entries, depending on the device support flags.
            if (IapModule.getInstance().isHighResSupport()) {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 15).title));
            } else {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 14).title));
            }
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v3, VipItemHelper.buildItemBasic(getActivity(), 10).title));
            if (IapModule.getInstance().isHD4KSupport()) {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 17).title));
            } else {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 16).title));
            }

            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v5, getString(AppStringIds.iap_strings_4)));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v6, VipItemHelper.buildItemBasic(getActivity(), 8).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v7, VipItemHelper.buildItemBasic(getActivity(), 11).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v8, VipItemHelper.buildItemBasic(getActivity(), 9).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v9, VipItemHelper.buildItemBasic(getActivity(), 13).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v10, VipItemHelper.buildItemBasic(getActivity(), 12).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v11, VipItemHelper.buildItemBasic(getActivity(), 5).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v12, "VIP\u7d20\u6750"));
        } else if (type == 2) {
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v16, getString(AppStringIds.iap_vip_function_more_title)));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v1, VipItemHelper.buildItemBasic(getActivity(), 21).title));
            if (IapModule.getInstance().isHighResSupport()) {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 15).title));
            } else {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 14).title));
            }
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v3, VipItemHelper.buildItemBasic(getActivity(), 10).title));
            if (IapModule.getInstance().isHD4KSupport()) {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 17).title));
            } else {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 16).title));
            }

            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v5, getString(AppStringIds.iap_strings_4)));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v6, VipItemHelper.buildItemBasic(getActivity(), 8).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v7, VipItemHelper.buildItemBasic(getActivity(), 11).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v8, VipItemHelper.buildItemBasic(getActivity(), 9).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v9, VipItemHelper.buildItemBasic(getActivity(), 13).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v10, VipItemHelper.buildItemBasic(getActivity(), 12).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v11, VipItemHelper.buildItemBasic(getActivity(), 5).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v12, "VIP\u7d20\u6750"));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v13, VipItemHelper.buildItemBasic(getActivity(), 4).title));
        } else {
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v1, VipItemHelper.buildItemBasic(getActivity(), 21).title));
            if (IapModule.getInstance().isHighResSupport()) {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 15).title));
            } else {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v2, VipItemHelper.buildItemBasic(getActivity(), 14).title));
            }
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v3, VipItemHelper.buildItemBasic(getActivity(), 10).title));
            if (IapModule.getInstance().isHD4KSupport()) {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 17).title));
            } else {
                functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v4, VipItemHelper.buildItemBasic(getActivity(), 16).title));
            }

            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v5, getString(AppStringIds.iap_strings_4)));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v6, VipItemHelper.buildItemBasic(getActivity(), 8).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v7, VipItemHelper.buildItemBasic(getActivity(), 11).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v8, VipItemHelper.buildItemBasic(getActivity(), 9).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v9, VipItemHelper.buildItemBasic(getActivity(), 13).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v10, VipItemHelper.buildItemBasic(getActivity(), 12).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v11, VipItemHelper.buildItemBasic(getActivity(), 5).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v12, "VIP\u7d20\u6750"));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v13, VipItemHelper.buildItemBasic(getActivity(), 4).title));
            functionItems.add(new FunctionItem(EditorDrawableIds.iap_vip_function_v16, getString(AppStringIds.iap_vip_function_more_title)));
        }
    }

    /**
     * Binds position % functionItems.size(). With 14 cards, position 30 shows card 2, so the
     * sequence repeats as the user scrolls.
     */
    public class FunctionAdapter extends RecyclerView.Adapter {
        private Context mContext;

        public void bindItem(FunctionViewHolder holder, int position) {
            holder.iconView.setImageResource(functionItems.get(position % functionItems.size()).iconId);
            holder.textView.setText(functionItems.get(position % functionItems.size()).title);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ori) {
            return createItemHolder(parent, ori);
        }

        public FunctionViewHolder createItemHolder(ViewGroup parent, int ori) {
            View itemView = LayoutInflater.from(mContext).inflate(LayoutIds2.iap_vip_fun_list_item, parent, false);
            return new FunctionViewHolder(itemView);
        }

        public FunctionAdapter(Context c) {
            mContext = c;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((FunctionViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // A practically endless count, paired with the modulo in bindItem, makes the list wrap
            // around.
            return Integer.MAX_VALUE;
        }

    }

    /**
     * Holds the icon and name views, looked up once per inflated row.
     */
    public class FunctionViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView textView;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.ivFunctionIcon);
            textView = itemView.findViewById(ViewIds.tvFunctionNameId);
        }
    }

    // RecyclerView.ItemDecoration
    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel values are converted once: 15 dp to the left of adapter position 0 and 12 dp to
         * the left of every other card, e.g. 45 px and 36 px at 3 px per dp.
         */
        int firstItemSpacing = 0;
        int itemSpacing = 0;

        public ItemSpaceDecoration() {
            firstItemSpacing = (int) DisplayUtils.dpToPxFloat(15f);
            itemSpacing = (int) DisplayUtils.dpToPxFloat(12f);
        }

        @Override
        public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(out, view, parent, state);

            // Only the very first card gets the wider gap. A view with no adapter position (-1)
            // falls into the 12 dp case.
            if (parent.getChildAdapterPosition(view) == 0) {
                out.left = firstItemSpacing;
            } else {
                out.left = itemSpacing;
            }
        }
    }

    /**
     * Checks run in order. A result other than 1 shows an error toast; otherwise a current VIP
     * gets the status-updated toast, and then a gold VIP gets the gold-verify toast. Each toast
     * hides after 1000 ms. Any other result of 1 opens a VipDialog.
     */
    public void showRestoreResult(Activity activity, int result, String from) {
        if (result != 1) {
            Drawable drawable = getResources().getDrawable(EditorDrawableIds.iap_vip_toast_bg_hint_error);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size before it is placed in the top slot.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toastView.setCompoundDrawables(null, drawable, null, null);
            toastView.setVisibility(View.VISIBLE);
            toastView.setText(getString(AppStringIds.iap_vip_restore_empty_vip_info));
            toastView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toastView.setVisibility(View.GONE);
                }
            }, 1000L);
            return;
        }
        if (IapStateAccess.getVipState().isVip()) {
            toastView.setVisibility(View.VISIBLE);
            toastView.setText(getString(AppStringIds.xiaoying_str_vip_status_update));
            toastView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toastView.setVisibility(View.GONE);
                }
            }, 1000L);
            return;
        }
        if (VipManager.isGoldVip(activity)) {
            toastView.setVisibility(View.VISIBLE);
            toastView.setText(getString(AppStringIds.xiaoying_str_vip_restore_verify_gold));
            toastView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toastView.setVisibility(View.GONE);
                }
            }, 1000L);
            return;
        }
        // One dialog at a time: it is reused while open, and dismissal releases it and clears the
        // field, so the next call builds a new one.
        if (vipDialog == null) {
            vipDialog = new VipDialog(activity, from);
            vipDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    vipDialog.release();
                    vipDialog = null;
                }
            });
        }
        if (vipDialog.isShowing()) {
            return;
        }
        vipDialog.show();
    }

    @Override
    public void onVipStateChanged(int result) {
        refreshGoodsView();
        if (getActivity() == null) {
            return;
        }
        if (result == 1) {
            getActivity().setResult(Activity.RESULT_OK);
        }
        if (presenter != null && presenter.isRestoring()) {
            showRestoreResult(getActivity(), result, "vip page");
        }
    }

    @Override
    public void onRestoreFinished(boolean isPromotion, boolean forceRequery) {
        if (getActivity() == null) {
            return;
        }
        if (isPromotion) {
            IapModule.getInstance().showWaitingDialog(getActivity(), false);
        } else {
            IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
            if (!forceRequery && !IapManager3.getInstance().isAvailable()) {
                IapManager3.getInstance().connectBilling(getActivity());
            }
        }
    }

    /**
     * Does nothing until refreshGoodsView has chosen a goods item.
     */
    private void handlePermanentVipClick() {
        final com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem goodsInfo = selectedGoods;
        if (goodsInfo == null) {
            return;
        }

        // && binds before ||. A warning dialog therefore appears when the user has permanent VIP
        // and has not bought this goods, or when the goods counts as purchasable and a platinum
        // group is bought. In that dialog the button labelled purchase buys with showSettingTip
        // true, and the button labelled cancel has no listener.
        if (isPermanentVip() && isUnpurchasedGoods(goodsInfo.goodsId)
                || isGoodsPurchasable(goodsInfo) && this.isPlatinumSubscribed()) {
            ((MessageDialog) new MessageDialog(getContext()).buildDialog())
                    .setMessage(getContext().getString(isPermanentVip() ? AppStringIds.iap_vip_str_permanent_vip_at_present : AppStringIds.iap_vip_str_pay_then_become_vip_forever))
                    .setConfirmButton(getContext().getString(AppStringIds.iap_str_cancel), (MessageDialog.ConfirmListener) null)
                    .setCancelButton(getContext().getString(AppStringIds.iap_str_purchase), new MessageDialog.CancelListener() {
                        @Override
                        public void onClick(View view) {
                            purchaseGoods(goodsInfo, true);
                        }
                    }).showWhenReady();

        } else if (isUnpurchasedGoods(goodsInfo.goodsId) || isGoodsPurchasable(goodsInfo)) {
            // Reached without a warning. Buying goes ahead unless the goods is already bought and
            // its purchaseState is not 0.
            purchaseGoods(goodsInfo, false);
        }
    }

    private boolean isPermanentVip() {
        return IapStateAccess.getVipState().isPermanent();
    }

    /**
     * True when any of the five platinum subscription groups is recorded as purchased.
     */
    private boolean isPlatinumSubscribed() {
        return SubGoodsGroupMgr.isGroupPurchased(IapProductType.PLATINUM_MONTHLY.getId())
                || SubGoodsGroupMgr.isGroupPurchased(IapProductType.PLATINUM_YEARLY.getId())
                || SubGoodsGroupMgr.isGroupPurchased(IapProductType.PLATINUM_WEEKLY.getId())
                || SubGoodsGroupMgr.isGroupPurchased(IapProductType.PLATINUM_HALF_YEARLY.getId())
                || SubGoodsGroupMgr.isGroupPurchased(IapProductType.PLATINUM_QUARTERLY.getId());
    }

    /**
     * True only when the item's purchaseState is still 0 while VipState already reports the goods
     * as purchased.
     */
    private boolean isGoodsPurchasable(com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem goodsInfo) {
        return goodsInfo.purchaseState == 0 && !isUnpurchasedGoods(goodsInfo.goodsId);
    }

    /**
     * True when VipState has no purchase recorded for this goods id.
     */
    private boolean isUnpurchasedGoods(String goodsId) {
        return !IapStateAccess.getVipState().isGoodsPurchased(goodsId);
    }

    /**
     * Starts payment and handles the callback in order: tracking, success follow-up, then one of a
     * state update, the retention dialog or the retry dialog. A null result is tracked as fail
     * when tracking is on, and gets no further handling.
     */
    private void purchaseGoods(final com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem goodsItem,
                               final boolean showSettingTip) {
        launchPayment(goodsItem.goodsId, new PayCallback() {
            @Override
            public void onResult(PayResult result, String failedReason) {
                // Tracking happens at most once per fragment, and only after the retention dialog
                // has set purchaseInProgress. The success event also carries the currently
                // selected goods id.
                if (purchaseInProgress && !vipChanged) {
                    vipChanged = true;
                    if (result != null) {
                        if (result.isSuccess()) {
                            IapTracker.trackPurchaseResult("success", goodsItem.goodsId, getSelectedGoodsId());
                        } else if (isCancelResult(result)) {
                            IapTracker.trackPurchaseResult("cancel", goodsItem.goodsId, null);
                        } else {
                            IapTracker.trackPurchaseResult("fail", goodsItem.goodsId, null);
                        }
                    } else {
                        IapTracker.trackPurchaseResult("fail", goodsItem.goodsId, null);
                    }
                }
                if (result == null) {
                    return;
                }
                // On success, purchase data is reloaded. A direct purchase (showSettingTip false)
                // that meets the same warning condition as handlePermanentVipClick also gets the
                // cancel-subscription sheet. The success dialog follows, and it skips itself for a
                // current VIP.
                if (result.isSuccess()) {
                    IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
                    if (!showSettingTip && (isPermanentVip() && isUnpurchasedGoods(goodsItem.goodsId) || isGoodsPurchasable(goodsItem) && isPlatinumSubscribed())) {
                        showCancelSubscriptionDialog();
                    }

                    showConfirmDialog(goodsItem.goodsId);
                }

                // The branches exclude each other. A success recorded in VipState marks the item
                // purchased and redraws, a cancel opens the retention dialog only the first time,
                // and a failure opens the retry dialog. A cancel after the retention dialog has
                // been shown gets no dialog.
                if (!isUnpurchasedGoods(goodsItem.goodsId) && result.isSuccess()) {
                    goodsItem.purchaseState = 1;
                    refreshGoodsView();
                } else if (!purchaseInProgress && isCancelResult(result)) {
                    showPurchaseDialog(goodsItem.goodsId);
                } else if (isFailedResult(result)) {
                    showRetryDialog(goodsItem.goodsId);
                }
            }
        });
    }

    /**
     * Cancels are excluded, so a cancel code never opens the retry dialog.
     */
    private boolean isFailedResult(PayResult result) {
        return !result.isSuccess() && !isCancelResult(result);
    }

    /**
     * The cancel code depends on region: -2 in China, 1 elsewhere. A code of 1 in China therefore
     * counts as a failure.
     */
    private boolean isCancelResult(PayResult result) {
        return IapModule.getInstance().isInChina() ? result.getCode() == -2 : result.getCode() == 1;
    }

    /**
     * Skipped when the activity is gone or finishing, or when the user is already VIP.
     */
    private void showRetryDialog(final String goodsId) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (IapStateAccess.getVipState().isVip()) {
                return;
            }

            // A one-element array lets the anonymous listeners share a mutable flag. Either button
            // clears it, so Close is tracked only when the dialog hides without a button choice.
            final boolean[] needTrack = new boolean[]{true};
            new VipPayFailedDialog(getActivity(),
                    new VipPayFailedDialog.FailedDialogListener() {
                        @Override
                        public void onRetry() {
                            needTrack[0] = false;
                            IapTracker.trackPayFailDialog("Retry", goodsId);
                            // Retry restarts the flow with the current selectedGoods, which may
                            // differ from goodsId.
                            handlePermanentVipClick();
                        }

                        @Override
                        public void onCancel() {
                            needTrack[0] = false;
                            IapTracker.trackPayFailDialog("Feedback", goodsId);
                            openManageSubscription();
                        }
                    })
                    .buildDialog().setHideListener(new BaseDialog.HideCallback() {
                @Override
                public void hide() {
                    if (needTrack[0]) {
                        IapTracker.trackPayFailDialog("Close", goodsId);
                    }
                }
            }).showWhenReady();

        }
    }

    private void showConfirmDialog(final String goodsId) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (IapStateAccess.getVipState().isVip()) {
                return;
            }

            final boolean[] needTrack = new boolean[]{true};
            // With itemType -1, the plain success tip is used and Confirm only tracks. Any other
            // value uses the edit tip, and Confirm returns RESULT_OK with the feature title as
            // name and EventState.vipExport, then finishes the activity.
            String confirmStr = getString(EventState.itemType ==
                    -1 ? AppStringIds.iap_vip_pay_success_tip : AppStringIds.iap_vip_pay_success_edit_tip);
            new VipPaySuccessDialog(getActivity(), confirmStr, new VipPaySuccessDialog.SuccessDialogListener() {
                @Override
                public void onConfirm() {
                    needTrack[0] = false;
                    if (EventState.itemType == -1) {
                        IapTracker.trackPaySuccessDialog("Confirm", goodsId);
                    } else {
                        IapTracker.trackPaySuccessDialog("Edit", goodsId);
                        Intent intent = new Intent();
                        String name = EventState.itemType == -1 ? "" : VipItemHelper.buildItemBasic(getActivity(), EventState.itemType).title;
                        intent.putExtra("name", name);
                        intent.putExtra("vip_export", EventState.vipExport);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
            }).buildDialog().setHideListener(new BaseDialog.HideCallback() {
                @Override
                public void hide() {
                    if (needTrack[0]) {
                        IapTracker.trackPaySuccessDialog("Close", goodsId);
                    }
                }
            }).showWhenReady();
        }
    }

    /**
     * A current VIP skips the dialog and ends tracking via vipChanged. Otherwise
     * purchaseInProgress is set before showing, which lets the pay callback track results and
     * blocks a second retention dialog.
     */
    private void showPurchaseDialog(final String goodsId) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (IapStateAccess.getVipState().isVip()) {
                vipChanged = true;
                return;
            }

            purchaseInProgress = true;
            String tipText;
            // The tip depends on EventState.lastFrom: an empty value gives the generic tip, the
            // value more gives its own tip, and any other value is substituted into the format
            // string.
            if ("".equals(EventState.lastFrom)) {
                tipText = getString(AppStringIds.iap_vip_pay_cancel_tip);
            } else if ("more".equals(EventState.lastFrom)) {
                tipText = getString(AppStringIds.iap_vip_pay_cancel_tip_more);
            } else {
                tipText = String.format(getString(AppStringIds.iap_vip_pay_cancel_tip_format), EventState.lastFrom);
            }
            final boolean[] needTrack = new boolean[]{true};
            new PayCancelDialog(getActivity(), tipText, new PayCancelDialog.PayCancelListener() {
                @Override
                public void onCancel() {
                    // This onCancel tracks purchase and restarts the pay flow through
                    // handlePermanentVipClick, which clears needTrack so the hide listener stays
                    // silent.
                    needTrack[0] = false;
                    IapTracker.trackRetainDialog("purchase", goodsId);
                    handlePermanentVipClick();
                }
            }).buildDialog().setHideListener(new BaseDialog.HideCallback() {
                @Override
                public void hide() {
                    // Hiding without that action sets vipChanged, which ends tracking in the pay
                    // callback.
                    if (needTrack[0]) {
                        vipChanged = true;
                        IapTracker.trackRetainDialog("cancel", goodsId);
                    }
                }
            }).showWhenReady();
        }
    }

    /**
     * Pays for skuId through IapManager3 on the host activity, passing null as the third argument.
     */
    private void launchPayment(String skuId, PayCallback callback) {
        IapManager3.getInstance().pay(this.getActivity(), skuId, null, callback);
    }

    /**
     * Skipped when the activity is gone or finishing. The primary action opens the store's
     * subscription page and tracks unsubscribe; a dismissal without it tracks close.
     */
    private void showCancelSubscriptionDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            final boolean[] isClick = new boolean[]{false};
            new ExportBottomDialog(getActivity()).setTitle(getString(AppStringIds.iap_vip_cancel_subscription_title))
                    .setTertiaryText(getString(AppStringIds.xiaoying_str_vip_forever_cancel_subscription_no))
                    .setSecondaryText(getString(AppStringIds.xiaoying_str_vip_go_cancel)).setSecondaryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setPrimaryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPlaystoreAccount();
                    isClick[0] = true;
                    IapTracker.trackCancelSubscription("unsubscribe");
                }
            }).setDismissListener(new XYBottomDialog.DismissListener() {
                @Override
                public void onDismiss() {
                    if (!isClick[0]) {
                        IapTracker.trackCancelSubscription("close");
                    }
                }
            }).show();
        }
    }

    /**
     * Opens the subscription management page through an ACTION_VIEW intent. Failures, such as no
     * app handling the intent, are logged instead of thrown.
     */
    private void openPlaystoreAccount() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
        } catch (Exception e) {
            Log.e("openPlaystoreAccount", "Exception:" + e.toString());
        }
    }

    /**
     * Subscribed users get the module's dialog; everyone else is sent to feedback.
     */
    private void openManageSubscription() {
        if (IapModule.getInstance().isSubscribed()) {
            IapModule.getInstance().showDialog(getActivity());
        } else {
            IapModule.getInstance().openFeedback(getActivity());
        }
    }

    private String getSelectedGoodsId() {
        return selectedGoods == null ? null : selectedGoods.goodsId;
    }

    /**
     * Chooses selectedGoods and redraws the pay button and price description; an empty or null
     * list hides both. The choice is the first item whose id is in goodsIds and whose store goods
     * is recommended. Failing that, the earlier selection is kept, then the first item in goodsIds
     * is tried, and then the first item.
     */
    private void refreshGoodsView() {

        if (goodsList == null || goodsList.isEmpty()) {
            payButton.setVisibility(View.GONE);
            priceDescriptionView.setVisibility(View.GONE);
        } else {
            payButton.setVisibility(View.VISIBLE);
            // 优先选中推荐的商品
            for (com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem item : goodsList) {
                // Items outside goodsIds are never picked as recommended in this loop.
                if (!goodsIds.contains(item.goodsId)) {
                    continue;
                }
                // Null when the first store has no goods for this id; the item is then skipped.
                GoodsInfo goodsInfo = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(item.goodsId);
                if (goodsInfo != null && goodsInfo.isRecommended()) {
                    selectedGoods = item;
                    break;
                }
            }

            if (selectedGoods == null) {
                for (com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem item : goodsList) {
                    if (goodsIds.contains(item.goodsId)) {
                        selectedGoods = item;
                        break;
                    }
                }
            }
            if (selectedGoods == null) {
                selectedGoods = goodsList.get(0);
            }
            // For goodsType 0 items, the button only switches between purchased (disabled) and
            // purchase (enabled), based on purchaseState. The description is left as it was.
            if (selectedGoods.goodsType == 0) {
                if (selectedGoods.purchaseState == 1) {
                    payButton.setEnabled(false);
                    payButton.setText(AppStringIds.xiaoying_str_vip_purchased);
                } else {
                    payButton.setEnabled(true);
                    payButton.setText(AppStringIds.iap_str_purchase);
                }
                return;
            }

            GoodsInfo goodsInfo = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(selectedGoods.goodsId);
            // Without a GoodsInfo the button keeps its previous text and enabled state.
            if (goodsInfo == null) {
                return;
            }
            // The free-trial prefix, a comma, then the formatted store price. In plain price mode
            // this becomes the button text.
            String desc = getString(AppStringIds.xiaoying_str_free_trial_pre) + ","
                    + getString(AppStringIds.iap_vip_price_format, goodsInfo.getPrice());
            priceDescriptionView.setText(desc);
            // A subscription whose group is already purchased leaves the button disabled with its
            // current text.
            if (!SubGoodsGroupMgr.isGroupPurchased(SubGoodsGroupMgr.findGroupIdByGoodsId(goodsInfo.getId()))) {
                payButton.setEnabled(true);
                int freshPaySetting = ConfigFlags.getFreeTrialMode();
                int nonOrganic = AppServiceProxy.isNonOrganic()
                        ? 1 : 0;
                // Free-trial display is used when the mode is 1, or when it is 0 and the user is
                // non-organic. For example, mode 0 with an organic user, or mode 2, shows the
                // plain price text.
                if (!(freshPaySetting == 1
                        || (freshPaySetting == 0 && nonOrganic == 1))) {
                    showPriceText(desc);
                } else {
                    showFreeTrialPrice(goodsInfo);
                }
                // With the experiment on, the button text is overridden: purchased and disabled
                // while the goods auto-renews, continue and enabled otherwise.
                if (AppConfig.getInstance().isExperimentEnabled()) {
                    if (IapStateAccess.getVipState().isGoodsAutoRenewing(goodsInfo.getId())) {
                        payButton.setText(AppStringIds.xiaoying_str_vip_purchased);
                        payButton.setEnabled(false);
                    } else {
                        payButton.setText(AppStringIds.xiaoying_str_vip_pay_continue);
                        payButton.setEnabled(true);
                    }
                }

            } else {
                payButton.setEnabled(false);
            }
        }

    }

    /**
     * The whole description goes on the button, and the separate description view is hidden.
     */
    private void showPriceText(String subGoodsPrice) {
        payButton.setText(subGoodsPrice);
        priceDescriptionView.setVisibility(View.GONE);
    }

    /**
     * The button shows only the trial prefix. The description shows a monthly price that
     * PriceTextHelper derives from the formatted amount and the goods, wrapped in two string
     * formats.
     */
    private void showFreeTrialPrice(GoodsInfo goodsInfo) {
        payButton.setText(getString(AppStringIds.xiaoying_str_free_trial_pre));
        priceDescriptionView.setVisibility(View.VISIBLE);
        String formattedPrice = PriceTextHelper.getMonthlyPrice(
                PriceFormatter.formatPrice(goodsInfo.getPriceAmount()), goodsInfo);
        String discountPriceFormat = getString(AppStringIds.xiaoying_str_vip_home_purchase_month, formattedPrice);
        String discountPriceDesc = getString(AppStringIds.xiaoying_str_vip_month_price_tip, discountPriceFormat);
        priceDescriptionView.setText(discountPriceDesc);
    }

    /**
     * Keeps a reference to the shared list, not a copy.
     */
    private void loadGoodsIds() {
        goodsIds = VipGoodsConfig.goodsIds;
    }

    /**
     * Requests goods only while goodsList is empty; otherwise it just refreshes. The request value
     * is 550 when the vip_home_from argument is true; otherwise it is 570 with the experiment on
     * and 450 without.
     */
    private void loadGoodsList() {
        if (goodsList.isEmpty()) {
            boolean fromHomePage = getArguments() != null
                    && getArguments().getBoolean("vip_home_from", false);
            int goodsLimit;
            if (fromHomePage) {
                goodsLimit = 550;
            } else {
                if (AppConfig.getInstance().isExperimentEnabled()) {
                    goodsLimit = 570;
                } else {
                    goodsLimit = 450;
                }
            }
            boolean fromHomeCopy = fromHomePage;
            GoodsRepository.requestGoods(goodsLimit, new GoodsListCallback() {
                @Override
                public void onRenderConfigLoaded(List<com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem> list, boolean success) {
                    // Callbacks after removal or detach are ignored. From the home page, a failed or
                    // empty first response leads to one retry with 450, applied only if non-empty.
                    // Other entry points keep the current list on failure.
                    if (!isAdded()) {
                        return;
                    }

                    // 首次请求失败时回退到默认配置
                    if (fromHomeCopy && ((!success || list == null) || list.isEmpty())) {
                        int goodsLimit = 450;
                        GoodsRepository.requestGoods(goodsLimit, new GoodsListCallback() {
                            @Override
                            public void onRenderConfigLoaded(List<com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem> list, boolean success) {
                                if (isAdded() && list != null && !list.isEmpty()) {
                                    setGoodsList(list);
                                }
                            }
                        }, null, 0);
                        return;
                    }

                    if (!(list == null || list.isEmpty())) {
                        setGoodsList(list);
                    }
                }
            }, null, 0);
            // The list is cleared and filled from the repository cache right after the request is
            // made. A non-empty callback result replaces it through setGoodsList. A null cache
            // leaves the list empty, so refreshGoodsView hides the button.
            this.goodsList.clear();
            List<com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem> cachedGoodsList = GoodsRepository.getCachedGoods();
            if (cachedGoodsList != null) {
                this.goodsList.addAll(cachedGoodsList);
            }
        }

        refreshGoodsView();
    }

    /**
     * Copies the items into the fragment's own list rather than keeping the caller's list, then
     * redraws.
     */
    private void setGoodsList(List<com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem> list) {
        goodsList.clear();
        goodsList.addAll(list);
        refreshGoodsView();
    }

}
