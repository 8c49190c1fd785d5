// Stand-in for the billing library's product details: a product registered with the connector.
package games.moisoni.google_iab.models;

public class SkuInfo {
    private final String product;

    public SkuInfo(String product) {
        this.product = product;
    }
}
