/*
 * Picks the old or new string resource by a host flag.
 */
package com.library.zomato.ordering.menucart.utils

import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.helpers.ResourceHelper

object VersionedStrings {

    /**
     * Null when there is no ordering host. Only true selects oldId, so null and false both give
     * the new string.
     */
    var useOldStrings = OrderingUtils.orderingHost?.isCartLocked()

    @JvmStatic
    fun getVersionedString(
        oldId: Int,
        newId: Int
    ): String =
        if (useOldStrings == true)
            ResourceHelper.getString(
                oldId
            )
        else
            ResourceHelper.getString(
                newId
            )
}
