package ru.vellavio.championat.presentation.views;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.MainActivity;

import unnamed.AdTargeting;
import unnamed.AnalyticsEvent;
import unnamed.BiMap;
import unnamed.CircleTransform;
import unnamed.ClickListeners;
import unnamed.DrawerHelper;
import unnamed.DrawerPresenter;
import unnamed.FragmentFactories;
import unnamed.FragmentFactory;
import unnamed.NavigationContract;
import unnamed.Page;
import unnamed.PageFragment;
import unnamed.Router;
import unnamed.Screen;
import unnamed.Section;
import unnamed.Tracker;
import unnamed.TrackedEvent;
import unnamed.UserInfo;

/**
 * Drawer navigation view: maps drawer menu items to sections, opens each section's fragment and
 * shows the signed-in user in the header.
 */
public class NavigationBlock implements NavigationContract {

    /**
     * Section to destination map. Its inverse is looked up by fragment class alone, because
     * Destination equality compares only that class, so no two sections may share a fragment
     * class.
     */
    private static final BiMap<Section, Destination> destinations = new BiMap.Builder<Section, Destination>()
            .put(Section.FEED, new Destination<>(FragmentFactories.feed()))
            .put(Section.MATCH, new Destination<>(FragmentFactories.match()))
            .put(Section.FUNZONE, new Destination<>(FragmentFactories.funzone()))
            .put(Section.STAT, new Destination<>(FragmentFactories.stat()))
            .put(Section.INTRODUCE, new Destination<>(FragmentFactories.introduce()))
            .put(Section.BOOKMARKS, new Destination<>(FragmentFactories.bookmarks()))
            .build();

    // Navigation menu item ids by section
    private static final BiMap<Section, Integer> titleResIds = new BiMap.Builder<Section, Integer>()
            .put(Section.FUNZONE, 2131821305)
            .put(Section.LOGOUT, R.id.nav_close_section)
            .put(Section.MATCH, 2131821307)
            .put(Section.FEED, 2131821306)
            .put(Section.STAT, 2131821308)
            .put(Section.BOOKMARKS, 2131821309)
            .put(Section.PROFILE, 2131821310)
            .build();

    /**
     * Cast to MainActivity in the constructor, so passing any other Activity fails with
     * ClassCastException at construction.
     */
    private final MainActivity activity;
    private final DrawerPresenter presenter;
    private final Router router;
    private final Tracker tracker;

    @Bind(R.id.drawer_userpic)
    protected ImageView drawerUserpic;
    @Bind(R.id.drawer_user_title)
    protected TextView drawerUserTitle;

    private MenuItem logoutItem;
    private Menu menu;
    private Integer checkedItemId;
    DrawerHelper helper;

    public NavigationBlock(Activity activity,
                           DrawerPresenter presenter,
                           Router router,
                           Tracker tracker) {

        // Throws ClassCastException right away for an Activity that is not a MainActivity.
        this.activity = (MainActivity) activity;
        this.presenter = presenter;
        this.router = router;
        this.tracker = tracker;
    }

    public void setupNavigation(final NavigationView navigationView, final boolean visible) {

        this.menu = navigationView.getMenu();
        this.logoutItem = menu.findItem(R.id.nav_close_section);
        // Hidden until showUser finds a non-guest user; header clicks depend on this visibility.
        logoutItem.setVisible(false);
        final View headerLayout = navigationView.getHeaderView(0);
        // The header views must be bound before presenter.refresh(), which may call showUser and
        // write to them.
        ButterKnife.bind(this, headerLayout);
        helper = new DrawerHelper(activity);

        headerLayout.setOnClickListener(ClickListeners.create(this));
        presenter.setView(this);
        presenter.setMainView(activity);
        presenter.refresh();
        // When the drawer starts hidden, the main page is opened straight away with "main"
        // targeting.
        if (!visible) {
            this.navigate(Page.MAIN, AdTargeting.builder()
                    .setCategory("main")
                    .setName("main")
                    .build());
        }
    }

    /**
     * Logout runs only while the logout item is hidden, that is for guests. It does nothing after
     * stop() has cleared the item.
     */
    public static void onHeaderClick(NavigationBlock block, View v) {
        if (block.logoutItem == null || block.logoutItem.isVisible())
            return;

        block.presenter.getLogoutAction().run();
    }

    @Override
    public boolean isNavigationLocked() {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void showTitle(final @StringRes int titleRes) {
    }

    @Override
    public void showSubtitle(final String position) {
    }

    /**
     * The analytics origin is always Page.MAIN, whatever page is opened.
     */
    private void navigate(Screen page, AdTargeting adTargeting) {
        router.open(activity, page, adTargeting.toString());
        tracker.track(new TrackedEvent.Builder(AnalyticsEvent.AD_REQUESTED)
                .setOrigin(Page.MAIN.getValue())
                .setTargeting(adTargeting.getParams())
                .build());
    }

    public void start() {
        presenter.start();
    }

    /**
     * Clears menu references and unbinds views, so setupNavigation must run again before any later
     * menu or showUser call.
     */
    public void stop() {
        presenter.stop();
        logoutItem = null;
        menu = null;
        ButterKnife.unbind(this);
        router.release();
    }

    /**
     * Ids are looked up in titleResIds. LOGOUT and PROFILE resolve to sections but have no switch
     * case, so they open a section without navigating.
     */
    public void onMenuItemSelected(final MenuItem item) {
        final Section section = titleResIds.inverse().get(item.getItemId());
        if (section != null) {
            presenter.openSection(section);
            AdTargeting.Builder adTargeting = AdTargeting.builder();
            switch (section){
                case FEED:
                    adTargeting.setCategory("main").setName("main");
                    navigate(Page.MAIN, adTargeting.build());
                    break;
                case MATCH:
                    adTargeting.setCategory("match").setName("match");
                    navigate(Page.MAIN, adTargeting.build());
                    break;
                case FUNZONE:
                    adTargeting.setCategory("fanzone_news").setName("fanzone_news");
                    navigate(Page.MAIN, adTargeting.build());
                    break;
                case STAT:
                    adTargeting.setCategory("statistics").setName("statistics");
                    navigate(Page.MAIN, adTargeting.build());
                    break;
                case BOOKMARKS:
                    adTargeting.setCategory("bookmarks").setName("bookmarks");
                    navigate(Page.MAIN, adTargeting.build());
                    break;
            }
        }

        // logoutItem is dereferenced here with no null check, so this must not be called after
        // stop().
        if (item.getItemId() == logoutItem.getItemId()) {
            // The logout item is never left checked; the check mark goes back to the last checked
            // section.
            item.setChecked(false);
            restoreCheckedItem();
            presenter.logout(activity);
        }
    }

    /**
     * A Destination built from the class alone matches the stored factory-built one, because
     * equality uses only the class. An unmapped class gives a null section and so no check change.
     */
    public void onPageSelected(final PageFragment pageFragment) {

        final Section section = destinations.inverse()
                .get(new Destination<>(pageFragment.getClass()));
        final Integer titleRes = titleResIds.get(section);

        if (titleRes != null)
            checkMenuItem(titleRes);
    }

    /**
     * The id is recorded only if the item exists in the menu, so restoreCheckedItem never refers
     * to a missing item.
     */
    private void checkMenuItem(final int titleRes) {
        final MenuItem item = menu.findItem(titleRes);
        if (item != null) {
            item.setChecked(true);
            checkedItemId = titleRes;
        }
    }

    private void restoreCheckedItem() {
        if (checkedItemId != null) {
            checkMenuItem(checkedItemId);
        }
    }

    /**
     * Logout is shown only for non-guests, which also turns off the header's logout click.
     */
    @Override
    public void showUser(UserInfo userInfo) {

        logoutItem.setVisible(!userInfo.isGuest());

        // A new client and Picasso instance is built on every call, and the client is limited to
        // HTTP/1.1.
        final OkHttpClient client = new OkHttpClient();
        client.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        Picasso picasso = new Picasso.Builder(activity)
                .downloader(new OkHttpDownloader(client))
                .build();

        RequestCreator rc;
        if (userInfo.isGuest()) {
            rc = picasso.load(R.drawable.nonreg_user);
            drawerUserTitle.setText(R.string.user_guest);

        } else {
            rc = picasso.load(userInfo.getAvatarUrl());
            // An empty name means the account still needs extra registration, so a prompt is shown
            // in its place. A null name would throw here before toLowerOrNull is reached.
            if (userInfo.getName().isEmpty()) drawerUserTitle.setText("Нужна дорегистрация на Спортсайте");
            else drawerUserTitle.setText(toLowerOrNull(userInfo.getName()));
        }

        int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.user_image_size);
        rc.resize(imageSize, imageSize)
                .error(R.drawable.retry_button)
                .placeholder(R.drawable.retry_button)
                .transform(new CircleTransform(activity))
                .into(drawerUserpic);
    }

    @Override
    public void openSection(Section section) {
        // Sections without a destination, such as LOGOUT and PROFILE, are ignored.
        final Destination destination = destinations.get(section);
        if (destination != null) activity.openFragment(destination.getFactory());
    }

    private String toLowerOrNull(String str) {
        return str == null ? null : str.toLowerCase();
    }

    /**
     * Lookup key for the section maps. Equality and hashing use only fragmentClass, so a
     * class-only instance with a null factory matches a factory-built one.
     */
    static class Destination<T extends Fragment> {

        private final Class<?> fragmentClass;
        private final FragmentFactory<T> factory;

        public Destination(final Class<?> fragmentClass) {
            this.fragmentClass = fragmentClass;
            this.factory = null;
        }

        /**
         * The factory must not be null, since its fragment class is read right away.
         */
        public Destination(FragmentFactory<T> factory) {
            this.factory = factory;
            this.fragmentClass = factory.getFragmentClass();
        }

        public FragmentFactory<T> getFactory() {
            return factory;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final Destination that = (Destination) o;

            return fragmentClass.equals(that.fragmentClass);

        }

        @Override
        public int hashCode() {
            return fragmentClass.hashCode();
        }
    }
}
