// Stand-in for androidx.appcompat's AppCompatActivity, which is not served as a jar: the screens
// run on the platform Activity and a platform theme.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
