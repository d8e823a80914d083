/*
 * Social networks as lowercase constants; name() returns those exact lowercase spellings.
 */
package ru.vellavio.championat.domain.model.auth;

public enum SocialNetworkEnum {
    vkontakte, facebook, odnoklassniki, mailru, google, twitter, livejournal
}
