/*
 * Lists the user's own recipes. onCreate reads FavouriteRecipeDao.getCustomRecipes into Recipe
 * objects holding id and title, closes the DAO, and shows the list in a RecyclerView. It shows or
 * hides an empty-state view according to the item count. The floating button opens AddRecipe with
 * a shared-element transition.
 */
package jalrevik.com.indianvegrecipes;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class RecipeListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RecipeListAdapter adapter;
    private List<Recipe> items = new ArrayList<Recipe>();
FloatingActionButton addButton;
    private FavouriteRecipeDao repository;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_emp_list);
        getSupportActionBar().setTitle(R.string.own_recipe);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        repository = new FavouriteRecipeDao(this);
        repository.open();
        
       
        Cursor recordset = repository.getCustomRecipes();
        // Emptied first, so only the rows from this query are shown.
        items.clear();
         
    	// If there are no custom recipes, moveToFirst leaves the cursor after the last row, and
    	// the loop adds nothing.
    	recordset.moveToFirst();
    	while(!recordset.isAfterLast()){
    		
    		Recipe item = new Recipe(recordset.getString(recordset.getColumnIndex("_id")), recordset.getString(recordset.getColumnIndex("title")));
            items.add(item);
            recordset.moveToNext();
		}
        recordset.close();
        // All rows are copied first, so the DAO is closed before the adapter is built and is not
        // reopened here.
        repository.close();
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new RecipeListAdapter(items);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        
        // With zero custom recipes, the empty view stands in for a blank list. Otherwise it is
        // hidden.
        if(adapter.getItemCount()==0){
            findViewById(R.id.empty).setVisibility(View.VISIBLE);

        }else{
            findViewById(R.id.empty).setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();

         addButton = findViewById(R.id.fab);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button is passed on as the shared element of the transition.
                presentActivity(v);
            }
        });
	}
    public void presentActivity(View view) {
        // The shared element is paired by the name "transition" with a view of the same transition
        // name in the started activity.
        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "transition");
         Intent intent = new Intent(this, AddRecipe.class);
            // ContextCompat.startActivity passes the options bundle along with the intent.
            ContextCompat.startActivity(this, intent, transitionActivityOptions.toBundle());
    }
}
