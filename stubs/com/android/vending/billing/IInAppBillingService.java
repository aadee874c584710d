// Stand-in for the legacy Play Billing AIDL interface (not served): only the type that BillingServiceProxy proxies.
package com.android.vending.billing;

import android.os.IInterface;

public interface IInAppBillingService extends IInterface {
}
