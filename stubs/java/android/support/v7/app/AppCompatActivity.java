// Stand-in for the Android support library's AppCompatActivity, which no registry here serves:
// a plain Activity, whose action bar comes from the framework theme in the manifest.
package android.support.v7.app;

import android.app.Activity;

/**
 * No Theme.AppCompat check here, unlike the library, which throws without one.
 */
public class AppCompatActivity extends Activity {
}
