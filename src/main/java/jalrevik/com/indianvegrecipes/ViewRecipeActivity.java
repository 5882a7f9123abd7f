/*
 * Shows one recipe whose _id arrives as the string extra "id", reading the row through
 * FavouriteRecipeDao, which is opened and closed inside onCreate. For the title, ingredients,
 * preparation and notes, the stored value is first looked up as the name of a string resource. If
 * a resource is found, its text (HTML for the three body fields) is shown; if not, the stored text
 * itself goes into a plain TextView that is made visible. The edit and print controls are shown
 * only for rows of type "custom". Editing sends the displayed text to ModifyRecipeActivity, and
 * printing hands the id to RecipePrinter.
 */
package jalrevik.com.indianvegrecipes;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewRecipeActivity extends AppCompatActivity {

    private TextView idView,titleView,editTextView;
    private TextView notesView,preparationView,ingredientsView;
    private FavouriteRecipeDao recipeDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so strings are resolved in the chosen
        // language when the layout is inflated.
        LocaleHelper.setAppLocale(getBaseContext());
        setContentView(R.layout.recipe_layout);

        editTextView =  findViewById(R.id.edit_text);
        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presentActivity(view);
            }
        });

        /**
         * Load the banner ad.
         */
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        Intent intent = getIntent();
        // Integer.parseInt later turns this string into the row id, so a missing or non-numeric
        // extra throws at that point.
        final String id = intent.getStringExtra("id");

        // id is final so that the click handler builds the printable HTML for this same recipe
        // whenever it is tapped.
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecipePrinter recipePrinter = new RecipePrinter(getBaseContext());
                String recipeHtml = recipePrinter.buildRecipeHtml(id);
                recipePrinter.loadHtmlIntoWebView(recipeHtml);
            }
        });

        recipeDao = new FavouriteRecipeDao(this);
        // open() has to come before getRecipe because it creates the database handle the query
        // runs on.
        recipeDao.open();

        final Cursor viewRecipeCursor = recipeDao.getRecipe(Integer.parseInt(id));

        if(viewRecipeCursor!=null) {
            // When no row has this id, moveToFirst is false and every view keeps its layout
            // defaults.
            if(viewRecipeCursor.moveToFirst()) {
                idView = findViewById(R.id.id);
                idView.setText(viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("_id")));
                // Check if it is custom
                String type = viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("type"));
                View editText =findViewById(R.id.edit_text);
                // Only the exact value "custom" shows the edit and print controls; any other type
                // hides both.
                if(type.equals("custom")){
                    editText.setVisibility(View.VISIBLE);
                    findViewById(R.id.fab).setVisibility(View.VISIBLE);
                }else{
                    editText.setVisibility(View.GONE);
                    findViewById(R.id.fab).setVisibility(View.GONE);
                }
                TextView title = findViewById(R.id.title);
                // getIdentifier returns 0 when no string resource has this name, and getText(0)
                // then throws Resources.NotFoundException. The catch treats that as the sign that
                // the title is text the user typed: a built-in row stores a resource name, a
                // custom row stores the title itself.
                int titleId = getBaseContext().getResources().getIdentifier(
                        viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("title")),
                        "string",
                        getBaseContext().getPackageName());

                try {
                    title.setText(getBaseContext().getResources().getText(titleId));
                } catch (Exception notFound) {
                    // The typed title is written both to the title view and to custom_title;
                    // presentActivity reads custom_title.
                    title.setText(viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("title")));
                    titleView = findViewById(R.id.custom_title);
                    titleView.setText(viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("title")));
                }

                WebView ingredients = findViewById(R.id.ingredients);
                int ingredientsId = getBaseContext().getResources().getIdentifier(
                        viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("ingredients")),
                        "string",
                        getBaseContext().getPackageName());
                try {
                    // The resource string is loaded as HTML with a null base URL, so any markup
                    // inside it is rendered.
                    ingredients.loadDataWithBaseURL(null, getBaseContext().getResources().getString(ingredientsId), "text/html", "utf-8", null);
                } catch (Exception notFound) {
                    // Besides showing the typed text, this branch sets ingredientsView, which
                    // presentActivity reads.
                    ingredientsView = findViewById(R.id.custom_ingredients);
                    ingredientsView.setVisibility(View.VISIBLE);
                    ingredientsView.setText(viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("ingredients")));
                }
                // The label appears whenever the stored value is non-empty. For built-in rows that
                // value is a resource name, so those rows show the label as well.
                if(viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("ingredients")).length()>0) {
                    View lbl_ingredients = findViewById(R.id.lbl_ingredients);
                    lbl_ingredients.setVisibility(View.VISIBLE);
                }
                WebView preparation = findViewById(R.id.preparation);
                int preparationId = getBaseContext().getResources().getIdentifier(
                        viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("preparation")),
                        "string",
                        getBaseContext().getPackageName());
                try {
                    preparation.loadDataWithBaseURL(null, getBaseContext().getResources().getString(preparationId), "text/html", "utf-8", null);
                } catch (Exception notFound) {
                    preparationView = findViewById(R.id.custom_preparation);
                    preparationView.setVisibility(View.VISIBLE);
                    preparationView.setText(viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("preparation")));
                }
                if(viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("preparation")).length()>0) {
                    View lbl_prep=findViewById(R.id.lbl_preparation);
                    lbl_prep.setVisibility(View.VISIBLE);
                }
                WebView notes = findViewById(R.id.notes);
                int notesId = getBaseContext().getResources().getIdentifier(
                        viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("notes")),
                        "string",
                        getBaseContext().getPackageName());
                try {
                    notes.loadDataWithBaseURL(null, getBaseContext().getResources().getString(notesId), "text/html", "utf-8", null);
                } catch (Exception notFound) {
                    notesView = findViewById(R.id.custom_notes);
                    notesView.setVisibility(View.VISIBLE);
                    notesView.setText(viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("notes")));
                }
                if(viewRecipeCursor.getString(viewRecipeCursor.getColumnIndex("notes")).length()>0) {
                    View lbl_notes=findViewById(R.id.lbl_notes);
                    lbl_notes.setVisibility(View.VISIBLE);
                }
            }
        }
        // Both the cursor and the DAO are closed before onCreate returns. The click handlers
        // afterwards use only the id and the text already placed in the views.
        viewRecipeCursor.close();
        recipeDao.close();
    }

    /**
     * Each extra is the CharSequence currently shown in a view. The custom* view fields are
     * assigned only in the fallback branches of onCreate, which run when a column does not name a
     * string resource.
     */
    public void presentActivity(View view) {
        Intent intent = new Intent(this, ModifyRecipeActivity.class);
        intent.putExtra("id", idView.getText());
        intent.putExtra("title",titleView.getText());
        intent.putExtra("ingredients", ingredientsView.getText());
        intent.putExtra("preparation",preparationView.getText());
        intent.putExtra("notes",notesView.getText());
        startActivity(intent);
    }
}
