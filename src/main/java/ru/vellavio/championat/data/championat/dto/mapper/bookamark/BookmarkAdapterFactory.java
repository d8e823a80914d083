/*
 * Lets Gson read and write BookmarkDto values as their concrete lenta or match subclass, keyed by
 * the JSON "type" field. create gives one adapter for the base class and for both subclasses. read
 * parses a tree, resolves the label through the case-insensitive map and hands the tree to the
 * adapter Gson would use without this factory. write serializes the value's runtime class the same
 * way and adds the label back from getType(). There is no fallback class, so a bookmark with an
 * unexpected label cannot be read.
 */
package ru.vellavio.championat.data.championat.dto.mapper.bookamark;

import android.text.TextUtils;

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

import ru.vellavio.championat.data.championat.dto.LentaBookmarkDto;
import ru.vellavio.championat.data.championat.dto.MatchBookmarkDto;
import ru.vellavio.championat.data.championat.dto.BookmarkDto;

public class BookmarkAdapterFactory implements TypeAdapterFactory {

    public static final String FILED_NAME = "type";
    public static final Class<?> BASE_TYPE = BookmarkDto.class;
    /**
     * Case-insensitive, so "Match" and "match" both resolve to MatchBookmarkDto.
     */
    public static final Map<String, Class> SUBTYPE = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        SUBTYPE.put("lenta", LentaBookmarkDto.class);
        SUBTYPE.put("match", MatchBookmarkDto.class);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if ((type.getRawType() == BASE_TYPE) || (SUBTYPE.containsValue(type.getRawType()))) {
            return new BookmarkTypeAdapter<T>(gson, this).nullSafe();
        }
        return null;
    }

    public static class BookmarkTypeAdapter<T> extends TypeAdapter<T> {

        public final Gson gson;
        public final BookmarkAdapterFactory factory;

        public BookmarkTypeAdapter(Gson gson, BookmarkAdapterFactory factory) {
            this.gson = gson;
            this.factory = factory;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonElement json = Streams.parse(in);
            JsonElement labelJsonElement = json.getAsJsonObject().get(FILED_NAME);
            String type = null;
            // A missing, empty or unregistered label leaves type null, which leads to the
            // JsonParseException below; for example "type":"video" fails here.
            if (labelJsonElement == null || TextUtils.isEmpty(type = labelJsonElement.getAsString()) || !SUBTYPE.containsKey(type))
                type = null;
            // the case-insensitive map cannot be queried with a null key
            Class clazz = type == null ? null : SUBTYPE.get(type);
            TypeAdapter<T> adapter = null;
            if (clazz != null)
                adapter = gson.getDelegateAdapter(factory, TypeToken.get(clazz));
            if (adapter == null) {
                throw new JsonParseException("cannot deserialize");
            }
            return adapter.fromJsonTree(json);
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            Class clazz = value.getClass();
            BookmarkDto bookmark = (BookmarkDto) value;
            TypeAdapter<T> adapter = gson.getDelegateAdapter(factory, TypeToken.get(clazz));

            if (adapter == null) {
                throw new JsonParseException("cannot serialize");
            }

            JsonElement element = adapter.toJsonTree(value);
            JsonObject response = element.getAsJsonObject();
            if (response.isJsonObject()) {
                // Every written bookmark gets the label, so the output of write can be read back
                // as long as getType() returns a registered name.
                response.addProperty(FILED_NAME, bookmark.getType());
                Streams.write(response, out);
            }
        }
    }
}
