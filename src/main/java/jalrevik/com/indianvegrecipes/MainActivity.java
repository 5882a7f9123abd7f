/*
 * Home screen: a grid of six category tiles labelled from string resources, a banner ad, and an
 * action bar with search and settings. Tapping a tile maps its grid position to the activity for
 * that category. The search action view is tied to the system SearchManager, so submitted queries
 * go to the searchable activity configured for this component. A static flag lets the options menu
 * be rebuilt on the next resume.
 */
package jalrevik.com.indianvegrecipes;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

	GridView gridView;
	/**
	 * Static, so it can be set without a reference to this activity. onResume consumes it.
	 */
	public static boolean needsRefresh;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: the click handler maps position 0 to TiffinsList and position 5 to
        // BachelorListActivity, matching this array index by index.
        String[] items = new String[] { getResources().getString(R.string.tiffins),
        		getResources().getString(R.string.rice_varieties),
        		getResources().getString(R.string.curries_and_fries),
        		getResources().getString(R.string.spicy_snacks),
        		getResources().getString(R.string.own_recipe),
                getResources().getString(R.string.bachelor) };

		setContentView(R.layout.main);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        gridView = findViewById(R.id.gridView1);
        // The adapter receives the labels in the same order the click handler expects.
        gridView.setAdapter(new GridImageAdapter(this, items));
    	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

    		@Override
    		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    			Intent i = null;
                switch(position){
                case 0:
                	i = new Intent(getApplicationContext(), TiffinsList.class);
                	break;
                case 1:
                	i = new Intent(getApplicationContext(), RiceList.class);
                	break;
                case 2:
                	i = new Intent(getApplicationContext(), CurriesList.class);
                	break;
                case 3:
                	i = new Intent(getApplicationContext(), SnacksList.class);
                	break;
                case 4:
                	i = new Intent(getApplicationContext(), RecipeListActivity.class);
                	break;
                case 5:
                    i = new Intent(getApplicationContext(), BachelorListActivity.class);
                    break;
                // Any other position returns before startActivity, so i is never null there.
                default:
                    return;
                }
                startActivity(i);
    		}
    	});

    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        
     // Associate searchable configuration with the SearchView 
        SearchManager searchManager = 
                (SearchManager) getSystemService(Context.SEARCH_SERVICE); 
			// The search item's action view must be the AndroidX SearchView, or this cast fails.
			SearchView searchView =
           (SearchView)menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo( 
                searchManager.getSearchableInfo(getComponentName()));
         
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.search) {
        	// Only on API level 10 and below does the search item open the system search dialog.
        	// On newer levels the action view handles search, and the click falls through to
        	// super.
        	if(Build.VERSION.SDK_INT <=Build.VERSION_CODES.GINGERBREAD) {
        		return onSearchRequested();
        	}
        }else if (id == R.id.settings) {
			// Settings starts its activity and then also falls through to the superclass call
			// below.
			Intent i = new Intent(getBaseContext(), SettingsActivity.class);
			startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the flag is set, the menu is rebuilt once at the next resume and the flag is
        // cleared.
        if (needsRefresh) {
            invalidateOptionsMenu();
            needsRefresh = false;
        }
    }


}
