/*
 * Common base for push helpers: stores the context, the parsed custom JSON payload and the raw
 * push bundle given at construction, and returns them unchanged through getters for subclasses.
 */
package ru.vellavio.championat.presentation.push;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.JsonObject;

public abstract class BasePushHelper implements PushHelper {

    private final Context context;
    private final JsonObject customPayload;
    private final Bundle data;

    protected BasePushHelper(Context context, JsonObject customPayload, Bundle data) {
        this.context = context;
        this.customPayload = customPayload;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public JsonObject getCustomPayload() {
        return customPayload;
    }

    public Bundle getData() {
        return data;
    }
}
