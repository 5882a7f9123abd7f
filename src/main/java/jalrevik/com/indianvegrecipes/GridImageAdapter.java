/*
 * Feeds a grid widget one cell per entry of a string array, each cell showing that string as its
 * label and an image picked by the cell's position. getView either reuses the recycled convertView
 * or inflates the grid_image layout, then sets both label and image every time, so a reused cell
 * never shows another position's content.
 */
package jalrevik.com.indianvegrecipes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class GridImageAdapter extends BaseAdapter {
	private Context context;
	private final String[] items;

	public GridImageAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View grid = null;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView != null)
			grid = convertView;
		else {
			grid = inflater.inflate(R.layout.grid_image, null);
		}
		TextView textView = grid
				.findViewById(R.id.grid_item_label);
		textView.setText(items[position]);
		ImageView imageView = grid
				.findViewById(R.id.grid_item_image);
		// Positions 0 to 5 each get their own drawable, and every later position falls back to the
		// icon drawable, so an array of eight labels still renders, with cells 6 and 7 showing the
		// icon.
		if (position == 0) {
			imageView.setImageResource(R.drawable.tiffins);
		} else if (position == 1) {
			imageView.setImageResource((R.drawable.rice));
		} else if (position == 2) {
			imageView.setImageResource(R.drawable.curries);
		} else if (position == 3) {
			imageView.setImageResource(R.drawable.chat);
		} else if (position == 4) {
			imageView.setImageResource(R.drawable.add1);
		} else if (position == 5) {
			imageView.setImageResource(R.drawable.basics1);
		} else {
			imageView.setImageResource(R.drawable.icon);
		}
		return grid;
	}
}
