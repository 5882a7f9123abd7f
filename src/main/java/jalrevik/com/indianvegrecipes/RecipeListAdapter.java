/*
 * Binds a list of Recipe objects to recipe_list_row rows in a RecyclerView, showing each recipe's
 * id, a title looked up as a string resource, and a thumbnail chosen by matching the title key.
 * Tapping a row opens ViewRecipeActivity with the id and title text read back from that row's
 * views. The context field, filled when the adapter is attached to its RecyclerView, is shared by
 * binding and by the click handler, so attachment has to come first.
 */
package jalrevik.com.indianvegrecipes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecipeListAdapter extends RecyclerView.Adapter<RecipeListAdapter.RecipeViewHolder> {
	private Context context;
	/**
	 * Holds the caller's list by reference: onBindViewHolder reads it by position and getItemCount
	 * by size, so changes to it need the usual RecyclerView notify calls before they show up.
	 */
	private List<Recipe> recipes;
	/**
	 * Reassigned to a new FavouriteRecipeDao on every bind and closed again at the end of that
	 * same bind.
	 */
	private FavouriteRecipeDao database;

	/**
	 * An inner, non-static class, so its click listener can reach the adapter's context field.
	 */
	public class RecipeViewHolder extends RecyclerView.ViewHolder {
		public TextView idView;
		public TextView titleView;
		public ImageView imageView;

		public RecipeViewHolder(View v) {
			super(v);
			// Views are looked up once per holder here, so each bind only sets their contents.
			idView = v.findViewById(R.id.id);
			titleView = v.findViewById(R.id.title);
			imageView = v.findViewById(R.id.image_id);

			// One listener is set per holder when it is created; because it reads the holder's
			// views at click time, it acts on whatever row the holder is currently bound to.
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses the context field, which is only assigned in onAttachedToRecyclerView, so
					// clicks depend on it having run.
					Intent intent = new Intent(context, ViewRecipeActivity.class);
					// The extras come from the TextViews, so the title passed is the displayed
					// text, which may be the localized string rather than the raw title key.
					intent.putExtra("id", idView.getText());
					intent.putExtra("title", titleView.getText());
					context.startActivity(intent);
				}
			});
		}
	}

	/**
	 * Only the data list is given here; context is not available until the adapter is attached.
	 */
	public RecipeListAdapter(List<Recipe> recipes) {
		this.recipes = recipes;
	}

	@Override
	public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The inflater comes from the parent's context, so rows pick up the parent's theme.
		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		// Passing the parent with attachToRoot false gives the row layout params from the parent
		// without adding it; RecyclerView attaches the row itself.
		View itemView = mInflater.inflate(R.layout.recipe_list_row, parent, false);
		return new RecipeViewHolder(itemView);
	}

	/**
	 * This is the only place context is assigned, and onBindViewHolder reads it, so
	 * onAttachedToRecyclerView must run before any binding.
	 */
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		context = recyclerView.getContext();
	}

	@Override
	public void onBindViewHolder(RecipeViewHolder holder, int position) {
		// position ranges from 0 to getItemCount() - 1, so it indexes within recipes.
		Recipe recipe = recipes.get(position);
		holder.idView.setText(recipe.getId());

		if (!recipe.getTitle().equals("") && recipe.getTitle() != null) {

			// The title is used as a string resource name, so title "dosa" resolves to a string
			// named dosa in this package; getIdentifier returns 0 when no such string exists.
			int titleId = context.getResources().getIdentifier(recipe.getTitle(),
					"string", this.context.getPackageName());
			try {
				// getText(0) throws Resources.NotFoundException, which the catch turns into
				// showing the raw title, so a title without a matching string still appears as-is.
				holder.titleView.setText(context.getResources().getText(titleId));
			} catch (Exception ex) {
				holder.titleView.setText(recipe.getTitle());
			}
		}

		database = new FavouriteRecipeDao(context);
		database.open();
		// Title keys are compared exactly and case-sensitively, so "Dosa" would not match "dosa";
		// any title not listed falls back to the restaurant_menu drawable. Giving a new recipe its
		// own thumbnail means adding a branch here.
		if (recipe.getTitle().equals("idli")) {
			holder.imageView.setImageResource(R.drawable.smallidli);
		} else if (recipe.getTitle().equals("rava_idli")) {
			holder.imageView.setImageResource(R.drawable.smallravaidli);
		} else if (recipe.getTitle().equals("paniyaram")) {
			holder.imageView.setImageResource(R.drawable.smallponganal);
		} else if (recipe.getTitle().equals("pesarattu")) {
			holder.imageView.setImageResource(R.drawable.pesarattu);
		} else if (recipe.getTitle().equals("dosa")) {
			holder.imageView.setImageResource(R.drawable.dosa);
		} else if (recipe.getTitle().equals("idiyappam")) {
			holder.imageView.setImageResource(R.drawable.idiyappam);
		} else if (recipe.getTitle().equals("tomato_upma")) {
			holder.imageView.setImageResource(R.drawable.upma);
		} else if (recipe.getTitle().equals("chapathi")) {
			holder.imageView.setImageResource(R.drawable.chapathi);
		} else if (recipe.getTitle().equals("noodles")) {
			holder.imageView.setImageResource(R.drawable.noodles);
		} else if (recipe.getTitle().equals("uggani_borugula_upma")) {
			holder.imageView.setImageResource(R.drawable.uggani);
		} else if (recipe.getTitle().equals("punugulu")) {
			holder.imageView.setImageResource(R.drawable.punugulu);
		} else if (recipe.getTitle().equals("appam")) {
			holder.imageView.setImageResource(R.drawable.appam);
		} else if (recipe.getTitle().equals("onion_uthappam")) {
			holder.imageView.setImageResource(R.drawable.onionuthappam);
		} else if (recipe.getTitle().equals("medu_vada_garelu")) {
			holder.imageView.setImageResource(R.drawable.vada);
		} else if (recipe.getTitle().equals("puri")) {
			holder.imageView.setImageResource(R.drawable.puri);
		} else if (recipe.getTitle().equals("pongal")) {
			holder.imageView.setImageResource(R.drawable.pongal);
		} else if (recipe.getTitle().equals("vegetable_rice")) {
			holder.imageView.setImageResource(R.drawable.veg);
		} else if (recipe.getTitle().equals("puliyodharai_tamarind_rice")) {
			holder.imageView.setImageResource(R.drawable.tamarind);
		} else if (recipe.getTitle().equals("vangi_bhath_brinjal_rice")) {
			holder.imageView.setImageResource(R.drawable.vaangibath);
		} else if (recipe.getTitle().equals("tomato_bhath")) {
			holder.imageView.setImageResource(R.drawable.tomato);
		} else if (recipe.getTitle().equals("mango_rice")) {
			holder.imageView.setImageResource(R.drawable.mango);
		} else if (recipe.getTitle().equals("pudina_rice")) {
			holder.imageView.setImageResource(R.drawable.pudina);
		} else if (recipe.getTitle().equals("lemon_rice")) {
			holder.imageView.setImageResource(R.drawable.lemonrice);
		} else if (recipe.getTitle().equals("coconut_rice")) {
			holder.imageView.setImageResource(R.drawable.coconutrice);
		} else if (recipe.getTitle().equals("bisibela_bhath_sambar_rice")) {
			holder.imageView.setImageResource(R.drawable.bisibelabhat);
		} else if (recipe.getTitle().equals("vegetable_biryani")) {
			holder.imageView.setImageResource(R.drawable.vegbiryani);
		} else if (recipe.getTitle().equals("sweet_pongal_sakkarai_pongal")) {
			holder.imageView.setImageResource(R.drawable.sweetpongal);
		} else if (recipe.getTitle().equals("guthi_vankaya")) {
			holder.imageView.setImageResource(R.drawable.guthi);
		} else if (recipe.getTitle().equals("bendakaya_fry")) {
			holder.imageView.setImageResource(R.drawable.okra);
		} else if (recipe.getTitle().equals("baby_potato_fry")) {
			holder.imageView.setImageResource(R.drawable.potato);
		} else if (recipe.getTitle().equals("gobi_manchuria")) {
			holder.imageView.setImageResource(R.drawable.gobimanchuria);
		} else if (recipe.getTitle().equals("aloo_bhindi_masala")) {
			holder.imageView.setImageResource(R.drawable.aloobhindi);
		} else if (recipe.getTitle().equals("cauliflower_gravy")) {
			holder.imageView.setImageResource(R.drawable.cauliflower);
		} else if (recipe.getTitle().equals("dry_peas_masala")) {
			holder.imageView.setImageResource(R.drawable.peas);
		} else if (recipe.getTitle().equals("vada_curry")) {
			holder.imageView.setImageResource(R.drawable.vadakari);
		} else if (recipe.getTitle().equals("sweet_corn_gravy")) {
			holder.imageView.setImageResource(R.drawable.corn);
		} else if (recipe.getTitle().equals("onion_tomato_gravy")) {
			holder.imageView.setImageResource(R.drawable.tomatoonion);
		} else if (recipe.getTitle().equals("channa_masala")) {
			holder.imageView.setImageResource(R.drawable.chanamasala);
		} else if (recipe.getTitle().equals("mixed_vegetable_gravy")) {
			holder.imageView.setImageResource(R.drawable.mixedveg);
		} else if (recipe.getTitle().equals("tomato_pappu")) {
			holder.imageView.setImageResource(R.drawable.tomatopappu);
		} else if (recipe.getTitle().equals("paneer_butter_masala")) {
			holder.imageView.setImageResource(R.drawable.panner);
		} else if (recipe.getTitle().equals("kaju_masala")) {
			holder.imageView.setImageResource(R.drawable.kajumasala);
		} else if (recipe.getTitle().equals("rasam")) {
			holder.imageView.setImageResource(R.drawable.rasam);
		} else if (recipe.getTitle().equals("sambhar")) {
			holder.imageView.setImageResource(R.drawable.sambhar);
		} else if (recipe.getTitle().equals("masala_vada_dal_vada")) {
			holder.imageView.setImageResource(R.drawable.masalavada);
		} else if (recipe.getTitle().equals("onion_pakoda")) {
			holder.imageView.setImageResource(R.drawable.onionpakoda);
		} else if (recipe.getTitle().equals("mirchi_bajji")) {
			holder.imageView.setImageResource(R.drawable.mirchibajji);
		} else if (recipe.getTitle().equals("french_fries")) {
			holder.imageView.setImageResource(R.drawable.frenchfries);
		} else if (recipe.getTitle().equals("pav_bhaji")) {
			holder.imageView.setImageResource(R.drawable.pavbhaji);
		} else if (recipe.getTitle().equals("vegetable_cutlet")) {
			holder.imageView.setImageResource(R.drawable.cutlet);
		} else if (recipe.getTitle().equals("samosa")) {
			holder.imageView.setImageResource(R.drawable.samosa);
		} else if (recipe.getTitle().equals("crispy_corn_kernels")) {
			holder.imageView.setImageResource(R.drawable.crispycorn);
		} else if (recipe.getTitle().equals("potato_chips")) {
			holder.imageView.setImageResource(R.drawable.chips);
		} else if (recipe.getTitle().equals("murukkulu")) {
			holder.imageView.setImageResource(R.drawable.murukulu);
		} else if (recipe.getTitle().equals("kara_boondi")) {
			holder.imageView.setImageResource(R.drawable.karabhoondi);
		} else if (recipe.getTitle().equals("vegetable_bonda")) {
			holder.imageView.setImageResource(R.drawable.vegbonda);
		} else if (recipe.getTitle().equals("nipatlu_thattai_rice_crackers")) {
			holder.imageView.setImageResource(R.drawable.nipatlu);
		} else if (recipe.getTitle().equals("masala_peanuts")) {
			holder.imageView.setImageResource(R.drawable.peanuts);
		} else if (recipe.getTitle().equals("masala_pori_borugulu")) {
			holder.imageView.setImageResource(R.drawable.masalapori);
		} else {
			holder.imageView.setImageResource(R.drawable.restaurant_menu);
		}
		database.close();
	}

	@Override
	public int getItemCount() {
		// The row count comes straight from the list size; an empty list shows no rows.
		return recipes.size();
	}

}
