/*
 * Feeds a RecyclerView with sport group rows followed, when there is any history, by one titled
 * header row and then one row per past tournament. Positions are split by the sizes of the two
 * lists: getItemViewType picks a type from the position, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder dispatches on the holder class and turns the position back into a
 * list index. Clicks on sport rows and tournament rows go to the listener given at construction.
 * Both lists are kept as passed in, not copied, so later changes show only after the owner
 * notifies the adapter.
 */
package ru.vellavio.championat.presentation.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.model.menuitems.BaseMenuItem;
import ru.vellavio.championat.presentation.model.menuitems.MenuViewHolder;
import ru.vellavio.championat.presentation.utils.SportHelper;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.interfaces.StatSportItemClickListener;

public class StatAdapterRecyclerMulti extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types for sport rows, the history header row and tournament rows.
     */
    private static final int TYPE_SPORT = 1;
    private static final int TYPE_MENU = 2;
    private static final int TYPE_HISTORY = 3;

    private final Context context;
    private final StatSportItemClickListener statSportItemClickListener;
    private final List<Tournament> history;
    private final List<StatListItem> items;

    /**
     * Header row placed between the sports and the history; its title comes from a string
     * resource.
     */
    private final BaseMenuItem menuItem;

    public StatAdapterRecyclerMulti(Context context, List<StatListItem> items, List<Tournament> history, StatSportItemClickListener statSportItemClickListener) {
        this.context = context;
        this.items = items;
        this.history = history;
        this.statSportItemClickListener = statSportItemClickListener;
        menuItem = new BaseMenuItem(context.getString(R.string.stat_saved_menu_title));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_SPORT:
                holder = new SportHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sport_group_item, viewGroup, false));
                break;
            case TYPE_MENU:
                // MenuViewHolder receives the parent group rather than an inflated view.
                holder = new MenuViewHolder(viewGroup);
                break;
            // The default branch covers TYPE_HISTORY.
            default:
                holder = new TourHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stat_list_item_simple, viewGroup, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 sports: positions 0 to 2 are sports, 3 is the header, and 4 and up are
        // history.
        return position < items.size() ? TYPE_SPORT : position == items.size() ? TYPE_MENU : TYPE_HISTORY;
    }

    @Override
    public int getItemCount() {
        // Without history neither the header nor any tournament row is counted; with 3 sports and
        // 2 tournaments the count is 3 + 2 + 1 = 6.
        return history.isEmpty() ? items.size() : items.size() + history.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderIn, int position) {
        if (holderIn instanceof MenuViewHolder) {
            MenuViewHolder holder = (MenuViewHolder) holderIn;
            holder.bindSingleMenuItem(menuItem);
        } else if (holderIn instanceof SportHolder) {
            SportHolder holder = (SportHolder) holderIn;

            // Sport rows come first, so the position is the index into items.
            final StatListItem item = items.get(position);

            holder.sportGroupIcon.setImageResource(SportHelper.getIcon(item.sport, holder.sportGroupIcon.getContext()));
            holder.sportGroup.setText(item.title);
            // The final item is captured at bind time, so the click reports the sport this row was
            // bound to.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statSportItemClickListener.onSportItemCicked(item.sport);
                }
            });
            // Hides the divider under the last sport row only when the history header follows it.
            if (!history.isEmpty() && position == items.size() - 1) {
                holder.divider.setVisibility(View.INVISIBLE);
            }
        } else if (holderIn instanceof TourHolder) {
            TourHolder holder = (TourHolder) holderIn;
            // Skips the sports and the header: with 3 sports, position 4 gives history index 0.
            int itemPosition = position - 1 - items.size();
            final Tournament tour = history.get(itemPosition);
            // Null history entries are skipped: nothing is bound and no click listener is set.
            if (tour != null) {
                Utils.loadTourLogo(tour, holder.logo);
                holder.title.setText(tour.getName());
                Drawable flag = Utils.getFlagIconByCountryCode(context, tour.getCountryCode());
                // The country flag is drawn to the right of the country text.
                holder.country.setCompoundDrawablesWithIntrinsicBounds(null, null, flag, null);
                holder.country.setText(tour.getCountry());
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statSportItemClickListener.onTourItemClicked(tour);
                    }
                });
            }
        }
    }

    /**
     * Views of a sport group row; layout is the view that takes clicks.
     */
    public static class SportHolder extends RecyclerView.ViewHolder {

        TextView sportGroup;
        ImageView sportGroupIcon;
        View layout;
        View divider;

        public SportHolder(View convertView) {
            super(convertView);
            sportGroup = (TextView) convertView.findViewById(R.id.sport_group_name);
            sportGroupIcon = (ImageView) convertView.findViewById(R.id.sport_group_icon);
            layout = convertView.findViewById(R.id.ll_group_item);
            divider = convertView.findViewById(R.id.ll_divider);
        }
    }

    /**
     * Views of one tournament row in the history section.
     */
    public static class TourHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        ImageView logo;
        TextView title;
        TextView country;
        TextView menuTitle;

        public TourHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.stat_tour_rl);
            logo = (ImageView) itemView.findViewById(R.id.activity_stat_logo);
            title = (TextView) itemView.findViewById(R.id.activity_stat_title);
            country = (TextView) itemView.findViewById(R.id.activity_stat_country);
            menuTitle = (TextView) itemView.findViewById(R.id.stat_list_menu_title);
        }
    }

    /**
     * Sport row entry: the display title plus the sport used for the icon and the click callback.
     */
    public static class StatListItem extends BaseMenuItem {

        public String title;
        public Sport sport;

        public StatListItem(String title, Sport sport) {
            super(title);
            this.title = title;
            this.sport = sport;
        }
    }

}
