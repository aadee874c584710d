package com.selvanex.teldedex.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.VideoMasterApp;
import com.selvanex.teldedex.app.AppServiceImpl;
import com.selvanex.teldedex.app.setting.AppSettingRouter;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.teldedex.editor.common.EditorSettings;
import com.selvanex.teldedex.editorx.EditorActivity;
import com.selvanex.teldedex.editorx.impl.EditorXServiceImpl;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.router.common.ICommonFuncRouter;
import com.selvanex.teldedex.router.editor.gallery.GalleryIntentInfo;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.router.editorx.EditorXService;
import com.selvanex.teldedex.router.setting.ISettingRouter;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The routes, services and todo interceptors registered at start (ApplicationBase.initRouter). */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void editorRouteOpensTheEditor() {
        EditorXRouter.launchEditorActivity(activity, "/VideoEditorX/VideoEditor?x=1", false);
        Intent intent = next();
        assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/VideoEditorX/VideoEditor?x=1", intent.getStringExtra("EXTRA_PASS_THROUGH_URL"));
    }

    @Test
    public void serviceLookupsReturnTheBuiltServices() {
        assertTrue(BizServiceManager.getService(IAppService.class) instanceof AppServiceImpl);
        assertTrue(ARouter.getInstance().navigation(ISettingRouter.class) instanceof AppSettingRouter);
        assertTrue(BizServiceManager.getService(EditorXService.class) instanceof EditorXServiceImpl);
    }

    @Test
    public void videoEditTodoOpensTheGalleryWithTheTodo() {
        VideoMasterApp.executeTodo(activity, 401);
        Intent intent = next();
        assertEquals(TmpGalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(401, PassThoughUrlGenerator.getInfoFromIntent(intent, TODOParamModel.class).mTODOCode);
        GalleryIntentInfo info = PassThoughUrlGenerator.getInfoFromIntent(intent, GalleryIntentInfo.class);
        assertTrue(info.isNewPrj());
        assertEquals(0, info.getSourceMode());
    }

    @Test
    public void photoEditFromTheEditorInterceptorPicksPhotos() {
        // The four-argument form a finished template download calls (TodoResultCallback).
        TODOParamModel model = new TODOParamModel();
        model.mTODOCode = 408;
        BizAppTodoActionManager.getInstance().geteTodoInterceptorByKey("/XYVideoEditor/todoInterceptor")
                .executeTodo(activity, model, 408, "{\"id\":\"7\"}");
        Intent intent = next();
        assertEquals(2, PassThoughUrlGenerator.getInfoFromIntent(intent, GalleryIntentInfo.class).getSourceMode());
        assertEquals("{\"id\":\"7\"}", PassThoughUrlGenerator.getInfoFromIntent(intent, GalleryIntentInfo.class).getActivityId());
    }

    @Test
    public void photoToVideoTodoFollowsTheSlideEditSwitch() {
        EditorSettings.getInstance().updateConfig("{\"slideEditEnable\":1}");
        try {
            TODOParamModel model = new TODOParamModel();
            model.mTODOCode = 423;
            ICommonFuncRouter router = ARouter.getInstance().navigation(ICommonFuncRouter.class);
            router.executeTodo(activity, model, null);
            // The gallery's slideshow action picks the photos for the slide editor.
            Intent gallery = next();
            assertEquals(TmpGalleryActivity.class.getName(), gallery.getComponent().getClassName());
            assertEquals(10, PassThoughUrlGenerator.getInfoFromIntent(gallery, GalleryIntentInfo.class).getAction());
            // A template that names its photos count opens the gallery limited to it.
            model.mJsonParam = "{\"specificPicker\":1,\"maxSelectCount\":3}";
            router.executeTodo(activity, model, null);
            Intent intent = next();
            assertEquals(TmpGalleryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(3, PassThoughUrlGenerator.getInfoFromIntent(intent, GalleryIntentInfo.class).getLimitRangeCount());
        } finally {
            EditorSettings.getInstance().updateConfig("{}");
        }
    }

    @Test
    public void unhandledTodoAndUnknownRouteOpenNothing() {
        TODOParamModel model = new TODOParamModel();
        model.mTODOCode = 123456;
        assertFalse(BizAppTodoActionManager.getInstance().executeTodo(activity, model, null));
        final boolean[] lost = {false};
        ARouter.getInstance().build("/Nowhere/Page").navigation(activity, new NavigationCallback() {
            public void onFound(Postcard p) {
            }

            public void onLost(Postcard p) {
                lost[0] = true;
            }

            public void onArrival(Postcard p) {
            }

            public void onInterrupt(Postcard p) {
            }
        });
        assertTrue(lost[0]);
        assertNull(next());
    }
}
