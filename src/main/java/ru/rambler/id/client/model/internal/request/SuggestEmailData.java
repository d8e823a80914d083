/*
 * Request body that carries a first and last name alongside the ApiRequestData fields. The
 * no-argument constructor is the one the generated mapper's parse uses; the two-argument one is
 * for callers.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SuggestEmailData extends ApiRequestData {

    @JsonField(name = "firstname")
    public String firstName;

    @JsonField(name = "lastname")
    public String lastName;

    public SuggestEmailData() {

    }

    public SuggestEmailData(String firstName, String lastName) {
	this.firstName = firstName;
	this.lastName = lastName;
    }
}
