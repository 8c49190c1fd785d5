/*
 * One-time purchase screen for the product id received under the "ID" extra. onCreate loads the
 * pay layout and reads that id. initializeBillingClient then registers the id as the only
 * consumable id on a BillingConnector, connects it, and attaches a listener that reports outcomes
 * as toasts. purchase starts the buy flow for the same id, so it depends on onCreate having
 * created billingConnector.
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

public class PayActivity extends Activity {
    /**
     * The empty default is overwritten in onCreate. getStringExtra returns null when the extra is
     * absent, so the id handed to the connector can be null.
     */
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
        productId=getIntent().getStringExtra("ID");

        
        initializeBillingClient();
    }
    /**
     * Launches the purchase for productId with this activity as host. The outcome arrives later
     * through onProductsPurchased or onBillingError, not as a return value.
     */
    public void purchase(View v){
billingConnector.purchase(this,productId);
    }
   
    private void initializeBillingClient() {
                // The list holds exactly one entry, so the connector is configured only for the id
                // this screen was opened with.
                List<String> ids=new ArrayList<>();
        ids.add(productId);
        // The builder chain acts on the new connector: it registers the id as consumable and turns
        // on acknowledgement, consumption and logging. connect is the last call, so it runs with
        // those settings already applied.
        billingConnector=new BillingConnector(this, "BASE64_LICENSE_KEY_PLACEHOLDER") //Enter your app's license key here
                .setConsumableIds(ids)
                //Enable auto acknowledge of non-consumables or subscriptions
                .autoAcknowledge()
                //Enable auto consume of consumables
                .autoConsume()
                //Enable logging of lifecycle state and connection state
                .enableLogging()
                .connect();
                // Only three callbacks act: a purchase toast, a consumption toast and error
                // toasts. The fetch and acknowledge callbacks do nothing.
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
                            Toast.makeText(PayActivity.this,"Purchased!",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onPurchaseAcknowledged(PurchaseInfo purchase) {
                            //Purchase was just acknowledged
                        }

                        @Override
                        public void onPurchaseConsumed(PurchaseInfo purchase) {
                            //Consumables purchase was just consumed
                            Toast.makeText(PayActivity.this,"Generated!",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onBillingError(BillingConnector billingConnector,BillingResponse response) {
                            //Something went wrong with the BillingConnector
                            switch (response.getErrorType()) {
                                // A consume failure gets its own toast. break only leaves the
                                // switch, so the generic error toast below still runs and the user
                                // sees two messages.
                                case CONSUME_ERROR:
                                    Toast.makeText(PayActivity.this,"Error to consume product!",Toast.LENGTH_SHORT).show();
                                    break;
                                case ACKNOWLEDGE_ERROR:
                                 
                                    break;
                                default:
                                  
                            }
                            // Runs for every error type, after any case-specific toast, and joins
                            // the error type, response code and debug message into one short
                            // toast.
                            Toast.makeText(PayActivity.this,"Error type: " + response.getErrorType() + " Response code: " + response.getResponseCode()
                                            + " Message: " + response.getDebugMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
    }

  

 

  

  

}
