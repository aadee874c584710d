package com.selvanex.teldedex.templatex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.ui.TemplatePackageActivity;
import com.solletor.videomakermaster.AppEffectCenterActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J15: the template centre's pages open from their callers and show what the template layer holds. */
@RunWith(RobolectricTestRunner.class)
public class TemplateScreensTest {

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

    static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> shown(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    @Test
    public void effectCenterOpensThePackagePageOfItsType() throws Exception {
        await(() -> EditorXRouter.sApplicationWorkDone);
        AppEffectCenterActivity center = Robolectric.buildActivity(AppEffectCenterActivity.class).setup().get();
        RecyclerView list = center.findViewById(R.id.rvEffectCenter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TemplatePackageActivity.class.getName(), next.getComponent().getClassName());
        TemplateType type = (TemplateType) next.getSerializableExtra("MODEL_CODE");
        TemplateDatabase.getInstance().getPackageDao().savePackages(type,
                Arrays.asList(pkg("g1", "Love"), pkg("g2", "Trip")));

        Activity page = Robolectric.buildActivity(TemplatePackageActivity.class, next).setup().get();
        await(() -> shown(page).contains("Trip"));
        System.out.println(type + " " + shown(page));
        assertTrue(shown(page).contains("Love"));
    }
}
