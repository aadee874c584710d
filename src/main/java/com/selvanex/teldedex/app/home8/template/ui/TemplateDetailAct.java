package com.selvanex.teldedex.app.home8.template.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selvanex.teldedex.AppHolder;
import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.home8.template.data.HomeTemplateHolder;
import com.selvanex.teldedex.app.school.SchoolEventTracker;
import com.selvanex.teldedex.app.school.TemplateUseHelper;
import com.selvanex.teldedex.app.school.TemplateUsePresenter;
import com.selvanex.teldedex.app.school.creator.TemplateCarouselAdapter;
import com.selvanex.teldedex.app.tracker.ModuleTracker;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.HashUtils;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.analytics.AnalyticsTracker;
import com.selvanex.teldedex.common.analytics.ClickLogger;
import com.selvanex.teldedex.common.ui.custom.CustomUiHelper;
import com.selvanex.teldedex.databinding.TemplateDetailBinding;
import com.selvanex.teldedex.editor.export.cloudcomposite.CloudCompositeManager;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.teldedex.permission.PermissionCallback;
import com.selvanex.teldedex.permission.PermissionHelper;
import com.selvanex.teldedex.progress.ProgressDialog2;
import com.selvanex.teldedex.route.DispatchConstants;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.school.KitLoadErrorEvent;
import com.selvanex.teldedex.router.school.TemplateFinishEvent;
import com.selvanex.teldedex.router.template.ITemplateService;
import com.selvanex.teldedex.router.template.TemplateAPICallback;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.sdk.effect.util.ZipUtils;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.style.ThemeProvider;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.platform.download.DownloadListener;
import com.selvanex.mobile.platform.download.DownloadError;
import com.selvanex.mobile.platform.download.DownloadRequest;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.template.api.TemplateRequests;
import com.selvanex.mobile.platform.template.api.model.TemplateByTTidResponse;
import com.bradalio.gallery.model.MediaModel;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnimRes;
import unnamed.AppStringIds;
import androidx.databinding.DataBindingUtil;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;

public class TemplateDetailAct extends EventActivity {
    private static final String TAG = "TemplateDetailAct";

    /**
     * Extras read by onCreate: the start index into the holder's template list, the source page
     * type, and whether to press the use button right away.
     */
    public static final String EXTRA_TEMPLATE_INDEX = "extra_template_index";
    public static final String EXTRA_FROM_PAGE_TYPE = "extra_from_page_type";
    public static final String EXTRA_USE_IMMEDIATELY = "EXTRA_USE_IMMEDIATELY";

    private TemplateDetailBinding binding;
    private TemplateCarouselAdapter pagerAdapter;
    /**
     * Copy of the holder's list; every page index used by the pager and the UI helpers indexes
     * into it.
     */
    private List<QETemplateInfo> dataList = new ArrayList<>();
    /**
     * Created with the looper of the thread that builds the activity; download and network
     * callbacks post their UI work through it.
     */
    private Handler handler = new Handler();

    private String tabName;
    private int fromType;
    private TemplateUsePresenter templateChecker;
    private ProgressDialog2 progressDialog;
    /**
     * True only for a launch that asked to use the template at once. The paths that start a
     * download reset it, so the screen finishes after applying only when nothing had to be
     * downloaded first.
     */
    private boolean useImmediately = false;

    /**
     * Set together with mediaList from the composition result in onActivityResult and read later
     * by CloudExportCallback.
     */
    private TODOParamModel todoParam;
    private List<MediaModel> mediaList;

    /**
     * Built with this, so composition callbacks can reach the fields exposed by the static getters
     * below.
     */
    private final CloudCompositeManager.CompositeCallback exportListener = new CloudExportCallback(this);

    /**
     * Static accessors let CloudExportCallback read private fields; each may be null before
     * onActivityResult or exportMedia has set it.
     */
    public static ProgressDialog2 getProgressDialog(TemplateDetailAct act) {
        return act.progressDialog;
    }

    public static TODOParamModel getTodoParam(TemplateDetailAct act) {
        return act.todoParam;
    }

    public static List getMediaList(TemplateDetailAct act) {
        return act.mediaList;
    }

    public static void launch(Activity activity, int templateIndex, int fromPageType) {
        launch(activity, templateIndex, fromPageType, false);
    }

    /**
     * fromPageType drives getFromTypeName and the 49 or 50 position code; useImmediately makes
     * onCreate press the use button itself.
     */
    public static void launch(Activity activity, int templateIndex, int fromPageType, boolean useImmediately) {
        Intent intent = new Intent(activity, TemplateDetailAct.class);
        intent.putExtra(EXTRA_TEMPLATE_INDEX, templateIndex);
        intent.putExtra(EXTRA_FROM_PAGE_TYPE, fromPageType);
        intent.putExtra(EXTRA_USE_IMMEDIATELY, useImmediately);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before any early finish; onDestroy unregisters it on every path.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        fromType = getIntent().getIntExtra(EXTRA_FROM_PAGE_TYPE, 0);
        tabName = HomeTemplateHolder.getInstance().getTabName();

        int currentPosition = getIntent().getIntExtra(EXTRA_TEMPLATE_INDEX, 0);

        templateChecker = new TemplateUsePresenter(this);

        List<QETemplateInfo> list = HomeTemplateHolder.getInstance().getTemplateList();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        // Finishes before any layout is set when there is no tab name, no templates, or the start
        // index is past the end; e.g. index 5 with 5 templates closes the screen.
        if (TextUtils.isEmpty(tabName) || dataList == null ||
                dataList.size() == 0 || currentPosition >= dataList.size()) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, LayoutIds2.app_act_school_template_detail);

        // Tracking failures are only printed so they cannot stop the screen from opening.
        try {
            SchoolEventTracker.onModuleDetailShow(dataList.get(currentPosition).getTemplateCode(), getFromTypeName(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pagerAdapter = new TemplateCarouselAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // Each side of the pager gets 16 percent of the screen width, e.g. a 1080 px wide screen
        // gives (int) 172.8 = 172 px on both sides.
        int padding = (int) (getResources().getDisplayMetrics().widthPixels * .16F);
        Log.i(TAG, "[onCreate] padding: " + padding);
        binding.viewPager.setPadding(padding, 0, padding, 0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Direction of the latest drag, set in onPageScrolled and reported once the pager
            // settles.
            private boolean detailSlide = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.i(TAG, "[onPageScrolled] position: " + position + " offset: " +
                        positionOffset + " pixel: " + positionOffsetPixels + " current: " + binding.viewPager.getCurrentItem());
                int current = binding.viewPager.getCurrentItem();
                // While dragging, position equals the current item when the next page is moving
                // in, and is one lower when the previous page is moving in; the adapter scales
                // pages by the offset in each case.
                if (current - position == 0) {
                    if (positionOffset > 0) {
                        // the page after the current one is partially visible
                        detailSlide = false;
                        pagerAdapter.updateScaleForward(current, positionOffset);
                    } else if (positionOffset == 0) {
                        // Offset 0 with position equal to the current item means the pager has
                        // settled on it, so the adapter treats it as selected.
                        pagerAdapter.onPageSelected(current);
                    }
                } else {
                    if (positionOffset > 0) {
                        // the page before the current one is partially visible
                        detailSlide = true;
                        pagerAdapter.updateScaleBackward(current, positionOffset);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                updatePageUi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i(TAG, "[onPageScrollStateChanged] state: " + state);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    SchoolEventTracker.onDetailSlide(detailSlide);
                }
            }
        });

        pagerAdapter.setSourceTag(tabName);
        pagerAdapter.setFromType(fromType);
        pagerAdapter.setTemplates(dataList);

        if (currentPosition >= 0) {
            // Selecting the start page is deferred 300 ms on the main thread; until then the
            // binding shows the start template set just below.
            AndroidSchedulers.mainThread().scheduleDirect(() -> setCurrentPageUi(currentPosition), 300L, TimeUnit.MILLISECONDS);
        }
        binding.bindTemplate(dataList.get(currentPosition));
        binding.setPresenter(templateChecker);
        binding.exitButton.setOnClickListener(v -> onExitClick(v));
        binding.useButton.setOnClickListener(v -> onUseClick(v));

        // Pressing the button here runs the same permission and check path as a user tap.
        if (intent.getBooleanExtra(EXTRA_USE_IMMEDIATELY, false)) {
            useImmediately = true;
            binding.useButton.performClick();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("ttid", dataList.get(currentPosition).getTemplateCode());
        // fromType 0 maps to position code 49 and every other value to 50, the same mapping used
        // for VIP handling and applying.
        map.put("position", DispatchConstants.getPositionName(fromType == 0 ? 49 : 50));
        Analytics.logEvent(getApplicationContext(), "School_Module_Cover_Click", map);
    }

    /**
     * Jumps without animation, then tells the adapter and the bound UI about the page, since a
     * jump through this helper runs the same UI update that onPageSelected triggers.
     */
    private void setCurrentPageUi(int position) {
        binding.viewPager.setCurrentItem(position, false);
        pagerAdapter.onPageSelected(position);
        updatePageUi(position);
    }

    private void updatePageUi(int position) {
        Log.i(TAG, "[onPageSelected] position: " + position);
        QETemplateInfo info = dataList.get(position);
        binding.bindTemplate(info);
        // -1 resets the button text and progress for the newly shown template, clearing any
        // progress left from a previous page.
        updateDownloadProgress(-1, info);

        if (CustomUiHelper.isCustomUiEnabled(this)) {
            pagerAdapter.onPageShown(position);
        }
        SchoolEventTracker.onModuleDetailShow(binding.getCurrentTemplate().getTemplateCode(), getFromTypeName(), true);
        int type = TemplateUseHelper.getTemplateType(info);
        ModuleTracker.trackSelected(binding.getCurrentTemplate().getTemplateCode(), tabName,
                SchoolEventTracker.getTemplateTypeName(type), getFromTypeName());
        binding.vipBadge.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                binding.getCurrentTemplate().isVipTemplate(1110) ?
                        EditorDrawableIds.icon_template_vip : 0, 0);
        // VIP users get no lock icon; others get whatever lock flag resource the template reports.
        binding.useButtonText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                TemplateUsePresenter.isVip() ? 0 : binding.getCurrentTemplate().getLockFlagRes(
                        1109, EditorDrawableIds.editor_btn_icon_authorized),
                0);
    }

    /**
     * ensureKitProject returns false only when the template has no kit download URL; such
     * templates take the xyt path instead.
     */
    public void useTemplate() {
        if (!ensureKitProject(binding.getCurrentTemplate())) {
            downloadXytTemplate(binding.getCurrentTemplate());
        }
    }

    private void onExitClick(View view) {
        SchoolEventTracker.onDetailCloseBack(binding.getCurrentTemplate().getTemplateCode(),
                binding.getCurrentTemplate().getTitleFromTemplate());
        finish();
    }

    private void onUseClick(View view) {
        // The permission check runs on whatever activity AppHolder reports as current; a denial
        // does nothing.
        PermissionHelper.checkPermission(AppHolder.getInstance().getCurrentActivity(), new PermissionCallback() {
            @Override
            public void onGranted() {
                // The use-click event is logged before the fast-click guard, so rapid repeat taps
                // are still tracked even though only the first proceeds.
                int type = TemplateUseHelper.getTemplateType(binding.getCurrentTemplate());
                SchoolEventTracker.onTemplateUseClick(binding.getCurrentTemplate().getTemplateCode(),
                        binding.getCurrentTemplate().getTitleFromTemplate(), SchoolEventTracker.getTemplateTypeName(type),
                        getFromTypeName());
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Stops when the template is locked and the presenter took over; then stops when
                // the VIP helper handled it; only otherwise does the template get used.
                if (!checkUseIntercept(binding.getCurrentTemplate())) {
                    if (!TemplateUseHelper.handleVipTemplate(TemplateDetailAct.this, binding.getCurrentTemplate(),
                            fromType == 0 ? 49 : 50)) {
                        ClickLogger.logUseClick(binding.getCurrentTemplate().getTemplateCode());
                        useTemplate();
                    }
                }
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * Kit cache layout: the zip is filesDir/md5(url).zip and its contents go to workDir/.kit/md5.
     * Returns true whenever a URL exists, whether the kit was cached or a download was just
     * started.
     */
    private boolean ensureKitProject(QETemplateInfo info) {
        String fileUrl = TemplateUseHelper.getDownloadUrl(info);
        if (TextUtils.isEmpty(fileUrl)) {
            return false;
        }

        String md5 = HashUtils.md5(fileUrl);
        String fileName = md5 + ".zip";
        File filesDir = getFilesDir();
        File file = new File(filesDir.getAbsolutePath(), fileName);
        if (file.exists()) {
            String outputDir = LorvovioPathConfig.getInstance().workDir + ".kit/" + md5;
            // A cached zip is unpacked again when the folder, kit.prj or json is missing; an unzip
            // failure is only printed and initKitProject still runs.
            if (!FileUtils.isDirExists(outputDir) ||
                    !FileUtils.isFileExists(outputDir + "/kit.prj") ||
                    !FileUtils.isFileExists(outputDir + "/json")) {
                FileUtils.deleteDir(outputDir);
                try {
                    ZipUtils.unzip(file.getAbsolutePath(), outputDir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            initKitProject(outputDir, info);
        } else {
            // A download is about to start, so the screen must not finish after use.
            useImmediately = false;
            DownloadRequest request = new DownloadRequest(fileUrl, filesDir.getAbsolutePath(), fileName);
            ApiServiceFactory.getInstance().download(request, new DownloadListener() {
                @Override
                public void onProgress(long currentSize, long totalSize) {
                    // Download fills 0..80 of the bar, leaving the rest for later stages, e.g. 50
                    // of 200 bytes gives 0.25 * 80 = 20.
                    int value = (int) (currentSize * 1.0f / totalSize * 80);
                    updateDownloadProgress(value, info);
                }

                @Override
                public void onSuccess() {
                    String outputDir = LorvovioPathConfig.getInstance().workDir + ".kit/" + md5;
                    // After a fresh download the folder is always cleared and unpacked again;
                    // initKitProject runs even when unzipping failed, after reporting the failure.
                    FileUtils.deleteDir(outputDir);

                    boolean result = true;
                    try {
                        ZipUtils.unzip(file.getAbsolutePath(), outputDir);
                    } catch (Exception e) {
                        result = false;
                        e.printStackTrace();
                    }
                    reportTemplateUsage(result ? "成功" : "失败", info);

                    initKitProject(outputDir, info);
                }

                @Override
                public void onFailure(DownloadError error) {
                    reportTemplateUsage("失败", info);
                    updateDownloadProgress(-1, info);
                }
            });
        }
        return true;
    }

    /**
     * Progress stages continue from the download: 82 while reading the project, 85 while asking
     * the server, 90 once it answers, then 101 when editing starts. Stops early when the activity
     * is finishing.
     */
    private void initKitProject(String prjDir, QETemplateInfo info) {
        if (isFinishing()) {
            Log.e("kit", "initKitProject: error: isFinishing ");
            return;
        }
        updateDownloadProgress(82, info);

        List<String> xytTtidList = new ArrayList<>();
        List<String> necessaryDownTTidList = new ArrayList<>();

        // Reads prjDir/json, whose "xyt" array lists template codes as hex strings, and keeps
        // those the local xyt store does not know. A read or parse failure is only logged, keeping
        // whatever codes were collected before it.
        try {
            File file = new File(prjDir + "/json");
            FileInputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int length;
            while ((length = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, length);
            }
            String content = outputStream.toString();
            inputStream.close();
            outputStream.close();

            JSONObject jsonObject = new JSONObject(content);
            JSONArray xytArray = jsonObject.getJSONArray("xyt");
            for (int i = 0; i < xytArray.length(); i++) {
                xytTtidList.add(xytArray.getString(i));
            }
            for (String code : xytTtidList) {
                if (XytFacade.getXytInfo(XytFacade.ttidHexStrToLong(code)) == null) {
                    necessaryDownTTidList.add(code);
                }
            }
        } catch (Exception e) {
            Log.e("kit", "initKitProject: json: error ");
            e.printStackTrace();
        }

        // With nothing to fetch (including after a parse failure before any code was added)
        // editing starts immediately.
        if (necessaryDownTTidList.isEmpty()) {
            startKitEdit(prjDir, info);
        } else {
            updateDownloadProgress(85, info);

            TemplateRequests.requestTemplateByTtids(necessaryDownTTidList).subscribe(new Observer<TemplateByTTidResponse>() {
                public void handleResponse(TemplateByTTidResponse response) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateDownloadProgress(90, info);
                        }
                    });
                    List<String> finalNeedDownLoadTTidList = new ArrayList<>();
                    // A null data list stops here without starting the editor; an empty one means
                    // nothing is downloadable and editing starts with what is local.
                    if (response.data == null) {
                        return;
                    } else if (response.data.size() == 0) {
                        startKitEdit(prjDir, info);
                    } else {
                        for (TemplateByTTidResponse.Data data : response.data) {
                            finalNeedDownLoadTTidList.add(data.templateCode);
                            // Each returned template is added to the pending list and its download
                            // is started in the same step.
                            TemplateMgr.getThemeProvider().downloadTemplate(
                                    data.templateCode,
                                    data.downUrl, new ThemeProvider.TemplateCallback() {
                                        @Override
                                        public void onDownloading(String ttid) {

                                        }

                                        @Override
                                        public void onSuccess(String ttid) {
                                            // Editing starts once every listed template has
                                            // reported success. A failure resets the button and
                                            // its code stays in the list.
                                            finalNeedDownLoadTTidList.remove(data.templateCode);
                                            if (finalNeedDownLoadTTidList.isEmpty()) {
                                                startKitEdit(prjDir, info);
                                            }
                                        }

                                        @Override
                                        public void onFailed(String ttid, int errorCode, String err) {
                                            Log.e("kit", "downloadFailed " + ttid);
                                            handler.post(() -> updateDownloadProgress(-1, info));
                                        }
                                    }
                            );
                        }
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("MivoViaHttpCore", "Template response onError =", e);
                    Log.e("kit", "downloadFailed ");
                    // A failed server request resets the use button through the main-thread
                    // handler.
                    handler.post(() -> updateDownloadProgress(-1, info));
                }

                @Override
                public void onNext(TemplateByTTidResponse response) {
                    handleResponse(response);
                }

                @Override
                public void onSubscribe(Disposable handle) {
                }
            });
        }
    }

    private void startKitEdit(String prjDir, QETemplateInfo info) {
        Log.e("kit", "goToKitEdit ");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.equals(info.getTemplateCode(),
                        binding.getCurrentTemplate().getTemplateCode())) {
                    return;
                }
                updateDownloadProgress(101, info);
                binding.useButton.setEnabled(true);

                TODOParamModel paramModel = new TODOParamModel();
                paramModel.mTODOCode = -44444;
                // The JSON holds only the template id and name, e.g. id "a1" and name "Cat" give
                // {"id":"a1","name":"Cat"}.
                paramModel.mJsonParam = buildTodoJson(info.getTemplateCode(), info.getTitleFromTemplate());

                Bundle bundle = new Bundle();
                bundle.putString("prjDir", prjDir);
                bundle.putString("title", info.getTitleFromTemplate());
                bundle.putString("ttid", info.getTemplateCode());
                BizAppTodoActionManager.getInstance().executeTodo(TemplateDetailAct.this, paramModel, bundle);

                // Only a launch that needed no download still has useImmediately set here.
                if (useImmediately) {
                    finish();
                }
            }
        });
    }

    /**
     * A JSONException is only printed, leaving whatever keys were already put.
     */
    private String buildTodoJson(String id, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void downloadXytTemplate(QETemplateInfo info) {
        // When the xyt template is already present it is applied at once; otherwise a network
        // check comes first and a failed check stops here.
        if (TemplateUseHelper.isXytMissing(this, info)) {
            if (!NetworkUtils.checkNetwork(this, true)) {
                return;
            }
            ITemplateService service = BizServiceManager.getService(ITemplateService.class);

            // Without a registered template service nothing happens and the button keeps its
            // state.
            if (service != null) {
                useImmediately = false;
                service.downloadXyt(this, XytFacade.ttidHexStrToLong(info.getTemplateCode()),
                        info.getDownUrl(), new TemplateAPICallback() {
                            @Override
                            public void onXytDownloadProgress(long templateID, int progress) {
                                AppLog.print(TAG + " : checkXytTemplate onXytDownloadProgress templateId = " + templateID + " , progress = " + progress);
                                long ttid = XytFacade.ttidHexStrToLong(binding.getCurrentTemplate().getTemplateCode());
                                // Progress is shown only for the template still on screen and only
                                // for positive values, since 0 would reset the button.
                                if (progress > 0 && templateID == ttid) {
                                    updateDownloadProgress(progress, info);
                                }
                            }

                            @Override
                            public void onXytDownloadResult(Long lTTID, boolean isSuccess) {
                                AppLog.print(TAG + " : checkXytTemplate onXytDownloadResult lTTID = " + lTTID + " , success = " + isSuccess);
                                // Success resets the button via 101 but applies the template only
                                // if it is still the one on screen; the usage report is sent
                                // either way.
                                if (isSuccess) {
                                    updateDownloadProgress(101, info);
                                    if (lTTID == XytFacade.ttidHexStrToLong(binding.getCurrentTemplate().getTemplateCode())) {
                                        applyTemplate(binding.getCurrentTemplate());
                                    }
                                } else {
                                    updateDownloadProgress(-1, info);
                                }
                                reportTemplateUsage(isSuccess ? "成功" : "失败", info);
                            }
                        });
            }
        } else {
            applyTemplate(info);
        }
    }

    private void reportTemplateUsage(String reason, QETemplateInfo info) {
        if (info != null) {
            int type = TemplateUseHelper.getTemplateType(info);
            AnalyticsTracker.trackTemplateUsage(info.getTemplateCode(), info.getTitleFromTemplate(),
                    reason, SchoolEventTracker.getTemplateTypeName(type));
        }
    }

    /**
     * Returns true when the presenter handled a locked template, which also logs a use event for
     * this preview page and blocks the normal use path.
     */
    private boolean checkUseIntercept(QETemplateInfo info) {
        if (templateChecker.tryUseLocked(this, info, fromType)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("ttid", info.getTemplateCode());
            map.put("tab", tabName);
            map.put("position", "预览页");
            Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), "Click_Module_Use", map);
            return true;
        }
        return false;
    }

    /**
     * Skipped once the activity is finishing. The 49 or 50 position code follows fromType as
     * elsewhere.
     */
    private void applyTemplate(QETemplateInfo info) {
        if (isFinishing()) {
            return;
        }

        Log.i(TAG, "[apply] title: " + info.getTitleFromTemplate());
        TemplateUseHelper.onUseTemplateClick(
                info, this,
                fromType == 0 ? 49 : 50,
                tabName);

        HashMap<String, String> map = new HashMap<>();
        map.put("ttid", info.getTemplateCode());
        map.put("tab", tabName);
        map.put("position", "预览页");
        Analytics.logEventDefault("Click_Module_Use", map);

        // Only reached with useImmediately still set when the template needed no download.
        if (useImmediately) {
            finish();
        }
    }

    /**
     * Any progress of 0 or less or above 100 resets the bar and button text and re-enables the
     * button for the current template, so -1 marks failure and 101 marks completion. Values 1..100
     * update the bar and disable the button only when info is still the template on screen.
     */
    private void updateDownloadProgress(int progress, QETemplateInfo info) {
        if (isFinishing()) {
            return;
        }

        if (progress <= 0 || progress > 100) {
            binding.progressBar.setProgress(0);
            binding.useButtonText.setText(templateChecker.getUseButtonText(binding.getCurrentTemplate()));
            binding.useButton.setEnabled(true);
        } else {
            if (TextUtils.equals(info.getTemplateCode(), binding.getCurrentTemplate().getTemplateCode())) {
                binding.progressBar.setProgress(progress);
                // Shows the loading label followed by the percentage, e.g. 42 appends "42%".
                binding.useButtonText.setText(getString(AppStringIds.xiaoying_str_community_search_loading) + progress + "%");
                binding.useButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is dismissed after the default back handling has started finishing the
        // screen.
        super.onBackPressed();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every close, including the early ones in onCreate, plays the finish transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimRes.finishEnterAnim, AnimRes.finishExitAnim);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(TemplateFinishEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kitLoadError(KitLoadErrorEvent event) {
        updateDownloadProgress(-1, binding.getCurrentTemplate());
    }

    @Override
    public void onPause() {
        super.onPause();
        pagerAdapter.stopPlaybackAt(binding.viewPager.getCurrentItem());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 8738 with RESULT_OK and both extras present starts a composition; any
        // exception while reading them is only printed.
        if (requestCode == 8738) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != intent && intent.hasExtra("key_mediaModel_list") && intent.hasExtra("key_TODOParamModel")) {
                    try {
                        todoParam = intent.getParcelableExtra("key_TODOParamModel");
                        mediaList = intent.getParcelableArrayListExtra("key_mediaModel_list");
                        exportMedia();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void exportMedia() throws JSONException {
        if (null == mediaList || mediaList.isEmpty() || null == todoParam) {
            return;
        }
        progressDialog = new ProgressDialog2(this, null);
        progressDialog.setMaxProgress(100);
        progressDialog.show();
        CloudCompositeManager.INSTANCE.init(this);
        CloudCompositeManager.INSTANCE.composeMedia(todoParam.mJsonParam, exportListener, mediaList);

        if (todoParam != null) {
            AnalyticsTracker.trackCloudTemplateUse(this.todoParam.getId(), this.todoParam.getName(), "云端模板");
        }
    }

    /**
     * Label for tracking: 1, 2 and 3 have their own names and every other value, including the
     * default 0, uses the home label.
     */
    private String getFromTypeName() {
        String name;
        switch (fromType) {
            case 1:
                name = "模板详情页";
                break;
            case 2:
                name = "Banner";
                break;
            case 3:
                name = "Creator";
                break;
            default:
                name = "首页模板";
                break;
        }
        return name;
    }

    /**
     * Package-level bridges so code outside this class in the same package can drive the private
     * page and button handlers.
     */
    static void setCurrentPage(TemplateDetailAct act, int position) {
        act.setCurrentPageUi(position);
    }

    static void onExitClickFor(TemplateDetailAct act, View view) {
        act.onExitClick(view);
    }

    static void onUseClickFor(TemplateDetailAct act, View view) {
        act.onUseClick(view);
    }
}
