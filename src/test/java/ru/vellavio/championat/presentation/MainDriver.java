package ru.vellavio.championat.presentation;

import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.views.lenta.LentaFeedFragment;
import ru.vellavio.championat.presentation.views.lenta.LentaFragment;

/**
 * Runs the main program under Robolectric: MainActivity from its launcher intent, its drawer and
 * the fragment in its content container. The server, the loopers, the texts and the screenshot are
 * ClassicDriver's.
 */
public final class MainDriver {

    private MainDriver() {
    }

    /** Launches MainActivity as the launcher does. */
    public static ActivityController<MainActivity> start() {
        // setup() takes the activity through create, start, resume and visible, as a launch does.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The fragment shown in the content container. */
    public static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Runs the loopers until the content container shows a fragment of the type; returns it. */
    public static <T extends Fragment> T waitFor(final MainActivity activity, final Class<T> type) throws Exception {
        return ClassicDriver.runUntil(new Callable<T>() {
            @Override
            public T call() {
                Fragment fragment = current(activity);
                // Returning null while another fragment, or none, is shown keeps runUntil running.
                return type.isInstance(fragment) ? type.cast(fragment) : null;
            }
        });
    }

    /** Runs the loopers until a dialog fragment of the type shows its dialog; returns it. */
    public static <T extends DialogFragment> T waitForDialog(final MainActivity activity, final Class<T> type) throws Exception {
        return ClassicDriver.runUntil(new Callable<T>() {
            @Override
            public T call() {
                for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                    // getDialog() is null until the dialog fragment has created its dialog, so
                    // finding the fragment alone is not enough.
                    if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                        return type.cast(fragment);
                    }
                }
                return null;
            }
        });
    }

    /** Runs the loopers until the feed's shown tab lists items or its information block; returns that tab. */
    public static LentaFeedFragment waitForFeed(final LentaFragment lenta) throws Exception {
        return ClassicDriver.runUntil(new Callable<LentaFeedFragment>() {
            @Override
            public LentaFeedFragment call() {
                for (Fragment tab : lenta.getChildFragmentManager().getFragments()) {
                    View view = tab.getView();
                    // The pager keeps several tabs as child fragments, and the user-visible hint
                    // picks the shown one. Either rows or the information block counts as loaded,
                    // so this also returns when there is no connection.
                    if (tab.getUserVisibleHint() && view != null && (((RecyclerView) view.findViewById(R.id.lenta_recycler)).getChildCount() > 0
                            || view.findViewById(R.id.lenta_information).isShown())) {
                        return (LentaFeedFragment) tab;
                    }
                }
                return null;
            }
        });
    }

    /** Opens the drawer and picks its item. */
    public static void openSection(MainActivity activity, int itemId) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The drawer is opened first, as a user would, before its item is picked.
        drawer.openDrawer(GravityCompat.START);
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
    }
}
