package ru.rambler.id.lib.data

import com.bluelinelabs.logansquare.JsonMapper

import unnamed.d4
import unnamed.f4
import unnamed.h4

class `ChainIdData$$JsonObjectMapper` : JsonMapper<ChainIdData>() {
    override
    fun parse(jp: f4): ChainIdData? {
        val object_ = ChainIdData()
        // With no current token yet, advance once so the check below sees the first token.
        if (jp.e() == null) {
            jp.P()
        }
        if (jp.e() != h4.START_OBJECT) {
            // A non-object value is skipped whole and yields null rather than a partial object.
            jp.S()
            return null
        }
        while (jp.P() != h4.END_OBJECT) {
            val fieldName = jp.d()
            jp.P()
            parseField(object_, fieldName, jp)
            // Skips whatever parseField left unread, so an unknown field or nested value does not
            // derail the loop.
            jp.S()
        }
        return object_
    }

    override
    fun parseField(object_: ChainIdData, fieldName_: String?, jp: f4) {
        when (fieldName_) {
            "all" -> {
                
                val tempValue1: HashSet<String>?
                if (jp.e() == h4.START_ARRAY) {
                    
                    // A set drops duplicate ids, so ["a","a"] is read as one entry.
                    tempValue1 = java.util.HashSet<String>()
                    while (jp.P() != h4.END_ARRAY) {
                        
                        tempValue1.add(jp.L(null))
                    }
                } else {
                    
                    // Any non-array value, including JSON null, leaves chainId null.
                    tempValue1 = null
                }
                object_.chainId = tempValue1
            }
            "default" -> {
                
                object_.defaultId = jp.L(null)
            }
        }
    }
    
    override    fun serialize(
        object_: ChainIdData,
        jg: d4,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jg.P()
        }
        
        val chainId = object_.chainId
        if (chainId != null) {
            
            jg.g("all")
            jg.N()
            
            // Iteration order follows the HashSet, so output order may differ from input order.
            for (tempValue in chainId) {
                if (tempValue != null) {
                    jg.S(tempValue)
                }
            }
            jg.e()
        }

        // Null fields are omitted rather than written as JSON null.
        if (object_.defaultId != null) {
            jg.T("default", object_.defaultId)
        }
        if (writeStartAndEnd) {
            jg.f()
        }
    }
}
