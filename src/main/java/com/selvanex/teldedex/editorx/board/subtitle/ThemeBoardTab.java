/*
 * Drives the editor's theme board. It inflates a template grid, fills it first with recently used
 * themes and then with cloud theme groups, and applies the chosen theme to the bound project. A
 * selection goes from the grid callback to onTemplateSelected, which may first pass a lock check,
 * and then to fetchOrFocusTemplate. That step either downloads the template and remembers it in
 * mPendingChild, applies it, or opens the theme subtitle tab when the template is already focused.
 * applyTheme sets mIsApplying and runs a ThemeApplyOperate on the project; the project listener
 * clears the flag when that operation finishes and refreshes the selection and the music toggle.
 */
package com.selvanex.teldedex.editorx.board.subtitle;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardUtils;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.effect.subtitle.text.NicknameProvider;
import com.selvanex.teldedex.editorx.board.effect.subtitle.text.SubtitleTextProvider;
import com.selvanex.teldedex.editorx.board.tab.MaterialShowTracker;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;
import com.selvanex.teldedex.editorx.widget.magic.MagicCallback;
import com.selvanex.teldedex.editorx.widget.magic.MagicTemplateLayout;
import com.selvanex.teldedex.editorx.widget.magic.adapter.MagicListType;
import com.selvanex.teldedex.editorx.widget.magic.helper.MagicColorHelper;
import com.selvanex.teldedex.editorx.widget.magic.helper.MagicDataHelper;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateGroupModel;
import com.selvanex.teldedex.editorx.widget.magic.model.TemplateMagicModel;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.router.user.model.LoginUserInfo;
import com.selvanex.teldedex.sdk.effect.operate.ThemeApplyOperate;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.style.StyleProvider;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestTemplateStore;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.task.EffectEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppStringIds;
import unnamed.ClickBinder;
import androidx.core.content.ContextCompat;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class ThemeBoardTab extends BaseBoard {
    /**
     * Sentinel compared by identity in onBoardEvent. Passing this exact object as the event
     * argument resets the project to the no-theme template without adding it to the recent list.
     */
    public static final Object BOARD_CHANGE_TOKEN = new Object();

    /**
     * Template whose download was started by the last fetchOrFocusTemplate call. The download
     * listener applies a finished template only if it is still this same object, so a later
     * selection or onDataChanged clearing it prevents the automatic apply.
     */
    private TemplateChild mPendingChild = null;
    /**
     * Set by applyTheme and cleared in handleEffectEvent once a ThemeApplyOperate task reports
     * finished. While it is set, further applyTheme calls return at once, so only one theme
     * operation is in flight.
     */
    private volatile boolean mIsApplying = false;
    /**
     * Set by onIntentInfo when the launch source is "MV". It switches the cloud query to THEME_MV
     * and makes loadCloudData pick the first template of the first usable group as the one to
     * apply.
     */
    private boolean fromMv = false;

    /**
     * Recent-theme store created off the main thread by loadTemplates. It stays null until that
     * runs, and both recent-list helpers do nothing while it is null; release uninitialises and
     * drops it.
     */
    private LatestTemplateStore latestTemplateManager;

    private View rootView;
    private MagicTemplateLayout magicLayout;
    private TextView placeholderText;
    private TextView toggleText;

    /**
     * Grid callback. A click on the retry tile reloads cloud data instead of selecting anything,
     * and any other tile goes through the selection path. The back button opens the theme package
     * store, passing the THEME type code that onActivityResult checks for.
     */
    private MagicCallback magicCallback = new MagicCallback() {
        @Override
        public void onTemplateItemClick(int index, TemplateMagicModel templateMagicModel, MagicListType type) {
            // The retry tile is only present after a failed cloud load, so this shows the loading
            // state and starts a fresh cloud fetch.
            if (templateMagicModel.retry) {
                magicLayout.showLoading();
                loadCloudData();
                Log.d("ThemeBoardTab", "onTemplateClicked retry");
                return;
            }
            onTemplateSelected(templateMagicModel.getTemplateChild(), type);
            effectBoard.showChooseTheme();
        }

        @Override
        public void onBackClick() {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MODEL_CODE", TemplateType.THEME);
            bundle.putSerializable("TEMPLATE_FROM", "edit_store");

            TemplateXRouter.launchPackage(ThemeBoardTab.this.getActivity(), bundle,
                    TemplateType.THEME.getTypeCode());
            EditorXBehaviour.reportMaterialStoreEnter(TemplateType.THEME);
        }
    };


    /**
     * Template id waiting to be auto-selected. It is filled from the intent, from the MV
     * first-template rule or from the store result, and is handed to autoDownloadUseIfNeeded and
     * reset to null once the grid has data.
     */
    private Long pendingTemplateId;

    @Override
    public boolean needsRefresh() {
        return false;
    }

    /**
     * Views are built first so that magicLayout exists for every later callback. The callback
     * given to the VIP_THEME purchase applies the no-theme template, without recording it as
     * recent, when it completes.
     */
    public ThemeBoardTab(HashMap<Class, Object> service) {
        super(service);
        initWidgetView();
        vipController.purchase(IapProduct.VIP_THEME, new VipController.CompletionCallback() {
            @Override
            public void onComplete() {
                applyTheme(getNoneModel().getTemplateChild(), false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        clipController.setTouchHidden(true);
        vipController.setTrialEnabled(true);
        updateVisibility();
    }

    /**
     * Inflates the board without a parent and starts the grid in its loading state. The grid stays
     * there until loadCloudData or an activity result calls showContent.
     */
    private void initWidgetView() {
        LayoutInflater inflate = LayoutInflater.from(context);

        rootView = inflate.inflate(LayoutIds2.editorxThemeBoardLayout, null);
        placeholderText = (TextView) rootView.findViewById(ViewIds.topTitleViewId);
        toggleText = (TextView) rootView.findViewById(ViewIds.topReplaceMusicBtn);
        magicLayout = (MagicTemplateLayout) rootView.findViewById(ViewIds.magicLayout);

        magicLayout.setExposureType(MaterialShowTracker.MaterialType.theme);
        magicLayout.setMagicCallback(magicCallback);
        magicLayout.showLoading();

        // ClickBinder delivers the clicked view as a plain Object, so it is cast back to View
        // before the audio board is opened.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onEvent(Object indexObj) {
                onClick((View) indexObj);
            }

            public void onClick(View view) {
                ItemClickListener.reportMusicClick();
                openMusicBoard();
            }
        }, toggleText);
    }

    @Override
    public View createView() {
        return rootView;
    }

    /**
     * Binds the project, listens to its changes and loads the recent and cloud themes.
     *
     * @param project new project
     */
    @Override
    public void bindProject(EngineProject project) {
        // The listener is added before any loading, so a theme operation that finishes during the
        // load still hides the progress view and clears mIsApplying.
        super.bindProject(project);
        this.project.addEventListener(projectEventListener);

        Log.d("ThemeBoardTab", "onProjectReady");
        // Reads the recent themes on an io thread through TemplateMapFunction and shows them on
        // the main thread. Cloud data is requested only after this finishes, on success or error,
        // so recent items appear first and a failing recent store does not block the cloud list.
        Observable.just(TemplateType.THEME).subscribeOn(Schedulers.io()).map(new TemplateMapFunction(ThemeBoardTab.this)).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    // Called from onNext with the untyped Observer value cast to the recent list.
                    public void onTemplatesLoaded(LinkedList<TemplateChild> datas) {
                        magicLayout.setRecentData(MagicDataHelper.toRecentData(datas));
                        loadCloudData();
                    }

                    @Override
                    public void onNext(Object o) {
                        onTemplatesLoaded((LinkedList<TemplateChild>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadCloudData();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs off the main thread. It replaces latestTemplateManager with the store TemplateMgr
     * returns for this type, created with the argument 10, and returns that store's current
     * snapshot; exceptions reach the stream's onError.
     */
    private LinkedList loadTemplates(TemplateType templateType) throws Exception {
        latestTemplateManager = TemplateMgr.getLatestGroup(10, templateType);
        return latestTemplateManager.snapshotList();
    }

    @Override
    public void onIntentInfo(EditorIntentInfo2 editorIntentInfo) {
        super.onIntentInfo(editorIntentInfo);
        if (editorIntentInfo != null) {
            if (!TextUtils.isEmpty(editorIntentInfo.templateId)) {
                pendingTemplateId = XytFacade.ttidHexStrToLong(editorIntentInfo.templateId);
                Log.d("ThemeBoardTab", "onNewIntent ttidStr =" + editorIntentInfo.templateId);
                if (magicLayout.getTemplateChild(pendingTemplateId) != null) {
                    autoDownloadUseIfNeeded(pendingTemplateId);
                    pendingTemplateId = null;
                }
            }
            if (!TextUtils.isEmpty(editorIntentInfo.from) && editorIntentInfo.from.equals("MV")) {
                fromMv = true;
            }
        }
    }

    @Override
    public void onBoardEvent(BoardType type, Object arg) {
        if (arg == BOARD_CHANGE_TOKEN) {
            TemplateChild templateChild = getNoneModel().getTemplateChild();
            applyTheme(templateChild, false);
        }
    }

    private void addToRecent(TemplateChild templateChild) {
        // 72057594037927936 equals 0x0100000000000000, the no-theme id used by getNoneModel, so
        // the empty theme never enters the recent list.
        if (templateChild.getTTid() == 72057594037927936L) {
            return;
        }
        if (latestTemplateManager != null) {
            // None-mode templates are skipped as well. After a put, the whole recent row is
            // rebuilt from a fresh snapshot rather than patched in place.
            if (templateChild.getTemplateMode() != TemplateMode.None) {
                latestTemplateManager.put(templateChild);
                LinkedList<TemplateChild> templateChildren = latestTemplateManager.snapshotList();
                magicLayout.setRecentData(MagicDataHelper.toRecentData(templateChildren));
            }
        }
    }

    private void onTemplateSelected(TemplateChild child, MagicListType magicListUICode) {
        // Cloud templates are reported with their hex id, their title from the template and their
        // title before any lock or download handling.
        if (child != null && child.getTemplateMode() == TemplateMode.Cloud) {
            final String templateCode = child.getQETemplateInfo().getTitle();
            final String titleFromTemplate = child.getQETemplateInfo().getTitleFromTemplate();
            ItemClickListener.reportTemplateClick(XytFacade.ttidLongToHex(child.getTTid()), titleFromTemplate, templateCode);
        }
        // Locked templates go through the lock observable with a TemplateApplyConsumer, and
        // unlocked ones go straight to fetchOrFocusTemplate. This line dereferences child, so
        // callers must pass a non-null template.
        if (TemplateLockHelper.isTemplateLocked(child.getTTid())) {
            TemplateLockHelper.createLockObservable(getActivity(), child.getTitle(), child.getTTid())
                    .subscribe(new TemplateApplyConsumer(this, child, magicListUICode));

        } else {
            fetchOrFocusTemplate(child, magicListUICode);
        }
    }

    /**
     * Reached through callFetchAndShow. It does nothing unless associatedSubtitle is true; then it
     * pauses playback, runs the fetch-or-focus step and redraws the tile. A null Boolean fails on
     * unboxing.
     */
    private void fetchAndShowTemplate(TemplateChild templateChild,
                                      MagicListType uiCode, Boolean associatedSubtitle) throws Exception {
        if (associatedSubtitle) {
            project.getPlayerApi().getPlayerControl().pause();
            fetchOrFocusTemplate(templateChild, uiCode);
            magicLayout.refreshTemplate(templateChild);
        }
    }


    /**
     * Apply template for editor
     *
     * @param templateChild template data
     * @param bNeedToSaveRecord whether need to save record
     */
    private void applyTheme(TemplateChild templateChild, final boolean bNeedToSaveRecord) {
        // Reentry guard: a second tap while the previous theme operation is still running is
        // dropped, not queued.
        if (mIsApplying) {
            return;
        }

        project.getPlayerApi().getPlayerControl().pause();
        mIsApplying = true;
        Log.d("ThemeBoardTab", "ThemeBoardTab applyTheme thread =" + Thread.currentThread().getId());
        widgetView.show();

        // Only the last clip is checked for an end card. If it is one, its index and model go to
        // the operation; otherwise the index stays -1 and the clip null. Example: five clips with
        // an end card last give endClipIndex 4.
        int endClipIndex = -1;
        ClipModelV2 endClip = null;
        List<ClipModelV2> dataList = project.getClipApi().getClipList();
        if (dataList.size() > 0) {
            ClipModelV2 clipModelV2 = dataList.get(dataList.size() - 1);
            if (clipModelV2.isEndClipFilm()) {
                endClipIndex = dataList.size() - 1;
                endClip = clipModelV2;
            }
        }

        // None-mode templates map to the no-theme id instead of their own id.
        long effectId = (templateChild.getTemplateMode() == TemplateMode.None)
                ? 72057594037927936L
                : templateChild.getTTid();

        project.getPlayerApi().getPlayerControl().pause();

        // Subtitles get default back-cover, unknown-location and nickname strings as fallbacks,
        // and the nickname is read through nicknameProvider.
        SubtitleTextProvider provider = new SubtitleTextProvider(
                getActivity().getString(AppStringIds.strVeDefaultBackCoverText),
                getActivity().getString(AppStringIds.strVePrjInfoLocationUnknow), getActivity().getString(
                AppStringIds.strVeDefaultNickName));
        provider.setTextSource(nicknameProvider);
        String str = getActivity().getString(AppStringIds.strVeDefaultPrjTitleText);

        ThemeApplyOperate themeApplyOperate = new ThemeApplyOperate(effectId, endClipIndex, endClip, provider);
        themeApplyOperate.setThemeName(str);
        // Completion is reported asynchronously to projectEventListener, which clears mIsApplying.
        // The recent list is updated right after submission, not after the operation finishes.
        project.execute(themeApplyOperate);
        if (bNeedToSaveRecord) {
            addToRecent(templateChild);
        }
    }

    /**
     * Runs for every finished project task, not only theme ones, so the progress view is hidden
     * and the music toggle refreshed after any task. Only EffectEvent tasks continue to
     * handleEffectEvent.
     */
    private ProjectEventListener projectEventListener = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask effectTask) {
            Log.d("ThemeBoardTab",
                    "ThemeBoardTab onChange thread =" + Thread.currentThread().getId());
            widgetView.hide();
            updateVisibility();
            if (effectTask instanceof EffectEvent) {
                EffectEvent effectEvent = (EffectEvent) effectTask;
                handleEffectEvent(effectEvent);
            }
        }
    };

    /**
     * Only a ThemeApplyOperate ends the apply cycle. The grid selection is read back from the
     * project rather than from the tapped item, mIsApplying is cleared, and when the board is
     * suspended playback seeks back to 0.
     */
    private void handleEffectEvent(EffectEvent effectEvent) {
        if (effectEvent instanceof ThemeApplyOperate) {
            long effectId = project.getEffectApi().getThemeApi().getThemeId();
            magicLayout.selectTemplate(effectId, hasSubtitles());
            mIsApplying = false;
            if (suspended) {
                project.getPlayerApi().getPlayerControl().seek(0, PlayerCallback.SeekSource.THEME, true);
            }
        }
    }

    @Override
    public void onDataChanged(Object arg) {
        // Any data change drops mPendingChild, so a download that finishes afterwards refreshes
        // its tile but does not apply the theme.
        super.onDataChanged(arg);
        mPendingChild = null;
    }


    /**
     * Flattens ordered groups into the grid's two lists: one group model per non-empty package,
     * and one tile per template tagged with its group code and a color chosen by group position.
     * The last tile of each group is flagged. Example: groups of 3 and 2 give 5 tiles; the none
     * tile in front makes 6 and raises the first group's count to 4, and with enableRetry a retry
     * tile makes 7.
     */
    private void bindTemplateGroups(LinkedHashMap<QETemplatePackage, List<TemplateChild>> map, boolean enableRetry) {
        final long startTime = System.currentTimeMillis();
        // Null or empty input leaves the current grid untouched.
        if (map == null || map.keySet().size() == 0) {
            return;
        }
        int colorIndex = 0;
        Iterator<QETemplatePackage> iterator = map.keySet().iterator();
        List<TemplateGroupModel> groupInfos = new ArrayList<>();
        List<TemplateMagicModel> childInfos = new ArrayList<>();
        while (iterator.hasNext()) {
            QETemplatePackage entry = iterator.next();
            final TemplateGroupModel showInfo = new TemplateGroupModel(entry);
            final List<TemplateChild> children = map.get(entry);
            // Empty or null groups are skipped before colorIndex advances, so colors stay
            // consecutive across the groups that are shown.
            if (children == null || children.size() == 0) {
                continue;
            }
            showInfo.setChildCount(children.size());
            groupInfos.add(showInfo);

            int colorRes = MagicColorHelper.getColor(colorIndex);

            Iterator<TemplateChild> childIterator = children.iterator();
            int index = 0;
            while (childIterator.hasNext()) {
                TemplateMagicModel child = new TemplateMagicModel(childIterator.next());
                child.setColorResInt(colorRes);
                child.setGroupCode(showInfo.getGroupCode());
                if (index == children.size() - 1) {
                    child.setGroupLast();
                }
                childInfos.add(child);
                index++;
            }
            colorIndex++;
        }

        // If every package was empty nothing is bound, so the none tile is never shown on its own.
        if (groupInfos.size() == 0) {
            return;
        }
        childInfos.add(0, getNoneModel());
        //noinspection ConstantConditions
        groupInfos.get(0).setChildCount(groupInfos.get(0).getChildCount() + 1);

        // The previous last tile is flagged as a group end before the retry tile is appended after
        // it.
        if (enableRetry) {
            childInfos.get(childInfos.size() - 1).setGroupLast();
            childInfos.add(getRetryModel());
        }
        if (magicLayout != null) {
            magicLayout.setGroupList(groupInfos);
            magicLayout.setTemplateModelList(childInfos);
        }

        Log.d("ThemeBoardTab", "group.size=" + groupInfos.size() + "child.size=" + childInfos.size()
                + ",bind cost = " + (System.currentTimeMillis() - startTime) + "ms");
    }

    /**
     * Returns the signed-in user's nickname, or null when no user info is available; the subtitle
     * provider then uses its default nickname string.
     */
    private NicknameProvider nicknameProvider = new NicknameProvider() {
        @Override
        public String getNickname() {
            LoginUserInfo userInfo = UserServiceProxy.getUserInfo();
            return userInfo == null ? null : userInfo.nickname;
        }
    };


    /**
     * Built lazily once and reused, so the same objects are inserted into every rebuilt tile list.
     */
    private TemplateMagicModel retryModel;
    private TemplateMagicModel noneModel;

    /**
     * Creates the retry tile once from a bare info titled "retry" and flags it as a group end.
     */
    private TemplateMagicModel getRetryModel() {
        if (retryModel == null) {
            QETemplateInfo info = new QETemplateInfo();
            info.title = "retry";
            retryModel = new TemplateMagicModel(new TemplateChild(info), true);
            retryModel.setGroupLast();
        }
        return retryModel;
    }

    /**
     * Built once from the installed info of the no-theme id, in None mode. applyTheme maps that
     * mode back to this id, and addToRecent ignores it.
     */
    private TemplateMagicModel getNoneModel() {
        if (noneModel == null) {
            // 0x0100000000000000 is the id of the "no theme" template
            TemplateChild child = new TemplateChild(
                    XytFacade.getXytInfo(0x0100000000000000L), TemplateMode.None);
            noneModel = new TemplateMagicModel(child);
            noneModel.setGroupLast();
        }
        return noneModel;
    }

    /**
     * Requests merged cloud groups for the current type, which is THEME_MV when fromMv is set. On
     * error it reveals the grid and falls back to the locally downloaded theme groups with a retry
     * tile.
     */
    private void loadCloudData() {
        Log.d("ThemeBoardTab", "loadCloudData");
        TemplateMgr.getTemplateRepository().getMergeDetail(getTemplateGroupType(),
                new DataCallback<LinkedHashMap<QETemplatePackage, List<TemplateChild>>>() {
                    @Override
                    public void onSuccess(DataCallback.DataSource dataSource, LinkedHashMap<QETemplatePackage, List<TemplateChild>> templateGroups) {
                        bindTemplateGroups(templateGroups, false);

                        // The groups are bound before this point so that selectTemplate,
                        // scrollToTemplate and getTemplateChild can find the items.
                        long templateId = project.getEffectApi().getThemeApi().getThemeId();
                        // In MV mode the first template replaces any id set by the intent; when no
                        // group qualifies, -1 is what goes on as the pending id.
                        if (fromMv) {
                            pendingTemplateId = findFirstTemplateId(templateGroups);
                        }
                        // Ensures that the theme already on the project appears in the recent row
                        // before it is selected and scrolled to.
                        addToRecentIfNeeded(templateId);

                        if (magicLayout != null) {
                            magicLayout.selectTemplate(templateId, hasSubtitles());
                            magicLayout.scrollToTemplate(templateId);
                        }
                        Log.d("ThemeBoardTab", "loadCloudData onResult");

                        // The pending id is consumed only after binding, so
                        // autoDownloadUseIfNeeded can find its tile; the content is revealed last.
                        if (pendingTemplateId != null) {
                            autoDownloadUseIfNeeded(pendingTemplateId);
                            pendingTemplateId = null;
                        }
                        if (magicLayout != null) {
                            magicLayout.showContent();
                        }
                    }

                    @Override
                    public void onError(int resultCode, String s) {
                        if (magicLayout != null) {
                            magicLayout.showContent();
                        }
                        Log.d("ThemeBoardTab", "loadCloudData onError code=" + resultCode + ",message=" + s);
                        ItemClickListener.reportLoadError(resultCode, s);
                        bindTemplateGroups(getPackageTemplates(), true);
                    }
                });
    }

    /**
     * Fallback source: themes already downloaded locally, grouped by package.
     */
    private LinkedHashMap<QETemplatePackage, List<TemplateChild>> getPackageTemplates() {
        return TemplateMgr.getDownloadProvider().getDownloadedGroups(TemplateType.THEME);
    }

    /**
     * Walks groups in insertion order and returns the id of the first entry of the first non-empty
     * group whose first entry is non-null. It returns -1 when the map is null or empty, or when no
     * group qualifies.
     */
    private Long findFirstTemplateId(LinkedHashMap<QETemplatePackage, List<TemplateChild>> map) {
        if (map == null || map.keySet().size() == 0) {
            return -1L;
        }
        for (QETemplatePackage key : map.keySet()) {
            List<TemplateChild> list = map.get(key);
            if (list != null && list.size() > 0) {
                TemplateChild child = map.get(key).get(0);
                if (child != null) {
                    return map.get(key).get(0).getTTid();
                }
            }
        }
        return -1L;
    }

    @Override
    public boolean isEnabled() {
        if (vipController.hasPurchased(new IapProduct[]{IapProduct.VIP_THEME})) {
            TemplateCategory category = TemplateCategory.theme;
            VipPurchaseDialog dialog = new VipPurchaseDialog(
                    getActivity(), category.getFrom(), category.getProduct().getId(),
                    vipController, new PurchaseDialogListener(ThemeBoardTab.this));
            dialog.buildDialog().showWhenReady();
            return false;
        }
        return true;
    }

    /**
     * True when the project's current theme yields at least one subtitle at the current surface
     * size; a null list counts as none. The result goes to selectTemplate together with the id.
     */
    private boolean hasSubtitles() {
        List<EngineSubtitleInfoModel> themeSubList = project.getEffectApi().getThemeApi()
                .getThemeSubtitles(project.getPlayerApi().getSurfaceSize());

        return themeSubList != null && themeSubList.size() > 0;
    }


    /**
     * Handles three cases. A template without local info is downloaded and marked pending. An
     * installed template other than the focused one is applied. Tapping the already focused
     * template pauses playback and opens the theme subtitle tab, but only when that template has
     * subtitles.
     */
    private void fetchOrFocusTemplate(TemplateChild templateChild, final MagicListType listUiCode) {
        if (templateChild.getXytInfo() == null) {
            TemplateMgr.getStyleProvider().download(
                    templateChild, new StyleProvider.TemplateDownloadListener() {
                        @Override
                        public void onSuccess(TemplateChild templateChild) {
                            if (magicLayout != null) {
                                magicLayout.refreshTemplate(templateChild);
                            }
                            // The comparison is by reference, so the download applies, and records
                            // as recent, only the template most recently marked as pending.
                            if (mPendingChild == templateChild) {
                                applyTheme(templateChild, true);
                                mPendingChild = null;
                            }
                        }

                        @Override
                        public void onFailed(TemplateChild templateChild, int status, String progress) {
                            if (magicLayout != null) {
                                magicLayout.refreshTemplate(templateChild);
                            }
                        }

                        @Override
                        public void onProgress(TemplateChild templateChild) {
                            if (magicLayout != null) {
                                magicLayout.refreshTemplate(templateChild);
                            }
                        }
                    });
            mPendingChild = templateChild;
        } else if (magicLayout.getLastFocusTemplateId() != templateChild.getTTid()) {
            // Taps in the recent row apply without recording, so the recent store is not touched
            // for them.
            applyTheme(templateChild, listUiCode == MagicListType.Recent ? false : true);
        } else {
            if (magicLayout.getLastFocusHasSubtitle()) {
                project.getPlayerApi().getPlayerControl().pause();
                commandHub.toTab(BoardType.THEME_SUBTITLE, null);
            }
        }
    }

    /**
     * Only ids already present in the grid are handled; unknown ids return silently. Selection
     * uses the full path with the Normal list type, so lock checks and downloads apply, and then
     * the grid scrolls to the tile.
     */
    private void autoDownloadUseIfNeeded(long ttId) {
        Log.d("ThemeBoardTab", "autoDownloadUseIfNeed =" + ttId);
        TemplateChild templateChild = magicLayout.getTemplateChild(ttId);
        if (templateChild == null) {
            return;
        }
        onTemplateSelected(templateChild, MagicListType.Normal);
        magicLayout.scrollToTemplate(templateChild.getTTid());
    }

    /**
     * The music toggle shows only when a theme other than the no-theme id is applied and the
     * project has at least one music effect; otherwise the placeholder title is shown instead.
     */
    private void updateVisibility() {
        long currentTemplateId = project.getEffectApi().getThemeApi().getThemeId();
        boolean templateOpened = currentTemplateId != 72057594037927936L;
        boolean musicOpened = (AudioBoardUtils.getMusicEffectCount(project) > 0);
        int musicCount = AudioBoardUtils.getMusicEffectCount(project);
        if (!templateOpened || musicCount == 0) {
            placeholderText.setVisibility(View.VISIBLE);
            toggleText.setVisibility(View.GONE);
        } else {
            placeholderText.setVisibility(View.GONE);
            toggleText.setVisibility(View.VISIBLE);
            updateApplyLabel(musicOpened);
        }
    }

    /**
     * Sets the label text and a left icon chosen by the same flag. The bounds are set to the
     * drawable's minimum size because setCompoundDrawables draws nothing for a drawable without
     * bounds.
     */
    private void updateApplyLabel(boolean musicOpened) {
        int strId = musicOpened ? AppStringIds.strEditorDefaultMusicTitleTextTip :
                AppStringIds.strEditAudioEditMusic;
        toggleText.setText(createView().getContext().getResources().getString(strId));
        int drawableId = musicOpened
                ? EditorDrawableIds.editorxThemeAudioReplaceIcon
                : EditorDrawableIds.editorxThemeAudioEditIcon;

        Drawable editDraw = ContextCompat.getDrawable(getActivity().getApplicationContext(), drawableId);
        editDraw.setBounds(0, 0, editDraw.getMinimumWidth(), editDraw.getMinimumHeight());
        toggleText.setCompoundDrawables(editDraw, null, null, null);
    }

    /**
     * Switches to the audio tab with THEME as the origin, then dispatches a command. The music
     * library is opened when music already exists; otherwise the apply-music chooser is shown.
     */
    private void openMusicBoard() {
        boolean musicOpened = (AudioBoardUtils.getMusicEffectCount(project) > 0);
        commandHub
                .toTab(BoardType.AUDIO, BoardType.THEME);
        commandHub.dispatch(BoardType.AUDIO, BoardType.THEME,
                musicOpened ? "show_music_library" : "choose_apply_music");
    }

    /**
     * Reached through callDetach; hands the command hub to the VIP controller.
     */
    private void unregisterBoard() {
        vipController.handleBoard(commandHub);
    }

    private TemplateType getTemplateGroupType() {
        return fromMv ? TemplateType.THEME_MV : TemplateType.THEME;
    }

    @Override
    public void release() {
        EngineProject project = this.project;
        if (project != null) {
            project.removeEventListener(projectEventListener);
        }

        if (latestTemplateManager != null) {
            latestTemplateManager.unInit();
            latestTemplateManager = null;
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("ThemeBoardTab", "onActivityResult requestCode=" + requestCode
                + ",resultCode=" + resultCode + ",data=" + data);
        if (requestCode == TemplateType.THEME.getTypeCode()) {
            if (data == null) {
                return false;
            }
            String groupCode = data.getStringExtra("TEMPLATE_GROUP_CODE");
            final String templateCode = data.getStringExtra("TEMPLATE_CODE");
            TemplateMgr.getTemplateRepository().getMergeDetail(
                    TemplateType.THEME, new DataCallback<LinkedHashMap<QETemplatePackage, List<TemplateChild>>>() {
                        @Override
                        public void onSuccess(DataCallback.DataSource dataSource, LinkedHashMap<QETemplatePackage, List<TemplateChild>> qeTemplatePackageListLinkedHashMap) {
                            bindTemplateGroups(qeTemplatePackageListLinkedHashMap, false);
                            // The id is converted and consumed only after binding, so
                            // autoDownloadUseIfNeeded can find the returned template in the new
                            // list.
                            pendingTemplateId = XytFacade.ttidHexStrToLong(templateCode);
                            autoDownloadUseIfNeeded(pendingTemplateId);
                            pendingTemplateId = null;
                            if (magicLayout != null) {
                                magicLayout.showContent();
                            }
                        }

                        @Override
                        public void onError(int resultCode, String s) {
                            if (magicLayout != null) {
                                magicLayout.showContent();
                            }
                        }
                    }
            );
        }
        return false;
    }

    /**
     * Returns a screen point on the second child of the grid's recycler view, centered
     * horizontally and a third of the way down from its top. It returns {-1, -1} when the layout
     * is missing or holds fewer than two children. Example: a child at (100, 400) sized 80 by 90
     * gives (140, 430).
     */
    public int[] getChildCenterOnScreen() {
        if (magicLayout != null) {
            ViewGroup flowRecyclerView = magicLayout.getMagicRecyclerView();
            if (flowRecyclerView != null && flowRecyclerView.getChildCount() > 1) {
                View view = flowRecyclerView.getChildAt(1);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                return new int[]{location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 3};
            }
        }
        return new int[]{-1, -1};
    }

    /**
     * Ids of zero or below are ignored, and so is every id while there is no recent store. A
     * linear scan of the snapshot avoids re-adding a theme already present. The no-theme id is
     * positive, so it passes this check and is filtered later by addToRecent.
     */
    private void addToRecentIfNeeded(long templateId) {
        if (templateId <= 0 || latestTemplateManager == null) {
            return;
        }
        boolean exist = false;
        for (TemplateChild templateChild : latestTemplateManager.snapshotList()) {
            if (templateChild.getTTid() == templateId) {
                exist = true;
                break;
            }
        }
        if (!exist) {
            // The installed info is looked up by id, and the theme is added only when that lookup
            // finds it.
            XytInfo xytInfo = XytFacade.getXytInfo(templateId);
            if (xytInfo != null) {
                Log.d("ThemeBoardTab", "addToRecentIfNeed xytInfo=" + xytInfo.ttidHexStr);

                TemplateChild templateInfo = new TemplateChild(xytInfo);
                addToRecent(templateInfo);
            }
        }
    }

    /**
     * Static bridges that let other classes in this package reach private members of the board.
     */
    static void callDetach(ThemeBoardTab tab) {
        tab.unregisterBoard();
    }

    /**
     * Forwards to fetchAndShowTemplate and passes its checked exception through.
     */
    static void callFetchAndShow(ThemeBoardTab tab, TemplateChild child, MagicListType uiCode, Boolean associated) throws Exception {
        tab.fetchAndShowTemplate(child, uiCode, associated);
    }

    /**
     * Forwards to loadTemplates, which also replaces the board's recent store as a side effect.
     */
    static LinkedList callLoadTemplates(ThemeBoardTab tab, TemplateType templateType) throws Exception {
        return tab.loadTemplates(templateType);
    }
}
