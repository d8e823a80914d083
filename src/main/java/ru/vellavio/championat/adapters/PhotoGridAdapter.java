/*
 * Shows each image URL as a square cell whose side is cellSize, with images loaded by
 * UrlImageViewHelper.
 */
package ru.vellavio.championat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import ru.vellavio.championat.R;

public class PhotoGridAdapter extends ArrayAdapter<String> {

	private int cellSize;
	private LayoutInflater inflater;

	public PhotoGridAdapter(Context context, List<String> data, int cellSize) {
		super(context, 0, data);
		this.cellSize = cellSize;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_photo_grid, null);
			ViewHolder holder = new ViewHolder();
			holder.photo = (ImageView)convertView.findViewById(R.id.item_photo_grid);
			// The width and height are fixed once at inflation, since every cell shares the same
			// size and recycled cells keep it.
			ViewGroup.LayoutParams lp = holder.photo.getLayoutParams();
			lp.height = lp.width = cellSize;
			holder.photo.setLayoutParams(lp);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		// Binding the recycled ImageView to the new URL makes the helper show this position's
		// image instead of the previous one.
		UrlImageViewHelper.setUrlDrawable(holder.photo, getItem(position));
		return convertView;
	}

	private static class ViewHolder {
		ImageView photo;
	}
}
