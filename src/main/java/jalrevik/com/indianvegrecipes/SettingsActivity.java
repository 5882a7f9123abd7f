/*
 * Hosts SettingsFragment in content_frame, under an action bar titled with the settings string.
 * The up arrow behaves like Back.
 */
package jalrevik.com.indianvegrecipes;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public class SettingsActivity extends AppCompatActivity {
	
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// Loads the default shared preferences before the activity is created. The returned object
		// is not kept.
		PreferenceManager.getDefaultSharedPreferences(this);
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated after the locale call.
        LocaleHelper.setAppLocale(getBaseContext());
        setContentView(R.layout.setting_actvity);
        getSupportActionBar().setTitle(R.string.settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        
    	FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        SettingsFragment fragment = new SettingsFragment();
            fragmentTransaction.replace(R.id.content_frame, fragment);
        // Replaces whatever is in content_frame with a new SettingsFragment each time onCreate
        // runs.
        fragmentTransaction.commit();

    }
}
