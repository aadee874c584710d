/*
 * Builds the ordered list of transition entries that TransitionAdapter shows, and tracks the
 * selected path and its list index. The list merges effects stored locally through
 * TemplateDataSource with the remote template list from TemplateManager2. The constructor loads at
 * once, and reload rebuilds the list from scratch. The adapter changes entries in place through
 * markDownloading, updateProgress and markDownloaded. Each finds the first entry with a template
 * id and returns its list index, or -1 when none matches.
 */
package com.selvanex.teldedex.editor.clipedit.transition.recycler;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.editor.clipedit.transition.TransitionInfo;
import com.selvanex.teldedex.editor.export2.TemplateCache;
import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.TemplateConditionModel;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.data.TemplateDataSource;
import com.selvanex.teldedex.template.download.TemplateManager2;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;
import com.selvanex.mobile.engine.util.EffectIdHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.HashUtils;

public class TransitionDataModel {
    private int currentIndex;
    private TemplateDataSource effectStore;
    private String selectedPath;
    /**
     * Result of hasNewTemplate at the last load; the adapter shows the store entry's centre icon
     * from it.
     */
    private boolean ready = false;
    private TemplateConditionModel condition = null;
    private ArrayList<TransitionInfo> transitions = new ArrayList<>();
    private ArrayList<TransitionInfo> downloadedTransitions = new ArrayList<>();
    private long groupId = 0;
    private Context context = null;

    /**
     * Local effects whose template id is also in the remote list stay out of extraEffects.
     * fromTemplate already covers them by looking up the local effect.
     */
    private void loadTransitions() {
        this.effectStore = new TemplateDataSource(3);
        List<TemplateInfo> trans = TemplateManager2.getInstance().getTemplateList(SdkConstants.TRANSITION_TEMPLATE_CODE);
        ArrayList extraEffects = new ArrayList();
        List<Long> ttids = new ArrayList<>();
        for (TemplateInfo template : trans) {
            ttids.add(Long.valueOf(HashUtils.decodeTtid(template.ttid)));
        }
        this.effectStore.load(this.context, this.groupId, this.condition, AppStateModel.getInstance().isInChina());
        this.ready = TemplateManager2.getInstance().hasNewTemplate(this.context, SdkConstants.TRANSITION_TEMPLATE_CODE);
        // When no templates are cached, a load of the list is requested; the entries built here
        // still come from trans, read at the top.
        if (TemplateManager2.getInstance().getTemplateList(SdkConstants.TRANSITION_TEMPLATE_CODE).size() == 0) {
            TemplateManager2.getInstance().loadTemplateList(this.context, SdkConstants.TRANSITION_TEMPLATE_CODE);
        }
        if (this.effectStore.getCount() > 0) {
            for (int i = 0; i < this.effectStore.getCount(); i++) {
                EffectInfoModel em = this.effectStore.getEffect(i);
                // A local effect without a thumbnail URL borrows the matching template's icon.
                if (TextUtils.isEmpty(em.mThumbUrl)) {
                    TemplateInfo templateInfo = TemplateManager2.getInstance().findTemplate(SdkConstants.TRANSITION_TEMPLATE_CODE,
                            EffectIdHelper.toTtidString(this.effectStore.getTemplateId(i)));
                    if (templateInfo != null) {
                        em.mThumbUrl = templateInfo.strIcon;
                    }
                }
                // Effects already listed as templates are not added twice
                if (ttids.isEmpty() || !ttids.contains(em.mTemplateId)) {
                    extraEffects.add(em);
                }
            }
        }
        // Order is the first extra effect, then every template, then the remaining extras. Extras
        // A, B, C and templates T1, T2 give A, T1, T2, B, C. The adapter draws whatever lands at
        // index 0 with its fixed 'none' thumbnail.
        this.transitions.clear();
        if (!extraEffects.isEmpty()) {
            EffectInfoModel effectInfoModel = (EffectInfoModel) extraEffects.get(0);
            this.transitions.add(fromEffect(effectInfoModel));
        }
        for (TemplateInfo template : trans) {
            this.transitions.add(fromTemplate(template));
        }
        for (int i2 = 1; i2 < extraEffects.size(); i2++) {
            EffectInfoModel nextEffect = (EffectInfoModel) extraEffects.get(i2);
            this.transitions.add(fromEffect(nextEffect));
        }
        updateDownloadedList();
        updateSelectedIndex();
    }

    private void updateDownloadedList() {
        this.downloadedTransitions.clear();
        for (TransitionInfo transitionInfo : this.transitions) {
            if (transitionInfo.direction == 1) {
                this.downloadedTransitions.add(transitionInfo);
            }
        }
    }

    /**
     * A linear scan sets currentIndex from selectedPath. An empty path leaves it untouched. With
     * no match it ends equal to the list size, so 3 for three entries.
     */
    private void updateSelectedIndex() {
        if (TextUtils.isEmpty(this.selectedPath)) {
            return;
        }
        this.currentIndex = 0;
        Iterator<TransitionInfo> it = this.transitions.iterator();
        while (it.hasNext()) {
            TransitionInfo transitionInfo = it.next();
            if (transitionInfo.iconPath.equals(this.selectedPath)) {
                return;
            }
            this.currentIndex++;
        }
    }

    /**
     * A template with a local effect takes that effect's data and download state; one without gets
     * direction 0 and its URL in extra. Either way, the template icon replaces effectPath.
     */
    private TransitionInfo fromTemplate(TemplateInfo templateInfo) {
        TransitionInfo transitionInfo;
        long id = HashUtils.decodeTtid(templateInfo.ttid);
        EffectInfoModel model = this.effectStore.findByTemplateId(Long.valueOf(id));
        if (model == null) {
            transitionInfo = new TransitionInfo();
            transitionInfo.templateId = id;
            transitionInfo.title = templateInfo.strTitle;
            transitionInfo.extra = templateInfo.strUrl;
            transitionInfo.direction = 0;
        } else {
            transitionInfo = fromEffect(model);
        }
        transitionInfo.effectPath = templateInfo.strIcon;
        return transitionInfo;
    }

    private TransitionInfo fromEffect(EffectInfoModel effectInfoModel) {
        TransitionInfo info = new TransitionInfo();
        info.templateId = effectInfoModel.mTemplateId;
        info.title = effectInfoModel.mName;
        info.iconPath = effectInfoModel.mPath == null ? "" : effectInfoModel.mPath;
        info.extra = effectInfoModel.getmUrl();
        info.effectPath = effectInfoModel.mThumbUrl;
        // Direction codes used by the adapter are 2 downloading, 0 needs download and 1
        // downloaded; downloading wins over needs-download.
        info.direction = effectInfoModel.isDownloading() ? 2 : effectInfoModel.isbNeedDownload() ? 0 : 1;
        info.type = effectInfoModel.getmConfigureCount();
        return info;
    }

    /**
     * Returns the first entry whose iconPath equals the argument, compared null-safely, or null.
     */
    public TransitionInfo findByPath(String iconPath) {
        TransitionInfo transitionInfo;
        Iterator<TransitionInfo> it = this.transitions.iterator();
        while (true) {
            if (!it.hasNext()) {
                transitionInfo = null;
                break;
            }
            transitionInfo = it.next();
            if (TextUtils.equals(transitionInfo.iconPath, iconPath)) {
                break;
            }
        }
        return transitionInfo;
    }

    /**
     * A negative progress resets the entry to needs-download with index 0; otherwise only index
     * changes and direction is kept.
     */
    public int updateProgress(long templateId, int progress) {
        int i = 0;
        for (TransitionInfo transitionInfo : this.transitions) {
            if (transitionInfo.templateId == templateId) {
                if (progress >= 0) {
                    transitionInfo.index = progress;
                } else {
                    transitionInfo.index = 0;
                    transitionInfo.direction = 0;
                }
                return i;
            }
            i++;
        }
        return -1;
    }

    public int markDownloading(long templateId) {
        int i = 0;
        for (TransitionInfo transitionInfo : this.transitions) {
            if (transitionInfo.templateId == templateId) {
                transitionInfo.direction = 2;
                transitionInfo.index = 0;
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Stores the local path and marks the entry downloaded, which makes it selectable by path.
     */
    public int markDownloaded(long templateId, String path) {
        int i = 0;
        for (TransitionInfo transitionInfo : this.transitions) {
            if (transitionInfo.templateId == templateId) {
                transitionInfo.iconPath = path;
                transitionInfo.direction = 1;
                return i;
            }
            i++;
        }
        return -1;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    public int getCount() {
        return this.transitions.size();
    }

    public String getSelectedPath() {
        return this.selectedPath;
    }

    public boolean getReady() {
        return this.ready;
    }

    public TransitionInfo getTransitionAt(int index) {
        if (index >= this.transitions.size()) {
            return null;
        }
        return this.transitions.get(index);
    }

    /**
     * currentIndex is reset to 0 first. A null or empty path, an empty list, or a path with no
     * match all return 0 and keep the old selectedPath. Only a match updates both.
     */
    public int selectByPath(String path) {
        String path2 = path == null ? "" : path;
        int idx = 0;
        this.currentIndex = 0;
        if (this.transitions.isEmpty()) {
            return this.currentIndex;
        }
        if (TextUtils.isEmpty(path2)) {
            return this.currentIndex;
        }
        while (true) {
            if (idx >= this.transitions.size()) {
                break;
            }
            if (this.transitions.get(idx).iconPath.equals(path2)) {
                this.selectedPath = path2;
                this.currentIndex = idx;
                break;
            }
            idx++;
        }
        return this.currentIndex;
    }

    public void reload() {
        loadTransitions();
    }

    /**
     * A null path is stored as an empty string, which selects nothing.
     */
    public TransitionDataModel(Context context, long groupId, TemplateConditionModel condition, String path) {
        this.context = context.getApplicationContext();
        this.groupId = groupId;
        this.condition = condition;
        this.selectedPath = path;
        if (this.selectedPath == null) {
            this.selectedPath = "";
        }
        loadTransitions();
    }
}
