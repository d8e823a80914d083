/*
 * Shows the user's subscriptions for one txId, letting the user add or remove entries and then
 * confirm or reset the changes. The id travels from newInstance through a serialized
 * SubscriptionArgs in the arguments bundle. It is read in onCreate and handed to the presenter
 * before base presenter initialization. The adapter is made in onCreate, attached in onCreateView
 * and given a listener in onActivityCreated that forwards add and remove requests to the
 * presenter. The presenter pushes lists back through inflateData and messages through
 * showSnackbar, and a footer view serves as the toolbar action view that routes to the removal
 * screen.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.presentation.adapters.SubscriptionsAdapter;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ActionBarOptions;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsPresenter;
import ru.vellavio.championat.presentation.utils.SpacingItemDecoration;
import ru.vellavio.championat.presentation.viewholders.subscriptions.ShowMoreViewHolder;
import ru.vellavio.championat.presentation.viewholders.subscriptions.SubscriptionViewHolder;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;
import ru.vellavio.championat.presentation.views.SnackbarActionDef;
import ru.vellavio.championat.presentation.views.interfaces.SubscriptionsView;

public class SubscriptionsFragment extends BaseCollapseToolbarFragment<SubscriptionsPresenter, SubscriptionsRouter>
        implements SubscriptionsView
{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(2131820925)
    RecyclerView recyclerView;

    /**
     * Created once in onCreate and kept while the view is recreated; only the RecyclerView setup
     * is redone in onCreateView.
     */
    private SubscriptionsAdapter adapter;
    private SubscriptionArgs arguments;
    /**
     * Inflated in onViewCreated, handed out by getToolbarActionView and dropped in onDestroyView.
     */
    private View footerView;
    /**
     * Kept so showSnackbar can update a bar that is still shown or queued instead of stacking
     * another; cleared with the view.
     */
    private Snackbar snackbar;

    /**
     * Packs txId into a SubscriptionArgs under the same bundle key that onCreate reads back, so
     * the id survives the framework recreating the fragment.
     */
    public static SubscriptionsFragment newInstance(long txId) {
        Bundle args = new Bundle();
        args.putSerializable("", new SubscriptionArgs(txId));

        SubscriptionsFragment fragment = new SubscriptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the fragment was built by newInstance; without those arguments getArguments() or
        // the cast fails here.
        arguments = (SubscriptionArgs) getArguments().getSerializable("");

        adapter = new SubscriptionsAdapter();
    }

    @Override
    protected void onInitializePresenter() {
        // The id is set before super.onInitializePresenter() so it is already in place when the
        // base class initialization runs.
        getPresenter().setTxId(arguments.txId);

        super.onInitializePresenter();
    }

    @Override
    protected ActionBarOptions.HomeAsUpOptions getHomeAsUpOptions() {
        return new ActionBarOptions.HomeAsUpOptions(R.drawable.ic_toolbar_close);
    }

    @Override
    protected SubscriptionsPresenter createPresenter() {
        return getSubscriptionsPresenter();
    }

    /**
     * Always returns true; whether anything is reset is left to the presenter's onReset.
     */
    @Override
    public boolean onBackPressed() {
        getPresenter().onReset();
        return true;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        // Returns null, so this screen supplies no layout for error messages.
        return null;
    }

    @Override
    public void showResetConfirmation() {
        // Only the positive button calls presenter.reset(); the negative button or back just
        // closes the dialog.
        new AlertDialog.Builder(getContext(), R.style.Theme_Dialog_Alert)
                .setMessage(R.string.confirmation_subscription_delete)
                .setPositiveButton(R.string.label_button_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getPresenter().reset();
                    }
                })
                .setNegativeButton(R.string.label_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adapter callbacks are forwarded unchanged: an add carries only the subscription type,
        // while a remove carries the FilterSubscription itself.
        adapter.setSubscriptionsListener(new SubscriptionsAdapter.SubscriptionsListener() {
            @Override
            public void onAddSubscription(int subscriptionType) {
                getPresenter().onAddSubscription(subscriptionType);
            }

            @Override
            public void onRemoveSubscription(FilterSubscription subscription) {
                getPresenter().onRemoveSubscription(subscription);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_subscriptions, container, false);
        // Binding must come before the setup below, which uses the bound recyclerView field.
        ButterKnife.bind(this, view);

        Drawable decorator = ContextCompat.getDrawable(getContext(), 2130838023);
        int headerHeight = getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_default_height_material);

        // Both decorations share one drawable, each limited to one view holder class. Show-more
        // rows get 0 as the second argument, and subscription rows get the action bar height read
        // above.
        recyclerView.addItemDecoration(new SpacingItemDecoration(decorator, 0, 0, ShowMoreViewHolder.class));
        recyclerView.addItemDecoration(new SpacingItemDecoration(decorator, headerHeight, 0, SubscriptionViewHolder.class));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflated with a null parent, so the inflater ignores layout_ attributes on the root of
        // this layout.
        footerView = LayoutInflater.from(getContext())
                .inflate(R.layout.v_more_tags, null);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes with the same txId this fragment was created for.
                getPresenter().getRouter().routeToRemoveSubscriptions(arguments.txId);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls toolbar and recyclerView; footerView and snackbar are dropped afterwards
        // so no field keeps the old view hierarchy.
        ButterKnife.unbind(this);
        super.onDestroyView();

        footerView = null;
        snackbar = null;
    }

    /**
     * Called through the debounced click listener that the view binder attaches to the done link.
     */
    @OnClick(R.id.text_link)
    void onClickDone()
    {
        getPresenter().onDone();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_subscription);
    }

    @Override
    public View getToolbarActionView() {
        return footerView;
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        // Returns null: this screen adds no toolbar buttons of its own.
        return null;
    }

    /**
     * Protected, so a subclass can change where createPresenter gets its presenter; by default it
     * comes from the fragment's injection component.
     */
    protected SubscriptionsPresenter getSubscriptionsPresenter() {
        return getFragmentComponent().getSubscriptionsPresenter();
    }

    @Override
    public void inflateData(List<FilterSubscription> subscriptions) {
        adapter.inflateData(subscriptions);
    }

    @Override
    public void showSnackbar(String text, @Nullable final SnackbarActionDef action) {
        // A bar still shown or queued only gets its text replaced, so back-to-back messages reuse
        // one bar. Otherwise a new long-duration bar is made on the fragment's root view.
        if (snackbar != null && snackbar.isShownOrQueued()) {
            snackbar.setText(text);
        } else {
            snackbar = Snackbar.make(getView(), text, Snackbar.LENGTH_LONG);
        }
        if (action != null) {
            // The click hands the same SnackbarActionDef back to the presenter, which decides what
            // the action does.
            snackbar.setAction(action.getText(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().onSnackbarAction(action);
                }
            });
        }
        // Colour and show run for both a reused and a new bar.
        snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.accentColor));
        snackbar.show();
    }

    /**
     * Serializable carrier for the arguments bundle; its private constructor leaves newInstance as
     * the one place in this file that builds it.
     */
    static class SubscriptionArgs implements Serializable {

        public final long txId;

        private SubscriptionArgs(long txId) {
            this.txId = txId;
        }
    }
}
