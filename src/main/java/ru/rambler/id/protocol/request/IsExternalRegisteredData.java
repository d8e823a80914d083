/*
 * Holds email and provider strings plus ApiRequestData's inherited fields.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

public class IsExternalRegisteredData extends ApiRequestData {
    public String email;

    public String provider;
}
