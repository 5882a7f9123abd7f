/*
 * Checks the seeded favouriteRecipe table on a fresh install, and the upgrade from version 1,
 * which must add back the rasam and sambhar rows without duplicating them.
 */
package jalrevik.com.indianvegrecipes;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipeDbHelperTest {

	private long count(String where) {
		// A new helper opens the database, creating or upgrading it if needed. Closing it lets the
		// next call open it again.
		SQLiteDatabase db = new RecipeDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
		long n = DatabaseUtils.queryNumEntries(db, "favouriteRecipe", where);
		db.close();
		return n;
	}

	@Test
	public void freshInstallHoldsTheFiftyNineSeededRecipes() {
		assertEquals(59, count(null));
		assertEquals(0, count("type='custom'"));
	}

	@Test
	public void versionOneDatabaseGainsRasamAndSambharOnce() {
		SQLiteDatabase db = new RecipeDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		db.delete("favouriteRecipe", "title in ('rasam','sambhar')", null);
		// Marking the file as version 1 makes the next open run the upgrade path. Counting 59 both
		// before and after the per-title checks shows that a further open adds nothing.
		db.setVersion(1);
		db.close();
		assertEquals(59, count(null));
		assertEquals(1, count("title='rasam'"));
		assertEquals(1, count("title='sambhar'"));
		assertEquals(59, count(null));
	}
}
