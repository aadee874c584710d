package com.selvanex.teldedex.editor.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.selvanex.mobile.engine.model.GifExpModel;
import com.selvanex.teldedex.editor.R;
import com.selvanex.teldedex.editor.fast.FastEditorActivity;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** The GIF maker (opened from export) on the current project: its result and its way back to the editor. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceEditorGifTest {

    public static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void exportReturnsGifParams() throws Exception {
        EffectProjectMgr mgr = EffectProjectMgr.getInstance();
        mgr.initNewProject(null, "20240101", "gif");
        assertEquals(0, mgr.addClip(image("a.png"), 0, -1, 0, 0));
        assertEquals(0, mgr.addClip(image("b.png"), 1, -1, 0, 0));
        String json = "{\"resolution\":\"320P\",\"FPS\":\"10\"}";
        Intent intent = new Intent().putExtra("key_TODOParamModel", (java.io.Serializable) todo(json));

        AdvanceEditorGif gif = Robolectric.buildActivity(AdvanceEditorGif.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        gif.findViewById(R.id.export_button).performClick();

        assertTrue(gif.isFinishing());
        Intent result = org.robolectric.Shadows.shadowOf(gif).getResultIntent();
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(gif).getResultCode());
        GifExpModel model = result.getParcelableExtra("gif_params");
        assertNotNull(model);
        assertEquals(10, model.expFps);
        assertEquals(320, model.expSize.width);
        // Unpaid, a storyboard longer than 5 s exports at most its first 5 s and offers the unlock.
        assertEquals(5000, model.mExpVeRange.getmTimeLength());
        assertEquals(android.view.View.VISIBLE, gif.findViewById(R.id.unlock_button).getVisibility());
    }

    @Test
    public void backOpensTheLegacyEditor() throws Exception {
        EffectProjectMgr mgr = EffectProjectMgr.getInstance();
        mgr.initNewProject(null, "20240102", "gif");
        mgr.addClip(image("c.png"), 0, -1, 0, 0);
        Intent intent = new Intent().putExtra("key_TODOParamModel", (java.io.Serializable) todo("{}"));
        AdvanceEditorGif gif = Robolectric.buildActivity(AdvanceEditorGif.class, intent).setup().get();

        gif.findViewById(R.id.back_button).performClick();

        Intent next = org.robolectric.Shadows.shadowOf(gif).getNextStartedActivity();
        assertEquals(FastEditorActivity.class.getName(), next.getComponent().getClassName());
        FastEditorActivity editor = Robolectric.buildActivity(FastEditorActivity.class, next).setup().get();
        assertNotNull(editor.findViewById(unnamed.ViewIds.fastEditorRoot));
    }

    private static com.selvanex.teldedex.router.todoCode.TODOParamModel todo(String json) {
        com.selvanex.teldedex.router.todoCode.TODOParamModel model = new com.selvanex.teldedex.router.todoCode.TODOParamModel();
        model.mJsonParam = json;
        return model;
    }
}
