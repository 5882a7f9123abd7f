/*
 * Shows the settings screen from the settings_screen resource, with the chosen language's display
 * name and the installed app version as summaries. While resumed, it listens for preference
 * changes. A change to "language" updates the summary, applies the new locale to the resources,
 * sets MainActivity.needsRefresh, and restarts SettingsActivity so the screen redraws in that
 * language.
 */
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

public class SettingsFragment extends PreferenceFragmentCompat implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Registers the listener here and unregisters it in onPause, so the two must stay paired.
	 */
	@Override
	public void onResume() {
		super.onResume();
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onCreatePreferences(Bundle bundle, String s) {
		setPreferencesFromResource(R.xml.settings_screen, s);
		getActivity().getApplicationContext();
		ListPreference languagePreference = (ListPreference) findPreference("language");
		// The summary shows the human-readable entry, not the stored language code.
		languagePreference
				.setSummary(languagePreference.getEntry().toString());
		Preference appVersion = findPreference("app_version");
		PackageManager pm = getActivity().getPackageManager();
		PackageInfo info;
		try {
			info = pm.getPackageInfo(getActivity().getPackageName(), 0);
			// Concatenating with "" keeps a null versionName from reaching setSummary as null.
			appVersion.setSummary(""+ info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		Preference preference = findPreference(key);
		// Keys are mapped to an index so only "language" reaches the handling below; every other
		// key falls through both switches untouched.
		int keyIndex = -1;
		switch (key) {
		case "language":
			keyIndex = 0;
			break;
		}
		switch (keyIndex) {
		case 0:
			ListPreference languagePreference = (ListPreference) preference;
			preference.setSummary(languagePreference.getEntry());
			Resources res = getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			Configuration conf = res.getConfiguration();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				// The chosen value, such as "en", becomes the locale for this fragment's
				// resources.
				conf.setLocale(new Locale(languagePreference.getValue()));
			} else {
				conf.locale = new Locale(languagePreference.getValue());
			}
			res.updateConfiguration(conf, dm);
			MainActivity.needsRefresh = true;
			// Starting SettingsActivity again and finishing the current one rebuilds the screen,
			// so its titles load in the new locale.
			startActivity(new Intent(getActivity(), SettingsActivity.class));
			getActivity().finish();
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}
}
