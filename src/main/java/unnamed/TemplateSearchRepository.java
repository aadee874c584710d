package unnamed;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import java.util.List;

import d.d.Single;
import vi.a.e.b.Intrinsics;

public final class TemplateSearchRepository implements EeyefulRepository {

  @Override
  public Single<List<EeyeFulTempInfo>> searchTemplates(MediaType mediaType,
      boolean isAdvSearch, String keyword, int pageNo, int pageSize) {
    Intrinsics.d(mediaType, "tabType");
    // Runs in order: build the request body from the keyword, page and tab, send it for that tab,
    // then map the response to a template list.
    Single<List<EeyeFulTempInfo>> single = Single.j(

        new TemplateSearchCallable(keyword, pageNo, pageSize, mediaType)

    ).l(

        new TemplateFetchFunction(mediaType)

    ).n(

        TemplateResponseMapper.INSTANCE

    );
    Intrinsics.b(single, "Single\n        .fromCall\u2026 )\n          }\n\n        }");
    return single;
  }
}
