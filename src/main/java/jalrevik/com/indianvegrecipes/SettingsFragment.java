package jalrevik.com.indianvegrecipes;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.Locale;

/**
 * Shows the language and app version, and applies a new language as soon as it is chosen.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Registers the listener here and unregisters it in v0, so the two must stay paired.
	 */
	@Override
	public void A0() {
		super.A0();
		x1().A().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onCreatePreferences(Bundle bundle, String s) {
		setPreferencesFromResource(R.xml.settings_screen, s);
		m().getApplicationContext();
		ListPreference languagePreference = (ListPreference) findPreference("language");
		languagePreference
				.u0(languagePreference.L0().toString());
		Preference appVersion = findPreference("app_version");
		PackageManager pm = m().getPackageManager();
		PackageInfo info;
		try {
			info = pm.getPackageInfo(m().getPackageName(), 0);
			// Concatenating with "" keeps a null versionName from reaching u0 as null.
			appVersion.u0(""+ info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		Preference prefer = findPreference(key);
		int oline = -1;
		// Only the "language" key is acted on; every other key falls through unchanged.
		switch (key) {
		case "language":
			oline = 0;
			break;
		}
		switch (oline) {
		case 0:
			ListPreference languagePreference = (ListPreference) prefer;
			prefer.u0(languagePreference.L0());
			Resources res = G();
			DisplayMetrics dm = res.getDisplayMetrics();
			Configuration conf = res.getConfiguration();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				conf.setLocale(new Locale(languagePreference.N0()));
			} else {
				conf.locale = new Locale(languagePreference.N0());
			}
			res.updateConfiguration(conf, dm);
			// Flags the main screen to rebuild, then restarts this screen so its strings load in
			// the new locale.
			MainActivity.needsRefresh = true;
			startActivity(new Intent(m(), SettingsActivity.class));
			m().finish();
			break;
		}
	}

	@Override
	public void v0() {
		super.v0();
		x1().A()
				.unregisterOnSharedPreferenceChangeListener(this);
	}
}
