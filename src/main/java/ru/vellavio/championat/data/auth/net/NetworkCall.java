package ru.vellavio.championat.data.auth.net;

import java.io.IOException;

/**
 * Sends one JSON-RPC request to the sign-in service and returns the body of its answer.
 */
public interface NetworkCall {

    /**
     * Every failure, transport or status, is thrown as an IOException; the repository turns it
     * into a NetworkConnectionException.
     */
    String call(String request) throws IOException;
}
