/*
 * Top-level navigation contract for the app. It joins the base, subscriptions, authorization,
 * bookmarks and comment routes with screen-specific routes: match protocols (regular and Olympic),
 * lenta item details, embedded media, lenta and match filters, full basketball player stats,
 * tournament statistics and tours, a photo pager, Instagram and YouTube. AuthorizationScreenRouter
 * is inherited both directly and through CommentRouter. Java allows this because both paths
 * declare the same single method, so an implementer writes onShowAuthorize() only once. A class
 * implementing MainRouter can also be passed wherever any of those narrower router types is
 * expected.
 */
package ru.vellavio.championat.presentation.navigation;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.Photo;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.match.protocols.PlayerBasketballStat;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.views.BasePlatformFragment;

public interface MainRouter extends BaseRouter,
        SubscriptionsRouter,
        AuthorizationScreenRouter,
        BookmarksRouter,
        CommentRouter {


    void onShowMatchProtocolFragment(MatchRef matchRef);
    void onShowOlympicMatchProtocolFragment(MatchRef matchRef);

    void onShowEmbedContent(MediaBody mediaBody);

    void onShowLentaItemDetails(LentaItemRef lentaItemRef);

    void onShowLentaItemDetailsWithDisabledReadMoreBlock(LentaItemRef lentaItemRef);

    void onShowLentaFilterActivity(BasePlatformFragment investor);

    void onShowFullPlayerStatTable(Team team, List<PlayerBasketballStat> suggestFull);

    void onShowMatchFilterFragment();

    void onShowInstagram(String id);

    void onShowStatDetailFragment(Tournament externalRef);

    void onShowStatToursFragment(Sport sports);

    void onShowPhotoPagerActivity(ArrayList<Photo> photos, int position, String title, String source);

    void onShowYouTubePlayer(String videoId);
}
