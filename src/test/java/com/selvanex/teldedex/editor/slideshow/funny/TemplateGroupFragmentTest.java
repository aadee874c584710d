package com.selvanex.teldedex.editor.slideshow.funny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.template.data.api.model.TemplateResponseInfo;
import com.selvanex.teldedex.template.download.TemplateLoader2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A funny template group page shows the group's templates and opens a template's detail. */
@RunWith(RobolectricTestRunner.class)
public class TemplateGroupFragmentTest {

    @Test
    public void pageListsTheGroupAndOpensATemplate() throws Exception {
        TemplateResponseInfo a = new TemplateResponseInfo();
        a.index = "0x0100000000400004";
        a.name = "Beat";
        TemplateResponseInfo b = new TemplateResponseInfo();
        b.index = "0x0100000000400005";
        b.name = "Dance";
        TemplateLoader2.getInstance().saveFunnyTemplates(RuntimeEnvironment.getApplication(), "g1", Arrays.asList(a, b));
        // Refreshed within 12 hours: the page shows the saved templates without a request.
        PreferenceStore.getInstance().putString("key_pref_pkg_funny_detail_refresh_last_time_g1", "" + System.currentTimeMillis());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TemplateGroupFragment.newInstance("g1")).commitNow();
        RecyclerView list = host.findViewById(R.id.rec_template_info);
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Two templates and the closing row.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, host.findViewById(R.id.empty_layout).getVisibility());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(FunnyTemplateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("intent_key_funny_template_group"));
        assertEquals("0x0100000000400005", detail.getStringExtra("intent_key_funny_template_ttid"));
    }
}
