package jalrevik.com.indianvegrecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void launcherOpensMainScreenWithSixLabelledTiles() throws Exception {
		MainActivity main = (MainActivity) AppStart.launch();
		assertEquals(IndianVegRecipesApplication.class, main.getApplication().getClass());
		GridView grid = main.findViewById(R.id.gridView1);
		String[] labels = {"Tiffins", "Rice varieties", "Curries and fries", "Spicy snacks", "Own recipes", "Bachelor"};
		int[] tiles = {R.drawable.tiffins, R.drawable.rice, R.drawable.curries, R.drawable.chat, R.drawable.add1,
				R.drawable.basics1};
		assertEquals(6, grid.getChildCount());
		for (int i = 0; i < 6; i++) {
			assertEquals(labels[i], ((TextView) grid.getChildAt(i).findViewById(R.id.grid_item_label)).getText().toString());
			ImageView image = grid.getChildAt(i).findViewById(R.id.grid_item_image);
			assertEquals(tiles[i], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void eachTileOpensItsScreen() throws Exception {
		MainActivity main = (MainActivity) AppStart.launch();
		GridView grid = main.findViewById(R.id.gridView1);
		Class<?>[] screens = {TiffinsList.class, RiceList.class, CurriesList.class, SnacksList.class,
				RecipeListActivity.class, BachelorListActivity.class};
		for (int i = 0; i < 6; i++) {
			grid.performItemClick(grid.getChildAt(i), i, 0);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
