/*
 * Declares the RPC transport: it holds an endpoint URL set through setRpcUrl, and callNetwork
 * sends a named method. callNetwork unwraps the typed result from the given ApiResponse subclass
 * and reports failures as the declared exceptions.
 */
package ru.rambler.id.client.network;

import androidx.annotation.NonNull;

import ru.rambler.id.client.exception.InternalServerError;
import ru.rambler.id.client.exception.RamblerIdUnexpectedException;
import ru.rambler.id.client.model.internal.base.ApiResponse;
import ru.rambler.id.client.model.internal.base.ApiResult;

public interface RpcClient {

    /**
     * Set RPC endpoint URL
     */
    void setRpcUrl(String rpcUrl);

    /**
     * Execute RPC call and return its result
     */
    @NonNull
    <T extends ApiResult, E extends ApiResponse<T>> T callNetwork(final String method, final Class<E> cls)
            throws RamblerIdUnexpectedException, InternalServerError;
}
