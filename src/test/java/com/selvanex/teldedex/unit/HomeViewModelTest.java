package com.selvanex.teldedex.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayCate;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EffectCenterItem;

/** The home's material center shows the template layer's packages and templates. */
@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    /** Lets background work and the main looper run until done holds (at most 10 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    private static QETemplatePackage pkg(String groupCode, String title) {
        QETemplatePackage pkg = new QETemplatePackage();
        pkg.groupCode = groupCode;
        pkg.title = title;
        return pkg;
    }

    @Test
    public void loadMaterialPostsThePackagesAndTheFirstPackagesTemplates() throws Exception {
        // The application start runs the editor's lifecycle to its end, TemplateMgr.init included.
        await(() -> EditorXRouter.sApplicationWorkDone);
        assertTrue(EditorXRouter.sApplicationWorkDone);
        assertNotNull(TemplateMgr.getTemplateRepository());
        // What the template layer has stored: two sticker packages, one template in the first.
        TemplateDatabase.getInstance().getPackageDao().savePackages(TemplateType.STICKER,
                Arrays.asList(pkg("g1", "Love"), pkg("g2", "Trip")));
        QETemplateInfo heart = new QETemplateInfo();
        heart.templateCode = "t1";
        heart.groupCode = "g1";
        heart.titleFromTemplate = "Heart";
        TemplateDatabase.getInstance().getTemplateDao().saveDetails("g1", Arrays.asList(heart));

        HomeViewModel viewModel = new HomeViewModel();
        EffectCenterItem stickers = new EffectCenterItem();
        stickers.type = 1;
        viewModel.loadMaterial(stickers);
        await(() -> viewModel.getMaterialData().getValue() != null);

        List<TemplateDisplayCate> tags = viewModel.getTagData().getValue();
        assertEquals(2, tags.size());
        assertEquals("Love", tags.get(0).title);
        assertEquals("g2", tags.get(1).tempGroupCode);
        List<TemplateDisplayItem> items = viewModel.getMaterialData().getValue();
        assertEquals(1, items.size());
        assertEquals("t1", items.get(0).tempCode);
        assertEquals("g1", items.get(0).tempGroupCode);
        assertEquals("Heart", items.get(0).title);
    }
}
