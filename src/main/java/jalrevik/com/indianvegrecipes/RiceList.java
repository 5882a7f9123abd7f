/*
 * Lists the rice recipes. onCreate sets up the action bar and banner ad, then opens
 * FavouriteRecipeDao and walks the getRiceRecipes cursor, turning each row's _id and title into a
 * Recipe. It closes the cursor and DAO before building the RecyclerView with a RecipeListAdapter
 * over those Recipe objects.
 */
package jalrevik.com.indianvegrecipes;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class RiceList extends AppCompatActivity {

	private RecyclerView recyclerView;
    private RecipeListAdapter adapter;
    private List<Recipe> items = new ArrayList<Recipe>();

	private FavouriteRecipeDao repository;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_emp_list);
		getSupportActionBar().setTitle(R.string.rice_varieties);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		repository = new FavouriteRecipeDao(this);
		repository.open();
        
        Cursor recordset = repository.getRiceRecipes();
        // Cleared first, so the list starts empty before the rows are added.
        items.clear();
    	// For an empty result, moveToFirst leaves the cursor past the end, and the while loop
    	// never runs.
    	recordset.moveToFirst();
    	while(!recordset.isAfterLast()){
    		
    		Recipe item = new Recipe(recordset.getString(recordset.getColumnIndex("_id")), recordset.getString(recordset.getColumnIndex("title")));
            items.add(item);
            recordset.moveToNext();
		}
        // The copy is complete, so the cursor and database are released before the list view is
        // built.
        recordset.close();
        repository.close();
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new RecipeListAdapter(items);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        
        adapter.notifyDataSetChanged();

        // The shared layout's add button has no action on this screen, so it is hidden.
        findViewById(R.id.fab).setVisibility(View.GONE);
	}
	
	 

}
