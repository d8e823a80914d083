/*
 * Shows a list of sports and sends a tap on one to the router's team list screen. onCreateView
 * inflates the layout, binds the views through ButterKnife and gives the list a linear layout
 * manager. The presenter delivers data through inflate, which builds a SportsTeamAdapter and keeps
 * it in a field. Because the adapter is kept, onActivityCreated can attach it to a recreated view
 * while the fragment instance survives. Subclasses fix the presenter and router types and supply
 * createPresenter.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.SportTeamListRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.SportsTeamBasePresenter;
import ru.vellavio.championat.presentation.utils.SportHelper;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.SportsView;

public abstract class SportsTeamBaseFragment<T extends SportsTeamBasePresenter<Router>, Router extends SportTeamListRouter>
        extends BaseToolbarFragment<T, Router>
        implements SportsView {

    /**
     * Both views are set in onCreateView and nulled by ButterKnife.unbind in onDestroyView, so
     * they can be used only while the view exists.
     */
    @Bind(R.id.layoutWithInformation)
    LayoutWithInformation layoutWithInformation;
    @Bind(R.id.item_list)
    RecyclerView listView;

    /**
     * Outlives the view: set by inflate and reused by onActivityCreated, and null until the
     * presenter first delivers sports.
     */
    private SportsTeamAdapter adapter;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_team_sports, container, false);
        ButterKnife.bind(this, view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the view fields, so the fragment keeps no
        // reference to the destroyed hierarchy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // adapter is null until inflate has run; when it is already set, for example after the
        // view was destroyed and rebuilt, the new RecyclerView gets the same adapter and rows.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    @Override
    public void inflate(List<Sport> sports) {
        // Each call replaces the adapter with a new one, and the adapter keeps the given list
        // reference rather than copying it.
        this.adapter = new SportsTeamAdapter(sports);
        listView.setAdapter(adapter);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.my_feed_filter);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    public class SportsTeamAdapter extends RecyclerView.Adapter<SportsTeamAdapter.SportTeamsHolder> {
        private final List<Sport> sports;
        /**
         * A single listener is shared by every row; it reads the Sport from the clicked view's
         * tag, which bind sets, and passes it to the presenter's router.
         */
        private final View.OnClickListener sportSelected = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getRouter().onShowTeamListFragment((Sport) view.getTag());
            }
        };

        public SportsTeamAdapter(List<Sport> sports) {
            this.sports = sports;
        }

        @Override
        public SportTeamsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sport_onbording_item, parent, false);
            view.setOnClickListener(sportSelected);
            return new SportTeamsHolder(view);
        }

        @Override
        public void onBindViewHolder(SportTeamsHolder holder, int position) {
            holder.bind(sports.get(position));
        }

        @Override
        public int getItemCount() {
            return sports.size();
        }

        public class SportTeamsHolder extends RecyclerView.ViewHolder {
            private final TextView title;
            private final ImageView icon;

            public SportTeamsHolder(View itemView) {
                super(itemView);
                // The row layout reuses the player_name and player_photo ids to show the sport
                // title and icon.
                title = (TextView) itemView.findViewById(R.id.player_name);
                icon = (ImageView) itemView.findViewById(R.id.player_photo);
            }

            public void bind(Sport sport) {
                title.setText(SportHelper.getTitle(sport, getContext()));
                icon.setImageResource(SportHelper.getIcon(sport, getContext()));
                // The tag is how sportSelected learns which sport a row shows; a recycled row gets
                // its tag overwritten here together with its title and icon.
                itemView.setTag(sport);
            }
        }
    }

}
