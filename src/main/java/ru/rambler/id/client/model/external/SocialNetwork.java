/*
 * Pairs each social network constant with a fixed lowercase provider identifier, read through
 * getProvider; an identifier need not match its constant's name.
 */
package ru.rambler.id.client.model.external;

public enum SocialNetwork {

    /**
     * VKontakte
     */
    VKONTAKTE("vkontakte"),
    /**
     * Facebook
     */
    FACEBOOK("facebook"),
    /**
     * Odnoklassniki
     */
    ODNOKLASSNIKI("odnoklassniki"),
    /**
     * Mail.ru
     */
    MAILRU("mailru"),
    /**
     * Google
     */
    GOOGLE("google"),
    /**
     * Twitter
     */
    TWITTER("twitter"),
    /**
     * Instagram
     */
    INSTAGRAM("instagram"),
    /**
     * Gosuslugi
     */
    GOSUSLUGI("pgumosru"),
    /**
     * LiveJournal
     */
    LIVEJOURNAL("livejournal"),

    /**
     * VKontakte (standalone)
     */
    VKONTAKTE_STANDALONE("vkontakte-standalone"),
    /**
     * Facebook (standalone)
     */
    FACEBOOK_STANDALONE("facebook-standalone"),
    ;

    /**
     * Идентификатор соц. сети в Rambler&id
     */
    private final String provider;

    /**
     * Each constant passes its identifier once at class initialisation, and the final field keeps
     * it unchanged afterwards.
     */
    private SocialNetwork(String provider) {
        this.provider = provider;
    }

    /**
     * Returns the stored identifier, e.g. "vkontakte-standalone" for VKONTAKTE_STANDALONE, not the
     * constant name that name() gives.
     */
    public String getProvider() {
        return provider;
    }

}
