/*
 * Request lifecycle: NEW before loading, FETCH while pending, then LOADED or ERROR.
 */
package com.mopub.mobileads

enum class AdFoxRequestStatus {
    NEW, FETCH, LOADED, ERROR
}
