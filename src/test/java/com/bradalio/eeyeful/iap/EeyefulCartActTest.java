package com.bradalio.eeyeful.iap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;
import com.bradalio.eeyeful.template.model.EeyeFulTempInfoType;
import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LoginActivity;

/** J7c: the template cart sums the coin prices of what is left to buy; a signed-out checkout asks to sign in. */
@RunWith(RobolectricTestRunner.class)
public class EeyefulCartActTest {

    private static EeyeFulTempInfo item(String code, float coins) {
        return new EeyeFulTempInfo("t_" + code, 720, 1280, EeyeFulTempInfoType.Video, 3000, null, "", "", "", 0,
                "Title " + code, coins, coins, code, null, "");
    }

    @Test
    public void cartShowsTheWholeCoinTotalAndSignedOutCheckoutOpensLogin() throws Exception {
        ArrayList<EeyeFulTempInfo> skus = new ArrayList<>();
        skus.add(item("a", 3.5f));
        skus.add(item("b", 2.0f));
        skus.add(item("c", 4.0f));
        Intent intent = new Intent().putParcelableArrayListExtra("skuList", skus);
        ActivityController<EeyefulCartAct> controller = Robolectric.buildActivity(EeyefulCartAct.class,
                intent.setClassName("com.movisvideo.videomaker.videoeffect.pro", EeyefulCartAct.class.getName()));
        EeyefulCartAct cart = controller.setup().get();
        // The list is read on the IO scheduler and shown on the main thread.
        for (int i = 0; i < 50 && ((TextView) cart.findViewById(R.id.tvTotalCoin)).getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // 3.5 + 2 + 4 = 9.5 coins, charged as a whole 9.
        assertEquals("9", ((TextView) cart.findViewById(R.id.tvTotalCoin)).getText().toString());
        assertEquals(3, cart.getAdapter().getItemCount());

        cart.findViewById(R.id.btnCheckout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }
}
