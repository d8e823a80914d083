/*
 * Request body carrying one login. A null login is left out of the JSON.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

public class IsRegisteredData extends ApiRequestData {

    public String login;
}
