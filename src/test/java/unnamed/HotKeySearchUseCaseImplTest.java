package unnamed;

import static org.junit.Assert.assertEquals;

import com.selvanex.mobile.platform.template.api.model.TemplateSearchKeyResponse;
import com.selvanex.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The search page's hot keywords: the server's keywords for the device's country. */
@RunWith(RobolectricTestRunner.class)
public class HotKeySearchUseCaseImplTest {

    @Test
    public void fetchHotKeysGivesTheServersKeywordsOfTheCountry() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        server.post("/stub/search", "{hotKeys:[{keyword:'beach',showImg:'1',country:'" + Locale.getDefault().getCountry()
                + "'},{keyword:'snow',country:'ZZ'},{keyword:'party'}]}");
        HotKeySearchUseCaseImpl useCase = new HotKeySearchUseCaseImpl();
        List<String> got = new ArrayList<>();
        try {
            useCase.fetchHotKeys();
            for (int i = 0; i < 100 && useCase.getHotKeySubject().blockingFirst().isEmpty(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
        for (TemplateSearchKeyResponse.Data data : useCase.getHotKeySubject().blockingFirst()) {
            got.add(data.keyword + " " + data.isHot());
        }
        assertEquals("[beach true, party false]", got.toString());
    }
}
