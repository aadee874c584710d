package com.selvanex.teldedex.app.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvanex.teldedex.app.home8.template.data.HomeTemplateHolder;
import com.selvanex.teldedex.app.home8.template.ui.TemplateDetailAct;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the template screens rest on: lock codes, template types and kit urls, and the detail screen's early exits. */
@RunWith(RobolectricTestRunner.class)
public class TemplateRulesTest {

    private static QETemplateInfo info(String code, String tcid, String subTcid) {
        QETemplateInfo info = new QETemplateInfo();
        info.templateCode = code;
        info.tcid = tcid;
        info.subTcid = subTcid;
        info.downUrl = "https://cdn.example/" + code;
        return info;
    }

    @Test
    public void theLockCodeComesFromTheTemplatesOwnEventFirst() {
        QETemplateInfo info = info("0x1", "4", "1");
        assertEquals(-1, info.getEventCode());
        assertFalse(info.isVipTemplate(1110));
        info.event = "1109";
        assertTrue(info.isLocked(1109));
        info.eventFromTemplateInfo = "{\"code\":1110}";
        assertTrue(info.isVipTemplate(1110));
        assertEquals(7, info.getLockFlagRes(1110, 7));
        assertEquals(0, info.getLockFlagRes(1109, 7));
    }

    @Test
    public void templateTypeAndKitUrlFollowTheCategoryIds() {
        assertEquals(1, TemplateUseHelper.getTemplateType(info("0x1", "1", "18")));
        assertEquals(2, TemplateUseHelper.getTemplateType(info("0x2", "1", "101")));
        assertEquals(3, TemplateUseHelper.getTemplateType(info("0x3", "12", "0")));
        assertEquals(0, TemplateUseHelper.getTemplateType(info("0x4", "4", "1")));
        assertEquals("https://cdn.example/0x1", TemplateUseHelper.getDownloadUrl(info("0x1", "1", "18")));
        assertNull(TemplateUseHelper.getDownloadUrl(info("0x4", "4", "1")));
    }

    @Test
    public void detailClosesWithoutATabOrWithAnIndexPastTheList() {
        HomeTemplateHolder.getInstance().setTabName("Wedding");
        HomeTemplateHolder.getInstance().setTemplateList(List.of(info("0x1", "4", "1")));
        Intent pastEnd = new Intent(RuntimeEnvironment.getApplication(), TemplateDetailAct.class)
                .putExtra(TemplateDetailAct.EXTRA_TEMPLATE_INDEX, 1);
        assertTrue(Robolectric.buildActivity(TemplateDetailAct.class, pastEnd).create().get().isFinishing());
        HomeTemplateHolder.getInstance().setTabName(null);
        Intent first = new Intent(RuntimeEnvironment.getApplication(), TemplateDetailAct.class);
        assertTrue(Robolectric.buildActivity(TemplateDetailAct.class, first).create().get().isFinishing());
    }
}
