/*
 * Registration request with account details, optional birthday and geoid numbers, a gender handled
 * by GenderTypeConverter and an optional via object, plus the ApiRequestData fields. Every field
 * here starts as null.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.common.Gender;
import ru.rambler.id.client.model.internal.request.common.Via;
import ru.rambler.id.lib.protocol.converter.GenderTypeConverter;

@JsonObject
public class RegisterUserData extends ApiRequestData {

    @JsonField(name = "backup_email")
    public String backupEmail;
    /**
     * Boxed so that an unset birthday is omitted from JSON and a JSON null can be kept as null.
     */
    @JsonField(name = "birthday")
    public Long birthday;
    @JsonField(name = "domain")
    public String domain;
    @JsonField(name = "firstname")
    public String firstName;
    @JsonField(name = "gender", typeConverter = GenderTypeConverter.class)
    public Gender gender;
    /**
     * Boxed for the same reason as birthday: null means the key is absent on output.
     */
    @JsonField(name = "geoid")
    public Integer geoid;
    @JsonField(name = "lastname")
    public String lastName;
    @JsonField(name = "password")
    public String password;
    @JsonField(name = "__rpcOrderId")
    public String rpcOrderId;
    @JsonField(name = "__rpcOrderValue")
    public String rpcOrderValue;
    @JsonField(name = "username")
    public String username;
    @JsonField(name = "via")
    public Via via;

}
