/*
 * A match protocol screen contract that shows a match, its subscription state, a failed-subscribe
 * notice, a snackbar message and a subscription tutorial.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.match.Match;

public interface MatchProtocolView extends BaseView {

    void inflateData(Match data);

    void setSubscribedToMatch(boolean isSubscribedToMatch);

    void onFailedSubscribeToMatch();

    void showSnackbar(String stringId);

    void showSubscriptionTutorial();
}
