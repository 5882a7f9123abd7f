package jalrevik.com.indianvegrecipes;

/**
 * One row of a recipe list: the recipe's _id and its title, which is a string-resource name for a
 * built-in recipe and the typed text for an own recipe.
 */
public class Recipe {
	private String id;
	private String title;

	public Recipe() {
	}

	public Recipe(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
