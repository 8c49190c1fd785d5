// Stand-in for the billing library's connector: a store with no network in which nothing is paid.
// Every purchase and subscription is reported to the listener as not bought.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.BillingResponse.ErrorType;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SkuInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingConnector {
    private static final String TAG = "BillingConnector";
    // Response codes as the store's billing service gives them.
    private static final int BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4, DEVELOPER_ERROR = 5;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final String key;
    private List<String> consumableIds = Collections.emptyList();
    private List<String> subscriptionIds = Collections.emptyList();
    private boolean acknowledge, consume, logging;
    private BillingEventListener listener;

    /**
     * The context is ignored and no Google Play Billing client is built, unlike the real
     * connector.
     */
    public BillingConnector(Context context, String key) {
        this.key = key;
    }

    public BillingConnector setConsumableIds(List<String> ids) {
        consumableIds = new ArrayList<>(ids);
        return this;
    }

    public BillingConnector setSubscriptionIds(List<String> ids) {
        subscriptionIds = new ArrayList<>(ids);
        return this;
    }

    public BillingConnector autoAcknowledge() {
        acknowledge = true;
        return this;
    }

    public BillingConnector autoConsume() {
        consume = true;
        return this;
    }

    public BillingConnector enableLogging() {
        logging = true;
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    /** Reports the registered products, and no owned purchases, once connect() has returned. */
    public BillingConnector connect() {
        log("connecting");
        mainThread.post(() -> {
            log("connected");
            if (listener == null) {
                return;
            }
            List<SkuInfo> products = new ArrayList<>();
            for (String id : consumableIds) products.add(new SkuInfo(id));
            for (String id : subscriptionIds) products.add(new SkuInfo(id));
            listener.onProductsFetched(products);
            listener.onPurchasedProductsFetched(new ArrayList<>());
        });
        return this;
    }

    /**
     * The activity is ignored and no purchase screen opens, unlike the real connector, which
     * launches the Play billing flow from it.
     */
    public void purchase(Activity activity, String productId) {
        mainThread.post(() -> order(productId, consumableIds, true));
    }

    public void subscribe(Activity activity, String productId) {
        mainThread.post(() -> order(productId, subscriptionIds, false));
    }

    private void order(String productId, List<String> registered, boolean consumable) {
        if (listener == null) {
            return;
        }
        log("ordering " + productId);
        if (productId == null || productId.isEmpty()) {
            error(ErrorType.EMPTY_PRODUCT_ID, "No product ID was given", DEVELOPER_ERROR);
        } else if (!registered.contains(productId)) {
            error(ErrorType.PRODUCT_NOT_REGISTERED, productId + " is not registered as a "
                    + (consumable ? "consumable" : "subscription"), ITEM_UNAVAILABLE);
        } else if (!paid()) {
            error(ErrorType.NOT_PAID, productId + " was not bought: the store is unpaid", BILLING_UNAVAILABLE);
        } else {
            PurchaseInfo purchase = new PurchaseInfo(productId);
            log("purchased " + productId);
            listener.onProductsPurchased(Collections.singletonList(purchase));
            if (consumable && consume) {
                log("consumed " + productId);
                listener.onPurchaseConsumed(purchase);
            } else if (!consumable && acknowledge) {
                log("acknowledged " + productId);
                listener.onPurchaseAcknowledged(purchase);
            }
        }
    }

    /** This store has no payment service, so nothing is ever paid. */
    private boolean paid() {
        // Always false here, so without a shadow every registered order ends in NOT_PAID, while
        // the real connector completes purchases through Google Play.
        return false;
    }

    private void error(ErrorType type, String message, int code) {
        log(type + ": " + message);
        listener.onBillingError(this, new BillingResponse(type, message, code));
    }

    private void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }
}
