/*
 * Gathers the theme effects shown in a list from three sources and keeps remote template data
 * current. refreshEffects rebuilds the lists under a lock. Two lists come from template lists
 * (TemplateManager2 and TemplateCache) via buildRecommendedEffects, and one comes from
 * ThemeManager's installed effects via buildLocalEffects. All three builds share one set of ids,
 * so each template appears once, in the first list that adds it. start must run before any
 * request, since it creates the CompositeDisposable the request callbacks add to; detachView
 * disposes it and clears the field.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.list;

import teldedex.engine.base.QStyle;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.editor.export2.TemplateCache;
import com.selvanex.teldedex.editor.preview.fragment.theme.ThemeManager;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.sdk.util.TemplateSubTypeChecker;
import com.selvanex.teldedex.template.data.api.TemplateApi2;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseInfo;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.HashUtils;

public class ThemeEffectListPresenter extends BasePresenter {
    /**
     * Concatenation of the other three lists in build order. refreshEffects returns this same
     * object.
     */
    private List<EffectInfoModel> allEffects = new ArrayList<>();
    private List<EffectInfoModel> downloadedEffects = new ArrayList<>();
    private List<EffectInfoModel> recommendedEffects = new ArrayList<>();
    private List<EffectInfoModel> localEffects = new ArrayList<>();
    private CompositeDisposable disposables;
    private Context context;

    /**
     * Scans the groups in the order given and returns the first template whose decoded ttid equals
     * templateId, or null when none match. It is called with the cache list first, so a cached
     * entry wins over one from TemplateManager2.
     */
    private TemplateInfo findTemplate(long templateId, List<TemplateInfo>... groups) {
        if (groups != null) {
            int length = groups.length;
            for (int i = 0; i < length; i++) {
                for (TemplateInfo info : groups[i]) {
                    if (HashUtils.decodeTtid(info.ttid) == templateId) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * When offline this returns without calling onTemplatesUpdated. The success and error
     * callbacks both run on the main thread.
     */
    private void loadRemoteTemplates(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        TemplateApi2.requestTemplates(SdkConstants.THEME_TCID, 100, 1, 3, 2, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<TemplateResponseInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<TemplateResponseInfo> list) {
                        // On success the purchase check runs and TemplateManager2 reloads the
                        // theme templates before the view is told via onVisibleChanged(true); a
                        // failure reports false instead.
                        TemplatePurchaseChecker.check(context);
                        TemplateManager2.getInstance().reloadTemplateInfos(context, SdkConstants.THEME_TCID);
                        ((EffectListView) getMvpView()).onVisibleChanged(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((EffectListView) getMvpView()).onVisibleChanged(false);
                    }
                });
    }

    /**
     * Only refreshEffects fills these lists, so this is false on a fresh presenter until
     * refreshEffects has run.
     */
    private boolean hasLocalEffects() {
        return downloadedEffects.size() > 0 || recommendedEffects.size() > 0;
    }

    /**
     * Returns the first entry in allEffects whose mPath equals path. It returns null for a null or
     * empty path, an empty list, or no match, and it reflects only the last refreshEffects.
     */
    public EffectInfoModel findEffect(String path) {
        if (!TextUtils.isEmpty(path) && allEffects.size() != 0) {
            for (EffectInfoModel model : allEffects) {
                if (path.equals(model.mPath)) {
                    return model;
                }
            }
        }
        return null;
    }

    public List<EffectInfoModel> refreshEffects() {
        // Locks on the presenter so two refreshes cannot interleave their clear and fill steps on
        // the shared lists.
        synchronized (this) {
            allEffects.clear();
            downloadedEffects.clear();
            recommendedEffects.clear();
            localEffects.clear();

            // Ids already placed, shared by all three builds. Example: an id that is a recommend
            // item in both TemplateManager2's list and the cache goes into downloadedEffects and
            // is then skipped for recommendedEffects.
            HashSet<Long> connectedIds = new HashSet<>();
            long currentEffectId = ThemeManager.getInstance().getCurrentId();
            List<TemplateInfo> recommendedTemplates = TemplateManager2.getInstance().getTemplateInfos(SdkConstants.THEME_TCID);
            List<TemplateInfo> downloadedTemplates = TemplateCache.getInstance().getCategoryA();

            // A new list is used for the builds, and a null result from TemplateManager2 becomes
            // an empty list.
            List<TemplateInfo> combinedTemplates = recommendedTemplates != null ? new ArrayList<>(recommendedTemplates) : new ArrayList<>();
            // When both sources are empty, the first two lists stay as cleared above and only the
            // local effects are built.
            if (!combinedTemplates.isEmpty() || !downloadedTemplates.isEmpty()) {
                downloadedEffects = buildRecommendedEffects(combinedTemplates, currentEffectId, connectedIds);
                recommendedEffects = buildRecommendedEffects(downloadedTemplates, currentEffectId, connectedIds);
            }
            localEffects = buildLocalEffects(combinedTemplates, downloadedTemplates, connectedIds);

            if (downloadedEffects != null) {
                allEffects.addAll(downloadedEffects);
            }
            if (recommendedEffects != null) {
                allEffects.addAll(recommendedEffects);
            }
            if (localEffects != null) {
                allEffects.addAll(localEffects);
            }
            // The field itself is returned, so the next call clears and refills the list the
            // caller holds.
            return allEffects;
        }
    }

    /**
     * Keeps only recommend items whose sub-type is supported and turns each into an effect model.
     * A model ThemeManager already has is reused; otherwise a placeholder with an empty path is
     * created and flagged as needing download. Title, icon and scene are written onto the model
     * either way.
     */
    private List<EffectInfoModel> buildRecommendedEffects(List<TemplateInfo> templates, long currentEffectId, Set<Long> connectedIds) {
        List<EffectInfoModel> models = new ArrayList<>();
        if (templates != null && !templates.isEmpty()) {
            for (TemplateInfo info : templates) {
                if (info.isRecommendItem()) {
                    long templateId = HashUtils.decodeTtid(info.ttid);
                    if (TemplateSubTypeChecker.isSupported(QStyle.QTemplateIDUtils.getTemplateSubType(templateId))) {
                        boolean isPhotoTemplate = QStyle.QTemplateIDUtils.isPhotoTemplate(templateId);
                        // photo templates are skipped while this flag bit is set
                        if ((0x100000L & currentEffectId) != 0L && isPhotoTemplate) {
                            continue;
                        }
                        EffectInfoModel effectInfo = ThemeManager.getInstance().getEffectById(templateId);
                        if (effectInfo == null) {
                            effectInfo = new EffectInfoModel(templateId, "");
                            effectInfo.setbNeedDownload(true);
                        }
                        effectInfo.mName = info.strTitle;
                        effectInfo.mThumbUrl = info.strIcon;
                        effectInfo.strSceneName = info.strScene;
                        if (connectedIds.add(templateId)) {
                            models.add(effectInfo);
                        }
                    }
                }
            }
        }
        return models;
    }

    /**
     * Walks ThemeManager's effects by index, keeping those not flagged as needing download whose
     * sub-type is supported. Name, icon and scene are copied from a matching template only when it
     * is not a recommend item; a recommend match leaves the model's own values. Ids already added
     * by the earlier builds are skipped.
     */
    private List<EffectInfoModel> buildLocalEffects(List<TemplateInfo> recommendedTemplates, List<TemplateInfo> downloadedTemplates, Set<Long> connectedIds) {
        List<EffectInfoModel> models = new ArrayList<>();
        int effectCount = ThemeManager.getInstance().getCount();
        // No installed effects gives an empty list without consulting either template list.
        if (effectCount == 0) {
            return models;
        }

        for (int i = 0; i < effectCount; i++) {
            EffectInfoModel effectInfo = ThemeManager.getInstance().getEffectByIndex(i);
            if (effectInfo != null && !effectInfo.isbNeedDownload()) {
                int templateSubType = QStyle.QTemplateIDUtils.getTemplateSubType(effectInfo.mTemplateId);
                if (TemplateSubTypeChecker.isSupported(templateSubType)) {
                    TemplateInfo templateInfo = findTemplate(effectInfo.mTemplateId, downloadedTemplates, recommendedTemplates);
                    if (templateInfo != null && !templateInfo.isRecommendItem()) {
                        effectInfo.mThumbUrl = templateInfo.strIcon;
                        effectInfo.mName = templateInfo.strTitle;
                        effectInfo.strSceneName = templateInfo.strScene;
                    }
                    if (connectedIds.add(effectInfo.mTemplateId)) {
                        models.add(effectInfo);
                    }
                }
            }
        }
        return models;
    }

    /**
     * Stores the context and makes a fresh disposable container. It then fetches remote templates
     * only when some effects are already listed; otherwise only the purchase check runs. Both
     * paths use the application context.
     */
    public void start(Context context) {
        this.context = context;
        disposables = new CompositeDisposable();
        boolean hasEffects = hasLocalEffects();
        Context appContext = context.getApplicationContext();
        if (hasEffects) {
            loadRemoteTemplates(appContext);
        } else {
            TemplatePurchaseChecker.check(appContext);
        }
    }

    /**
     * Calls the parent's attachView directly, because going through this class's attachView would
     * call bindView again without end.
     */
    public void bindView(EffectListView view) {
        super.attachView(view);
    }

    /**
     * Throws ClassCastException for a view that is not an EffectListView.
     */
    @Override
    public void attachView(BaseView view) {
        bindView((EffectListView) view);
    }

    @Override
    public void detachView() {
        // Disposal cancels any pending request. The field is set to null, so start must run again
        // before another load.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }
}
