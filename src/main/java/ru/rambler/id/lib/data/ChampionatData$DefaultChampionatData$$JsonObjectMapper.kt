package ru.rambler.id.lib.data

import com.bluelinelabs.logansquare.JsonMapper

import unnamed.d4
import unnamed.f4
import unnamed.h4

class `ChampionatData$DefaultChampionatData$$JsonObjectMapper` : JsonMapper<ChampionatData.DefaultChampionatData>() {
    override
    fun parse(jp: f4): ChampionatData.DefaultChampionatData? {
        val object_ = ChampionatData.DefaultChampionatData()
        if (jp.e() == null) {
            jp.P()
        }
        // Skips a non-object value such as JSON null and returns null for "default".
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
    fun parseField(object_: ChampionatData.DefaultChampionatData, fieldName_: String?, jp: f4) {
        when (fieldName_) {
            "account_id" -> {
                // An explicit JSON null overwrites the empty-string default with null.
                object_.defaultAccountId = jp.L(null)
            }
            "provider" -> {
                object_.defaultProvider = jp.L(null)
            }
        }
    }

    override    fun serialize(
        object_: ChampionatData.DefaultChampionatData,
        jg: d4,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jg.P()
        }
        // Empty strings are still written; only null is left out.
        if (object_.defaultAccountId != null) {
            jg.T("account_id", object_.defaultAccountId)
        }

        if (object_.defaultProvider != null) {
            jg.T("provider", object_.defaultProvider)
        }
        if (writeStartAndEnd) {
            jg.f()
        }
    }
}
