/*
 * Chains the search steps into one Single. The request body is built, the server is queried, and
 * the response is converted into template infos. Nothing runs until the Single is subscribed.
 */
package unnamed;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import java.util.List;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateSearchRepository implements EeyefulRepository {

  @Override
  public Single<List<EeyeFulTempInfo>> searchTemplates(MediaType mediaType,
      boolean isAdvSearch, String keyword, int pageNo, int pageSize) {
    Intrinsics.checkNotNullParameter(mediaType, "tabType");
    Single<List<EeyeFulTempInfo>> single = Single.fromCallable(

        new TemplateSearchCallable(keyword, pageNo, pageSize, mediaType)

    ).flatMap(

        new TemplateFetchFunction(mediaType)

    ).map(

        TemplateResponseMapper.INSTANCE

    );
    Intrinsics.checkNotNullExpressionValue(single, "Single\n        .fromCall\u2026 )\n          }\n\n        }");
    return single;
  }
}
