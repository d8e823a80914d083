/*
 * Robolectric tests of photo viewing. One test opens a gallery from the read-more item of an
 * article reached from the feed, swipes through its photos and shares one. The other starts
 * PhotoPagerActivity directly with one photo and follows its comment button to sign-in. swipeLeft
 * builds a drag from raw MotionEvents dispatched to the pager. waitForPhoto waits on the
 * description text, which is how both tests tell which photo is shown.
 */
package ru.vellavio.championat.presentation.views.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.ExternalImage;
import ru.vellavio.championat.domain.model.lenta.Photo;
import ru.vellavio.championat.presentation.AuthActivity;
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;
import ru.vellavio.championat.presentation.controls.infinitypager.InfiniteViewPager;
import ru.vellavio.championat.presentation.views.comments.CommentsListFragment;
import ru.vellavio.championat.presentation.views.lenta.LentaFragment;
import ru.vellavio.championat.presentation.views.lenta.article.ArticleFragment;

/**
 * Job: open a photo gallery (the read-more item of an article opened from the feed) and swipe to its next photo, and
 * from the last one round to the first.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * The read-more item's title in the article, also passed to PhotoPagerActivity.newIntent as
     * the gallery title.
     */
    private static final String GALLERY = "Спартак — Зенит: фотогалерея";

    @Test
    public void swipeToNextPhoto() throws Exception {
        ClassicDriver.serverUp();
        MainActivity main = MainDriver.start().get();
        // The article is opened by clicking its feed row once the feed has loaded.
        ClassicDriver.click(MainDriver.waitForFeed(MainDriver.waitFor(main, LentaFragment.class)).getView(),
                "Спартак обыграл Зенит в центральном матче тура");
        final RecyclerView article = (RecyclerView) MainDriver.waitFor(main, ArticleFragment.class).getView().findViewById(R.id.articles_list);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list only lays out rows near the visible area, so it is scrolled to the end
                // on every poll until the read-more item is laid out and its text can be found.
                article.scrollToPosition(article.getAdapter().getItemCount() - 1);
                ArrayList<View> found = new ArrayList<>();
                article.findViewsWithText(found, GALLERY, View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty();
            }
        });
        ClassicDriver.click(article, GALLERY);
        GalleryFragment gallery = MainDriver.waitFor(main, GalleryFragment.class);
        View view = gallery.getView();
        waitForPhoto(view, "Выход команд");
        // The source text shows the credit with the "Фото: " prefix.
        assertEquals("Фото: Пресс-служба", ((TextView) view.findViewById(R.id.photo_source_txt)).getText().toString());
        InfiniteViewPager pager = (InfiniteViewPager) view.findViewById(R.id.pager);
        // The first swipe goes from the first photo to the second.
        swipeLeft(pager);
        waitForPhoto(view, "Гол Соколова");
        swipeLeft(pager);
        swipeLeft(pager);
        // Two more swipes land on the first photo again, so with three photos the last swipe wraps
        // from the last photo round to the first.
        waitForPhoto(view, "Выход команд");
        // sharing the photo shown after the round trip offers it in a chooser
        GalleryFragment.shareCurrentPhoto(gallery);
        // Polls until an activity start is recorded and returns its intent.
        Intent chooser = ClassicDriver.runUntil(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    /**
     * Job: the photo pager started as MainRouter.onShowPhotoPagerActivity starts it; its comment button opens the
     * photo's comments on its back stack, and a guest who taps the input is sent to sign-in.
     */
    @Test
    public void thePhotoPagerOpensThePhotoCommentsAndSignIn() throws Exception {
        ClassicDriver.serverUp();
        // A one-photo list, opened at index 0 with the gallery title and the source.
        ArrayList<Photo> photos = new ArrayList<>(Collections.singletonList(new Photo("p1", "Выход команд", new ExternalImage("i/2024/gallery-1.jpg"))));
        final PhotoPagerActivity pager = Robolectric.buildActivity(PhotoPagerActivity.class,
                PhotoPagerActivity.newIntent(RuntimeEnvironment.getApplication(), photos, 0, GALLERY, "Пресс-служба")).setup().get();
        waitForPhoto(pager.getWindow().getDecorView(), "Выход команд");
        pager.findViewById(R.id.comment_btn).performClick();
        // Waits until the content frame holds a CommentsListFragment and its input view is shown,
        // then returns the input field.
        final View input = ClassicDriver.runUntil(() -> pager.getSupportFragmentManager().findFragmentById(R.id.content) instanceof CommentsListFragment
                && pager.findViewById(R.id.comment_input_view).isShown() ? pager.findViewById(R.id.comment_input_field) : null);
        // As a guest, focusing the input starts AuthActivity.
        input.requestFocus();
        assertEquals(AuthActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
    }

    /** Drags a finger from the right of the pager to its left, as a swipe to the next page does. */
    private static void swipeLeft(View pager) {
        long time = SystemClock.uptimeMillis();
        // The drag stays on the vertical middle, so it is purely horizontal.
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.9f, y, 0));
        // Eight moves 10 ms apart take the finger from 0.9 of the width down to 0.1 in steps of a
        // tenth. The up comes at 90 ms at 0.1.
        for (int step = 1; step <= 8; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, pager.getWidth() * (0.9f - step * 0.1f), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 90, MotionEvent.ACTION_UP, pager.getWidth() * 0.1f, y, 0));
    }

    private static void waitForPhoto(View view, final String title) throws Exception {
        final TextView description = (TextView) view.findViewById(R.id.photo_description_txt);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An exact match, so the wait ends only when that photo's description is shown.
                return title.equals(description.getText().toString());
            }
        });
    }
}
