/*
 * Dagger module that binds the domain repository interfaces and the network info manager to
 * concrete implementations. Each @Provides method only constructs one implementation from its
 * injected dependencies. @AppScope makes Dagger keep a single instance of each per component of
 * that scope. The two ChampionatDataStore bindings are told apart only by the @Named qualifiers
 * "OFFLINE" and "ONLINE".
 */
package ru.vellavio.championat.domain.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import ru.vellavio.championat.data.auth.RamblerIdRepositoryImpl;
import ru.vellavio.championat.data.auth.net.NetworkCall;
import ru.vellavio.championat.data.championat.ChampionatDataRepository;
import ru.vellavio.championat.data.championat.ChampionatDataStore;
import ru.vellavio.championat.data.championat.MapperFactory;
import ru.vellavio.championat.data.championat.OlympicRepositoryImpl;
import ru.vellavio.championat.data.championat.RequestFactory;
import ru.vellavio.championat.data.championat.cache.CacheTime;
import ru.vellavio.championat.data.comments.ChampionatCommentsRepository;
import ru.vellavio.championat.data.comments.CommentsDataStore;
import ru.vellavio.championat.data.comments.CommentsMapperFactory;
import ru.vellavio.championat.domain.NetworkInfoManager;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.OlympicRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;
import ru.vellavio.championat.presentation.di.AppScope;

@Module
public class DomainModule {

    @Provides
    @AppScope
    ChampionatRepository getChampionatRepository(@Named("OFFLINE") ChampionatDataStore championatDataStoreOffline,
                                                 @Named("ONLINE") ChampionatDataStore championatDataStoreOnline
            , MapperFactory mapperFactory
            , RequestFactory requestFactory
            , CacheTime cacheTime) {
        return new ChampionatDataRepository(championatDataStoreOffline, championatDataStoreOnline, mapperFactory, requestFactory, cacheTime);
    }

    @Provides
    @AppScope
    CommentsRepository getCommentsRepository(CommentsDataStore online
            , CommentsMapperFactory mapperFactory) {

        return new ChampionatCommentsRepository(online, mapperFactory);
    }

    @Provides
    @AppScope
    RamblerIdRepository provideRamblerIdRepository(NetworkCall networkCall) {
        return new RamblerIdRepositoryImpl(networkCall);
    }

    @Provides
    @AppScope
    NetworkInfoManager provideNetworkInfoManager(Context context) {
        return new NetworkInfoManager(context);
    }

    @Provides
    @AppScope
    OlympicRepository getOlympicRepository(@Named("ONLINE") ChampionatDataStore championatDataStoreOnline) {
        return new OlympicRepositoryImpl(championatDataStoreOnline);
    }


}
