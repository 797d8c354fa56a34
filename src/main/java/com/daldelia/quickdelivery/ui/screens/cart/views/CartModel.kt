/*
 * Page model for the cart carrying an optional cart id and product ids, which opens CartActivity
 * through clazz.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.annotation.Keep
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import java.io.Serializable

@Keep
data class CartModel constructor(
    val cartId: String? = null,
    var productIds: String? = null
) : Serializable, QDPageModel {
    override val clazz: Class<*> get() = CartActivity::class.java
}
