/*
 * Request payload holding an OAuth token and verifier on top of the ApiRequestData fields; both
 * are checked before serialization.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.checks.Preconditions;
import ru.rambler.id.checks.Strings;
import ru.rambler.id.protocol.common.ApiRequestData;

public class TwitterCreateSessionData extends ApiRequestData {

    public String oauthToken;
    public String oauthVerifier;

    public TwitterCreateSessionData(String oauthToken, String oauthVerifier) {
        this.oauthToken = oauthToken;
        this.oauthVerifier = oauthVerifier;
    }

    public TwitterCreateSessionData() {
    }


    public void onPreSerialize() {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(oauthToken), "OAuth token must not be empty");
        // Only null is refused here, so an empty verifier passes and is written as "", while the
        // token must also be non-empty.
        Preconditions.checkArgument(oauthVerifier != null, "OAuth verifier must not be empty");
    }
}
