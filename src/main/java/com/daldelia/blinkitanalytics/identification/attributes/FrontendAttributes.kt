/*
 * Builds the frontend attribute map from the cart id, fixed placeholder values and caller-added
 * extras, and relays cart flushes to its own listeners.
 */
package com.daldelia.blinkitanalytics.identification.attributes

class FrontendAttributes : AttributesBase() {
    val cart = CartAttributes()
    val title = "Frontend Properties"

    init {
        cart.addCallback(this)
    }

    /**
     * Builds a new map on every call, so callers can't change the stored state through it.
     */
    fun getAttributes(): Map<String, Any> {
        val map = HashMap<String, Any>()

        map["cart_id"] =
            cart.cartModel.cartId ?: "#-NA"
        map["rn_bundle_version"] = "#-NA"
        map["app_version"] = "#-NA"
        map["app_flavor"] = "#-NA"
        // Extras go in last and override fixed keys. Example: an extra app_version of "5" replaces
        // "#-NA".
        map.putAll(extraAttributes)

        return (map)
    }

    val extraAttributes = LinkedHashMap<String, Any>()
}
