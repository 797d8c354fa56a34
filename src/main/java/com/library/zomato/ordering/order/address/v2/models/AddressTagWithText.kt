/*
 * A selectable tag row that also carries an AddressField, passing 5 as its id and starting with
 * showEditText false.
 */
package com.library.zomato.ordering.order.address.v2.models

import androidx.lifecycle.LiveData

class AddressTagWithText(addressTag: AddressTag, selectedAddressTag: LiveData<AddressTag>, enabled: LiveData<Boolean>,
val addressField: AddressField, val shouldHideKeyboardOnUnSelection: Boolean = false) : AddressTagWithSelection(addressTag, selectedAddressTag, enabled, 5) {

    var showEditText = false

}
