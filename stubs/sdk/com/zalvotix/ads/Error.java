/*
 * Stand-in for the ZalvoTix ads SDK's load error (see AdManager).
 */
package com.zalvotix.ads;

public class Error {

    private final String message;

    public Error(String message) {
        this.message = message;
    }
}
