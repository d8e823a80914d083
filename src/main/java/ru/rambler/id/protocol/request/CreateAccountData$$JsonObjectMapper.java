/*
 * Maps CreateAccountData to a JSON object, extending the SessionData mapping. Its own keys are
 * account_id, encode, is_default_account, password, password_type and provider_token, and any
 * other key goes to the SessionData mapper. The two boolean fields pass through a boolean-to-int
 * converter and passwordType through an enum converter; both converters are shared static
 * instances. serialize runs the payload's onPreSerialize first, writes the own fields, then lets
 * the SessionData mapper append its keys inside the same object.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.lib.protocol.converter.BooleanToIntConverter;
import ru.rambler.id.lib.protocol.converter.PasswordEncryptionTypeEnumConverter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.LoganSquare;

public final class CreateAccountData$$JsonObjectMapper extends JsonMapper<CreateAccountData> {
    /**
     * Mapper for the superclass, looked up once at class initialisation.
     */
    private static final JsonMapper<SessionData> parentObjectMapper = LoganSquare.mapperFor(SessionData.class);

    protected static final PasswordEncryptionTypeEnumConverter passwordEncryptionTypeEnumConverter = new PasswordEncryptionTypeEnumConverter();

    protected static final BooleanToIntConverter booleanToIntConverter = new BooleanToIntConverter();

    @Override
    public CreateAccountData parse(JsonParser jp)
            throws IOException {
        CreateAccountData object = new CreateAccountData();
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        // Each key is followed by nextToken so parseField sees the value; skipChildren then steps
        // over any nested value left unread.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(CreateAccountData instance, String fieldName, JsonParser jp)
            throws IOException {
        if ("account_id".equals(fieldName)) {
            instance.accountId = jp.getValueAsString((String)null);
        } else if ("encode".equals(fieldName)) {
            // The converter's Boolean result is unboxed into the primitive field.
            instance.encode = booleanToIntConverter.parse(jp).booleanValue();
        } else if ("is_default_account".equals(fieldName)) {
            instance.isDefaultAccount = booleanToIntConverter.parse(jp).booleanValue();
        } else if ("password".equals(fieldName)) {
            instance.password = jp.getValueAsString((String)null);
        } else if ("password_type".equals(fieldName)) {
            instance.passwordType = passwordEncryptionTypeEnumConverter.parse(jp);
        } else if ("provider_token".equals(fieldName)) {
            instance.providerToken = jp.getValueAsString((String)null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(CreateAccountData object, JsonGenerator jgen,
            boolean writeStartAndEnd) throws IOException {
        // Runs the CreateAccountData checks on providerToken, accountId and password before
        // anything is written.
        object.onPreSerialize();
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        if (object.accountId != null) {
            jgen.writeStringField("account_id", object.accountId);
        }
        // The primitive booleans are always passed to the converter, since, unlike the strings,
        // they cannot be null.
        booleanToIntConverter.serialize(object.encode, "encode", true, jgen);
        booleanToIntConverter.serialize(object.isDefaultAccount, "is_default_account", true, jgen);
        if (object.password != null) {
            jgen.writeStringField("password", object.password);
        }
        // passwordType is handed to the converter without a null check, unlike the string fields
        // around it.
        passwordEncryptionTypeEnumConverter.serialize(object.passwordType, "password_type", true, jgen);
        if (object.providerToken != null) {
            jgen.writeStringField("provider_token", object.providerToken);
        }
        // Appends the SessionData keys without a second opening brace.
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
