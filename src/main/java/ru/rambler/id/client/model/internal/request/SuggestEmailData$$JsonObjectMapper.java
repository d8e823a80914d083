/*
 * Reads and writes SuggestEmailData as a JSON object with the keys "firstname" and "lastname", and
 * hands every other key to the ApiRequestData mapper. parse starts from a fresh instance and walks
 * the object's keys, sending each one through parseField. serialize writes this class's two keys
 * first and then lets the parent mapper add its own fields to the same object.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class SuggestEmailData$$JsonObjectMapper extends JsonMapper<SuggestEmailData> {
  /**
   * This is resolved once, when the class loads. Both parseField and serialize rely on it for the
   * fields that SuggestEmailData inherits.
   */
  public static final JsonMapper<ApiRequestData> parentObjectMapper = LoganSquare.mapperFor(ApiRequestData.class);

  @Override
  public SuggestEmailData parse(f4 jsonParser) throws IOException {
    SuggestEmailData instance = new SuggestEmailData();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    if (jsonParser.e() != h4.START_OBJECT) {
      jsonParser.S();
      // If the input does not start at START_OBJECT, the result is null rather than an empty
      // SuggestEmailData.
      return null;
    }
    while (jsonParser.P() != h4.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.P();
      parseField(instance, fieldName, jsonParser);
      jsonParser.S();
    }
    return instance;
  }

  @Override
  public void parseField(SuggestEmailData instance, String fieldName, f4 jsonParser) throws IOException {
    if ("firstname".equals(fieldName)) {
      instance.firstName = jsonParser.L(null);
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.L(null);
    } else {
      // Any key that is not "firstname" or "lastname", whether inherited or unrecognised, is
      // decided by the parent mapper, not here.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SuggestEmailData object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // A null name is left out of the output entirely, so the receiver never sees a "firstname":
    // null entry.
    if (object.firstName != null) {
      jsonGenerator.T("firstname", object.firstName);
    }
    if (object.lastName != null) {
      jsonGenerator.T("lastname", object.lastName);
    }
    // Passing false keeps the parent from opening or closing an object of its own, so its fields
    // land inside the object this method wraps.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
