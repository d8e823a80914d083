/*
 * Builds the data and domain repositories by hand through the Dagger-generated factory classes,
 * passing each dependency in through the p helper, and runs them against a StubServer.
 * buildDataGraph runs before every test and gives it a fresh server, fresh repositories and a
 * CacheTime whose clock is shifted by daysLater; stopServer runs after each test. The tests fetch
 * articles and resolve their media embeds, post a comment with a session that has already expired,
 * and read a bookmarked gallery back after the clock has moved forward and the server is gone.
 */
package ru.vellavio.championat.data;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import retrofit.RestAdapter;
import ru.rambler.id.protocol.RequestGenerator;
import ru.rambler.id.protocol.ResponseParser;
import ru.rambler.id.protocol.response.AuthResponse;
import ru.vellavio.championat.data.auth.net.NetworkCall;
import ru.vellavio.championat.data.championat.ChampionatDataStore;
import ru.vellavio.championat.data.championat.MapperFactory;
import ru.vellavio.championat.data.championat.RequestFactory;
import ru.vellavio.championat.data.championat.cache.BookmarkDB;
import ru.vellavio.championat.data.championat.cache.CacheTime;
import ru.vellavio.championat.data.championat.cache.ChampionatCacheDB;
import ru.vellavio.championat.data.common.exception.ApiErrorHandler;
import ru.vellavio.championat.data.di.DataModule;
import ru.vellavio.championat.data.di.DataModule_CacheWriterFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiChampionatInterfaceFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiCommentsInterfaceFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiEmbedTweetProviderFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiErrorHandlerFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiOembedInstagramProviderFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiOembedYouTubeProviderFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideBookmarkDBFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideBookmarkRepositoryFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideChampionatCacheDBFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideChampionatDataStoreOfflineFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideChampionatDataStoreOnlineFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideCommentsDataStoreOnlineFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideCommentsMapperFactoryFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideLocalRepositoryFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideMapperFactoryFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideNetworkCallFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideRequestFactoryFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideRetrofitLogLevelFactory;
import ru.vellavio.championat.data.oembed.ApiOembed;
import ru.vellavio.championat.data.oembed.ApiOembedProvider;
import ru.vellavio.championat.domain.di.DomainModule;
import ru.vellavio.championat.domain.di.DomainModule_GetChampionatRepositoryFactory;
import ru.vellavio.championat.domain.di.DomainModule_GetCommentsRepositoryFactory;
import ru.vellavio.championat.domain.di.DomainModule_ProvideRamblerIdRepositoryFactory;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.model.bookmark.BookmarkFactory;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.comments.NewComment;
import ru.vellavio.championat.domain.model.lenta.Article;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.domain.model.lenta.PhotoArticle;
import ru.vellavio.championat.domain.model.lenta.body.ArticleBody;
import ru.vellavio.championat.domain.model.lenta.body.ChampionatVideoBody;
import ru.vellavio.championat.domain.model.lenta.body.Embed;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.model.lenta.body.PhotoBody;
import ru.vellavio.championat.domain.model.lenta.body.QuoteBody;
import ru.vellavio.championat.domain.model.lenta.body.TextBody;
import ru.vellavio.championat.domain.model.lenta.body.TweetEmbed;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The main program's data layer as DaggerAppComponent builds it from DataModule and DomainModule,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDataLayerTest {

    private StubServer server;
    private ChampionatRepository championat;
    private CommentsRepository comments;
    private LocalRepository local;
    private NetworkCall networkCall;
    private BookmarkRepository bookmarks;
    /**
     * Days added to the cache clock; JUnit makes a new instance per test, so it starts at 0 each
     * time, and a test raises it to age cached entries without waiting, e.g. 6 adds 6 × 86,400,000
     * = 518,400,000 ms.
     */
    private int daysLater;

    @Before
    public void buildDataGraph() throws Exception {
        // The server is started and its system properties are set before any factory below runs,
        // so every object in the graph is created after those properties are in place.
        server = StubServer.start();
        server.setSystemProperties();
        Context context = RuntimeEnvironment.getApplication();
        DataModule data = new DataModule();
        DomainModule domain = new DomainModule();
        // The override reads daysLater on each call rather than capturing it once, so changing the
        // field mid-test moves the clock for the cache DB, bookmark DB, offline store and
        // repository, which all get this one instance.
        CacheTime cacheTime = new CacheTime() {
            @Override
            public long getCurrentTimestamp() {
                return super.getCurrentTimestamp() + TimeUnit.DAYS.toMillis(daysLater);
            }
        };
        // Each create(...).get() pair builds a single instance; this log level is then shared by
        // every API provider built below.
        RestAdapter.LogLevel logLevel = DataModule_ProvideRetrofitLogLevelFactory.create(data).get();
        ChampionatCacheDB cacheDB = DataModule_ProvideChampionatCacheDBFactory.create(data, p(context), p(cacheTime)).get();
        ApiErrorHandler errorHandler = DataModule_ProvideApiErrorHandlerFactory.create(data).get();
        // The three providers are registered under the keys "youtube", "instagram" and "tweet" and
        // wrapped together in one ApiOembed for the online store.
        Map<String, ApiOembedProvider> providers = new HashMap<>();
        providers.put("youtube", DataModule_ProvideApiOembedYouTubeProviderFactory.create(data, p(logLevel)).get());
        providers.put("instagram", DataModule_ProvideApiOembedInstagramProviderFactory.create(data, p(logLevel)).get());
        providers.put("tweet", DataModule_ProvideApiEmbedTweetProviderFactory.create(data).get());
        // The API interface factory is passed in itself, not a built instance, and the cache
        // writer wraps the same cacheDB that the offline store reads, so both stores share one
        // cache.
        ChampionatDataStore online = DataModule_ProvideChampionatDataStoreOnlineFactory.create(data,
                DataModule_ProvideApiChampionatInterfaceFactory.create(data, p(logLevel)), p(new ApiOembed(providers)),
                p(errorHandler), DataModule_CacheWriterFactory.create(data, p(cacheDB))).get();
        BookmarkDB bookmarkDB = DataModule_ProvideBookmarkDBFactory.create(data, p(context), p(cacheTime)).get();
        ChampionatDataStore offline = DataModule_ProvideChampionatDataStoreOfflineFactory.create(data, p(cacheDB),
                p(bookmarkDB), p(cacheTime)).get();
        MapperFactory mappers = DataModule_ProvideMapperFactoryFactory.create(data).get();
        bookmarks = DataModule_ProvideBookmarkRepositoryFactory.create(data, p(bookmarkDB), p(mappers)).get();
        RequestFactory requests = DataModule_ProvideRequestFactoryFactory.create(data).get();
        // The repository is given both stores, offline before online, together with the shifted
        // clock.
        championat = DomainModule_GetChampionatRepositoryFactory.create(domain, p(offline), p(online), p(mappers),
                p(requests), p(cacheTime)).get();
        networkCall = DataModule_ProvideNetworkCallFactory.create(data).get();
        // This repository wraps the same networkCall that the comment test uses directly to log
        // in.
        RamblerIdRepository ramblerId = DomainModule_ProvideRamblerIdRepositoryFactory.create(domain, p(networkCall)).get();
        local = DataModule_ProvideLocalRepositoryFactory.create(data, p(context)).get();
        // The comments API interface is built from the session repository and local, so it is
        // wired to the user that local holds as current.
        comments = DomainModule_GetCommentsRepositoryFactory.create(domain,
                DataModule_ProvideCommentsDataStoreOnlineFactory.create(data,
                        DataModule_ProvideApiCommentsInterfaceFactory.create(data, p(ramblerId), p(local), p(logLevel)),
                        p(errorHandler)),
                DataModule_ProvideCommentsMapperFactoryFactory.create(data)).get();
    }

    /**
     * The gallery test stops the server itself, so in that test stop is called a second time here.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void contentBlocksMapToBodiesAndMediaGetTheirEmbeds() {
        // Bodies are keyed by getType, so a later article's body of the same type replaces an
        // earlier one and only the last body of each type is kept.
        Map<Integer, ArticleBody> bodies = new HashMap<>();
        for (String id : new String[]{"1001", "1002", "1003", "1005"}) {
            // Only "1002" is requested as NEWS and the other ids as ARTICLE; every ref passes an
            // empty string as its first argument.
            LentaItemType type = id.equals("1002") ? LentaItemType.NEWS : LentaItemType.ARTICLE;
            Article article = championat.getArticle(new LentaItemRef("", id, type)).toBlocking().single();
            for (ArticleBody body : article.getBody()) {
                bodies.put(body.getType(), body);
            }
        }
        // Checks the body class that the mapper produced for each of the type keys 1, 2, 18 and 8.
        assertTrue(bodies.get(1) instanceof TextBody);
        assertTrue(bodies.get(2) instanceof QuoteBody);
        assertTrue(bodies.get(18) instanceof PhotoBody);
        assertTrue(bodies.get(8) instanceof ChampionatVideoBody);
        // The cast fails the test if the body stored under one of these keys is not a MediaBody;
        // each embed must come back with a URL.
        for (int media : new int[]{3, 5, 8, 10}) {
            Embed embed = championat.getEmbed((MediaBody) bodies.get(media)).toBlocking().single();
            assertNotNull(embed.getUrl());
        }
        assertEquals("yt001", ((MediaBody) bodies.get(10)).getId());
        // The body under key 3 is resolved a second time and must be a TweetEmbed whose tweet id
        // is 7001.
        Embed tweet = championat.getEmbed((MediaBody) bodies.get(3)).toBlocking().single();
        assertEquals(7001L, ((TweetEmbed) tweet).getTweet().id);
        // The embed for the body under key 5 must carry a non-empty title.
        assertFalse(championat.getEmbed((MediaBody) bodies.get(5)).toBlocking().single().getTitle().isEmpty());
    }

    @Test
    public void postingWithAnExpiredSessionProlongsItAndRetries() throws Exception {
        // A session that expired at once ("expire" 0 seconds).
        String sessionId = ResponseParser.parse(networkCall.call(
                RequestGenerator.loginWithPassword("fan@mail.example", "goal2024", 0, null, null)), AuthResponse.class).sessionId;
        // The expired session becomes the current user in local, the same instance the comments
        // API interface was built with.
        local.setCurrentUser(new User(sessionId, "fan@mail.example"));
        CommentableRef ref = CommentableRef.from(new LentaItemRef("", "1001", LentaItemType.ARTICLE));

        // Only the final comment's text and author id are asserted; the renewal of the session and
        // the second attempt happen inside the repository chain.
        Comment posted = comments.postLentaComment(new NewComment(ref, "Great match", null)).toBlocking().single();
        assertEquals("Great match", posted.getText());
        assertEquals("fan@mail.example", posted.getAuthor().getId());
    }

    @Test
    public void aBookmarkedGalleryStaysCachedPastItsTime() {
        // Gallery 2001 is requested as a PHOTO ref, and the same ref is reused for the second
        // read.
        LentaItemRef ref = new LentaItemRef("", "2001", LentaItemType.PHOTO);
        // The first read is made while the server is running; the online store writes its result
        // through the cache writer.
        PhotoArticle gallery = championat.getPhoto(ref).toBlocking().single();
        // The bookmark goes into bookmarkDB; single() blocks until the add completes, so it is
        // stored before the clock moves.
        bookmarks.addBookmark(BookmarkFactory.getInstance().createLentaBookmark(gallery)).toBlocking().single();
        // Moves the shared clock six days ahead for every component that holds cacheTime.
        daysLater = 6;
        // With the server stopped, the second getPhoto cannot be answered over the network, so the
        // three photos it must return have to come from stored data.
        server.stop();
        assertEquals(3, championat.getPhoto(ref).toBlocking().single().getPhotos().size());
    }

    /**
     * Wraps an already built value in a Provider that returns that same instance from every get(),
     * so factories given p(cacheTime) or p(cacheDB) share one object instead of each building
     * their own.
     */
    private static <T> Provider<T> p(final T value) {
        return new Provider<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }
}
