/*
 * Shows a list of tours in which at most one row at a time is expanded to reveal a logo and three
 * buttons (calendar, table, players). The owner fills the list with setNewCollection and expands a
 * row with openByPosition, and both trigger a redraw. For each row, getView compares its position
 * with openedPosition to decide whether to show the expanded parts. Button clicks go through three
 * shared static click listeners, which read the TourVO stored in the button's tag and pass it,
 * with a fixed tab name, to the ItemButtonClickListener given to the constructor.
 */
package ru.vellavio.championat.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.TourVO;
import ru.vellavio.championat.utils.Utils;

public class ToursAdapter extends ArrayAdapter<TourVO> {

    /**
     * Means that no row is expanded; -1 never equals a real row position, since positions start at
     * 0.
     */
    private static final int NO_POSITION = -1;
    private LayoutInflater inflater;
    /**
     * Position of the single expanded row, or NO_POSITION; getView compares each row's position
     * against it.
     */
    private int openedPosition;
    /**
     * Static, so it is shared by every ToursAdapter: the static click listeners read it at click
     * time, and the listener from the most recently constructed adapter receives all clicks.
     */
    private static ItemButtonClickListener listener;

    /**
     * Each of the three click listeners reads the tour from the clicked button's tag, which
     * getView sets only while that row is expanded. A click is ignored when the tag is not a
     * TourVO or no listener is set.
     */
    private static View.OnClickListener calendarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object t = v.getTag();
            if (t instanceof TourVO && listener != null) {
                listener.onClick((TourVO)t, "calendar");
            }
        }
    };
    private static View.OnClickListener tableClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object t = v.getTag();
            if (t instanceof TourVO && listener != null) {
                listener.onClick((TourVO)t, "table");
            }
        }
    };
    private static View.OnClickListener playersClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object t = v.getTag();
            if (t instanceof TourVO && listener != null) {
                listener.onClick((TourVO)t, "players");
            }
        }
    };

    public ToursAdapter(Context context, ItemButtonClickListener itemButtonClickListener) {
        // Resource id 0 is passed because getView inflates item_tour itself; the backing list
        // starts empty and is a mutable ArrayList, so add and clear work on it.
        super(context, 0, new ArrayList<TourVO>());
        inflater = LayoutInflater.from(context);
        listener = itemButtonClickListener;
        openedPosition = NO_POSITION;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TourVO item = getItem(position);
        // Rows are recycled: a new view is inflated and its children are looked up once, cached in
        // a ViewHolder stored as the tag, and given the click listeners once. Later calls that
        // receive a recycled convertView skip this step and only rebind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tour, null);
            ViewHolder holder = new ViewHolder();
            holder.divider = convertView.findViewById(R.id.item_tour_divider);
            holder.title = (TextView) convertView.findViewById(R.id.item_tour_title);
            holder.country = (TextView) convertView.findViewById(R.id.item_tour_country);
            holder.flag = (ImageView) convertView.findViewById(R.id.item_tour_flag);
            holder.logo = (ImageView) convertView.findViewById(R.id.item_tour_logo);
            holder.buttons = (RelativeLayout) convertView.findViewById(R.id.item_tour_buttons);
            holder.shadowTop = convertView.findViewById(R.id.item_tour_shadow_top);
            holder.shadowBottom = convertView.findViewById(R.id.item_tour_shadow_bottom);
            holder.calendar = (Button) convertView.findViewById(R.id.item_tour_calendar);
            holder.table = (Button) convertView.findViewById(R.id.item_tour_table);
            holder.players = (Button) convertView.findViewById(R.id.item_tour_players);

            holder.calendar.setOnClickListener(calendarClickListener);
            holder.table.setOnClickListener(tableClickListener);
            holder.players.setOnClickListener(playersClickListener);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        // The divider is hidden on the first row; further down it is also hidden on the expanded
        // row, where the shadows take its place.
        holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        if (item != null) {
            holder.title.setText(item.title);
            // item.country must be non-null here; an empty country hides the label instead of
            // leaving a blank line.
            if (item.country.length() > 0) {
                holder.country.setVisibility(View.VISIBLE);
                holder.country.setText(item.country);
            } else
                holder.country.setVisibility(View.GONE);

            Utils.findFlagByCode(holder.flag, item.flag, true);

            // On the expanded row the top shadow is dropped for the first row and the bottom
            // shadow for the last one, e.g. with 5 tours and openedPosition 4 only the top shadow
            // shows.
            if (openedPosition == position) {
                holder.buttons.setVisibility(View.VISIBLE);
                holder.logo.setVisibility(View.VISIBLE);
                holder.shadowTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                holder.shadowBottom.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
                holder.divider.setVisibility(View.GONE);
                // A logo that is empty or exactly the bare image-host prefix names no file, so the
                // sport icon is shown. Otherwise the URL is loaded, and the callback falls back to
                // the sport icon when no bitmap arrives or the bitmap is at most 1 pixel tall.
                if (item.logo.equals("http://img.championat.com/") || (item.logo.length() == 0)) {
                    Utils.findIconBySport(holder.logo, item.sport);
                } else {
                    UrlImageViewHelper.setUrlDrawable(holder.logo, item.logo, new UrlImageViewCallback() {
                        @Override
                        public void onLoaded(ImageView imageView, Bitmap bitmap, String s, boolean b) {
                            if (bitmap == null || bitmap.getHeight() <=1) {
                                Utils.findIconBySport(imageView, item.sport);
                            }

                        }
                    });
                }
                // The static click listeners read the tour back from these tags.
                holder.calendar.setTag(item);
                holder.table.setTag(item);
                holder.players.setTag(item);
            } else {
                // A collapsed row must reset every view that only the expanded row shows, because
                // a recycled convertView may have been the expanded row.
                holder.buttons.setVisibility(View.GONE);
                holder.logo.setVisibility(View.GONE);
                holder.shadowTop.setVisibility(View.GONE);
                holder.shadowBottom.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        View divider;
        TextView title;
        TextView country;
        ImageView flag;
        ImageView logo;
        RelativeLayout buttons;
        View shadowTop;
        View shadowBottom;
        Button calendar;
        Button table;
        Button players;
    }

    @Override
    public void clear() {
        // Resetting openedPosition stops an old index from expanding whichever row lands at that
        // position after a reload.
        super.clear();
        openedPosition = NO_POSITION;
    }

    public void setNewCollection(List<TourVO> datas) {
        // Calls this.clear so the expanded row is reset too, then issues one notifyDataSetChanged
        // after all items are added.
        this.clear();
        appendAll(datas);
        notifyDataSetChanged();
    }

    private void appendAll(List<TourVO> datas) {
        for (TourVO data : datas) {
            add(data);
        }
    }

    /**
     * Redraws only when the expanded row changes, so passing the current position again does
     * nothing; passing NO_POSITION collapses every row.
     */
    public void openByPosition(int position) {
        if (position != openedPosition) {
            openedPosition = position;
            notifyDataSetChanged();
        }
    }


    /**
     * Receives the tapped tour and a tab name, which is "calendar", "table" or "players".
     */
    public interface ItemButtonClickListener {
        public void onClick(TourVO tour, String tab);
    }

}
