package com.selvanex.teldedex.app.home8.cut;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.MainActivity;
import com.selvanex.teldedex.StudioViewModel;
import com.selvanex.teldedex.app.community.freeze.FreezeManager;
import com.selvanex.teldedex.app.school.SchoolEventTracker;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.common.analytics.EventTracker;
import unnamed.DisplayUtils;
import com.selvanex.teldedex.common.ui.model.FuncItem;
import com.selvanex.teldedex.module.ad.interstitial.InterstitialAdManager;
import com.selvanex.teldedex.module.config.ConfigFlags;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.home.VipHomeDialog;
import com.selvanex.teldedex.module.iap.payment.event.PurchaseResultEvent;
import com.selvanex.teldedex.module.iap.utils.JsonUtils2;
import com.selvanex.teldedex.router.banner.BannerInfo;
import com.selvanex.teldedex.router.common.ICommonFuncRouter;
import com.selvanex.teldedex.router.community.ICommunityService;
import com.selvanex.teldedex.router.editor.studio.CreateJumpEvent;
import com.selvanex.teldedex.router.editor.studio.VipConfigRefresh;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.router.todoCode.TodoH5UrlFromParamHandler;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.sns.event.model.SnsEvent;
import com.selvanex.teldedex.utils.DimenUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.LayoutIds2;
import unnamed.LocalBroadcastHelper;
import unnamed.ViewIds;

/**
 * 剪辑首页样式
 */
public class CutHomeFragment extends Fragment {

    /**
     * Holds the inflated layout; every init method looks its views up here, so they can only run
     * after inflation in onCreateView.
     */
    private View rootView;

    private View cardLayout;
    /**
     * threeLayout, firstLine, secondLine, templateLayout, logoView and gradualView get their top
     * margins or height rewritten by layoutForRatio. Their params are cast to
     * ConstraintLayout.LayoutParams there, so each must sit inside a ConstraintLayout.
     */
    private View threeLayout;
    private View eightLayout;
    private View firstLine;
    private View secondLine;
    private View templateLayout;
    private View gradualView;
    private View logoView;
    private View editEntry;
    private View mvEntry;
    private View draftEntry;
    /**
     * Badge views drawn by updateVipView from ConfigFlags.vipMode and the user's VIP state.
     */
    private ConstraintLayout vipLayout;
    private AppCompatImageView vipIcon;
    private AppCompatTextView vipText;

    /**
     * Built in initCards; layoutForRatio also sets its top margin, so initCards must run in
     * onCreateView before the first layout pass.
     */
    private EightCardHolder cardAdapter;

    /**
     * Parallel three-slot arrays filled in initTemplates: index i of each belongs to the same
     * banner, with bannerImages showing the picture and bannerViews taking the click.
     */
    private ImageView[] bannerImages;
    private View[] bannerViews;

    /**
     * homeViewModel lives in this fragment's own ViewModelStore, while studioViewModel lives in
     * the activity's, so only the latter is shared with other fragments.
     */
    private EightCardPresenter homeViewModel;
    private StudioViewModel studioViewModel;

    /**
     * True only if vipMode was 1 at the last updateVipView; the purchase, social and logout
     * handlers check it, so in other modes those events do not redraw the badge.
     */
    private boolean vipEnabled;

    FuncItem videoEditItem = new FuncItem();

    FuncItem musicVideoItem = new FuncItem();

    FuncItem materialStoreItem = new FuncItem();

    {
        videoEditItem.type = 0;
        videoEditItem.setFlag(1);
        videoEditItem.todoCode = 401;
        musicVideoItem.type = 2;
        musicVideoItem.setFlag(1);
        musicVideoItem.todoCode = 408;
        materialStoreItem.todoCode = 605;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws when the fragment is detached; by onCreate it is already
        // attached.
        Application application = requireActivity().getApplication();

        // register ui model for home view main
        homeViewModel = new ViewModelProvider(getViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(EightCardPresenter.class);

        // register ui model for activity, so mutli fragment can share information with each other...
        studioViewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(StudioViewModel.class);

        // EventBus rejects a second registration of the same subscriber, hence the guard;
        // onDestroy undoes this with the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The logout receiver lives from onCreate to onDestroy, not from view creation to view
        // destruction.
        LocalBroadcastHelper.getInstance(getActivity()).registerReceiver(logoutReceiver, new IntentFilter("action_logout_success"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        homeViewModel.getVipData().a(this, this::showPurchaseDialog);
        homeViewModel.getTodoData().a(this, this::executeTodoModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds2.home8_cut_fragment, container, false);
        // Only a change in bottom triggers a re-layout, e.g. the first pass from 0. layoutForRatio
        // changes margins, which causes another layout pass, but the root's bottom stays the same,
        // so the listener does not run again. right and bottom are passed as width and height.
        rootView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (oldBottom != bottom) {
                layoutForRatio(right, bottom);
            }
        });

        // The placeholder title gets the status bar's height so the content below it starts under
        // the status bar.
        View fakeTitle = rootView.findViewById(ViewIds.v_fake_title_home8_cut);
        ViewGroup.LayoutParams layoutParams = fakeTitle.getLayoutParams();
        layoutParams.height = DisplayUtils.getStatusBarHeight(rootView.getContext());
        fakeTitle.setLayoutParams(layoutParams);

        cardLayout = rootView.findViewById(ViewIds.cl_card_home8_cut);
        threeLayout = rootView.findViewById(ViewIds.cl_three_home8_cut);
        eightLayout = rootView.findViewById(ViewIds.cl_eight_home8_cut);
        firstLine = rootView.findViewById(ViewIds.v_line_home8_cut);
        secondLine = rootView.findViewById(ViewIds.v_second_line_home8_cut);
        templateLayout = rootView.findViewById(ViewIds.cl_template_home8_cut);
        gradualView = rootView.findViewById(ViewIds.v_gradual_home8_cut);
        logoView = rootView.findViewById(ViewIds.iv_logo_home8_cut);
        // The null check lets layouts without a logo view skip the click listener.
        if (logoView != null) {
            logoView.setOnClickListener(ElClickListener.INSTANCE);
        }

        initEntries();

        initCards();

        initTemplates();
        initVip();

        // Sends a debug analytics event saying whether LorvovioPathConfig reports main; it fires
        // on every view creation, not once per process.
        HashMap<String, String> debugParams = new HashMap<>();
        debugParams.put("isMain", LorvovioPathConfig.getInstance().isMain() ? "yes" : "no");
        Analytics.logEvent("Debug_export_main", debugParams);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fragment hidden with hide() still gets onResume, so the interstitial is only requested
        // while this page is visible.
        if (!isHidden()) {
            Log.d("CutHomeFragment", "[onResume] show ad");
            InterstitialAdManager.getInstance().showBackHomeAd();
        }
    }

    private void showBanners(List<BannerInfo> bannerInfoList) {
        // Returns before any image load if the fragment is detached or its activity is finishing
        // or destroyed.
        if (getContext() == null) {
            return;
        }
        if ((getContext() instanceof Activity)
                && (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed())) {
            return;
        }
        // At most three banners are shown: with 5 entries only the first 3 are used, and with 1
        // entry only slot 0 is filled while slots 1 and 2 keep whatever they had.
        int total = Math.min(bannerImages.length, bannerInfoList.size());
        for (int i = 0; i < total; i++) {
            BannerInfo banner = bannerInfoList.get(i);
            ImageView bannerImage = bannerImages[i];
            // A show event is tracked for each displayed banner every time a list is delivered.
            HomeTracker.trackShow(banner.strContentTitle);
            ((RequestBuilder) ImageLoader.with(getContext()).load(banner.strContentUrl).build()).into(bannerImage);
            // Copied into a final local so the click handler can report the 1-based slot position.
            final int index = i;
            bannerViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (banner.todoType == 0) {
                        return;
                    }
                    HomeTracker.trackClick(banner.strContentTitle);
                    HomeTracker.trackPositionClick(index + 1, banner.strContentTitle);

                    ICommonFuncRouter funcRouter = ARouter.getInstance().navigation(ICommonFuncRouter.class);

                    TODOParamModel todoParamModel = new TODOParamModel();
                    todoParamModel.mTODOCode = banner.todoType;
                    todoParamModel.mJsonParam = banner.strTodoContent;
                    if (121 == todoParamModel.mTODOCode) {
                        if (TextUtils.isEmpty(todoParamModel.mJsonParam)) {
                            todoParamModel.mJsonParam = new JSONObject().toString();
                        }
                        todoParamModel.setTodoParam("qu_link_id_or_name", banner.strContentTitle);
                    }
                    String pageFrom = "otherBanner_";

                    if (banner.todoType == 11) {
                        pageFrom = "templateBanner_";
                    } else if (banner.todoType == 41 || banner.todoType == 40) {
                        pageFrom = "exploreBanner_";
                    } else if (banner.todoType == 10503) {
                        pageFrom = "createBanner_";
                    } else if (banner.todoType == 10504) {
                        pageFrom = "exportBanner_";
                    }
                    TodoH5UrlFromParamHandler.addFromParam(todoParamModel, pageFrom, banner.strContentTitle);

                    Bundle bundle = new Bundle();
                    bundle.putString("common_param_from", "home_banner");
                    bundle.putString("TEMPLATE_FROM", "home_banner");
                    funcRouter.executeTodo(((Activity) getContext()), todoParamModel, bundle);
                }
            });
        }
    }

    /**
     * 唤起付费或者发起付费
     *
     * @param item
     * @return true - 拦截
     */
    private boolean handleItemClick(FuncItem item) {
        // Returns true when the click is taken over. The freeze check comes first, so a frozen
        // account (code 203) sees the freeze dialog even when a purchase would also be required;
        // otherwise, if the presenter says VIP is needed, the item goes to requestPurchase instead
        // of being launched.
        int freezeCode = FreezeManager.getFreezeCode();
        if (freezeCode == 203) {
            FreezeManager.getInstance().showFreezeDialog(getContext(), UserServiceProxy.getUserId(), freezeCode);
            return true;
        }
        if (homeViewModel.isVipRequired()) {
            homeViewModel.requestPurchase(item);
            return true;
        }
        return false;
    }

    private void initEntries() {
        editEntry = rootView.findViewById(ViewIds.v_edit_home8_cut);
        draftEntry = rootView.findViewById(ViewIds.v_draft_home8_cut);
        mvEntry = rootView.findViewById(ViewIds.v_mv_home8_cut);

        // Each entry gets its own listener object holding this fragment; the edit, MV and draft
        // entries use the first, second and third listener in turn.
        editEntry.setOnClickListener(new FirstClickListener(this));
        mvEntry.setOnClickListener(new SecondClickListener(this));
        draftEntry.setOnClickListener(new ThirdClickListener(this));
    }

    private void initCards() {
        // A card click logs code 1003 and a school detail event, tracks and opens the item, and
        // only then records the home click by name.
        EightCardHolder.ItemClickListener listener = new EightCardHolder.ItemClickListener() {
            @Override
            public void onItemClick(FuncItem item) {
                ClickLogger.log("1003");
                SchoolEventTracker.onDetailCloseBack(item.name, item.source);
                trackAndOpenItem(item);
                HomeTracker.trackClick(item.name);
            }
        };
        cardAdapter = new EightCardHolder(rootView, listener);
        // The observer is attached before loadCards starts the load.
        homeViewModel.getCardsData().a(this, this::showCards);
        homeViewModel.loadCards();
    }

    private void initTemplates() {
        View moreImage = rootView.findViewById(ViewIds.iv_temp_more_home8_cut);
        View moreText = rootView.findViewById(ViewIds.tv_temp_more_home8_cut);
        // The "more" controls are hidden only when templates are disabled and templateMoreState is
        // 0 together; their listeners are still attached when hidden.
        if (!AppConfig.getInstance().isTemplateEnabled() && ConfigFlags.templateMoreState == 0) {
            moreImage.setVisibility(View.GONE);
            moreText.setVisibility(View.GONE);
        }
        moreImage.setOnClickListener(new FourthClickListener(this));
        moreText.setOnClickListener(new FifthClickListener(this));
        // Slots 0 to 2 line up with positions 0 to 2 of the banner list in showBanners.
        bannerImages = new ImageView[3];
        bannerImages[0] = rootView.findViewById(ViewIds.iv_temp_three0_home8_cut);
        bannerImages[1] = rootView.findViewById(ViewIds.iv_temp_three1_home8_cut);
        bannerImages[2] = rootView.findViewById(ViewIds.iv_temp_three2_home8_cut);
        bannerViews = new View[3];
        bannerViews[0] = rootView.findViewById(ViewIds.v_temp_three0_home8_cut);
        bannerViews[1] = rootView.findViewById(ViewIds.v_temp_three1_home8_cut);
        bannerViews[2] = rootView.findViewById(ViewIds.v_temp_three2_home8_cut);

        homeViewModel.getTemplatesData().a(this, this::showBanners);
        homeViewModel.loadTemplates();
    }

    private void showCards(List<FuncItem> items) {
        cardAdapter.bindItems(items);
    }

    /**
     * Opens the item unless freezing or a required purchase intercepts it.
     *
     * @param item
     */
    private void openItem(FuncItem item) {
        // Shared by trackAndOpenItem and the CreateJumpEvent handler; the handler skips tracking
        // but still goes through the freeze and VIP checks.
        if (handleItemClick(item)) {
            return;
        }
        homeViewModel.launchItem(item);
    }

    private void executeTodoModel(TODOParamModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("common_param_position", "200");
        BizAppTodoActionManager.getInstance().executeTodo(requireActivity(), model, bundle);
    }

    private void trackAndOpenItem(FuncItem item) {
        String codeName = BizAppTodoActionManager.getInstance().getTodoCodeName(item.todoCode);
        EventTracker.trackHomeEdit(getContext(), codeName, item.name);
        openItem(item);
    }

    private void showPurchaseDialog(FuncItem item) {
        // Dismissing the dialog launches the item through the presenter, and cancelling it hands
        // the item to cancelItem.
        VipHomeDialog iapVipHomeDialog = new VipHomeDialog(requireActivity());
        iapVipHomeDialog.setOnDismissListener(new DismissListener(this, item));
        iapVipHomeDialog.setOnCancelListener(new CancelListener(this, item));
        iapVipHomeDialog.show();
    }

    void onDialogDismiss(FuncItem item, DialogInterface dialog) {
        homeViewModel.launchItem(item);
    }

    void onDialogCancel(FuncItem item, DialogInterface dialog) {
        homeViewModel.cancelItem(item);
    }

    private void initVip() {
        vipIcon = rootView.findViewById(ViewIds.iv_vip_icon_home8_cut);
        vipLayout = rootView.findViewById(ViewIds.cl_vip_home8_cut);
        vipText = rootView.findViewById(ViewIds.tv_icon_home8_cut);
        vipLayout.setOnClickListener(new FnClickListener(this));

        updateVipView();
    }

    private void updateVipView() {
        // Recomputed on every redraw, so a config change that moves vipMode away from 1 also stops
        // the delayed refreshes.
        vipEnabled = ConfigFlags.vipMode == 1;
        String des = "VIP";
        // Mode 0 always shows the plain VIP badge. Mode 1 keeps the VIP icon and shows free-trial
        // text to non-VIP users. Modes 2 and 3 load a different image through Glide with offer
        // text for non-VIP users. VIP users see the plain badge in modes 0 to 3, and any other
        // mode leaves the badge unchanged.
        switch (ConfigFlags.vipMode) {
            case 0:
                vipIcon.setImageResource(EditorDrawableIds.home8_cut_vip1);
                vipText.setText(des);
                break;
            case 1:
                vipIcon.setImageResource(EditorDrawableIds.home8_cut_vip1);
                if (IapStateAccess.getVipState().isVip()) {
                    vipText.setText(des);
                } else {
                    vipText.setText(vipText.getContext().getString(AppStringIds.xiaoying_str_vip_home_free_trial));
                }
                break;
            case 2:
                if (IapStateAccess.getVipState().isVip()) {
                    vipIcon.setImageResource(EditorDrawableIds.home8_cut_vip1);
                    vipText.setText(des);
                } else {
                    Glide.with(vipIcon.getContext()).load(EditorDrawableIds.home8_cut_time).into(vipIcon);
                    vipText.setText(vipText.getContext().getString(AppStringIds.xiaoying_str_limit_time_offer));
                }
                break;
            case 3:
                if (IapStateAccess.getVipState().isVip()) {
                    vipIcon.setImageResource(EditorDrawableIds.home8_cut_vip1);
                    vipText.setText(des);
                } else {
                    Glide.with(vipIcon.getContext()).load(EditorDrawableIds.home8_cut_vip_gift).into(vipIcon);
                    vipText.setText(vipText.getContext().getString(AppStringIds.strSpecialOffer));
                }
                break;
            default:
                // do nothing
        }
    }

    // Stretches or shrinks the spacing of the sections by how far the screen ratio differs from 1773:1080.
    private void layoutForRatio(int width, int height) {
        // A zero height would make every ratio-based margin meaningless, so layout is skipped
        // until the root has a real height.
        if (height == 0) {
            return;
        }
        // ratio * 1080 - 1773, times width / 1080, equals height minus width * 1773 / 1080, which
        // is how many pixels taller or shorter the screen is than the 1773:1080 reference.
        float ratio = height * 1.0f / width;
        float threeMargin = DimenUtils.dp(44);
        float gradualHeight = DimenUtils.dp(88);
        float logoMargin = DimenUtils.dp(21);
        float i;
        // Tall screens: i is the extra height in units of dp(62). Example: width 1080, height 2340
        // gives 567 extra pixels; if dp(62) is 186, then i ≈ 3.05. Since i > 1, f ≈ 2.05 adds
        // about 343 to threeMargin and gradualHeight and about 57 to logoMargin, and scale stays
        // 1. If i ≤ 1, only the section gaps shrink, by scale = i.
        if (ratio >= 1773.0F / 1080) {
            i = (ratio * 1080 - 1773) * width / 1080 / DimenUtils.dp(62);
            float scale = 1;
            if (i > 1) {
                float f = i - 1;
                threeMargin += (f * DimenUtils.dp(62) * 0.9f);
                gradualHeight += f * DimenUtils.dp(62) * 0.9f;
                logoMargin += f * DimenUtils.dp(62) * 0.15f;
            } else {
                scale = i;
            }
            cardAdapter.setTopMargin((int) (DimenUtils.dp(20) + DimenUtils.dp(12) * scale));
            ConstraintLayout.LayoutParams firstDivider = (ConstraintLayout.LayoutParams) firstLine.getLayoutParams();
            firstDivider.topMargin = (int) (DimenUtils.dp(6) + DimenUtils.dp(20) * scale);
            firstLine.setLayoutParams(firstDivider);
            ConstraintLayout.LayoutParams templates = (ConstraintLayout.LayoutParams) templateLayout.getLayoutParams();
            templates.topMargin = (int) (DimenUtils.dp(20) + DimenUtils.dp(20) * scale);
            templateLayout.setLayoutParams(templates);

            ConstraintLayout.LayoutParams secondDivider = (ConstraintLayout.LayoutParams) secondLine.getLayoutParams();
            secondDivider.topMargin = (int) (DimenUtils.dp(20) + DimenUtils.dp(10) * scale);
            secondLine.setLayoutParams(secondDivider);
        } else {
            // Short screens: i is the missing height in units of dp(24). Example: width 1080,
            // height 1600 gives -173; if dp(24) is 72, then i ≈ -2.4. Below -1, f ≈ -1.4 takes
            // about 101 from threeMargin and gradualHeight, and i is clamped to -1, so the first
            // divider's margin falls to dp(6) - dp(6) = 0.
            i = (ratio * 1080 - 1773) * width / 1080 / DimenUtils.dp(24);
            if (i < -1) {
                float f = i + 1;
                threeMargin += f * DimenUtils.dp(24);
                gradualHeight += f * DimenUtils.dp(24);
                i = -1;
            }
            cardAdapter.setTopMargin((int) (DimenUtils.dp(20) + DimenUtils.dp(6) * i));
            ConstraintLayout.LayoutParams firstDivider = (ConstraintLayout.LayoutParams) firstLine.getLayoutParams();
            firstDivider.topMargin = (int) (DimenUtils.dp(6) + DimenUtils.dp(6) * i);
            firstLine.setLayoutParams(firstDivider);
            ConstraintLayout.LayoutParams templates = (ConstraintLayout.LayoutParams) templateLayout.getLayoutParams();
            templates.topMargin = (int) (DimenUtils.dp(20) + DimenUtils.dp(6) * i);
            templateLayout.setLayoutParams(templates);

            ConstraintLayout.LayoutParams secondDivider = (ConstraintLayout.LayoutParams) secondLine.getLayoutParams();
            secondDivider.topMargin = (int) (DimenUtils.dp(20) + DimenUtils.dp(6) * i);
            secondLine.setLayoutParams(secondDivider);
        }
        // Applied in both branches. logoMargin only grows on tall screens, so on short screens the
        // logo gets its base dp(21).
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) threeLayout.getLayoutParams();
        layoutParams.topMargin = (int) threeMargin;
        threeLayout.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) logoView.getLayoutParams();
        layoutParams3.topMargin = (int) logoMargin;
        logoView.setLayoutParams(layoutParams3);

        ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) gradualView.getLayoutParams();
        layoutParams4.height = (int) gradualHeight;
        gradualView.setLayoutParams(layoutParams4);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires when hide()/show() reveals this fragment again; the presenter is told so it can
        // react to the page becoming visible.
        if (!hidden) {
            homeViewModel.onVisible();
        }
    }

    /**
     * Public path into the same flow as the edit entry, but it logs click code 1004 and records no
     * HomeTracker click.
     */
    public void onMoreRequested() {
        ClickLogger.log("1004");
        trackAndOpenItem(videoEditItem);
    }

    void onVipClick(View view) {
        HomeTracker.trackClick("VIP");
        TODOParamModel vipTodo = IapModule.getInstance().getTodoParam();
        if (vipTodo != null && vipTodo.mTODOCode == 16007) {
            vipTodo.mJsonParam = JsonUtils2.putJsonField(vipTodo.mJsonParam, "accurateFrom", "Home");
        }
        IapModule.getInstance().executeTodo(requireActivity(), vipTodo);
    }

    /**
     * Has the same body as onMaterialStoreTextClick, so the image and text of the "more" control
     * act alike.
     */
    void onMaterialStoreClick(View view) {
        trackAndOpenItem(materialStoreItem);
        HomeTracker.trackClick("MaterialStore");
    }

    void onMaterialStoreTextClick(View view) {
        trackAndOpenItem(materialStoreItem);
        HomeTracker.trackClick("MaterialStore");
    }

    void onDraftClick(View view) {
        // Nothing is opened here: it only writes the tab and studio index into the activity-scoped
        // StudioViewModel, and the switch to the draft list depends on whoever reads that model.
        studioViewModel.setIndex(MainActivity.STUDIO_TAB_INDEX);
        studioViewModel.setStudioIndex(ICommunityService.StudioIndex.Draft);
        HomeTracker.trackClick("Draft box");
    }

    void onMusicVideoClick(View view) {
        // Unlike the card path, tracking and opening run before the click log.
        trackAndOpenItem(musicVideoItem);
        ClickLogger.log("1002");
        HomeTracker.trackClick("MusicVideo");
    }

    void onEditClick(View view) {
        trackAndOpenItem(videoEditItem);
        ClickLogger.log("1001");
        HomeTracker.trackClick("VideoEdit");
    }

    private static void openDevelopTool(View view) {
        com.xiaojinzi.develop.d_2.kGB.csP();
    }

    public static void onLogoClick(View view) {
        openDevelopTool(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registrations done in onCreate, so neither EventBus nor the logout receiver
        // keeps a reference to this fragment afterwards.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LocalBroadcastHelper.getInstance(getActivity()).unregisterReceiver(logoutReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseResult(PurchaseResultEvent event) {
        // Handler() uses the current thread's Looper, which is the main thread under
        // ThreadMode.MAIN. The one-second delay defers the redraw so it runs after this event
        // handler returns.
        if (vipEnabled) {
            new Handler().postDelayed(this::updateVipView, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SnsEvent type) {
        if (vipEnabled) {
            new Handler().postDelayed(this::updateVipView, 1000);
        }
    }

    /**
     * Created as a field when the fragment is constructed, so it already exists when onCreate
     * registers it. It schedules the same delayed redraw after a logout broadcast.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (vipEnabled) {
                new Handler().postDelayed(CutHomeFragment.this::updateVipView, 1000);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VipConfigRefresh vipConfigRefresh) {
        // Redraws immediately with no vipEnabled check, so a config refresh can also switch the
        // delayed refreshes on or off.
        updateVipView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CreateJumpEvent event) {
        openItem(videoEditItem);
    }
}
