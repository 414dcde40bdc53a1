/*
 * Keeps one fragment in the container: each button press builds a new Home or Memories fragment
 * and replaces the current one, with no back stack.
 */
package com.galrevia.myfamily.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galrevia.myfamily.R;
import com.galrevia.myfamily.fregment.HomeFragment;
import com.galrevia.myfamily.fregment.MemoryFragment;
import com.galrevia.myfamily.session.PreferenceManager;

/**
 * Launcher: the "Home" and "Memories" buttons switch the container's fragment.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up before any fragment exists, using the application context, which outlives this
        // activity.
        PreferenceManager.getInstance().init(getApplicationContext());
        setContentView(R.layout.activity_main);
        showHome(null);
    }

    // Called by the buttons' android:onClick.
    public void showHome(View view) {
        show(new HomeFragment());
    }

    public void showMemories(View view) {
        show(new MemoryFragment());
    }

    private void show(Fragment fragment) {
        // commit() only schedules the replace on the main thread, so the new fragment's views
        // exist only after the looper has run it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
