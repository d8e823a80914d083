/*
 * Enum giving each provider constant the string it is sent as. For several constants name() and
 * provider differ, for example GOSUSLUGI maps to "pgumosru" and VKONTAKTE_STANDALONE to
 * "vkontakte-afisha-standalone", so the provider field rather than the constant name gives the
 * external value.
 */
package ru.rambler.id.client.model.external;

public enum SocialNetworkRID {
    VKONTAKTE("vkontakte"),
    FACEBOOK("facebook"),
    ODNOKLASSNIKI("odnoklassniki"),
    MAILRU("mailru"),
    GOOGLE("google"),
    TWITTER("twitter"),
    INSTAGRAM("instagram"),
    GOSUSLUGI("pgumosru"),
    LIVEJOURNAL("livejournal"),
    VKONTAKTE_STANDALONE("vkontakte-afisha-standalone"),
    VKONTAKTE_RID_STANDALONE("vkontakte-standalone"),
    FACEBOOK_STANDALONE("facebook-standalone"),
    SBERBANK("sberbank");

    public final String provider;

    SocialNetworkRID(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
