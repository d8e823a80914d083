/*
 * Request payload that adds two order strings and a session id to the inherited rate-limit pass
 * fields.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

public class AttachPhoneData extends ApiRequestData {

    public String rpcOrderId;

    public String rpcOrderValue;

    public String sessionId;
}
