/*
 * Reacts to the billing connection's setup result for one BillingManager. On OK it restores owned
 * purchases first, then opens the purchase flow if a product was chosen.
 */
package app.services;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import app.billing.BillingManager;

/**
 * Billing connection for BillingManager: once set up, owned purchases are restored and a chosen
 * product's purchase flow is opened.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final BillingManager manager;

    public BillingConnectionListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            manager.restorePurchases();
            // A null productId means no product was picked, so only the restore runs.
            if (manager.productId != null) {
                manager.launchPurchaseFlow();
            }
        } else {
            Log.w("BillingManager", "Billing setup failed: " + billingResult.getDebugMessage());
        }
    }

    /**
     * A lost connection triggers nothing here.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
