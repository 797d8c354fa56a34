/*
 * Serializable holder for an item name, a delivery amount and an applied flag, all nullable.
 */
package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

class PriorityDeliveryCacheModel : Serializable {

    var itemName: String? = null
    var priortyDeliveryAmount: Double? = null
    var isPDApplied: Boolean? = null

}
