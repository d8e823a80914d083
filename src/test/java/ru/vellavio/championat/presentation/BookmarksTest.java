package ru.vellavio.championat.presentation;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.data.local.LocalUserDataRepository;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.presenters.match.MatchProtocolPresenter;
import ru.vellavio.championat.presentation.views.bookmarks.BookmarksTabFragment;
import ru.vellavio.championat.presentation.views.bookmarks.CleanUpBookmarksBottomFragment;
import ru.vellavio.championat.presentation.views.interfaces.MatchProtocolView;
import ru.vellavio.championat.presentation.views.lenta.LentaFeedFragment;
import ru.vellavio.championat.presentation.views.lenta.LentaFragment;

/**
 * Bookmarks from MainActivity's start against the stand-in server: a news item bookmarked in the
 * feed and a match bookmarked through the match protocol's presenter show in their tabs; the
 * clean-up sheet removes the read news.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    private static final String NEWS = "Спартак обыграл Зенит в центральном матче тура";

    @Test
    public void bookmarkNewsAndMatchThenCleanUpReadNews() throws Exception {
        ClassicDriver.serverUp();
        // the news has been read before (reading is the article screen's job)
        new LocalUserDataRepository(RuntimeEnvironment.getApplication(), "championat_db").setRead(new LentaItemRef("1001", "1001", LentaItemType.ARTICLE));
        final MainActivity main = MainDriver.start().get();
        LentaFeedFragment feed = MainDriver.waitForFeed(MainDriver.waitFor(main, LentaFragment.class));
        View row = MyFeedTest.waitForText(feed.getView(), NEWS);
        while (row.findViewById(R.id.item_bookmarked) == null) {
            row = (View) row.getParent();
        }
        MyFeedTest.click(row.findViewById(R.id.item_bookmarked));
        bookmarkMatch(main, new MatchRef("501", "501", Sport.FOOTBALL));

        MainDriver.openSection(main, R.id.nav_bookmarks_section);
        final BookmarksTabFragment bookmarks = MainDriver.waitFor(main, BookmarksTabFragment.class);
        MyFeedTest.waitForText(bookmarks.getView(), NEWS);
        ((ViewPager) bookmarks.getView().findViewById(R.id.pager)).setCurrentItem(1);
        MyFeedTest.waitForText(bookmarks.getView(), "Зенит");

        // the clean-up of the news tab removes the read news and leaves the match
        ((ViewPager) bookmarks.getView().findViewById(R.id.pager)).setCurrentItem(0);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bookmarks.getToolbarActionView().isEnabled();
            }
        });
        MyFeedTest.click(bookmarks.getToolbarActionView());
        CleanUpBookmarksBottomFragment cleanUp = ClassicDriver.runUntil(new Callable<CleanUpBookmarksBottomFragment>() {
            @Override
            public CleanUpBookmarksBottomFragment call() {
                for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof CleanUpBookmarksBottomFragment && ((CleanUpBookmarksBottomFragment) fragment).getDialog() != null) {
                        return (CleanUpBookmarksBottomFragment) fragment;
                    }
                }
                return null;
            }
        });
        MyFeedTest.click(cleanUp.getDialog().findViewById(R.id.remove_read_news_btn));
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyFeedTest.find(bookmarks.getView(), NEWS) == null;
            }
        });
        ((ViewPager) bookmarks.getView().findViewById(R.id.pager)).setCurrentItem(1);
        MyFeedTest.waitForText(bookmarks.getView(), "Зенит");
    }

    /** What the match protocol screen does on its bookmark button, once the match has loaded. */
    private static void bookmarkMatch(MainActivity main, MatchRef ref) throws Exception {
        final List<String> calls = new ArrayList<>();
        MatchProtocolView view = (MatchProtocolView) Proxy.newProxyInstance(BookmarksTest.class.getClassLoader(),
                new Class<?>[]{MatchProtocolView.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        final MatchProtocolPresenter presenter = App.get(main).createFragmentComponent(main.getActivityComponent(),
                MainDriver.current(main)).getMatchProtocolPresenter();
        presenter.setView(view);
        presenter.setRouter(main);
        presenter.setRef(ref);
        presenter.initialize();
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls.contains("setSubscribedToMatch[false]");
            }
        });
        presenter.changeSubscriptionStatus(true);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls.contains("setSubscribedToMatch[true]");
            }
        });
    }
}
