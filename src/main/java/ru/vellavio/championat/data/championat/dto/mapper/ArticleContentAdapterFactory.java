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

import unnamed.TextCheck;
import unnamed.ag4;
import unnamed.bg4;
import unnamed.cg4;
import unnamed.dg4;
import unnamed.eg4;
import unnamed.fg4;
import unnamed.gg4;
import unnamed.ig4;
import unnamed.kg4;
import unnamed.lg4;
import unnamed.mg4;
import unnamed.ng4;
import unnamed.pg4;
import unnamed.qg4;
import unnamed.sg4;
import unnamed.tf4;
import unnamed.tg4;
import unnamed.ug4;
import unnamed.vf4;
import unnamed.vg4;
import unnamed.wg4;
import unnamed.yf4;
import unnamed.zf4;

/**
 * Picks the concrete content class from the JSON "type" field, so one declared base type can hold
 * any registered content kind.
 */
public class ArticleContentAdapterFactory implements TypeAdapterFactory {

    public static final String FILED_NAME = "type";
    public static final Class<?> BASE_TYPE = zf4.class;
    /**
     * Case-insensitive keys, so "Text" and "TEXT" resolve the same way as "text".
     */
    public static final Map<String, Class> SUBTYPE = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    static {
        SUBTYPE.put("text", pg4.class);
        SUBTYPE.put("quote", lg4.class);
        SUBTYPE.put("twitter", tg4.class);
        SUBTYPE.put("facebook", bg4.class);
        SUBTYPE.put("list", fg4.class);
        SUBTYPE.put("instagram", cg4.class);
        SUBTYPE.put("related_link", eg4.class);
        SUBTYPE.put("vk", vg4.class);
        SUBTYPE.put("video", yf4.class);
        SUBTYPE.put("match", gg4.class);
        SUBTYPE.put("rutube", mg4.class);
        SUBTYPE.put("youtube", wg4.class);
        SUBTYPE.put("soundcloud", ng4.class);
        SUBTYPE.put("dailymotion", ag4.class);
        SUBTYPE.put("twitch", sg4.class);
        SUBTYPE.put("1tv", qg4.class);
        SUBTYPE.put("khl", dg4.class);
        SUBTYPE.put("nhl", ig4.class);
        SUBTYPE.put("azubu", vf4.class);
        SUBTYPE.put("photo", kg4.class);
        SUBTYPE.put("album", tf4.class);
        SUBTYPE.put("unknown", ug4.class);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The adapter is also handed out for every registered subtype, so a field declared as a
        // concrete subtype still gets the "type" lookup and the extra "type" property on write.
        if ((type.getRawType() == BASE_TYPE) || (SUBTYPE.containsValue(type.getRawType()))) {
            // nullSafe turns JSON null into a null value and writes null for a null value, so read
            // and write never see null.
            return new ArticleContentTypeAdapter<T>(gson, this).nullSafe();
        }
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

            // The whole object is parsed first because the "type" field may come after the fields
            // it governs. A non-object element makes getAsJsonObject throw.
            JsonElement json = Streams.parse(in);
            JsonElement labelJsonElement = json.getAsJsonObject().get(FILED_NAME);
            String type;
            // missing, empty or unregistered types fall back to the "unknown" content
            if (labelJsonElement == null || TextCheck.isEmpty(type = labelJsonElement.getAsString()) || !SUBTYPE.containsKey(type))
                type = "unknown";
            // Always non-null here, because "unknown" is registered.
            Class clazz = SUBTYPE.get(type);
            // getDelegateAdapter skips this factory, so the subtype is read with the next adapter
            // in line instead of coming back here and looping.
            TypeAdapter<T> adapter = gson.getDelegateAdapter(factory, TypeToken.get(clazz));
            if (adapter == null) {
                throw new JsonParseException("cannot deserialize");
            }
            return adapter.fromJsonTree(json);
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // The runtime class drives serialization, so subtype fields are written even when the
            // declared type is the base class.
            Class clazz = value.getClass();
            zf4 validateContent = (zf4) value;
            TypeAdapter<T> adapter = gson.getDelegateAdapter(factory, TypeToken.get(clazz));

            if (adapter == null) {
                throw new JsonParseException("cannot serialize");
            }

            JsonElement element = adapter.toJsonTree(value);
            JsonObject response = element.getAsJsonObject();
            // "unknown" content is not written out
            if (!"unknown".equals(validateContent.getType()) && response.isJsonObject()) {
                // The "type" label is put back after the delegate writes, so the output can be
                // read again by read().
                response.addProperty(FILED_NAME, validateContent.getType());
                Streams.write(response, out);
            }
        }
    }
}
