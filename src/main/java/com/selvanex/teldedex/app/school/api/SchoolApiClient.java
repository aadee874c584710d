/*
 * Builds the label-list request for the school service in two stages. getTutorialVideoLabels first
 * resolves a TutorialApi from the configured "sc" server URL through ServiceCache and
 * ServiceCreateFunction. It then flatMaps through LabelListFunction, which calls back into
 * fetchLabelList to post a signed puid request. The "sc" URL is read once when the service is
 * created and again when the request is signed.
 */
package com.selvanex.teldedex.app.school.api;

import android.text.TextUtils;

import com.selvanex.teldedex.apicore.ApiRequests;
import com.selvanex.teldedex.apicore.ServerUrls;
import com.selvanex.teldedex.apicore.ServiceCache;
import com.selvanex.mobile.platform.school.api.model.CommonResponseResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import retrofit2.Retrofit;

import java.util.LinkedHashMap;

import okhttp3.HttpUrl;

public class SchoolApiClient {

    private static TutorialApi createApi(Retrofit retrofit) {
        return retrofit.create(TutorialApi.class);
    }

    private static Single<TutorialApi> loadApiObservable() {
        String url= ServerUrls.getInstance().getUrl("sc");
        // A null or empty URL gives an error Single carrying ServiceCache.EMPTY_URL_MESSAGE, so
        // the later flatMap never runs.
        if (TextUtils.isEmpty(url)) {
            return Single.error(new Throwable(ServiceCache.EMPTY_URL_MESSAGE));
        }
        return ServiceCache.createServiceObservable(url)
                .map(ServiceCreateFunction.INSTANCE);
    }

    /**
     * puid must be non-null and is sent as a long. The request is signed against the full
     * learnTutorialVideo URL that it is then sent to.
     */
    private static SingleSource requestLabelList(Number puid, TutorialApi api) throws Exception {
        LinkedHashMap<String, Object> requestMap = new LinkedHashMap<>();
        // Number.longValue truncates, so a Double puid of 12.9 is sent as 12.
        requestMap.put("puid", puid.longValue());
        return api.learnTutorialVideo(ApiRequests.createSignedRequest(HttpUrl.get(ServerUrls.getInstance().getUrl("sc") + "api/rest/sc/medi/learnTutorialVideo"), requestMap));
    }



    public static Single<CommonResponseResult<String>> getTutorialVideoLabels(Number puid) {
        return loadApiObservable().flatMap(new LabelListFunction(puid));
    }

    public static TutorialApi obtainApi(Retrofit retrofit) {
        return createApi(retrofit);
    }

    /**
     * Called from LabelListFunction.apply, so that apply needs no throws clause for the checked
     * Exception of requestLabelList.
     */
    public static SingleSource fetchLabelList(Number puid, TutorialApi api) {
        try {
            return requestLabelList(puid, api);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets this branch end without a
            // return value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
