/*
 * Converts DefaultChampionatData to and from a JSON object with "account_id" and "provider"
 * strings. parse hands each key's value to parseField, and serialize writes only the fields that
 * are not null.
 */
package ru.rambler.id.lib.data

import com.bluelinelabs.logansquare.JsonMapper

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ChampionatData$DefaultChampionatData$$JsonObjectMapper` : JsonMapper<ChampionatData.DefaultChampionatData>() {
    override
    fun parse(jp: JsonParser): ChampionatData.DefaultChampionatData? {
        val object_ = ChampionatData.DefaultChampionatData()
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.getCurrentName()
            jp.nextToken()
            parseField(object_, fieldName, jp)
            // Skips an object or array value left unread, such as one under an unknown key.
            jp.skipChildren()
        }
        return object_
    }

    override
    fun parseField(object_: ChampionatData.DefaultChampionatData, fieldName_: String?, jp: JsonParser) {
        when (fieldName_) {
            "account_id" -> {
                // Any scalar is read as text, so 5 gives "5"; a JSON null sets the field to null
                // and replaces the "" default.
                object_.defaultAccountId = jp.getValueAsString(null)
            }
            "provider" -> {
                object_.defaultProvider = jp.getValueAsString(null)
            }
        }
    }

    override    fun serialize(
        object_: ChampionatData.DefaultChampionatData,
        jg: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jg.writeStartObject()
        }
        // Because the defaults are "", a key missing from the input is written back as an empty
        // string, while a JSON null leaves it out.
        if (object_.defaultAccountId != null) {
            jg.writeStringField("account_id", object_.defaultAccountId)
        }

        if (object_.defaultProvider != null) {
            jg.writeStringField("provider", object_.defaultProvider)
        }
        if (writeStartAndEnd) {
            jg.writeEndObject()
        }
    }
}
