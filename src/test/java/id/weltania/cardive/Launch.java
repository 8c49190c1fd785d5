/*
 * Finds the launcher activity the way a home screen would, by resolving an ACTION_MAIN intent with
 * the launcher category inside the app's own package, then starts it through Robolectric and
 * prints the text views of its window depth-first. MainActivityTest reuses launcherActivity to
 * check that the manifest points at MainActivity.
 */
package id.weltania.cardive;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher would, under Robolectric, and prints the texts that its screen
 * shows: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws ClassNotFoundException {
        print(launcherActivity().getWindow().getDecorView());
    }

    /** Starts the activity that the manifest names as the launcher's. */
    static Activity launcherActivity() throws ClassNotFoundException {
        // Restricting the intent to this app's package makes resolveActivity return this app's
        // entry; a null result would make the next line throw.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0);
        // The resolved component is set on the intent so the started activity receives the same
        // explicit intent a launcher would send.
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Class<? extends Activity> activity = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, main).setup().get();
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text prints its hint in brackets, so an empty input field still shows up;
            // views that are neither texts nor groups print nothing.
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
