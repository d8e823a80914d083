/*
 * Converts ChampionatData to and from JSON, handing each "all" element and the "default" object to
 * the mappers of ChampionatDetailData and DefaultChampionatData. parse walks the object's keys and
 * passes each value to parseField. serialize writes the set as an array of objects and the default
 * as a nested object.
 */
package ru.rambler.id.lib.data

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ChampionatData$$JsonObjectMapper` : JsonMapper<ChampionatData>() {
    /**
     * The nested mappers are looked up once and reused for every element.
     */
    companion object {
        @JvmField
        val RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA_DEFAULTCHAMPIONATDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChampionatData.DefaultChampionatData::class.java)
        @JvmField
        val RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDETAILDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChampionatDetailData::class.java)
    }

    override
    fun parse(jp: JsonParser): ChampionatData? {
        val object_ = ChampionatData()
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        // A value that is not an object is skipped and gives null.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.getCurrentName()
            jp.nextToken()
            parseField(object_, fieldName, jp)
            jp.skipChildren()
        }
        return object_
    }

    override
    fun parseField(object_: ChampionatData, fieldName_: String?, jp: JsonParser) {
        when (fieldName_) {
            "all" -> {
                
                val tempValue0: HashSet<ChampionatDetailData>?
                if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                    
                    tempValue0 = java.util.HashSet<ChampionatDetailData>()
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        
                        // The element mapper reads one whole object and leaves the parser on its
                        // end token. ChampionatDetailData does not override equals, so two
                        // elements with the same fields are both kept.
                        tempValue0.add(RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDETAILDATA__JSONOBJECTMAPPER.parse(jp))
                    }
                } else {
                    
                    tempValue0 = null
                }
                // A non-array "all", such as JSON null, leaves the field
                // unset.
                if (tempValue0 != null) {
                    object_.championatData = tempValue0
                }
            }
            "default" -> {
                
                // A "default" value that is not an object sets defaultInfo to null.
                object_.defaultInfo = RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA_DEFAULTCHAMPIONATDATA__JSONOBJECTMAPPER.parse(jp)
            }
        }
    }

    override    fun serialize(
        object_: ChampionatData,
        jg: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {

        // With writeStartAndEnd false, only the fields are written, into an object the caller has
        // already opened.
        if (writeStartAndEnd) {
            jg.writeStartObject()
        }
        
        if (object_.championatData != null) {
            
            jg.writeFieldName("all")
            // HashSet iteration order decides the array order, so it can differ from the order
            // that was read.
            jg.writeStartArray()
            
            for (tempValue in object_.championatData) {
                if (tempValue != null) {
                    // Each element is written with its own braces.
                    RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDETAILDATA__JSONOBJECTMAPPER.serialize(tempValue, jg, true)
                }
            }
            jg.writeEndArray()
        }

        if (object_.defaultInfo != null) {
            // The key is written here, and the nested mapper writes the braced value after it.
            jg.writeFieldName("default")
            RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA_DEFAULTCHAMPIONATDATA__JSONOBJECTMAPPER.serialize(object_.defaultInfo, jg, true)
        }
        if (writeStartAndEnd) {
            jg.writeEndObject()
        }
    }
}
