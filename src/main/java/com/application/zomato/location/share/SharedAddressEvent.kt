/*
 * One-shot UI events: either nothing pending (Idle) or a toast message.
 */
package com.application.zomato.location.share

sealed class SharedAddressEvent {

    object Idle : SharedAddressEvent()

    data class ShowToast(val msg: String) : SharedAddressEvent()
}
