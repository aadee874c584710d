package unnamed;

import com.bradalio.eeyeful.iap.coin.pay.PayResult;

public final class ConsumeResultMapper<T, R> implements d.d.d.g_2 {
    public final vi.a.e.a.b_2 callback;
    public final PurchaseInfo purchaseInfo;

    public ConsumeResultMapper(vi.a.e.a.b_2 callback, PurchaseInfo purchaseInfo) {
        this.callback = callback;
        this.purchaseInfo = purchaseInfo;
    }

    public final PayResult toPayResult(Boolean it) {
        vi.a.e.b.k.d(it, "it");
        // The callback always runs before the result is built: with the purchase on success, null
        // on failure.
        if (it) {
            this.callback.aZ(this.purchaseInfo);
            // Success uses code 0 and failure -1, each with an empty message.
            return new PayResult(true, 0, null, "");
        }
        this.callback.aZ(null);
        return new PayResult(false, -1, null, "");
    }

    @Override
    public Object apply(Object obj) {
        return toPayResult((Boolean) obj);
    }
}
