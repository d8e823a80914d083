/*
 * Reads and writes PhoneLoginResult as JSON. parse walks one object token by token and hands each
 * key to parseField. parseField fills the "rsid" string and the "variants" array itself and passes
 * every other key to the ApiResult mapper. The two static mappers are looked up once and shared,
 * and the AccountToken one handles each array element. serialize writes this class's non-null
 * fields first, then lets the ApiResult mapper append its fields inside the same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.JsonGenerator;
import unnamed.JsonParser;
import unnamed.JsonToken;

public final class PhoneLoginResult$$JsonObjectMapper extends JsonMapper<PhoneLoginResult> {

    public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);
  public static final JsonMapper<PhoneLoginResult.AccountToken> RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_PHONELOGINRESULT_ACCOUNTTOKEN__JSONOBJECTMAPPER = LoganSquare.mapperFor(PhoneLoginResult.AccountToken.class);

@Override
  public PhoneLoginResult parse(JsonParser jsonParser) throws IOException {
    PhoneLoginResult instance = new PhoneLoginResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null or a bare string, is skipped whole and
    // gives null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      	jsonParser.skipChildren();
      	return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any nested object or array that parseField left unread, so the next nextToken
      // lands on a field name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PhoneLoginResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("rsid".equals(fieldName)) {
      instance.sessionId = jsonParser.getValueAsString(null);
    } else if ("variants".equals(fieldName)) {
      // Any value other than an array, including null, sets variants to null, while an empty array
      // gives an empty list. Elements that are not objects come back from the AccountToken mapper
      // as null and are kept in the list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
              ArrayList<PhoneLoginResult.AccountToken> collection1 = new ArrayList<PhoneLoginResult.AccountToken>();
              while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                  collection1.add(RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_PHONELOGINRESULT_ACCOUNTTOKEN__JSONOBJECTMAPPER.parse(jsonParser));
              }
              instance.variants = collection1;
          } else {
              instance.variants =  null;
          }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PhoneLoginResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    if (object.sessionId != null) {
      jsonGenerator.writeStringField("rsid", object.sessionId);
    }
    List<PhoneLoginResult.AccountToken> lslocalvariants = object.variants;
    if(lslocalvariants != null) {
      jsonGenerator.writeFieldName("variants");
      jsonGenerator.writeStartArray();

      for (PhoneLoginResult.AccountToken lslocalvariantsElement : lslocalvariants) {
        // Null entries are left out, so a list parsed with null elements is written back shorter.
        if (lslocalvariantsElement != null) {
          RU_RAMBLER_ID_CLIENT_MODEL_INTERNAL_RESPONSE_RESULT_PHONELOGINRESULT_ACCOUNTTOKEN__JSONOBJECTMAPPER.serialize(lslocalvariantsElement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Called with false so the ApiResult fields go into the object opened above instead of a
    // second object; they follow rsid and variants.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
