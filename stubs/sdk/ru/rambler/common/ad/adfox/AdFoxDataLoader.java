// Stand-in for the maker's ad library (ru.rambler.common.ad.adfox): the task that loads an AdFox placement by HTTP GET
// and hands the answer to getValue. It takes the device as online.
package ru.rambler.common.ad.adfox;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;

public final class AdFoxDataLoader {

    private AdFoxDataLoader() {
    }

    public abstract static class LoadingTask<T> extends AsyncTask<URI, Void, T> {
        private final int timeout;
        private Integer statusCode;
        private Throwable error;

        public LoadingTask(int timeout, boolean isWifiOnly) {
            this.timeout = timeout;
        }

        /** The answer read by getValue, or null with the error kept (and the HTTP status, if one came). */
        @Override
        protected T doInBackground(URI... uris) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) uris[0].toURL().openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                statusCode = connection.getResponseCode();
                if (statusCode != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + statusCode + " for " + uris[0]);
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                in.close();
                return getValue(uris[0], connection.getContentType(), body.toString("UTF-8"));
            } catch (Exception e) {
                error = e;
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /** What to show when there is no network; this stand-in never finds the device offline. */
        protected T doOnNoNetwork(URI uri) {
            return null;
        }

        protected abstract T getValue(URI uri, String contentType, String data) throws Exception;

        public Integer getStatusCode() {
            return statusCode;
        }

        public Throwable getError() {
            return error;
        }

        public void setError(Throwable error) {
            this.error = error;
        }
    }
}
