/*
 * Robolectric tests for the four category list screens and the bachelor screen. Each test builds
 * the activity, binds every row of its recycler through the adapter, and checks the row count,
 * that names and thumbnails are distinct, the action bar title, the hidden add button and the Up
 * action. One test lays the list out, clicks a row and follows the started intent into
 * ViewRecipeActivity, to check that the chosen id opens the matching recipe.
 */
package jalrevik.com.indianvegrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CategoryListsTest {

	/** Binds every row of the screen's list and returns the names it shows. */
	private Set<String> rows(Activity list, int expected) {
		RecyclerView recycler = list.findViewById(R.id.recycler_view);
		// The cast holds only while each screen here uses RecipeListAdapter. Creating and binding
		// holders directly reaches every position, including rows that a layout would leave off
		// screen.
		RecipeListAdapter adapter = (RecipeListAdapter) recycler.getAdapter();
		assertEquals(expected, adapter.getItemCount());
		Set<String> names = new HashSet<>();
		Set<Integer> thumbnails = new HashSet<>();
		for (int i = 0; i < expected; i++) {
			// A fresh holder for each position means one bind cannot overwrite the text already
			// read from an earlier row.
			RecipeListAdapter.RecipeViewHolder row = adapter.createViewHolder(recycler, 0);
			adapter.bindViewHolder(row, i);
			names.add(row.titleView.getText().toString());
			// getCreatedFromResId gives the drawable resource that the image came from, so the set
			// collects one id for each distinct thumbnail.
			thumbnails.add(shadowOf(row.imageView.getDrawable()).getCreatedFromResId());
		}
		// Sets drop duplicates, so equal sizes mean no two rows share a name or a thumbnail. For
		// example, 16 tiffin rows need 16 different names and 16 different images.
		assertEquals(expected, names.size());
		assertEquals(expected, thumbnails.size());
		// No row may show the restaurant_menu drawable.
		assertTrue(!thumbnails.contains(R.drawable.restaurant_menu));
		return names;
	}

	@Test
	public void categoryListsShowTheirRecipesByNameWithoutAddButton() {
		// The four arrays are parallel: index i pairs a screen with its row count, one recipe name
		// that must appear in it, and its action bar title.
		Class<?>[] screens = {TiffinsList.class, RiceList.class, CurriesList.class, SnacksList.class};
		int[] counts = {16, 11, 17, 15};
		String[] oneName = {"Rava Idli", "Puliyodharai (Tamarind Rice)", "Rasam", "Samosa"};
		String[] titles = {"Tiffins", "Rice varieties", "Curries and fries", "Spicy snacks"};
		for (int i = 0; i < screens.length; i++) {
			// asSubclass lets the Class<?> array feed buildActivity, and setup runs create, start
			// and resume.
			Activity list = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
			assertTrue(rows(list, counts[i]).contains(oneName[i]));
			// The cast requires every screen in the array to be an AppCompatActivity.
			assertEquals(titles[i], ((androidx.appcompat.app.AppCompatActivity) list).getSupportActionBar().getTitle());
			assertEquals(View.GONE, list.findViewById(R.id.fab).getVisibility());
			// clickMenuItem returns whether the activity handled the item, so true means the
			// screen consumes Up.
			assertTrue(shadowOf(list).clickMenuItem(android.R.id.home));
		}
	}

	@Test
	public void bachelorShowsTipsAboveItsRecipes() {
		BachelorListActivity bachelor = Robolectric.buildActivity(BachelorListActivity.class).setup().get();
		WebView tips = bachelor.findViewById(R.id.tips);
		// The tips are a string resource loaded with loadDataWithBaseURL, and the loaded data is
		// compared with it as is.
		assertEquals(bachelor.getString(R.string.bachelor_tips),
				shadowOf(tips).getLastLoadDataWithBaseURL().data);
		ViewGroup screen = (ViewGroup) tips.getParent();
		// Child order in the shared parent is the screen order, so the tips view must come before
		// the recycler.
		assertTrue(screen.indexOfChild(tips) < screen.indexOfChild(bachelor.findViewById(R.id.recycler_view)));
		assertTrue(rows(bachelor, 27).contains("Sambhar"));
		assertTrue(shadowOf(bachelor).clickMenuItem(android.R.id.home));
	}

	@Test
	public void tappingARowOpensThatRecipeAndUpReturnsToMain() {
		TiffinsList tiffins = Robolectric.buildActivity(TiffinsList.class).setup().visible().get();
		RecyclerView recycler = tiffins.findViewById(R.id.recycler_view);
		// Measuring and laying out at 480 by 800 makes the recycler create child views, so
		// getChildAt(1) is the second row.
		recycler.measure(0, 0);
		recycler.layout(0, 0, 480, 800);
		View second = recycler.getChildAt(1);
		second.performClick();
		Intent open = shadowOf(tiffins).getNextStartedActivity();
		assertEquals(ViewRecipeActivity.class.getName(), open.getComponent().getClassName());
		// The second tiffin row carries id "2", which ViewRecipeActivity then shows as Rava Idli.
		assertEquals("2", open.getStringExtra("id"));
		ViewRecipeActivity recipe = Robolectric.buildActivity(ViewRecipeActivity.class, open).setup().get();
		assertEquals("Rava Idli", ((TextView) recipe.findViewById(R.id.title)).getText().toString());

		// Up is taken by the action bar and leads to the parent that the manifest names.
		assertTrue(shadowOf(tiffins).clickMenuItem(android.R.id.home));
		// The parent intent comes from the activity's declared parent, so this holds only while
		// TiffinsList names MainActivity as its parent.
		assertEquals(MainActivity.class.getName(),
				tiffins.getSupportParentActivityIntent().getComponent().getClassName());
	}
}
