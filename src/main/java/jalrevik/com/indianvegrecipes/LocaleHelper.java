/*
 * Reads the saved "language" code from the default shared preferences, falling back to "en" when
 * none is stored, and writes it into the context's resource configuration so resources looked up
 * afterwards through that context use that locale.
 */
package jalrevik.com.indianvegrecipes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {

	@SuppressWarnings("deprecation")
	public static void setAppLocale(Context ctx) {
		Resources res = ctx.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);
		// From API 17 setLocale is used; older releases only offer the public locale field.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			conf.setLocale(new Locale(sharedPref.getString("language", "en")));

		} else {
			conf.locale = new Locale(sharedPref.getString("language", "en"));

		}
		res.updateConfiguration(conf, dm);
	}

}
