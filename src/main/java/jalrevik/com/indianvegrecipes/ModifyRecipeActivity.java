/*
 * Edits or deletes one stored recipe. onCreate fills four text fields from the launching intent's
 * string extras and parses the "id" extra as the row id. The update and delete buttons both route
 * through onClick, which writes through FavouriteRecipeDao and then returns to RecipeListActivity.
 * The DAO is opened in onCreate and closed in onDestroy.
 */
package jalrevik.com.indianvegrecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Activity for modify and delete record
 *
 */
public class ModifyRecipeActivity extends Activity implements View.OnClickListener{
	private EditText titleEdit;
    private EditText ingredientsEdit;
    private EditText preparationEdit;
    private EditText notesEdit;
    
    private Button updateButton;
    private Button deleteButton;

    /**
     * Parsed from the "id" extra. Long.parseLong throws NumberFormatException if that extra is
     * missing or not numeric, so callers must pass it as a decimal string.
     */
    private long recipeId;
    private FavouriteRecipeDao repository;
    /**
     * These hold the values written by the last update.
     */
    String title;
	String ingredients;
	String preparation;
	String notes;

    /**
     * Clears any activities above an existing RecipeListActivity, then finishes this screen.
     */
    public void returnToRecipeList() {
        Intent intent = new Intent(getApplicationContext(), RecipeListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.btn_update:
            // An empty title returns without saving or leaving the screen. The text is not
            // trimmed, so a title made only of spaces is accepted.
            if(titleEdit.getText().toString()!=null&&!titleEdit.getText().toString().equals("")) {
                title =titleEdit.getText().toString() ;
                ingredients=ingredientsEdit.getText().toString();
                preparation = preparationEdit.getText().toString();
                notes = notesEdit.getText().toString();
                repository.updateRecipe(recipeId, title, ingredients,
                        preparation, notes);
                // Breaking out of the switch, rather than returning, leads on to
                // returnToRecipeList.
                break;
            }else{
                return;
            }
        case R.id.btn_delete:
            // Delete asks for no confirmation and, like a successful update, ends on the recipe
            // list.
            repository.deleteRecipe(recipeId);
            break;
        default:
            return;
        }
		returnToRecipeList();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Modify Record");
        setContentView(R.layout.activity_modify_recipe);
        ImageView close = findViewById(R.id.closeDialogImg);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyRecipeActivity.this.finish();
            }
        });

        repository = new FavouriteRecipeDao(this);
        repository.open();
        
        updateButton = findViewById(R.id.btn_update);
        deleteButton = findViewById(R.id.btn_delete);
        
        titleEdit = findViewById(R.id.title_edittext);
        ingredientsEdit = findViewById(R.id.ingredients_edittext);
        preparationEdit = findViewById(R.id.preparation_edittext);
        notesEdit = findViewById(R.id.notes_edittext);
        
        Intent intent = getIntent();
        
        // Must run after the views are bound, since the extras go straight into the text fields.
        recipeId = Long.parseLong(intent.getStringExtra("id"));
        titleEdit.setText(intent.getStringExtra("title"));
        ingredientsEdit.setText(intent.getStringExtra("ingredients"));
        preparationEdit.setText(intent.getStringExtra("preparation"));
        notesEdit.setText(intent.getStringExtra("notes"));
        
        updateButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        repository.close();
        super.onDestroy();
    }
}
