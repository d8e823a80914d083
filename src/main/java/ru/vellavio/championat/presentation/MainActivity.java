/*
 * Hosts the drawer, the toolbar and the content container, and implements MainRouter by turning
 * each route into one of three things: a fragment pushed on the back stack, a new activity, or a
 * bottom sheet. The root screen is a DecidingFragment built from the launch intent's extras. A
 * push that arrives while the activity is running comes in through onNewIntent and is routed over
 * the current screen. The navigation block and the subscriptions decision strategy are started and
 * stopped together with the activity.
 */
package ru.vellavio.championat.presentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import com.google.android.youtube.player.YouTubeIntents;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.domain.model.lenta.Photo;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.match.protocols.PlayerBasketballStat;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.fragments.FragmentFactories;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.presentation.presenters.deciding.SubscriptionsDefaultDecisionStrategy;
import ru.vellavio.championat.presentation.push.PushHelper;
import ru.vellavio.championat.presentation.push.PushHelperFactory;
import ru.vellavio.championat.presentation.views.BasePlatformFragment;
import ru.vellavio.championat.presentation.views.NavigationBlock;
import ru.vellavio.championat.presentation.views.comments.CommentsListFragment;
import ru.vellavio.championat.presentation.views.bookmarks.CleanUpBookmarksBottomFragment;
import ru.vellavio.championat.presentation.views.myfeed.RemoveAllFilterSubscriptionsBottomFragment;
import ru.vellavio.championat.presentation.views.myfeed.SubscriptionsFilterFragment;
import ru.vellavio.championat.presentation.views.myfeed.SubscriptionsFragment;
import ru.vellavio.championat.presentation.views.myfeed.SubscriptionsSportsFragment;
import ru.vellavio.championat.presentation.views.myfeed.SubscriptionsTeamsAndPlayersFragment;
import ru.vellavio.championat.presentation.views.deciding.DecidingFragment;
import ru.vellavio.championat.presentation.views.gallery.GalleryFragment;
import ru.vellavio.championat.presentation.views.gallery.PhotoPagerActivity;
import ru.vellavio.championat.presentation.views.lenta.filter.SportsFilterActivity;
import ru.vellavio.championat.presentation.views.lenta.article.ArticleFragment;
import ru.vellavio.championat.presentation.views.lenta.article.EmbedFragment;
import ru.vellavio.championat.presentation.views.match.BasketballFullTableActivity;
import ru.vellavio.championat.presentation.views.match.MatchFilterFragment;
import ru.vellavio.championat.presentation.views.olympic.OlympicMatchFragment;
import ru.vellavio.championat.presentation.views.stat.StatFragmentDetail;
import ru.vellavio.championat.presentation.views.stat.StatToursFragment;
import rx.Observable;

/**
 * The main program's only activity: the drawer, the toolbar and the content container, and the
 * router of every fragment it shows.
 */
public class MainActivity extends BaseToolBarActivity implements MainRouter {

    /**
     * The injected fields are filled by the inject call in onCreate and are null before it.
     */
    @Inject
    NavigationBlock navigationBlock;

    @Inject
    PushHelperFactory pushHelperFactory;

    @Inject
    SubscriptionsDefaultDecisionStrategy subscriptionsDefaultDecisionStrategy;

    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first: it builds the activity graph that inject uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        getActivityComponent().inject(this);
        initToolbar((Toolbar) findViewById(R.id.toolbar));
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        final NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // Each drawer choice goes to the navigation block, and then the drawer closes; returning
        // true marks the item as selected.
        navigationView.setNavigationItemSelectedListener(item -> {
            navigationBlock.onMenuItemSelected(item);
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });
        // Only on a fresh start: after recreation the fragment manager restores the stack, and
        // adding the root again would duplicate it.
        if (savedInstanceState == null) {
            showFirstFragment();
        }
    }

    @Override
    protected void onStart() {
        // stop() lets the drawer go, so each start sets it up again (before its fragments start and check their item)
        // and shows the user as now signed in or out
        navigationBlock.setupNavigation((NavigationView) findViewById(R.id.navigation_view), true);
        super.onStart();
        // Started after super.onStart; onStop stops both helpers after super.onStop, which keeps
        // the start and stop calls paired.
        navigationBlock.start();
        subscriptionsDefaultDecisionStrategy.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        navigationBlock.stop();
        subscriptionsDefaultDecisionStrategy.onStop();
    }

    @Override
    protected BasePlatformFragment getFirstFragment() {
        // The launch extras, such as those of a tapped push, decide which screen comes first; the
        // extras may be null when the activity is started without any.
        return DecidingFragment.newInstance(getIntent().getExtras());
    }

    /**
     * A push tapped while the activity runs opens its screen over the current one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null helper means the extras hold nothing to route, and the intent is ignored.
        PushHelper pushHelper = pushHelperFactory.createPushHelper(intent.getExtras());
        if (pushHelper != null) {
            complete(pushHelper.getRouteOperation(this, false));
        }
    }

    /**
     * Subscribes to the observable and completes each operation it emits; errors go to
     * DefaultSubscriber.
     */
    private void complete(Observable<? extends Operation> operation) {
        operation.subscribe(new DefaultSubscriber<Operation>() {
            @Override
            public void onNext(Operation next) {
                next.complete();
            }
        });
    }

    @Override
    public void onFragmentStart(BasePlatformFragment fragment) {
        super.onFragmentStart(fragment);
        // Lets the drawer mark the item of the fragment that has just started.
        navigationBlock.onPageSelected(fragment);
    }

    @Override
    protected void resolveRootNavigationIcon(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_menu);
    }

    @Override
    protected void onRootHomeClicked() {
        // BaseToolBarActivity calls this only for the root fragment, so the menu icon opens the
        // drawer and does not go back.
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press before any fragment does.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onShowMatchProtocolFragment(MatchRef matchRef) {
        startAddBackStackOperation(FragmentFactories.matchProtocolFragmentFactory(matchRef).getFragment()).complete();
    }

    @Override
    public void onShowOlympicMatchProtocolFragment(MatchRef matchRef) {
        startAddBackStackOperation(OlympicMatchFragment.newInstance(matchRef)).complete();
    }

    @Override
    public void onShowEmbedContent(MediaBody mediaBody) {
        startAddBackStackOperation(EmbedFragment.newInstance(mediaBody)).complete();
    }

    @Override
    public void onShowLentaItemDetails(LentaItemRef lentaItemRef) {
        // Photo items open the gallery. Other items open the article screen with false, the same
        // screen that onShowLentaItemDetailsWithDisabledReadMoreBlock opens with true.
        startAddBackStackOperation(lentaItemRef.getType() == LentaItemType.PHOTO ? GalleryFragment.newInstance(lentaItemRef)
                : ArticleFragment.newInstance(lentaItemRef, false)).complete();
    }

    @Override
    public void onShowLentaItemDetailsWithDisabledReadMoreBlock(LentaItemRef lentaItemRef) {
        startAddBackStackOperation(ArticleFragment.newInstance(lentaItemRef, true)).complete();
    }

    @Override
    public void onShowLentaFilterActivity(BasePlatformFragment investor) {
        // The filter activity is started through the given fragment, not through this activity.
        investor.startActivity(new Intent(this, SportsFilterActivity.class));
    }

    @Override
    public void onShowFullPlayerStatTable(Team team, List<PlayerBasketballStat> suggestFull) {
        // The copy gives a concrete ArrayList, which Intent extras can carry where an arbitrary
        // List cannot.
        startActivity(new Intent(this, BasketballFullTableActivity.class).putExtra(BasketballFullTableActivity.EXTRA_TEAM, team)
                .putExtra(BasketballFullTableActivity.EXTRA_ROWS, new ArrayList<>(suggestFull)));
    }

    @Override
    public void onShowMatchFilterFragment() {
        startAddBackStackOperation(new MatchFilterFragment()).complete();
    }

    @Override
    public void onShowInstagram(String id) {
        // Opens the post's web address in whatever app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/p/" + id)));
    }

    @Override
    public void onShowStatDetailFragment(Tournament externalRef) {
        startAddBackStackOperation(StatFragmentDetail.newInstance(externalRef)).complete();
    }

    @Override
    public void onShowStatToursFragment(Sport sports) {
        startAddBackStackOperation(StatToursFragment.newInstance(sports)).complete();
    }

    @Override
    public void onShowPhotoPagerActivity(ArrayList<Photo> photos, int position, String title, String source) {
        startActivity(PhotoPagerActivity.newIntent(this, photos, position, title, source));
    }

    @Override
    public void onShowYouTubePlayer(String videoId) {
        // YouTubeIntents builds the intent that plays the video in the YouTube app.
        startActivity(YouTubeIntents.createPlayVideoIntent(this, videoId));
    }

    @Override
    public void onShowAuthorize() {
        // Sign-in runs in its own activity, and it finishes once the user is signed in; this
        // activity's next onStart then redraws the drawer.
        startActivity(new Intent(this, AuthActivity.class));
    }

    @Override
    public void onShowCommentsListFragment(CommentableRef commentableRef) {
        startAddBackStackOperation(CommentsListFragment.newInstance(commentableRef)).complete();
    }

    @Override
    public void showCleanUpMatchesFragment() {
        // The flag picks the sheet: false for matches here, true for news in
        // showCleanUpNewsFragment; both sheets are shown without a tag.
        CleanUpBookmarksBottomFragment.newInstance(false).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showCleanUpNewsFragment() {
        CleanUpBookmarksBottomFragment.newInstance(true).show(getSupportFragmentManager(), null);
    }

    /**
     * Leaving the subscriptions opens my feed when there are subscriptions, otherwise their
     * introduction.
     */
    @Override
    public void routeToSubscriptionsExit() {
        // Passing null gives the strategy no fragment to start from, and it emits the operation to
        // apply.
        complete(subscriptionsDefaultDecisionStrategy.decide(this, null));
    }

    @Override
    public void routeToSubscriptions(long subscriptionId) {
        startAddBackStackOperation(SubscriptionsFragment.newInstance(subscriptionId)).complete();
    }

    @Override
    public void routeToSubscriptionsSports(long subscriptionId) {
        startAddBackStackOperation(SubscriptionsSportsFragment.newInstance(subscriptionId)).complete();
    }

    @Override
    public void routeToSubscriptionsTeams(long subscriptionId, Sport sport) {
        // The same filter screen serves teams with 1 and players with 2, as in
        // routeToSubscriptionsPlayers.
        startAddBackStackOperation(SubscriptionsFilterFragment.newInstance(subscriptionId, 1, sport)).complete();
    }

    @Override
    public void routeToSubscriptionsTeamsAndPlayers() {
        startAddBackStackOperation(new SubscriptionsTeamsAndPlayersFragment()).complete();
    }

    @Override
    public void routeToRemoveSubscriptions(long subscriptionId) {
        // Shown as a bottom sheet over the current screen, not pushed on the back stack.
        RemoveAllFilterSubscriptionsBottomFragment.newInstance(subscriptionId).show(getSupportFragmentManager());
    }

    @Override
    public void routeToSubscriptionsPlayers(long subscriptionId) {
        startAddBackStackOperation(SubscriptionsFilterFragment.newInstance(subscriptionId, 2)).complete();
    }
}
