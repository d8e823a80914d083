/*
 * Converts ChainIdData to and from a JSON object with an "all" string array and a "default"
 * string, using Jackson's token stream. parse walks the object's keys and passes each value to
 * parseField, which fills the two known keys and ignores all others; serialize writes only the
 * fields that are not null.
 */
package ru.rambler.id.lib.data

import com.bluelinelabs.logansquare.JsonMapper

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ChainIdData$$JsonObjectMapper` : JsonMapper<ChainIdData>() {
    override
    fun parse(jp: JsonParser): ChainIdData? {
        val object_ = ChainIdData()
        // A fresh parser has no current token yet, so one step reaches the first token.
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        // A value that is not an object, such as null, is skipped and gives null rather than an
        // empty object.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.getCurrentName()
            jp.nextToken()
            parseField(object_, fieldName, jp)
            // Skips an object or array value that parseField left unread, such as one under an
            // unknown key.
            jp.skipChildren()
        }
        return object_
    }

    override
    fun parseField(object_: ChainIdData, fieldName_: String?, jp: JsonParser) {
        when (fieldName_) {
            "all" -> {
                
                val tempValue1: HashSet<String>?
                if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                    
                    tempValue1 = java.util.HashSet<String>()
                    // Duplicates collapse, so ["a","a","b"] gives {"a","b"}, and a JSON null
                    // element is stored as null.
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        
                        tempValue1.add(jp.getValueAsString(null))
                    }
                } else {
                    
                    // An "all" value that is not an array, such as null, clears chainId.
                    tempValue1 = null
                }
                object_.chainId = tempValue1
            }
            "default" -> {
                
                object_.defaultId = jp.getValueAsString(null)
            }
        }
    }
    
    override    fun serialize(
        object_: ChainIdData,
        jg: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jg.writeStartObject()
        }
        
        val chainId = object_.chainId
        if (chainId != null) {
            
            jg.writeFieldName("all")
            jg.writeStartArray()
            
            for (tempValue in chainId) {
                if (tempValue != null) {
                    jg.writeString(tempValue)
                }
            }
            jg.writeEndArray()
        }

        if (object_.defaultId != null) {
            jg.writeStringField("default", object_.defaultId)
        }
        if (writeStartAndEnd) {
            jg.writeEndObject()
        }
    }
}
