/*
 * Carries an InternalProfileData under the JSON key "profile" alongside the ApiResult fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;
import ru.rambler.id.lib.data.InternalProfileData;

@JsonObject
public class LoadProfileResult extends ApiResult {

    @JsonField(name = "profile")
    public InternalProfileData profile;

    public LoadProfileResult() {

    }
}
