package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search page's flags: keyword, search done, history (newest first, once each, kept across pages) and hot keys. */
@RunWith(RobolectricTestRunner.class)
public class CollageViewModelTest {

    @Test
    public void onlyANonEmptyKeywordIsSearchedAndKeptAndClearingItReopensTheKeywords() {
        CollageViewModel vm = new CollageViewModel();
        vm.performSearch();
        assertFalse(vm.getSearchDone().getValue());
        assertFalse(vm.getHasHistory().getValue());

        vm.getTitleText().onNext(" ");
        assertTrue(vm.getHasSearchKey().getValue());
        for (String keyword : new String[] {"cat", "dog", "cat"}) {
            vm.getTitleText().onNext(keyword);
            vm.performSearch();
        }
        assertTrue(vm.getSearchDone().getValue());
        assertTrue(vm.getHasHistory().getValue());
        assertEquals(Arrays.asList("cat", "dog"), vm.getRecentKeywords().blockingFirst());
        // A search page opened later (its view model clears the search when built) still lists them.
        assertEquals(Arrays.asList("cat", "dog"), new CollageViewModel().getRecentKeywords().blockingFirst());

        vm.getTitleText().onNext("");
        assertFalse(vm.getSearchDone().getValue());
        assertFalse(vm.getHasSearchKey().getValue());
    }

    @Test
    public void hotKeysWithoutAKeywordAreDropped() {
        TemplateSearchKeyResponse response = new TemplateSearchKeyResponse();
        List<TemplateSearchKeyResponse.Data> list = new ArrayList<>();
        for (String keyword : new String[] {"cat", "", null, "dog"}) {
            TemplateSearchKeyResponse.Data data = response.new Data();
            data.keyword = keyword;
            list.add(data);
        }
        assertEquals(Arrays.asList(new CollageViewModel.HotKeyVO("cat"), new CollageViewModel.HotKeyVO("dog")),
                CollageViewModel$ToHotKeys.INSTANCE.apply(list));
        assertEquals(false, CollageViewModel$HotKeysNotEmpty.INSTANCE.apply(Collections.emptyList()));
    }
}
