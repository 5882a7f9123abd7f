/*
 * Answers search intents. When the intent action is ACTION_SEARCH, it matches the query against
 * recipe titles and keywords in the favouriteRecipe table, and builds Recipe objects from the
 * matching rows. If no row matches, the empty view is shown. Tapping a result opens
 * ViewRecipeActivity for that recipe's id and closes this screen. onCreate must bind the list,
 * empty view and results before handleSearchIntent runs.
 */
package jalrevik.com.indianvegrecipes;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {
	/**
	 * Created in onCreate before handleSearchIntent runs. Holds the Recipe objects passed to
	 * SearchResultsAdapter.
	 */
	ArrayList<Object> results;
	ListView resultsList;
	TextView emptyView;
	
	private void handleSearchIntent(final Intent intent) {
	    // Other intent actions leave the list and the empty view untouched.
	    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
	        String query = intent.getStringExtra(SearchManager.QUERY);
	    	
	    	SQLiteDatabase db = new RecipeDbHelper(getApplicationContext()).getReadableDatabase();
	        // The query is wrapped in % wildcards and bound as an argument. For example, searching
	        // "dal" matches any row whose title or keywords contain "dal".
	        Cursor cursor   = db.rawQuery("select _id,title from favouriteRecipe where title like ? or keywords like ?", new String[] {"%"+query+"%", "%"+query+"%"});
	        if(cursor!=null&&cursor.getCount()>0){
	        	cursor.moveToFirst();
	        	// Stepping back one row puts the cursor before the first row, so the loop's first
	        	// moveToNext lands on row 0.
	        	cursor.move(-1);
		        while(cursor.moveToNext()){
		        	
		        	Recipe r =new Recipe();
		        	// The title column is looked up as a string resource name. If no such resource
		        	// exists, getIdentifier returns 0, getString throws, and the raw title is used
		        	// instead.
		        	int stringRes = getApplicationContext().getResources().getIdentifier(cursor.getString(cursor.getColumnIndex("title")), "string", getApplicationContext().getPackageName());
			        try {
			        	r.setTitle(getApplicationContext().getResources().getString(stringRes));
			        }catch(Exception e){
			        	r.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			        	
			        }
		        	// Any doubled single quotes in the id are collapsed to one.
		        	r.setId(cursor.getString(cursor.getColumnIndex("_id")).replaceAll("''", "'"));
		        	results.add(r);
				}
	        	
	        }
	        cursor.close();
	        db.close();
	        // No matching rows makes the empty view visible. The adapter is still set, with an
	        // empty list.
	        if(results.size()==0)
	        	emptyView.setVisibility(View.VISIBLE);
	        	
	        for (int i=0;i<results.size();i++)
	        	Log.d("class", results.get(i).getClass().getName());
	        resultsList.setAdapter(new SearchResultsAdapter(this, results, query));
	        resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long rowId) {
					
					// The recipe id is read back from the row's view with id dt rather than from
					// results.
					TextView idView = view.findViewById(R.id.dt);
					
					String id = idView.getText().toString();
					Intent intent = new Intent(getApplicationContext(), ViewRecipeActivity.class);
					intent.putExtra("id", id);
					startActivity(intent);
					// The search screen is finished, so going Back from the recipe skips it.
					finish();
					
				}
	        	
	        });
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		resultsList = findViewById(R.id.searchList);
		emptyView = findViewById(R.id.emptyShow);
		results = new ArrayList<Object>();
		// Get the intent, verify the action and get the query
		handleSearchIntent(getIntent());
	}
}
