/*
 * Login screen events: click, dismiss, a submit carrying email and name, and an email text update.
 */
package com.application.zomato.login.v2

sealed class LoginEvent {
    object Clicked : LoginEvent()
    object Dismissed : LoginEvent()
    data class HandleSubmitButtonClicked(val emailText: String, val nameText: String) : LoginEvent()
    data class UpdateEmailText(val emailText: String) : LoginEvent()
}
