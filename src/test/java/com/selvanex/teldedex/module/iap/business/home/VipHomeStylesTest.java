package com.selvanex.teldedex.module.iap.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.stubserver.StubServer;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.payment.IapService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The style B and C VIP home pages show the goods the server configures, at the store's prices. */
@RunWith(RobolectricTestRunner.class)
public class VipHomeStylesTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(null).start(0);
        System.setProperty("selvanex.api.host", server.getUrl());
        store("premium_gold_monthly", "$4.99", null);
        store("premium_platinum_yearly", "$59.99", "Best value");
        // Page 450 is the default pages' goods; 550 only the home's.
        server.post("/stub/vip", "{goods:[{commodityName:'premium_gold_monthly',modelCode:450,sort:1,commodityType:1,isDisplayPrice:true,langText:[{title:'Monthly plan'}]},"
                + "{commodityName:'premium_platinum_yearly',modelCode:450,sort:2,commodityType:2,isDisplayPrice:true,langText:[{title:'Yearly plan'}]},"
                + "{commodityName:'premium_platinum_weekly',modelCode:550,sort:0,isDisplayPrice:true}]}");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("selvanex.api.host");
    }

    private static void store(String id, String price, String label) {
        GoodsInfo info = new GoodsInfo(id);
        info.setPrice(price);
        info.setLabel(label);
        IapService.getInstance().getFirstStore().addItem(info);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static <T extends Fragment> T open(T page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void styleBListsTheConfiguredGoodsInOrderWithTheirPricesAndABuyStaysUnpaid() throws Exception {
        VipHomeFragment2 page = open(new VipHomeFragment2());
        RecyclerView goods = page.getView().findViewById(R.id.goodsRecyclerView);
        await(() -> goods.getAdapter().getItemCount() == 2);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = goods.getAdapter().createViewHolder(goods, goods.getAdapter().getItemViewType(i));
            goods.getAdapter().bindViewHolder(row, i);
            rows.add(((TextView) row.itemView.findViewById(R.id.tv_goods_title)).getText() + " "
                    + ((TextView) row.itemView.findViewById(R.id.tv_goods_price)).getText());
        }
        assertEquals("[Monthly plan $4.99, Yearly plan $59.99]", rows.toString());

        page.getView().findViewById(R.id.tv_pay).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(IapStateAccess.getVipState().isVip());
    }

    @Test
    public void styleCPicksTheLabelledGoodsAndShowsItsPriceOnTheButton() throws Exception {
        VipHomeFragment3 page = open(new VipHomeFragment3());
        TextView pay = page.getView().findViewById(R.id.tv_pay);
        await(() -> pay.getText().toString().contains("59.99"));

        // The yearly plan carries the store's label, so it is picked over the first one listed.
        assertEquals("Free trial,$59.99", pay.getText().toString());
        assertEquals(View.GONE, page.getView().findViewById(R.id.tv_vip_description).getVisibility());

        pay.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(IapStateAccess.getVipState().isVip());
    }
}
