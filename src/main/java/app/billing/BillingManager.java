/*
 * Drives Google Play purchases of premium and turns every purchase it sees into the stored premium
 * flag. New purchases arrive in onPurchasesUpdated and query results in onQueryPurchasesResponse.
 * Both pass each purchase to handlePurchase, whose acknowledgement answer ends in
 * onAcknowledgePurchaseResponse. productId must be set before launchPurchaseFlow runs.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import analytics.AnalyticsLogger;
import app.services.BillingConnectionListener;
import prefs.PreferenceStore;

/**
 * Google Play purchases of premium ("zone_soul_cloud_pro_monthly" subscription or
 * "zone_soul_cloud_pro" lifetime). A purchase stores premium in PreferenceStore; purchases owned
 * from before are restored when billing connects.
 */
public class BillingManager implements PurchasesUpdatedListener, PurchasesResponseListener, AcknowledgePurchaseResponseListener {
    public final Activity activity;
    public Object context;
    /**
     * Held as Object and cast back to e3.b_2 at each use.
     */
    public Object billingClient;
    /** The product the next purchase flow is for; set by PremiumSheet. */
    public String productId;
    public final PreferenceStore prefs;
    public final AnalyticsLogger analytics;

    public BillingManager(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.prefs = new PreferenceStore(context);
        this.analytics = new AnalyticsLogger(context);
        e3.b_2 client = new e3.b_2(context, this);
        billingClient = client;
        // The BillingConnectionListener handed to f calls restorePurchases once its setup result
        // is OK, and then launchPurchaseFlow when productId is set.
        client.f(new BillingConnectionListener(this));
    }

    public void launchPurchaseFlow() {
        BillingResult result = ((e3.b_2) billingClient).launchBillingFlow(activity, productId);
        // Only the launch's response code is logged here; nothing is stored until a purchase
        // reaches handlePurchase.
        Log.i("BillingManager", "Purchase flow for " + productId + ": " + result.getResponseCode());
    }

    /** Asks billing for the subscriptions and one-time products the user owns. */
    public void restorePurchases() {
        e3.b_2 client = (e3.b_2) billingClient;
        // Both product types are queried with this object as the listener, so
        // onQueryPurchasesResponse runs once per type, each time with its own list.
        client.queryPurchasesAsync(BillingClient.ProductType.SUBS, this);
        client.queryPurchasesAsync(BillingClient.ProductType.INAPP, this);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // An OK code with a null list matches none of the other codes, so it falls through to the
        // last branch and is logged as a failure.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
            // Logged once per update, after every purchase in the list has been handled.
            analytics.logEvent("PURCHASE_COMPLETE", "user purchased premium");
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Owning the item already means there is a purchase to restore, so premium is set
            // through the query path instead.
            restorePurchases();
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            analytics.logEvent("PURCHASE_CANCELED", "user canceled the purchase");
        } else {
            Log.w("BillingManager", "Purchase failed: " + billingResult.getDebugMessage());
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Any other code leaves the stored premium flag as it was.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    /** Stores premium and acknowledges the purchase, which Play refunds otherwise. */
    public void handlePurchase(Purchase purchase) {
        // Set before the acknowledgement check, so a purchase that was already acknowledged and is
        // restored later still turns premium on.
        prefs.setPremium(true);
        // Restores see the same purchases again, so acknowledging only unacknowledged ones keeps
        // them from being acknowledged twice.
        if (!purchase.isAcknowledged()) {
            ((e3.b_2) billingClient).acknowledgePurchase(purchase.getPurchaseToken(), this);
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.i("BillingManager", "Purchase acknowledged: " + billingResult.getResponseCode());
    }
}
