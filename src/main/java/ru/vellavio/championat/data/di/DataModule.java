/*
 * Declares the Dagger bindings for the data layer: local databases and repositories, Retrofit
 * clients for the championat API, the comments API and oEmbed sources, and two ChampionatDataStore
 * bindings told apart by @Named. Most bindings are @AppScope, so one instance is shared per
 * component; the three oEmbed providers are unscoped and go into a map keyed by OembedProviderKey.
 * A single log-level binding feeds every RestAdapter. The cache database is bound both as itself
 * and as ChampionatCacheWriter, so the online store's writer and the offline store get the same
 * instance.
 */
package ru.vellavio.championat.data.di;

import android.content.Context;
import android.util.Base64;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

import ru.vellavio.championat.data.auth.net.LoggedOkNetworkCall;
import ru.vellavio.championat.data.auth.net.NetworkCall;
import ru.vellavio.championat.data.championat.ChampionatDataStore;
import ru.vellavio.championat.data.championat.MapperFactory;
import ru.vellavio.championat.data.championat.RequestFactory;
import ru.vellavio.championat.data.championat.cache.BookmarkDB;
import ru.vellavio.championat.data.championat.cache.CacheTime;
import ru.vellavio.championat.data.championat.cache.ChampionatCacheDB;
import ru.vellavio.championat.data.championat.cache.ChampionatDataStoreOffline;
import ru.vellavio.championat.data.championat.dto.DtoMapperFactory;
import ru.vellavio.championat.data.championat.dto.MatchProtocolDto;
import ru.vellavio.championat.data.championat.dto.mapper.ArticleContentAdapterFactory;
import ru.vellavio.championat.data.championat.dto.mapper.EmbedAdapterFactory;
import ru.vellavio.championat.data.championat.dto.request.RequestDataFactory;
import ru.vellavio.championat.data.championat.net.ApiChampionatInterface;
import ru.vellavio.championat.data.championat.net.ChampionatCacheWriter;
import ru.vellavio.championat.data.championat.net.ChampionatDataStoreOnline;
import ru.vellavio.championat.data.comments.CommentsDataStore;
import ru.vellavio.championat.data.comments.CommentsMapperFactory;
import ru.vellavio.championat.data.comments.dto.mappers.ChampionatCommentsMapperFactory;
import ru.vellavio.championat.data.comments.net.ApiCommentsInterface;
import ru.vellavio.championat.data.comments.net.AuthSessionProlongationCommentsApiWrapper;
import ru.vellavio.championat.data.comments.net.CommentsDataStoreOnline;
import ru.vellavio.championat.data.common.exception.ApiErrorHandler;
import ru.vellavio.championat.data.local.LocalBookmarkRepository;
import ru.vellavio.championat.data.local.LocalUserDataRepository;
import ru.vellavio.championat.data.oembed.ApiOembed;
import ru.vellavio.championat.data.oembed.ApiOembedProvider;
import ru.vellavio.championat.data.oembed.ApiTweetEmbedProvider;
import ru.vellavio.championat.data.oembed.OembedProviderKey;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;
import ru.vellavio.championat.presentation.di.AppScope;

@Module
public class DataModule {

    /**
     * Default endpoints; each applies only when its system property (api.championat.root,
     * api.comments.root, oembed.youtube.root, oembed.instagram.root) is unset, so tests or builds
     * can redirect a client without editing code.
     */
    private static final String API_CHAMPIONAT_ROOT = "http://api.sportsfeed.example/v3";
    private static final String API_COMMENTS_ROOT = "http://comments.sportsfeed.example/api/v2/json";
    private static final String API_YOUTUBE_OEMBED = "https://www.youtube.com/oembed";
    private static final String API_INSTAGRAM_OEMBED = "http://api.instagram.com/oembed";
    /**
     * Three distinct names, so user data, cache and bookmarks never share one database name.
     */
    private static final String DB_LOCAL_REPOSITORY_NAME = "championat_db";
    private static final String DB_CACHE_NAME = "championat_cache_db";
    private static final String DB_BOOKMARK_NAME = "championat_bookmark_db";

    //Basic auth credentials for api
    private static final String API_LOG = "Android";
    /**
     * Joined with API_LOG as "login:password" and Base64-encoded into the Basic Authorization
     * header on each championat request below.
     */
    private static final String API_PAS = "API_PASSWORD";

    @Provides
    @AppScope
    LocalRepository provideLocalRepository(Context context) {
        return new LocalUserDataRepository(context, DB_LOCAL_REPOSITORY_NAME);
    }

    @Provides
    @AppScope
    BookmarkRepository provideBookmarkRepository(BookmarkDB db, MapperFactory factory) {
        return new LocalBookmarkRepository(db, factory);
    }

    @Provides
    @AppScope
    ChampionatCacheDB provideChampionatCacheDB(Context context, CacheTime ct) {
        // The cache and bookmark databases both take the same CacheTime binding, which the offline
        // store also receives.
        return new ChampionatCacheDB(context, DB_CACHE_NAME, ct);
    }

    @Provides
    @AppScope
    ChampionatCacheWriter cacheWriter(ChampionatCacheDB db) {
        // Returns the scoped database itself rather than a new object, so anything written through
        // ChampionatCacheWriter lands in the instance the offline store is built with.
        return db;
    }


    @Provides
    @AppScope
    BookmarkDB provideBookmarkDB(Context context, CacheTime ct) {
        return new BookmarkDB(context, DB_BOOKMARK_NAME, ct);
    }

    @Provides
    @AppScope
    ApiErrorHandler provideApiErrorHandler() {
        return new ApiErrorHandler();
    }

    @Provides
    @AppScope
    ApiChampionatInterface provideApiChampionatInterface(RestAdapter.LogLevel logLevel) {
        // Only this client's Gson knows the custom MatchProtocolDto deserializer and the article
        // content adapters; the comments client uses Retrofit's default converter instead.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(MatchProtocolDto.class, new MatchProtocolDto.MatchDtoDeserilizer())
                .registerTypeAdapterFactory(new ArticleContentAdapterFactory())
                .create();
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("api.championat.root", API_CHAMPIONAT_ROOT))
                .setLogLevel(logLevel)
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(final RequestFacade request) {
                        // Runs for every request. NO_WRAP keeps the encoded value on one line,
                        // because a line break inside a header value would corrupt the request.
                        // For example, "user:pw" encodes to "dXNlcjpwdw==", giving "Basic
                        // dXNlcjpwdw==".
                        String baseAuth = String.format(Locale.US, "%s:%s", API_LOG, API_PAS);
                        String authHeader = String.format(Locale.US, "%s %s", "Basic",
                                Base64.encodeToString(baseAuth.getBytes(), Base64.NO_WRAP));
                        request.addHeader("Accept", "application/json");
                        request.addHeader("Authorization", authHeader);
                    }
                })
                .build()
                .create(ApiChampionatInterface.class);
    }

    @Provides
    @AppScope
    ApiCommentsInterface provideApiCommentsInterface(RamblerIdRepository rIdRepository,
                                                     LocalRepository lRepository,
                                                     RestAdapter.LogLevel logLevel) {
        RestAdapter apiAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("api.comments.root", API_COMMENTS_ROOT))
                .setLogLevel(logLevel)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // The session id is read at request time, not when the client is built, so
                        // a session saved later is still sent; a null or empty id sends the
                        // request with no Cookie header.
                        String rsid = lRepository.getSessionId();
                        if (!Strings.isNullOrEmpty(rsid))
                            request.addHeader("Cookie", "rsid=" + rsid);
                    }
                })
                .build();
        ApiCommentsInterface apiCommentsInterface = apiAdapter.create(ApiCommentsInterface.class);
        // Callers receive the wrapper, not the raw Retrofit client; the wrapper also gets both
        // repositories.
        return new AuthSessionProlongationCommentsApiWrapper(apiCommentsInterface, rIdRepository, lRepository);
    }


    /**
     * MAP contributes this client to a Map<String, ApiOembedProvider> under the key "youtube".
     * Because it is unscoped, a new Gson and RestAdapter are built whenever this entry is
     * provided.
     */
    @Provides(type = Provides.Type.MAP)
    @OembedProviderKey("youtube")
    ApiOembedProvider provideApiOembedYouTubeProvider(RestAdapter.LogLevel logLevel) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new EmbedAdapterFactory())
                .create();
        RestAdapter oembedAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("oembed.youtube.root", API_YOUTUBE_OEMBED))
                .setLogLevel(logLevel)
                .setConverter(new GsonConverter(gson))
                .build();
        return oembedAdapter.create(ApiOembedProvider.class);
    }

    /**
     * Same setup as the YouTube entry, differing only in endpoint and property name, under the key
     * "instagram".
     */
    @Provides(type = Provides.Type.MAP)
    @OembedProviderKey("instagram")
    ApiOembedProvider provideApiOembedInstagramProvider(RestAdapter.LogLevel logLevel) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new EmbedAdapterFactory())
                .create();
        RestAdapter oembedAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("oembed.instagram.root", API_INSTAGRAM_OEMBED))
                .setLogLevel(logLevel)
                .setConverter(new GsonConverter(gson))
                .build();
        return oembedAdapter.create(ApiOembedProvider.class);
    }

    /**
     * The "tweet" entry is a plain local implementation with no Retrofit client and no
     * dependencies.
     */
    @Provides(type = Provides.Type.MAP)
    @OembedProviderKey("tweet")
    ApiOembedProvider provideApiEmbedTweetProvider() {
        return new ApiTweetEmbedProvider();
    }

    /**
     * Two bindings share the ChampionatDataStore type, so every injection site must name "ONLINE"
     * or "OFFLINE" to pick one.
     */
    @Provides
    @Named("ONLINE")
    @AppScope
    ChampionatDataStore provideChampionatDataStoreOnline(ApiChampionatInterface api,
                                                         ApiOembed apiOembed,
                                                         ApiErrorHandler errorHandler,
                                                         ChampionatCacheWriter cacheWriter) {
        return new ChampionatDataStoreOnline(api, apiOembed, errorHandler, cacheWriter);
    }

    @Provides
    @Named("OFFLINE")
    @AppScope
    ChampionatDataStore provideChampionatDataStoreOffline(ChampionatCacheDB db,
                                                          BookmarkDB bookmarkDB,
                                                          CacheTime ct) {
        return new ChampionatDataStoreOffline(db, bookmarkDB, ct);
    }

    @Provides
    @AppScope
    CommentsDataStore provideCommentsDataStoreOnline(ApiCommentsInterface api, ApiErrorHandler errorHandler) {
        return new CommentsDataStoreOnline(api, errorHandler);
    }

    @Provides
    @AppScope
    MapperFactory provideMapperFactory() {
        return new DtoMapperFactory();
    }

    @Provides
    @AppScope
    RequestFactory provideRequestFactory() {
        return new RequestDataFactory();
    }

    @Provides
    @AppScope
    CommentsMapperFactory provideCommentsMapperFactory() {
        return new ChampionatCommentsMapperFactory();
    }

    @Provides
    @AppScope
    NetworkCall provideNetworkCall() {
        return new LoggedOkNetworkCall();
    }

    @Provides
    @AppScope
    RestAdapter.LogLevel provideRetrofitLogLevel() {
        // Applies to every RestAdapter in this module; raising it here turns on logging for all of
        // them at once.
        return RestAdapter.LogLevel.NONE;
    }

}
