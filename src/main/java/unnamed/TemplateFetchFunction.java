/*
 * Fetches one page of template search results for a prepared JSON request body, used as the
 * flatMap step of the search chain. For the Purchased tab it attaches the current user's uid,
 * token and signature; every other tab searches without credentials.
 */
package unnamed;

import com.selvanex.mobile.platform.httpcore.RequestAuthParams;
import com.selvanex.mobile.platform.template.api.TemplateRequests;
import com.selvanex.mobile.platform.template.api.model.TemplateSearchResponse1;
import com.selvanex.mobile.platform.ucenter.model.UserInfo;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class TemplateFetchFunction<T, R> implements Function {

  public final MediaType tabType;

  public TemplateFetchFunction(MediaType tabType) {
    this.tabType = tabType;
  }

  /**
   * firstOrError turns the request stream into a Single of its first response, failing if the
   * stream completes empty.
   */
  public final SingleSource<? extends TemplateSearchResponse1> fetchTemplates(
      JSONObject it) {
    Intrinsics.checkNotNullParameter(it, "it");
    if (MediaType.Purchased == tabType) {
      UserCenter userCenter = UserCenter.INSTANCE;
      UserInfo info = userCenter.getUserInfo();
      // A missing user info makes this throw, so the Purchased tab requires a signed-in user.
      Intrinsics.checkNotNull(info);
      String signature = userCenter.getUserToken(info);
      // build authParams
      RequestAuthParams authParams = new RequestAuthParams();
      authParams.uid = info.uid;
      authParams.token = info.token;
      Unit unit = Unit.INSTANCE;
      // search purchased template list

      return TemplateRequests.requestTemplateClassList(it, authParams, signature).firstOrError();
    }
    // search template list by keyword
    return TemplateRequests.requestTemplateClassList(it,null, null).firstOrError();
  }

  @Override public Object apply(Object obj) {
    return this.fetchTemplates((JSONObject) obj);
  }
}
