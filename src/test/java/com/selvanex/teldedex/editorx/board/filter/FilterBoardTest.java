package com.selvanex.teldedex.editorx.board.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.selvanex.mobile.engine.model.clip.FilterInfo;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.editorx.EditorScreen;
import com.selvanex.teldedex.editorx.iap.VipFeatureUtils;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A filter group stored on the replacement server is listed; its filter picked by touch is downloaded onto the clip. */
@RunWith(RobolectricTestRunner.class)
public class FilterBoardTest {

    @Test
    public void aServedFilterTappedGoesOnTheClipUnderThePlayhead() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("0x04000000000000F1.xyt"));
            out.write(new byte[]{1});
        }
        StubServer server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        server.post("/stub/files", "{files:[{name:'amber.zip',base64:'" + Base64.getEncoder().encodeToString(zip.toByteArray()) + "'}]}");
        server.post("/stub/templates", "{groups:[{groupCode:'f1',model:'videoshow_normalfilter',title:'Warm',showEditFlagGroup:1}],"
                + "templates:[{templateCode:'0x04000000000000F1',groupCode:'f1',titleFromTemplate:'Amber',downUrl:'" + server.getUrl() + "files/amber.zip'}]}");
        try {
            EditorScreen editor = EditorScreen.open();
            editor.tap("tv_filter_tab");
            editor.settle(2);
            editor.tapText("Warm");
            editor.tapText("Amber");
            editor.settle(2);
            assertEquals("0x04000000000000F1.xyt", new java.io.File(editor.project().getClipApi().getClip(0).getFilterInfo().filterPath).getName());
            FilterInfo other = editor.project().getClipApi().getClip(1).getFilterInfo();
            assertTrue(other == null || other.filterPath == null || !other.filterPath.endsWith("0x04000000000000F1.xyt"));
            // tapped again, its strength dialog shows the slider, which sets the clip's level
            editor.tapText("Amber");
            View slider = editor.dialogView("psb_seek_bar");
            assertTrue(slider.getGlobalVisibleRect(new Rect()));
            editor.drag(slider, 1f, 0.3f);
            assertEquals(30, editor.project().getClipApi().getClip(0).getFilterInfo().filterLevel);
            // opened again, the slider stands where it was left
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            editor.settle(1);
            editor.tapText("Amber");
            assertEquals(3, ((android.widget.SeekBar) editor.dialogView("psb_seek_bar")).getProgress());
            editor.close();
        } finally {
            server.stop();
            System.clearProperty("selvanex.api.host");
            // the template store is a process-wide singleton: later tests start without the served group
            TemplateDatabase.getInstance().getPackageDao().savePackages(TemplateType.FILTER, null);
        }
    }

    /** An unpaid user's new project is not flagged as using VIP features; a clip adjusted on the adjust page is, and its Save asks for VIP. */
    @Test
    public void onlyAnAdjustedClipIsFlaggedAsVip() throws Exception {
        EditorScreen editor = EditorScreen.open();
        assertEquals(0, org.robolectric.shadows.ShadowToast.shownToastCount());
        editor.tap("tv_filter_tab");
        editor.tap("tv_param_adjust");
        // the preset's name is a cell of a list, which takes the touch itself
        View lomo = ((android.view.ViewGroup) editor.view("filter_def_recyclerview")).getChildAt(1);
        int[] at = new int[2];
        lomo.getLocationInWindow(at);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            editor.activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
        }
        editor.tapText("Done");
        assertTrue(VipFeatureUtils.getUsedVipTypes(editor.project()).contains(IapProduct.VIP_VIDEO_PARAM));
        // the editor marks it with the trial label
        assertTrue(editor.view("tv_trial_try") != null);
        // the tenth value, the preset's fade, is read back as the page reloads
        assertEquals(15, editor.project().getClipApi().getClip(0).getAdjustParams2Int()[9]);
        editor.activity.findViewById(com.movisvideo.videomaker.videoeffect.pro.R.id.editor_publish).performClick();
        editor.settle(1);
        // past its Save's hardware-encoding prompt, the VIP prompt shows before any export
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.movisvideo.videomaker.videoeffect.pro.R.id.btnCancel).performClick();
        editor.settle(1);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.movisvideo.videomaker.videoeffect.pro.R.id.tv_pay_func).isShown());
        editor.close();
    }
}
