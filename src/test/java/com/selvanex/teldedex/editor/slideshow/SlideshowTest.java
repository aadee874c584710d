package com.selvanex.teldedex.editor.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradalio.gallery.model.MediaModel;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.engine.project.db.entity.DBProject;
import com.selvanex.teldedex.app.school.TemplateUseHelper;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.teldedex.editor.common.EditorSettings;
import com.selvanex.teldedex.editor.slideshow.adapter.SlideNodeItemView;
import com.selvanex.teldedex.editor.studio.DraftAdapter;
import com.selvanex.teldedex.router.editorx.EditorXRouter;
import com.selvanex.teldedex.sdk.slide.SlideProjectMgr;
import com.selvanex.teldedex.sdk.template.TemplateSubTypeChecker;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.utils.ClickGuard;
import com.solletor.videomakermaster.MyStudioActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppManager;

/** A photo-to-video template opens the slide editor on the picked photos; its draft reopens from the studio. */
@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int slides(Activity editor) {
        RecyclerView scenes = editor.findViewById(R.id.rc_scene);
        return scenes.getAdapter() == null ? 0 : scenes.getAdapter().getItemCount();
    }

    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The slideshow of the template's photos, as the gallery's slideshow action opens it. */
    private static Activity slideEditorOnPickedPhotos() throws Exception {
        // The tap guard outlives a test while the clock starts again: a tap without an id clears a repeat an earlier test left.
        ClickGuard.isFastClick(0, View.NO_ID);
        await(() -> EditorXRouter.sApplicationWorkDone);
        EditorSettings.getInstance().updateConfig("{\"slideEditEnable\":1}");
        QETemplateInfo template = new QETemplateInfo();
        template.templateCode = "0x0100000000000011";
        template.titleFromTemplate = "Slides";
        template.tcid = "1";
        template.subTcid = "1";
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateUseHelper.onUseTemplateClick(template, page, 49, "home");
        Intent gallery = next();
        assertEquals(TmpGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        Robolectric.buildActivity(TmpGalleryActivity.class, gallery).setup();
        ArrayList<MediaModel> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            MediaModel photo = new MediaModel();
            photo.setFilePath(file.getAbsolutePath());
            photo.setSourceType(1);
            photos.add(photo);
        }
        AppManager.getInstance().getCallback().onMediaSelected(photos);
        ShadowLooper.idleMainLooper();
        Intent slide = next();
        assertEquals(SlideEditorActivity.class.getName(), slide.getComponent().getClassName());
        SlideEditorActivity editor = Robolectric.buildActivity(SlideEditorActivity.class, slide).setup().visible().get();
        assertEquals(null, editor.getSupportActionBar()); // its own title bar, no app bar above it
        return editor;
    }

    @After
    public void slideEditOff() {
        EditorSettings.getInstance().updateConfig("{}");
    }

    @Test
    public void photoToVideoTemplateOpensTheSlideEditorOnThePickedPhotosWithItsTheme() throws Exception {
        Activity editor = slideEditorOnPickedPhotos();
        assertEquals(2, slides(editor));
        assertEquals(0x0100000000000011L, SlideProjectMgr.getInstance().getSlideShowSession().GetTheme());
    }

    @Test
    public void savedSlideshowIsADraftThatTheStudioReopens() throws Exception {
        Activity editor = slideEditorOnPickedPhotos();
        tap(editor.getWindow().getDecorView(), "Draft");
        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        ((ViewPager) studio.findViewById(R.id.studioViewPager)).setCurrentItem(1);
        RecyclerView drafts = studio.findViewById(R.id.studio_recyclerview);
        await(() -> drafts.getAdapter() != null && drafts.getAdapter().getItemCount() > 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drafts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        drafts.layout(0, 0, 1080, 1920);
        List<DBProject> listed = ((DraftAdapter) drafts.getAdapter()).getDataList();
        int slideshow = 0;
        while (!TemplateSubTypeChecker.isSlideTheme(listed.get(slideshow).themeType)) {
            slideshow++;
        }
        drafts.findViewHolderForAdapterPosition(slideshow).itemView.performClick();
        Intent[] reopened = {null};
        await(() -> (reopened[0] = next()) != null);
        assertEquals(SlideEditorActivity.class.getName(), reopened[0].getComponent().getClassName());
        assertFalse(reopened[0].getBooleanExtra("key_intent_prj_new_flag", true));
        assertEquals(2, slides(Robolectric.buildActivity(SlideEditorActivity.class, reopened[0]).setup().get()));
    }

    @Test
    public void slideDraggedToAnotherPlaceOpensThePickerOnItsSecondTap() throws Exception {
        Activity editor = slideEditorOnPickedPhotos();
        RecyclerView scenes = editor.findViewById(R.id.rc_scene);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The first slide held and dragged past the second, then let go.
        View first = scenes.findViewHolderForAdapterPosition(0).itemView;
        View second = scenes.findViewHolderForAdapterPosition(1).itemView;
        int[] at = new int[2];
        first.getLocationInWindow(at);
        float x = at[0] + first.getWidth() / 2f;
        float y = at[1] + first.getHeight() / 2f;
        float dx = second.getRight() - first.getRight() + first.getWidth() / 4f;
        View root = editor.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        long held = ViewConfiguration.getLongPressTimeout() + 200;
        ShadowLooper.idleMainLooper(held, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + held + i * 30, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + held + 400, MotionEvent.ACTION_UP, x + dx, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("b.jpg", new File(SlideProjectMgr.getInstance().getSlideShowSession().GetSource(0).mstrSourceFile).getName());

        // The first tap on it selects it, the second opens the picker to replace its photo.
        while (next() != null) {
            // what the screens started before (a permission request)
        }
        for (int tap = 0; tap < 2; tap++) {
            ((SlideNodeItemView) scenes.findViewHolderForAdapterPosition(1).itemView).getContentLayout().performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        Intent picker = next();
        assertNotNull(picker);
        assertEquals(TmpGalleryActivity.class.getName(), picker.getComponent().getClassName());
    }
}
