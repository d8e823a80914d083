package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.protocol.toolbox.BooleanToIntConverter;
import ru.rambler.id.protocol.toolbox.PasswordEncryptionTypeEnumConverter;

import unnamed.a;
import unnamed.ac;
import unnamed.ae;
import unnamed.ag;
import unnamed.b;

public final class CreateAccountData$$JsonObjectMapper extends a<CreateAccountData> {
    private static final a<SessionData> parentObjectMapper = b.b(SessionData.class);

    /**
     * Shared converters; the static instances are reused by every call.
     */
    protected static final PasswordEncryptionTypeEnumConverter passwordEncryptionTypeEnumConverter = new PasswordEncryptionTypeEnumConverter();

    protected static final BooleanToIntConverter booleanToIntConverter = new BooleanToIntConverter();

    @Override
    public CreateAccountData parse(ae jp)
            throws IOException {
        CreateAccountData object = new CreateAccountData();
        if (jp.c() == null) {
            jp.a();
        }
        // Non-object input is skipped and yields null.
        if (jp.c() != ag.START_OBJECT) {
            jp.b();
            return null;
        }
        // Each value is read, applied and then skipped before the next field name.
        while (jp.a() != ag.END_OBJECT) {
            String fieldName = jp.d();
            jp.a();
            parseField(object, fieldName, jp);
            jp.b();
        }
        return object;
    }

    @Override
    public void parseField(CreateAccountData instance, String fieldName, ae jp)
            throws IOException {
        if ("account_id".equals(fieldName)) {
            instance.accountId = jp.a((String)null);
        } else if ("encode".equals(fieldName)) {
            // The flag is read through the int converter, so the value on the wire is numeric, not
            // a JSON boolean.
            instance.encode = booleanToIntConverter.parse(jp).booleanValue();
        } else if ("is_default_account".equals(fieldName)) {
            instance.isDefaultAccount = booleanToIntConverter.parse(jp).booleanValue();
        } else if ("password".equals(fieldName)) {
            instance.password = jp.a((String)null);
        } else if ("password_type".equals(fieldName)) {
            instance.passwordType = passwordEncryptionTypeEnumConverter.parse(jp);
        } else if ("provider_token".equals(fieldName)) {
            instance.providerToken = jp.a((String)null);
        } else {
            // Other keys, such as the session ID, go to the SessionData mapper.
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(CreateAccountData object, ac jgen,
            boolean writeStartAndEnd) throws IOException {
        // Checks run before the object is opened, so a failure writes nothing.
        object.onPreSerialize();
        if (writeStartAndEnd) {
            jgen.c();
        }

        if (object.accountId != null) {
            jgen.a("account_id", object.accountId);
        }
        // Both flags are always written, as primitives they are never absent.
        booleanToIntConverter.serialize(object.encode, "encode", true, jgen);
        booleanToIntConverter.serialize(object.isDefaultAccount, "is_default_account", true, jgen);
        if (object.password != null) {
            jgen.a("password", object.password);
        }
        // Written even when passwordType is null; how null is rendered depends on the converter.
        passwordEncryptionTypeEnumConverter.serialize(object.passwordType, "password_type", true, jgen);
        if (object.providerToken != null) {
            jgen.a("provider_token", object.providerToken);
        }
        // Parent fields go into this same object, so it does not write its own braces.
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.d();
        }
    }
}
