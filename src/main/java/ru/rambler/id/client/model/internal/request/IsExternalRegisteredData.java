/*
 * Request body that adds an account id and a provider string to the ApiRequestData fields. Either
 * may be null and is then left out of JSON.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class IsExternalRegisteredData extends ApiRequestData {
    @JsonField(name = "account_id")
    public String accountId;

    @JsonField(name = "provider")
    public String provider;
}
