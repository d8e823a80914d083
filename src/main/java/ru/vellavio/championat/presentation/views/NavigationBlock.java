/*
 * Drives the navigation drawer: it maps menu items and shown fragments to sections, opens sections
 * as root fragments and shows the current user in the drawer header. setupNavigation must run
 * first, since it caches the menu and logout item, binds the header views and connects the
 * presenter. start and stop forward to the presenter, and stop also drops the cached menu and
 * bindings. Two static bidirectional maps join sections to fragment destinations and to menu item
 * ids, so a selected item leads to its section and a shown fragment leads back to its menu item.
 */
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

import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.Collections;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.fragments.FragmentFactories;
import ru.vellavio.championat.presentation.fragments.FragmentFactory;
import ru.vellavio.championat.presentation.model.NavigationItemType;
import ru.vellavio.championat.presentation.presenters.NavigationBlockPresenter;
import ru.vellavio.championat.presentation.utils.CircleTransform;
import ru.vellavio.championat.presentation.views.interfaces.NavigationBlockView;

public class NavigationBlock implements NavigationBlockView {

    /**
     * Each section with a screen maps to a Destination built from its fragment factory, and LOGOUT
     * has no entry. Destination equality is by fragment class, and the bidirectional map rejects
     * duplicate values at build time, so no two sections may share a fragment class.
     */
    private static final BiMap<NavigationItemType, Destination> destinations = new ImmutableBiMap.Builder<NavigationItemType, Destination>()
            .put(NavigationItemType.FEED, new Destination<>(FragmentFactories.lentaFragmentFactory()))
            .put(NavigationItemType.MATCH, new Destination<>(FragmentFactories.matchesFragmentFactory()))
            .put(NavigationItemType.FUNZONE, new Destination<>(FragmentFactories.myFeedFragmentFactory()))
            .put(NavigationItemType.STAT, new Destination<>(FragmentFactories.statSelectSportFragmentFactory()))
            .put(NavigationItemType.INTRODUCE, new Destination<>(FragmentFactories.introduceFragmentFactory()))
            .put(NavigationItemType.BOOKMARKS, new Destination<>(FragmentFactories.bookmarksFragmentFactory()))
            .build();

    // Navigation menu item ids by section
    private static final BiMap<NavigationItemType, Integer> titleResIds = new ImmutableBiMap.Builder<NavigationItemType, Integer>()
            .put(NavigationItemType.FUNZONE, 2131821305)
            .put(NavigationItemType.LOGOUT, R.id.nav_close_section)
            .put(NavigationItemType.MATCH, 2131821307)
            .put(NavigationItemType.FEED, 2131821306)
            .put(NavigationItemType.STAT, 2131821308)
            .put(NavigationItemType.BOOKMARKS, 2131821309)
            .put(NavigationItemType.INTRODUCE, 2131821310)
            .build();

    /**
     * The activity also serves as the presenter's router and as the host that swaps root fragments
     * and shows toasts.
     */
    private final MainActivity activity;
    private final NavigationBlockPresenter presenter;

    /**
     * Filled from the drawer header view by ButterKnife in setupNavigation and cleared in stop;
     * updateCurrentUser writes to both, so they must be bound when it runs.
     */
    @Bind(R.id.drawer_userpic)
    protected ImageView drawerUserpic;
    @Bind(R.id.drawer_user_title)
    protected TextView drawerUserTitle;

    /**
     * Cached by setupNavigation and set to null by stop; the menu methods below read them without
     * a null check, so setupNavigation must have run since the last stop.
     */
    private MenuItem logoutItem;
    private Menu menu;
    /**
     * Id of the menu item last checked through checkMenuItem, used to check it again after the
     * logout item is tapped; null until a section has been checked.
     */
    private Integer checkedItemId;

    public NavigationBlock(Activity activity,
                           NavigationBlockPresenter presenter) {

        // The cast fails with ClassCastException if the activity is not a MainActivity.
        this.activity = (MainActivity) activity;
        this.presenter = presenter;
    }

    public void setupNavigation(final NavigationView navigationView, final boolean visible) {

        this.menu = navigationView.getMenu();
        this.logoutItem = menu.findItem(R.id.nav_close_section);
        // The logout item starts hidden; updateCurrentUser shows it once a non-empty user is
        // known.
        logoutItem.setVisible(false);
        final View headerLayout = navigationView.getHeaderView(0);
        // Header views are bound before the presenter receives this view, so a user update coming
        // from the presenter finds drawerUserpic and drawerUserTitle set.
        ButterKnife.bind(this, headerLayout);

        headerLayout.setOnClickListener(v -> onHeaderClick(this, v));
        // View and router are handed to the presenter before initialize is called.
        presenter.setView(this);
        presenter.setRouter(activity);
        presenter.initialize();
        // When the drawer starts hidden, the feed is opened straight away.
        if (!visible) {
            this.navigate(NavigationItemType.FEED);
        }
    }

    public static void onHeaderClick(NavigationBlock block, View v) {
        // Does nothing after stop, when logoutItem is null, or while the logout item is visible;
        // so the presenter's logout action runs only when the header is tapped while no signed-in
        // user is shown.
        if (block.logoutItem == null || block.logoutItem.isVisible())
            return;

        block.presenter.getLogoutAction().run();
    }

    /**
     * The drawer has no progress indicator and no information layout; errors are toasts.
     */
    @Override
    public void startProgress() {
    }

    @Override
    public void stopProgress() {
    }

    @Override
    public void hideLayoutWithInformation() {
    }

    @Override
    public boolean showLayoutWithInformation() {
        return false;
    }

    @Override
    public void showToast(int stringId) {
        activity.showToast(stringId);
    }

    @Override
    public void showToast(String string) {
        activity.showToast(string);
    }

    public void start() {
        presenter.onStart();
    }

    public void stop() {
        // The presenter stops first, then the cached menu references are dropped and the header
        // views unbound; setupNavigation must run again before the menu is used.
        presenter.onStop();
        logoutItem = null;
        menu = null;
        ButterKnife.unbind(this);
    }

    /**
     * Ids are looked up in titleResIds. LOGOUT resolves to a section without a destination, so it
     * opens nothing.
     */
    public void onMenuItemSelected(final MenuItem item) {
        // The inverse map turns a menu item id into its section; an id not in titleResIds gives
        // null and opens nothing.
        final NavigationItemType section = titleResIds.inverse().get(item.getItemId());
        if (section != null) {
            presenter.openSection(section);
        }

        // For the logout item the check mark is removed and the last checked section item is
        // checked again before the presenter logs out, so the drawer keeps marking the current
        // screen.
        if (item.getItemId() == logoutItem.getItemId()) {
            item.setChecked(false);
            restoreCheckedItem();
            presenter.logout();
        }
    }

    public void onPageSelected(final Fragment pageFragment) {

        // A lookup Destination carrying only the fragment class matches the registered one, since
        // equality uses just the class. For example, a shown fragment of the feed factory's type
        // yields FEED, and then FEED's menu id is checked. An unknown class yields a null section,
        // for which the immutable map returns no id, so nothing changes.
        final NavigationItemType section = destinations.inverse()
                .get(new Destination<>(pageFragment.getClass()));
        final Integer titleRes = titleResIds.get(section);

        if (titleRes != null)
            checkMenuItem(titleRes);
    }

    private void checkMenuItem(final int titleRes) {
        // An id missing from the menu leaves both the check marks and checkedItemId unchanged.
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

    @Override
    public void updateCurrentUser(User userInfo) {

        // An empty user is a guest: logout stays hidden, and the local guest picture and guest
        // title are shown.
        logoutItem.setVisible(!userInfo.isEmpty());

        // Each call builds a new client limited to HTTP/1.1 and a new Picasso instance on top of
        // it to load the header picture.
        final OkHttpClient client = new OkHttpClient();
        client.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        Picasso picasso = new Picasso.Builder(activity)
                .downloader(new OkHttpDownloader(client))
                .build();

        RequestCreator rc;
        if (userInfo.isEmpty()) {
            rc = picasso.load(R.drawable.nonreg_user);
            drawerUserTitle.setText(R.string.user_guest);

        } else {
            rc = picasso.load(userInfo.getImageUrl());
            // A signed-in user with an empty display name gets a fixed notice text; otherwise the
            // name is shown in lower case.
            if (userInfo.getDisplayName().isEmpty()) drawerUserTitle.setText("Нужна дорегистрация на Спортсайте");
            else drawerUserTitle.setText(toLowerOrNull(userInfo.getDisplayName()));
        }

        int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.user_image_size);
        // Both picture sources are resized to a square of user_image_size pixels and cropped round
        // by CircleTransform; the retry drawable shows while loading and on failure.
        rc.resize(imageSize, imageSize)
                .error(R.drawable.retry_button)
                .placeholder(R.drawable.retry_button)
                .transform(new CircleTransform(activity))
                .into(drawerUserpic);
    }

    @Override
    public void navigate(NavigationItemType section) {
        // Sections without a destination, such as LOGOUT, are ignored.
        final Destination destination = destinations.get(section);
        // The destination's factory goes to the activity, which builds a root-fragment operation
        // that complete() carries out.
        if (destination != null) activity.startSetRootFragmentOperation(destination.getFactory()).complete();
    }

    private String toLowerOrNull(String str) {
        // Lower-cases with the default locale; null passes through unchanged.
        return str == null ? null : str.toLowerCase();
    }

    /**
     * Key object for the destinations map. One constructor keeps a factory and takes its fragment
     * type. The other keeps only a class for lookups and leaves the factory null.
     */
    static class Destination<T extends Fragment> {

        private final Class<?> fragmentClass;
        private final FragmentFactory<T> factory;

        public Destination(final Class<?> fragmentClass) {
            this.fragmentClass = fragmentClass;
            this.factory = null;
        }

        public Destination(FragmentFactory<T> factory) {
            this.factory = factory;
            this.fragmentClass = factory.getFragmentType();
        }

        public FragmentFactory<T> getFactory() {
            return factory;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final Destination that = (Destination) o;

            // Only fragmentClass takes part in equality and hashing, so a lookup instance without
            // a factory equals the stored one with the same class.
            return fragmentClass.equals(that.fragmentClass);

        }

        @Override
        public int hashCode() {
            return fragmentClass.hashCode();
        }
    }
}
