package com.selvanex.teldedex.unit;

import static org.junit.Assert.assertEquals;

import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EffectCenterItem;

/** Home feed: the material center's packages and templates come from the server's template groups. */
@RunWith(RobolectricTestRunner.class)
public class HomeMaterialServerTest {
    private StubServer server;

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Before
    public void startServer() throws Exception {
        server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        server.post("/stub/templates", "{groups:[{groupCode:'f2',model:'videoshow_effect',title:'Glow',orderNo:2},"
                + "{groupCode:'f1',model:'videoshow_effect',title:'Rain',orderNo:1},{groupCode:'s1',model:'videoshow_sticker',title:'Love'}],"
                + "templates:[{templateCode:'0x41',groupCode:'f1',titleFromTemplate:'Drops',orderNo:2},"
                + "{templateCode:'0x42',groupCode:'f1',titleFromTemplate:'Storm',orderNo:1},{templateCode:'0x43',groupCode:'f2',titleFromTemplate:'Neon'}]}");
        await(() -> EditorXRouter.sApplicationWorkDone);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("selvanex.api.host");
    }

    @Test
    public void materialCenterShowsTheServersGroupsOfItsTypeAndTheFirstGroupsTemplates() throws Exception {
        HomeViewModel viewModel = new HomeViewModel();
        EffectCenterItem fx = new EffectCenterItem();
        fx.type = 2;
        viewModel.loadMaterial(fx);
        await(() -> viewModel.getMaterialData().getValue() != null);

        List<String> tags = new ArrayList<>();
        for (TemplateDisplayCate cate : viewModel.getTagData().getValue()) {
            tags.add(cate.tempGroupCode);
        }
        assertEquals("[f1, f2]", tags.toString());
        List<String> items = new ArrayList<>();
        for (TemplateDisplayItem item : viewModel.getMaterialData().getValue()) {
            items.add(item.tempCode + " " + item.title);
        }
        assertEquals("[0x42 Storm, 0x41 Drops]", items.toString());
    }

    @Test
    public void pagesComeInOrderAndAPagePastTheEndIsAnError() throws Exception {
        List<String> results = new ArrayList<>();
        for (int page = 2; page <= 3; page++) {
            TemplateMgr.loadTemplatePage("f1", page, 1, new DataCallback<List<QETemplateInfo>>() {
                @Override
                public void onSuccess(DataSource source, List<QETemplateInfo> infos) {
                    results.add(infos.get(0).templateCode);
                }

                @Override
                public void onError(int code, String message) {
                    results.add("error " + code);
                }
            });
            int loaded = page - 1;
            await(() -> results.size() == loaded);
        }
        assertEquals("[0x41, error 0]", results.toString());
    }
}
