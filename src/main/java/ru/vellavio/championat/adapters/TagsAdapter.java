/*
 * Shows selectable tags with logos loaded from URLs, highlighting those whose id is in the
 * selected set. setNewCollection replaces both the items and the selection. addSelected and
 * removeSelected change only the selection and redraw. getView derives background and marker state
 * from that set and hides the divider under the last row.
 */
package ru.vellavio.championat.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.TagVO;

public class TagsAdapter extends ArrayAdapter<TagVO> {

    private LayoutInflater inflater;
    /**
     * Holds ids rather than TagVO objects, so selection is matched by id even when the collection
     * is refilled with new objects.
     */
    private Set<String> selected;

    private static class ViewHolder {
        RelativeLayout bg;
        ImageView logo, marker;
        TextView title;
        View divider;
    }

    public TagsAdapter(Context context, List<TagVO> tags) {
        super(context, 0, tags);
        inflater = LayoutInflater.from(context);
        selected = new HashSet<String>();
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        if (row == null) {
            row = inflater.inflate(R.layout.item_tag, null);
            ViewHolder holder = new ViewHolder();
            holder.bg = (RelativeLayout) row.findViewById(R.id.item_tag);
            holder.logo = (ImageView) row.findViewById(R.id.item_tag_logo);
            holder.marker = (ImageView) row.findViewById(R.id.item_tag_margin);
            holder.title = (TextView) row.findViewById(R.id.item_tag_title);
            holder.divider = row.findViewById(R.id.item_tag_divider);
            row.setTag(holder);
        }

        final TagVO item = getItem(position);

        ViewHolder holder = (ViewHolder) row.getTag();
        holder.title.setText(item.name);
        // The logo loads asynchronously; a null or at most one-pixel-tall bitmap triggers the
        // sport icon named "ic_stat_" plus item.sport, and when getIdentifier finds no such
        // drawable it returns 0 and the image is left unchanged.
        UrlImageViewHelper.setUrlDrawable(holder.logo, item.logo, new UrlImageViewCallback() {
            @Override
            public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
                // Fall back to the bundled sport icon when the logo could not be loaded
                if (loadedBitmap == null || loadedBitmap.getHeight() <= 1) {
                    int iconId = imageView.getContext().getResources().getIdentifier("ic_stat_" + item.sport, "drawable", imageView.getContext().getPackageName());
                    if (iconId > 0) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setImageResource(iconId);
                    }
                }
            }
        });
        // Both branches set background and marker, so a recycled row never keeps the state of a
        // previously shown tag.
        if (selected.contains(item.id)) {
            holder.bg.setBackgroundResource(R.drawable.lenta_bg_on);
            holder.marker.setVisibility(View.VISIBLE);
        } else {
            holder.bg.setBackgroundResource(R.drawable.lenta_cl);
            holder.marker.setVisibility(View.GONE);
        }

        // Only the final row drops its divider, e.g. with 5 tags the one at position 4.
        if (position == getCount() - 1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

        return row;
    }

    public void setNewCollection(List<TagVO> tags, List<TagVO> sel) {
        clear();

        // A fresh set on every call means ids selected for a previous collection never carry over;
        // a null sel gives an empty selection.
        if (sel != null) {
            selected = new HashSet<String>();
            for (TagVO t : sel)
                selected.add(t.id);
        } else {
            selected = new HashSet<String>();
        }

        // A null tags list leaves the adapter empty after the clear above.
        if (tags != null) {
            for (TagVO t : tags)
                add(t);
        }
        notifyDataSetChanged();
    }

    public void removeSelected(String selectedId) {
        // Null or absent ids are ignored, but the adapter still redraws.
        if (selected != null && selectedId != null && selected.contains(selectedId))
            selected.remove(selectedId);
        notifyDataSetChanged();
    }

    public void addSelected(String selectedId) {
        // Adding an id that is already present changes nothing, yet still triggers a redraw.
        if (selected != null && selectedId != null && !selected.contains(selectedId))
            selected.add(selectedId);
        notifyDataSetChanged();
    }
}
