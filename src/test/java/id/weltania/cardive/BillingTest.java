/*
 * Checks, under Robolectric, what PayActivity and SubsActivity show when their pay button is
 * tapped, with a BillingConnector whose paid() answers false unless the PaidStore shadow is
 * installed. Every test goes through tapPay, which idles the main looper after setup and again
 * after the click, because the connector posts its callbacks and orders to the main thread.
 * Outcomes are read from the latest toast, from whether a given toast was ever shown, and from the
 * BillingConnector log tag.
 */
package id.weltania.cardive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import games.moisoni.google_iab.BillingConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Buying once through PayActivity and subscribing through SubsActivity. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /** Makes the billing stand-in's store paid: it lies among the tests alone. */
    @Implements(BillingConnector.class)
    public static class PaidStore {
        @Implementation
        protected boolean paid() {
            return true;
        }
    }

    /** Opens the activity with the ID extra, as MainActivity's sheet does, and taps its button. */
    private static void tapPay(Class<? extends Activity> activity, String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("ID", id);
        Activity screen = Robolectric.buildActivity(activity, intent).setup().get();
        // Runs the work the connector posted during setup, such as the connect callbacks, before
        // the tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.pay).performClick();
        // purchase and subscribe only post the order, so without this idle no toast would exist
        // yet when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidPurchaseAndSubscriptionShowTheErrorToast() {
        tapPay(PayActivity.class, "coins");
        // "coins" passes the empty and registration checks, then fails on paid(), which gives
        // NOT_PAID with response code 3.
        assertEquals("Error type: NOT_PAID Response code: 3 Message: coins was not bought: the store is unpaid",
                ShadowToast.getTextOfLatestToast());
        tapPay(SubsActivity.class, "gold");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error type: NOT_PAID Response code: 3 Message: gold"));
        // showedToast looks at every toast of the test, not only the latest, so neither success
        // text may have appeared at any point.
        assertFalse(ShadowToast.showedToast("Purchased!") || ShadowToast.showedToast("Subscribed!"));
    }

    @Test
    public void emptyIdIsRefused() {
        // The empty check comes first in order(), so registration is never consulted and the code
        // is 5.
        tapPay(PayActivity.class, "");
        assertEquals("Error type: EMPTY_PRODUCT_ID Response code: 5 Message: No product ID was given",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = PaidStore.class, instrumentedPackages = "games.moisoni.google_iab")
    public void paidPurchaseIsConsumed() {
        tapPay(PayActivity.class, "coins");
        assertTrue(ShadowToast.showedToast("Purchased!"));
        // order() reports the consume after the purchase, so Generated! is expected as the last
        // toast.
        assertEquals("Generated!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = PaidStore.class, instrumentedPackages = "games.moisoni.google_iab")
    public void paidSubscriptionIsAcknowledgedNotConsumed() {
        tapPay(SubsActivity.class, "gold");
        assertEquals("Subscribed!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("Generated!"));
        // The acknowledgement is seen only through the connector's debug log, which is written
        // only if the activity turned logging on.
        assertTrue(ShadowLog.getLogsForTag("BillingConnector").stream()
                .anyMatch(log -> log.msg.equals("acknowledged gold")));
    }
}
