package unnamed;

import com.selvanex.mobile.platform.template.api.TemplateRequests;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateAudioRepository {
    /**
     * Single shared Companion holding the request builders.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes a marker parameter that is never read and runs the no-arg constructor.
         */
        public Companion(vi.a.e.b.g_2 constructorMarker) {
            this();
        }

        /**
         * A JSONException is printed, not thrown, and the request still goes out with the keys put
         * before the failure.
         */
        public final d.d.t<AudioClassList> fetchAudioTypes(int audioTypeModel, String language, String countryCode) {
            JSONObject requestData = new JSONObject();
            try {
                requestData.put("countryCode", countryCode);
                requestData.put("lang", language);
                requestData.put("audioTypeModel", audioTypeModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            d.d.t request = TemplateRequests.requestAudioClassList(requestData).e(AudioClassListMapper.instance);
            vi.a.e.b.k.b(request, "TemplateApiProxy.getAudi\u2026omAudioClassResponse(t) }");
            return request;
        }

        /**
         * Page number and size are sent as given, with no range checks.
         */
        public final d.d.t<AudioInfoList> fetchAudioInfos(String audioClassCode, int pageSize, int pageNum, int audioTypeModel, String language, String countryCode) {
            JSONObject requestData = new JSONObject();
            try {
                requestData.put("countryCode", countryCode);
                requestData.put("lang", language);
                requestData.put("audioClassCode", audioClassCode);
                requestData.put("audioTypeModel", audioTypeModel);
                requestData.put("pageNum", pageNum);
                requestData.put("pageSize", pageSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return TemplateRequests.requestAudioInfoClassList(requestData).e(AudioInfoListMapper.instance);
        }
    }
}
