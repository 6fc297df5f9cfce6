// Stand-in for AndroidX's FragmentActivity, which is served only as an AAR: the plain Activity.
package androidx.fragment.app;

/**
 * Empty here, unlike AndroidX, which manages fragments through getSupportFragmentManager.
 */
public class FragmentActivity extends android.app.Activity {
}
