/*
 * Builds a PushHelper from a push Bundle, or returns null. A bundle qualifies only if it has the
 * "thisIsPushData" key and a non-empty "u" string. That string is parsed as a JSON object whose
 * "type" picks the helper, and only "match" is handled. Any helper that is created is wrapped in
 * StopCheckingWrapper.
 */
package ru.vellavio.championat.presentation.push;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.common.base.Strings;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.di.AppScope;

@AppScope
public class PushHelperFactory {

    private final Context context;
    private final JsonParser jsonParser = new JsonParser();

    @Inject
    public PushHelperFactory(Context context) {
        this.context = context;
    }

    @Nullable
    public PushHelper createPushHelper(Bundle data) {
        if (data != null && data.containsKey("thisIsPushData")) {
            String customData = data.getString("u");
            if (!Strings.isNullOrEmpty(customData)) {
                // Malformed JSON, or JSON that is not an object, makes Gson throw here instead of
                // returning null.
                JsonObject jCustomData = jsonParser.parse(customData).getAsJsonObject();
                String type = getType(jCustomData);
                PushHelper result = null;
                if ("match".equals(type)) {
                    result = new MatchPushHelper(context, jCustomData, data);
                }
                if (result != null) {
                    result = new StopCheckingWrapper(result);
                }
                return result;
            }
        }
        return null;
    }

    private String getType(JsonObject jData) {
        JsonElement jType = jData.get("type");
        // A missing or JSON-null type yields null, which matches no helper.
        return jType == null || jType.isJsonNull() ? null : jType.getAsString();
    }
}
