/*
 * Lists the states the pay bill cart button can be in.
 */
package com.zomato.library.editiontsp.paybill

enum class EditionCartButtonState {
    DISABLED,
    PLACE_ORDER,
    CHANGE_PAYMENT_METHOD,
    ADD_PAYMENT_METHOD
}
