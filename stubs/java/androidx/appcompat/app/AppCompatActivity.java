// Stand-in for androidx AppCompat's AppCompatActivity, which no registry here serves: all that the
// app calls of it is Activity's.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
