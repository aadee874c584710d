/*
 * Builds an om3 over a gk4 created from the application context, wrapped in b84 with 5242880, plus
 * an n04 serializer. It calls the client's a() method before returning it.
 */
package unnamed;

import android.content.Context;

public final class CacheClientFactory {

    public static om3 createClient(Context context, iz3 settings) {
        n04 serializer = new n04(new se4(null, null));
        Context applicationContext = context.getApplicationContext();
        gk4 diskStorage = new gk4(applicationContext);
        final om3 httpClient = new om3(new b84(diskStorage, 5242880), serializer, 4);
        httpClient.a();
        return httpClient;
    }
}
