/*
 * Shows search results as a list mixing section headers and recipe rows: String items render as
 * headers, and Recipe items as rows whose title has each occurrence of the query coloured. The
 * item list, query and highlight colour are static, so constructing a new adapter replaces them
 * for every instance, and the static highlightMatches uses the colour last resolved from a theme.
 */
package jalrevik.com.indianvegrecipes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.Normalizer;
import java.util.ArrayList;

public class SearchResultsAdapter extends BaseAdapter {

	private static final int TYPE_HEADER = 1;
	private static final int TYPE_DATA = 2;

	private static ArrayList<Object> items;
	private LayoutInflater inflater;
	private static String query;
	static int highlightColor = Color.LTGRAY;

	public SearchResultsAdapter(Context ctx, ArrayList<Object> results,
			String query) {
		items = results;
		this.query = query;
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		TypedValue typedValue = new TypedValue();
		Resources.Theme theme = ctx.getTheme();
		theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
		// Resolves the theme's colorPrimary attribute; the result replaces the LTGRAY default for
		// all later highlighting.
		highlightColor = typedValue.data;
	}


	// Colours every occurrence of the query, matching against the accent-stripped, lower-cased word.
	public static CharSequence highlightMatches(String query, String word) {

		if (!(query == null) && !query.equalsIgnoreCase("")) {
			// NFD splits accented letters into a base letter plus a combining mark, and the regex
			// drops the marks, so "Pâté" is searched as "pate"; the query itself is only
			// lower-cased.
			String wordlower = Normalizer.normalize(word, Normalizer.Form.NFD)
					.replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
			query = query.toLowerCase();
			int end = 0;
			int queryLength = query.length();
			int wordLength = word.length();
			int index = wordlower.indexOf(query);

			if (index < 0) {
				return word;
			} else {
				SpannableString spannable = new SpannableString(word);
				do {
					// Offsets found in the stripped copy are applied to the original word;
					// clamping to its length keeps a span in range if stripping shortened the
					// text.
					int start = Math.min(index, wordLength);
					end = Math.min(index + queryLength, wordLength);

					spannable.setSpan(new ForegroundColorSpan(highlightColor),
							start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					// Searching resumes after the whole match: query "dal" in "dal dal" gives
					// spans 0-3 and 4-7, while "aa" in "aaa" colours only 0-2.
					index = wordlower.indexOf(query, index + queryLength);
				} while (index >= 0);

				return spannable;
			}

		} else {
			return word;
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Types 1 and 2 are used, and Android requires each view type to be below this count, so
		// it must stay at least 3.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// Any item that is not a Recipe is treated as a header, and getView casts headers to
		// String.
		return getItem(position) instanceof Recipe ? TYPE_DATA : TYPE_HEADER;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows return false, so only recipe rows can be clicked or selected.
		return getItemViewType(position) == 0 || getItemViewType(position) == TYPE_DATA;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		DataViewHolder holder = null;
		HeaderViewHolder hHolder = null;

		int type = getItemViewType(position);
		switch (type) {
			case TYPE_HEADER:
				hHolder = null;
				// A non-null convertView here came from a row of the same view type, so its tag is
				// a HeaderViewHolder.
				if (convertView == null) {
					hHolder = new HeaderViewHolder();
					view = inflater.inflate(R.layout.row_header, parent, false);
					hHolder.headerView = view
							.findViewById(R.id.headerTitle);

					view.setTag(hHolder);
				} else {
					hHolder = (HeaderViewHolder) view.getTag();
				}
				hHolder.headerView.setText((String) getItem(position));
				break;

			case TYPE_DATA:
				holder = null;
				if (convertView == null) {
					holder = new DataViewHolder();
					view = inflater.inflate(R.layout.search_data, parent, false);
					holder.titleView = view.findViewById(R.id.note);
					holder.idView = view.findViewById(R.id.dt);
					view.setTag(holder);
				} else {
					holder = (DataViewHolder) view.getTag();
				}

				Recipe recipe = (Recipe) getItem(position);
				holder.idView.setText(recipe.getId());
				holder.titleView.setText(SearchResultsAdapter.highlightMatches(
						query, recipe.getTitle()));
				break;

		}
		return view;
	}

	private static class HeaderViewHolder {
		TextView headerView;
	}

	private static class DataViewHolder {
		TextView idView;
		TextView titleView;

	}

}
