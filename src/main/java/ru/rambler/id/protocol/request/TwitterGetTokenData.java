/*
 * Holds scheme and uri strings, preset to "https" and "oauth-20/", plus ApiRequestData's fields.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

public class TwitterGetTokenData extends ApiRequestData {
    public String scheme = "https";

    public String uri = "oauth-20/";
}
