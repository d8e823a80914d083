/*
 * Models one detail record parsed from JSON, with four text fields and a creation time.
 */
package ru.rambler.id.lib.data

@com.bluelinelabs.logansquare.annotation.JsonObject
class ChampionatDetailData {
    /**
     * The lateinit fields throw if read before the mapper assigns them, as happens when their key
     * is missing.
     */
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["account_id"] )
    lateinit var accountChampionatId: String
    
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["account_type"] )
    lateinit var accountChampionatType: String

    /**
     * Defaults to 0, not null, when the key is absent.
     */
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["creation_time"] )
    var championatCreationTime: Long? = 0

    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["password_type"])
    lateinit var passwordChampionatType: String

    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["provider"])
    lateinit var providerChampionat: String

}
