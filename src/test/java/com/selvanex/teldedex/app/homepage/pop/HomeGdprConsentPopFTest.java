package com.selvanex.teldedex.app.homepage.pop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.component.push.PushManager;
import com.selvanex.teldedex.MainActivity;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.common.model.CountryZone;
import com.selvanex.teldedex.consent.storage.ConsentStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferenceStore;

/** The home's consent pop (China), started the way the pop queue starts it, with no consent stored. */
@RunWith(RobolectricTestRunner.class)
public class HomeGdprConsentPopFTest {

    @Test
    public void agreeingStoresTheConsentAndStartsPush() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceStore.INSTANCE.init(RuntimeEnvironment.getApplication());
        PreferenceStore.INSTANCE.putBoolean("lorvovio_first_open_language", false);
        CountryZone zone = new CountryZone();
        zone.setCountryCode("CN");
        zone.setType(CountryZone.Type.SIM);
        zone.setZone("hz");
        zone.save();
        AppStateModel.getInstance().init(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        HomeGdprConsentPopF pop = new HomeGdprConsentPopF();
        boolean[] finished = {false};
        pop.setListener(task -> finished[0] = true);
        assertTrue(pop.tryStart(home));
        ShadowLooper.idleMainLooper();
        // The queue moves on only once the dialog has closed.
        assertFalse(finished[0]);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UserAgreementDialog");
        View agree = dialog.getView().findViewById(R.id.tvPositive);
        agree.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(finished[0]);
        assertTrue(ConsentStore.isGranted());
        assertTrue(PushManager.isInitialized());
        assertFalse(home.isFinishing());
        // With the consent stored, the next pop opens nothing and the queue moves on.
        assertFalse(new HomeGdprConsentPopF().tryStart(home));
    }
}
