/*
 * Builds JSON request bodies for audio category and audio info queries and returns RxJava
 * Observables from TemplateRequests, each result mapped to template model lists by a shared
 * mapper. The work lives in the Kotlin-style Companion, so callers go through
 * TemplateAudioRepository.Companion.
 */
package unnamed;

import com.selvanex.mobile.platform.template.api.TemplateRequests;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioCategoryList;
import com.selvanex.teldedex.template.data.api.model.TemplateAudioInfoList;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateAudioRepository {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Kotlin's synthetic-marker constructor; the argument is ignored and the no-argument
         * constructor runs.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Observable<TemplateAudioCategoryList> fetchAudioTypes(int audioTypeModel, String language, String countryCode) {
            JSONObject requestData = new JSONObject();
            try {
                requestData.put("countryCode", countryCode);
                requestData.put("lang", language);
                requestData.put("audioTypeModel", audioTypeModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Observable request = TemplateRequests.requestAudioClassList(requestData).map(AudioClassListMapper.instance);
            // Throws if map returned null, through Kotlin's non-null check.
            Intrinsics.checkNotNullExpressionValue(request, "TemplateApiProxy.getAudi\u2026omAudioClassResponse(t) }");
            return request;
        }

        public final Observable<TemplateAudioInfoList> fetchAudioInfos(String audioClassCode, int pageSize, int pageNum, int audioTypeModel, String language, String countryCode) {
            JSONObject requestData = new JSONObject();
            try {
                requestData.put("countryCode", countryCode);
                requestData.put("lang", language);
                requestData.put("audioClassCode", audioClassCode);
                requestData.put("audioTypeModel", audioTypeModel);
                // The paging values are sent as given, with no range check here.
                requestData.put("pageNum", pageNum);
                requestData.put("pageSize", pageSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return TemplateRequests.requestAudioInfoClassList(requestData).map(AudioInfoListMapper.instance);
        }
    }
}
