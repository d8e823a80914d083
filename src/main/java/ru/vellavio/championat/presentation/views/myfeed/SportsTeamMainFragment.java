/*
 * Sport list screen for the main app flow, reusing the shared sport list with a presenter taken
 * from the fragment component and routed through MainRouter.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.SportsTeamMainPresenter;

public class SportsTeamMainFragment extends SportsTeamBaseFragment<SportsTeamMainPresenter, MainRouter> {

    @Override
    protected SportsTeamMainPresenter createPresenter() {
        return getFragmentComponent().getSportsTeamMainPresenter();
    }

}
