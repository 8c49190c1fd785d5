// Stand-in for the billing library's purchase: a product that was bought.
package games.moisoni.google_iab.models;

public class PurchaseInfo {
    private final String product;

    public PurchaseInfo(String product) {
        this.product = product;
    }
}
