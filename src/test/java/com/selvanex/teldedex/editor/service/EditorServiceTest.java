package com.selvanex.teldedex.editor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selvanex.mobile.engine.clip.util.ThemeConfig;
import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.teldedex.editor.common.EditorSettings;
import com.selvanex.teldedex.editor.launch.EditorTodoLauncher;
import com.selvanex.teldedex.editor.studio.DraftAdapter;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;
import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.IEditorService;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor module's service: the drafts page's create tile, a join's hashtag, the HD export switches. */
@RunWith(RobolectricTestRunner.class)
public class EditorServiceTest {

    @Test
    public void draftCreateTileOpensTheGalleryForANewVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DraftAdapter.dispatchJoinClick(new DraftAdapter(activity, false), null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TmpGalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(401, PassThoughUrlGenerator.getInfoFromIntent(intent, TODOParamModel.class).mTODOCode);
        assertTrue(PassThoughUrlGenerator.getInfoFromIntent(intent, GalleryIntentInfo.class).isNewPrj());
    }

    @Test
    public void campaignTagsReachTheToDoLauncherKeys() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IEditorService service = BizServiceManager.getService(IEditorService.class);
        assertNull(EditorTodoLauncher.getInstance().getKey("#summer"));
        service.handleJoinEventInfo(activity, null, 401, "{\"hashtag\":\"#summer\"}");
        assertEquals("#summer", EditorTodoLauncher.getInstance().getKey("#summer"));
        // A tag set before a to-do launch (a template's hashtag) is handed on by the launch.
        service.setTagInfo("#winter");
        assertNull(EditorTodoLauncher.getInstance().getKey("#winter"));
        EditorTodoLauncher.getInstance().launchTodo(activity, new TODOParamModel(), 401, null);
        assertEquals("#winter", EditorTodoLauncher.getInstance().getKey("#winter"));
    }

    @Test
    public void photoToVideoToDoWithoutParamsOpensTheSlidePicker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditorSettings.getInstance().updateConfig("{\"slideEditEnable\":1}");
        try {
            EditorTodoLauncher.getInstance().launchTodo(activity, null, 423, null);
        } finally {
            EditorSettings.getInstance().updateConfig("{}");
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TmpGalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10, PassThoughUrlGenerator.getInfoFromIntent(intent, GalleryIntentInfo.class).getAction());
    }

    @Test
    public void exportAdsRangeFollowsTheHdExportSwitches() {
        PreferenceStore.getInstance().setString("remote_Export_Ads_Range", "2");
        ThemeConfig.setBetaHd(true);
        assertTrue(AdInitializer.getHost().shouldShowExportAds());
        ThemeConfig.setBetaHd(false);
        assertFalse(AdInitializer.getHost().shouldShowExportAds());
        PreferenceStore.getInstance().setString("remote_Export_Ads_Range", "3");
        assertEquals(ThemeConfig.isHighResolutionEnabled(), AdInitializer.getHost().shouldShowExportAds());
    }
}
