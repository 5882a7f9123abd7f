/*
 * Creates and versions the app's SQLite recipe store: one table, favouriteRecipe, filled with a
 * fixed set of vegetarian recipe rows. The constructor fixes the database file name and schema
 * version 2. SQLiteOpenHelper then calls onCreate when no database exists yet, or onUpgrade when
 * the stored version is older. onCreate builds the table, inserts its own rows, then calls
 * insertSeedRecipes, which holds the two rows that came with version 2. onUpgrade calls that same
 * method for a database at version 1, so fresh and upgraded installs both end up with those two
 * rows.
 */
package jalrevik.com.indianvegrecipes;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Both callbacks receive the open database from SQLiteOpenHelper and write to it directly. The
 * class declares no fields of its own, so all state it manages lives in the database file.
 */
public class RecipeDbHelper extends SQLiteOpenHelper {

    /**
     * Only records the name and version. SQLiteOpenHelper does not open or create the file until
     * getWritableDatabase or getReadableDatabase is first called, and that first call is what
     * triggers onCreate or onUpgrade.
     */
    public RecipeDbHelper(Context context)
    {
        // The null argument selects the default cursor factory. The number 2 is compared with the
        // version stored in the file: a missing file runs onCreate, a stored 1 runs onUpgrade with
        // oldVersion 1 and newVersion 2, and a stored 2 runs neither. Raising this number means
        // onUpgrade must handle the step from 2.
        super(context, "IndianVegRecipes.DB", null, 2);
    }

    /**
     * Appends the rows that arrived with schema version 2 to whatever the table already holds. It
     * takes the database as a parameter because it runs inside onCreate and onUpgrade, where the
     * helper already has the database open in its own transaction. Nothing in the table keeps
     * titles unique, so each call adds both rows again; it must run only once per database.
     */
    public void insertSeedRecipes(SQLiteDatabase db) {
        ContentValues values;

        // A fresh ContentValues per row stops keys from one row leaking into the next. Reusing one
        // object would carry over any column the next row did not overwrite.
        values = new ContentValues();
        values.put("title", "rasam");
        // Ingredients and preparation hold the title with _ingredients or _preparation appended
        // rather than free text, so renaming a title here does not rename these values.
        values.put("ingredients", "rasam_ingredients");
        values.put("preparation", "rasam_preparation");
        values.put("notes", "");
        // type joins tags with commas: a main group, here curries_fries, and in some rows bachelor
        // as well. This row therefore belongs to two groups, curries_fries and bachelor.
        values.put("type", "curries_fries,bachelor");
        // keywords is a comma-separated list of search terms; here two terms, rasam and tomato.
        values.put("keywords", "rasam,tomato");
        // The null column hack is unused because values is never empty. insert returns the new
        // _id, or -1 without throwing if the row is refused, for example one with no title under
        // the NOT NULL rule; the result is not read here.
        db.insert("favouriteRecipe", null,values);

        // Same column set as the row above; every seeded row supplies all six non-id columns.
        values = new ContentValues();
        values.put("title", "sambhar");
        values.put("ingredients", "sambhar_ingredients");
        values.put("preparation", "sambhar_preparation");
        values.put("notes", "");
        values.put("type", "curries_fries,bachelor");
        values.put("keywords", "sambhar,tomato");
        db.insert("favouriteRecipe", null,values);
    }

    /**
     * Runs only when no database file exists, inside a transaction that SQLiteOpenHelper opens, so
     * an exception thrown here leaves no half-built table and the next open tries again. On
     * success the helper stamps the file with version 2, so this method never runs again for that
     * file, and edits to the rows below reach only new installs.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id integer primary key autoincrement gives each insert the next id and never reuses a
        // deleted one; the name _id is also what Android's cursor adapters look for. Columns
        // declared STRING or String get numeric affinity under SQLite's type rules, since neither
        // name contains TEXT or CHAR, so a value that reads as a number may be stored as one;
        // every value seeded here is ordinary words. Only title is NOT NULL.
        db.execSQL("create table favouriteRecipe(_id integer primary key autoincrement,title STRING NOT NULL, ingredients STRING,preparation STRING,notes STRING,type String,keywords String)");

        // In a new table the first insert gets _id 1, so idli is row 1 and later rows count up in
        // the order written below; moving or removing a block shifts the id of every row after it.
        ContentValues values = new ContentValues();
        values.put("title","idli");
        values.put("ingredients", "idli_ingredients");
        values.put("preparation","idli_preparation");
        // Notes start empty for every seeded row.
        values.put("notes", "");
        values.put("type", "tiffins,bachelor");
        // Commas split this into two terms: no onion no garlic, and idly. The phrase no onion no
        // garlic recurs across all four main groups as a shared keyword.
        values.put("keywords", "no onion no garlic,idly");
        db.insert("favouriteRecipe", null,values);

        values = new ContentValues();
        values.put("title","rava_idli");
        // This row's ingredients and preparation values start with rava, not with the full title
        // rava_idli, so they follow a different pattern from the other rows; anything matching on
        // them must use rava_ingredients and rava_preparation exactly.
        values.put("ingredients", "rava_ingredients");
        values.put("preparation","rava_preparation");
        values.put("notes", "");
        values.put("type", "tiffins,bachelor");
        values.put("keywords", "rava idly");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","paniyaram");
        values.put("ingredients", "paniyaram_ingredients");
        values.put("preparation","paniyaram_preparation");
        values.put("notes", "");
        // With tiffins alone and no bachelor tag, this row sits only in the tiffins group.
        values.put("type", "tiffins");
        values.put("keywords","gunta punganalu");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","pesarattu");
        values.put("ingredients", "pesarattu_ingredients");
        values.put("preparation","pesarattu_preparation");
        values.put("notes", "");
        values.put("type", "tiffins,bachelor");
        // Keywords can hold other names for the same dish, including capitalised and multi-word
        // ones; this row has two terms.
        values.put("keywords","Pachai Payaru Dosai,Green Moong Dal Dosa");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","tomato_upma");
        values.put("ingredients", "tomato_upma_ingredients");
        values.put("preparation","tomato_upma_preparation");
        values.put("notes", "");
        values.put("type", "tiffins,bachelor");
        // An empty keywords string gives this row no search terms.
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","noodles");
        values.put("ingredients","noodles_ingredients");
        values.put("preparation","noodles_preparation");
        values.put("notes", "");
        values.put("type","tiffins,bachelor");
        // keywords here is a single space, not an empty string: a test for empty text treats this
        // row as having a keyword while tomato_upma above does not, though neither holds a word.
        values.put("keywords"," ");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","uggani_borugula_upma");
        values.put("ingredients","uggani_borugula_upma_ingredients");
        values.put("preparation","uggani_borugula_upma_preparation");
        values.put("notes", "");
        values.put("type","tiffins,bachelor");
        values.put("keywords","pori upma");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","chapathi");
        values.put("ingredients","chapathi_ingredients");
        values.put("preparation","chapathi_preparation");
        values.put("notes","");
        values.put("type","tiffins,bachelor");
        // roti is listed as a second term beside no onion no garlic, giving the dish an
        // alternative name to match on.
        values.put("keywords","no onion no garlic,roti");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","puri");
        values.put("ingredients","puri_ingredients");
        values.put("preparation","puri_preparation");
        values.put("notes","");
        values.put("type","tiffins,bachelor");
        values.put("keywords","no onion no garlic");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","dosa");
        values.put("ingredients","dosa_ingredients");
        values.put("preparation","dosa_preparation");
        values.put("notes","");
        values.put("type","tiffins,bachelor");
        values.put("keywords","no onion no garlic");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","pongal");
        values.put("ingredients","pongal_ingredients");
        values.put("preparation","pongal_preparation");
        values.put("notes","");
        values.put("type","tiffins,bachelor");
        values.put("keywords","no onion no garlic");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","idiyappam");
        values.put("ingredients","idiyappam_ingredients");
        values.put("preparation","idiyappam_preparation");
        values.put("notes","");
        values.put("type","tiffins");
        values.put("keywords","no onion no garlic");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","punugulu");
        values.put("ingredients","punugulu_ingredients");
        values.put("preparation","punugulu_preparation");
        values.put("notes","");
        values.put("type","tiffins");
        values.put("keywords"," ");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","appam");
        values.put("ingredients","appam_ingredients");
        values.put("preparation","appam_preparation");
        values.put("notes","");
        values.put("type","tiffins");
        values.put("keywords","no onion no garlic");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","onion_uthappam");
        values.put("ingredients","onion_uthappam_ingredients");
        values.put("preparation","onion_uthappam_preparation");
        values.put("notes","");
        values.put("type","tiffins,bachelor");
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","medu_vada_garelu");
        values.put("ingredients","medu_vada_garelu_ingredients");
        values.put("preparation","medu_vada_garelu_preparation");
        values.put("notes","");
        values.put("type","tiffins");
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);

        // Rows from here on use rice as their main group.
        values = new ContentValues();
        values.put("title","vegetable_rice");
        values.put("ingredients","vegetable_rice_ingredients");
        values.put("preparation","vegetable_rice_preparation");
        values.put("notes","");
        values.put("type","rice,bachelor");
        // Keywords here name vegetables in the dish rather than other names for it; seven
        // comma-separated terms, from carrot to pudina.
        values.put("keywords","carrot,beans,cauli flower,potato,onion,peas,pudina");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","puliyodharai_tamarind_rice");
        values.put("ingredients","puliyodharai_tamarind_rice_ingredients");
        values.put("preparation","puliyodharai_tamarind_rice_preparation");
        values.put("notes","");
        values.put("type","rice,bachelor");
        values.put("keywords","no onion no garlic,Pulihora,Puliyogare");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","vangi_bhath_brinjal_rice");
        values.put("ingredients","vangi_bhath_brinjal_rice_ingredients");
        values.put("preparation","vangi_bhath_brinjal_rice_preparation");
        values.put("notes","");
        values.put("type","rice");
        values.put("keywords","Kathirikai,brinjal");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","tomato_bhath");
        values.put("ingredients","tomato_bhath_ingredients");
        values.put("preparation","tomato_bhath_preparation");
        values.put("notes","");
        values.put("type","rice,bachelor");
        values.put("keywords","Thakkali");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","mango_rice");
        values.put("ingredients","mango_rice_ingredients");
        values.put("preparation","mango_rice_preparation");
        values.put("notes","");
        values.put("type","rice,bachelor");
        values.put("keywords","no onion no garlic,mangai,mamidikai");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","pudina_rice");
        values.put("ingredients","pudina_rice_ingredients");
        values.put("preparation","pudina_rice_preparation");
        values.put("notes","");
        values.put("type","rice,bachelor");
        values.put("keywords"," ");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","lemon_rice");
        values.put("ingredients","lemon_rice_ingredients");
        values.put("preparation","lemon_rice_preparation");
        values.put("notes","");
        values.put("type","rice,bachelor");
        values.put("keywords","no onion no garlic,Elumichai Sadam,Chitranna");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","coconut_rice");
        values.put("ingredients","coconut_rice_ingredients");
        values.put("preparation","coconut_rice_preparation");
        values.put("notes","");
        values.put("type","rice,bachelor");
        values.put("keywords","no onion no garlic,thengai,kobbari");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","bisibela_bhath_sambar_rice");
        values.put("ingredients","bisibela_bhath_sambar_rice_ingredients");
        values.put("preparation","bisibela_bhath_sambar_rice_preparation");
        values.put("notes","");
        // With rice alone and no bachelor tag, this row sits only in the rice group.
        values.put("type","rice");
        values.put("keywords","beans,carrot,potato,peas,capsicum");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","vegetable_biryani");
        values.put("ingredients","vegetable_biryani_ingredients");
        values.put("preparation","vegetable_biryani_preparation");
        values.put("notes","");
        values.put("type","rice,bachelor");
        values.put("keywords","mixed vegetables,beans,carrot,peas,potato");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","sweet_pongal_sakkarai_pongal");
        values.put("ingredients","sweet_pongal_sakkarai_pongal_ingredients");
        values.put("preparation","sweet_pongal_sakkarai_pongal_preparation");
        values.put("notes","");
        values.put("type","rice");
        values.put("keywords","no onion no garlic,chakara pongal");
        db.insert("favouriteRecipe",null,values);

        // Rows from here on use curries_fries as their main group.
        values = new ContentValues();
        values.put("title","guthi_vankaya");
        values.put("ingredients","guthi_vankaya_ingredients");
        values.put("preparation","guthi_vankaya_preparation");
        values.put("notes","");
        values.put("type","curries_fries");
        values.put("keywords","brinjal,kathirikai,vankaya");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","bendakaya_fry");
        values.put("ingredients","bendakaya_fry_ingredients");
        values.put("preparation","bendakaya_fry_preparation");
        values.put("notes","");
        values.put("type","curries_fries,bachelor");
        values.put("keywords","okra,vendakai,bendakai");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","baby_potato_fry");
        values.put("ingredients","baby_potato_fry_ingredients");
        values.put("preparation","baby_potato_fry_preparation");
        values.put("notes","");
        values.put("type","curries_fries,bachelor");
        values.put("keywords","potato,bangala dumpa,urula kazhangu,aloo");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","gobi_manchuria");
        values.put("ingredients","gobi_manchuria_ingredients");
        values.put("preparation","gobi_manchuria_preparation");
        values.put("notes","");
        values.put("type","curries_fries");
        values.put("keywords","gobi,cauli flower");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","aloo_bhindi_masala");
        values.put("ingredients","aloo_bhindi_masala_ingredients");
        values.put("preparation","aloo_bhindi_masala_preparation");
        values.put("notes","");
        values.put("type","curries_fries,bachelor");
        // Six terms mixing English and regional names for the same two vegetables, so each
        // vegetable is reachable by more than one word.
        values.put("keywords","aloo,bhindi,potato,urula kazhangu,vendakai,bendakai");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","cauliflower_gravy");
        values.put("ingredients","cauliflower_gravy_ingredients");
        values.put("preparation","cauliflower_gravy_preparation");
        values.put("notes","");
        values.put("type","curries_fries");
        values.put("keywords","cauli flower");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","dry_peas_masala");
        values.put("ingredients","dry_peas_masala_ingredients");
        values.put("preparation","dry_peas_masala_preparation");
        values.put("notes","");
        values.put("type","curries_fries");
        values.put("keywords","peas,pattani,batanalu");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","vada_curry");
        values.put("ingredients","vada_curry_ingredients");
        values.put("preparation","vada_curry_preparation");
        values.put("notes","");
        values.put("type","curries_fries");
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","sweet_corn_gravy");
        values.put("ingredients","sweet_corn_gravy_ingredients");
        values.put("preparation","sweet_corn_gravy_preparation");
        values.put("notes","");
        values.put("type","curries_fries");
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","onion_tomato_gravy");
        values.put("ingredients","onion_tomato_gravy_ingredients");
        values.put("preparation","onion_tomato_gravy_preparation");
        values.put("notes","");
        values.put("type","curries_fries,bachelor");
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","channa_masala");
        values.put("ingredients","channa_masala_ingredients");
        values.put("preparation","channa_masala_preparation");
        values.put("notes","");
        values.put("type","curries_fries");
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","mixed_vegetable_gravy");
        values.put("ingredients","mixed_vegetable_gravy_ingredients");
        values.put("preparation","mixed_vegetable_gravy_preparation");
        values.put("notes","");
        values.put("type","curries_fries");
        values.put("keywords","cauli flower,beans,carrot,potato,green peas");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","tomato_pappu");
        values.put("ingredients","tomato_pappu_ingredients");
        values.put("preparation","tomato_pappu_preparation");
        values.put("notes","");
        values.put("type","curries_fries,bachelor");
        values.put("keywords","tomato,thakali parupu");
        // Keywords may repeat a word that is already in the title, as tomato does here.
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","paneer_butter_masala");
        values.put("ingredients","paneer_butter_masala_ingredients");
        values.put("preparation","paneer_butter_masala_preparation");
        values.put("notes","");
        values.put("type","curries_fries");
        values.put("keywords","paneer");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","kaju_masala");
        values.put("ingredients","kaju_masala_ingredients");
        values.put("preparation","kaju_masala_preparation");
        values.put("notes","");
        values.put("type","curries_fries");
        values.put("keywords","kaju,cashews,mundhri");
        db.insert("favouriteRecipe",null,values);

        // Rows from here on use snacks as their main group.
        values = new ContentValues();
        values.put("title","masala_vada_dal_vada");
        values.put("ingredients","masala_vada_dal_vada_ingredients");
        values.put("preparation","masala_vada_dal_vada_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","onion_pakoda");
        values.put("ingredients","onion_pakoda_ingredients");
        values.put("preparation","onion_pakoda_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","vengayam,ullipaya");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","mirchi_bajji");
        values.put("ingredients","mirchi_bajji_ingredients");
        values.put("preparation","mirchi_bajji_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","milagai bajji");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","french_fries");
        values.put("ingredients","french_fries_ingredients");
        values.put("preparation","french_fries_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","no onion no garlic,potato");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","pav_bhaji");
        values.put("ingredients","pav_bhaji_ingredients");
        values.put("preparation","pav_bhaji_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","vegetable_cutlet");
        values.put("ingredients","vegetable_cutlet_ingredients");
        values.put("preparation","vegetable_cutlet_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","potato,beans,carrot");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","samosa");
        values.put("ingredients","samosa_ingredients");
        values.put("preparation","samosa_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","potato");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","crispy_corn_kernels");
        values.put("ingredients","crispy_corn_kernels_ingredients");
        values.put("preparation","crispy_corn_kernels_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","potato_chips");
        values.put("ingredients","potato_chips_ingredients");
        values.put("preparation","potato_chips_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","no onion no garlic");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","murukkulu");
        values.put("ingredients","murukkulu_ingredients");
        values.put("preparation","murukkulu_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","no onion no garlic");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","kara_boondi");
        values.put("ingredients","kara_boondi_ingredients");
        values.put("preparation","kara_boondi_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","no onion no garlic");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","vegetable_bonda");
        values.put("ingredients","vegetable_bonda_ingredients");
        values.put("preparation","vegetable_bonda_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","potato,carrot,beans,peas");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","nipatlu_thattai_rice_crackers");
        values.put("ingredients","nipatlu_thattai_rice_crackers_ingredients");
        values.put("preparation","nipatlu_thattai_rice_crackers_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","no onion no garlic");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","masala_peanuts");
        values.put("ingredients","masala_peanuts_ingredients");
        values.put("preparation","masala_peanuts_preparation");
        values.put("notes","");
        values.put("type","snacks");
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);

        values = new ContentValues();
        values.put("title","masala_pori_borugulu");
        values.put("ingredients","masala_pori_borugulu_ingredients");
        values.put("preparation","masala_pori_borugulu_preparation");
        values.put("notes","");
        // The only snacks row in this method that also carries bachelor; every other snacks row
        // has the single tag snacks.
        values.put("type","snacks,bachelor");
        values.put("keywords","");
        db.insert("favouriteRecipe",null,values);


        // Called last, after the table exists, so these two rows take the highest ids on a new
        // install. A fresh install at version 2 never passes through onUpgrade, so without this
        // call it would lack rasam and sambhar, which only upgraded databases would then get.
        insertSeedRecipes(db);
    }

    /**
     * Runs when the file's stored version is below 2, inside the helper's transaction; when it
     * returns, the helper records version 2. It does not drop or recreate the table, so rows
     * already on the device stay in place and only new ones are added.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Checks the starting version so the step runs only for files made before these rows
        // existed; because insertSeedRecipes appends without any uniqueness check, running it on a
        // file that already holds the rows would duplicate them.
        if (oldVersion == 1) { // recipes added in version 2
            // Debug-level log under a tag with a trailing space; for this branch the message
            // always reads old version 1.
            Log.d("DB UPGRADE ", "old version "+ oldVersion);
            // On a version-1 file the two new rows get ids after those already in the table, so
            // their ids depend on the existing rows and need not match the ones a fresh install
            // gives them.
            insertSeedRecipes(db);
        }
    }
}
