/*
 * Checks the prefetch path twice. The first test lists the stream through RequestBuilder to learn
 * which feed items exist, confirms the database lacks them, closes the database, runs the
 * CompleteService intent that closing queued, and waits until the service stops itself before
 * reading the stored article, gallery and videos. The second test switches prefetch off through
 * PrefHelper and expects no service to be queued.
 */
package ru.vellavio.championat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.control.PrefHelper;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.vo.ArticleVO;
import ru.vellavio.championat.data.vo.LentaVO;

/**
 * Job: offline reading. Closing the database starts CompleteService, which fetches the full text, gallery or videos
 * of the feed items not stored yet, unless prefetch is switched off in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteServiceTest {

    @Test
    public void closingTheDatabaseFetchesTheBodiesOfIncompleteFeedItems() throws Exception {
        ClassicDriver.serverUp();
        final Application app = RuntimeEnvironment.getApplication();
        LentaVO item = null;
        String gallery = null, video = null;
        // The loop keeps the first item that is neither photo nor video, and the last photo id and
        // last video id seen.
        for (LentaVO l : new RequestBuilder().url(RequestBuilder.Url.STREAM).build().getLenta(app, false, null)) {
            if (item == null && !l.isPhoto && !l.isVideo) {
                item = l;
            }
            gallery = l.isPhoto ? l.id : gallery;
            video = l.isVideo ? l.id : video;
        }
        final String id = item.id;
        // Both must be absent beforehand, so finding them afterwards shows the service stored
        // them.
        assertNull(DBHelper.getInstance(app).getArticle(id));
        assertNull(DBHelper.getInstance(app).getVideos(video));

        DBHelper.getInstance(app).closeDB();
        // getNextStartedService gives the intent closeDB queued; the service is not run by this
        // alone.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CompleteService.class.getName(), start.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1, as a first start.
        final CompleteService service = Robolectric.buildService(CompleteService.class, start).create().startCommand(0, 1).get();
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The service counts as done once it calls stopSelf; runUntil fails after 30 s
                // otherwise.
                return shadowOf(service).isStoppedBySelf();
            }
        });
        ArticleVO article = DBHelper.getInstance(app).getArticle(id);
        assertEquals(id, article.id);
        assertTrue(article.body.size() > 0);
        assertEquals(gallery, DBHelper.getInstance(app).getPhotos(gallery).id);
        assertEquals(video, DBHelper.getInstance(app).getVideos(video).id);
    }

    @Test
    public void withPrefetchSwitchedOffClosingTheDatabaseStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // The preference is set before closing, since closeDB decides then whether to queue the
        // service.
        PrefHelper.setAutoLoad(app, false);
        DBHelper.getInstance(app).closeDB();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
