/*
 * Shows the bachelor recipe category: an HTML tips panel taken from a string resource, above a
 * list of recipes from FavouriteRecipeDao.getBachelorRecipes. onCreate sets up the action bar and
 * banner ad, and opens the DAO. It copies each row's _id and title into Recipe objects, then
 * closes the cursor and DAO. Only then is the finished list handed to a RecipeListAdapter in the
 * RecyclerView.
 */
package jalrevik.com.indianvegrecipes;

import android.database.Cursor;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class BachelorListActivity extends AppCompatActivity {

	
	private RecyclerView recyclerView;
    private RecipeListAdapter adapter;
    private List<Recipe> items = new ArrayList<Recipe>();

    private FavouriteRecipeDao repository;
    
    
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.bachelor_layout);

            getSupportActionBar().setTitle(R.string.bachelor);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        repository = new FavouriteRecipeDao(this);
        repository.open();
        
        Cursor recordset = repository.getBachelorRecipes();
        // Cleared before filling, so the list holds only this query's rows.
        items.clear();
        
		WebView wv = findViewById(R.id.tips);
		
		// The tips string is loaded as HTML markup in UTF-8, with no base URL and no history URL.
		wv.loadDataWithBaseURL( null, getBaseContext().getResources().getString(R.string.bachelor_tips), "text/html","utf-8", null);

		// On an empty cursor, moveToFirst leaves it after the last row, so the loop runs zero
		// times and the list stays empty.
		recordset.moveToFirst();
    	while(!recordset.isAfterLast()){
    		
    		// Only the _id and title columns are read. getColumnIndex finds them by name, so their
    		// order in the query does not matter.
    		Recipe item = new Recipe(recordset.getString(recordset.getColumnIndex("_id")), recordset.getString(recordset.getColumnIndex("title")));
            items.add(item);
            recordset.moveToNext();
		}
        // Every row has already been copied into items, so the cursor and DAO are closed before
        // the adapter is built and are not needed again.
        recordset.close();
        repository.close();
    	
    
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new RecipeListAdapter(items);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        
        adapter.notifyDataSetChanged();
        
	}
}
