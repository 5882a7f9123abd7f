/*
 * Collects a new recipe's title, ingredients, preparation and notes from four text fields, and
 * saves them through FavouriteRecipeDao when the add button is tapped. onCreate binds the views
 * and opens the DAO, onClick checks the title and inserts, and onDestroy closes the DAO, so the
 * DAO stays open for the whole life of the screen. After a successful insert, control passes to
 * RecipeListActivity. A blank title keeps the user on this screen with an error shown on the title
 * field.
 */
package jalrevik.com.indianvegrecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Activity for add record
 *
 */
public class AddRecipe extends Activity implements View.OnClickListener{

    private EditText titleEdit;
    private EditText ingredientsEdit;
    private EditText preparationEdit;
    private EditText notesEdit;
    private Button addButton;
    /**
     * Opened in onCreate and closed in onDestroy. onClick relies on it being open.
     */
    private FavouriteRecipeDao repository;


    @Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.add_record:
            	
            	String title = titleEdit.getText().toString();
                String ingredients = ingredientsEdit.getText().toString();
                String preparation = preparationEdit.getText().toString();
                String notes = notesEdit.getText().toString();

                // Registered on each tap of the add button. It clears the title error before every
                // edit and sets the error again whenever the text becomes blank, so the error
                // follows what the user types.
                titleEdit.addTextChangedListener(new TextWatcher() {
                    TextInputLayout titleLabel=findViewById(R.id.lbl_title);
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        titleLabel.setError(null);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(titleEdit.getText().toString().trim()==null||
                                titleEdit.getText().toString().trim().equals("")){
                            titleLabel.setError("Please enter valid title Ex: Upma");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // Whitespace-only input counts as blank: "  " trims to "", so the error is shown
                // and nothing is saved.
                if(titleEdit.getText().toString().trim()==null||
                titleEdit.getText().toString().trim().equals("")){
                    ((TextInputLayout) findViewById(R.id.lbl_title)).setError("Please enter valid title Ex: Upma");
                }else {
                    // The stored title is the untrimmed text, so " Upma " is saved with its
                    // spaces.
                    repository.insertRecipe(titleEdit.getText().toString(), ingredients, preparation, notes);

                    Intent in = new Intent(AddRecipe.this, RecipeListActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if a RecipeListActivity is already in the
                    // task, the activities above it are closed, including this one, rather than a
                    // second list being stacked on top.
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                }
 	            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Add Record");
        setContentView(R.layout.activity_add_recipe);
        ImageView close = findViewById(R.id.closeDialogImg);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddRecipe.this.finish();
            }
        });
        titleEdit = findViewById(R.id.title_edittext);
        ingredientsEdit = findViewById(R.id.ingredients_edittext);
        preparationEdit = findViewById(R.id.preparation_edittext);
        notesEdit = findViewById(R.id.notes_edittext);
        addButton = findViewById(R.id.add_record);

        repository = new FavouriteRecipeDao(this);
        repository.open();
        addButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        repository.close();
        super.onDestroy();
    }
}
