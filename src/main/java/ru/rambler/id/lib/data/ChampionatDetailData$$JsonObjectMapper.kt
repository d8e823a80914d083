/*
 * Converts ChampionatDetailData to and from a flat JSON object of four strings and one number.
 * parse hands each key's value to parseField, which reads the strings as text and "creation_time"
 * as a nullable long. serialize writes every field that is not null, with the time as a JSON
 * number.
 */
package ru.rambler.id.lib.data

import com.bluelinelabs.logansquare.JsonMapper

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ChampionatDetailData$$JsonObjectMapper` : JsonMapper<ChampionatDetailData>() {
    override
    fun parse(jp: JsonParser): ChampionatDetailData? {
        val object_ = ChampionatDetailData()
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        // Each pass reads a key, steps to its value and lets parseField consume it; unknown keys
        // pass through parseField with no effect.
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
    fun parseField(object_: ChampionatDetailData, fieldName_: String?, jp: JsonParser) {
        when (fieldName_) {
            "account_id" -> {
                // A scalar is read as text, so a numeric id 7 becomes "7".
                object_.accountChampionatId = jp.getValueAsString(null)
            }
            "account_type" -> {
                object_.accountChampionatType = jp.getValueAsString(null)
            }
            "creation_time" -> {
                
                val tempValue2: Long?
                tempValue2 = if (jp.getCurrentToken() != JsonToken.VALUE_NULL) {
                    jp.getValueAsLong()
                } else {
                    null
                }
                // A missing key leaves the default of 0.
                object_.championatCreationTime = tempValue2
            }
            "password_type" -> {
                object_.passwordChampionatType = jp.getValueAsString(null)
            }
            "provider" -> {
                object_.providerChampionat = jp.getValueAsString(null)
            }
        }
    }
    
    override
    fun serialize(
        object_: ChampionatDetailData,
        jg: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jg.writeStartObject()
        }
        if (object_.accountChampionatId != null) {
            jg.writeStringField("account_id", object_.accountChampionatId)
        }
        if (object_.accountChampionatType != null) {
            jg.writeStringField("account_type", object_.accountChampionatType)
        }

        if (object_.championatCreationTime != null) {
            // The null check above makes this cast succeed.
            jg.writeNumberField("creation_time", object_.championatCreationTime as Long)
        }

        if (object_.passwordChampionatType != null) {
            jg.writeStringField("password_type", object_.passwordChampionatType)
        }

        if (object_.providerChampionat != null) {
            jg.writeStringField("provider", object_.providerChampionat)
        }
        if (writeStartAndEnd) {
            jg.writeEndObject()
        }
    }
}
