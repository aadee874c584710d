package unnamed;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import java.util.List;

import io.reactivex.Single;

/**
 * Where the template picker gets one page of templates of a tab, searched by keyword.
 */
public interface EeyefulRepository {

    Single<List<EeyeFulTempInfo>> searchTemplates(MediaType mediaType, boolean isAdvSearch, String keyword,
            int pageNo, int pageSize);
}
