// Stand-in for AndroidX's AppCompatActivity, which is served only as an AAR: the plain Activity.
package androidx.appcompat.app;

/**
 * Empty here, unlike AndroidX, which adds an AppCompatDelegate for action bars.
 */
public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
}
