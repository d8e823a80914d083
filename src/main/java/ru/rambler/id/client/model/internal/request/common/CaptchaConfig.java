/*
 * Deprecated size settings for a captcha image: a width, a height and a font size that is sent
 * under the JSON key ptsize.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@Deprecated
@JsonObject
public class CaptchaConfig {

    @JsonField
    public Integer width;

    @JsonField
    public Integer height;

    @JsonField(name = "ptsize")
    public Integer fontSize;
}
