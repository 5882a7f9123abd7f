/*
 * Tests the launcher's main screen, a grid of six tiles. Each tile's label and image are checked
 * by position against two parallel arrays, also after scrolling in landscape, and a tap on each
 * tile must start its own screen.
 */
package jalrevik.com.indianvegrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * labels and tiles are indexed by adapter position: tile 0 is Tiffins with R.drawable.tiffins,
	 * and tile 5 is Bachelor with R.drawable.basics1.
	 */
	private static final String[] labels = {"Tiffins", "Rice varieties", "Curries and fries", "Spicy snacks",
			"Own recipes", "Bachelor"};
	private static final int[] tiles = {R.drawable.tiffins, R.drawable.rice, R.drawable.curries, R.drawable.chat,
			R.drawable.add1, R.drawable.basics1};

	/** Each cell on screen shows the label and image of the tile at its position. */
	private void assertTilesShown(GridView grid) {
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Child i sits at adapter position firstVisible + i, so after a scroll child 0 may be
			// tile 2 and is checked against labels[2].
			int position = grid.getFirstVisiblePosition() + i;
			assertEquals(labels[position],
					((TextView) grid.getChildAt(i).findViewById(R.id.grid_item_label)).getText().toString());
			ImageView image = grid.getChildAt(i).findViewById(R.id.grid_item_image);
			assertEquals(tiles[position], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void launcherOpensMainScreenWithSixLabelledTiles() throws Exception {
		MainActivity main = (MainActivity) AppStart.launch();
		assertEquals(IndianVegRecipesApplication.class, main.getApplication().getClass());
		GridView grid = main.findViewById(R.id.gridView1);
		assertEquals(6, grid.getChildCount());
		assertTilesShown(grid);
	}

	@Test
	@Config(qualifiers = "land")
	public void tilesScrolledIntoViewInLandscapeShowTheirOwnLabels() throws Exception {
		GridView grid = ((MainActivity) AppStart.launch()).findViewById(R.id.gridView1);
		// In landscape fewer than six cells fit, so the last tile can only be reached by
		// scrolling.
		assertTrue(grid.getChildCount() < 6);
		// The scroll is one grid height. Idling the main looper afterwards lets the layout pass
		// run before any positions are read.
		grid.scrollListBy(grid.getHeight());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, grid.getLastVisiblePosition());
		assertTilesShown(grid);
	}

	@Test
	public void eachTileOpensItsScreen() throws Exception {
		MainActivity main = (MainActivity) AppStart.launch();
		GridView grid = main.findViewById(R.id.gridView1);
		Class<?>[] screens = {TiffinsList.class, RiceList.class, CurriesList.class, SnacksList.class,
				RecipeListActivity.class, BachelorListActivity.class};
		for (int i = 0; i < 6; i++) {
			// performItemClick fires the grid's item listener with position i. Each intent is
			// taken off the queue before the next click, so the intents cannot mix.
			grid.performItemClick(grid.getChildAt(i), i, 0);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
