/*
 * Lets Gson read and write the polymorphic Content model of article bodies by the JSON "type"
 * field. create hands out one adapter for the base type and for each registered class. read parses
 * the element into a tree, picks the concrete class from the label and passes the tree to the
 * adapter Gson would have used without this factory. write does the reverse with the value's
 * runtime class, then puts the label back into the object. The factory and the adapter share only
 * the static label-to-class map, which is filled once when the class loads.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import android.text.TextUtils;
import ru.vellavio.championat.data.championat.dto.article.DailymotionContentDto;
import ru.vellavio.championat.data.championat.dto.article.FacebookContentDto;
import ru.vellavio.championat.data.championat.dto.article.InstagramContentDto;
import ru.vellavio.championat.data.championat.dto.article.KhlContentDto;
import ru.vellavio.championat.data.championat.dto.article.LinkContentDto;
import ru.vellavio.championat.data.championat.dto.article.ListContentDto;
import ru.vellavio.championat.data.championat.dto.article.MatchContentDto;
import ru.vellavio.championat.data.championat.dto.article.NhlContentDto;
import ru.vellavio.championat.data.championat.dto.article.PhotoContentDto;
import ru.vellavio.championat.data.championat.dto.article.QuoteContentDto;
import ru.vellavio.championat.data.championat.dto.article.RutubeContentDto;
import ru.vellavio.championat.data.championat.dto.article.SoundCloudContentDto;
import ru.vellavio.championat.data.championat.dto.article.TextContentDto;
import ru.vellavio.championat.data.championat.dto.article.Tv1ContentDto;
import ru.vellavio.championat.data.championat.dto.article.TwitchContentDto;
import ru.vellavio.championat.data.championat.dto.article.AlbumContentDto;
import ru.vellavio.championat.data.championat.dto.article.TwitterContentDto;
import ru.vellavio.championat.data.championat.dto.article.UnknownContentDto;
import ru.vellavio.championat.data.championat.dto.article.AzubuContentDto;
import ru.vellavio.championat.data.championat.dto.article.VkontakteContentDto;
import ru.vellavio.championat.data.championat.dto.article.YouTubeContentDto;
import ru.vellavio.championat.data.championat.dto.article.ChampionatVideoContentDto;
import ru.vellavio.championat.data.championat.dto.article.Content;

public class ArticleContentAdapterFactory implements TypeAdapterFactory {

    /**
     * JSON property that carries the content label, used both to choose the class on read and to
     * restore the label on write.
     */
    public static final String FILED_NAME = "type";
    public static final Class<?> BASE_TYPE = Content.class;
    /**
     * Maps each label to its concrete class; because the ordering ignores case, "YouTube",
     * "youtube" and "YOUTUBE" all resolve to YouTubeContentDto, and containsKey in read ignores
     * case as well.
     */
    public static final Map<String, Class> SUBTYPE = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        SUBTYPE.put("text", TextContentDto.class);
        SUBTYPE.put("quote", QuoteContentDto.class);
        SUBTYPE.put("twitter", TwitterContentDto.class);
        SUBTYPE.put("facebook", FacebookContentDto.class);
        SUBTYPE.put("list", ListContentDto.class);
        SUBTYPE.put("instagram", InstagramContentDto.class);
        SUBTYPE.put("related_link", LinkContentDto.class);
        SUBTYPE.put("vk", VkontakteContentDto.class);
        SUBTYPE.put("video", ChampionatVideoContentDto.class);
        SUBTYPE.put("match", MatchContentDto.class);
        SUBTYPE.put("rutube", RutubeContentDto.class);
        SUBTYPE.put("youtube", YouTubeContentDto.class);
        SUBTYPE.put("soundcloud", SoundCloudContentDto.class);
        SUBTYPE.put("dailymotion", DailymotionContentDto.class);
        SUBTYPE.put("twitch", TwitchContentDto.class);
        SUBTYPE.put("1tv", Tv1ContentDto.class);
        SUBTYPE.put("khl", KhlContentDto.class);
        SUBTYPE.put("nhl", NhlContentDto.class);
        SUBTYPE.put("azubu", AzubuContentDto.class);
        SUBTYPE.put("photo", PhotoContentDto.class);
        SUBTYPE.put("album", AlbumContentDto.class);
        // Target of every label that is missing, empty or not in this map, so the lookup in read
        // always finds a class.
        SUBTYPE.put("unknown", UnknownContentDto.class);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Matches Content itself and every registered subclass, so a field declared as a concrete
        // class also goes through the label check; nullSafe reads JSON null as null and writes a
        // null value as JSON null without reaching read or write.
        if ((type.getRawType() == BASE_TYPE) || (SUBTYPE.containsValue(type.getRawType()))) {
            return new ArticleContentTypeAdapter<T>(gson, this).nullSafe();
        }
        // Returning null tells Gson this factory does not handle the type, so Gson tries the next
        // factory.
        return null;
    }

    public static class ArticleContentTypeAdapter<T> extends TypeAdapter<T> {

        public final Gson gson;
        public ArticleContentAdapterFactory factory;

        public ArticleContentTypeAdapter(Gson gson, ArticleContentAdapterFactory adapterFactory) {
            this.gson = gson;
            this.factory = adapterFactory;
        }

        @Override
        public T read(JsonReader in) {

            // The whole element is parsed into a tree first because the label may come after other
            // fields, and the same tree is then handed to the delegate.
            JsonElement json = Streams.parse(in);
            JsonElement labelJsonElement = json.getAsJsonObject().get(FILED_NAME);
            String type;
            // missing, empty or unregistered types fall back to the "unknown" content
            if (labelJsonElement == null || labelJsonElement.isJsonNull() || TextUtils.isEmpty(type = labelJsonElement.getAsString()) || !SUBTYPE.containsKey(type))
                type = "unknown";
            Class clazz = SUBTYPE.get(type);
            // getDelegateAdapter skips this factory, so the result is the next adapter for the
            // concrete class; asking for it directly would return this adapter again and recurse
            // without end, since create also accepts subclasses.
            TypeAdapter<T> adapter = gson.getDelegateAdapter(factory, TypeToken.get(clazz));
            if (adapter == null) {
                throw new JsonParseException("cannot deserialize");
            }
            return adapter.fromJsonTree(json);
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // The runtime class, not T, selects the delegate, so a value held as Content is
            // written with the fields of its subclass.
            Class clazz = value.getClass();
            Content validateContent = (Content) value;
            TypeAdapter<T> adapter = gson.getDelegateAdapter(factory, TypeToken.get(clazz));

            if (adapter == null) {
                throw new JsonParseException("cannot serialize");
            }

            JsonElement element = adapter.toJsonTree(value);
            JsonObject response = element.getAsJsonObject();
            // "unknown" content is not written out
            if (!"unknown".equals(validateContent.getType()) && response.isJsonObject()) {
                // The label comes from getType() rather than a reverse lookup in the map, so the
                // object itself decides the label it is written with.
                response.addProperty(FILED_NAME, validateContent.getType());
                Streams.write(response, out);
            }
        }
    }
}
