package com.selvanex.teldedex.module.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.LongSparseArray;

import com.selvanex.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.selvanex.teldedex.editorx.iap.LockStateChecker;
import com.selvanex.teldedex.editorx.iap.TemplateLockHelper;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.template.TemplateIds;
import com.selvanex.teldedex.templatex.TemplateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ViewIds;

/** An ad-locked template opens once its unlock dialog has unlocked it; another stays locked. */
@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {
    private static final long TTID = 0x0100000000000005L;
    private static final long OTHER = 0x0100000000000006L;

    @Test
    public void unlockDialogUnlocksTheAdLockedTemplate() {
        LongSparseArray<TemplateIds.LockInfo> locks = new LongSparseArray<>();
        locks.put(TTID, new TemplateIds.LockInfo(TTID, TemplateIds.LOCK_AD, 0, "theme"));
        locks.put(OTHER, new TemplateIds.LockInfo(OTHER, TemplateIds.LOCK_AD, 0, "theme"));
        TemplateIds.updateLocks(locks);
        assertTrue(IapManager3.getInstance().isAdTemplateLocked(TTID));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        TemplateLockHelper.createLockObservable(activity, "Rings", TTID).subscribe(results::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.rewardComVideoAdFunButtonId).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, results.size());
        assertFalse(IapManager3.getInstance().isAdTemplateLocked(TTID));
        assertTrue(IapManager3.getInstance().isAdTemplateLocked(OTHER));
    }

    /** The template server's locks are saved even when a font's file name has no extension. */
    @Test
    public void aFontFileWithoutExtensionKeepsTheServersLocks() {
        SpecificTemplateGroupResponse response = new SpecificTemplateGroupResponse();
        SpecificTemplateGroupResponse.Data font = response.new Data();
        font.templateCode = "0x0600000000000001";
        font.model = TemplateType.FONT.getValue();
        font.downUrl = "https://cdn.example/fonts/0600000000000001";
        SpecificTemplateGroupResponse.Data theme = response.new Data();
        theme.templateCode = "0x0100000000000007";
        theme.eventFromTemplateInfo = "1110";
        response.data = Arrays.asList(font, theme);
        LockStateChecker.refreshLock(response);
        assertTrue(IapManager3.getInstance().isAdTemplateLocked(0x0100000000000007L));
    }
}
