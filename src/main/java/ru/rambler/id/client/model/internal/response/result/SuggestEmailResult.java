/*
 * Holds the nested string lists read from the "email" key, one inner list per array element,
 * beside ApiResult's fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class SuggestEmailResult extends ApiResult {

    @JsonField(name = "email")
    public List<List<String>> emails;

}
