/*
 * Runs as a no-argument callback over a login action that is expected to be a CreateUserAction.
 */
package com.zomato.loginkit.oauth

internal class CreateUserRequestAction(
    private val loginAction: LoginAction,
) : () -> Unit {
    override fun invoke() {
        loginAction as LoginAction.CreateUserAction
    }
}
