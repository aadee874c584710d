package unnamed;

import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * The hot keywords the template search page offers: fetchHotKeys asks the server again, and the
 * subject gives the last list fetched.
 */
public interface HotKeySearchUseCase {

    Observable<List<TemplateSearchKeyResponse.Data>> getHotKeySubject();

    void fetchHotKeys();

    /** Starts the search afresh (the search page's view model does so when built): the hot keywords are asked for again. */
    default void clearSearch() {
        fetchHotKeys();
    }
}
