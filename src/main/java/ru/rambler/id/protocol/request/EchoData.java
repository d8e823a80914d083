package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

/**
 * Request body with a single message that the server sends back.
 */
public class EchoData extends ApiRequestData {

    public String message;

    public EchoData() {
    }

    /**
     * A null message is left out of the request body.
     */
    public EchoData(String message) {
        this.message = message;
    }
}
