/*
 * Holds a tracking event name, eight string slots and two flags, and stores each nullable
 * constructor argument as a non-null value.
 */
package com.library.zomato.ordering.restaurant.data

class BaseTrackingData(
        jumboEventName: String?,
        shouldTrackData:Boolean?,
        isTracked:Boolean?,
        var1:String? = "",
        var2:String? = "",
        var3:String? = "",
        var4:String? = "",
        var5: String? = "",
        var6:String? = "",
        var7:String? = "",
        var8:String? = ""
) {
    // Null arguments fall back to empty strings / false
    var jumboEventName: String = jumboEventName ?: ""
    /**
     * In these initializers the right-hand names are the constructor parameters, so each slot gets
     * the same default whether its argument is omitted or passed as null.
     */
    var var1: String = var1 ?: ""
    var var2: String = var2 ?: ""
    var var3: String = var3 ?: ""
    var var4: String = var4 ?: ""
    var var5: String = var5 ?: ""
    var var6: String = var6 ?: ""
    var var7: String = var7 ?: ""
    var var8: String = var8 ?: ""
    var shouldTrackData: Boolean = shouldTrackData ?: false
    var isTracked: Boolean = isTracked ?: false
}
