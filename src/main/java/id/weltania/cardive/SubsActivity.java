/*
 * Subscription screen built like the purchase screen, but it registers the id from the "ID" extra
 * as a subscription id and starts a subscribe flow. It reuses the pay layout and its views.
 * onCreate must run first so that initializeBillingClient has built and connected billingConnector
 * before subscribe is called. Billing outcomes come back only through the listener, which shows
 * them as toasts.
 */
package id.weltania.cardive;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SkuInfo;

import java.util.ArrayList;
import java.util.List;

public class SubsActivity extends Activity {
    private String productId="";
    private TextView count,desc;
    private double n=0;
    private Button pay;
    private String infostring="";
    private BillingConnector billingConnector;
    private final List<PurchaseInfo> purchasedInfoList = new ArrayList<>();
    private final List<SkuInfo> fetchedSkuInfoList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay);
        pay=findViewById(R.id.pay);
        count=findViewById(R.id.count);
        desc=findViewById(R.id.desc);
        // Replaces the empty default. If the extra is missing, getStringExtra gives null, and that
        // null is what gets registered and subscribed to.
        productId=getIntent().getStringExtra("ID");

        
        initializeBillingClient();
    }
    /**
     * Starts the subscription flow for productId. Success is reported by onProductsPurchased with
     * the "Subscribed!" toast, and failures by onBillingError.
     */
    public void purchase(View v){
billingConnector.subscribe(this,productId);
    }
   
    private void initializeBillingClient() {
                List<String> ids=new ArrayList<>();
        // A single-entry list, so the connector knows only the subscription this screen was opened
        // for.
        ids.add(productId);
        // The id is registered as a subscription id, and the acknowledgement, consumption and
        // logging settings are applied before connect ends the chain.
        billingConnector=new BillingConnector(this, "BASE64_LICENSE_KEY_PLACEHOLDER") //Enter your app's license key here
               .setSubscriptionIds(ids)
                //Enable auto acknowledge of non-consumables or subscriptions
                .autoAcknowledge()
                //Enable auto consume of consumables
                .autoConsume()
             
                //Enable logging of lifecycle state and connection state
                .enableLogging()
                .connect();
                // Only the purchase, consumption and error callbacks show anything. The fetch and
                // acknowledge callbacks are left empty.
                billingConnector.setBillingEventListener(new BillingEventListener() {
                        @Override
                        public void onProductsFetched(List<SkuInfo> skuInfo) {
                            //Freshly fetched product details (sku details)
                           
                        }

                        @Override
                        public void onPurchasedProductsFetched(List<PurchaseInfo> purchaseInfo) {
                            //Freshly fetched purchases
                          
                        }

                        @Override
                        public void onProductsPurchased(List<PurchaseInfo> purchaseInfo) {
                            //A successful purchase of one or more product was made
                            Toast.makeText(SubsActivity.this,"Subscribed!",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onPurchaseAcknowledged(PurchaseInfo purchase) {
                            //Purchase was just acknowledged
                        }

                        @Override
                        public void onPurchaseConsumed(PurchaseInfo purchase) {
                            //Consumables purchase was just consumed
                            Toast.makeText(SubsActivity.this,"Generated!",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onBillingError(BillingConnector billingConnector,BillingResponse response) {
                            //Something went wrong with the BillingConnector
                            switch (response.getErrorType()) {
                                // A consume failure shows its own toast first. break exits only
                                // the switch, so the generic toast below follows.
                                case CONSUME_ERROR:
                                    Toast.makeText(SubsActivity.this,"Error to consume product!",Toast.LENGTH_SHORT).show();
                                    break;
                                case ACKNOWLEDGE_ERROR:
                                    break;
                                default:
                            }
                            // Reached for every error type, including the empty ACKNOWLEDGE_ERROR
                            // and default cases, and reports the error type, response code and
                            // debug message together.
                            Toast.makeText(SubsActivity.this,"Error type: " + response.getErrorType() + " Response code: " + response.getResponseCode()
                                            + " Message: " + response.getDebugMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
    }

  

 

  

  

}
