/*
 * Enumerates three address selection sources: feed, cart and map.
 */
package com.calvizo.calvizoCommonsKit.utils.address.constants

enum class AddressSelectionType {
    SOURCE_FEED,
    SOURCE_CART,
    SOURCE_MAP
}
