/*
 * Personal details UI states: idle, or loading with a message.
 */
package com.application.zomato.login.v2

sealed class PersonalDetailsUiState {
    object Idle : PersonalDetailsUiState()
    data class Loading(val message: String) : PersonalDetailsUiState()

}
