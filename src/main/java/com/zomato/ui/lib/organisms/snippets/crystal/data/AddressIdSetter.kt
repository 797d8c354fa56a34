/*
 * Lets an implementer receive an address id, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

interface AddressIdSetter {
    fun setAddressId(addressId: Int?)
}
