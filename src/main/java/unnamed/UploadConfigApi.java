/*
 * Fetches an upload configuration by posting a signed request with country code and format to the
 * video server, then reads the JSON reply into an UploadConfig. It returns null when no video URL
 * is set or when any step of the request or parsing throws. The call is synchronous with a
 * five-second connect timeout, so it blocks the calling thread.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.selvanex.teldedex.apicore.ApiRequests;
import com.selvanex.teldedex.apicore.ServerUrls;

public class UploadConfigApi {
   public static UploadConfig fetchUploadConfig(String countryCode, String format) {
      if (TextUtils.isEmpty(ServerUrls.getInstance().getVideoUrl())) {
         return null;
      } else {
         UploadConfig config = null;
         String url = ServerUrls.getInstance().getVideoUrl() + "getUploadConfig";
         Map params = new HashMap();
         params.put("countryCode", countryCode);
         params.put("format", format);

         try {
            // A new client is built per call; execute blocks until the response arrives, and a
            // null body or non-JSON reply throws into the catch.
            String response = new OkHttpClient.Builder().connectTimeout(5L, TimeUnit.SECONDS).build()
                  .newCall(new Request.Builder().url(url).post(ApiRequests.createSignedRequest(HttpUrl.get(url), (Object) params)).build())
                  .execute().body().string();
            JSONObject json = new JSONObject(response);
            config = new UploadConfig();
            // optString yields empty text for a missing key, so a reply lacking fields still gives
            // a non-null config.
            config.accessKey = json.optString("accessKey");
            config.accessSecret = json.optString("accessSecret");
            config.upToken = json.optString("upToken");
            config.expireTime = json.optString("expireTime");
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Still null if the request or parsing failed.
         return config;
      }
   }
}
