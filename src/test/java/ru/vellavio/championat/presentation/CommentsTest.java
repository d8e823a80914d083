/*
 * Robolectric tests of an article's comment list: reading and unfolding replies, changing the
 * sort, posting while signed out and signed in, keeping a post queued when the server is down, and
 * rating. setUp brings the server up and starts MainActivity. openComments opens the article, taps
 * its comments button and waits until the list has items. row, replies and rating find a laid-out
 * row by its comment text and read its views. waitForTheSignedInList waits for the list to load
 * again after sign-in before a test posts or checks anything.
 */
package ru.vellavio.championat.presentation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.data.local.LocalUserDataRepository;
import ru.vellavio.championat.domain.model.comments.NewComment;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.presentation.views.comments.CommentsListFragment;
import ru.vellavio.championat.presentation.views.lenta.article.ArticleFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comments of an article, opened from the article, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * A new controller per test from setUp; the sign-in tests pass it to AuthTest.signIn.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ClassicDriver.serverUp();
        controller = MainDriver.start();
        main = controller.get();
    }

    /** Opens the article and its comments from its comments button. */
    private CommentsListFragment openComments(String articleId) throws Exception {
        // The article id is used for both id arguments of the ref.
        main.onShowLentaItemDetails(new LentaItemRef(articleId, articleId, LentaItemType.ARTICLE));
        MainDriver.waitFor(main, ArticleFragment.class).getView().findViewById(R.id.comments_button).performClick();
        final CommentsListFragment fragment = MainDriver.waitFor(main, CommentsListFragment.class);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.comments_list);
                // The adapter is null until the first load, so both checks are needed before the
                // helpers can find rows.
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        return fragment;
    }

    @Test
    public void readsTheCommentsOfAnArticleWithTheirReplies() throws Exception {
        CommentsListFragment fragment = openComments("1005");
        List<String> texts = ClassicDriver.visibleTexts(fragment.getView());
        assertTrue(texts.toString(), texts.contains("Отличный матч, давно так не играли!"));
        assertTrue(texts.toString(), texts.contains("Судья опять ошибся с пенальти."));
        // The folded state: the parent shows its reply count while the reply text itself is not
        // shown.
        assertTrue(texts.toString(), texts.contains("1 ответ"));
        assertTrue(texts.toString(), !texts.contains("Согласна, второй тайм особенно."));

        // Unfolding the first comment's replies brings its one reply into view.
        row(fragment, "Отличный матч, давно так не играли!").findViewById(R.id.fold_children).performClick();
        ClassicDriver.runUntil(() -> ClassicDriver.visibleTexts(fragment.getView()).contains("Согласна, второй тайм особенно."));

        shadowOf(main).clickMenuItem(1); // newest first: the reply stays under its parent, not under the comment above it
        // After the re-sort the reply is folded again, and its parent still counts exactly one
        // reply.
        ClassicDriver.runUntil(() -> !ClassicDriver.visibleTexts(fragment.getView()).contains("Согласна, второй тайм особенно."));
        assertEquals("1 ответ", replies(fragment, "Отличный матч, давно так не играли!"));
    }

    @Test
    public void postingSignedOutLeadsToSignIn() throws Exception {
        CommentsListFragment fragment = openComments("1005");
        // The send button stays invisible while signed out. Focusing the input is what leads to
        // sign-in.
        assertEquals(View.INVISIBLE, fragment.getView().findViewById(R.id.button_send_comment).getVisibility());
        fragment.getView().findViewById(R.id.comment_input_field).requestFocus();
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInPostsACommentThatShowsInTheList() throws Exception {
        final CommentsListFragment fragment = openComments("1005");
        // Signing in after the list is open makes the list load again for the new user;
        // waitForTheSignedInList waits for that load to finish.
        AuthTest.signIn(controller, "fan@mail.example", "goal2024");
        final View view = fragment.getView();
        waitForTheSignedInList(fragment);
        ((EditText) view.findViewById(R.id.comment_input_field)).setText("Вперёд, только вперёд!");
        view.findViewById(R.id.button_send_comment).performClick();
        // Both must hold: the row is shown, and the input was cleared, which happens only after
        // the post went through.
        ClassicDriver.runUntil(() -> row(fragment, "Вперёд, только вперёд!") != null
                && ((EditText) view.findViewById(R.id.comment_input_field)).getText().length() == 0);
        assertEquals("Иван Болельщиков", ((TextView) row(fragment, "Вперёд, только вперёд!").findViewById(R.id.comment_author_name)).getText().toString());
        // oldest first, as the list opens: a new thread goes to the end
        RecyclerView list = (RecyclerView) view.findViewById(R.id.comments_list);
        // In the default oldest-first order, a new top-level comment must sit at the last adapter
        // position.
        assertEquals(list.getAdapter().getItemCount() - 1, list.getChildAdapterPosition(row(fragment, "Вперёд, только вперёд!")));

        // Tapping reply on the first comment makes the next post a reply to it.
        row(fragment, "Отличный матч, давно так не играли!").findViewById(R.id.reply).performClick();
        ((EditText) view.findViewById(R.id.comment_input_field)).setText("И вратарь выручил");
        view.findViewById(R.id.button_send_comment).performClick();
        ClassicDriver.runUntil(() -> row(fragment, "И вратарь выручил") != null);
        // the reply just posted names its parent's author, and one's own comment can't be rated
        View reply = row(fragment, "И вратарь выручил");
        String date = ((TextView) reply.findViewById(R.id.comment_date)).getText().toString();
        assertTrue(date, date.startsWith("ответ Пётр Вратарёв"));
        assertEquals(View.GONE, reply.findViewById(R.id.rate_up_layout).getVisibility());
        // Opening the comments again loads them anew, so "2 ответа" shows that the reply is
        // counted after a fresh load and not only in the list on screen.
        assertEquals("2 ответа", replies(openComments("1005"), "Отличный матч, давно так не играли!"));
    }

    @Test
    public void aCommentThatCouldNotBePostedStaysQueued() throws Exception {
        final CommentsListFragment fragment = openComments("1005");
        AuthTest.signIn(controller, "anna@mail.example", "hockey7");
        waitForTheSignedInList(fragment);
        // The server goes down only after the signed-in list has loaded. The finally block brings
        // it back for the tests that follow.
        ClassicDriver.serverDown();
        try {
            ((EditText) fragment.getView().findViewById(R.id.comment_input_field)).setText("Без связи");
            fragment.getView().findViewById(R.id.button_send_comment).performClick();
            ClassicDriver.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(main.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
            // Reads the database named here and asks for the article's comments that have not been
            // sent, found through the ref's commentable form.
            List<NewComment> queued = new LocalUserDataRepository(main, "championat_db")
                    .getNotSendingComments(new LentaItemRef("1005", "1005", LentaItemType.ARTICLE).getCommentableRef());
            assertEquals(1, queued.size());
            assertEquals("Без связи", queued.get(0).getText());
            // The button is enabled again, so the queued text can be sent once more.
            assertTrue(fragment.getView().findViewById(R.id.button_send_comment).isEnabled());
        } finally {
            ClassicDriver.serverUp();
        }
    }

    @Test
    public void ratesAComment() throws Exception {
        final CommentsListFragment fragment = openComments("1005");
        // The rate tap is made while signed out. After sign-in, the selected arrow and the change
        // from -1 to 0 show the vote was applied, and reopening the list still shows 0.
        assertEquals("-1", rating(fragment));
        row(fragment, "Судья опять ошибся с пенальти.").findViewById(R.id.rate_up_layout).performClick();
        AuthTest.signIn(controller, "anna@mail.example", "hockey7");
        waitForTheSignedInList(fragment);
        ClassicDriver.runUntil(() -> row(fragment, "Судья опять ошибся с пенальти.").findViewById(R.id.rate_up).isSelected());
        assertEquals("0", rating(fragment));
        assertEquals("0", rating(openComments("1005")));
    }

    /** The shown rating of the comment that the rating test rates. */
    private static String rating(CommentsListFragment fragment) {
        return ((TextView) row(fragment, "Судья опять ошибся с пенальти.").findViewById(R.id.comment_rate)).getText().toString();
    }

    /** The fold control's text of the comment with this text ("1 ответ" while its replies are folded). */
    private static String replies(CommentsListFragment fragment, String text) {
        return ((TextView) row(fragment, text).findViewById(R.id.fold_children)).getText().toString();
    }

    /** Waits until the comments come again for the user now signed in (the list is loaded anew for a new user). */
    private void waitForTheSignedInList(final CommentsListFragment fragment) throws Exception {
        // A visible send button means the user is signed in. A gone progress view means the reload
        // has finished.
        ClassicDriver.runUntil(() -> fragment.getView().findViewById(R.id.button_send_comment).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    /** The shown row of the comment with this text, or null. */
    private static View row(CommentsListFragment fragment, String text) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.comments_list);
        // Only rows that are currently laid out are searched, so a comment that is scrolled out of
        // view gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text.equals(((TextView) child.findViewById(R.id.comment_text)).getText().toString())) {
                return child;
            }
        }
        return null;
    }
}
