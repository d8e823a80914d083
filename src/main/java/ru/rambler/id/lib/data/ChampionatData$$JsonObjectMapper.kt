package ru.rambler.id.lib.data

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare

import unnamed.d4
import unnamed.f4
import unnamed.h4

class `ChampionatData$$JsonObjectMapper` : JsonMapper<ChampionatData>() {
    companion object {
        /**
         * Nested mappers are looked up once and shared by every parse and serialize call.
         */
        @JvmField
        val RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA_DEFAULTCHAMPIONATDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChampionatData.DefaultChampionatData::class.java)
        @JvmField
        val RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDETAILDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChampionatDetailData::class.java)
    }

    override
    fun parse(jp: f4): ChampionatData? {
        val object_ = ChampionatData()
        if (jp.e() == null) {
            jp.P()
        }
        if (jp.e() != h4.START_OBJECT) {
            jp.S()
            return null
        }
        // Unrecognized fields are skipped by the call after parseField.
        while (jp.P() != h4.END_OBJECT) {
            val fieldName = jp.d()
            jp.P()
            parseField(object_, fieldName, jp)
            jp.S()
        }
        return object_
    }

    override
    fun parseField(object_: ChampionatData, fieldName_: String?, jp: f4) {
        when (fieldName_) {
            "all" -> {
                
                val tempValue0: HashSet<ChampionatDetailData>?
                if (jp.e() == h4.START_ARRAY) {
                    
                    tempValue0 = java.util.HashSet<ChampionatDetailData>()
                    while (jp.P() != h4.END_ARRAY) {
                        
                        // An element that is not an object parses to null and is added to the set
                        // as null.
                        tempValue0.add(RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDETAILDATA__JSONOBJECTMAPPER.parse(jp))
                    }
                } else {
                    
                    tempValue0 = null
                }
                // A non-array "all", such as JSON null, throws here instead of leaving the field
                // unset.
                object_.championatData = tempValue0!!
            }
            "default" -> {
                
                object_.defaultInfo = RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA_DEFAULTCHAMPIONATDATA__JSONOBJECTMAPPER.parse(jp)
            }
        }
    }

    override    fun serialize(
        object_: ChampionatData,
        jg: d4,
        writeStartAndEnd: Boolean
    ) {

        if (writeStartAndEnd) {
            jg.P()
        }
        
        // A lateinit property that was never set throws on this read, so an object with no "all"
        // cannot be serialized.
        if (object_.championatData != null) {
            
            jg.g("all")
            jg.N()
            
            for (tempValue in object_.championatData) {
                // Null elements picked up while parsing are dropped on output.
                if (tempValue != null) {
                    RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDETAILDATA__JSONOBJECTMAPPER.serialize(tempValue, jg, true)
                }
            }
            jg.e()
        }

        if (object_.defaultInfo != null) {
            jg.g("default")
            // The nested mapper writes its own braces, so the key written above must come first.
            RU_RAMBLER_ID_LIB_DATA_CHAMPIONATDATA_DEFAULTCHAMPIONATDATA__JSONOBJECTMAPPER.serialize(object_.defaultInfo, jg, true)
        }
        if (writeStartAndEnd) {
            jg.f()
        }
    }
}
