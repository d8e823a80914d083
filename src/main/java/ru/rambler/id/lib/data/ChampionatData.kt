/*
 * Models a JSON object that holds a set of detail records under "all" and one default account
 * under "default".
 */
package ru.rambler.id.lib.data

@com.bluelinelabs.logansquare.annotation.JsonObject
class ChampionatData {
    /**
     * Because this is lateinit, reading it before a set is assigned throws.
     */
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["all"] )
    lateinit var championatData: Set<ChampionatDetailData>

    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["default"] )
    var defaultInfo: DefaultChampionatData? = null
    
    @com.bluelinelabs.logansquare.annotation.JsonObject
    class DefaultChampionatData{
        /**
         * Starts as "", not null, until a value is parsed.
         */
        @com.bluelinelabs.logansquare.annotation.JsonField(name = ["account_id"] )
        var defaultAccountId: String? = ""
        
        @com.bluelinelabs.logansquare.annotation.JsonField(name = ["provider"] )
        var defaultProvider: String? = ""

    }

}
