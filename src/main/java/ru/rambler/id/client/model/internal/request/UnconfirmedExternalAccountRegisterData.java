/*
 * Registration request that extends ExternalAccountRegisterData with a single email string,
 * serialized under "email".
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class UnconfirmedExternalAccountRegisterData extends ExternalAccountRegisterData {

    @JsonField(name = "email")
    public String email;
}
