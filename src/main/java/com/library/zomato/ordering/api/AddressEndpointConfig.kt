/*
 * Tells saveAddress to force the gateway or legacy endpoint, or follow the stored preference.
 */
package com.library.zomato.ordering.api

enum class AddressEndpointConfig {
    FORCE_GATEWAY, FORCE_OLD, DONT_FORCE
}
