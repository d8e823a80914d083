/*
 * Reads and writes SuggestEmailResult, whose only own key "email" holds an array of arrays of
 * strings that maps to a list of string lists. parse walks the object, and parseField builds the
 * nested lists, forwarding any other key to the shared ApiResult mapper. serialize writes the
 * nested arrays back and then lets the ApiResult mapper add its fields to the same object.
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

public final class SuggestEmailResult$$JsonObjectMapper extends JsonMapper<SuggestEmailResult> {

    public static final JsonMapper<ApiResult> parentObjectMapper = LoganSquare.mapperFor(ApiResult.class);

@Override
  public SuggestEmailResult parse(JsonParser jsonParser) throws IOException {
    SuggestEmailResult instance = new SuggestEmailResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      	jsonParser.skipChildren();
      	return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SuggestEmailResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      // A non-array "email" value, including null, sets emails to null, while [] gives an empty
      // outer list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
              ArrayList<List<String>> collection1 = new ArrayList<List<String>>();
              while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                  
                List<String> collection10 = null;
                // An inner element that is not an array adds a null entry, so [["a"], null] parses
                // to a two-entry list whose second entry is null.
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                  collection10 = new ArrayList<String>();
                  while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    
                  // Each inner array becomes its own list in order, so [["a","b"],["c"]] becomes a
                  // list holding a two-string list and a one-string list.
                  collection10.add((String) jsonParser.getValueAsString(null));
                }
                }
                
                collection1.add(collection10);
              }
              instance.emails = collection1;
          } else {
              instance.emails =  null;
          }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SuggestEmailResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    List<List<String>> lslocalemails = object.emails;
    if(lslocalemails != null) {
      jsonGenerator.writeFieldName("email");
      jsonGenerator.writeStartArray();

      // Null inner lists are skipped on output, so a parsed [["a"], null] is written back as
      // [["a"]].
      for (List<String> lslocalemailsElement : lslocalemails) {
        if (lslocalemailsElement != null) {
          if(lslocalemailsElement != null) {
                    jsonGenerator.writeStartArray();

                    for (String lslocalemailsElementEntry : lslocalemailsElement) {
                      if (lslocalemailsElementEntry != null) {
                        jsonGenerator.writeString(lslocalemailsElementEntry);
                      }
                    }
            
                    jsonGenerator.writeEndArray();
                  }
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Written with false so the ApiResult fields follow "email" inside the same braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
