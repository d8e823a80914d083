/*
 * Renders a group header whose title depends on whether the group is important, with an
 * empty-state message that appears only when the group has no matches.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;

import ru.vellavio.championat.presentation.model.match.TournamentPriorityViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class TournamentPriorityViewHolder extends BaseViewHolder<TournamentPriorityViewModel> {
    @Bind(R.id.groupNameTextView)
    TextView groupNameTextView;
    @Bind(R.id.groupNothingTextView)
    TextView groupNothingTextView;

    public TournamentPriorityViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(TournamentPriorityViewModel item) {
        groupNameTextView.setText(item.isImportant() ? 2131296585 : 2131296383);
        // Visibility is set in both branches because a recycled holder may still carry the state
        // of the item it showed before.
        if (!item.isHasMatches()) {
            groupNothingTextView.setText(item.isImportant() ? 2131296586 : 2131296384);
            groupNothingTextView.setVisibility(View.VISIBLE);
        } else {
            groupNothingTextView.setVisibility(View.GONE);
        }
    }
}
