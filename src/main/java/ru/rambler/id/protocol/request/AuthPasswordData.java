/*
 * Request payload for a login and password, with an optional expiry and rate-limit pass strings.
 * The constructors fill these fields, and onPreSerialize checks that login and password are
 * neither null nor empty.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.checks.Preconditions;
import ru.rambler.id.checks.Strings;
import ru.rambler.id.protocol.common.ApiRequestData;

public class AuthPasswordData extends ApiRequestData {

    public Long expire;

    public String login;

    public String password;

    // Hide the inherited fields; this class's mapper writes them itself.
    public String rateLimitPassId;

    public String rateLimitPassValue;

    public AuthPasswordData() {
    }

    public AuthPasswordData(String login, String password) {
        this.login = login;
        this.password = password;
    }

    /**
     * Leaves expire null, so the serialized JSON has no expire key.
     */
    public AuthPasswordData(String login, String password, String rateLimitPassId, String rateLimitPassValue) {
        this(login, password, rateLimitPassId, rateLimitPassValue, null);
    }

    public AuthPasswordData(String login, String password, String rateLimitPassId, String rateLimitPassValue, Long expire) {
        this.expire = expire;
        this.login = login;
        this.password = password;
        this.rateLimitPassId = rateLimitPassId;
        this.rateLimitPassValue = rateLimitPassValue;
    }

    /**
     * Package-private; the mapper in this package calls it at the start of serialize.
     */
    void onPreSerialize() {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(login), "Login must not be empty");
        Preconditions.checkArgument(!Strings.isNullOrEmpty(password), "Password must not be empty");
    }
}
