/*
 * Request body carrying one email address. A null email is left out of the JSON.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

public class GetEmailTypeData extends ApiRequestData {

    public String email;
}
