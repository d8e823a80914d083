/*
 * Maps CreateRateLimitPassData to JSON. captcha_config is a nested object handled by the
 * CaptchaConfig mapper, and method is a string. parameters is written through a converter that
 * embeds the inner request as a nested object. Reading fills only captcha_config and method; a
 * parameters key falls through to the ApiRequestData mapper, which ignores it.
 */
package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.common.CaptchaConfig;
import ru.rambler.id.protocol.common.ApiRequestData;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.LoganSquare;

public final class CreateRateLimitPassData$$JsonObjectMapper extends JsonMapper<CreateRateLimitPassData> {
    private static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

    protected static final CreateRateLimitPassTypeConverter createRateLimitPassTypeConverter = new CreateRateLimitPassTypeConverter();

    /**
     * Shared mapper for the nested captcha object, looked up once.
     */
    private static final JsonMapper<CaptchaConfig> captchaConfigMapper = LoganSquare.mapperFor(CaptchaConfig.class);

    @Override
    public CreateRateLimitPassData parse(JsonParser jp)
            throws IOException {
        CreateRateLimitPassData object = new CreateRateLimitPassData();
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // After captchaConfigMapper.parse, the parser sits on the nested END_OBJECT, where
            // skipChildren does nothing; for unknown nested values it skips to their end.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(CreateRateLimitPassData instance, String fieldName, JsonParser jp)
            throws IOException {
        if ("captcha_config".equals(fieldName)) {
            instance.captchaConfig = captchaConfigMapper.parse(jp);
        } else if ("method".equals(fieldName)) {
            instance.method = jp.getValueAsString((String)null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(CreateRateLimitPassData object, JsonGenerator jgen,
            boolean writeStartAndEnd) throws IOException {
        // Checks method and parameters before output starts.
        object.onPreSerialize();
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }

        if (object.captchaConfig != null) {
            // The key is written here, and the nested mapper opens and closes its own object after
            // it.
            jgen.writeFieldName("captcha_config");
            captchaConfigMapper.serialize(object.captchaConfig, jgen, true);
        }
        if (object.method != null) {
            jgen.writeStringField("method", object.method);
        }
        // Writes the inner payload under the parameters key as a nested object, using the mapper
        // for its runtime class. For example, an AuthPasswordData with login "u" and password "p"
        // gives "parameters":{"login":"u","password":"p"}.
        createRateLimitPassTypeConverter.serialize(object.parameters, "parameters", true, jgen);
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
