/*
 * Tests the own-recipes flow end to end: adding from the list's add button, refusing a blank
 * title, the list, viewing, editing, deleting and printing. After each screen change the test
 * reads the next started intent and builds that activity from it, so screens are chained the way
 * the app starts them. Saved custom recipes are counted straight from the database through
 * FavouriteRecipeDao. Two shadows replace the WebView's print adapter and the print manager, so a
 * print request can be seen without a device.
 */
package jalrevik.com.indianvegrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Listing both shadows on the class applies them to every test in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OwnRecipesTest.PrintingWebView.class, OwnRecipesTest.RecordingPrintManager.class})
public class OwnRecipesTest {

	/** The device's WebView engine: it names the print document that it is asked for. */
	@Implements(WebView.class)
	public static class PrintingWebView extends ShadowWebView {
		/**
		 * Static fields, so the tests can read them without a reference to the shadow instance.
		 * last is the latest WebView given a client, and documentName is the name of the latest
		 * print document asked for.
		 */
		static WebView last;
		static String documentName;
		@RealObject WebView real;

		@Override
		@Implementation
		protected void setWebViewClient(WebViewClient client) {
			super.setWebViewClient(client);
			// Recording on setWebViewClient captures whichever WebView last got a client. The
			// print test relies on that being the print page.
			last = real;
		}

		@Implementation
		protected PrintDocumentAdapter createPrintDocumentAdapter(String name) {
			documentName = name;
			// The returned adapter lays out and writes nothing. It only has to exist so that it
			// can reach the print manager.
			return new PrintDocumentAdapter() {
				@Override
				public void onLayout(PrintAttributes a, PrintAttributes b, CancellationSignal c, LayoutResultCallback d,
						android.os.Bundle e) {
				}

				@Override
				public void onWrite(PageRange[] a, ParcelFileDescriptor b, CancellationSignal c, WriteResultCallback d) {
				}
			};
		}
	}

	/** Android's print service: it keeps the job that it is handed. */
	@Implements(PrintManager.class)
	public static class RecordingPrintManager {
		static PrintDocumentAdapter printed;

		@Implementation
		protected PrintJob print(String jobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
			// Keeps the adapter so a test can check that printing reached the print service. No
			// job is created.
			printed = adapter;
			return null;
		}
	}

	// Reads the intent that from last started, checks its target class, then builds and shows that
	// activity with the same intent so its extras arrive. An activity must have been started, or
	// getComponent is called on null.
	private <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().visible().get();
	}

	private RecipeListActivity ownRecipes() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		GridView grid = main.findViewById(R.id.gridView1);
		// Position 4 of the main grid is the own-recipes tile.
		grid.performItemClick(grid.getChildAt(4), 4, 0);
		return next(main, RecipeListActivity.class);
	}

	private void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private AddRecipe add(RecipeListActivity list, String title, String ingredients, String preparation, String notes) {
		// Opens AddRecipe from the list, fills its four fields and presses save. The caller then
		// checks what, if anything, was started next.
		list.findViewById(R.id.fab).performClick();
		AddRecipe add = next(list, AddRecipe.class);
		type(add, R.id.title_edittext, title);
		type(add, R.id.ingredients_edittext, ingredients);
		type(add, R.id.preparation_edittext, preparation);
		type(add, R.id.notes_edittext, notes);
		add.findViewById(R.id.add_record).performClick();
		return add;
	}

	private String[] shown(RecipeListActivity list) {
		RecyclerView recycler = list.findViewById(R.id.recycler_view);
		recycler.measure(0, 0);
		// Laying out at 480 by 800 creates only the rows that fit, so titles holds the visible
		// rows in screen order.
		recycler.layout(0, 0, 480, 800);
		String[] titles = new String[recycler.getChildCount()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((TextView) recycler.getChildAt(i).findViewById(R.id.title)).getText().toString();
		}
		return titles;
	}

	private int customRecipes(Activity context) {
		// Closing the cursor and the dao after each count leaves no database handle open between
		// steps.
		FavouriteRecipeDao dao = new FavouriteRecipeDao(context).open();
		Cursor cursor = dao.getCustomRecipes();
		int n = cursor.getCount();
		cursor.close();
		dao.close();
		return n;
	}

	private ViewRecipeActivity openFirst(RecipeListActivity list) {
		// shown is called only for its layout pass, so that child 0 exists before it is clicked.
		shown(list);
		((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
		return next(list, ViewRecipeActivity.class);
	}

	@Test
	public void emptyListShowsMessageAndAddScreenClosesWithoutSaving() {
		RecipeListActivity list = ownRecipes();
		assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
		// Up must be handled while the list is still empty.
		assertTrue(shadowOf(list).clickMenuItem(android.R.id.home));
		list.findViewById(R.id.fab).performClick();
		AddRecipe add = next(list, AddRecipe.class);
		type(add, R.id.title_edittext, "Upma");
		// Closing through the close image finishes the add screen. The typed title Upma must not
		// be saved, so the count stays 0.
		add.findViewById(R.id.closeDialogImg).performClick();
		assertTrue(add.isFinishing());
		assertEquals(0, customRecipes(list));
	}

	@Test
	public void blankTitleIsRefusedAndFullEntriesAreListedByTitle() {
		RecipeListActivity list = ownRecipes();
		// A title of only spaces counts as blank: the title field shows the error and no screen is
		// started.
		AddRecipe blank = add(list, "   ", "Tea", "Boil", "");
		assertEquals("Please enter valid title Ex: Upma",
				((TextInputLayout) blank.findViewById(R.id.lbl_title)).getError().toString());
		assertNull(shadowOf(blank).getNextStartedActivity());
		assertEquals(0, customRecipes(list));

		AddRecipe first = add(list, "Masala Chai", "Tea, milk, ginger", "Boil together", "Serve hot");
		// A successful save starts a new RecipeListActivity, which is built from that intent.
		list = next(first, RecipeListActivity.class);
		assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());
		assertEquals("Masala Chai", shown(list)[0]);
		list = next(add(list, "Lassi", "Curd, sugar", "Whisk", ""), RecipeListActivity.class);
		String[] titles = shown(list);
		assertEquals(2, titles.length);
		// Lassi, added second, is the second row.
		assertEquals("Lassi", titles[1]);
	}

	@Test
	public void ownRecipeShowsTypedTextWithEditAndPrintThenUpdatesAndDeletes() {
		RecipeListActivity list = next(add(ownRecipes(), "Masala Chai", "Tea, milk", "Boil", "Serve hot"),
				RecipeListActivity.class);
		ViewRecipeActivity recipe = openFirst(list);
		assertEquals("Masala Chai", ((TextView) recipe.findViewById(R.id.title)).getText().toString());
		assertEquals("Tea, milk", ((TextView) recipe.findViewById(R.id.custom_ingredients)).getText().toString());
		assertEquals("Serve hot", ((TextView) recipe.findViewById(R.id.custom_notes)).getText().toString());
		// An own recipe shows the notes label, the edit button and the print button.
		assertEquals(View.VISIBLE, recipe.findViewById(R.id.lbl_notes).getVisibility());
		assertEquals(View.VISIBLE, recipe.findViewById(R.id.edit_text).getVisibility());
		assertEquals(View.VISIBLE, recipe.findViewById(R.id.fab).getVisibility());

		recipe.findViewById(R.id.edit_text).performClick();
		ModifyRecipeActivity editor = next(recipe, ModifyRecipeActivity.class);
		assertEquals("Masala Chai", ((EditText) editor.findViewById(R.id.title_edittext)).getText().toString());
		assertEquals("Boil", ((EditText) editor.findViewById(R.id.preparation_edittext)).getText().toString());
		// An update with an empty title is refused: the editor stays open and the list still shows
		// the old title.
		type(editor, R.id.title_edittext, "");
		editor.findViewById(R.id.btn_update).performClick();
		assertFalse(editor.isFinishing());
		assertEquals("Masala Chai", shown(list)[0]);

		type(editor, R.id.title_edittext, "Ginger Chai");
		editor.findViewById(R.id.btn_update).performClick();
		list = next(editor, RecipeListActivity.class);
		// A valid update starts a fresh list and finishes the editor.
		assertTrue(editor.isFinishing());
		assertEquals("Ginger Chai", shown(list)[0]);

		recipe = openFirst(list);
		recipe.findViewById(R.id.edit_text).performClick();
		editor = next(recipe, ModifyRecipeActivity.class);
		editor.findViewById(R.id.btn_delete).performClick();
		list = next(editor, RecipeListActivity.class);
		// Deleting the only recipe leaves none, so the new list shows the empty message again.
		assertEquals(0, customRecipes(list));
		assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void printHandsTheRecipePageToThePrintService() {
		RecipeListActivity list = next(add(ownRecipes(), "Masala Chai", "Tea\nmilk", "Boil", ""),
				RecipeListActivity.class);
		// The print button loads an HTML page into the WebView that PrintingWebView.last then
		// holds.
		openFirst(list).findViewById(R.id.fab).performClick();
		String page = shadowOf(PrintingWebView.last).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("Masala Chai"));
		// Newlines in the ingredients become </br> breaks after the heading, so "Tea\nmilk" gives
		// "Tea</br>milk</br>".
		assertTrue(page.contains("Ingredients</font></br>Tea</br>milk</br>"));
		assertTrue(page.contains("Preparation</font></br>Boil</br>"));
		// An empty notes field leaves the Notes section out of the page.
		assertFalse(page.contains("Notes"));

		// Calling onPageFinished by hand completes the page load, which is the step at which the
		// print adapter is requested.
		shadowOf(PrintingWebView.last).getWebViewClient().onPageFinished(PrintingWebView.last, "about:blank");
		// The document name is "Indian-veg-recipes-" followed by the title and ".pdf".
		assertEquals("Indian-veg-recipes-Masala Chai.pdf", PrintingWebView.documentName);
		assertTrue(RecordingPrintManager.printed != null);
	}
}
