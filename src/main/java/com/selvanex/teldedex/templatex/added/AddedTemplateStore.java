/*
 * Keeps, for one template type, an ordered record of template packages keyed by group code and of
 * template infos keyed by group code and then template code. Both maps are saved as two JSON
 * strings in an MMKV store that belongs to that type. The constructor opens the store and loads
 * any saved maps. Each accepted add changes the maps in memory and then rewrites both saved
 * strings. The getters return shallow copies of the outer maps.
 */
package com.selvanex.teldedex.templatex.added;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import com.google.gson.reflect.TypeToken;

public class AddedTemplateStore implements AddedTemplateRepository {

    public static final String TAG = "b";

    /**
     * A LinkedHashMap keeps insertion order, so putting an existing group code again replaces the
     * package but keeps its original position.
     */
    private LinkedHashMap<String, QETemplatePackage> groupPackages = new LinkedHashMap<>();
    /**
     * Outer key is the package group code and inner key is the template code; a group gets entries
     * here only from adds that carried a template info.
     */
    private LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> packageDetails
            = new LinkedHashMap<>();

    private String cacheId;
    private TemplateType templateType;
    private MMKV storage;

    public AddedTemplateStore(TemplateType type) {
        Log.d(TAG, "TemplateAddedImpl init");
        cacheId = type.getValue();
        templateType = type;
        // The store ID comes from the type value, so each type keeps its own saved maps; storage
        // must be set before loadCache runs.
        storage = MMKV.mmkvWithID(cacheId + "_added_001");
        loadCache();
        Log.d(TAG, "TemplateAddedImpl init end");
    }

    @Override
    public void add(QETemplatePackage mTemplatePackage, QETemplateInfo mTemplateInfo) {
        // The group code is the map key, so a package without one is ignored and nothing is saved.
        if (mTemplatePackage.groupCode == null) {
            return;
        }
        if (!templateType.getValue().equals(mTemplatePackage.model)) {
            return;
        }

        // For these five models a package on its own is not recorded and an info is required; for
        // any other model a null info still records the package.
        if (TemplateType.THEME.getValue().equals(mTemplatePackage.model)
                || TemplateType.BACKGROUND.getValue().equals(mTemplatePackage.model)
                || TemplateType.TRANSITION.getValue().equals(mTemplatePackage.model)
                || TemplateType.EFFECT_FILTER.getValue().equals(mTemplatePackage.model)
                || TemplateType.FILTER.getValue().equals(mTemplatePackage.model)) {
            if (mTemplateInfo == null) {
                return;
            }
        }
        // This put happens before the group-code check below, so if that check throws, the package
        // stays in memory but is not saved.
        groupPackages.put(mTemplatePackage.groupCode, mTemplatePackage);
        if (mTemplateInfo != null) {
            if (!mTemplateInfo.groupCode.equals(mTemplatePackage.groupCode)) {
                throw new IllegalArgumentException("QETemplatePackage groupCode != SpecificTemplateGroupResponse.Data groupCode");
            }
            LinkedHashMap<String, QETemplateInfo> mTemplateDetailsMap = packageDetails.get(mTemplatePackage.groupCode);
            // The first info for a group creates its inner map, and a repeated template code
            // replaces the earlier info.
            if (mTemplateDetailsMap == null) {
                mTemplateDetailsMap = new LinkedHashMap<>();
            }
            mTemplateDetailsMap.put(mTemplateInfo.templateCode, mTemplateInfo);
            packageDetails.put(mTemplatePackage.groupCode, mTemplateDetailsMap);
        }
        // Each accepted add serializes and rewrites both maps in full.
        saveCache();
    }

    private void saveCache() {
        // An empty map removes its key instead of writing an empty JSON object, so loadCache then
        // finds nothing to read.
        if (groupPackages.size() != 0) {
            String jsonGroupTemplate = new Gson().toJson(groupPackages);
            storage.encode("group", jsonGroupTemplate);
        } else {
            storage.remove("group");
        }
        if (packageDetails.size() != 0) {
            String jsonDetailTemplate = new Gson().toJson(packageDetails);
            storage.encode("detail", jsonDetailTemplate);
        } else {
            storage.remove("detail");
        }
        Log.d(TAG, "mPackageMap.size = " + groupPackages.size() + ",mPackageDetailMap.size=" + packageDetails.size());
    }

    private void loadCache() {
        String jsonGroupTemplate = storage.getString("group", null);
        String jsonDetailTemplate = storage.getString("detail", null);
        // Without group JSON the detail JSON is not read either, even if it is stored.
        if (TextUtils.isEmpty(jsonGroupTemplate)) {
            return;
        }
        try {
            Type type = new TypeToken<LinkedHashMap<String, QETemplatePackage>>() {
            }.getType();
            LinkedHashMap<String, QETemplatePackage> mapLetFile = new Gson().fromJson(jsonGroupTemplate, type);
            // A null or empty parse result leaves the initial empty map in place.
            if (mapLetFile != null && mapLetFile.size() > 0) {
                groupPackages = mapLetFile;
            }

            Type mPackageDetailType = new TypeToken<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>>() {
            }.getType();
            // Gson returns null for null input, so a missing detail key leaves the details empty.
            LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> mPackageDetailLet = new Gson().fromJson(jsonDetailTemplate, mPackageDetailType);
            if (mPackageDetailLet != null && mPackageDetailLet.size() > 0) {
                packageDetails = mPackageDetailLet;
            }

            Log.d(TAG, "LoadCache mPackageMap size=" + groupPackages.size());
            Log.d(TAG, "LoadCache mPackageDetailMap size=" + packageDetails.size());

        } catch (Exception e) {
            Log.e(TAG, "LoadCache failed", e);
            storage.remove("group");
            storage.remove("detail");
        }

    }

    @Override
    public LinkedHashMap<String, QETemplatePackage> getPackageMap() {
        return new LinkedHashMap<>(groupPackages);
    }

    @Override
    public LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> getPackageDetailMap() {
        // Only the outer map is copied, so changes to an inner map reach this store's memory but
        // are not saved until the next add.
        return new LinkedHashMap<>(packageDetails);
    }
}
