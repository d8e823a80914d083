/*
 * Available domains result: a list of domain strings bound to the "domains" JSON key, plus the
 * fields inherited from ApiResult.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class GetAvailableDomainsResult extends ApiResult {
    @JsonField(name = "domains")
    public List<String> domains;
}
