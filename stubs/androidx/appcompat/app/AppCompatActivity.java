// Stand-in for androidx.appcompat.app.AppCompatActivity: the FragmentActivity the app's screens extend (no action bar delegate).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
    }
}
