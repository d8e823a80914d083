package ru.vellavio.championat.api;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.vellavio.championat.api.request.RequestBuilder;

/**
 * GET of the request's url with Basic authorization. Any failure to get an answer (no network,
 * no server, an HTTP error) is thrown as a RuntimeException, which the loaders take as "no
 * connection".
 */
public class HTTPHelper {

    /**
     * Applies to the connect and to each read separately; a server that stalls longer than this
     * ends in an IOException, so in the RuntimeException the loaders take as no connection.
     */
    private static final int TIMEOUT = 15000;

    /** What a url can't hold raw: a '%' that starts no escape, a space, control and non-ASCII text, "<>\\^`{|}. */
    private static final Pattern UNSAFE = Pattern.compile("%(?![0-9A-Fa-f]{2})|[^\\x21-\\x7e]+|[\"<>\\\\^`{|}]");

    private final String url;
    private final String authorization;

    public HTTPHelper(RequestBuilder data, String login, String password) {
        this.url = data.getUrl();
        // NO_WRAP keeps the Base64 text on one line, since a line break inside a header value
        // would break the header.
        this.authorization = "Basic " + Base64.encodeToString((login + ":" + password).getBytes(), Base64.NO_WRAP);
    }

    public String get() {
        HttpURLConnection connection = null;
        try {
            // The url is percent-encoded first, because text typed by the user can hold characters
            // the url must not carry raw.
            connection = (HttpURLConnection) new URL(encoded(url)).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestProperty("Authorization", authorization);
            int code = connection.getResponseCode();
            // Any code but 200, even another 2xx, counts as failure.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the body, and never 0 with a non-empty buffer, so the
            // loop ends only at the end of the body.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (connection != null) {
                // Runs on the error paths too, so a failed call still releases its connection.
                connection.disconnect();
            }
        }
    }

    /**
     * The url with what it can't hold raw (a typed club name or sign) percent-encoded in UTF-8, as the device's HTTP
     * stack sends it; escapes already there stay.
     */
    private static String encoded(String url) throws IOException {
        Matcher unsafe = UNSAFE.matcher(url);
        StringBuffer out = new StringBuffer();
        while (unsafe.find()) {
            StringBuilder escaped = new StringBuilder();
            for (byte b : unsafe.group().getBytes("UTF-8")) {
                // "%%" gives a literal '%', and "& 0xff" keeps bytes over 0x7F positive: "é" is C3
                // A9 in UTF-8 and becomes "%C3%A9", not "%FFFFFFC3".
                escaped.append(String.format("%%%02X", b & 0xff));
            }
            // The replacement holds only '%' and hex digits, so appendReplacement sees no '$' or
            // '\' to treat specially.
            unsafe.appendReplacement(out, escaped.toString());
        }
        return unsafe.appendTail(out).toString();
    }
}
