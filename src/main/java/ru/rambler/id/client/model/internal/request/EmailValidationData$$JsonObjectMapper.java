/*
 * Maps EmailValidationData to and from a JSON object with four optional string keys: email, extra,
 * method and template. Any key outside these four is passed to the ApiRequestData mapper, which
 * also writes the inherited fields. The parse loop reads one key per pass and hands each value to
 * parseField.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonToken;

public final class EmailValidationData$$JsonObjectMapper extends JsonMapper<EmailValidationData> {
    public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

    @Override
    public EmailValidationData parse(unnamed.JsonParser jsonParser) throws IOException {
        EmailValidationData instance = new EmailValidationData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Stops at the object's closing brace, so keys in any order and any number are accepted.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(EmailValidationData instance, String fieldName, unnamed.JsonParser jsonParser) throws IOException {
        // Keys are compared exactly and case-sensitively; "Email", for instance, does not match
        // and goes to the parent mapper instead.
        if ("email".equals(fieldName)) {
            instance.email = jsonParser.getValueAsString(null);
        } else if ("extra".equals(fieldName)) {
            instance.extra = jsonParser.getValueAsString(null);
        } else if ("method".equals(fieldName)) {
            instance.method = jsonParser.getValueAsString(null);
        } else if ("template".equals(fieldName)) {
            instance.template = jsonParser.getValueAsString(null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(EmailValidationData object, unnamed.JsonGenerator jsonGenerator, boolean isCompleteObject) throws IOException {
        if (isCompleteObject) {
            jsonGenerator.writeStartObject();
        }

        // Each string is written only when non-null, so an instance with only email set produces
        // {"email":"..."} plus any parent fields.
        String email1 = object.email;
        if (email1 != null) {
            jsonGenerator.writeStringField("email", email1);
        }
        String extra1 = object.extra;
        if (extra1 != null) {
            jsonGenerator.writeStringField("extra", extra1);
        }
        String method1 = object.method;
        if (method1 != null) {
            jsonGenerator.writeStringField("method", method1);
        }
        String template1 = object.template;
        if (template1 != null) {
            jsonGenerator.writeStringField("template", template1);
        }

        // Parent fields are written after this class's fields and inside the same braces, because
        // false is passed.
        parentObjectMapper.serialize(object,jsonGenerator,false);

        if (isCompleteObject) {
            jsonGenerator.writeEndObject();
        }
    }
}
