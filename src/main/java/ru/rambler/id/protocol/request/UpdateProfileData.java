/*
 * Holds a numeric birthday plus name, gender, password and session id strings on top of
 * ApiRequestData's fields.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

public class UpdateProfileData extends ApiRequestData {
    public long birthday;

    public String firstname;

    public String gender;

    public String lastname;

    public String password;

    public String sessionId;
}
