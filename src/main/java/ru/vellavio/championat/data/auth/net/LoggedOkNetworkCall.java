/*
 * Implements NetworkCall by posting each JSON-RPC request body synchronously with one shared
 * OkHttpClient and returning the answer body as text. The method, url and status of each call are
 * logged at debug level, and any status outside 2xx is thrown as an IOException.
 */
package ru.vellavio.championat.data.auth.net;

import android.util.Log;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import ru.rambler.id.protocol.RequestGenerator;

/**
 * Posts the requests with OkHttp to the sign-in JSON-RPC endpoint and logs each call's status
 * (not its body, which may hold a password).
 */
public class LoggedOkNetworkCall implements NetworkCall {

    private static final String LOG_TAG = "RamblerIdNetworkCall";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public String call(String request) throws IOException {
        // The endpoint can be overridden by the system property rambler.id.rpc.url; without it the
        // protocol's own RPC_URL is used.
        Request httpRequest = new Request.Builder()
                .url(System.getProperty("rambler.id.rpc.url", RequestGenerator.RPC_URL))
                .post(RequestBody.create(JSON, request))
                .build();
        Response response = client.newCall(httpRequest).execute();
        Log.d(LOG_TAG, httpRequest.method() + " " + httpRequest.urlString() + " -> " + response.code());
        if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response.code());
        }
        return response.body().string();
    }
}
