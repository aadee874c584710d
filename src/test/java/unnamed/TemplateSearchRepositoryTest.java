package unnamed;

import static org.junit.Assert.assertEquals;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;
import com.selvanex.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gallery template search: the server's stock items of the tab that match the keyword, as template infos. */
@RunWith(RobolectricTestRunner.class)
public class TemplateSearchRepositoryTest {

    @Test
    public void searchFindsTheTabsItemsByKeywordAndReadsTheirTemplateInfo() throws Exception {
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        String info = "{\\\"templateInfo\\\":\\\"{\\\\\\\"width\\\\\\\":720,\\\\\\\"height\\\\\\\":1280,\\\\\\\"type\\\\\\\":\\\\\\\"video\\\\\\\"}\\\"}";
        server.post("/stub/search", "{items:["
                + "{audioInfoId:'v1',commodityTitle:'Beach Sunset',audioTypeModel:102,duration:'3000',coverUrl:'c1',audioUrl:'a1',extend:'" + info + "'},"
                + "{audioInfoId:'v2',commodityTitle:'City',keywords:'sunset night',audioTypeModel:102,duration:'x',coverUrl:'c2',audioUrl:'a2'},"
                + "{audioInfoId:'p1',commodityTitle:'Sunset Photo',audioTypeModel:101,duration:'0',coverUrl:'c3',audioUrl:'a3'}]}");
        List<EeyeFulTempInfo> found;
        try {
            found = new TemplateSearchRepository().searchTemplates(MediaType.Video, true, "sunset", 1, 20).blockingGet();
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
        List<String> got = new ArrayList<>();
        for (EeyeFulTempInfo item : found) {
            got.add(item.getTemplateId() + " " + item.getType() + " " + item.getWidth() + "x" + item.getHeight() + " " + item.getDuration());
        }
        assertEquals("[v1 Video 720x1280 3000, v2 Unknow -1x-1 0]", got.toString());
    }
}
