/*
 * Wraps the favouriteRecipe table of the SQLite database that RecipeDbHelper opens, for listing,
 * reading, adding, changing and removing recipes. open() must run before any other method, because
 * it creates the helper and the writable database handle that every query uses; close() releases
 * them again. The list queries return only _id and title, filtered by the type column, while
 * getRecipe returns every column of one row. New rows are always written with type "custom", and
 * updates change only the four text columns.
 */
package jalrevik.com.indianvegrecipes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Calendar;

public class FavouriteRecipeDao {

    /**
     * Both stay null until open() runs, so calling any query, insert, update, delete or close()
     * first ends in a NullPointerException.
     */
    private RecipeDbHelper helper ;
    private SQLiteDatabase database;
    private Context context;

    /**
     * Only stores the context; no database work happens here, so callers must follow with open().
     */
    public FavouriteRecipeDao(Context context){
        Calendar.getInstance();
        this.context = context;
    }
    public void close(){
        helper.close();
    }

    /**
     * Removes the row whose _id equals id; if no row matches, nothing changes and no error is
     * raised.
     */
    public void deleteRecipe(long id){
        database.delete("favouriteRecipe","_id=" + id, null);
    }

    /**
     * Exact match on the value "custom", which is the type insertRecipe gives every row it adds.
     */
    public Cursor getCustomRecipes(){
        String query="SELECT _id,title From favouriteRecipe where type='custom'";
        Cursor cursor=database.rawQuery(query,null);
        // On an empty result moveToFirst returns false and leaves the cursor before the first row,
        // so callers still get a cursor and must check its count.
        if(cursor!=null){
            cursor.moveToFirst();
        }
        return cursor;
    }
    public Cursor getBachelorRecipes() {
            // The % on both sides makes this a substring match, so a type such as "rice,bachelor"
            // would appear under both the bachelor and the rice lists.
            String query="SELECT _id,title From favouriteRecipe where type like \"%bachelor%\"";
            Cursor cursor=database.rawQuery(query,null);
            if(cursor!=null){
                cursor.moveToFirst();
            }
            return cursor;
    }

    public Cursor getCurriesFriesRecipes() {
        String query="SELECT _id,title From favouriteRecipe where type like \"%curries_fries%\"";
        Cursor cursor=database.rawQuery(query,null);
        if(cursor!=null){
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getRecipe(long id){
        // Selects all columns because the recipe view reads type, ingredients, preparation and
        // notes as well as the title.
        String query="SELECT * From favouriteRecipe where  _id ="+id;
        Cursor cursor=database.rawQuery(query,null);
        if(cursor!=null){
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getRiceRecipes() {
        String query="SELECT _id,title From favouriteRecipe where type like \"%rice%\"";
        Cursor cursor=database.rawQuery(query,null);
        if(cursor!=null){
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getSnacksRecipes() {
        String query="SELECT _id,title From favouriteRecipe where type like \"%snacks%\"";
        Cursor cursor=database.rawQuery(query,null);
        if(cursor!=null){
            cursor.moveToFirst();
        }
        return cursor;
    }

    public Cursor getTiffinsRecipes() {
        String query="SELECT _id,title From favouriteRecipe where type like \"%tiffins%\"";
        Cursor cursor=database.rawQuery(query,null);
        if(cursor!=null){
            cursor.moveToFirst();
        }
        return cursor;
    }

    public void insertRecipe(String title, String ingredients, String preparation, String notes){
        ContentValues values = new ContentValues();
        // String.valueOf turns a null argument into the text "null", so the column gets that word
        // rather than SQL NULL.
        final String recipeTitle = String.valueOf( title );
        final String recipeIngredients = String.valueOf ( ingredients );
        final String recipePreparation = String.valueOf ( preparation );
        final String recipeNotes = String.valueOf( notes );
        final String type = "custom";
        final String keywords = " ";
        values.put("title" , recipeTitle);
        values.put("ingredients" , recipeIngredients);
        values.put("preparation", recipePreparation);
        values.put("notes",recipeNotes);
        values.put("type",type);
        values.put("keywords",keywords);

        database.insert("favouriteRecipe", null, values);
    }

    /**
     * Returns this so a call can be chained, as in new
     * FavouriteRecipeDao(ctx).open().getRecipe(id).
     */
    public FavouriteRecipeDao open(){
        helper = new RecipeDbHelper( context );
        database = helper.getWritableDatabase();

        return this;
    }

    /**
     * Returns the number of rows changed: 1 when the id exists, 0 when it does not; type and
     * keywords are left as they were, so a custom row stays custom.
     */
    public int updateRecipe (long id, String title, String ingredients, String preparation, String notes) {
        ContentValues values = new ContentValues();
        final String recipeTitle = String.valueOf( title );
        final String recipeIngredients = String.valueOf ( ingredients );
        final String recipePreparation = String.valueOf ( preparation );
        final String recipeNotes = String.valueOf( notes );

        values.put("title" , recipeTitle);
        values.put("ingredients" , recipeIngredients);
        values.put("preparation", recipePreparation);
        values.put("notes",recipeNotes);

       return database.update("favouriteRecipe", values, "_id = "+id, null);
    }
}
