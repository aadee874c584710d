package com.selvanex.teldedex.editor.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;
import com.selvanex.teldedex.template.manager.TemplateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import teldedex.engine.storyboard.QStoryboard;
import unnamed.ViewIds;

/** The legacy editor's theme panel, opened from its effect tool, applies the tapped bundled theme to the project. */
@RunWith(RobolectricTestRunner.class)
public class FastEditorThemeTest {

    /** The theme list loads and applies off the main thread: let both run. */
    private static void settle(long millis) throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(millis / 20);
            ShadowLooper.idleMainLooper(millis / 20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void effectToolAppliesTheTappedTheme() throws Exception {
        FastEditorActivity editor = FastEditorPanelsTest.openEditor("20240301");
        QStoryboard storyboard = EffectProjectMgr.getInstance().getCurrentProjectItem().mStoryBoard;
        assertNull(storyboard.getProperty(QStoryboard.PROP_THEME_ID));
        ((ViewGroup) editor.findViewById(ViewIds.toolContainer)).getChildAt(0).performClick(); // the effect tool (1001)
        settle(1500);

        RecyclerView list = editor.findViewById(ViewIds.rvTheme);
        View theme = null;
        for (int i = 0; i < list.getChildCount() && theme == null; i++) {
            theme = list.getChildAt(i).findViewById(ViewIds.rlThemeItem);
        }
        assertNotNull(theme);
        String name = ((TextView) ((View) theme.getParent()).findViewById(ViewIds.itemName)).getText().toString();
        theme.findViewById(ViewIds.itemCover).performClick();
        settle(1000);

        Object applied = storyboard.getProperty(QStoryboard.PROP_THEME_ID);
        assertNotNull(applied);
        assertEquals(1, (int) ((Long) applied >>> 56)); // a theme template
        assertEquals(name, TemplateManager.getInstance().getTemplateName((Long) applied, 0));
    }
    @Test
    public void themeDurationButtonOpensThePictureDurationPanel() throws Exception {
        FastEditorActivity editor = FastEditorPanelsTest.openEditor("20240302");
        EffectProjectMgr.getInstance().getCurrentProjectDataItem().prjThemeType = 1; // a photo movie (MV)
        ((ViewGroup) editor.findViewById(ViewIds.toolContainer)).getChildAt(0).performClick(); // the effect tool (1001)
        settle(1500);
        // The photo project's "set duration" button floats over the theme list.
        View button = null;
        android.view.WindowManager windows = (android.view.WindowManager) editor.getApplicationContext().getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews()) {
            button = root.findViewById(ViewIds.tvDurationSetBtn) != null ? root.findViewById(ViewIds.tvDurationSetBtn) : button;
        }
        button.performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup root = editor.findViewById(ViewIds.fastEditorRoot);
        boolean opened = false;
        for (int i = 0; i < root.getChildCount(); i++) {
            opened |= root.getChildAt(i) instanceof com.selvanex.teldedex.editor.clipedit.trim.PicTrimOperationView;
        }
        assertEquals(true, opened);
    }
}
