/*
 * Goes from the main screen's settings item to SettingsActivity and chooses Telugu. It then checks
 * that settings reopens itself in Telugu, that MainActivity.needsRefresh is raised and then
 * cleared when the main screen restarts, and that a recipe's labels afterwards appear in Telugu.
 */
package jalrevik.com.indianvegrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private SettingsFragment fragment(SettingsActivity settings) {
		// The settings fragment sits in content_frame.
		return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	@Test
	public void choosingTeluguSwitchesTheLabels() {
		ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainController.get();
		shadowOf(main).clickMenuItem(R.id.settings);
		Intent open = shadowOf(main).getNextStartedActivity();
		// Pausing and stopping main puts it behind settings, so that restart later runs its return
		// path.
		mainController.pause().stop();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
		// Idling runs the posted fragment work, so the preferences exist before they are looked
		// up.
		shadowOf(Looper.getMainLooper()).idle();

		ListPreference language = (ListPreference) fragment(settings).findPreference("language");
		assertEquals("English", language.getSummary());
		assertEquals("1.0", fragment(settings).findPreference("app_version").getSummary());

		// What the language dialog does with the user's choice.
		assertTrue(language.callChangeListener("te"));
		language.setValue("te");
		assertEquals("Telugu", language.getSummary());
		assertTrue(settings.isFinishing());
		// needsRefresh is a static flag on MainActivity and is set by the language change.
		assertTrue(MainActivity.needsRefresh);

		// Settings starts a fresh copy of itself, which is built from that intent.
		SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class,
				shadowOf(settings).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("సెట్టింగులు", reopened.getSupportActionBar().getTitle());
		assertEquals("భాష", fragment(reopened).findPreference("language").getTitle());
		assertTrue(shadowOf(reopened).clickMenuItem(android.R.id.home));
		assertTrue(reopened.isFinishing());

		mainController.restart().resume();
		// Resuming main after the restart clears the flag.
		assertFalse(MainActivity.needsRefresh);

		Intent recipe = new Intent(main, ViewRecipeActivity.class).putExtra("id", "1");
		ViewRecipeActivity idli = Robolectric.buildActivity(ViewRecipeActivity.class, recipe).setup().get();
		// A screen opened later also shows its labels in Telugu.
		assertEquals("కావలసిన పదార్థాలు", ((TextView) idli.findViewById(R.id.lbl_ingredients)).getText().toString());
	}
}
