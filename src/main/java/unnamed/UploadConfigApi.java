package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.selvanex.teldedex.apicore.ApiRequests;
import com.selvanex.teldedex.apicore.ServerUrls;

public class UploadConfigApi {
   /**
    * Returns null when no video URL is configured, or when the request or parsing throws, which is
    * only logged.
    */
   public static UploadConfig fetchUploadConfig(String countryCode, String format) {
      if (TextUtils.isEmpty(ServerUrls.getInstance().getVideoUrl())) {
         return null;
      } else {
         UploadConfig config = null;
         // The endpoint name is appended directly, so the base URL must end with a separator.
         String url = ServerUrls.getInstance().getVideoUrl() + "getUploadConfig";
         Map params = new HashMap();
         params.put("countryCode", countryCode);
         params.put("format", format);

         try {
            String response = vi.a_2.a(new vi.c.ad.a_2().b(5L, TimeUnit.SECONDS).a()
                  .a(new vi.c.b_2.a_2().a(url).a(ApiRequests.createSignedRequest(vi.c.z.c(url), (Object) params)).a()))
                  .e().g();
            JSONObject json = new JSONObject(response);
            config = new UploadConfig();
            // Missing keys become empty strings through optString, not null.
            config.accessKey = json.optString("accessKey");
            config.accessSecret = json.optString("accessSecret");
            config.upToken = json.optString("upToken");
            config.expireTime = json.optString("expireTime");
         } catch (Exception e) {
            e.printStackTrace();
         }

         return config;
      }
   }
}
