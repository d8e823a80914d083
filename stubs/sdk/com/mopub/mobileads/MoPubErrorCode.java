/*
 * Stand-in for the MoPub SDK's error codes (see MoPubView).
 */
package com.mopub.mobileads;

/**
 * Holds only four of the real SDK's codes.
 */
public enum MoPubErrorCode {
    NETWORK_NO_FILL,
    SERVER_ERROR,
    NO_CONNECTION,
    ADAPTER_CONFIGURATION_ERROR
}
