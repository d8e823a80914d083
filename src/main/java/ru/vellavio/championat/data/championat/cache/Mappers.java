/*
 * Holds the shared Gson and the cache-key factory that the offline store uses to decode rows and
 * build their keys.
 */
package ru.vellavio.championat.data.championat.cache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ru.vellavio.championat.data.championat.dto.mapper.ArticleContentAdapterFactory;
import ru.vellavio.championat.data.championat.dto.mapper.EmbedAdapterFactory;
import ru.vellavio.championat.data.championat.dto.mapper.bookamark.BookmarkAdapterFactory;

public interface Mappers {
    /**
     * Interface fields are static and final, so one Gson built with the three adapter factories
     * serves every caller.
     */
    Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new ArticleContentAdapterFactory())
            .registerTypeAdapterFactory(new EmbedAdapterFactory())
            .registerTypeAdapterFactory(new BookmarkAdapterFactory())
            .create();

    CacheIdsFabric IDS_FABRIC = new CacheIdsFabric();
}
