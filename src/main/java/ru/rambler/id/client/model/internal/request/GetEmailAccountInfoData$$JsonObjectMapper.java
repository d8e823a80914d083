/*
 * Maps GetEmailAccountInfoData to and from a JSON object whose only own key is "email". Every
 * other key goes to the ApiRequestData mapper, which also writes the inherited fields. Parsing
 * visits each key once in order, and writing places "email" ahead of the parent's fields inside
 * the same braces.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.JsonToken;

public final class GetEmailAccountInfoData$$JsonObjectMapper extends JsonMapper<GetEmailAccountInfoData> {
    public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

    @Override
    public GetEmailAccountInfoData parse(unnamed.JsonParser jsonParser) throws IOException {
        GetEmailAccountInfoData instance = new GetEmailAccountInfoData();
        // Advances once when the parser has not yet read a token, so that the object check below
        // sees real input.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Non-object input yields null after its value is skipped.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value left behind, so the loop resumes at the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GetEmailAccountInfoData instance, String fieldName, unnamed.JsonParser jsonParser) throws IOException {
        if ("email".equals(fieldName)) {
            instance.email = jsonParser.getValueAsString(null);
        } else {
            // Keys other than "email" fall through to the parent mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(GetEmailAccountInfoData object, unnamed.JsonGenerator jsonGenerator, boolean isCompleteObject) throws IOException {
        if (isCompleteObject) {
            jsonGenerator.writeStartObject();
        }

        String email1 = object.email;
        // A null email is omitted rather than written as JSON null.
        if (email1 != null) {
            jsonGenerator.writeStringField("email", email1);
        }
        // false keeps the parent from opening a second object.
        parentObjectMapper.serialize(object,jsonGenerator,false);

        if (isCompleteObject) {
            jsonGenerator.writeEndObject();
        }
    }

}
