/*
 * Add-address list row with no data, so any two instances compare equal by their class alone.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

class AddAddressItemData : LocationSearchRvData {
    override fun getType() = LocationSearchRvData.ADD_ADDRESS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }
}
