package ru.rambler.id.protocol.request;

import java.io.IOException;

import ru.rambler.id.data.CaptchaConfig;
import ru.rambler.id.protocol.common.ApiRequestData;

import unnamed.a;
import unnamed.ac;
import unnamed.ae;
import unnamed.ag;
import unnamed.b;

public final class CreateRateLimitPassData$$JsonObjectMapper extends a<CreateRateLimitPassData> {
    private static final a<ApiRequestData> parentObjectMapper = b.b(ApiRequestData.class);

    /**
     * Parameters go through a write-only converter, so they are serialized by their runtime type.
     */
    protected static final CreateRateLimitPassTypeConverter createRateLimitPassTypeConverter = new CreateRateLimitPassTypeConverter();

    private static final a<CaptchaConfig> captchaConfigMapper = b.b(CaptchaConfig.class);

    @Override
    public CreateRateLimitPassData parse(ae jp)
            throws IOException {
        CreateRateLimitPassData object = new CreateRateLimitPassData();
        if (jp.c() == null) {
            jp.a();
        }
        // Non-object input gives null.
        if (jp.c() != ag.START_OBJECT) {
            jp.b();
            return null;
        }
        // Each value is parsed and then skipped before the next field name.
        while (jp.a() != ag.END_OBJECT) {
            String fieldName = jp.d();
            jp.a();
            parseField(object, fieldName, jp);
            jp.b();
        }
        return object;
    }

    @Override
    public void parseField(CreateRateLimitPassData instance, String fieldName, ae jp)
            throws IOException {
        // parameters is never read back because its converter cannot parse.
        if ("captcha_config".equals(fieldName)) {
            instance.captchaConfig = captchaConfigMapper.parse(jp);
        } else if ("method".equals(fieldName)) {
            instance.method = jp.a((String)null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    @Override
    public void serialize(CreateRateLimitPassData object, ac jgen,
            boolean writeStartAndEnd) throws IOException {
        // Validation comes first, so missing method or parameters throws before output.
        object.onPreSerialize();
        if (writeStartAndEnd) {
            jgen.c();
        }

        if (object.captchaConfig != null) {
            jgen.a("captcha_config");
            captchaConfigMapper.serialize(object.captchaConfig, jgen, true);
        }
        if (object.method != null) {
            jgen.a("method", object.method);
        }
        // The nested request is written as an object under "parameters" with all of its subclass
        // fields.
        createRateLimitPassTypeConverter.serialize(object.parameters, "parameters", true, jgen);
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.d();
        }
    }
}
