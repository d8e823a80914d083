/*
 * Shows a bottom-sheet menu for clearing bookmarks and forwards the chosen action to its
 * presenter. newInstance records in the arguments whether the sheet serves the news list.
 * setupDialog reads that flag to hide the read-news option for matches, and onClickRemoveAll reads
 * it again to choose between news and match removal. Each button handler closes the sheet after
 * acting.
 */
package ru.vellavio.championat.presentation.views.bookmarks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.vellavio.championat.R;

import ru.vellavio.championat.presentation.presenters.bookmarks.CleanUpBookmarksPresenter;
import ru.vellavio.championat.presentation.views.BaseBottomSheetDialogFragment;

public class CleanUpBookmarksBottomFragment extends BaseBottomSheetDialogFragment<CleanUpBookmarksPresenter> {

    @Bind(R.id.remove_read_news_btn)
    Button removeReadNewsButton;

    @Override
    protected CleanUpBookmarksPresenter createPresenter() {
        return getCleanUpPresenter();
    }


    public static CleanUpBookmarksBottomFragment newInstance(boolean cleanUpLenta) {
        Bundle args = new Bundle();
        // The flag is kept in the arguments rather than a field, so it survives the fragment being
        // recreated.
        args.putBoolean("CLEAN_UP_LENTA", cleanUpLenta);
        CleanUpBookmarksBottomFragment fragment = new CleanUpBookmarksBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isCleanUpLenta() {
        // Missing arguments count as false, so an instance built without newInstance acts on
        // matches.
        return getArguments() != null && getArguments().getBoolean("CLEAN_UP_LENTA");
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated and bound when the dialog is set up, and the buttons are used
        // from there.
        View contentView = View.inflate(getContext(), R.layout.fragment_cleanup_bookmarks, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // Removing read items applies only to news, so this button is hidden for the match list.
        if (!isCleanUpLenta()) {
            removeReadNewsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @OnClick(R.id.remove_all_bookmarks_btn)
    void onClickRemoveAll() {
        if (isCleanUpLenta()) {
            getPresenter().onRemoveAllLenta();
        } else {
            getPresenter().onRemoveAllMatches();
        }
        // The sheet closes right after the presenter call returns; nothing waits for a result.
        dismiss();
    }

    @OnClick(R.id.remove_read_news_btn)
    void onClickRemoveAllReadLenta() {
        getPresenter().onRemoveAllReadLenta();
        dismiss();
    }

    @OnClick(R.id.cancel_btn)
    void onClickCancel() {
        dismiss();
    }


    protected CleanUpBookmarksPresenter getCleanUpPresenter() {
        return getFragmentComponent().getCleanUpBookmarksPresenter();
    }
}
