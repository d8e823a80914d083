/*
 * Lets Gson read embed objects declared as BaseEmbed, OembedDto or TweetEmbedDto by choosing the
 * concrete class from the shape of the JSON rather than from a label. read parses a tree and
 * checks for the tweet field, while write chooses by the value's class. In both directions the
 * work goes to the adapter Gson would use without this factory.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import ru.vellavio.championat.data.championat.dto.article.OembedDto;
import ru.vellavio.championat.data.championat.dto.article.TweetEmbedDto;
import ru.vellavio.championat.data.championat.dto.article.BaseEmbed;

public class EmbedAdapterFactory implements TypeAdapterFactory {

    public static final String FILED_NAME = "tweet";
    /**
     * Raw types this factory answers for; any other type gets null from create and is left to
     * other factories.
     */
    public static final Set<Class<?>> TYPES = new HashSet<>();

    static {
        TYPES.add(BaseEmbed.class);
        TYPES.add(OembedDto.class);
        TYPES.add(TweetEmbedDto.class);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (TYPES.contains(type.getRawType())) {
            return new EmbedTypeAdapter<T>(gson, this).nullSafe();
        }
        return null;
    }

    public class EmbedTypeAdapter<T> extends TypeAdapter<T> {

        public final Gson gson;
        public final EmbedAdapterFactory factory;

        public EmbedTypeAdapter(Gson gson, EmbedAdapterFactory factory) {
            this.gson = gson;
            this.factory = factory;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonElement json = Streams.parse(in);
            TypeAdapter adapter = null;

            // embeds carrying a "tweet" field use the tweet model
            if (json.getAsJsonObject().get(FILED_NAME) != null) {
                adapter = gson.getDelegateAdapter(factory, TypeToken.get(TweetEmbedDto.class));
            } else {
                // With no tweet key at all, even an empty object becomes an OembedDto; a key
                // holding JSON null still selects the tweet model above, since get then returns
                // JsonNull rather than null.
                adapter = gson.getDelegateAdapter(factory, TypeToken.get(OembedDto.class));
            }
            if (adapter == null) {
                throw new JsonParseException("cannot deserialize");
            }
            return (T) adapter.fromJsonTree(json);
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            TypeAdapter adapter = null;
            // The tweet check comes first; a value that is neither class leaves adapter null, so
            // write emits nothing for it.
            if (value instanceof TweetEmbedDto) {
                adapter = gson.getDelegateAdapter(factory, TypeToken.get(TweetEmbedDto.class));
            } else if (value instanceof OembedDto) {
                adapter = gson.getDelegateAdapter(factory, TypeToken.get(OembedDto.class));
            }
            if (adapter != null) {
                adapter.write(out, value);
            }

        }

    }

}
