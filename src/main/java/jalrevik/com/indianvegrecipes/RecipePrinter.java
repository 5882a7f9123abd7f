/*
 * Turns one stored recipe into an HTML page and sends it to the Android print framework.
 * buildRecipeHtml reads the recipe row through FavouriteRecipeDao, writes its title, ingredients,
 * preparation and notes as HTML, and remembers the title. loadHtmlIntoWebView then renders that
 * HTML in a WebView that is never attached to a layout, and once the page finishes loading,
 * printWebView starts an A4 colour print job. The title field links these steps, so
 * buildRecipeHtml must run before loading for the PDF name to carry the recipe title.
 */
package jalrevik.com.indianvegrecipes;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class RecipePrinter  {
	Context context;
	WebView webView;
	private String title;
	private FavouriteRecipeDao database;

	public RecipePrinter(Context context) {
		this.context = context;
	}

	/**
	 * Prints the WebView that finished loading, so each load yields its own print job.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void printWebView(WebView webView, Context context) {
		PrintManager printManager = (PrintManager) context
				.getSystemService(Context.PRINT_SERVICE);
		String jobName = context.getString(R.string.app_name) + " Document";
		PrintAttributes attributes = new PrintAttributes.Builder()
				.setMediaSize(PrintAttributes.MediaSize.ISO_A4)
				.setResolution(new PrintAttributes.Resolution("id", Context.PRINT_SERVICE, 200, 200))
				.setColorMode(PrintAttributes.COLOR_MODE_COLOR)
				.setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
		// Uses the title saved by the last buildRecipeHtml call; if none was built, the name
		// becomes "Indian-veg-recipes-null.pdf".
		String pdfTitle = "Indian-veg-recipes-" + title + ".pdf";
		PrintDocumentAdapter printAdapter = null;
		// The overload taking a document name exists only from API 21, so older releases get the
		// unnamed adapter.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			printAdapter = webView.createPrintDocumentAdapter(pdfTitle);
		} else {
			printAdapter = webView.createPrintDocumentAdapter();
		}
		printManager.print(jobName, printAdapter, attributes);
	}

	public void loadHtmlIntoWebView(String htmlDocument) {
		WebView webView = new WebView(context);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			@SuppressWarnings("deprecation")
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView load a navigated URL itself rather than handing
				// it to another app.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.i("finished", "page finished loading " + url);
				printWebView(view, context);
				// Clearing the field after printing releases the WebView held while it loaded.
				RecipePrinter.this.webView = null;
			}
		});
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);

		webView.loadDataWithBaseURL(null, htmlDocument, "text/HTML", "UTF-8",
				null);
		// Stored in a field so the WebView stays referenced while it loads asynchronously.
		this.webView = webView;
	}

	public String buildRecipeHtml(String recipeId) {
		StringBuilder htmlBuilder = new StringBuilder();
		htmlBuilder
				.append("<html><body class='wrap'> <style> .wrap{font-size: 14px;} .pdfTitle { text-align: center; color : #681b9a } </style>"
						+ "<h1 class='pdfTitle'>"
						+ context.getString(R.string.app_name) + "</h1>");
		database = new FavouriteRecipeDao(context);
		database.open();
		// recipeId must be a decimal integer string; anything else makes parseInt throw
		// NumberFormatException before the record is read.
		Cursor cursor = database.getRecipe(Integer.parseInt(recipeId));

		// With no matching row, only the app-name heading is produced.
		if (cursor != null && cursor.moveToFirst()) {
			title = cursor.getString(cursor.getColumnIndex("title"));
			// The pattern splits on CRLF, a lone CR or a lone LF, so a title "Dosa\r\nPlain"
			// becomes two h2 headings.
			String[] titleLines = cursor.getString(cursor.getColumnIndex("title"))
					.split("\r\n|\r|\n");
			for (String line : titleLines) {
				htmlBuilder.append("<h2><font color='" + "#009933'>"
						+ line + "</font></h2>");
				htmlBuilder.append("</br>");
			}
			String[] ingredientLines = cursor.getString(cursor.getColumnIndex("ingredients"))
					.split("\r\n|\r|\n");
			// The label appears only for non-empty text, but an empty string still splits into one
			// empty line, so the loop below adds a single </br> anyway.
			if (cursor.getString(cursor.getColumnIndex("ingredients")).length() > 0) {
				htmlBuilder.append("<font color='"
						+ "#fe5000'>"
						+ context.getString(R.string.lbl_ingredients)
						+ "</font></br>");
			}
			for (String line : ingredientLines) {
				htmlBuilder.append(line);
				htmlBuilder.append("</br>");
			}
			if (cursor.getString(cursor.getColumnIndex("preparation")).length() > 0) {
				htmlBuilder.append("<font color='"
						+ "#fe5000'>"
						+ context.getString(R.string.lbl_preparation)
						+ "</font></br>");
			}
			String[] preparationLines = cursor.getString(cursor.getColumnIndex("preparation"))
					.split("\r\n|\r|\n");
			for (String line : preparationLines) {
				htmlBuilder.append(line);
				htmlBuilder.append("</br>");
			}
			if (cursor.getString(cursor.getColumnIndex("notes")).length() > 0) {
				htmlBuilder.append("<font color='"
						+ "#fe5000'>"
						+ context.getString(R.string.lbl_notes)
						+ "</font></br>");
			}
			String[] noteLines = cursor.getString(cursor.getColumnIndex("notes")).split(
					"\r\n|\r|\n");
			for (String line : noteLines) {
				htmlBuilder.append(line);
				htmlBuilder.append("</br>");
			}
		}
		cursor.close();
		database.close();
		htmlBuilder.append("</body></html>");
		return htmlBuilder.toString();
	}
}
