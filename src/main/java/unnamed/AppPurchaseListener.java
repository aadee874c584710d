package unnamed;

import android.widget.Toast;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.VideoMasterBaseApplication;

import java.util.List;

/**
 * The app's answer to the store's purchase outcomes: a completed or an owned purchase sets
 * premium, as the owned-purchase check at start does; an error is shown with its code.
 */
public class AppPurchaseListener implements PurchaseListener {
    @Override
    public void onPurchasesUpdated(List purchases) {
        if (BillingManager.containsCompletedPurchase(purchases)) {
            VipState.markPurchased();
        }
    }

    @Override
    public void onPurchaseError(int code) {
        Toast.makeText(VideoMasterBaseApplication.getBaseApplication(),
                VideoMasterBaseApplication.getBaseApplication().getString(R.string.purchase_error_code, code),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAlreadyOwned() {
        VipState.markPurchased();
    }
}
