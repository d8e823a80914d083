/*
 * Holds the reply's type, code_length, validFor and orderId. code_length is kept as a String while
 * validFor is a nullable Integer, each mapped under its annotated JSON name.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class OrderIdResult extends ApiResult {
    @JsonField(name = "type")
    public String type;

    @JsonField(name = "code_length")
    public String codeLength;

    @JsonField(name = "validFor")
    public Integer validFor;

    @JsonField(name = "orderId")
    public String orderId;

    public OrderIdResult() {

    }
}
