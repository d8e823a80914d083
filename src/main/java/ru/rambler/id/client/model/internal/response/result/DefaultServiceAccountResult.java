/*
 * Lookup result for a default service account: an account id, a display name and a found value,
 * each bound to its JSON key, alongside the ApiResult fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class DefaultServiceAccountResult extends ApiResult {
    @JsonField(name = "account_id")
    public String accountId;

    @JsonField(name = "display_name")
    public String displayName;

    /**
     * Boxed so that a missing value stays null instead of zero.
     */
    @JsonField(name = "found")
    public Integer found;
}
