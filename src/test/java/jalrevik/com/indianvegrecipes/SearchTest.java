/*
 * Tests search from the intent that Android's search sends to SearchActivity. It covers which
 * recipes a query lists, the colour span on the matched part of a name, what a tap opens, quotes
 * in queries, the empty message, and own titles with an apostrophe or Telugu vowel signs. Names
 * are read by asking the list's adapter for every row's view, so rows off screen count too.
 */
package jalrevik.com.indianvegrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** Sends the query as Android's search does, to the activity that takes the search action. */
	private SearchActivity search(String query) {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_SEARCH).setPackage(app.getPackageName())
				.putExtra(SearchManager.QUERY, query);
		// Resolving the intent finds the activity whose manifest filter takes ACTION_SEARCH in
		// this package. If none is declared, resolveActivity returns null and the test fails.
		intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
		return Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
	}

	/** The names that the result rows show, in their order. */
	private List<CharSequence> names(ListView list) {
		List<CharSequence> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView with a null convertView inflates a new row each time, so every position is
			// read without depending on layout.
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.note)).getText());
		}
		return names;
	}

	/** The row named title is listed with one coloured span, from its start to end. */
	private void assertColoured(ListView list, String title, int end) {
		for (CharSequence name : names(list)) {
			if (name.toString().equals(title)) {
				assertTrue("nothing coloured", name instanceof Spanned);
				// Exactly one ForegroundColorSpan must cover 0 to end. For "Tomato Upma" with end
				// 6, that is the word "Tomato".
				ForegroundColorSpan[] spans = ((Spanned) name).getSpans(0, name.length(), ForegroundColorSpan.class);
				assertEquals(1, spans.length);
				assertEquals(0, ((Spanned) name).getSpanStart(spans[0]));
				assertEquals(end, ((Spanned) name).getSpanEnd(spans[0]));
				return;
			}
		}
		fail(title + " not listed");
	}

	@Test
	public void queryListsMatchingTitlesAndKeywordsAndOpensTheChosenRecipe() {
		SearchActivity results = search("tomato");
		ListView list = results.findViewById(R.id.searchList);
		Set<String> names = new HashSet<>();
		for (CharSequence name : names(list)) {
			names.add(name.toString());
		}
		assertColoured(list, "Tomato Upma", 6);
		// Set.of makes the order irrelevant. Rasam and Sambhar have no "tomato" in their names, so
		// they are found by something other than the title.
		assertEquals(Set.of("Tomato Upma", "Tomato Bhath", "Onion Tomato Gravy", "Tomato Pappu (Tomato Dal)", "Rasam",
				"Sambhar"), names);
		assertEquals(View.GONE, results.findViewById(R.id.emptyShow).getVisibility());

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent open = shadowOf(results).getNextStartedActivity();
		assertEquals(ViewRecipeActivity.class.getName(), open.getComponent().getClassName());
		// Row 0 opens the recipe with id 5, and the results screen finishes after the tap.
		assertEquals("5", open.getStringExtra("id"));
		assertTrue(results.isFinishing());
	}

	@Test
	public void capitalisedQueryColoursTheMatchToo() {
		// A capitalised query colours the same first six characters.
		assertColoured(search("Tomato").findViewById(R.id.searchList), "Tomato Upma", 6);
	}

	@Test
	public void ownTitlesWithAnApostropheOrTeluguVowelSignsAreFound() throws Exception {
		FavouriteRecipeDao dao = new FavouriteRecipeDao(RuntimeEnvironment.getApplication()).open();
		// Own recipes are inserted before the search, so the query finds them in the database.
		dao.insertRecipe("Amma's Rasam", "", "", "");
		dao.insertRecipe("మైసూర్ మైదా వడ", "", "", "");
		dao.close();
		ListView found = search("Amma's").findViewById(R.id.searchList);
		// Only the own title matches "Amma's", and its span covers those six characters.
		assertEquals(1, found.getAdapter().getCount());
		assertColoured(found, "Amma's Rasam", 6);
		// Each "ై" is two letters in the accent-stripped copy that the match is looked for in, so
		// this match starts past the title's own end. Colouring it runs aside, and must come back.
		FutureTask<CharSequence> colouring = new FutureTask<>(
				() -> SearchResultsAdapter.highlightMatches("వడ", "మైసూర్ మైదా వడ"));
		// A daemon thread cannot keep the JVM alive if the call never returns, and get with a 10
		// second timeout fails the test instead of hanging it.
		Thread worker = new Thread(colouring);
		worker.setDaemon(true);
		worker.start();
		assertEquals("మైసూర్ మైదా వడ", colouring.get(10, TimeUnit.SECONDS).toString());
		// The Telugu title is found by its last word and is listed first, with its text unchanged.
		assertEquals("మైసూర్ మైదా వడ", names(search("వడ").findViewById(R.id.searchList)).get(0).toString());
	}

	@Test
	public void quotesRunAndNoMatchShowsTheMessage() {
		// Queries with a single or a double quote must run and list nothing, and "zzz" matches
		// nothing. Each shows emptyShow.
		for (String query : new String[] {"it's", "say \"hi\"", "zzz"}) {
			SearchActivity results = search(query);
			assertEquals(0, ((ListView) results.findViewById(R.id.searchList)).getAdapter().getCount());
			assertEquals(View.VISIBLE, results.findViewById(R.id.emptyShow).getVisibility());
		}
	}
}
