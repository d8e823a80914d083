package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

/**
 * Request body for an RPC order of the given method.
 */
public class RpcOrderData extends ApiRequestData {

    /**
     * The RPC method this order is placed for.
     */
    public String method;
}
