/*
 * Sends blocking HTTP GET requests through OkHttp and maps the JSON reply onto a class chosen by
 * the caller, using LoganSquare. The nested implementation either wraps an OkHttpClient it is
 * given or builds a default one. get builds the URL and appends the query pairs. It then runs the
 * call on the calling thread, turns I/O failures and bad statuses into library exceptions, and
 * finally reads and parses the body.
 */
package ru.rambler.id.client.network;

import helper.AdSdkHelper;

import android.support.v4.util.Pair;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import ru.rambler.id.client.exception.InternalServerError;
import ru.rambler.id.client.exception.NetworkFailureException;
import ru.rambler.id.client.exception.RamblerIdUnexpectedException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public interface HttpClient {

    <T> T get(Class<T> cls, String url, Pair<String,String>... params);

    class HttpClientImpl implements HttpClient {

        public static final String TAG = "HttpClientImpl";

        /**
         * Every call to get uses this one client, so its connection pool and interceptors apply to
         * each request.
         */
        public final OkHttpClient client;

        public HttpClientImpl() {
            this(createDefaultClient());
        }

        public HttpClientImpl(OkHttpClient client) {
            this.client = client;
        }

        public static OkHttpClient createDefaultClient() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    AdSdkHelper.logMessage();
                }
            });
            // With Level NONE the interceptor passes each request straight through and writes no
            // log lines.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(logging);
            return builder.build();
        }

        @Override
        @SafeVarargs
        public final <T> T get(Class<T> cls, String url, Pair<String,String>... params) {
            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .get();
            Request request = builder.build();
            // The pairs are added to the URL of the request already built, after any query that
            // url carries. An empty varargs array rebuilds the request with the URL unchanged.
            if (params != null) {
                HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
                for (Pair<String,String> param : params) {
                    httpUrlBuilder.addQueryParameter(param.first, param.second);
                }
                HttpUrl httpUrl = httpUrlBuilder.build();
                // The rebuilt request keeps only the URL. The method stays GET because that is the
                // builder's default.
                request = new Request.Builder().url(httpUrl).build();
            }
            Response response;
            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {
                throw new NetworkFailureException(e);
            }
            // Integer division groups the statuses, so 500 and 503 both give 5. Any 5xx is handled
            // here, before the general success check.
            if (response.code() / 100 == 5) {
                throw new InternalServerError(response.code());
            }
            // Any other status outside 200–299 is reported by its code as text, so a 404 becomes
            // "404".
            if (!response.isSuccessful()) {
                throw new RamblerIdUnexpectedException(String.valueOf(response.code()));
            }
            String content;
            try {
                content = response.body().string();
            } catch (IOException e) {
                throw new RamblerIdUnexpectedException(e);
            }
            // A body that is not valid JSON for cls fails the same way as a body that could not be
            // read.
            try {
                return LoganSquare.parse(content, cls);
            } catch (IOException e) {
                throw new RamblerIdUnexpectedException(e);
            }
        }
    }

}
