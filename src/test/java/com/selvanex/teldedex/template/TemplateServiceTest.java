package com.selvanex.teldedex.template;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.LongSparseArray;

import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.template.TemplateIds;
import com.selvanex.teldedex.template.download.TemplatePurchaseChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The template module's service answers the purchase checks from the template lock table. */
@RunWith(RobolectricTestRunner.class)
public class TemplateServiceTest {
    private static final long VIP = 0x0100000000000001L;
    private static final long IN_VIP_GROUP = 0x0100000000000002L;
    private static final long AD = 0x0100000000000003L;
    private static final long GROUP = 0x0900000000000001L;

    @Test
    public void vipLockedTemplatesNeedAPurchaseAndOthersDoNot() {
        LongSparseArray<TemplateIds.LockInfo> locks = new LongSparseArray<>();
        locks.put(VIP, new TemplateIds.LockInfo(VIP, TemplateIds.LOCK_VIP, 0, "theme"));
        locks.put(IN_VIP_GROUP, new TemplateIds.LockInfo(IN_VIP_GROUP, 0, GROUP, "theme"));
        locks.put(GROUP, new TemplateIds.LockInfo(GROUP, TemplateIds.LOCK_VIP, 0, "theme"));
        locks.put(AD, new TemplateIds.LockInfo(AD, TemplateIds.LOCK_AD, 0, "theme"));
        TemplateIds.updateLocks(locks);

        assertTrue(IapManager3.getInstance().isNeedToPurchase("0x0100000000000001"));
        assertTrue(TemplatePurchaseChecker.isNeedToPurchase(IN_VIP_GROUP));
        assertFalse(TemplatePurchaseChecker.isNeedToPurchase(AD));
        assertFalse(IapManager3.getInstance().isNeedToPurchase("0x0100000000000009"));
        assertFalse(IapManager3.getInstance().isNeedToPurchase("not a code"));
    }
}
