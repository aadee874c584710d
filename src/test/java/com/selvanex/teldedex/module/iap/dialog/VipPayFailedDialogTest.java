package com.selvanex.teldedex.module.iap.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.moblie.component.feedback.faq.UserFaqAct;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.VipMembershipActivity;
import com.selvanex.teldedex.module.iap.business.viewmodel.MembershipViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A buy on the membership page that ends unpaid: the failed-payment sheet shows and its feedback button opens help. */
@RunWith(RobolectricTestRunner.class)
public class VipPayFailedDialogTest {

    @Test
    public void unpaidBuyShowsTheFailedSheetWhoseFeedbackOpensHelp() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IapManager3.getInstance().openRenew(host, "home", "", "test", 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VipMembershipActivity page = Robolectric.buildActivity(VipMembershipActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // With no store the goods list stays empty, so the unpaid result is posted the way the buy callback posts it.
        new ViewModelProvider(page, ViewModelProvider.AndroidViewModelFactory.getInstance(page.getApplication()))
                .get(MembershipViewModel.class).setVipFlag(false);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.tv_btn_become_vip));
        sheet.findViewById(R.id.tv_feedback).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(UserFaqAct.class.getName(), next.getComponent().getClassName());
    }
}
