/*
 * Shows the user's subscribed sports as a list of tappable rows. The presenter from the fragment
 * component delivers the sports through inflate, which replaces the adapter's items. Tapping a row
 * asks the router to open the teams screen for that sport, passing the txId taken from the
 * arguments. The adapter is made in onCreate and attached in onActivityCreated, so it outlives
 * each view and is reattached whenever the view is rebuilt.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pushwoosh.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsSportsPresenter;
import ru.vellavio.championat.presentation.utils.SportHelper;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.SubscriptionsSportsView;

public class SubscriptionsSportsFragment extends BaseToolbarFragment<SubscriptionsSportsPresenter, SubscriptionsRouter> implements SubscriptionsSportsView {
    /**
     * Created in onCreate rather than onCreateView, so its items survive onDestroyView and come
     * back when onActivityCreated attaches it to the new RecyclerView.
     */
    private SportsAdapter adapter;

    @Bind(2131820862)
    RecyclerView recyclerView;
    /**
     * Filled in onCreate from the arguments bundle. Row clicks read txId from it, so it must be
     * set before any row can be tapped.
     */
    private SubscriptionArgs args;

    @Override
    protected SubscriptionsSportsPresenter createPresenter() {
        return getComponent();
    }

    /**
     * The txId is wrapped in SubscriptionArgs and stored under the same bundle key that onCreate
     * reads. Because it lives in the arguments bundle, the value is restored when the framework
     * re-creates the fragment.
     */
    public static SubscriptionsSportsFragment newInstance(long txId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("", new SubscriptionArgs(txId));
        SubscriptionsSportsFragment f = new SubscriptionsSportsFragment();
        f.setArguments(bundle);
        return f;
    }

    protected SubscriptionsSportsPresenter getComponent() {
        return getFragmentComponent().getSubscriptionsSportsPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires the fragment to be built through newInstance. Without arguments,
        // getArguments() returns null and this line throws.
        args = (SubscriptionArgs) getArguments().getSerializable("");
        adapter = new SportsAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968689, container, false);
        ButterKnife.bind(this, view);
        // The RecyclerView is new on every inflation, so it needs a fresh layout manager each
        // time.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls recyclerView. Anything that runs after this point and touches the list view
        // would fail, but inflate is not affected because it only uses the adapter.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so recyclerView is already bound here.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    public void inflate(List<Sport> subscriptions) {
        // This only updates the adapter. It therefore works even while no view exists, and the
        // data shows once the adapter is attached.
        adapter.setItems(subscriptions);
    }

    @Override
    public String getTitle() {
        return getResources().getString(2131296731);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    static class SubscriptionArgs implements Serializable {

        public final long txId;

        private SubscriptionArgs(long txId) {
            this.txId = txId;
        }
    }

    public class SportsAdapter extends RecyclerView.Adapter<SportsAdapter.SportViewHolder> {

        private final ArrayList<Sport> items = new ArrayList<>();

        /**
         * The passed list is copied into the adapter's own list, so later changes to it by the
         * caller are not seen. A null list makes addAll throw. Every call triggers a full redraw
         * rather than per-item updates.
         */
        public void setItems(List<Sport> subscriptions) {
            items.clear();
            items.addAll(subscriptions);
            notifyDataSetChanged();
        }

        @Override
        public SportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public SportViewHolder createHolder(ViewGroup parent, int viewType) {
            return new SportViewHolder(LayoutInflater.from(parent.getContext()).inflate(2130968734, parent, false));
        }

        @Override
        public void onBindViewHolder(SportViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        public void bindHolder(SportViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class SportViewHolder extends RecyclerView.ViewHolder {

            private final TextView titleView;
            private final ImageView iconView;
            /**
             * Null until bind runs. The click listener checks it, so a tap on a holder that was
             * never bound does nothing.
             */
            private Sport item;

            public SportViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.title);
                iconView = (ImageView) itemView.findViewById(R.id.icon);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null)
                            presenter.getRouter().routeToSubscriptionsTeams(args.txId, item);
                    }
                });
            }

            public void bind(Sport item) {
                // The item is stored before the views are updated. When a holder is recycled for
                // another position, the click listener then routes with the sport now shown.
                this.item = item;
                titleView.setText(SportHelper.getTitle(item, getContext()));
                iconView.setImageResource(SportHelper.getIcon(item, getContext()));
            }
        }
    }
}
