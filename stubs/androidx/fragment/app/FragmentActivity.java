// Stand-in for androidx.fragment's FragmentActivity: the served artifact is an AAR whose AndroidX
// dependencies are not served, so Maven cannot resolve it. The app uses it as a plain Activity.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Empty body, so it has no fragment manager, unlike the AndroidX FragmentActivity.
 */
public class FragmentActivity extends Activity {
}
