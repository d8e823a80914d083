/*
 * Bottom-sheet dialog that offers three ways to remove filter subscriptions within one
 * transaction. newInstance packs the transaction id into the arguments and onCreate unpacks it.
 * setupDialog inflates and binds the sheet. Each button handler passes the id to the presenter's
 * removeSubscriptions and then dismisses the sheet, so the handlers rely on onCreate having
 * already filled args.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;

import ru.vellavio.championat.R;

import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.presenters.myfeed.RemoveAllFilterSubscriptionsPresenter;
import ru.vellavio.championat.presentation.views.BaseBottomSheetDialogFragment;

public class RemoveAllFilterSubscriptionsBottomFragment extends BaseBottomSheetDialogFragment<RemoveAllFilterSubscriptionsPresenter> {
    private Arguments args;

    /**
     * Delegates to createPresenter, so the dialog and the fragment both get their presenter from
     * the fragment component.
     */
    protected Presenter onCreateDialogPresenter() {
        return createPresenter();
    }

    static class Arguments implements Serializable {
        public final long txId;

        private Arguments(long txId) {
            this.txId = txId;
        }
    }

    public static RemoveAllFilterSubscriptionsBottomFragment newInstance(long txId) {
        Bundle arguments = new Bundle();
        // The id is wrapped in a Serializable holder so it survives the fragment being recreated
        // from its arguments; onCreate reads it back under the same key.
        arguments.putSerializable("", new Arguments(txId));
        RemoveAllFilterSubscriptionsBottomFragment fragment = new RemoveAllFilterSubscriptionsBottomFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = (Arguments) getArguments().getSerializable("");
    }

    @Override
    protected RemoveAllFilterSubscriptionsPresenter createPresenter() {
        return getFragmentComponent().getRemoveAllFilterSubscriptionsPresenter();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), 2130968678, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in setupDialog.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.removePlayers)
    void onClickRemovePlayers() {
        // The second argument narrows the removal; onClickRemoveAll passes null instead of a
        // number.
        getPresenter().removeSubscriptions(args.txId, Integer.valueOf(2));
        dismiss();
    }

    @OnClick(R.id.removeTeams)
    void onClickRemoveTeams() {
        getPresenter().removeSubscriptions(args.txId, Integer.valueOf(1));
        dismiss();
    }

    @OnClick(R.id.removeAll)
    void onClickRemoveAll() {
        getPresenter().removeSubscriptions(args.txId, null);
        dismiss();
    }

    public void show(FragmentManager manager) {
        show(manager, getTag());
    }
}
