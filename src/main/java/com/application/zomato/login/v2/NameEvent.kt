/*
 * States a name entry screen emits: button enablement, the submitted name, idle, and dismissal.
 */
package com.application.zomato.login.v2

sealed class NameEvent {

    data class UpdateButtonState(val isEnabled: Boolean) : NameEvent()

    data class HandleSubmitButtonClicked(val nameText: String) : NameEvent()

    object Idle : NameEvent()

    object Dismissed : NameEvent()
}
