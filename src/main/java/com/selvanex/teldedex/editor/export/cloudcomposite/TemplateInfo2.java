/*
 * Resolves the fallback template id, URL and titles that non-VIP composite requests carry. Values
 * saved in AppConfigDataCenter take priority; empty ones fall back to a built-in pair chosen by
 * whether the app state reports China. Resolution happens once in the constructor, so each new
 * instance reflects the current configuration.
 */
package com.selvanex.teldedex.editor.export.cloudcomposite;

import android.text.TextUtils;

import com.selvanex.teldedex.app.config.AppConfigDataCenter;
import com.selvanex.teldedex.common.model.AppStateModel;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;

/**
 * 模版信息
 */
public final class TemplateInfo2 {
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final List<String> titles;
    private final String url;

    /**
     * Id and URL fall back when null or empty. Titles fall back only when null, and both sources
     * shown supply null titles, so titles stay null.
     */
    public TemplateInfo2() {
        Triple<String, String, List<String>> savedTemplate = getSavedTemplate();
        String savedId = savedTemplate.getFirst();
        String savedUrl = savedTemplate.getSecond();
        List savedTitles = (List) savedTemplate.getThird();
        Triple<String, String, List<String>> defaultTemplate = getDefaultTemplate();
        String defaultId = defaultTemplate.getFirst();
        String defaultUrl = defaultTemplate.getSecond();
        List defaultTitles = (List) defaultTemplate.getThird();
        this.id = TextUtils.isEmpty(savedId) ? defaultId : savedId;
        this.url = TextUtils.isEmpty(savedUrl) ? defaultUrl : savedUrl;
        this.titles = savedTitles == null ? defaultTitles : savedTitles;
    }

    /**
     * Returns one of two fixed id and URL pairs depending on region, with no titles.
     */
    private final Triple<String, String, List<String>> getDefaultTemplate() {
        AppStateModel instance = AppStateModel.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "AppStateModel.getInstance()");
        return instance.isInChina() ? new Triple<>("0x4B00000000000020", "https://assets.example/vcm/2/20200914/142528/37652baeb8f64e3babb0035a9f111924/0x4B00000000000020.zip", null) : new Triple<>("0x4B00000000000021", "https://assets.example/vcm/2/20200914/142511/5a039ef67249440a9050e0edc9bbe528/0x4B00000000000021.zip", null);
    }

    /**
     * Reads the saved id and URL from the config center. Titles are not stored there, so the third
     * value is null.
     */
    private final Triple<String, String, List<String>> getSavedTemplate() {
        AppConfigDataCenter configCenter = AppConfigDataCenter.getInstance();
        Intrinsics.checkNotNullExpressionValue(configCenter, "AppConfigDataCenter.getInstance()");
        String savedId = configCenter.getCloudTemplateId();
        configCenter = AppConfigDataCenter.getInstance();
        Intrinsics.checkNotNullExpressionValue(configCenter, "AppConfigDataCenter.getInstance()");
        return new Triple<>(savedId, configCenter.getCloudTemplateUrl(), null);
    }

    public final List<String> getTitles() {
        return this.titles;
    }

    public final String getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public static final class Companion {
        /**
         * The Kotlin-style constructor ignores its marker and delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
