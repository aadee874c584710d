package com.bradalio.gallery.eeyeful;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.MainActivity;
import com.selvanex.teldedex.editor.TmpGalleryActivity;
import com.selvanex.teldedex.editorx.EditorActivity;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceStore;

/** Stock search: gallery → search → hot key → the server's results → pick → imported, picked, editor. */
@RunWith(RobolectricTestRunner.class)
public class EeyefulSearchActTest {

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void hotKeySearchShowsTheServersItemsAndThePickIsImportedIntoTheEditor() throws Exception {
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        server.post("/stub/files", "{files:[{name:'beach.jpg',base64:'" + Base64.getEncoder().encodeToString(photo.toByteArray()) + "'}]}");
        server.post("/stub/search", "{hotKeys:[{keyword:'beach'}],items:["
                + "{audioInfoId:'p1',commodityTitle:'Beach',audioTypeModel:101,duration:'0',coverUrl:'c1',audioUrl:'" + server.getUrl() + "files/beach.jpg'},"
                + "{audioInfoId:'p2',commodityTitle:'Snow',audioTypeModel:101,duration:'0',coverUrl:'c2',audioUrl:'x'}]}");
        try {
            PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
            PreferenceStore.INSTANCE.putBoolean("lorvovio_first_open_language", false);
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            home.findViewById(R.id.btnCreateVideo).performClick();
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            Intent galleryIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            TmpGalleryActivity gallery = Robolectric.buildActivity(TmpGalleryActivity.class, galleryIntent).setup().get();

            gallery.findViewById(R.id.searchLayout).performClick();
            Intent searchIntent = shadowOf(gallery).getNextStartedActivityForResult().intent;
            EeyefulSearchAct search = Robolectric.buildActivity(EeyefulSearchAct.class, searchIntent).setup().get();
            RecyclerView hotKeys = search.findViewById(R.id.rvHotKeys);
            await(() -> hotKeys.getAdapter().getItemCount() > 0);
            clickItem(hotKeys, 0);

            await(() -> search.findViewById(R.id.llResult).getVisibility() == View.VISIBLE);
            ((android.view.ViewGroup) search.findViewById(R.id.llTitles)).getChildAt(1).performClick();
            await(() -> ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
            RecyclerView results = search.findViewById(R.id.recyclerView);
            assertEquals("c1", ((StockMediaAdapter) results.getAdapter()).getData().get(0).coverUrl);
            assertEquals(1, ((StockMediaAdapter) results.getAdapter()).getData().size());
            assertEquals("[beach]", ((BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.rvHistory)).getAdapter()).getData().toString());

            clickItem(results, 0);
            // a photo shows no duration
            assertEquals("", ((TextView) results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDuration)).getText().toString());
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            await(search::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

            shadowOf(gallery).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
            TextView count = gallery.findViewById(R.id.gallery_select_count);
            await(() -> count.getText().toString().startsWith("1"));
            gallery.findViewById(R.id.btn_next).performClick();
            ShadowLooper.idleMainLooper();
            Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
            // The stock pick carries its template (what the export's payment check reads) into the editor.
            EeyeFulTempInfo picked = (EeyeFulTempInfo) ((java.util.List<?>) editor.getSerializableExtra("extra_editor_eyeful_data")).get(0);
            assertEquals("p1", picked.getTemplateId());
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
        }
    }
}
