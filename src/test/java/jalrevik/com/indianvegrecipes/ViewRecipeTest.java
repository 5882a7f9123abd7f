/*
 * Opens recipe id 2 as a built-in recipe. It checks that the title is a plain name and that
 * ingredients and preparation are loaded into WebViews from string resources. Notes, the
 * own-recipe text view, the edit button and the print button must all be hidden.
 */
package jalrevik.com.indianvegrecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewRecipeTest {

	@Test
	public void builtInRecipeShowsItsNameAndRenderedPartsWithoutEditOrPrint() {
		// The id extra is the only input; ViewRecipeActivity looks up everything else from it.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ViewRecipeActivity.class).putExtra("id", "2");
		ViewRecipeActivity recipe = Robolectric.buildActivity(ViewRecipeActivity.class, open).setup().get();

		assertEquals("Rava Idli", ((TextView) recipe.findViewById(R.id.title)).getText().toString());
		assertEquals(recipe.getString(R.string.rava_ingredients),
				shadowOf((WebView) recipe.findViewById(R.id.ingredients)).getLastLoadDataWithBaseURL().data);
		assertEquals(recipe.getString(R.string.rava_preparation),
				shadowOf((WebView) recipe.findViewById(R.id.preparation)).getLastLoadDataWithBaseURL().data);
		assertEquals(View.VISIBLE, recipe.findViewById(R.id.lbl_ingredients).getVisibility());
		assertEquals(View.VISIBLE, recipe.findViewById(R.id.lbl_preparation).getVisibility());
		// The notes label is hidden for this built-in recipe, while an own recipe shows it.
		assertEquals(View.GONE, recipe.findViewById(R.id.lbl_notes).getVisibility());
		assertEquals(View.GONE, recipe.findViewById(R.id.custom_ingredients).getVisibility());
		assertEquals(View.GONE, recipe.findViewById(R.id.edit_text).getVisibility());
		assertEquals(View.GONE, recipe.findViewById(R.id.fab).getVisibility());
	}
}
