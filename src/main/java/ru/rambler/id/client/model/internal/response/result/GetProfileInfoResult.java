/*
 * Carries a full profile under the JSON key "profile", stored as fullProfileData, alongside
 * whatever ApiResult maps.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.lib.data.FullProfileData;

@JsonObject
public class GetProfileInfoResult extends ApiResult {

    @JsonField(name = "profile")
    public FullProfileData fullProfileData;

    public GetProfileInfoResult() {
    }
}
