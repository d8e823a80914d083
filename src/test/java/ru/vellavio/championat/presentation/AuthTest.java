package ru.vellavio.championat.presentation;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.views.auth.AuthCreateFragment;
import ru.vellavio.championat.presentation.views.auth.AuthLoginFragment;
import ru.vellavio.championat.presentation.views.auth.AuthWebFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in (AuthActivity, opened by MainActivity's onShowAuthorize) against the sign-in stand-in, and logging out
 * from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        ClassicDriver.serverUp();
        main = MainDriver.start();
    }

    /** Opens the sign-in screen from the drawer's guest header, as MainActivity starts it. */
    static ActivityController<AuthActivity> openSignIn(ActivityController<MainActivity> main) {
        ((android.view.View) main.get().findViewById(R.id.drawer_user_title).getParent()).performClick();
        // Robolectric only records the intent MainActivity sent, so the test reads it here and
        // starts AuthActivity itself with that same intent, keeping its extras.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // Stopping MainActivity mirrors another screen covering it; backToMain later calls
        // restart().resume(), which needs this stopped state.
        main.pause().stop();
        return Robolectric.buildActivity(AuthActivity.class, next).setup();
    }

    /** Types the login and the password and presses the login button; returns the login screen. */
    static AuthLoginFragment typeAndLogin(AuthActivity auth, String login, String password) throws Exception {
        // The cast assumes the login screen is what the content container shows first; any other
        // fragment there throws ClassCastException.
        AuthLoginFragment fragment = (AuthLoginFragment) auth.getSupportFragmentManager().findFragmentById(R.id.content);
        ((EditText) fragment.getView().findViewById(R.id.login)).setText(login);
        ((EditText) fragment.getView().findViewById(R.id.password)).setText(password);
        // Login runs asynchronously, so callers wait for its outcome: a finishing activity, the
        // create screen, a toast or a field error.
        fragment.getView().findViewById(R.id.login_button).performClick();
        return fragment;
    }

    /** Signs in through the sign-in screen and comes back to MainActivity. */
    static void signIn(ActivityController<MainActivity> main, String login, String password) throws Exception {
        final ActivityController<AuthActivity> auth = openSignIn(main);
        typeAndLogin(auth.get(), login, password);
        backToMain(main, auth);
    }

    /** Waits until the sign-in screen finishes and comes back to MainActivity. */
    static void backToMain(ActivityController<MainActivity> main, final ActivityController<AuthActivity> auth) throws Exception {
        // The sign-in result arrives later, so this waits for AuthActivity to finish before
        // destroying it, then resumes MainActivity so its drawer shows the new user.
        ClassicDriver.runUntil(() -> auth.get().isFinishing());
        auth.pause().stop().destroy();
        main.restart().resume();
    }

    /** The fragment of the given class once the sign-in screen shows it. */
    static <T extends Fragment> T waitFor(final AuthActivity auth, final Class<T> type) throws Exception {
        // The callable returns null until the container holds the wanted type, which keeps
        // runUntil looping; the fragment is looked up a second time to be returned.
        return type.cast(ClassicDriver.runUntil(() -> type.isInstance(auth.getSupportFragmentManager().findFragmentById(R.id.content))
                ? auth.getSupportFragmentManager().findFragmentById(R.id.content) : null));
    }

    /**
     * Taps a social network's button and signs in on the network's page that AuthWebFragment loads: the page is
     * fetched from the stand-in and its first link goes to the WebView's client, as the WebView would send it.
     */
    static void signInWithSocialNetwork(ActivityController<MainActivity> main, String network, String name) throws Exception {
        ActivityController<AuthActivity> auth = openSignIn(main);
        ClassicDriver.click(auth.get().findViewById(R.id.content), network);
        WebView web = (WebView) waitFor(auth.get(), AuthWebFragment.class).getView();
        String url = shadowOf(web).getLastLoadedUrl(), page;
        assertTrue(url, url.startsWith(ClassicDriver.serverUp().root()));
        // With the \A delimiter the Scanner returns the whole stream as one token;
        // try-with-resources closes the stream.
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            page = scanner.next();
        }
        // Group 1 is the first href value between its quotes; a page with no link fails the assert
        // with the page as its message.
        Matcher link = Pattern.compile("href=\"([^\"]*)\"").matcher(page);
        assertTrue(page, link.find());
        // In the page the link's ampersands are written as &amp;, so they are turned back into &
        // before the URL goes to the client, standing in for the WebView's own navigation.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1).replace("&amp;", "&"));
        backToMain(main, auth);
        // The drawer title is re-read until it shows the given name, because the user is loaded
        // after MainActivity resumes.
        final TextView title = (TextView) main.get().findViewById(R.id.drawer_user_title);
        ClassicDriver.runUntil(() -> name.equals(title.getText().toString()));
    }

    @Test
    public void signsInWithLoginAndPasswordAndTheDrawerShowsTheUser() throws Exception {
        signIn(main, "fan@mail.example", "goal2024");
        ClassicDriver.runUntil(() -> "иван болельщиков".equals(((android.widget.TextView) main.get().findViewById(R.id.drawer_user_title)).getText().toString()));
    }

    @Test
    public void anAccountWithoutOneOfThisServiceCreatesItAndIsSignedIn() throws Exception {
        ActivityController<AuthActivity> auth = openSignIn(main);
        // This login belongs to a user with no account of this service yet, so the login leads to
        // the create screen rather than back to MainActivity.
        typeAndLogin(auth.get(), "oleg@mail.example", "offside9");
        View create = waitFor(auth.get(), AuthCreateFragment.class).getView();
        // The create screen shows the capitalised name "Олег Вратарёв", while the drawer check
        // below waits for "олег вратарёв" in lower case.
        assertEquals("Олег Вратарёв", ((TextView) create.findViewById(R.id.auth_display_name)).getText().toString());
        ((EditText) create.findViewById(R.id.login)).setText("oleg");
        ((EditText) create.findViewById(R.id.password)).setText("keeper1");
        create.findViewById(R.id.register_button).performClick();
        backToMain(main, auth);
        final TextView title = (TextView) main.get().findViewById(R.id.drawer_user_title);
        ClassicDriver.runUntil(() -> "олег вратарёв".equals(title.getText().toString()));
    }

    @Test
    public void signsInOnASocialNetworksPage() throws Exception {
        signInWithSocialNetwork(main, "vkontakte", "иван болельщиков");
    }

    @Test
    public void signsInOnTwittersPageWithItsToken() throws Exception {
        signInWithSocialNetwork(main, "twitter", "анна шайбина");
    }

    @Test
    public void anEmptyPasswordIsRefusedWithAMessage() throws Exception {
        ActivityController<AuthActivity> auth = openSignIn(main);
        // An empty password never leaves the screen: a toast appears and AuthActivity stays open.
        typeAndLogin(auth.get(), "fan@mail.example", "");
        ClassicDriver.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(auth.get().getString(R.string.rambler_id_input_error), ShadowToast.getTextOfLatestToast());
        assertFalse(auth.get().isFinishing());
    }

    @Test
    public void aWrongPasswordMarksThePasswordField() throws Exception {
        ActivityController<AuthActivity> auth = openSignIn(main);
        // "puck" is not this user's password ("hockey7" signs her in below), so the error goes
        // onto the password field's layout instead of a toast.
        final AuthLoginFragment login = typeAndLogin(auth.get(), "anna@mail.example", "puck");
        final TextInputLayout passwordLayout = (TextInputLayout) login.getView().findViewById(R.id.password_layout);
        ClassicDriver.runUntil(() -> passwordLayout.getError() != null);
        assertEquals(auth.get().getString(R.string.rambler_id_login_password_error), passwordLayout.getError().toString());
        assertFalse(auth.get().isFinishing());
    }

    @Test
    public void logsOutFromTheDrawer() throws Exception {
        signIn(main, "anna@mail.example", "hockey7");
        final android.widget.TextView title = (android.widget.TextView) main.get().findViewById(R.id.drawer_user_title);
        ClassicDriver.runUntil(() -> "анна шайбина".equals(title.getText().toString()));
        // Logout is the drawer's nav_close_section item; afterwards the header falls back to the
        // guest title and the item is hidden again.
        MainDriver.openSection(main.get(), R.id.nav_close_section);
        ClassicDriver.runUntil(() -> main.get().getString(R.string.user_guest).equals(title.getText().toString()));
        android.support.design.widget.NavigationView navigation = (android.support.design.widget.NavigationView) main.get().findViewById(R.id.navigation_view);
        assertFalse(navigation.getMenu().findItem(R.id.nav_close_section).isVisible());
    }
}
