/*
 * On each zzb call, gets a Context, creates a JsEngine and a function bound to getSdkConstants,
 * and wraps that function with the context in an SdkConstantsFetcher.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzbbq;

import org.json.JSONObject;

public final class SdkConstantsProvider implements ProcessingProvider2<VoidTask> {
  public final Provider2<Context> contextProvider;

  public SdkConstantsProvider(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final VoidTask zzb() {
    // The context provider has to be a ContextProvider, or this cast throws.
    Context context = ((ContextProvider) contextProvider).getContext();

    JsEngine engine = zzs.zzp().createEngine(context, zzbbq.h());
    JsonAdapter<JSONObject> jsonAdapter = JsonAdapters.JSON_OBJECT;
    engine.createFunction("google.afma.request.getAdDictionary", jsonAdapter, jsonAdapter);
    // A separate engine is created for this function, and the same JSON object adapter is passed
    // for both adapter arguments.
    JsFunction sdkConstantsFunction =
            zzs.zzp().createEngine(context, zzbbq.h())
                    .createFunction("google.afma.sdkConstants.getSdkConstants", jsonAdapter, jsonAdapter);

    return new SdkConstantsFetcher(context, sdkConstantsFunction);
  }
}
