/*
 * Loads the teams for a TagFilter from ChampionatRepository and wraps each one in a
 * CheckedViewModel, checking the teams saved to the local filter for the filter's sport. Which
 * CheckedViewModel factory runs depends on whether this is the first request and whether a search
 * mask is set. The saved selection is read from LocalRepository inside the map step, so each
 * emitted list uses the filter as it is when the teams arrive.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.tags.TagFilter;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

import rx.Observable;
import rx.functions.Func1;

public class GetTeamsInteractor extends Interactor<List<CheckedViewModel<Team>>, TagFilter> {

    private final ChampionatRepository repository;
    private final LocalRepository localRepository;

    public GetTeamsInteractor(ChampionatRepository repository, LocalRepository localRepository) {
        this.repository = repository;
        this.localRepository = localRepository;
    }

    @Override
    public Observable<List<CheckedViewModel<Team>>> buildObservable() {
        return repository.getTeams(parameter)
                .map(new Func1<List<Team>, List<CheckedViewModel<Team>>>() {
                    @Override
                    public List<CheckedViewModel<Team>> call(List<Team> teams) {
                        List<CheckedViewModel<Team>> checkedTeamList;
                        // First request with no mask: CheckedViewModel.create combines the saved
                        // teams for this sport with the fetched teams.
                        if (isFirstRequest() && Strings.isNullOrEmpty(parameter.getMask())) {
                            checkedTeamList = CheckedViewModel.create(getSelectedTeamBySport(), teams);
                        } else if (!Strings.isNullOrEmpty(parameter.getMask()))  {
                            // Any non-empty mask leads to createList, whatever the first-request
                            // flag says.
                            checkedTeamList = CheckedViewModel.createList(getSelectedTeamBySport(), teams);
                        } else {
                            // A later request without a mask ignores the saved selection and calls
                            // createListAllSelected with false.
                            checkedTeamList = CheckedViewModel.createListAllSelected(teams, false);
                        }
                        return checkedTeamList;
                    }
                });
    }

    /**
     * A missing parameter counts as a first request.
     */
    private boolean isFirstRequest() {
        return parameter == null || parameter.isFirstRequest();
    }

    public void setSkip(String skip) {}

    /**
     * Keeps only saved teams whose sport string equals the filter sport's toString(). A null sport
     * on either side excludes the team, so a filter without a sport yields an empty list.
     */
    private List<Team> getSelectedTeamBySport() {
        final List<Team> selectedTeams = localRepository.getTeamFilter();
        final List<Team> sportTeams = new ArrayList<>();
        for (Team selectedTeam : selectedTeams) {
            if (selectedTeam.getSport() != null && parameter.getSport() != null && selectedTeam.getSport().equals(parameter.getSport().toString())) {
                sportTeams.add(selectedTeam);
            }
        }
        return sportTeams;
    }
}
