/*
 * Request body for registering an account by phone. Each public field maps to the JSON key named
 * in its annotation and is read and written by PhoneRegisterData$$JsonObjectMapper, while the
 * inherited ApiRequestData fields go through the parent mapper.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.common.CreateSession;
import ru.rambler.id.client.model.internal.request.common.ProfileInfo;
import ru.rambler.id.lib.protocol.converter.PasswordEncryptionTypeEnum;
import ru.rambler.id.lib.protocol.converter.PasswordEncryptionTypeEnumConverter;

@JsonObject
public class PhoneRegisterData extends ApiRequestData {

    @JsonField(name = "account_id")
    public String accountId;
    @JsonField(name = "create_session")
    public CreateSession createSession;
    /**
     * Defaults to 1. Because the field is a primitive it is always serialized, and it stays 1 when
     * parsed JSON omits the key.
     */
    @JsonField(name = "encode")
    public int encode = 1;
    @JsonField(name = "is_default_account")
    public int isDefaultAccount = 1;
    @JsonField(name = "login")
    public String login;
    @JsonField(name = "password")
    public String password;
    @JsonField(name = "password_extra")
    public String passwordExtra;
    /**
     * Starts as NONE, so an instance that never sets a type still hands a non-null value to the
     * converter.
     */
    @JsonField(name = "password_type", typeConverter = PasswordEncryptionTypeEnumConverter.class)
    public PasswordEncryptionTypeEnum passwordType = PasswordEncryptionTypeEnum.NONE;
    @JsonField(name = "profile")
    public ProfileInfo profile;
    @JsonField(name = "provider_token")
    public String providerToken;
    @JsonField(name = "__rpcOrderId")
    public String rpcOrderId;
    @JsonField(name = "__rpcOrderValue")
    public String rpcOrderValue;
}
