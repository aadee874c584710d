package com.selvanex.teldedex.app.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.app.home8.template.adapter.TemplateItemAdapter;
import com.selvanex.teldedex.app.home8.template.data.HomeTemplateHolder;
import com.selvanex.teldedex.app.home8.template.ui.TemplateDetailAct;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

import java.util.ArrayList;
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

    /** The card's corner marker as the template grid binds it: the template's own lock code first, then its event. */
    private static int marker(QETemplateInfo info) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TemplateItemAdapter(new ArrayList<>(List.of(info)), "Wedding"));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ImageView mark = list.getChildAt(0).findViewById(R.id.tcm_iv_id);
        return list.getChildAt(0).findViewById(R.id.temnplate_item_rt_icon).getVisibility() != View.VISIBLE ? 0
                : shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theLockCodeComesFromTheTemplatesOwnEventFirst() {
        QETemplateInfo info = info("0x1", "4", "1");
        assertEquals(0, marker(info));
        info.event = "1109";
        assertEquals(R.drawable.templatex_icon_corner_mark_lock, marker(info));
        info.eventFromTemplateInfo = "{\"code\":1110}";
        assertEquals(R.drawable.ic_diamon_premium, marker(info));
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
