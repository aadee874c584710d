/*
 * Package-private callback with one no-argument method, run on dismissal.
 */
package com.selvanex.teldedex.module.iap.guide;

interface OnDismissListener {
    void onDismiss();
}
