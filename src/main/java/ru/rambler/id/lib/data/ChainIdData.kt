/*
 * Holds the ids read from the JSON "all" array and the one "default" id; each stays null when its
 * key is absent.
 */
package ru.rambler.id.lib.data

@com.bluelinelabs.logansquare.annotation.JsonObject
class ChainIdData {
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["all"] )
    var chainId: Set<String>? = null

    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["default"])
    var defaultId: String? = null
}
