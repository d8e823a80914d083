/*
 * Drives the article screen in Robolectric with native graphics, so the TextView layouts used to
 * place the link tap come from real measurement. Tests open an article from the feed or directly
 * through onShowLentaItemDetails. waitForTexts reads it by scrolling to each row and laying the
 * list out, collecting every shown text. touchLink turns the middle of a link into view
 * coordinates through the TextView's Layout and sends a down and an up touch. The test then polls
 * until a different ArticleFragment is current.
 */
package ru.vellavio.championat.presentation.views.lenta.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.views.lenta.LentaFeedFragment;
import ru.vellavio.championat.presentation.views.lenta.LentaFragment;

/**
 * Jobs: open an article and read its blocks; follow a link in its text to another item of the site;
 * an item that the server does not know shows the error layout, whose button loads it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleTest {

    @Test
    public void openArticleFromTheFeedShowsItsBlocks() throws Exception {
        ClassicDriver.serverUp();
        MainActivity main = MainDriver.start().get();
        LentaFeedFragment feed = MainDriver.waitForFeed(MainDriver.waitFor(main, LentaFragment.class));
        // find fails the test if the headline is missing; the loop then climbs to the first
        // ancestor with a click listener, the feed row.
        View title = find(feed.getView(), "Спартак обыграл Зенит в центральном матче тура");
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        title.performClick();
        ArticleFragment article = MainDriver.waitFor(main, ArticleFragment.class);
        // Waits until the block reading "Момент матча" has been seen; the returned set also holds
        // every text met on the way, which the asserts search.
        Set<String> texts = waitForTexts(article, "Момент матча");
        assertTrue(texts.contains("Вчерашний матч собрал полный стадион. РПЛ продолжает удивлять."));
        assertTrue(texts.contains("Мы долго готовились к этой игре и заслужили победу."));
    }

    @Test
    public void linkInTextOpensTheItemItNames() throws Exception {
        ArticleFragment article = open("1001", LentaItemType.ARTICLE);
        waitForTexts(article, "Момент матча");
        // The activity is captured so the poll can compare MainDriver.current with the article
        // already open.
        final MainActivity main = (MainActivity) article.getActivity();
        touchLink(findText(article, "ЦСКА и Локомотив"));
        ArticleFragment news = ClassicDriver.runUntil(new Callable<ArticleFragment>() {
            @Override
            public ArticleFragment call() {
                // The poll ends only when the current fragment is an ArticleFragment other than
                // the first one, the one that the link opened.
                return MainDriver.current(main) instanceof ArticleFragment && MainDriver.current(main) != article
                        ? (ArticleFragment) MainDriver.current(main) : null;
            }
        });
        // The news item shows its text and, through oEmbed, its tweet.
        Set<String> texts = waitForTexts(news, "Состав на сегодняшний матч объявлен!");
        assertTrue(texts.contains("Главный тренер ЦСКА рассказал о составе на игру."));
    }

    @Test
    public void unknownItemShowsErrorWithRetry() throws Exception {
        // Item 9999 is unknown to the server, so loading it fails.
        final ArticleFragment article = open("9999", LentaItemType.NEWS);
        final LayoutWithInformation error = (LayoutWithInformation) article.getView().findViewById(R.id.layoutWithInformation);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return error.isShown();
            }
        });
        assertEquals(View.VISIBLE, error.button.getVisibility());
        // The error layout is hidden first, so the next wait can pass only if the retry shows it
        // again.
        error.hide();
        assertTrue(error.button.performClick());
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return error.isShown();
            }
        });
        // After the failed retry, the list still has no rows.
        assertEquals(0, ((RecyclerView) article.getView().findViewById(R.id.articles_list)).getAdapter().getItemCount());
    }

    private static ArticleFragment open(String id, LentaItemType type) throws Exception {
        ClassicDriver.serverUp();
        MainActivity main = MainDriver.start().get();
        main.onShowLentaItemDetails(new LentaItemRef("", id, type));
        return MainDriver.waitFor(main, ArticleFragment.class);
    }

    /** Scrolls through the article until one of its rows reads the text; returns every text seen. */
    private static Set<String> waitForTexts(final ArticleFragment article, final String text) throws Exception {
        final RecyclerView list = (RecyclerView) article.getView().findViewById(R.id.articles_list);
        final Set<String> texts = new HashSet<>();
        return ClassicDriver.runUntil(new Callable<Set<String>>() {
            @Override
            public Set<String> call() {
                // Each index is scrolled to and the list is measured and laid out at 480x800, so
                // rows come into view and their texts are collected. The set lives outside the
                // poll, so texts seen in earlier passes still count.
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    list.scrollToPosition(i);
                    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 480, 800);
                    texts.addAll(ClassicDriver.visibleTexts(list));
                }
                // Null keeps the poll going; once the text has been seen, the whole set is
                // returned.
                return texts.contains(text) ? texts : null;
            }
        });
    }

    /**
     * Unlike findView, which returns null, this fails the test with the missing text named in the
     * message.
     */
    private static TextView find(View view, String text) {
        TextView found = findView(view, text);
        if (found == null) {
            throw new AssertionError("no " + text);
        }
        return found;
    }

    private static TextView findView(View view, String text) {
        // Texts are trimmed before the exact comparison, and hidden views are searched too.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findView(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findText(ArticleFragment article, String linkText) {
        RecyclerView list = (RecyclerView) article.getView().findViewById(R.id.articles_list);
        // Scrolls row by row and checks only the list's direct children, so a match must be a row
        // that is itself a TextView and contains the link text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Only layout is called here; waitForTexts has already measured the list at this size.
            list.layout(0, 0, 480, 800);
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                if (row instanceof TextView && ((TextView) row).getText().toString().contains(linkText)) {
                    return (TextView) row;
                }
            }
        }
        throw new AssertionError("no text with " + linkText);
    }

    /** Taps the middle of the text's link as a finger does. */
    private static void touchLink(TextView text) {
        Spanned spanned = (Spanned) text.getText();
        // Only the first URLSpan is tapped; the text must hold at least one.
        URLSpan link = spanned.getSpans(0, spanned.length(), URLSpan.class)[0];
        // Takes the span's middle character; for example, a link over characters 10 to 26 gives
        // offset 18, so the tap lands inside the link and not on its edge.
        int offset = (spanned.getSpanStart(link) + spanned.getSpanEnd(link)) / 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        // Layout coordinates start inside the padding, so the total padding is added to get view
        // coordinates.
        float x = layout.getPrimaryHorizontal(offset) + text.getTotalPaddingLeft();
        // Uses the vertical middle of the line that holds the offset.
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap on the link.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
