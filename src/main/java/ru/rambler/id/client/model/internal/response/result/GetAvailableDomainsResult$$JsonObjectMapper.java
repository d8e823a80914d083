/*
 * Maps GetAvailableDomainsResult to and from JSON. parseField reads the "domains" array into a new
 * ArrayList of strings and forwards other keys to the ApiResult mapper. serialize writes the list
 * as an array under "domains" and then lets the ApiResult mapper add inherited fields into the
 * same object.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.rambler.id.client.model.internal.base.ApiResult;

import unnamed.d4;
import unnamed.f4;
import unnamed.h4;

public final class GetAvailableDomainsResult$$JsonObjectMapper extends JsonMapper<GetAvailableDomainsResult> {
  public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

  @Override
  public GetAvailableDomainsResult parse(f4 jsonParser) throws IOException {
    GetAvailableDomainsResult instance = new GetAvailableDomainsResult();
    if (jsonParser.e() == null) {
      jsonParser.P();
    }
    if (jsonParser.e() != h4.START_OBJECT) {
      jsonParser.S();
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
  public void parseField(GetAvailableDomainsResult instance, String fieldName, f4 jsonParser) throws IOException {
    if ("domains".equals(fieldName)) {
      // Any value that is not START_ARRAY, JSON null included, sets domains to null rather than to
      // an empty list.
      if (jsonParser.e() == h4.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        // Items are read with L(null) one at a time until END_ARRAY, and whatever L(null) returns
        // is added with no null check.
        while (jsonParser.P() != h4.END_ARRAY) {
          String item1;
          item1 = jsonParser.L(null);
          collection1.add(item1);
        }
        instance.domains = collection1;
      } else {
        instance.domains = null;
      }
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetAvailableDomainsResult object, d4 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.P();
    }
    // A null list writes no "domains" key at all, while an empty list writes the key followed by
    // N() and e() with no items between.
    List<String> list1 = object.domains;
    if (list1 != null) {
      jsonGenerator.g("domains");
      jsonGenerator.N();
      // Null items are skipped, so a list such as ["a", null, "b"] is written as a two-element
      // array, and reading it back gives a list of size 2, not 3.
      for (String _item1 : list1) {
        if (_item1 != null) {
          jsonGenerator.S(_item1);
        }
      }
      jsonGenerator.e();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.f();
    }
  }
}
