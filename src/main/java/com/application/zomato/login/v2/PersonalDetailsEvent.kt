/*
 * Personal details screen events: a submit with the name and a nullable checkbox state, or a toast
 * message.
 */
package com.application.zomato.login.v2

sealed class PersonalDetailsEvent {
    data class HandlePersonalDetailsSubmitClick(val name: String, val isChecked: Boolean?) : PersonalDetailsEvent()
    data class ShowToast(val message: String) : PersonalDetailsEvent()

}
