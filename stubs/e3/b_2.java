// Stand-in for Play Billing BillingClientImpl (obfuscated e3.b_2): connects, knows the app's two products, and no purchase is ever made (the user cancels).
package e3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Google Play is never contacted here: setup always succeeds and no purchase flow ever buys
 * anything, while the Play Billing client binds to the Play service and shows its purchase screen.
 */
public final class b_2 extends BillingClient {
    /** The products the store offers: the monthly subscription and the lifetime unlock. */
    static final String SUBSCRIPTION = "zone_soul_cloud_pro_monthly";
    static final String LIFETIME = "zone_soul_cloud_pro";

    private static b_2 latest;
    private static int purchaseCount;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Purchases this client has reported (only ever through testPurchase). */
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready;

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
        synchronized (b_2.class) {
            latest = this;
        }
    }

    /** isReady(): true once the connection is set up. */
    public boolean b() {
        return ready;
    }

    /** startConnection: the setup finishes OK, reported through the main looper. */
    public void f(final BillingClientStateListener stateListener) {
        // Setup always ends OK in this stub, and ready never goes back to false, while Play
        // Billing's startConnection can fail or later report onBillingServiceDisconnected.
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    /**
     * Opens the purchase screen for a product. The user cancels: the flow ends with USER_CANCELED and no purchase,
     * reported to the PurchasesUpdatedListener through the main looper. The returned result says whether the flow opened.
     */
    public BillingResult launchBillingFlow(Activity activity, String productId) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected.");
        }
        if (productType(productId) == null) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product " + productId);
        }
        // No purchase screen is shown, so the outcome is only USER_CANCELED or ITEM_ALREADY_OWNED,
        // while in Play Billing the user can buy and Google Play reports the result.
        final BillingResult outcome = ownedPurchase(productId) != null
                ? new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned.")
                : new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled.");
        main.post(() -> listener.onPurchasesUpdated(outcome, null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** Owned purchases of a product type ("inapp" / "subs"): none, unless a test purchase was reported by this client. */
    public void queryPurchasesAsync(String productType, final PurchasesResponseListener responseListener) {
        // Only purchases reported by this client's testPurchase are listed, while Play Billing
        // returns the user's purchases known to Google Play.
        final List<Purchase> result = new ArrayList<>();
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (productType.equals(productType(purchase.getProducts().get(0)))) {
                    result.add(purchase);
                }
            }
        }
        final int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(code, ""),
                code == BillingResponseCode.OK ? result : Collections.<Purchase>emptyList()));
    }

    public void acknowledgePurchase(String purchaseToken, final AcknowledgePurchaseResponseListener responseListener) {
        Purchase found = null;
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    found = purchase;
                }
            }
        }
        if (found != null) {
            found.acknowledge();
        }
        final int code = found != null ? BillingResponseCode.OK : BillingResponseCode.DEVELOPER_ERROR;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(code, "")));
    }

    /**
     * Test hook, for tests only: the most recently created client reports a completed purchase of the product
     * to its PurchasesUpdatedListener (through the main looper). Nothing in the app calls it.
     */
    public static void testPurchase(String productId) {
        if (productType(productId) == null) {
            throw new IllegalArgumentException("Unknown product " + productId);
        }
        final b_2 client;
        final Purchase purchase;
        synchronized (b_2.class) {
            client = latest;
            if (client == null) {
                throw new IllegalStateException("No billing client has been created.");
            }
            purchase = new Purchase(productId, "test-purchase-token-" + (++purchaseCount));
        }
        synchronized (client.owned) {
            client.owned.add(purchase);
        }
        final List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        client.main.post(() -> client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    private Purchase ownedPurchase(String productId) {
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (purchase.getProducts().contains(productId)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    private static String productType(String productId) {
        if (SUBSCRIPTION.equals(productId)) {
            return ProductType.SUBS;
        }
        if (LIFETIME.equals(productId)) {
            return ProductType.INAPP;
        }
        return null;
    }
}
