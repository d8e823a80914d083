package ru.vellavio.championat.api;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import ru.vellavio.championat.api.request.RequestBuilder;

/**
 * GET of the request's url with Basic authorization. Any failure to get an answer (no network,
 * no server, an HTTP error) is thrown as a RuntimeException, which the loaders take as "no
 * connection".
 */
public class HTTPHelper {

    private static final int TIMEOUT = 15000;

    private final String url;
    private final String authorization;

    public HTTPHelper(RequestBuilder data, String login, String password) {
        this.url = data.getUrl();
        this.authorization = "Basic " + Base64.encodeToString((login + ":" + password).getBytes(), Base64.NO_WRAP);
    }

    public String get() {
        HttpURLConnection connection = null;
        try {
            // Non-ASCII text in the url (a typed club name) goes out percent-encoded in UTF-8, as the device's HTTP
            // stack sends it.
            connection = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestProperty("Authorization", authorization);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
