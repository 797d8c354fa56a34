/*
 * Serializable start data: mutable resId, one of three Flow values, and a query string.
 */
package com.library.zomato.ordering.menucart.models

import java.io.Serializable

class ResMenuInitModel(
    var resId: Int,
    val flow: Flow,
    val queryParams: String
) : Serializable {
    enum class Flow {
        MENU, DINING, REVIEW
    }
}
