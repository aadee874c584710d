package com.selvanex.teldedex.explorer.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.VipRenewActivity;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J14/J7b: exporting the extracted music asks a non-VIP user to buy VIP on the renew page, which ends unpaid here. */
@RunWith(RobolectricTestRunner.class)
public class ExtractMusicCompleteActivityTest {

    @After
    public void emptyTheStore() {
        IapService.getInstance().getFirstStore().clear();
    }

    @Test
    public void exportAsNonVipOpensTheRenewPageWhichEndsUnpaid() throws Exception {
        // The goods the store would list (no store answers on this host).
        GoodsInfo goods = new GoodsInfo("vip_platinum_monthly");
        goods.setName("Platinum monthly");
        goods.setPrice("$4.99");
        IapService.getInstance().getFirstStore().addItem(goods);
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.m4a");
        Files.write(song.toPath(), new byte[64]);
        ExtractMusicCompleteActivity extracted = Robolectric.buildActivity(ExtractMusicCompleteActivity.class,
                new Intent().putExtra("intent_key_music_direct_extract_file_path", song.getPath())).setup().get();

        extracted.findViewById(R.id.save_btn).performClick();
        Intent renew = shadowOf(extracted).getNextStartedActivity();
        assertEquals(VipRenewActivity.class.getName(), renew.getComponent().getClassName());

        VipRenewActivity page = Robolectric.buildActivity(VipRenewActivity.class, renew).setup().get();
        RecyclerView goodsList = page.findViewById(R.id.rv_purchase_item_group);
        goodsList.measure(0, 0);
        goodsList.layout(0, 0, 1080, 400);
        assertEquals(1, goodsList.getAdapter().getItemCount());
        assertEquals("Platinum monthly", ((TextView) goodsList.getChildAt(0).findViewById(R.id.iap_vip_goods_title)).getText().toString());

        page.findViewById(R.id.btn_pay).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(IapStateAccess.getVipState().isVip());
    }
}
