/*
 * Shows a list of Olympic events as clickable rows and reports the tapped event to a callback.
 * setItems copies the events into the adapter's own list and refreshes the whole view.
 * onCreateViewHolder inflates one row layout per holder. onBindViewHolder fills the title, the
 * formatted time and the section, then wires the row's click to pass the event at the holder's
 * current position to the listener.
 */
package ru.vellavio.championat.presentation.adapters.olympic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.pushwoosh.R;

import java.util.List;

import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.olympic.OlympicMatch;
import ru.vellavio.championat.presentation.utils.DateHelper;
import rx.functions.Action1;

public class OlympicCalendarAdapter extends RecyclerView.Adapter {

    private Action1<MatchRef> clickListener;
    /**
     * This list is refilled in place by setItems, and both binding and click handling index into
     * it.
     */
    private List<OlympicMatch> events;

    public OlympicCalendarAdapter(Action1<MatchRef> clickListener) {
        this.clickListener = clickListener;
        this.events = Lists.newArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createDataHolder(parent, i);
    }

    public DataHolder createDataHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored because every row uses the same layout. Inflating with a null
        // root means the row root gets no layout params from the parent.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(2130968772, null, false);
        return new DataHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindDataHolder((DataHolder) vh, position);
    }

    public void bindDataHolder(final DataHolder holder, int position) {
        final OlympicMatch event = events.get(position);
        holder.title.setText(event.getText());
        holder.time.setText(DateHelper.getTime(event.getTimestamp()));
        holder.sport.setText(event.getSection());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not at bind time, so the event stays correct
                // after inserts or moves. NO_POSITION means the holder no longer maps to an item,
                // so the click is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                clickListener.call(events.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    class DataHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.time)
        TextView time;
        @Bind(2131821121)
        TextView sport;
        @Bind(2131820753)
        RelativeLayout layout;

        public DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * items must not be null, because addAll throws on null. The adapter keeps its own list, so
     * later changes to the caller's list are not shown until setItems is called again.
     */
    public final void setItems(List<OlympicMatch> items) {
        events.clear();
        events.addAll(items);
        notifyDataSetChanged();
    }

}
