/*
 * Builds a request URL step by step and hands itself to a new DataRequest on build. Callers set a
 * base with url, usually one of the Url constants filled in with String.format, then may append
 * sport and tag query parameters before calling build.
 */
package ru.vellavio.championat.api.request;

public class RequestBuilder {

    /**
     * Null until url is called; sport and tag append to it, so they must come after url or divider
     * throws NullPointerException on path.contains.
     */
    private String path;

    public RequestBuilder() {
        this.path = null;
    }

    static public class Url {
        /**
         * The root can be overridden with the api.v2.root system property; the API URLs below are
         * built from it when the class loads.
         */
        private static final String BASE = System.getProperty("api.v2.root", "http://api.championat.com/v2");
        public static final String MAIN = BASE.concat("/mainstream/");
        public static final String STREAM = BASE.concat("/stream/");
        /**
         * The %s placeholders are filled with String.format: MATCH takes the match id, SPORT_TOURN
         * one value and STAT three.
         */
        public static final String MATCH = BASE.concat("/stat/match/%s/?need_stat=1&need_text=1");
        public static final String SCORE = BASE.concat("/stat/live/?period=");
        /**
         * BEFORE ends with its parameter name, so the caller appends the value directly.
         */
        public static final String BEFORE = STREAM.concat("?before=");
        public static final String TAGS = BASE.concat("/tags/?stat_type=stat_club");
        public static final String SPORT_TOURN = BASE.concat("/sports/%s/tournaments/");
        public static final String STAT = BASE.concat("/sports/%s/tournaments/%s/%s");
        public static final String TAGS_COUNT = STREAM.concat("count");

        public static final String BASE_BRANDING = "http://api.gazeta.ru/iphone-xml/branding";
        public static final String MAIN_BRANDING = BASE_BRANDING.concat("/championat.json?screen=");
        public static final String MATCH_BRANDING = BASE_BRANDING.concat("/match-android.json?screen=");

        public static final String RESIZER = "http://thumb.championat.com/s/";
        public static final String CROPER = "http://thumb.championat.com/c/";
    }

    public DataRequest build() {
        return new DataRequest(this);
    }

    /**
     * Replaces the whole path, dropping any sport or tag parameters appended before.
     */
    public RequestBuilder url(String path) {
        this.path = path;
        return this;
    }

    public String getUrl() {
        return path;
    }

    public RequestBuilder sport(String sport) {
        if (sport != null && sport.length() > 0) {
            // Example: url(MAIN) gives .../mainstream/, sport("football") appends ?sport=football,
            // and a later tag("7") appends &tag_id=7. Null or empty values add nothing.
            path += divider(path).concat("sport=") + sport;
        }
        return this;
    }

    public RequestBuilder tag(String tag) {
        if (tag != null && tag.length() > 0) {
            path += divider(path).concat("tag_id=") + tag;
        }
        return this;
    }

    /**
     * Returns & once the path already has a query string, as MATCH and TAGS do; otherwise it
     * returns ?.
     */
    private static String divider(String path) {
        return path.contains("?") ? "&" : "?";
    }
}
