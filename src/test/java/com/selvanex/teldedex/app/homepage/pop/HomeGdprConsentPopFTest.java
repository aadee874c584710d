package com.selvanex.teldedex.app.homepage.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.MainActivity;
import com.selvanex.teldedex.app.AppConsentHelper;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.common.model.CountryZone;
import com.selvanex.teldedex.consent.storage.ConsentStore;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import unnamed.HybridActivity;
import unnamed.PreferenceStore;

/** The home's consent pop (China): the user agreement, its second chance, and what each answer stores. */
@RunWith(RobolectricTestRunner.class)
public class HomeGdprConsentPopFTest {

    @Before
    public void inChinaWithoutConsent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        PreferenceStore.INSTANCE.putBoolean("lorvovio_first_open_language", false);
        CountryZone zone = new CountryZone();
        zone.setCountryCode("CN");
        zone.setType(CountryZone.Type.SIM);
        zone.setZone("hz");
        zone.save();
        AppStateModel.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private static View dialogView(MainActivity home, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || !dialog.isAdded() ? null : dialog.getView();
    }

    @Test
    public void agreeingStoresTheConsent() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View agreement = dialogView(home, "UserAgreementDialog");
        assertNotNull(agreement);
        assertEquals(home.getString(R.string.strEuropeSureAndStart), ((TextView) agreement.findViewById(R.id.tvPositive)).getText().toString());

        agreement.findViewById(R.id.tvPositive).performClick();
        assertNull(dialogView(home, "UserAgreementDialog"));
        assertTrue(ConsentStore.isGranted());
        assertTrue(ConsentStore.isAgreed());
        assertTrue(AppConsentHelper.hasConsent());
        // With the consent stored, the next home start opens no pop.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(dialogView(again, "UserAgreementDialog"));
    }

    @Test
    public void decliningAsksAgainAndRefusingClosesTheHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialogView(home, "UserAgreementDialog").findViewById(R.id.tvNegative).performClick();
        View second = dialogView(home, "PrivacyAgreementDialog");
        assertNotNull(second);
        assertFalse(ConsentStore.isGranted());

        second.findViewById(R.id.tvNegative).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
        assertFalse(ConsentStore.isGranted());
        assertFalse(AppConsentHelper.hasConsent());
    }

    @Test
    public void acceptingTheSecondChanceGrantsTheConsent() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialogView(home, "UserAgreementDialog").findViewById(R.id.tvNegative).performClick();
        dialogView(home, "PrivacyAgreementDialog").findViewById(R.id.tvPositive).performClick();
        assertTrue(ConsentStore.isGranted());
        assertFalse(home.isFinishing());
    }

    @Test
    public void theAgreementLinksOpenTheTermsAndThePolicyPages() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView desc = dialogView(home, "UserAgreementDialog").findViewById(R.id.tvDesc2);
        Spanned text = (Spanned) desc.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();

        links[0].onClick(desc);
        Intent terms = app.getNextStartedActivity();
        assertEquals(HybridActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://docs.example/user-agreement/index.html", terms.getStringExtra("url"));
        links[1].onClick(desc);
        assertEquals("https://docs.example/privacy-policy/index.html", app.getNextStartedActivity().getStringExtra("url"));
        // The dialog stays until a button is pressed.
        assertNotNull(dialogView(home, "UserAgreementDialog"));
    }
}
