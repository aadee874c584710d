package com.selvanex.teldedex.template.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old screens' template catalogue lists a category's templates from the template database. */
@RunWith(RobolectricTestRunner.class)
public class TemplateManager2Test {

    private static QETemplateInfo template(String code, String tcid, String title, int newFlag) {
        QETemplateInfo info = new QETemplateInfo();
        info.templateCode = code;
        info.tcid = tcid;
        info.title = title;
        info.downUrl = "http://templates.example/" + code + ".zip";
        info.newFlag = newFlag;
        return info;
    }

    @Test
    public void categoryListsOnlyItsTemplatesFromTheDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        TemplateDatabase.getInstance().init(context);
        TemplateDatabase.getInstance().getTemplateDao().saveDetails("themes", Arrays.asList(
                template("0x0100000000300001", SdkConstants.THEME_TCID, "Sunset", 0),
                template("0x0100000000300002", SdkConstants.TRANSITION_TEMPLATE_CODE, "Fade", 1)));
        TemplateManager2 manager = TemplateManager2.getInstance();

        manager.loadTemplateList(context, SdkConstants.THEME_TCID);
        List<TemplateInfo> themes = manager.getTemplateList(SdkConstants.THEME_TCID);
        assertEquals(1, themes.size());
        assertEquals("Sunset", themes.get(0).strTitle);
        // Neither downloading nor installed: the template is offered for download.
        assertEquals(1, themes.get(0).nState);
        assertEquals("http://templates.example/0x0100000000300001.zip",
                manager.getTemplateInfo(context, SdkConstants.THEME_CATEGORY, "Sunset").strUrl);
        assertNull(manager.findTemplate(SdkConstants.THEME_TCID, "0x0100000000300002"));

        assertTrue(manager.hasNewTemplate(context, SdkConstants.TRANSITION_TEMPLATE_CODE));
        assertFalse(manager.hasNewTemplate(context, SdkConstants.THEME_TCID));
    }
}
