// Stand-in for the billing library's listener: the events that BillingConnector reports.
package games.moisoni.google_iab;

import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SkuInfo;

import java.util.List;

public interface BillingEventListener {
    void onProductsFetched(List<SkuInfo> skuInfo);

    void onPurchasedProductsFetched(List<PurchaseInfo> purchaseInfo);

    void onProductsPurchased(List<PurchaseInfo> purchaseInfo);

    void onPurchaseAcknowledged(PurchaseInfo purchase);

    void onPurchaseConsumed(PurchaseInfo purchase);

    void onBillingError(BillingConnector billingConnector, BillingResponse response);
}
