package ru.rambler.id.lib.data

import com.bluelinelabs.logansquare.JsonMapper

import unnamed.d4
import unnamed.f4
import unnamed.h4

class `ChampionatDetailData$$JsonObjectMapper` : JsonMapper<ChampionatDetailData>() {
    override
    fun parse(jp: f4): ChampionatDetailData? {
        val object_ = ChampionatDetailData()
        if (jp.e() == null) {
            jp.P()
        }
        if (jp.e() != h4.START_OBJECT) {
            jp.S()
            return null
        }
        while (jp.P() != h4.END_OBJECT) {
            val fieldName = jp.d()
            jp.P()
            parseField(object_, fieldName, jp)
            jp.S()
        }
        return object_
    }

    override
    fun parseField(object_: ChampionatDetailData, fieldName_: String?, jp: f4) {
        when (fieldName_) {
            "account_id" -> {
                // A JSON null here assigns null to a non-null lateinit property.
                object_.accountChampionatId = jp.L(null)
            }
            "account_type" -> {
                object_.accountChampionatType = jp.L(null)
            }
            "creation_time" -> {
                
                val tempValue2: Long?
                tempValue2 = if (jp.e() != h4.VALUE_NULL) {
                    jp.I()
                } else {
                    null
                }
                object_.championatCreationTime = tempValue2
            }
            "password_type" -> {
                object_.passwordChampionatType = jp.L(null)
            }
            "provider" -> {
                object_.providerChampionat = jp.L(null)
            }
        }
    }
    
    override
    fun serialize(
        object_: ChampionatDetailData,
        jg: d4,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jg.P()
        }
        // A lateinit property that was never set throws on this read, so a parsed object missing
        // any of these four fields cannot be serialized.
        if (object_.accountChampionatId != null) {
            jg.T("account_id", object_.accountChampionatId)
        }
        if (object_.accountChampionatType != null) {
            jg.T("account_type", object_.accountChampionatType)
        }

        if (object_.championatCreationTime != null) {
            // The cast is safe because the check above ensures the value is non-null.
            jg.F("creation_time", object_.championatCreationTime as Long)
        }

        if (object_.passwordChampionatType != null) {
            jg.T("password_type", object_.passwordChampionatType)
        }

        if (object_.providerChampionat != null) {
            jg.T("provider", object_.providerChampionat)
        }
        if (writeStartAndEnd) {
            jg.f()
        }
    }
}
