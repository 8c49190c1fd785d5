/*
 * Checks MainActivity's screen and its sheet: the launcher must resolve to MainActivity with its
 * four views shown, and each sheet choice must close the sheet and start PayActivity or
 * SubsActivity with the typed text as the ID extra. choose drives one full round, typing, tapping
 * the button, finding the latest dialog, tapping a choice and reading back the intent Robolectric
 * recorded.
 */
package id.weltania.cardive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsFromTheLauncherWithItsScreen() throws ClassNotFoundException {
        Activity activity = Launch.launcherActivity();
        assertTrue(activity instanceof MainActivity);
        // isShown needs the view and all of its ancestors visible, so a hidden parent fails here
        // too.
        for (int id : new int[] {R.id.textView, R.id.ids, R.id.imageView, R.id.button}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void sheetChoicesOpenPayAndSubsWithTheTypedId() {
        assertEquals("coins", choose("coins", R.id.pay, PayActivity.class));
        assertEquals("gold", choose("gold", R.id.subs, SubsActivity.class));
        // An empty field is still passed on as an empty ID, not blocked here; refusing it is left
        // to PayActivity, as BillingTest checks.
        assertEquals("", choose("", R.id.pay, PayActivity.class));
    }

    /** Types the ID, opens the sheet with the button, taps a choice and returns the ID sent. */
    private static String choose(String typed, int choice, Class<?> opened) {
        // A fresh activity per call means getNextStartedActivity sees only the intent started in
        // this round.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.ids)).setText(typed);
        activity.findViewById(R.id.button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View button = sheet.findViewById(choice);
        // The choice must carry a GradientDrawable background, so switching it to another drawable
        // type fails here.
        assertTrue(button.isShown() && button.getBackground() instanceof GradientDrawable);
        button.performClick();
        assertFalse(sheet.isShowing());
        // getNextStartedActivity gives null when nothing was started, in which case the next line
        // throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(opened.getName(), started.getComponent().getClassName());
        return started.getStringExtra("ID");
    }
}
